/*
 * Defines a fixed set of attribute keys, each created from one shared KeyFactory with a numeric
 * code, and gives typed accessors that use the inherited AttributeTable methods to check whether a
 * key is present or to read its value. The static block runs once at class load, so every instance
 * built by the constructor shares keyTable and the same key objects. Keys 0, 1, 16, 32 and 3584
 * are read as byte arrays and keys 64, 129, 136 and 137 as ints, and every key also has a presence
 * check.
 */
package unnamed;

public class AttributeKeys extends AttributeTable {
    private static final long SERIAL_VERSION = 4358973459348573495L;
    public static final KeyFactory keyTable;
    public static final Object KEY_0;
    public static final Object KEY_1;
    public static final Object KEY_16;
    public static final Object KEY_32;
    public static final Object KEY_64;
    public static final Object KEY_129;
    public static final Object KEY_136;
    public static final Object KEY_137;
    public static final Object KEY_3584;

    static {
        // The factory must be assigned before any create call below because each key is made by
        // it, so the order of statements in this block matters.
        keyTable = KeyFactory.of(EncodedText.decode(""));
        KEY_0 = keyTable.create(0, ScrambledText.decode(""));
        KEY_1 = keyTable.create(1, EncodedText.decode(""));
        KEY_16 = keyTable.create(16, ScrambledText.decode(""));
        KEY_32 = keyTable.create(32, "");
        KEY_64 = keyTable.create(64, EncodedText.decode(""));
        KEY_129 = keyTable.create(129, ScrambledText.decode(""));
        KEY_136 = keyTable.create(136, EncodedText.decode(""));
        KEY_137 = keyTable.create(137, ScrambledText.decode(""));
        KEY_3584 = keyTable.create(3584, EncodedText.decode(""));
    }

    public boolean isKey16Set() {
        return hasKey(AttributeKeys.KEY_16);
    }

    public int getKey64Int() {
        return getInt(AttributeKeys.KEY_64);
    }

    public byte[] getKey3584Bytes() {
        return getBytes(AttributeKeys.KEY_3584);
    }

    public boolean isKey64Set() {
        return hasKey(AttributeKeys.KEY_64);
    }

    public byte[] getKey16Bytes() {
        return getBytes(AttributeKeys.KEY_16);
    }

    public boolean isKey136Set() {
        return hasKey(AttributeKeys.KEY_136);
    }

    public int getKey129Int() {
        return getInt(AttributeKeys.KEY_129);
    }

    public boolean isKey129Set() {
        return hasKey(AttributeKeys.KEY_129);
    }

    public int getKey137Int() {
        return getInt(AttributeKeys.KEY_137);
    }

    public boolean isKey137Set() {
        return hasKey(AttributeKeys.KEY_137);
    }

    public byte[] getKey0Bytes() {
        return getBytes(AttributeKeys.KEY_0);
    }

    public AttributeKeys() {
        // Passes the shared keyTable to the superclass, so the table is backed by the same factory
        // that created the KEY_ constants the accessors pass to hasKey, getInt and getBytes.
        super(AttributeKeys.keyTable);
    }

    public boolean isKey0Set() {
        return hasKey(AttributeKeys.KEY_0);
    }

    public boolean isKey32Set() {
        return hasKey(AttributeKeys.KEY_32);
    }

    public boolean isKey1Set() {
        return hasKey(AttributeKeys.KEY_1);
    }

    public boolean isKey3584Set() {
        return hasKey(AttributeKeys.KEY_3584);
    }

    public int getKey136Int() {
        return getInt(AttributeKeys.KEY_136);
    }

    public byte[] getKey1Bytes() {
        return getBytes(AttributeKeys.KEY_1);
    }

    public byte[] getKey32Bytes() {
        return getBytes(AttributeKeys.KEY_32);
    }
}
