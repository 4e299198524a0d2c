package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class ThreeBlockPayload extends MarkerSegment {

    public final int size;
    public final byte[] header;
    public final byte[] body;
    public final byte[] trailer;

    public ThreeBlockPayload(final int size, final byte[] header, final byte[] body, final byte[] trailer) {
        super(null);
        this.size = size;
        this.header = header;
        this.body = body;
        this.trailer = trailer;
    }

    /** A segment with the given marker and data; the marker and length bytes are made from them. */
    public ThreeBlockPayload(final int marker, final byte[] data) {
        this(marker, ByteArrayUtil.toBytes(marker, 2), ByteArrayUtil.toBytes(data.length + 2, 2), data);
    }

    /** Whether it is an application segment (APP0 to APP15). */
    public boolean isMarker() {
        return size >= 0xFFE0 && size <= 0xFFEF;
    }

    /** Whether it is an APP1 segment with Exif data. */
    public boolean isEnabled() {
        return size == 0xFFE1 && ByteArrayUtil.startsWith(trailer, Describable.EXIF_PREFIX);
    }

    /** Whether it is an APP1 segment with XMP data. */
    public boolean accept() {
        return size == 0xFFE1 && ByteArrayUtil.startsWith(trailer, Describable.segmentPrefix);
    }

    /** Whether it is an APP13 segment with Photoshop blocks. */
    public boolean isLeaf() {
        return size == 0xFFED && ByteArrayUtil.startsWith(trailer, RecordDecoder.HEADER);
    }

    /**
     * Writes the header, body and trailer bytes to <code>os</code>.
     * 
     * @param os the outputstream to write to
     */
    public void writeTo(OutputStream os) throws IOException {
        os.write(header);
        os.write(body);
        os.write(trailer);
    }
}
