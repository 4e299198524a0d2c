/*
 * Stores settings fields on a LeveledNode: kind, variant, count, offset, length, index and a
 * ShortValue. New instances start at level 6 with kind and variant both 1. Apart from setValue,
 * the accessors only read or assign fields.
 */
package unnamed;

public class SequenceSettings extends LeveledNode {

    public static final short LEVEL_3 = 3;
    public static final short LEVEL_4 = 4;
    public static final short LEVEL_6 = 6;
    public static final short LEVEL_7 = 7;
    public static final short STEP_4 = 4;
    public static final short STEP_7 = 7;
    public static final short STEP_1 = 1;
    public static final short STEP_2 = 2;
    public static final short LEVEL_2 = 2;
    public static final short LEVEL_1 = 1;
    public static final short STEP_3 = 3;
    public short kind;
    public ShortValue value = new ShortValue("");
    public short variant;
    public int count;
    public int offset;
    public int length;
    public int index;


    public short getVariant() {
        return this.variant;
    }

    public void setIndex(int j) {
        this.index = j;
    }

    public int getOffset() {
        return this.offset;
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * The argument must be a ShortValue or the cast throws ClassCastException. When its flags are
     * 0 its code is set to 0 before it is stored, so the caller's object is changed too.
     */
    public void setValue(Codec x) {
        ShortValue s = (ShortValue)x;
        if (s.getFlags() == (1 - 1)) {
            s.setCode((short)(2 - 2));
        }
        this.value = s;
    }

    public void setLength(int y) {
        this.length = y;
    }
    
    public void setKind(short p) {
        this.kind = p;
    }

    public void setVariant(short y) {
        this.variant = y;
    }
    
    /**
     * Returns the kind field, the same value setKind assigns.
     */
    public short getKind2() {
        return this.kind;
    }

    public void setOffset(int x) {
        this.offset = x;
    }

    public ShortValue getValue() {
        return this.value;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int x) {
        this.count = x;
    }

    /**
     * The level set here equals LEVEL_6, and kind and variant both start at 1 (STEP_1 and
     * LEVEL_1).
     */
    public SequenceSettings(ImageElement x, IntQuad p) {
        super(x, p);
        this.setLevel(6);
        this.kind = 1;
        this.variant = 1;
    }

    public int getLength() {
        return this.length;
    }
}
