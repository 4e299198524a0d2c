/*
 * Image reader whose input starts with a signature block. readHeader offsets the input by that
 * block's length and switches to a sequential layout whenever the offset is non-zero, so it must
 * run before readRaster. readImage returns an embedded JPEG when the preferred image is
 * JPEG-compressed, and otherwise falls back to decodeImage. readRaster seeks to the raw data,
 * takes its dimensions and sample size from either the preferred image or the first image and
 * first sub-image, and configures a RasterDecoder. Maker-note cache settings are added when
 * present.
 */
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

        // The signature checker's length serves both as the input offset in readHeader and as the
        // shift added to embedded JPEG offsets in readImage.
        this.metadata = new SignatureChecker();
    }

    @Override
    public void readHeader() throws IOException {
        // Every later position is taken relative to the end of the signature block.
        this.input.setOffset((long) this.metadata.getLength());

        // a non-zero value selects the sequential layout
        this.sequential = (this.input.getOffset() != 0L);

        super.readHeader();
    }

    @Override
    public BufferedImage readImage(@Nonnull final int imageIndex) throws IOException {
        LOGGER.fine(ReaderMessages.decode(""), imageIndex, this.input);

        // The index is validated before prepareImage, so a bad index fails before any context is
        // built.
        this.checkIndex(imageIndex);
        this.prepareImage(imageIndex);

        ImageInfo primary = ((Header2) this.context).getPreferredImage();

        CompressionType markerType = null;
        // A missing preferred image or one without compression leaves markerType null and leads to
        // decodeImage.
        if ((primary != null) && (primary.hasCompression())) {
            markerType = primary.getCompression();
        }

        BufferedImage bi;
        if (markerType == CompressionType.JPEG) {
            int x = primary.getDataOffset();
            int y = primary.getDataLength();
            // The data offset is relative to the end of the signature, so its length is added
            // back: a data offset of 1000 after a 16-long signature is read from 1016, for y
            // bytes.
            bi = this.readEmbeddedImage(this.input, x + this.metadata.getLength(), y);
        } else {
            bi = this.decodeImage();
        }

        LOGGER.fine(TraceMessages.decode("") + bi, new Object[0]);

        return bi;
    }

    @Nonnull
    @Override
    public WritableRaster readRaster() throws IOException {
        LOGGER.fine(ReaderMessages.decode(""), this.input);

        final ImageInfo info = (ImageInfo) this.imageEntry;
        final ImageInfo primary = ((Header2) this.context).getPreferredImage();
        final ImageInfo first = ((Header2) this.context).getFirstImage();
        // The first sub-image is read before the layout is checked, so at least one sub-image is
        // required in both layouts.
        final ImageInfo second = ((Header2) this.context).getSubImages()[0].info;
        final MakerNoteReader reader = (MakerNoteReader) this.metadataReader;

        long time = System.currentTimeMillis();

        // find the offset of the image data
        int offset = (!this.sequential) ? primary.getAlternateOffset() : second.getDataOffset() + second.getDataLength();
        this.input.seek(offset);

        // Get the necessary parameters for reading the data
        final int dataTypeIndex = (!this.sequential) ? primary.getBitsPerSample()[0] : first.getBitsPerSample()[0];

        final String cacheKey = info.getTag272();
        // The decoder is chosen from the tag272 string together with the layout flag.
        final RasterDecoder rasterReader = RasterDecoder.forFormat(cacheKey, this.sequential);
        // In the sequential layout the dimensions come from the first image's tags 40962 and 40963
        // instead of its width and height.
        final int width = (!this.sequential) ? primary.getWidth() : first.getTag40962();
        final int height = (!this.sequential) ? primary.getHeight() : first.getTag40963();
        this.configureRaster(width, height, dataTypeIndex, rasterReader);

        final MakerNoteData c;
        if (reader.isItemFlagged()) {
            // Without a flagged item the decoder keeps its default order, lookup table and
            // parameters.
            c = reader.getCache();
            rasterReader.setSampleOrder(
                ((c.getFormatCode() & 0xFF00) == 0x4600) ? SampleOrder.SWAPPED : SampleOrder.NORMAL);
            rasterReader.setLookupTable(
                c.lookup(dataTypeIndex));
            rasterReader.setParameters(
                reader.getCache().getParameters());
        }

        LOGGER.finest(TraceMessages.decode(""), rasterReader);

        // Decoding starts at the input position set by the seek above.
        WritableRaster data = rasterReader.decode(this.input, this);

        // Logs the milliseconds elapsed since the start of this method.
        LOGGER.finer(ReaderMessages.decode(""), System.currentTimeMillis() - time);

        return data;
    }

} // class StreamImageReader
