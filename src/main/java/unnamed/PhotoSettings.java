package unnamed;

public final class PhotoSettings extends Record {

    private byte category;
    private String label;
    private short flags;
    private static final StringDecoder lockedMask;
    public static final byte MODE_FAST = 33;
    private short count;
    private static final StringDecoder hiddenMask = CachedIntFactory.getInstance(2);
    public static final byte FLAG_ON = 1;
    public static final byte MODE_SLOW = 34;
    private static final StringDecoder readOnlyMask;
    public static final byte NONE = 0;
    public static final short TYPE_CODE = 49;
    public static final short ORIGIN = 0;
    public static final byte STATE_TWO = 2;
    public static final short STATE_ONE = 1;
    private static final StringDecoder archivedMask;
    private short rank;
    private byte version = 0;
    private short size;
    private byte priority;
    public static final short LEVEL_TWO = 2;
    private short index;
    private byte level;

    public String getLabel() {
        return this.label;
    }

    public void setHidden(boolean hide) {
        this.flags = hiddenMask.setFlag(this.flags, hide);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isSameAs(PhotoSettings o) {
        return this.rank == o.rank && this.flags == o.flags && this.count == o.count &&
                this.index == o.index && this.size == o.size && this.priority == o.priority &&
                this.level == o.level && this.category == o.category && this.version == o.version &&
                this.label.equals(o.label);
    }

    public void setCategory(byte category) {
        this.category = category;
    }

    public void setFlags(short flags) {
        this.flags = flags;
    }

    public void setLevel(byte level) {
        this.level = level;
    }

    public void setSize(short size) {
        this.size = size;
    }

    public boolean isLocked() {
        return lockedMask.isSet((int) this.flags);
    }

    public void setRank(short rank) {
        this.rank = rank;
    }

    public short getSize() {
        return this.size;
    }

    public short getFlags() {
        return this.flags;
    }

    public void setIndex(short index) {
        this.index = index;
    }

    public short getRank() {
        return this.rank;
    }

    @Override
    public short getTypeCode() {
        return 49;
    }

    public boolean isReadOnly() {
        return readOnlyMask.isSet((int) this.flags);
    }

    public byte getPriority() {
        return this.priority;
    }

    public byte getCategory() {
        return this.category;
    }

    public void setPriority(byte priority) {
        this.priority = priority;
    }

    public void setLocked(boolean locked) {
        this.flags = lockedMask.setFlag(this.flags, locked);
    }

    public void copyFrom(PhotoSettings copy) {
        this.rank = copy.rank;
        this.flags = copy.flags;
        this.count = copy.count;
        this.index = copy.index;
        this.size = copy.size;
        this.priority = copy.priority;
        this.level = copy.level;
        this.category = copy.category;
        this.version = copy.version;
        this.label = copy.label;
    }

    public void setCount(short count) {
        this.count = count;
    }

    public byte getLevel() {
        return this.level;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(OptimizerFacade.decode(""));
        sb.append(ClassFileDumper.decode((Object) "")).append(Formatter.formatShort(this.getRank())).append("\n");
        sb.append(OptimizerFacade.decode("")).append(Formatter.formatShort(this.getFlags())).append("\n");
        sb.append(ClassFileDumper.decode((Object) "")).append(this.isHidden()).append("\n");
        sb.append(OptimizerFacade.decode("")).append(this.isLocked()).append("\n");
        sb.append(ClassFileDumper.decode((Object) "")).append(this.isReadOnly()).append("\n");
        sb.append(OptimizerFacade.decode("")).append(this.isArchived()).append("\n");
        sb.append(ClassFileDumper.decode((Object) "")).append(Formatter.formatShort(this.getCount())).append("\n");
        sb.append(OptimizerFacade.decode("")).append(Formatter.formatShort(this.getIndex())).append("\n");
        sb.append(ClassFileDumper.decode((Object) "")).append(Formatter.formatShort(this.getSize())).append("\n");
        sb.append(OptimizerFacade.decode("")).append(Formatter.formatByte(this.getPriority())).append("\n");
        sb.append(ClassFileDumper.decode((Object) "")).append(Formatter.formatByte(this.getLevel())).append("\n");
        sb.append(OptimizerFacade.decode("")).append(Formatter.formatByte(this.getCategory())).append("\n");
        sb.append(ClassFileDumper.decode((Object) "")).append(this.getLabel()).append("\n");
        sb.append(OptimizerFacade.decode(""));
        return sb.toString();
    }

    public void setArchived(boolean archived) {
        this.flags = archivedMask.setFlag(this.flags, archived);
    }

    public PhotoSettings() {
    }

    public boolean isArchived() {
        return archivedMask.isSet((int) this.flags);
    }

    @Override
    public void write(Writer2 p_out) {
        p_out.writeShort(this.getRank());
        p_out.writeShort(this.getFlags());
        p_out.writeShort(this.getCount());
        p_out.writeShort(this.getIndex());
        p_out.writeShort(this.getSize());
        p_out.writeByte(this.getPriority());
        p_out.writeByte(this.getLevel());
        p_out.writeByte(this.getCategory());
        p_out.writeByte(this.version);
        int len = this.label.length();
        p_out.writeByte(len);
        // 1 when the label needs two bytes per character
        boolean is_wide = StringCodec2.hasMultibyte(this.label);
        p_out.writeByte(is_wide ? 1 : 0);
        if (len > 0) {
            if (is_wide) StringCodec2.writeWide(this.label, p_out);
            else StringCodec2.writeNarrow(this.label, p_out);
        }
    }

    public boolean isHidden() {
        return hiddenMask.isSet((int) this.flags);
    }

    public short getIndex() {
        return this.index;
    }

    public short getCount() {
        return this.count;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = 1;
        result = prime * result + (this.label == null ? 0 : this.label.hashCode());
        result = prime * result + this.rank;
        result = prime * result + this.flags;
        result = prime * result + this.count;
        result = prime * result + this.index;
        result = prime * result + this.size;
        result = prime * result + this.priority;
        result = prime * result + this.level;
        result = prime * result + this.category;
        result = prime * result + this.version;
        return result;
    }

    @Override
    public int getDataSize() {
        int size = 16;
        int len = this.label.length();
        if (len < 1) return size;
        boolean is_wide = StringCodec2.hasMultibyte(this.label);
        return size + len * (is_wide ? 2 : 1);
    }

    public PhotoSettings(Reader2 p_in) {
        this.rank = p_in.readShort();
        this.flags = p_in.readShort();
        this.count = p_in.readShort();
        this.index = p_in.readShort();
        this.size = p_in.readShort();
        this.priority = p_in.readByte();
        this.level = p_in.readByte();
        this.category = p_in.readByte();
        this.version = p_in.readByte();
        int len = p_in.readUnsignedByte();
        int is_wide = p_in.readUnsignedByte();
        if (len > 0) {
            if (is_wide == 0) this.label = p_in.readNarrow(len);
            else this.label = p_in.readWide(len);
        } else this.label = "";
    }

    static {
        lockedMask = CachedIntFactory.getInstance(8);
        readOnlyMask = CachedIntFactory.getInstance(16);
        archivedMask = CachedIntFactory.getInstance(32);
    }

    public void setReadOnly(boolean readOnly) {
        this.flags = readOnlyMask.setFlag(this.flags, readOnly);
    }

    // The names FontSpec (the workbook's font) reads and sets this font record under.
    public byte getRawByte() { return getCategory(); }
    public byte getByteValue() { return getCategory(); }
    public void setRawByte(byte charset) { setCategory(charset); }
    public void setStyleByte(byte underline) { setPriority(underline); }
    public short getRawSize() { return getRank(); }
    public void setRawSize(short height) { setRank(height); }
    public short getSpacing() { return getSize(); }
    public void setSpacing(short offset) { setSize(offset); }
    public short getStyleFlags() { return getIndex(); }
    public void setStyleFlags(short weight) { setIndex(weight); }
    public void setCharSpacing(short color) { setCount(color); }
    public boolean isBold() { return getIndex() == 0x2BC; }
    public void setBold(boolean bold) { setIndex((short) (bold ? 0x2BC : 0x190)); }
    public boolean isItalic() { return isHidden(); }
    public void setItalic(boolean italic) { setHidden(italic); }
    public String getFontName() { return getLabel(); }
    public void setFontName(String name) { setLabel(name); }
}
