/*
 * ParseException3 subtype that adds no state and passes a message, a cause or both straight to the
 * superclass.
 */
package unnamed;

public class CodecException3 extends ParseException3 {

    public CodecException3(String message) {
        super(message);
    }

    public CodecException3(Throwable cause) {
        super(cause);
    }

    public CodecException3(String message, Throwable cause) {
        super(message, cause);
    }
}
