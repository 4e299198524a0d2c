/*
 * Dequantizes JPEG 2000 code-block samples for one tile component. It pulls blocks from the
 * upstream source and returns them in the caller's DataBlk. Stored values are sign-magnitude, with
 * bit 31 as the sign and the top magnitudeBits bits as the magnitude. Reversible components are
 * only converted and shifted down to integers. Other components are multiplied by a float step
 * built from the step-size spec, the component's output sample count and the block's exponent
 * offset. The inherited tileIndex selects which spec values apply.
 */
package unnamed;

import com.twelvemonkeys.util.CollectionUtil;

import jj2000.j2k.image.DataBlk;
import jj2000.j2k.quantization.GuardBitsSpec;
import jj2000.j2k.quantization.QuantStepSizeSpec;
import jj2000.j2k.quantization.QuantTypeSpec;

public class SampleDecoder extends ModeSelectingBuffer {

    private QuantStepSizeSpec quantTable;

    private QuantTypeSpec channelMap;

    private GuardBitsSpec coefficients;

    private MatrixData scaleTable;

    /**
     * Reused across calls: it is passed back to getInternalBlock so the source can refill it.
     */
    private CachedBlock cachedBlock;

    /**
     * Data type of the most recent output block, overwritten on every decodeBlock call.
     */
    private int sampleType;

    public final DataBlk decode(int component, int blockRow, int blockCol, BlockPosition position, DataBlk output) {
        return decodeBlock(component, blockRow, blockCol, position, output);
    }

    public final DataBlk decodeBlock(int component, int blockRow, int blockCol, BlockPosition position, DataBlk coreOutput) {
        boolean isSigned = channelMap.isReversible(tileIndex, component);
        boolean derived = channelMap.isDerived(tileIndex, component);
        MatrixData factors = (MatrixData) quantTable.getTileCompVal(tileIndex, component);
        ((Integer) coefficients.getTileCompVal(tileIndex, component)).intValue();
        sampleType = coreOutput.getDataType();
        // Reversible data has only an integer path, so an output of any type other than 3, the int
        // case below, is rejected.
        if (isSigned && sampleType != 3) {
            throw new IllegalArgumentException(CollectionUtil.H(""));
        }
        float scale = -1.0F;
        int[] initialData = null;
        float[] floatData = null;
        int[] cachedData = null;
        switch (sampleType) {
            case 3:
                coreOutput = this.source.getBlock(component, blockRow, blockCol, position, coreOutput);
                initialData = (int[]) (int[]) coreOutput.getData();
                break;
            case 4:
                // For type 4 the integer samples stay in cachedBlock and are later written as
                // floats into coreOutput, which takes over the block's position and size. Offset 0
                // and scanw equal to w make the output rows packed.
                this.cachedBlock = (CachedBlock) this.source.getInternalBlock(component, blockRow, blockCol, position, this.cachedBlock);
                cachedData = this.cachedBlock.getPixels();
                if (coreOutput == null)
                    coreOutput = new MutableBuffer();
                coreOutput.ulx = this.cachedBlock.ulx;
                coreOutput.uly = this.cachedBlock.uly;
                coreOutput.w = this.cachedBlock.w;
                coreOutput.h = this.cachedBlock.h;
                coreOutput.offset = 0;
                coreOutput.scanw = coreOutput.w;
                coreOutput.progressive = this.cachedBlock.progressive;
                floatData = (float[]) (float[]) coreOutput.getData();
                // Allocate a new buffer only when the current one is missing or too small
                if (floatData == null || floatData.length < coreOutput.w * coreOutput.h) {
                    floatData = new float[coreOutput.w * coreOutput.h];
                    coreOutput.setData(floatData);
                }
        }
        int magnitudeBits = position.magnitudeBits;
        int shift;
        int i;
        if (isSigned) {
            // With magnitudeBits 10 the shift is 21, so a positive 5 << 21 becomes 5, and the same
            // magnitude with bit 31 set becomes -5.
            shift = 31 - magnitudeBits;
            for (i = initialData.length - 1; i >= 0; --i)
                initialData[i] = initialData[i] >= 0 ? initialData[i] >> shift : -((initialData[i] & 2147483647) >> shift);
        } else {
            if (derived) {
                shift = this.source.getComponentInfo(getTileIndex(), component).row;
                // Java's + binds tighter than <<, so the exponent is the whole sum. A derived
                // component uses the single base step at factors[0][0], adjusted by the
                // component's row value minus levelShift, instead of a per-position entry.
                scale = factors.floatData[0][0] * (float) (1L << this.outputSamples[component] + position.exponentOffset + shift - position.levelShift);
            } else
                scale = factors.floatData[position.row][position.col] * (float) (1L << this.outputSamples[component] + position.exponentOffset);
            // Dividing by 2^(31 - magnitudeBits) undoes the left alignment of the magnitude, so
            // the scale applies to the plain integer value.
            scale /= (float) (1 << 31 - magnitudeBits);
            int dst;
            int src;
            int height;
            switch (sampleType) {
                case 3:
                    for (dst = initialData.length - 1; dst >= 0; --dst)
                        initialData[dst] = (int) ((float) (initialData[dst] >= 0 ? initialData[dst] : -(initialData[dst] & 2147483647)) * scale);

                    break;
                case 4:
                    int width = coreOutput.w;
                    height = coreOutput.h;
                    dst = width * height - 1;
                    // Copies backward from the last sample. For width 4, height 2, scanw 6 and
                    // offset 0, dst starts at 7 and src at 9, so dst 7..4 take src 9..6. src then
                    // skips back 2 to 3, and the first row copies 3..0, dropping the stride
                    // padding.
                    src = this.cachedBlock.offset + (height - 1) * this.cachedBlock.scanw + width - 1;
                    int rowStart = width * (height - 1);
                    while (dst >= 0) {
                        while (dst >= rowStart) {
                            floatData[dst] = (float) (cachedData[src] >= 0 ? cachedData[src] : -(cachedData[src] & 2147483647)) * scale;
                            --dst;
                            --src;
                        }

                        src -= this.cachedBlock.scanw - width;
                        rowStart -= width;
                    }
            }
        }

        return coreOutput;
    }

    public SampleDecoder(ColorSpaceInfo info, int[] values, CodingParams params) {
        super(info, values, params);
        // One value is required per component of the colour space.
        if (values.length != info.getComponentCount()) {
            throw new IllegalArgumentException(ChannelSpec.decodeString(""));
        }
        quantTable = params.stepSpec;
        channelMap = params.modeSpec;
        coefficients = params.guardSpec;
    }

    public int zeroOffset(int component) {
        return 0;
    }
}
