/*
 * Hands out one shared instance for the value 3. For any other value it builds a new
 * CodeTable-derived instance whose text comes from EncoderStream.H.
 */
package unnamed;

import com.twelvemonkeys.io.enc.EncoderStream;

public class EmptyParameterSet extends CodeTable {
    public static final EmptyParameterSet EMPTY = new EmptyParameterSet(3, "");
    private EmptyParameterSet(int[] i, String extracted) {
        super(i, extracted);
    }

    public static EmptyParameterSet of(int i) {
        // Values accepted by the inherited matches test reuse EMPTY instead of allocating.
        if (matches(i, 3)) {
            return EMPTY;
        }
        return new EmptyParameterSet(i, EncoderStream.H(""));
    }

    private EmptyParameterSet(int i, String extracted) {
        super(i, extracted);
    }
}
