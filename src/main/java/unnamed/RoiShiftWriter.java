/*
 * Sits between a code-block source and the next coding stage and, when ROI shifting is enabled,
 * rescales each block by a mask. At construction it walks every tile once to record the maximum
 * shift per tile and component, storing each shift in the write parameters too. Tile moves go to
 * the parent and clear the mask marks. applyShift pulls the next block from the source and has the
 * mask source fill a reusable mask buffer. It then counts the whole block, counts it only if any
 * mask entry is set, or shifts the background samples down.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import jj2000.j2k.roi.MaxShiftSpec;

/**
 * A data converter for ROI writers.
 *
 * @see unnamed.AbstractTileLayout
 */
public class RoiShiftWriter extends AbstractTileLayout implements CodeBlockSource {

    private ImageArea source;
    private boolean alignRoi;
    private BlockSet roiSpec;
    /**
     * Blocks whose node level is at most this value are counted as a whole, whatever the mask
     * holds.
     */
    private int startLevel;
    private boolean roiEnabled;
    /**
     * Maximum shift per [tile][component], filled once by buildShiftTable and read by applyShift
     * for the current tile.
     */
    private int tileShifts[][];
    private static final String[][] shiftTable = new String[][]{{MessageText2.decodeText((Object) ""), WrappingIterator.decodeString(""), MessageText2.decodeText((Object) ""), null}, {WrappingIterator.decodeString(""), MessageText2.decodeText((Object) ""), WrappingIterator.decodeString(""), MessageText2.decodeText((Object) "")}, {WrappingIterator.decodeString(""), MessageText2.decodeText((Object) ""), WrappingIterator.decodeString(""), MessageText2.decodeText((Object) "")}, {WrappingIterator.decodeString(""), MessageText2.decodeText((Object) ""), WrappingIterator.decodeString(""), MessageText2.decodeText((Object) "")}};
    public static final char roiMarker = 'R';
    /**
     * Scratch mask buffer reused across blocks. Its int array only grows, and applyShift clears
     * the part it uses.
     */
    private CachedBlock workBuffer;

    @Override
    public int getOriginX() {
        return source.getOriginX();
    }

    public static String[][] getShiftTable() {
        return shiftTable;
    }

    @Override
    public void setTile(int col, int row) {
        // The ROI marks are cleared on every tile move, here and in nextTile. A disabled writer
        // has a null roiSpec, so the check skips it.
        super.setTile(col, row);
        if (roiEnabled) {
            roiSpec.clearMarks();
        }
    }

    public boolean isRoiEnabled() {
        return roiEnabled;
    }

    /**
     * Returns the next code block of a component with the ROI shift applied.
     */
    public CodingParameter getShiftedBlock(int i, CodingParameter codingParameter1) {
        return applyShift(i, codingParameter1);
    }

    @Override
    public int getOriginY() {
        return source.getOriginY();
    }

    public boolean isAlignRoi() {
        return alignRoi;
    }

    /**
     * Creates a new ROI data converter on top of an image source.
     *
     * @param source the source of the code blocks
     * @param blockSet the ROI mask source, used only when enabled
     * @param enabled whether ROI shifting is applied
     * @param startLevel resolution levels up to this one are taken whole
     * @param alignRoi Align ROI subband coefficient boundaries
     * @param param the write parameters holding the ROI settings
     */
    public RoiShiftWriter(ImageArea source, BlockSet blockSet, boolean enabled, int startLevel, boolean alignRoi, J2KImageWriteParamJava param) {
        super(source);
        this.source = source;
        this.roiEnabled = enabled;
        this.startLevel = startLevel;
        // A disabled writer keeps roiSpec, workBuffer and tileShifts null and alignRoi false.
        // Every use of them sits behind a roiEnabled check.
        if (enabled) {
            this.roiSpec = blockSet;
            this.workBuffer = new CachedBlock();
            buildShiftTable(param);
            this.alignRoi = alignRoi;
        }
    }

    @Override
    public WaveletNode getTileComponent(int i, int i1) {
            return source.getTileComponent(i, i1);
    }

    /**
     * Visits tiles in order and calls nextTile only between tiles, so it never steps past the last
     * one. It then rewinds to tile 0,0, leaving the source on the first tile after construction.
     * Example: 2 tiles and 3 components give a 2 by 3 table, filled for components 2, 1, 0 in each
     * tile.
     */
    private void buildShiftTable(J2KImageWriteParamJava imageWriteParam) {
        int tile;
        MaxShiftSpec roIs = imageWriteParam.getROIs();
        int numTiles = source.getNumTiles();
        int numComps = source.getNumComps();
        tileShifts = new int[numTiles][numComps];
        source.setTile(0, 0);
        for (tile = 0; tile < numTiles; tile++) {
            for (int comp = numComps - 1; comp >= 0; comp--) {
                int shift = source.getMaxShift(comp);
                tileShifts[tile][comp] = shift;
                // The same shift goes into the parameters' MaxShiftSpec, so the write parameters
                // carry the values held in tileShifts.
                roIs.setTileCompVal(tile, comp, new Integer(shift));
            }
            if (tile < numTiles - 1) {
                source.nextTile();
            }
        }
        source.setTile(0, 0);
    }

    /**
     * Builds a new RoiShiftWriter from the ROI settings of the write parameters.
     * Without an ROI specification the returned writer is disabled.
     */
    public static RoiShiftWriter create(ImageArea imageArea, J2KImageWriteParamJava imageWriteParamJava) {
        Vector vector
                = new Vector();
        boolean kernel = false;
        String fixed = imageWriteParamJava.getROIs().getSpecified();
        // With no ROI string in the parameters the writer is disabled with startLevel -1.
        // applyShift then returns each source block exactly as the source gave it.
        if (fixed == null) {
            RoiShiftWriter roiShiftWriter = new RoiShiftWriter(imageArea, null, false, -1, false, imageWriteParamJava);
            return roiShiftWriter;
        }
        int assertTrueLongOptionNoExcLess = imageWriteParamJava.getStartLevelROI();
        boolean assertTrueLongOptionNoNew = imageWriteParamJava.getAlignROI();
        parseRoiSpec(fixed, imageArea.getNumComps(), vector);
        ChannelSpec[] channelSpecArray = new ChannelSpec[vector.size()];
        vector.copyInto(channelSpecArray);
        if (kernel) {
            for (int i = channelSpecArray.length - 1; i >= 0; i--) {
                if (channelSpecArray[i].hasRange) {
                    continue;
                }
                kernel = false;
                break;
            }
        }
        BlockSet roiSpec2;
        if (kernel) {
            MaskRasterizer maskRasterizer = new MaskRasterizer(channelSpecArray,imageArea.getNumComps());
            roiSpec2 = maskRasterizer;
        } else {
            roiSpec2 = new MaskedImageFilter(channelSpecArray, imageArea.getNumComps(), imageArea);
        }
        RoiShiftWriter roiShiftWriter = new RoiShiftWriter(imageArea, roiSpec2, true, assertTrueLongOptionNoExcLess, assertTrueLongOptionNoNew, imageWriteParamJava);
        return roiShiftWriter;
    }

    public void nextTile() {
        super.nextTile();
        if (roiEnabled) {
            roiSpec.clearMarks();
        }
    }

    /**
     * Applies the ROI shift to the next code block of the given component.
     */
    public CodingParameter applyShift(int c, CodingParameter codingParameter1) {
        CachedBlock cache = workBuffer;

        int blockMaxShift = Integer.MAX_VALUE;
        int blockMaxDelta = 0;
        int regionSize = 0;
        // The block is always fetched from the source first; a null block or a disabled writer
        // returns it untouched.
        codingParameter1 = source.getShiftedBlock(c, codingParameter1);
        if (roiEnabled && codingParameter1 != null) {
            int[] flags = (int[]) (int[]) codingParameter1.getValue();
            WaveletNode node = codingParameter1.coder;
            int blockHeight = codingParameter1.tileHeight;
            int blockWidth = codingParameter1.tileWidth;
            int blockStart = codingParameter1.startX;
            int blockEnd = codingParameter1.mode;
            boolean compLessCode = true;
            if ((int) node.level > (int) startLevel) {
                compLessCode = false;
            }
            int[] flags2 = cache.getDataInt();
            // The mask needs startX * mode entries. An old array at least that long is reused with
            // only that prefix zeroed; otherwise a new zero-filled array replaces it. Example:
            // startX 32 and mode 16 need 512 entries.
            if (flags2 != null && (int) (blockStart * blockEnd) <= (int) flags2.length) {
                for (int iz = (int) (blockStart * blockEnd) - 1; iz >= 0; iz--) {
                    flags2[iz] = 0;
                }
            } else {
                flags2 = new int[blockStart * blockEnd];
                cache.setData(flags2);
            }
            cache.ulx = blockHeight;
            cache.uly = blockWidth;
            cache.w = blockStart;
            cache.h = blockEnd;
            WaveletNode node2 = source.getTileComponent(currentTile, c);
            int shiftAmount = tileShifts[currentTile][c];
            // accept is evaluated first, so the mask source is consulted for every block, even at
            // low levels. A block it rejects above startLevel gets index 0 and is returned with
            // its samples untouched.
            if (!roiSpec.accept(cache, node2, shiftAmount, c) && !compLessCode) {
                codingParameter1.index = (int) (short) 0;
                return codingParameter1;
            }
            codingParameter1.index = codingParameter1.component;
            if (compLessCode) {
                // Whole-block case: ratio is multiplied by 2 to the power 2 * shift, so shift 3
                // gives 1 << 6 = 64. Every entry of the block counts toward quantType.
                codingParameter1.ratio *= (float) (1 << (shiftAmount << 1));
                codingParameter1.quantType = blockStart * blockEnd;
                return codingParameter1;
            }
            // Aligned mode never changes samples. If at least one mask entry is set it scales
            // ratio and counts the whole block as above; otherwise ratio and quantType stay as
            // they were.
            if (alignRoi) {
                int flagCount = codingParameter1.depth - blockStart;
                int maxIndex = (blockStart * blockEnd) - 1;
                int offset = codingParameter1.levelCount + codingParameter1.depth * (blockEnd - 1) + blockStart - 1;
                int depth = 0;
                for (int ji = blockEnd; ji > 0; ji--) {
                    for (int ki = blockStart - 1; ki >= 0; ki--) {
                        if (flags2[maxIndex] != 0) {
                            depth++;
                        }
                        offset--;
                        maxIndex--;
                    }
                    offset -= flagCount;
                }
                if (depth != 0) {
                    codingParameter1.ratio *= (float) (1 << (shiftAmount << 1));
                    codingParameter1.quantType = blockStart * blockEnd;
                }
                return codingParameter1;
            }
            // keepMask holds component bits just below the sign bit: component 5 gives 0x1F << 26,
            // which is bits 26 to 30. Region samples keep only those bits and the sign; with
            // component 0 the mask is 0 and only the sign remains.
            int keepMask1 = (1 << codingParameter1.component) - 1;
            int keepMask = keepMask1 << (31 - codingParameter1.component);
            int flagCount = codingParameter1.depth - blockStart;
            int maxIndex = (blockStart * blockEnd) - 1;
            // The walk runs backwards from the block's last sample in a row-scanned array of scan
            // width depth, and flagCount skips the gap between rows. Example: levelCount 10, depth
            // 8, startX 4 and mode 2 give offset 21. The walk covers 21 to 18, then 13 to 10,
            // while maxIndex goes from 7 to 0.
            int offset = codingParameter1.levelCount + codingParameter1.depth * (blockEnd - 1) + blockStart - 1;
            for (int ji = blockEnd; ji > 0; ji--) {
                for (int ki = blockStart; ki > 0; ki--) {
                    int flag = flags[offset];
                    if (flags2[maxIndex] != 0) {
                        flags[offset] = (int) ((int) ((int) (flag & keepMask) | (int) (flag & Integer.MIN_VALUE)));
                        regionSize++;
                    } else {
                        // Bit 31 is treated as the sign and the rest as a magnitude. The magnitude
                        // is shifted right by the tile's shift and the sign is put back, so
                        // magnitude 88 with shift 3 becomes 11.
                        flags[offset] = (int) ((int) ((int) (flag & Integer.MAX_VALUE) >> shiftAmount | (int) (flag & Integer.MIN_VALUE)));
                    }
                    offset--;
                    maxIndex--;
                }
                offset -= flagCount;
            }
            // quantType here is the number of region samples, not the block size used by the
            // whole-block branches.
            codingParameter1.component += shiftAmount;
            codingParameter1.quantType = regionSize;
            return codingParameter1;
        }
        return codingParameter1;
    }

    public boolean hasTileComponent(int tile, int component) {
        return source.hasTileComponent(tile, component);
    }

    public BlockSet getRoiSpec() {
        return roiSpec;
    }

    /**
     * Parses an ROI specification string. Tokens starting with 'c' select the
     * components for the following entries; 'A', 'C' and 'R' entries add one
     * channel specification per selected component.
     *
     * @param str String specification
     * @param componentCnt number of components
     * @param vector receives the channel specifications
     * @return the given vector
     */
    public static Vector parseRoiSpec(String str, int componentCnt, Vector vector) {
        int index = 0;
        boolean zArr[] = null;
        // Tokens are split on whitespace and dispatched on their first character: 'A', 'C', 'R' or
        // 'c' (codes 65, 67, 82, 99). Any other first character throws an Error carrying the
        // number of specifications built so far.
        StringTokenizer stk = new StringTokenizer(str);
        while (stk.hasMoreTokens()) {
            String tok = stk.nextToken();
            switch (tok.charAt(0)) {
                case 65:
                    ChannelSource imageSource;
                    index++;
                    tok = null;
                    try {
                        // 'A' passes its next token to ChannelSource. A missing token raises
                        // IllegalArgumentException, and an IOException from ChannelSource becomes
                        // an Error.
                        tok = stk.nextToken();
                    } catch (NoSuchElementException e) {
                        throw new IllegalArgumentException(WrappingIterator.decodeString(""));
                    }
                    try {
                        imageSource = new ChannelSource(tok);
                    } catch (IOException e2) {
                        throw new Error(MessageText2.decodeText((Object) ""));
                    }
                    // Before any 'c' token, zArr is null and the entry applies to every component;
                    // after one, only components marked true get it. Example: 'R 1 2 3 4' with 3
                    // components adds three specifications, for components 0, 1 and 2.
                    if (zArr != null) {
                        for (int i = 0; i < componentCnt; i++) {
                            if (zArr[i]) {
                                vector.addElement(new ChannelSpec(i, imageSource));
                            }
                        }
                        break;
                    } else {
                        for (int i = 0; i < componentCnt; i++) {
                            vector.addElement(new ChannelSpec(i, imageSource));
                        }
                        break;
                    }
                case 67:
                    int a3;
                    int a;
                    int b;
                    index++;
                    // 'C' needs three integers and 'R' needs four. A non-numeric token is reported
                    // together with that token, and a missing one with a fixed message.
                    try {
                        tok = stk.nextToken();
                        a = new Integer(tok).intValue();
                        tok = stk.nextToken();
                        b = new Integer(tok).intValue();
                        tok = stk.nextToken();
                        a3 = new Integer(tok).intValue();
                    } catch (NumberFormatException e3) {
                        throw new IllegalArgumentException(new StringBuffer().append(WrappingIterator.decodeString("")).append(tok).toString());
                    } catch (NoSuchElementException e4) {
                        throw new IllegalArgumentException(MessageText2.decodeText((Object) ""));
                    }
                    if (zArr != null) {
                        for (int i4 = 0; i4 < componentCnt; i4++) {
                            if (zArr[i4]) {
                                vector.addElement(new ChannelSpec(i4, a, b, a3));
                            }
                        }
                        break;
                    } else {
                        for (int i5 = 0; i5 < componentCnt; i5++) {
                            vector.addElement(new ChannelSpec(i5, a, b, a3));
                        }
                        break;
                    }
                case 82:
                    int i6;
                    int i7;
                    int width;
                    int ShiftAmt;
                    index++;
                    try {
                        tok = stk.nextToken();
                        i6 = new Integer(tok).intValue();
                        tok = stk.nextToken();
                        i7 = new Integer(tok).intValue();
                        tok = stk.nextToken();
                        width = new Integer(tok).intValue();
                        tok = stk.nextToken();
                        ShiftAmt = new Integer(tok).intValue();
                    } catch (NumberFormatException e5) {
                        throw new IllegalArgumentException(new StringBuffer().append(WrappingIterator.decodeString("")).append(tok).toString());
                    } catch (NoSuchElementException e6) {
                        throw new IllegalArgumentException(MessageText2.decodeText((Object) ""));
                    }
                    if (zArr != null) {
                        for (int i4 = 0; i4 < componentCnt; i4++) {
                            if (zArr[i4]) {
                                vector.addElement(new ChannelSpec(i4, i6, i7, width, ShiftAmt));
                            }
                        }
                        break;
                    } else {
                        for (int i5 = 0; i5 < componentCnt; i5++) {
                            vector.addElement(new ChannelSpec(i5, i6, i7, width, ShiftAmt));
                        }
                        break;
                    }
                case 99:
                    // A 'c' selection stays in force for all later entries until the next 'c'
                    // token replaces it.
                    zArr = jj2000.j2k.ModuleSpec.parseIdx(tok, componentCnt);
                    break;
                default:
                    throw new Error(new StringBuffer().append(WrappingIterator.decodeString("")).append(vector.size()).toString());
            }
        }
        return vector;
    }

}
