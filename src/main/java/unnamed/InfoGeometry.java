package unnamed;

import java.io.IOException;

/** An item of a TIFF file that holds bytes: a field's value, a strip, a tile or a JPEG image. */
public class InfoGeometry extends Geometry {
    private final String description;
    /**
     * This field is public and mutable, and writeTo and estimateSize both read it.
     */
    public byte[] data;

    public InfoGeometry(String description, byte[] data) {
        this.description = description;
        this.data = data;
    }

    public void writeTo(ChunkWriter2 writer) throws IOException {
        writer.write(data);
    }

    public int estimateSize() {
        // The estimate is exactly the number of bytes writeTo writes, as long as data does not
        // change in between.
        return data.length;
    }

    public String describe() {
        return description;
    }
}
