/*
 * Reads an image whose layout comes from a MetadataBox set up in the constructor. readDirectory
 * parses that box from the input, moves the stream to its data offset, and reads an ImageInfo
 * bounded by the metadata length. readRaster builds a RasterWriter, has writeMetadata copy
 * geometry and stream settings into it, then decodes the raster from the input and logs how long
 * it took. writeMetadata casts the metadata to MetadataBox, the decoder to RasterWriter and the
 * context to ImageContextHolder, so other types there throw ClassCastException.
 */
package unnamed;

import com.twelvemonkeys.io.CompoundReader;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

public class ImageReaderImpl extends ImageReader2 {

    private static final String className = ImageReaderImpl.class.getName();

    private static final Logger2 logger = Logger2.getLogger(className);

    /**
     * Settings come from the MetadataBox's layout and its geometry index; only bit depth, header
     * bytes and block size are fixed.
     */
    public void writeMetadata(@Nonnull RasterDecoder rasterDecoder) {
        ImageLayout imageLayout = ((MetadataBox) metadata).getContents();
        ImageGeometry imageGeometry = imageLayout.getIndex();

        boolean halfRes = imageGeometry.isHalfRes();

        rasterDecoder.setTileWidth(imageGeometry.getCombinedSize());
        rasterDecoder.setTileHeight(imageGeometry.getMaxIndex());

        // Centers the sampled area: a width of 100 with heightBase 80 gives offsetX (100 - 80) / 2
        // = 10. Each offset pairs one axis with the other axis's base value.
        int offsetX = (imageGeometry.getWidth() - imageGeometry.getHeightBase()) / 2;
        int offsetY = (imageGeometry.getHeight() - imageGeometry.getWidthBase()) / 2;

        ((RasterWriter) rasterDecoder).setHeight(imageGeometry.getHeight());
        ((RasterWriter) rasterDecoder).setWidth(imageGeometry.getWidth());
        ((RasterWriter) rasterDecoder).setHalfRes(halfRes);
        ((RasterWriter) rasterDecoder).setSampleWidth(imageGeometry.getWidthBase() / (halfRes ? 1 : 2));
        ((RasterWriter) rasterDecoder).setOffsetX(offsetX);
        ((RasterWriter) rasterDecoder).setOffsetY(offsetY);
        // The bit depth is fixed at 12 whatever the metadata says.
        rasterDecoder.setBitDepth(12);
        ((ImageContextHolder) context).prepare();
        // The stream offset comes from the layout's count, and the row count from its compression
        // value.
        rasterDecoder.setStreamOffset((long) imageLayout.getCount());
        rasterDecoder.setRowCount(imageLayout.getCompression());
        rasterDecoder.setHeaderBytes(new byte[]{});
        rasterDecoder.setBlockSize(0);
    }

    @Override
    @Nonnull
    public Directory readDirectory() throws IOException {
        logger.fine(CompoundReader.H(""), input);

        // Order matters: the box is parsed first, and its offset and data offset then set the base
        // offset and the seek position for the reads below.
        metadata.readFrom(input);
        input.setOffset((long) metadata.getOffset());
        input.seek(metadata.getDataOffset());

        long limit = this.readMetadataLength(input, metadata);
        ImageInfo imageInfo = new ImageInfo();
        // The ImageInfo reads no further than the limit from readMetadataLength.
        imageInfo.readBox(input, limit);
        return imageInfo;
    }

    @Override
    @Nonnull
    public WritableRaster readRaster() throws IOException {
        logger.fine(Captions.decodeCaption((Object) ""), input);
        long startTime = System.currentTimeMillis();

        RasterWriter rasterWriter = new RasterWriter();
        writeMetadata(rasterWriter);
        logger.finest(CompoundReader.H(""), rasterWriter);

        // writeMetadata must run first, because write uses the geometry and stream settings set on
        // the writer.
        WritableRaster raster = rasterWriter.write(input, this);
        logger.finer(Captions.decodeCaption((Object) ""), System.currentTimeMillis() - startTime);
        return raster;
    }

    /**
     * The base class gets the ChunkHandler and ImageContextHolder classes. metadata starts as an
     * empty MetadataBox, which readDirectory fills and writeMetadata casts back.
     */
    public ImageReaderImpl(@Nonnull ImageReaderSpi originatingProvider, @CheckForNull Object inputObject) {
        super(originatingProvider, ChunkHandler.class, ImageContextHolder.class);

        metadata = new MetadataBox();
    }
}
