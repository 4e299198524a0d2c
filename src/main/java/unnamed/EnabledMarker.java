/*
 * A record with type code 0x005f that holds one on/off flag as a short. The flag is read from a
 * Reader2 and written to a Writer2 as two bytes.
 */
package unnamed;

public final class EnabledMarker extends Record {

    public static final short MARKER_CODE = 0x005f;
    /**
     * 1 means enabled; any other value read from a stream is reported as disabled.
     */
    private short enabled;

    public EnabledMarker() {
    }

    public EnabledMarker(final Reader2 reader) {
        enabled = reader.readShort();
    }

    public void setEnabled(final boolean value) {
        enabled = (short) (value ? 0x0001 : 0x0000);
    }

    public boolean isEnabled() {
        return 0x0001 == enabled;
    }

    @Override
    public short getTypeCode() {
        return MARKER_CODE;
    }

    @Override
    public int getDataSize() {
        // Two bytes, the size of the single short that write outputs.
        return 0x0001 + 0x0001;
    }

    @Override
    public Object clone() {
        // Builds a new instance and copies the flag into it, without calling super.clone.
        final EnabledMarker result = new EnabledMarker();

        result.enabled = enabled;

        return result;
    }

    @Override
    public void write(final Writer2 writer) {
        writer.writeShort(enabled);
    }

    @Override
    public String toString() {
        final StringBuffer buffer = new StringBuffer();

        buffer.append(jj2000.j2k.AUX.H(""));

        buffer.append(LabelText.decode("")).append(isEnabled()).append("\n");
        buffer.append(jj2000.j2k.AUX.H(""));

        return buffer.toString();
    }
}
