/*
 * Tag whose getters return fixed values: code 0x16, a shared three-element array of 0xC0 values,
 * and an empty label.
 */
package unnamed;

public final class ConstantDefaults extends Tag {
    public static final short defaultSize = 0x16;
    public static final short[] defaultValues = {0xC0, 0xC0, 0xC0};
    public static final String defaultName = "";

    @Override
    public short getCode() {
        return ConstantDefaults.defaultSize;
    }

    @Override
    public short[] getRgb() {
        return ConstantDefaults.defaultValues;
    }

    @Override
    public String getLabel() {
        return ConstantDefaults.defaultName;
    }
}
