/*
 * Contract for a string-to-string transform that may throw CodecException.
 */
package unnamed;

/**
 * String transform interface
 */
public interface Codec2 extends CodecBase{
    public String transformString(String str) throws CodecException;
}
