/*
 * Immutable pairing of an optional name with a ValueType3 value. toString renders the class name,
 * then the name when it is present, then the value text, wrapped in single quotes when isQuoted
 * says so.
 */
package unnamed;

import com.twelvemonkeys.io.FastByteArrayOutputStream;

public final class NamedValue2 {

    private final String name;

    private final ValueType3 value;


    public NamedValue2(String a, ValueType3 a1) {
        name = a;
        value = a1;
    }

    @Override
    public String toString() {
        StringBuffer a = new StringBuffer(0x40);

        a.append(getClass().getName());
        a.append(LabelDecoder.decodeString(""));
        if (name != null) {
            a.append(FastByteArrayOutputStream.H("")).append(name).append(LabelDecoder.decodeString(""));
        }

        // value is dereferenced without a null check, so a null value makes toString throw.
        if (value.isQuoted()) {
            a.append("'").append(value.text()).append("'");
        } else {
            a.append(value.text());
        }

        a.append(FastByteArrayOutputStream.H(""));

        return a.toString();
    }


    public String getName6() {
        return name;
    }


    public ValueType3 getValue() {
        return value;
    }
}
