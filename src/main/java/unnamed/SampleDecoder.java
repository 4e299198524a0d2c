package unnamed;

import com.twelvemonkeys.util.CollectionUtil;

public class SampleDecoder extends ModeSelectingBuffer {

    private J2kQuantizationParser quantTable;

    private ChannelMap channelMap;

    private J2kOptionParser coefficients;

    private MatrixData scaleTable;

    private CachedBlock cachedBlock;

    private int sampleType;

    public final DataBlock decode(int component, int blockRow, int blockCol, BlockPosition position, DataBlock output) {
        return decodeBlock(component, blockRow, blockCol, position, output);
    }

    public final DataBlock decodeBlock(int component, int blockRow, int blockCol, BlockPosition position, DataBlock coreOutput) {
        boolean isSigned = channelMap.isSigned(tileIndex, component);
        boolean derived = channelMap.isDerived(tileIndex, component);
        MatrixData factors = (MatrixData) quantTable.getValue(tileIndex, component);
        ((Integer) coefficients.getValue(tileIndex, component)).intValue();
        sampleType = coreOutput.getDataType();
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
                this.cachedBlock = (CachedBlock) this.source.getInternalBlock(component, blockRow, blockCol, position, this.cachedBlock);
                cachedData = this.cachedBlock.getData();
                if (coreOutput == null)
                    coreOutput = new MutableBuffer();
                coreOutput.x = this.cachedBlock.x;
                coreOutput.y = this.cachedBlock.y;
                coreOutput.width = this.cachedBlock.width;
                coreOutput.height = this.cachedBlock.height;
                coreOutput.offset = 0;
                coreOutput.scanWidth = coreOutput.width;
                coreOutput.state = this.cachedBlock.state;
                floatData = (float[]) (float[]) coreOutput.getData();
                // Allocate a new buffer only when the current one is missing or too small
                if (floatData == null || floatData.length < coreOutput.width * coreOutput.height) {
                    floatData = new float[coreOutput.width * coreOutput.height];
                    coreOutput.setData(floatData);
                }
        }
        int magnitudeBits = position.magnitudeBits;
        int shift;
        int i;
        if (isSigned) {
            shift = 31 - magnitudeBits;
            for (i = initialData.length - 1; i >= 0; --i)
                initialData[i] = initialData[i] >= 0 ? initialData[i] >> shift : -((initialData[i] & 2147483647) >> shift);
        } else {
            if (derived) {
                shift = this.source.getComponentInfo(getTileIndex(), component).shift;
                scale = factors.values[0][0] * (float) (1L << this.outputSamples[component] + position.exponentOffset + shift - position.levelShift);
            } else
                scale = factors.values[position.row][position.col] * (float) (1L << this.outputSamples[component] + position.exponentOffset);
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
                    int width = coreOutput.width;
                    height = coreOutput.height;
                    dst = width * height - 1;
                    src = this.cachedBlock.offset + (height - 1) * this.cachedBlock.scanWidth + width - 1;
                    int rowStart = width * (height - 1);
                    while (dst >= 0) {
                        while (dst >= rowStart) {
                            floatData[dst] = (float) (cachedData[src] >= 0 ? cachedData[src] : -(cachedData[src] & 2147483647)) * scale;
                            --dst;
                            --src;
                        }

                        src -= this.cachedBlock.scanWidth - width;
                        rowStart -= width;
                    }
            }
        }

        return coreOutput;
    }

    public SampleDecoder(ColorSpaceInfo info, int[] values, CodingParams params) {
        super(info, values, params);
        if (values.length != info.getComponentCount()) {
            throw new IllegalArgumentException(ChannelSpec.decodeString(""));
        }
        quantTable = params.quantTable;
        channelMap = params.channelMap;
        coefficients = params.coefficients;
    }

    public int zeroOffset(int component) {
        return 0;
    }
}
