/*
 * Registers a fixed set of numbered keys in one shared KeyFactory and gives typed accessors over
 * the AttributeTable base. The static block creates the factory and then defines each key by
 * number, passing a ParseStringTable or a StringLookup result in turn. The has methods ask the
 * base whether a key holds a value. The getters read a key as an int, an int array or bytes, and
 * some pass that through a value type's from method. Every instance is built on the same factory,
 * so the constants work with any FieldTable.
 */
package unnamed;

public class FieldTable extends AttributeTable {
    public static final Object KEY_530;
    public static final Object KEY_31;
    public static final Object KEY_525;
    public static final Object KEY_33;
    private static final long SERIAL_VERSION = 4059509303945039494L;
    public static final Object KEY_526;
    public static final Object KEY_20;
    public static final Object KEY_512;
    public static final Object KEY_531;
    public static final Object KEY_57;
    public static final Object KEY_32;
    public static final Object KEY_528;
    public static final Object KEY_527;
    public static final Object KEY_25;
    public static final Object KEY_544;
    public static final Object KEY_2;
    public static final Object KEY_513;
    public static final KeyFactory TABLE;
    public static final Object KEY_56;
    public static final Object KEY_7;
    public static final Object KEY_529;
    public static final Object KEY_528A;
    public static final Object KEY_9;
    public static final Object KEY_532;
    public static final Object KEY_29;
    public static final Object KEY_13;
    public static final Object KEY_8;
    public static final Object KEY_4;
    public static final Object KEY_3;

    static {
        TABLE = KeyFactory.create(StringLookup.lookup(""));
        KEY_2 = FieldTable.TABLE.define(2, ParseStringTable.parse(""));
        KEY_3 = FieldTable.TABLE.define(3, StringLookup.lookup(""));
        KEY_4 = FieldTable.TABLE.define(4, ParseStringTable.parse(""));
        KEY_7 = FieldTable.TABLE.define(7, StringLookup.lookup(""));
        KEY_8 = FieldTable.TABLE.define(8, ParseStringTable.parse(""));
        KEY_9 = FieldTable.TABLE.define(9, StringLookup.lookup(""));
        KEY_13 = FieldTable.TABLE.define(13, ParseStringTable.parse(""));
        KEY_20 = FieldTable.TABLE.define(20, StringLookup.lookup(""));
        KEY_25 = FieldTable.TABLE.define(25, ParseStringTable.parse(""));
        KEY_29 = FieldTable.TABLE.define(29, StringLookup.lookup(""));
        KEY_31 = FieldTable.TABLE.define(31, ParseStringTable.parse(""));
        KEY_32 = FieldTable.TABLE.define(32, StringLookup.lookup(""));
        KEY_33 = FieldTable.TABLE.define(33, ParseStringTable.parse(""));
        KEY_56 = FieldTable.TABLE.define(56, StringLookup.lookup(""));
        KEY_57 = FieldTable.TABLE.define(57, ParseStringTable.parse(""));
        KEY_512 = FieldTable.TABLE.define(512, StringLookup.lookup(""));
        KEY_513 = FieldTable.TABLE.define(513, ParseStringTable.parse(""));
        KEY_525 = FieldTable.TABLE.define(525, StringLookup.lookup(""));
        KEY_526 = FieldTable.TABLE.define(526, ParseStringTable.parse(""));
        KEY_527 = FieldTable.TABLE.define(527, StringLookup.lookup(""));
        KEY_528 = FieldTable.TABLE.define(528, ParseStringTable.parse(""));
        KEY_528A = FieldTable.TABLE.define(528, StringLookup.lookup(""));
        KEY_529 = FieldTable.TABLE.define(529, ParseStringTable.parse(""));
        KEY_530 = FieldTable.TABLE.define(530, StringLookup.lookup(""));
        KEY_531 = FieldTable.TABLE.define(531, ParseStringTable.parse(""));
        KEY_532 = FieldTable.TABLE.define(532, StringLookup.lookup(""));
        KEY_544 = FieldTable.TABLE.define(544, ParseStringTable.parse(""));
    }

    /**
     * getContributorList reads this same key.
     */
    public boolean hasKey32() {
        return super.has(FieldTable.KEY_32);
    }

    /**
     * Reads KEY_32 as an int array and builds the result with ContributorList.from.
     */
    public ContributorList getContributorList() {
        return ContributorList.from(super.getInts(FieldTable.KEY_32));
    }

    public boolean hasKey29() {
        return super.has(FieldTable.KEY_29);
    }

    public boolean hasKey7() {
        return super.has(FieldTable.KEY_7);
    }

    /**
     * Returns KEY_529 as a raw int array; hasKey529 reports whether it is set.
     */
    public int[] getKey529Values() {
        return super.getInts(FieldTable.KEY_529);
    }

    public int[] getKey527Values() {
        return super.getInts(FieldTable.KEY_527);
    }

    /**
     * KEY_31 is read as an int array, while getKey25Value reads a single int; each value type's
     * from takes what its key is read as.
     */
    public Key31Value getKey31Value() {
        return Key31Value.from(super.getInts(FieldTable.KEY_31));
    }

    public boolean hasKey544() {
        return super.has(FieldTable.KEY_544);
    }

    public boolean hasKey56() {
        return super.has(FieldTable.KEY_56);
    }

    /**
     * Single int wrapped by Key25Value.from; hasKey25 tells whether it is set.
     */
    public Key25Value getKey25Value() {
        return Key25Value.from(super.getInt(FieldTable.KEY_25));
    }

    public int[] getKey56Values() {
        return super.getInts(FieldTable.KEY_56);
    }

    public int[] getKey57Values() {
        return super.getInts(FieldTable.KEY_57);
    }

    public boolean hasKey527() {
        return super.has(FieldTable.KEY_527);
    }

    public boolean hasKey9() {
        return super.has(FieldTable.KEY_9);
    }

    public boolean hasKey525() {
        return super.has(FieldTable.KEY_525);
    }

    public boolean hasKey531() {
        return super.has(FieldTable.KEY_531);
    }

    /**
     * Returns KEY_29 as a plain int, without a value-type wrapper.
     */
    public int getKey29() {
        return super.getInt(FieldTable.KEY_29);
    }

    public boolean hasKey25() {
        return super.has(FieldTable.KEY_25);
    }

    /**
     * Same pattern as getKey31Value, for KEY_33.
     */
    public Key33Value getKey33Value() {
        return Key33Value.from(super.getInts(FieldTable.KEY_33));
    }

    public boolean hasKey513() {
        return super.has(FieldTable.KEY_513);
    }

    public boolean hasKey4() {
        return super.has(FieldTable.KEY_4);
    }

    /**
     * KEY_528A is a separate constant from KEY_528, which getKey528Values reads.
     */
    public int[] getKey528AValues() {
        return super.getInts(FieldTable.KEY_528A);
    }

    /**
     * Hands the shared TABLE to AttributeTable, so all instances accept the same key constants.
     */
    public FieldTable() {
        super(TABLE);
    }

    public int[] getKey528Values() {
        return super.getInts(FieldTable.KEY_528);
    }

    public boolean hasKey526() {
        return super.has(FieldTable.KEY_526);
    }

    public boolean hasKey532() {
        return super.has(FieldTable.KEY_532);
    }

    public int[] getKey532Values() {
        return super.getInts(FieldTable.KEY_532);
    }

    public int[] getKey512Values() {
        return super.getInts(FieldTable.KEY_512);
    }

    public boolean hasKey8() {
        return super.has(FieldTable.KEY_8);
    }

    public boolean hasKey512() {
        return super.has(FieldTable.KEY_512);
    }

    public boolean hasKey528() {
        return super.has(FieldTable.KEY_528);
    }

    public boolean hasKey530() {
        return super.has(FieldTable.KEY_530);
    }

    /**
     * KEY_9 is read as an int array and passed to Key9Value.from.
     */
    public Key9Value getKey9Value() {
        return Key9Value.from(super.getInts(FieldTable.KEY_9));
    }

    public boolean hasKey20() {
        return super.has(FieldTable.KEY_20);
    }

    public int[] getKey531Values() {
        return super.getInts(FieldTable.KEY_531);
    }

    public boolean hasKey13() {
        return super.has(FieldTable.KEY_13);
    }

    public boolean hasKey57() {
        return super.has(FieldTable.KEY_57);
    }

    public boolean hasKey31() {
        return super.has(FieldTable.KEY_31);
    }

    public boolean hasKey3() {
        return super.has(FieldTable.KEY_3);
    }

    /**
     * KEY_4 is read as one int.
     */
    public int getKey4() {
        return super.getInt(FieldTable.KEY_4);
    }

    public boolean hasKey33() {
        return super.has(FieldTable.KEY_33);
    }

    public int[] getKey525Values() {
        return super.getInts(FieldTable.KEY_525);
    }

    /**
     * KEY_544 and KEY_7 are the only keys read as raw bytes.
     */
    public byte[] getKey544Bytes() {
        return super.getBytes(FieldTable.KEY_544);
    }

    public byte[] getKey7Bytes() {
        return super.getBytes(FieldTable.KEY_7);
    }

    public boolean hasKey528A() {
        return super.has(FieldTable.KEY_528A);
    }

    public int[] getKey2Values() {
        return super.getInts(FieldTable.KEY_2);
    }

    /**
     * KEY_8, KEY_20 and KEY_13 each wrap a single int through their value type's from.
     */
    public Key8Value getKey8Value() {
        return Key8Value.from(super.getInt(FieldTable.KEY_8));
    }

    public boolean hasKey2() {
        return super.has(FieldTable.KEY_2);
    }

    /**
     * KEY_3 is read as one int.
     */
    public int getKey3() {
        return super.getInt(FieldTable.KEY_3);
    }

    public Key20Value getKey20Value() {
        return Key20Value.from(super.getInt(FieldTable.KEY_20));
    }

    public boolean hasKey529() {
        return super.has(FieldTable.KEY_529);
    }

    public Key13Value getKey13Value() {
        return Key13Value.from(super.getInt(FieldTable.KEY_13));
    }

    public int[] getKey530Values() {
        return super.getInts(FieldTable.KEY_530);
    }

    /**
     * Returns the int array for KEY_513 with no conversion.
     */
    public int[] getKey513Values() {
        return super.getInts(FieldTable.KEY_513);
    }

    public int[] getKey526Values() {
        return super.getInts(FieldTable.KEY_526);
    }
}
