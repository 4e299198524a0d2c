/*
 * Holds a version number with header and payload bytes stored as given; isKnownVersion accepts
 * only the single version 0x404.
 */
package unnamed;

public class VersionedBlock
{
    public final byte[] payload;
    public final byte[] header;
    public final int version;

    public boolean isKnownVersion()
    {
        return version == 0x404;
    }

    public VersionedBlock(int version, byte[] header, byte[] payload)
    {
        this.payload = payload;
        this.header = header;
        this.version = version;
    }
}
