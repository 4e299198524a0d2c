/*
 * Typed view over an AttributeTable whose keys come from one shared static KeyFactory, with each
 * key registered under its own number during class initialization. Every accessor passes a single
 * key to an inherited reader: the is... methods call hasTag, and the value getters call getInt,
 * getInts, getCode, getString, getBytes, getBound or getBounds. Several string values are then
 * wrapped through a type's of or fromName factory. Each key is read by one presence check and one
 * value getter, and accessor names often differ from their key's field name, so go by the key each
 * method passes.
 */
package unnamed;

public class RecordReader2 extends AttributeTable {
    public static final Object exportFlag;
    public static final Object sizeTag;
    public static final Object versionTag;
    public static final Object widthTag;
    public static final Object heightTag;
    /**
     * Shared key table. It must stay declared above indexBytes and unitTag, because Java runs
     * static initializers in text order and those two call fieldTable.of at their declarations.
     */
    public static final KeyFactory fieldTable = KeyFactory.of(ImageUtils.unscramble(""));
    public static final Object keyBytes;
    public static final Object valueBytes;
    public static final Object queueTag;
    public static final Object nameBytes;
    public static final Object orderTag;
    public static final Object weightTag;
    public static final Object quotaTag;
    public static final Object urlTag;
    public static final Object pathTag;
    public static final Object titleTag;
    public static final Object tokenTag;
    public static final Object zoneTag;
    public static final Object regionTag;
    public static final Object versionTextTag;
    public static final Object viewTag;
    /**
     * Key number 1, created at its declaration rather than in the static block; getIndexBytes and
     * isIndexBound read it.
     */
    public static final Object indexBytes = fieldTable.of(1, StringCipherA.decipher(""));
    public static final Object pivotTag;
    public static final Object xTag;
    public static final Object nodeTag;
    public static final Object yTag;
    /**
     * Key number 2, also created at its declaration; getUnits reads it as an int array and
     * isUnitSet tests it.
     */
    public static final Object unitTag = fieldTable.of(2, ImageUtils.unscramble(""));
    public static final Object sizeTagTwo;
    public static final Object rangeTag;
    public static final Object widthTwoTag;
    public static final Object scaleTag;
    public static final Object originTag;
    public static final Object yieldTag;
    public static final Object ownerTag;
    public static final Object modeTag;
    public static final Object edgeTag;
    public static final Object jobTag;
    public static final Object dataTag;
    public static final Object commentTag;
    public static final Object gridTag;
    public static final Object alphaTag;
    public static final Object kindTag;
    public static final Object messageTag;
    public static final Object blockTag;
    public static final Object frameTag;
    public static final Object groupTag;
    public static final Object hashTag;
    public static final Object cursorTag;
    public static final Object jumpTag;
    public static final Object labelTag;
    public static final Object depthTag;

    /**
     * Serialization version id; if instances are serialized, changing it makes previously written
     * forms fail to read back.
     */
    private static final long serialVersionUID = 1237805638960118907L;
    public static final Object extentTag;
    public static final Object fileTag;
    public static final Object bodyTag;
    public static final Object authorTag;
    public static final Object hostTag;
    public static final Object itemTag;
    public static final Object lengthTag;
    public static final Object idTag;
    /**
     * Int read with getInt from sizeTag; isSizeSet tests the same key.
     */
    public int getSize() {
        return getInt(sizeTag);
    }
    /**
     * Presence check on blockTag, the key that getBodyBytes reads as bytes.
     */
    public boolean isBlocked() {
        return hasTag(blockTag);
    }
    /**
     * Tests urlTag, which getLabel reads as a string and converts with Label3.of.
     */
    public boolean isUrgent() {
        return hasTag(urlTag);
    }
    /**
     * Reads jobTag as a string and converts it with Identifier.of; isJobSet tests that key.
     */
    public Identifier getVersionInfo() {
        return Identifier.of(getString(jobTag));
    }
    /**
     * Bytes stored under cursorTag, the same key that isCursor tests.
     */
    public byte[] getHashBytes() {
        return getBytes(cursorTag);
    }
    /**
     * Single Rational from getBound on hashTag; isHashed checks that key, and getGroup uses the
     * same reader on groupTag.
     */
    public Rational getRoute() {
        return getBound(hashTag);
    }
    /**
     * Int under sizeTagTwo; isSeeded tests that key.
     */
    public int getWidth() {
        return getInt(sizeTagTwo);
    }
    public boolean isCursor() {
        return hasTag(cursorTag);
    }
    public boolean isLabeled() {
        return hasTag(lengthTag);
    }
    /**
     * Converts the string under heightTag through NamedCategory.fromName; isHeightSet tests the
     * key.
     */
    public NamedCategory getHostName() {
        return NamedCategory.fromName(getString(heightTag));
    }
    public boolean isSized() {
        return hasTag(yTag);
    }
    public boolean isOwned() {
        return hasTag(originTag);
    }
    public boolean isZoned() {
        return hasTag(zoneTag);
    }
    /**
     * Bytes under frameTag, tested by isFramed.
     */
    public byte[] getGroupBytes() {
        return getBytes(frameTag);
    }
    public boolean isHashed() {
        return hasTag(hashTag);
    }
    public byte[] getItemBytes() {
        return getBytes(itemTag);
    }
    /**
     * Int under orderTag, whose presence isYielding reports.
     */
    public int getOrder() {
        return getInt(orderTag);
    }
    /**
     * Int under widthTwoTag, tested by isWidthSet; the key named scaleTag belongs to getRank and
     * isScaled instead.
     */
    public int getScale() {
        return getInt(widthTwoTag);
    }
    public Label3 getLabel() {
        return Label3.of(getString(urlTag));
    }
    public boolean isWeighted() {
        return hasTag(weightTag);
    }
    public boolean isLinked() {
        return hasTag(labelTag);
    }
    public byte[] getKeyBytes() {
        return getBytes(keyBytes);
    }
    public String getComment() {
        return getString(messageTag);
    }
    public int getDepth() {
        return getInt(depthTag);
    }
    public boolean isQueued() {
        return hasTag(pathTag);
    }
    /**
     * Reads regionTag with getCode rather than getInt and maps the code through Mode.of;
     * isRangeSet tests that key.
     */
    public Mode getMode() {
        return Mode.of(getCode(regionTag));
    }
    public boolean isGridded() {
        return hasTag(gridTag);
    }
    /**
     * Int array under widthTag, tested by isExtended; getWeights, getUnits, getYieldSizes and
     * getExtentSizes use the same getInts reader on their own keys.
     */
    public int[] getExtents() {
        return getInts(widthTag);
    }
    /**
     * Looks up a CharsetOption by the string under rangeTag; isRangeTagged tests that key.
     */
    public CharsetOption getPath() {
        return CharsetOption.forName(getString(rangeTag));
    }
    public boolean isAuthored() {
        return hasTag(authorTag);
    }
    public boolean isScaled() {
        return hasTag(scaleTag);
    }
    public boolean isGroupTagged() {
        return hasTag(groupTag);
    }
    public int getLength() {
        return getInt(lengthTag);
    }
    public Name getName() {
        return Name.of(getString(edgeTag));
    }
    public byte[] getBodyBytes() {
        return getBytes(blockTag);
    }
    /**
     * Tests exportFlag, the key whose bytes getExportBytes returns.
     */
    public boolean isUnit() {
        return hasTag(exportFlag);
    }
    public boolean isKinded() {
        return hasTag(kindTag);
    }
    /**
     * Raw code under kindTag from getCode, returned with no conversion; isKinded tests it.
     */
    public int getKind() {
        return getCode(kindTag);
    }
    public byte[] getValueBytes() {
        return getBytes(valueBytes);
    }
    public byte[] getExportBytes() {
        return getBytes(exportFlag);
    }
    /**
     * Int under pivotTag; isPriority, not isPivoted, tests this key.
     */
    public int getIndex() {
        return getInt(pivotTag);
    }
    /**
     * LanguageTag built from the string under bodyTag, which isPivoted tests.
     */
    public LanguageTag getTitle() {
        return LanguageTag.of(getString(bodyTag));
    }
    public boolean isPivoted() {
        return hasTag(bodyTag);
    }
    public boolean isYielding() {
        return hasTag(orderTag);
    }
    /**
     * Rational array from getBounds on originTag, tested by isOwned.
     */
    public Rational[] getBlocks() {
        return getBounds(originTag);
    }
    public int getYieldCount() {
        return getInt(yieldTag);
    }
    public String getOwnerName() {
        return getString(ownerTag);
    }
    public boolean isPriority() {
        return hasTag(pivotTag);
    }
    public int getAlpha() {
        return getInt(alphaTag);
    }
    public String getNodeName() {
        return getString(nodeTag);
    }
    public boolean isHosted() {
        return hasTag(hostTag);
    }
    public boolean isIndexed() {
        return hasTag(jumpTag);
    }
    public byte[] getNameBytes() {
        return getBytes(nameBytes);
    }
    public boolean isFileBacked() {
        return hasTag(fileTag);
    }
    public int[] getWeights() {
        return getInts(tokenTag);
    }
    public boolean isAlpha() {
        return hasTag(alphaTag);
    }
    public boolean isDeep() {
        return hasTag(depthTag);
    }
    /**
     * Passes the shared static fieldTable to AttributeTable; class initialization has already
     * created it and every key before any constructor can run.
     */
    public RecordReader2() {
        super(fieldTable);
    }
    public boolean isFramed() {
        return hasTag(frameTag);
    }
    public int[] getUnits() {
        return getInts(unitTag);
    }
    public boolean isNamed() {
        return hasTag(nodeTag);
    }
    public boolean isBodied() {
        return hasTag(dataTag);
    }
    public Rational[] getZones() {
        return getBounds(zoneTag);
    }
    /**
     * NamedStyle resolved from the string under authorTag, tested by isAuthored; getOwnerName
     * instead returns ownerTag's string without conversion.
     */
    public NamedStyle getOwner() {
        return NamedStyle.fromName(getString(authorTag));
    }
    public byte[] getIndexBytes() {
        return getBytes(indexBytes);
    }
    public boolean isMessaged() {
        return hasTag(modeTag);
    }
    public boolean isQuotaSet() {
        return hasTag(quotaTag);
    }
    public boolean isXTagged() {
        return hasTag(xTag);
    }
    /**
     * Address built from labelTag's string; isLinked tests that key.
     */
    public Address getAddress() {
        return Address.of(getString(labelTag));
    }
    public boolean isExtended() {
        return hasTag(widthTag);
    }
    public boolean isNodeNamed() {
        return hasTag(nameBytes);
    }
    public int getRank() {
        return getInt(scaleTag);
    }
    public boolean isGrouped() {
        return hasTag(ownerTag);
    }
    public ProviderInfoEntry getProviderInfo() {
        return ProviderInfoEntry.of(getString(versionTag));
    }
    public byte[] getFileBytes() {
        return getBytes(fileTag);
    }
    public boolean isMarked() {
        return hasTag(messageTag);
    }
    public boolean isVersioned() {
        return hasTag(versionTag);
    }
    public boolean isSeeded() {
        return hasTag(sizeTagTwo);
    }
    public boolean isKeyed() {
        return hasTag(keyBytes);
    }
    public boolean isIndexBound() {
        return hasTag(indexBytes);
    }
    public boolean isWidthSet() {
        return hasTag(widthTwoTag);
    }
    /**
     * Author value built from idTag's string, tested by isIdSet.
     */
    public Author getCursor() {
        return Author.of(getString(idTag));
    }
    public boolean isIdSet() {
        return hasTag(idTag);
    }
    public int[] getYieldSizes() {
        return getInts(yTag);
    }
    public boolean isItemFlagged() {
        return hasTag(itemTag);
    }
    public boolean isHeightSet() {
        return hasTag(heightTag);
    }
    public boolean isQueueSet() {
        return hasTag(queueTag);
    }
    public boolean isExtentSet() {
        return hasTag(extentTag);
    }
    public boolean isUnitSet() {
        return hasTag(unitTag);
    }
    public int getQueueSize() {
        return getInt(queueTag);
    }
    public boolean isJobSet() {
        return hasTag(jobTag);
    }
    public boolean isTitled() {
        return hasTag(titleTag);
    }
    public boolean isRangeSet() {
        return hasTag(regionTag);
    }
    public boolean isEdgeTagged() {
        return hasTag(edgeTag);
    }
    public Rational getGroup() {
        return getBound(groupTag);
    }
    public boolean isCommented() {
        return hasTag(commentTag);
    }
    public Email getEmail() {
        return Email.of(getString(viewTag));
    }
    /**
     * Tests valueBytes, the key getValueBytes reads, not exportFlag.
     */
    public boolean isExportSet() {
        return hasTag(valueBytes);
    }
    public int getQuota() {
        return getInt(quotaTag);
    }
    public Source3 getSource() {
        return Source3.of(getString(jumpTag));
    }
    public boolean isWeightSet() {
        return hasTag(tokenTag);
    }
    public boolean isVersionText() {
        return hasTag(versionTextTag);
    }
    public boolean isViewed() {
        return hasTag(viewTag);
    }
    public boolean isSizeSet() {
        return hasTag(sizeTag);
    }
    /**
     * Comment value built from versionTextTag, tested by isVersionText; getComment reads
     * messageTag instead.
     */
    public Comment getComments() {
        return Comment.of(getString(versionTextTag));
    }
    public Summary getSummary() {
        return Summary.of(getString(titleTag));
    }
    public int[] getExtentSizes() {
        return getInts(extentTag);
    }
    public byte[] getGridBytes() {
        return getBytes(gridTag);
    }
    /**
     * ImageKind resolved by name from commentTag's string, tested by isCommented.
     */
    public ImageKind getDescription() {
        return ImageKind.fromName(getString(commentTag));
    }
    public byte[] getMessageBytes() {
        return getBytes(modeTag);
    }
    public boolean isRangeTagged() {
        return hasTag(rangeTag);
    }
    public boolean isYieldTagged() {
        return hasTag(yieldTag);
    }
    /**
     * NamedValue built from dataTag's string, tested by isBodied.
     */
    public NamedValue getCategory() {
        return NamedValue.of(getString(dataTag));
    }
    public Language getLanguage() {
        return Language.of(getString(hostTag));
    }
    /**
     * Rational array from getBounds on pathTag, tested by isQueued.
     */
    public Rational[] getLinks() {
        return getBounds(pathTag);
    }
    /**
     * Plain string under xTag with no conversion; isXTagged tests it.
     */
    public String getXText() {
        return getString(xTag);
    }
    /**
     * Bytes under weightTag, tested by isWeighted; the int array from getWeights comes from
     * tokenTag instead.
     */
    public byte[] getWeightBytes() {
        return getBytes(weightTag);
    }
    static {
        // Registers the remaining keys with codes from 3 upward. The codes are distinct from each
        // other and from 1 and 2, and they skip values such as 10, 20 and 138. Each name argument
        // comes from StringCipherA.decipher or ImageUtils.unscramble, alternating from one line to
        // the next.
        versionTag = fieldTable.of(3, StringCipherA.decipher(""));
        jobTag = fieldTable.of(4, ImageUtils.unscramble(""));
        heightTag = fieldTable.of(5, StringCipherA.decipher(""));
        commentTag = fieldTable.of(6, ImageUtils.unscramble(""));
        edgeTag = fieldTable.of(7, StringCipherA.decipher(""));
        idTag = fieldTable.of(8, ImageUtils.unscramble(""));
        hostTag = fieldTable.of(9, StringCipherA.decipher(""));
        orderTag = fieldTable.of(11, ImageUtils.unscramble(""));
        originTag = fieldTable.of(12, StringCipherA.decipher(""));
        frameTag = fieldTable.of(13, ImageUtils.unscramble(""));
        weightTag = fieldTable.of(14, StringCipherA.decipher(""));
        urlTag = fieldTable.of(15, ImageUtils.unscramble(""));
        modeTag = fieldTable.of(16, StringCipherA.decipher(""));
        lengthTag = fieldTable.of(17, ImageUtils.unscramble(""));
        nameBytes = fieldTable.of(18, StringCipherA.decipher(""));
        yTag = fieldTable.of(19, ImageUtils.unscramble(""));
        extentTag = fieldTable.of(22, StringCipherA.decipher(""));
        scaleTag = fieldTable.of(24, ImageUtils.unscramble(""));
        widthTwoTag = fieldTable.of(25, StringCipherA.decipher(""));
        widthTag = fieldTable.of(27, ImageUtils.unscramble(""));
        ownerTag = fieldTable.of(29, StringCipherA.decipher(""));
        bodyTag = fieldTable.of(128, ImageUtils.unscramble(""));
        authorTag = fieldTable.of(129, StringCipherA.decipher(""));
        dataTag = fieldTable.of(130, ImageUtils.unscramble(""));
        kindTag = fieldTable.of(131, StringCipherA.decipher(""));
        pathTag = fieldTable.of(132, ImageUtils.unscramble(""));
        groupTag = fieldTable.of(133, StringCipherA.decipher(""));
        hashTag = fieldTable.of(134, ImageUtils.unscramble(""));
        regionTag = fieldTable.of(135, StringCipherA.decipher(""));
        gridTag = fieldTable.of(136, ImageUtils.unscramble(""));
        quotaTag = fieldTable.of(137, StringCipherA.decipher(""));
        cursorTag = fieldTable.of(139, ImageUtils.unscramble(""));
        blockTag = fieldTable.of(140, StringCipherA.decipher(""));
        labelTag = fieldTable.of(141, ImageUtils.unscramble(""));
        messageTag = fieldTable.of(142, StringCipherA.decipher(""));
        xTag = fieldTable.of(143, ImageUtils.unscramble(""));
        viewTag = fieldTable.of(144, StringCipherA.decipher(""));
        sizeTag = fieldTable.of(146, ImageUtils.unscramble(""));
        pivotTag = fieldTable.of(147, StringCipherA.decipher(""));
        depthTag = fieldTable.of(148, ImageUtils.unscramble(""));
        rangeTag = fieldTable.of(149, StringCipherA.decipher(""));
        itemTag = fieldTable.of(150, ImageUtils.unscramble(""));
        exportFlag = fieldTable.of(151, StringCipherA.decipher(""));
        valueBytes = fieldTable.of(152, ImageUtils.unscramble(""));
        tokenTag = fieldTable.of(153, StringCipherA.decipher(""));
        zoneTag = fieldTable.of(154, ImageUtils.unscramble(""));
        nodeTag = fieldTable.of(160, StringCipherA.decipher(""));
        sizeTagTwo = fieldTable.of(162, ImageUtils.unscramble(""));
        alphaTag = fieldTable.of(167, StringCipherA.decipher(""));
        titleTag = fieldTable.of(169, ImageUtils.unscramble(""));
        versionTextTag = fieldTable.of(170, StringCipherA.decipher(""));
        jumpTag = fieldTable.of(171, ImageUtils.unscramble(""));
        // The last four keys use codes from 3584 to 3600, well above the rest.
        keyBytes = fieldTable.of(3584, StringCipherA.decipher(""));
        fileTag = fieldTable.of(3585, ImageUtils.unscramble(""));
        queueTag = fieldTable.of(3598, StringCipherA.decipher(""));
        yieldTag = fieldTable.of(3600, ImageUtils.unscramble(""));
    }
}
