package unnamed;

/**
 * Tells the kind of number that a text shows.
 */
public final class NumberText {

    private NumberText() {
    }

    /** Whether the text is a number with a fraction or an exponent ("1.5", "2e3"). */
    public static boolean isFloatingPoint(String text) {
        // Without a point or an exponent letter the answer is false, so "NaN" and "Infinity" do
        // not count.
        if (text.indexOf('.') < 0 && text.indexOf('e') < 0 && text.indexOf('E') < 0) {
            return false;
        }
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
