/*
 * Holds one record that is read from and written to a binary stream. Its twelve-byte fixed header
 * holds version, mode, two list sizes, a 32-bit flag word and a marker, and is followed by
 * optional payload, sub-header and side-info parts and then two lists of Effect tokens. Bits 26,
 * 28 and 29 of the flag word say whether each optional part is present, so the Reader2
 * constructor, writeFields, clone and computeLength all test the flags before touching those
 * fields. Bits 10 through 18 are kept inverted: each setBitN stores the opposite of its argument
 * and the matching isBitN tests for a clear bit. New segments come from the create factories,
 * which parse token strings against a Timeline.
 */
package unnamed;

import solvazo.TextTable;

public final class CodestreamSegment extends RecordBase {
    /**
     * The bit number in each mask's name is the position of its set bit, e.g. 0x80000000 is bit
     * 31.
     */
    private static final StringDecoder BIT_31 = mask(0x80000000);
    /**
     * The last two bytes of the fixed header. New segments start with 0x8002.
     */
    private short marker;
    public static final short TYPE_CODE = 0x01B1;
    /**
     * Written and read whole as the fifth header field. It holds both the part-presence bits and
     * the inverted settings.
     */
    private int flags;
    /**
     * The second header byte. The create factories set it to 0 or to redundancyLeft.
     */
    private byte mode;
    /**
     * Only meaningful while BIT_29 is set.
     */
    private SideInfoBlock sideInfo;
    private static final StringDecoder BIT_15 = mask(0x00008000);
    private static final StringDecoder BIT_18 = mask(0x00040000);
    public static final byte KIND_CODE_2 = 2;
    /**
     * Only meaningful while BIT_28 is set.
     */
    private SubHeaderBlock subHeader;
    private static final StringDecoder BIT_16 = mask(0x00010000);
    private static final StringDecoder BIT_6 = mask(0x00000040);
    private static final StringDecoder BIT_11 = mask(0x00000800);
    private byte version;
    private static final StringDecoder BIT_14 = mask(0x00004000);
    private static final StringDecoder BIT_1 = mask(0x00000002);
    /**
     * The byte size of each list goes into the header. The optional list is written and read
     * before the main list.
     */
    private ItemArrays optionalBlocks;
    private ItemArrays blocks;
    private static final StringDecoder BIT_28 = mask(0x10000000);
    private static final StringDecoder BIT_26 = mask(0x04000000);
    private static final StringDecoder BIT_8 = mask(0x00000100);
    private static final StringDecoder BIT_12 = mask(0x00001000);
    private static final StringDecoder BIT_17 = mask(0x00020000);
    private static final StringDecoder MASK_A = mask(0x00380000);

    /**
     * BIT_26 is kept in step with payload by setPayload and decides whether the payload's raw
     * bytes are read, written and counted.
     */
    public boolean hasDataPart() {
        return isSet(BIT_26);
    }

    /**
     * Only clearAuxPart changes BIT_27 here, and nothing read or written by this class depends on
     * it.
     */
    public boolean hasAuxPart() {
        return isSet(BIT_27);
    }

    /**
     * Passing null clears BIT_26, so later writes, clones and length counts skip the payload.
     */
    public void setPayload(RawBlock payload) {
        this.payload = payload;
        setFlag((payload != null), BIT_26);
    }

    private RawBlock payload;
    private static final StringDecoder BIT_29 = mask(0x20000000);

    /**
     * Returns null whenever BIT_28 is clear, even if a sub-header object is still held.
     */
    public SubHeaderBlock getSubHeader() {
        if (hasSubHeader()) {
            return subHeader;
        }
        return null;
    }

    /**
     * Replaces the list without touching the flags. Its size is recomputed by sizeOf at write
     * time.
     */
    public void setOptionalBlocks(Effect[] blocks) {
        this.optionalBlocks =
                ItemArrays.wrap(blocks);
    }

    /**
     * True when BIT_18 is clear, which is what setBit18(true) produces.
     */
    public boolean isBit18() {
        return isClear(BIT_18);
    }

    /**
     * Builds a KIND_CODE_2 segment with mode 0 from the optional-block string. The main block list
     * is passed on as null.
     */
    public static CodestreamSegment create(Timeline timeline,
                                           String optBlocks) {
        Effect[] optionalBlocks = parseInstructions(optBlocks, timeline);
        return new CodestreamSegment(KIND_CODE_2, (byte) 0, optionalBlocks, null);
    }

    public SideInfoBlock getSideInfo() {
        if (hasSideInfo()) {
            return sideInfo;
        }
        return null;
    }

    /**
     * Passing null clears BIT_29, so the side info is neither written nor cloned.
     */
    public void setSideInfo(SideInfoBlock headerInfo) {
        this.sideInfo = headerInfo;
        setFlag((headerInfo != null), BIT_29);
    }
    private static final StringDecoder MASK_LOW = mask(0x003FFFFF);

    public void setBit14(boolean b) {
        setBitValue(b, BIT_14);
    }

    private static StringDecoder mask(int val) {
        return CachedIntFactory.getInstance(val);
    }

    /**
     * The token size as written. It is used both for the header size fields and in computeLength.
     */
    private static int sizeOf(ItemArrays blocks) {
        return blocks.getTokenSize();
    }


    @Override
    public String toString() {
        // Shows the version in decimal and the flag word in hex, e.g. flags 0x10000000 appear as
        // 10000000.
        StringBuffer sb = new StringBuffer();
        sb.append(TextTable.decode(""));
        sb.append(LabelBundle.decode("") + version);
        sb.append(TextTable.decode("") + Integer.toHexString(getFlags()));
        return sb.toString();
    }

    public Effect[] getBlocks() {
        return ItemArrays.toArray(blocks);
    }

    /**
     * Stores the bit exactly as given, unlike setBitValue. It is used for the presence bits 26 to
     * 30.
     */
    private void setFlag(boolean b, StringDecoder bit) {
        flags = bit.setBoolean(flags, b);
    }

    public boolean hasSubHeader() {
        return isSet(BIT_28);
    }

    public boolean isBit11() {
        return isClear(BIT_11);
    }

    public boolean isBit13() {
        return isClear(BIT_13);
    }
    private static final StringDecoder BIT_9 = mask(0x00000200);

    public byte getMode() {
        return mode;
    }

    public void setBit17(boolean b) {
        setBitValue(b, BIT_17);
    }

    public void setBit11(boolean b) {
        setBitValue(b, BIT_11);
    }

    // The mask stores the inverse of the given value
    private void setBitValue(boolean value, StringDecoder bit) {
        flags = bit.setBoolean(flags, !value);
    }

    public void setSubHeader(SubHeaderBlock subHeader) {
        this.subHeader = subHeader;
        setFlag((subHeader != null), BIT_28);
    }

    public boolean hasSideInfo() {
        return isSet(BIT_29);
    }

    public void setBit15(boolean b) {
        setBitValue(b, BIT_15);
    }

    public boolean isBit15() {
        return isClear(BIT_15);
    }
    private static final StringDecoder BIT_4 = mask(0x00000010);
    public static final byte KIND_CODE_1 = 1;

    public Effect[] getOptionalBlocks() {
        return optionalBlocks.getTokens();
    }

    public void setBit16(boolean b) {
        setBitValue(b, BIT_16);
    }
    private static final StringDecoder BIT_13 = mask(0x00002000);

    public boolean isBit10() {
        return isClear(BIT_10);
    }

    /**
     * setBit10(true) clears 0x00000400 in flags, and isBit10 then reports true.
     */
    public void setBit10(boolean b) {
        setBitValue(b, BIT_10);
    }

    @Override
    public void writeFields(Writer2 writer) {
        // Sizes are taken before anything is written so that the header matches the lists that
        // follow.
        int optSize = sizeOf(optionalBlocks);
        int blkSize = sizeOf(blocks);
        writer.writeByte(version);
        writer.writeByte(mode);
        writer.writeShort(optSize);
        writer.writeShort(blkSize);
        writer.writeInt(flags);
        writer.writeShort(marker);
        // The part order here must match the Reader2 constructor, because the parts are signalled
        // only by the flags written above.
        if (hasDataPart()) {
            byte[] b = payload.getRawData();

            writer.write(b);
        }
        if (hasSubHeader()) {
            subHeader.serialize(writer);
        }
        if (hasSideInfo()) {
            sideInfo.serialize(writer);
        }

        optionalBlocks.writeTokens(writer);
        blocks.writeTokens(writer);

    }

    /**
     * flags has to be loaded before the presence checks below, since each check reads it. The two
     * sizes then tell ItemArrays.read how many bytes each list takes.
     */
    public CodestreamSegment(Reader2 rad) {
        version = rad.readByte();
        mode = rad.readByte();
        int optionalBytes = rad.readUShort();
        int blockBytes = rad.readUShort();
        flags = rad.readInt();
        marker = rad.readShort();
        if (hasDataPart()) {
            payload = new RawBlock(rad);
        }
        if (hasSubHeader()) {
            subHeader = new SubHeaderBlock(rad);
        }
        if (hasSideInfo()) {
            sideInfo = new SideInfoBlock(rad);
        }
        optionalBlocks =
                ItemArrays.read(optionalBytes, rad);
        blocks =
                ItemArrays.read(blockBytes, rad);

    }
    private static final StringDecoder BIT_5 = mask(0x00000020);

    /**
     * Clears BIT_30, after which isBit30Flag returns false.
     */
    public void markFinal() {
        setFlag(false, BIT_30);
    }
    private static final StringDecoder MASK_B = mask(0x03C00000);


    /**
     * Null input gives null. Otherwise the string is parsed against the timeline's owner, with the
     * timeline's index in that owner as the last argument.
     */
    private static Effect[] parseInstructions(String str, Timeline timeline) {
        if (str == null) {
            return null;
        }
        int defPages = timeline.getOwner().indexOf(timeline);
        return ArgumentFormat.parseRange(str, timeline.getOwner(), 0, defPages);
    }
    private static final StringDecoder MASK_C = mask(0x7C000000);

    /**
     * Starts from the default flags and marker of the two-argument constructor, then installs both
     * lists.
     */
    private CodestreamSegment(byte version, byte mode,
                              Effect[] optionalBlocks, Effect[] blockDescs) {
        this(version, mode);
        this.optionalBlocks =
                ItemArrays.wrap(optionalBlocks);
        this.blocks =
                ItemArrays.wrap(blockDescs);
    }

    private boolean isSet(StringDecoder bit) {
        return bit.isSet(flags);
    }
    private static final StringDecoder BIT_0 = mask(0x00000001);
    private static final StringDecoder BIT_10 = mask(0x00000400);
    private static final StringDecoder BIT_7 = mask(0x00000080);

    public boolean isBit12() {
        return isClear(BIT_12);
    }
    private static final StringDecoder BIT_27 = mask(0x08000000);
    private static final StringDecoder BIT_30 = mask(0x40000000);

    /**
     * Optional parts are cloned only when their flag is set, so objects hidden behind cleared bits
     * are not carried over. The token lists go through ItemArrays.copy.
     */
    @Override
    public Object clone() {
        CodestreamSegment np = new CodestreamSegment(version, mode);
        np.flags = flags;
        np.marker = marker;
        if (hasDataPart()) {
            np.payload = (RawBlock) payload.clone();
        }
        if (hasSubHeader()) {
            np.subHeader = (SubHeaderBlock) subHeader.clone();
        }
        if (hasSideInfo()) {
            np.sideInfo = (SideInfoBlock) sideInfo.clone();
        }
        np.optionalBlocks = optionalBlocks.copy();
        np.blocks = blocks.copy();

        return np;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    public void setBlocks(Effect[] blocks) {
        this.blocks = ItemArrays.wrap(blocks);
    }

    /**
     * The version becomes KIND_CODE_1 and redundancyLeft becomes the mode byte. Both strings are
     * parsed against the same timeline.
     */
    public static CodestreamSegment create(Timeline timeline,
                                           byte redundancyLeft, String tokens, String optBlocks) {
        Effect[] data = parseInstructions(tokens, timeline);
        Effect[] optionalBlocks = parseInstructions(optBlocks, timeline);
        return new CodestreamSegment(KIND_CODE_1, redundancyLeft, data, optionalBlocks);
    }
    private static final StringDecoder BIT_3 = mask(0x00000008);

    public boolean isBit17() {
        return isClear(BIT_17);
    }

    /**
     * Returns null whenever BIT_26 is clear.
     */
    public RawBlock getPayload() {
        if (hasDataPart()) {
            return payload;
        }
        return null;
    }

    private boolean isClear(StringDecoder bit) {
        return !bit.isSet(flags);
    }

    public int getFlags() {
        return flags;
    }
    private static final StringDecoder BIT_2 = mask(0x00000004);

    public void setBit12(boolean b) {
        setBitValue(b, BIT_12);
    }

    /**
     * The 12 covers the fixed header (1+1+2+2+4+2 bytes). For example, a 10-byte payload plus a
     * sub-header, no side info and lists of size 0 gives 12+10+8 = 30. The sub-header and side
     * info are counted as fixed 8 and 4 bytes.
     */
    @Override
    public int computeLength() {
        return 12 +
                (hasDataPart() ? payload.getRawData().length : 0) +
                (hasSubHeader() ? 8 : 0) +
                (hasSideInfo() ? 4 : 0) +
                sizeOf(optionalBlocks) +
                sizeOf(blocks);
    }

    public boolean isBit30Flag() {
        return isSet(BIT_30);
    }

    /**
     * Only clears BIT_27. No field is dropped.
     */
    public void clearAuxPart() {
        setFlag(false, BIT_27);
    }

    public boolean isBit16() {
        return isClear(BIT_16);
    }

    public boolean isBit14() {
        return isClear(BIT_14);
    }

    public void setBit13(boolean b) {
        setBitValue(b, BIT_13);
    }

    public byte getVersion() {
        return version;
    }

    public void setBit18(boolean b) {
        setBitValue(b, BIT_18);
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    /**
     * MASK_LOW covers bits 0 to 21, which include the inverted bits 10 to 18, and is given -1.
     * MASK_C covers bits 26 to 30, so zeroing it marks no optional part present. MASK_B covers
     * bits 22 to 25.
     */
    private CodestreamSegment(byte version, byte mode) {
        this.version = version;
        this.mode = mode;
        flags = MASK_LOW.setValue(flags, -1);
        flags = MASK_C.setValue(flags, 0);
        flags = MASK_B.clear(flags);
        marker = (short) 0x8002;
        payload = null;
        subHeader = null;
        sideInfo = null;
        optionalBlocks = ItemArrays.wrap(Effect.EMPTY_ARRAY);
        blocks = ItemArrays.wrap(Effect.EMPTY_ARRAY);
    }

    // The border's parts that ControlBlock marks as set: left, right, top, bottom, the two diagonals.
    public void setProperty1Modified(boolean b) { setBit10(b); }
    /**
     * These delegate to setBit11 through setBit15, so passing true clears the stored bit.
     */
    public void setProperty3Modified(boolean b) { setBit11(b); }
    public void setProperty5Modified(boolean b) { setBit12(b); }
    public void setProperty6Modified(boolean b) { setBit13(b); }
    public void setFlag1Modified(boolean b) { setBit14(b); }
    public void setFlag2Modified(boolean b) { setBit15(b); }
}
