/*
 * Pairs a numeric code with a message; toString joins the message, separator text and code, and
 * unknown builds one whose message is "Unknown".
 */
package unnamed;

/**
 * An error code with its message.
 */
public class ErrorCode implements Describable, RecordDecoder {

  private final String message;
  public final int code;

  public ErrorCode(final int code, final String message) {
    this.code = code;
    this.message = message;
  }

  public String toString() {
    return message + StringUtils.decode("") + code + FormatMessages.decode("");
  }

  public static ErrorCode unknown(final int code) {
    return new ErrorCode(code, "Unknown");
  }

}
