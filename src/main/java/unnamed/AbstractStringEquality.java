/*
 * Compares and normalizes strings by running them through the subclass's transformString.
 * normalizeValue accepts only a String and throws CodecException for any other value.
 */
package unnamed;

public abstract class AbstractStringEquality implements Codec2 {


    public Object normalizeValue(Object value) throws CodecException {
        if (value instanceof String) {
            return transformString((String) value);
        }

        throw new CodecException(CodecStrings.H(""));
    }
    public boolean isEqual(String a, String b) throws CodecException {
        return transformString(a).equals(transformString(b));
    }
}
