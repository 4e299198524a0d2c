/*
 * One method turns a string into decoded text, or throws DataException2.
 */
package unnamed;

/**
 * Decodes text.
 */
public interface StringTextDecoder {
	String decodeString(String s) throws DataException2;
}
