/*
 * Parses a raster header segment from a stream. After the base class records type and size, it
 * reads a one-byte precision, two-byte height and width and a one-byte component count, in the
 * order the stream holds them. It then skips the rest of the segment.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DataChunk extends RasterBase {
    
	public final int precision;
	public final int height;
	public final int width;
	public final int componentCount;

    
    public String describe() {
        // Reports the marker relative to a fixed base value, followed by the segment length.
        return DebugText.decode("")+(marker-65472)+FormatMessages.decode("")+getLength()+DebugText.decode("");
    }

    
    public DataChunk(int type,byte[] data)
    throws DataException,IOException {
        // The whole array is the segment body, so its length is the size.
        this(type,data.length,new ByteArrayInputStream(data));
    }
    
    
    public DataChunk(int type,int size,InputStream in)
    throws DataException,IOException {
        super(type,size);
        if(isVerbose()) {
            System.out.println(DebugText.decode("")+size);
        }
        
        precision=readByte(FormatMessages.decode(""),in,DebugText.decode(""));
        height=readWord(FormatMessages.decode(""),in,DebugText.decode(""));
        width=readWord(FormatMessages.decode(""),in,DebugText.decode(""));
        componentCount=readByte(FormatMessages.decode(""),in,DebugText.decode(""));
        // The four fields take 6 bytes together; e.g. a size of 17 leaves 11 bytes to skip, which
        // leaves the stream at the segment's end.
        size-=6;
        skipBytes(in,size,FormatMessages.decode(""));
        
        if(isVerbose()) {
            System.out.println("");
        }
    }
}
