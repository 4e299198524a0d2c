package solvazo;

/** The translation of the texts, under the name the actions and workers use. */
public class Strings {

	public static String translate(String text) {
		// Only forwards to Messages, so both names give the same text.
		return Messages.translate(text);
	}
}
