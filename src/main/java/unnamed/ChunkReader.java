/*
 * Reads a container of tagged chunks from an ImageStream. parse first reads the container's
 * length, then walks the chunks in order. For each chunk it reads an id and a length, passes PRD,
 * RIF and WBG bodies to their block readers, and records where the TTW body starts. The getters
 * report what the last parse found.
 */
package unnamed;

import com.twelvemonkeys.image.PixelizeOp;

import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class ChunkReader {

    private static final String CLASS_NAME = ChunkReader.class.getName();
    private static final Logger2 LOG = Logger2.getLogger(CLASS_NAME);
    /**
     * An absolute stream offset: the length read plus the base the caller passes.
     */
    private int chunkEnd;
    /**
     * Stays 0 unless a TTW chunk was seen.
     */
    private int markerPosition;
    /**
     * Each block is null until its chunk is read; a later chunk with the same id replaces the
     * earlier block.
     */
    @CheckForNull
    private RifBlock rifBlock;
    @CheckForNull
    private WbgBlock wbgBlock;
    @CheckForNull
    private PrdBlock prdBlock;

    public void parse(@Nonnull final ImageStream stream, final int base, @Nonnull final ByteOrder byteOrder) throws IOException {
        // Read in the stream's current byte order, before the switch to the requested order.
        chunkEnd = stream.readInt() + base;

        final ByteOrder previous = stream.getByteOrder();

        stream.setByteOrder(byteOrder);

        LOG.debug(String.format(LogText.decode(""), Integer.valueOf((int) stream.getStreamPosition()), Integer.valueOf((int) stream.getStreamPosition())), new Object[0]);

        long pos;

        // Each chunk has an 8-byte header of id and length. A chunk at offset 100 with length 20
        // leads to the next chunk at 128.
        while ((pos = stream.getStreamPosition()) < chunkEnd) {
            final ByteOrder saved = stream.getByteOrder();

            // The id is always read big-endian so it matches the fixed tag constants whatever
            // byteOrder is.
            stream.setByteOrder(ByteOrder.BIG_ENDIAN);

            final int currentInt = stream.readInt();

            stream.setByteOrder(saved);

            // Despite its name, this is a four-byte chunk length read in the requested byte order.
            final int currentShort = stream.readInt();

            LOG.debug(PixelizeOp.H(""), Integer.toHexString(currentInt), Integer.valueOf(currentShort));

            // A negative length stops the walk instead of seeking backwards.
            if (currentShort < 0) {
                LOG.warning(String.format("Invalid chunk length: %d", currentShort));
                break;
            }

            // Chunk ids are big-endian tags: "\0PRD", "\0RIF", "\0TTW", "\0WBG".
            switch (currentInt) {
                case 0x00505244:
                    prdBlock = new PrdBlock();
                    PrdBlock.read(prdBlock, stream);
                    break;
                case 0x00524946:
                    rifBlock = new RifBlock();
                    RifBlock.read(rifBlock, stream);
                    break;
                case 0x00545457:
                    this.markerPosition = (int) stream.getStreamPosition();
                    break;
                case 0x00574247:
                    wbgBlock = new WbgBlock();
                    WbgBlock.read(wbgBlock, stream);
                    break;

                default:
                    LOG.warning(String.format(LogText.decode(""), currentInt));

            }

            // Seeking from the header start means a block reader need not consume exactly its
            // chunk, and unknown chunks are skipped the same way.
            stream.seek(pos + currentShort + 8);
        }

        // Gives the caller back the byte order the stream had before parse.
        stream.setByteOrder(previous);
    }

    @CheckForNull
    public WbgBlock getWbgBlock() {
        return wbgBlock;
    }

    @CheckForNull
    public RifBlock getRifBlock() {
        return rifBlock;
    }

    public int getChunkEnd() {
        return chunkEnd;
    }

    public int getMarkerPosition() {
        return markerPosition;
    }

    @CheckForNull
    public PrdBlock getPrdBlock() {
        return prdBlock;
    }
}
