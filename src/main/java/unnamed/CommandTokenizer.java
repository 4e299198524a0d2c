/*
 * Splits a string into tokens at any of the given separator characters, dropping empty tokens,
 * through StringTokenizer.
 */
package unnamed;

import java.util.StringTokenizer;

/**
 * Splits a command string into tokens.
 */
public final class CommandTokenizer {
	private CommandTokenizer() {
	}

	public static String[] split(String input, String separators) {
		StringTokenizer tokens = new StringTokenizer(input, separators);
		// The tokens are counted first so the array can be sized exactly.
		String[] result = new String[tokens.countTokens()];
		for (int i = 0; i < result.length; i++) {
			result[i] = tokens.nextToken();
		}
		return result;
	}
}
