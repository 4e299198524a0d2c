/*
 * Parses a raster header from a stream. After the signature check it reads, in this order, colour
 * type, compression, flags, two resolution words, width and height into final fields, then skips
 * width * height data bytes. The byte-array constructor wraps the array in a stream and passes its
 * length on. describe puts the label between two fixed strings.
 */
package unnamed;

import com.twelvemonkeys.image.PixelizeOp;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class RasterHeaderReader extends RasterBase implements Describable {

    public final int colorType;
    public final int compression;
    public final int flags;
    public final int xResolution;
    public final int yResolution;
    public final int width;
    public final int height;
    /**
     * Holds the computed pixel area; the constructor's dataSize argument only goes to the base
     * constructor.
     */
    public final int dataSize;

    public RasterHeaderReader(int scale, int dataSize, InputStream in) throws DataException, IOException {
        super(scale, dataSize);
        byte[] lBytes = readBytes(in, signature.length);
        // Either of two signatures is accepted; anything else skips all reads and throws
        // DataException below.
        if (matches(lBytes, signature) || matches(lBytes, altSignature)) {
            this.colorType = readByte(PixelizeOp.H(""), in, StopWatch.decode(""));
            this.compression = readByte(PixelizeOp.H(""), in, StopWatch.decode(""));
            this.flags = readByte(PixelizeOp.H(""), in, StopWatch.decode(""));
            this.xResolution = readWord(PixelizeOp.H(""), in, StopWatch.decode(""));
            this.yResolution = readWord(PixelizeOp.H(""), in, StopWatch.decode(""));
            this.width = readByte(PixelizeOp.H(""), in, StopWatch.decode(""));
            this.height = readByte(PixelizeOp.H(""), in, StopWatch.decode(""));
            // For width 4 and height 3 this is 12, and 12 bytes are skipped; a product of 0 skips
            // nothing.
            this.dataSize = this.width * this.height;
            if (this.dataSize > 0) {
                skipBytes(in, this.dataSize, PixelizeOp.H(""));
            }
            if (isVerbose()) {
                System.out.println("");
            }
            return;
        }
        throw new DataException(StopWatch.decode(""));
    }

    public RasterHeaderReader(int scale, byte[] file) throws DataException, IOException {
        this(scale, file.length, new ByteArrayInputStream(file));
    }

    public String describe() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(StopWatch.decode(""));
        stringBuffer.append(getLabel());
        stringBuffer.append(PixelizeOp.H(""));
        return stringBuffer.toString();
    }
}
