/*
 * Represents a record with no payload: its data size is 0, writing emits nothing, and the reading
 * constructor takes nothing from the reader.
 */
package unnamed;

import solvazo.ProjectManager;

/**
 * Empty marker.
 *
 */
public final class EmptyMarker
        extends Record {

    /**
     * FORMAT CODE
     */
    public static final short FORMAT_CODE = 0x1033;

    @Override
    public int getDataSize() {
        return 0;
    }

    @Override
    public short getTypeCode() {
        return FORMAT_CODE;
    }

    public EmptyMarker() {
    }

    public EmptyMarker(Reader2 reader) {

    }

    @Override
    public void write(Writer2 pOutput) {
    }

    /**
     * Joins two decoded constant strings, so the text is the same for every instance.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(MarkerStrings.decode(""));
        sb.append(ProjectManager.decodeString("")
        );
        return sb.toString();
    }

    /**
     * Clone this {@code EmptyMarker} instance.
     *
     * @return a clone of this instance.
     */
    @Override
    public Object clone() {
        // A fresh instance is a full copy because the class has no fields.
        EmptyMarker clone = new EmptyMarker();
        return clone;
    }
}
