/*
 * Immutable holder of a String. toString writes the class name, a decoded prefix, the value and a
 * decoded suffix.
 */
package unnamed;

/**
 * The type wrapper for a string.
 */
public final class StringValue2 implements Value {
    
    private final String value;
    
    public StringValue2(String value) {
        this.value = value;
    }
    
    @Override
    public String toString() {
        // 64 is only the initial capacity, and the buffer grows for longer values. A null value is
        // appended as "null".
        StringBuffer sb = new StringBuffer(64);
        sb.append(getClass().getName()).append(LogMessages2.getMessage(""));
        sb.append(value);
        sb.append(StringCodec2.decode((Object) ""));
        return sb.toString();
    }
    
    public String getValue() {
        return value;
    }
}
