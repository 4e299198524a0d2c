package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

public class JpxImageReader extends ImageReaderBase {

    private static final String CLASS_NAME = JpxImageReader.class.getName();
    private static final Logger2 log = Logger2.getLogger(CLASS_NAME);
    
    public JpxImageReader(@Nonnull ImageReaderSpi originatingProvider, Object fileData)
    {
        super(originatingProvider, TileCompSpec.class, ImageParams.class);
        this.header = new FileHeader();
    }
    
    public void writeHeader(@Nonnull HeaderOutput hos) {

		ImageInfo info = (ImageInfo)this.metadata;

		ImageInfo sub = (ImageInfo)info.get("");

        hos.writeBytes(new byte[]{0, 1, 1, 2});

		hos.writeProfile(info.getProfile().getData());

		TileCompSpec csi = (TileCompSpec)this.streamMetadata;

		if(csi.hasValue())
            hos.writeValue(csi.getValue());
	}
    
    @Override
    @Nonnull
    public ImageRecord read() throws IOException {

        log.debug(jj2000.j2k.util.nuL.H(""),this.stream);

		this.header.read(this.stream);
		this.stream.setBase((long)this.header.getStart());
		this.stream.seek(this.header.getDataOffset());

		long parse = parseSegments(this.stream,this.header);
		// Parse recognized segments from file
        ImageInfo result = new ImageInfo();
        result.load(this.stream,parse);

		this.stream.setBase(0L);
		
		return result;
    }
	
    @Override
    public void write(@Nonnull ImageRecord image) throws IOException
    {
        this.stream.setBase((long)this.header.getStart());

        super.write(image);

        this.stream.setBase(0L);
    }
	
    @Override
    @Nonnull
    public WritableRaster readRaster() throws IOException
    {
        log.debug(RasterMessages.get(""),this.stream);
        
        long t0 = System.currentTimeMillis();
        
        RasterReader ItaBlock = new RasterReader();
        
        prepare(ItaBlock);
        
        FileHeader fh = (FileHeader)this.header;
        ChunkReader s = fh.getChunk();

        long offset = s.getChunkEnd();

        int maxX= s.getItaBlock().getSize().width;
        int maxY = s.getItaBlock().getSize().height;        

        this.stream.seek(offset);
        
        log.trace(jj2000.j2k.util.nuL.H(""), offset, maxX, maxY);
                
        ItaBlock.setWidth(maxX);
        ItaBlock.setHeight(maxY);
        
        ItaBlock.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        
        int bits = s.getItaBlock().getBits();
     
        ItaBlock.setBits(bits);
        
        int scanlineStride = maxX*maxY/bits;
     
        ItaBlock.setScanlineStride(scanlineStride);
        
        log.trace(RasterMessages.get(""), ItaBlock);
        
        WritableRaster wr = ItaBlock.read(this.stream,this);
        
        log.info(jj2000.j2k.util.nuL.H(""), (System.currentTimeMillis()-t0));

        return wr;
    }
}
