/*
 * Exposes one normalization, delegated to a private TextTransformer, through several entry points:
 * direct calls, comparison of two strings after normalizing both, and the Codec2 encodeObject
 * hook.
 */
package unnamed;

public class TextNormalizer implements Codec2
{
    private final TextTransformer delegate = new TextTransformer();

    public String transformString(String source) {
        return normalizeText(source);
    }

    public String normalizeText(String s) {
        return delegate.transform(s);
    }

    public boolean equalsNormalized(String s1, String s2) {
        return normalizeText(s1).equals(normalizeText(s2));
    }

    public Object encodeObject(Object source) throws CodecException {
        // Null is rejected here along with other non-String inputs, because instanceof is false
        // for null.
        if (!(source instanceof String)) {
            throw new CodecException(DataPoint.decode(""));
        }
        return normalizeText((String) source);
    }
}
