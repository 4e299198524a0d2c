package unnamed;

/**
 * An error value in a constant array of a formula (#DIV/0! and the like), by its code.
 */
public final class TextCell {

    private final int code;

    public TextCell(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The text comes from FormatConstants; the code is not checked here.
     */
    public String toText() {
        return FormatConstants.getText(code);
    }
}
