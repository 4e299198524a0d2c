package unnamed;

/**
 * Thrown when text does not follow the grammar it is parsed by.
 */
public class ParseException2 extends Exception {

	public ParseException2() {
	}

	public ParseException2(String message) {
		super(message);
	}

	public static String decode(String s) {
		return s;
	}

	public static String decode(Object s) {
		return (String) s;
	}
}
