package unnamed;

import java.util.regex.Matcher;

/**
 * Turns the tokens of a cell format's pattern into the pattern of the format that does the work
 * ({@link ColoredTextFormatter#applyPattern}).
 */
public interface MatchReplacer {

	/**
	 * The text that stands for {@code token} in the pattern being built ({@code result}, so far);
	 * null leaves the token to the default handling.
	 */
	String replace(Matcher matcher, String token, FormatOptions2 options, StringBuffer result);
}
