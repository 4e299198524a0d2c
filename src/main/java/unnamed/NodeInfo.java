package unnamed;

/** The JPEG image (thumbnail) that a TIFF directory holds: its bytes and their length. */
public class NodeInfo {
    public final byte[] payload;
    public final int value;

    public NodeInfo(byte[] payload) {
        this.payload = payload;
        this.value = payload.length;
    }
}
