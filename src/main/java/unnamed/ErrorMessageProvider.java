/*
 * Supplies the texts for a status record by switching on its code: codes -4070 through -4065 each
 * pick their own message, and other codes fall back to a default. Both text methods ask the record
 * for its code on each call rather than storing it.
 */
package unnamed;

/**
 * Provides the messages for a status record based on its code.
 */
public class ErrorMessageProvider implements MessageProvider {
    private StatusRecord source;
    public static final short CODE_21536 = 21536;
    public static final short CODE_28160 = 28160;
    public static final short CODE_18080 = 18080;
    public static final short CODE_8544 = 8544;
    public static final short CODE_31360 = 31360;
    public static final short CODE_MINUS_16 = (short) 0xfff0;
    public static final short CODE_15680 = 15680;

    public ErrorMessageProvider(StatusRecord source) {
        this.source = source;
    }

    @Override
    public String describe() {
        // Every code from -4070 to -4065 has its own case; anything else, including -4072 and
        // -4071, reaches the default.
        switch (source.getCode()) {
            case -4070:
                return jj2000.j2k.nUl.H("");
            case -4069:
                return StatusTexts.decode("");
            case -4068:
                return StatusTexts.decode("");
            case -4067:
                return StatusTexts.decode("");
            case -4066:
                return jj2000.j2k.nUl.H("");
            case -4065:
                return jj2000.j2k.nUl.H("");
            default:
                return StatusTexts.decode("");
        }
    }

    @Override
    public int getCodeOffset() {
        // Offset of the code from -4072; for example, a code of -4070 gives 2 and -4065 gives 7.
        return source.getCode() - -4072;
    }

    @Override
    public String getDefaultMessage() {
        switch (source.getCode()) {
            case -4070:
                return jj2000.j2k.nUl.H("");
            case -4069:
                return StatusTexts.decode("");
            case -4068:
                return StatusTexts.decode("");
            case -4067:
                return StatusTexts.decode("");
            case -4066:
                return jj2000.j2k.nUl.H("");
            case -4065:
                return jj2000.j2k.nUl.H("");
            default:
                // Unlike describe, codes outside the handled range yield an empty default message
                // here.
                return "";
        }
    }

    @Override
    public byte[] getRawData() {
        return source.getData();
    }

}
