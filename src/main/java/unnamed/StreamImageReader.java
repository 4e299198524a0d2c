package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

public class StreamImageReader extends ImageReader2 {
    private static final String LOGGER_NAME = StreamImageReader.class.getName();
    private static final Logger2 LOGGER = Logger2.getLogger(LOGGER_NAME);

    private boolean sequential = false;

    public StreamImageReader(@Nonnull final ImageReaderSpi originatingProvider, @CheckForNull final Object input) {
        super(originatingProvider, MakerNoteReader.class, ImageMetadataEntry.class);

        this.signatureChecker = new SignatureChecker();
    }

    @Override
    public void readHeader() throws IOException {
        this.stream.advance((long) this.signatureChecker.getLength());

        // a non-zero value selects the sequential layout
        this.sequential = (this.stream.readInt64() != 0L);

        super.readHeader();
    }

    @Override
    public BufferedImage readImage(@Nonnull final int imageIndex) throws IOException {
        LOGGER.fine(ReaderMessages.decode(""), imageIndex, this.stream);

        this.checkIndex(imageIndex);
        this.prepareImage(imageIndex);

        ImageInfo primary = ((Header2) this.header).getPreferredImage();

        MarkerType markerType = null;
        if ((primary != null) && (primary.hasMarkerType())) {
            markerType = primary.getMarkerType();
        }

        BufferedImage bi;
        if (markerType == MarkerType.CODE_6) {
            int x = primary.getDataOffset();
            int y = primary.getDataLength();
            bi = this.readEmbeddedImage(this.stream, x + this.signatureChecker.getLength(), y);
        } else {
            bi = this.decodeImage();
        }

        LOGGER.fine(TraceMessages.decode("") + bi, new Object[0]);

        return bi;
    }

    @Nonnull
    @Override
    public WritableRaster readRaster() throws IOException {
        LOGGER.fine(ReaderMessages.decode(""), this.stream);

        final ImageInfo info = (ImageInfo) this.imageEntry;
        final ImageInfo primary = ((Header2) this.header).getPreferredImage();
        final ImageInfo first = ((Header2) this.header).getFirstImage();
        final ImageInfo second = ((Header2) this.header).getSubImages()[0].info;
        final MakerNoteReader reader = (MakerNoteReader) this.metadataReader;

        long time = System.currentTimeMillis();

        // find the offset of the image data
        int offset = (!this.sequential) ? primary.getRasterOffset() : second.getDataOffset() + second.getDataLength();
        this.stream.seek(offset);

        // Get the necessary parameters for reading the data
        final int dataTypeIndex = (!this.sequential) ? primary.getSampleFormats()[0] : first.getSampleFormat().intValue();

        final String cacheKey = info.getFormatName();
        final RasterReaderBase rasterReader = RasterReaderBase.forFormat(cacheKey, this.sequential);
        final int width = (!this.sequential) ? primary.getWidth() : first.getPixelWidth();
        final int height = (!this.sequential) ? primary.getHeight() : first.getPixelHeight();
        this.configureRaster(width, height, dataTypeIndex, rasterReader);

        final MakerNoteData c;
        if (reader.hasCache()) {
            c = reader.getCache();
            rasterReader.setSampleOrder(
                ((c.getFormatCode() & 0xFF00) == 0x4600) ? SampleOrder.SWAPPED : SampleOrder.NORMAL);
            rasterReader.setLookup(
                c.lookup(dataTypeIndex));
            rasterReader.setParameters(
                reader.getCache().getParameters());
        }

        LOGGER.finest(TraceMessages.decode(""), rasterReader);

        WritableRaster data = rasterReader.read(this.stream, this);

        LOGGER.finer(ReaderMessages.decode(""), System.currentTimeMillis() - time);

        return data;
    }

} // class StreamImageReader
