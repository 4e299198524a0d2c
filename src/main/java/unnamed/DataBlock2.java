/*
 * Models a fixed 128-byte block header, where field objects at fixed offsets take the shared
 * buffer in their setters, so the bytes writeTo emits follow every change. The first 64 bytes hold
 * the name as 16-bit characters padded with zeros, and its byte length is kept in the short at
 * 0x40. One constructor copies an existing header and decodes its name, while the other starts
 * from zeros and unset markers. Owner and parent double as next and previous, and linking either
 * one stores the linked block's index in the header.
 */
package unnamed;

import com.twelvemonkeys.util.BeanMap;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

/**
 * Represents the header part of a data block in the container file,
 * held in a 128-byte buffer.
 *
 */
public abstract class DataBlock2 implements Navigable, Enumerable {

    /**
     * Offsets are byte positions in the 128-byte buffer: the name area fills 0x00 to 0x3f, so
     * header fields start at 0x40 with the size short, then type at 0x42 and status at 0x43.
     */
    private static final int HEADER_OFFSET = 0x40;
    private static final int CHECKSUM_OFFSET = 0x48;
    private static final int STATUS_OFFSET = 0x43;
    private static final int BLOCK_COUNT_OFFSET = 0x44;
    /**
     * Marker written when no owner or parent is linked and used for the default index; isSet
     * compares against it.
     */
    public static final int NOT_SET = -1;

    private static final int CREATE_TIME_OFFSET = 0x4c;
    private static final int LINK_OFFSET = 0x74;
    private static final int SETTINGS_OFFSET = 0x50;
    private static final int SIZE_LOW_OFFSET = 0x6c;
    private static final int SIZE_HIGH_OFFSET = 0x70;
    private static final int ACCESS_TIME_OFFSET = 0x68;
    private static final int MODIFY_TIME_OFFSET = 0x64;
    private static final int LENGTH_OFFSET = 0x60;
    private static final int ATTRIBUTE_OFFSET = 0x78;
    private static final byte FLAG_CLEAR = 0;
    public static final byte TYPE_NONE = FLAG_CLEAR;
    public static final byte TYPE_FILE = 0x01;
    /**
     * 31 characters plus one terminating slot make 32 shorts, exactly the 64 bytes below
     * HEADER_OFFSET.
     */
    private static final int NAME_MAX_LENGTH = 31;
    /**
     * Sizes below 4096 count as small for isSmallBlock and hasValidAttribute.
     */
    private static final int MAX_SMALL_SIZE = 0x1000;
    private ShortField sizeField;
    private ByteField typeField;
    private ByteField statusField;
    private ByteBackedInt blockCount;
    private ByteBackedInt checksum;
    private ByteBackedInt createTime;
    private GuidBytes settings;
    private ByteBackedInt length;
    private ByteBackedInt modifyTime;
    private ByteBackedInt accessTime;
    private ByteBackedInt sizeLow;
    private ByteBackedInt sizeHigh;
    private ByteBackedInt link;
    private ByteBackedInt attribute;
    private int index;
    private String name;
    /**
     * The single header image shared by the field objects; writeTo writes it out unchanged.
     */
    private byte[] buffer = new byte[128];
    private Navigable parent = null;
    private Navigable owner = null;
    
    public int getCreateTime() {
        return createTime.getValue();
    }

    public static boolean isSmallBlock(final int size) {
        return size < MAX_SMALL_SIZE;
    }

    /**
     * Copies 128 bytes starting at offset, so content must hold at least offset + 128 bytes or
     * System.arraycopy throws IndexOutOfBoundsException.
     */
    public DataBlock2(int index, final byte[] content, final int offset) {
        System.arraycopy(content, offset, buffer, 0, buffer.length);
        sizeField = new ShortField(HEADER_OFFSET, buffer);
        typeField = new ByteField(HEADER_OFFSET + 2, buffer);
        statusField = new ByteField(STATUS_OFFSET, buffer);
        blockCount = new ByteBackedInt(BLOCK_COUNT_OFFSET, buffer);
        checksum = new ByteBackedInt(CHECKSUM_OFFSET, buffer);
        createTime = new ByteBackedInt(CREATE_TIME_OFFSET, buffer);
        settings = new GuidBytes(buffer, SETTINGS_OFFSET);
        length = new ByteBackedInt(LENGTH_OFFSET, buffer);
        modifyTime = new ByteBackedInt(MODIFY_TIME_OFFSET, buffer);
        accessTime = new ByteBackedInt(ACCESS_TIME_OFFSET, buffer);
        sizeLow = new ByteBackedInt(SIZE_LOW_OFFSET, buffer);
        sizeHigh = new ByteBackedInt(SIZE_HIGH_OFFSET, buffer);
        link = new ByteBackedInt(LINK_OFFSET, buffer);
        attribute = new ByteBackedInt(ATTRIBUTE_OFFSET, buffer);
        this.index = index;
        // The size short counts name bytes including one terminator, so a size of 8 gives 8 / 2 -
        // 1 = 3 characters; sizes 0 or 2 give less than one and an empty name.
        final int length = (sizeField.getValue() / 2) - 1; // truncate
        int i = 0;
        if (length < 1) {
            name = "";
        } else {
            final char chars [] = new char[length - i];
            // the name is stored as 16-bit characters from the start of the buffer
            int offset2 = 0;
            for (int j = 0; j < chars.length; j++) {
                chars[j] = (char) new ShortField(offset2, buffer).getValue();
                offset2 += 2;
            }
            name = new String(chars, 0, length - i);
        }
        owner = null;
        parent = null;
    }

    public abstract boolean isFinished();

    public abstract void reset();

    /**
     * Builds an empty header where block count, checksum and create time start at NOT_SET and
     * times and sizes at zero; the calls below then write an empty name and NOT_SET link markers.
     */
    public DataBlock2() {
        Arrays.fill(buffer, (byte)0);
        sizeField = new ShortField(HEADER_OFFSET);
        typeField = new ByteField(HEADER_OFFSET + 2);
        statusField = new ByteField(STATUS_OFFSET);
        blockCount = new ByteBackedInt(BLOCK_COUNT_OFFSET, NOT_SET, buffer);
        checksum = new ByteBackedInt(CHECKSUM_OFFSET, NOT_SET, buffer);
        createTime = new ByteBackedInt(CREATE_TIME_OFFSET, NOT_SET, buffer);
        settings = new GuidBytes(buffer, SETTINGS_OFFSET);
        length = new ByteBackedInt(LENGTH_OFFSET, 0, buffer);
        modifyTime = new ByteBackedInt(MODIFY_TIME_OFFSET, 0, buffer);
        accessTime = new ByteBackedInt(ACCESS_TIME_OFFSET, 0, buffer);
        sizeLow = new ByteBackedInt(SIZE_LOW_OFFSET, 0, buffer);
        sizeHigh = new ByteBackedInt(SIZE_HIGH_OFFSET, 0, buffer);
        link = new ByteBackedInt(LINK_OFFSET);
        attribute = new ByteBackedInt(ATTRIBUTE_OFFSET, 0, buffer);
        index = NOT_SET;
        setName("");
        setOwner(null);
        setParent(null);
    }

    /**
     * Always empty, since a block has no children to enumerate.
     */
    public Iterator iterator() {
        return Collections.EMPTY_LIST.iterator();
    }

    public Navigable getOwner() {
        return owner;
    }

    public void setOwner(final Navigable owner) {
        this.owner = owner;
        // Stores the owner's current index in the field at CHECKSUM_OFFSET, or NOT_SET for null;
        // the owner's index must be set before linking, and a non-DataBlock2 owner makes the cast
        // throw ClassCastException.
        checksum.setValue(owner == null?NOT_SET:((DataBlock2)owner).getIndex(), buffer);
    }

    @Override
    public Navigable getParent() {
        return parent;
    }

    @Override
    public void setParent(final Navigable parent) {
        this.parent = parent;
        // Same rule for the parent, whose index goes into the field at BLOCK_COUNT_OFFSET.
        blockCount.setValue(parent == null?NOT_SET:((DataBlock2)parent).getIndex(), buffer);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(final int index) {
        // Changes only the in-memory index; blocks already linked to this one keep the old value
        // in their headers.
        this.index = index;
    }

    /**
     * A null name throws NullPointerException at toCharArray. Keeps at most 31 characters, writes
     * them as shorts from offset 0 and zero-fills the remaining slots through slot 31; for "abc"
     * slots 0 to 2 are written, slots 3 to 31 are zeroed, and the size becomes (3 + 1) * 2 = 8.
     */
    public void setName(final String name3) {
        final char chars[] = name3.toCharArray();
        final short length = (short)Math.min(chars.length, NAME_MAX_LENGTH);
        this.name = new String(chars, 0, length);
        short y = 0;
        int i = 0;
        for (; i < length; i++) {
            new ShortField(y, (short)chars[i], buffer);
            y += 2;
        }
        for (; i < NAME_MAX_LENGTH + 1; i++) {
            new ShortField(y, (short)0, buffer);
            y += 2;
        }
        sizeField.setValue((short)((length + 1) * 2), buffer);
    }

    /**
     * Returns five strings in order: name, type, status, combined time and combined size.
     */
    public Object[] getArgs() {
        Object []x = new Object[5];
        x[0] = BeanMap.M("") + getName3() + "";
        x[1] = LabelStrings.decode("") + typeField.getValue();
        x[2] = BeanMap.M("") + statusField.getValue();
        // Access time forms the high 32 bits and modify time the low 32; masking the low word
        // keeps a negative int from sign-extending over the high word.
        long y = accessTime.getValue();
        y <<= 32;
        y += modifyTime.getValue() & 0xffffffffL;
        x[3] = LabelStrings.decode("") + y;
        // The 64-bit size is built the same way: sizeHigh 1 and sizeLow -1 give 0x1FFFFFFFF =
        // 8589934591.
        y = sizeHigh.getValue();
        y <<= 32;
        y += sizeLow.getValue() & 0xffffffffL;
        x[4] = BeanMap.M("") + y;
        return x;
    }

    public String getName() {
        StringBuffer buf = new StringBuffer();
        buf.append(LabelStrings.decode("")).append(getName3()).append("");
        return buf.toString();
    }

    public String getName3() {
        return name;
    }

    public void setStatus(final byte status) {
        statusField.setValue(status, buffer);
    }

    public int getChecksum() {
        return checksum.getValue();
    }

    public int getBlockCount() {
        return blockCount.getValue();
    }

    public void setType(final byte type) {
        typeField.setValue(type, buffer);
    }

    public int getAttribute() {
        return attribute.getValue();
    }

    public void setAttribute(final int attribute) {
        this.attribute.setValue(attribute, buffer);
    }

    public static boolean isSet(final int value) {
        return value != NOT_SET;
    }

    public boolean hasValidAttribute() {
        // Passes whenever the attribute is below 0x1000, which includes negative values such as
        // NOT_SET.
        return isSmallBlock(attribute.getValue());
    }

    public int getLink() {
        return link.getValue();
    }

    public void setLink(final int link) {
        this.link.setValue(link, buffer);
    }

    public GuidBytes getSettings() {
        return settings;
    }

    public void setSettings(final GuidBytes settings) {
        this.settings = settings;
        if (settings == null) {
            // A null GUID zero-fills the 16 bytes from 0x50 up to LENGTH_OFFSET at 0x60; otherwise
            // the GUID writes its bytes there through writeSwapped.
            Arrays.fill(buffer, SETTINGS_OFFSET, LENGTH_OFFSET, (byte)0);
        } else {
            settings.writeSwapped(buffer, SETTINGS_OFFSET);
        }
    }

    public void setCreateTime(final int time) {
        createTime.setValue(time, buffer);
    }

    public void writeTo(final OutputStream out) throws IOException {
        out.write(buffer);
    }

    @Override
    public boolean hasNext() {
        // Always true, although next() returns the owner, which may be null.
        return true;
    }

    // the next and previous entries of the same folder are the owner and parent
    public Navigable next() {
        return getOwner();
    }

    /**
     * Going through setOwner also rewrites the owner index in the header.
     */
    public void setNext(final Navigable next) {
        setOwner(next);
    }

    public Navigable previous() {
        return getParent();
    }

    public void setPrevious(final Navigable previous) {
        setParent(previous);
    }
}
