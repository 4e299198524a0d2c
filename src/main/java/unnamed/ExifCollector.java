/*
 * A block callback that takes each qualifying block up to the end marker, decodes it with a
 * PrefixedTextDecoder and appends the result to a list supplied and kept by the caller.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * Collects the decoded APP1 blocks (marker 0xFFE1) until the end marker.
 */
public class ExifCollector implements BlockDecoder
{
    private final List exifBlocks;
    private final ImageInfoReader parser;

    public void prepare(int marker, byte[] start, byte[] end) {}

    public boolean isReady()
    {
        return false;
    }

    public ExifCollector(ImageInfoReader parser, List exifBlocks)
    {
        this.parser = parser;
        this.exifBlocks = exifBlocks;
    }

    public boolean decodeBlock(int marker, byte[] in, int pos, byte[] type, byte[] data)
            throws DataException, IOException
    {
        // Returns false at 0xFFD9 and true for every other block, whether or not that block was
        // collected.
        if (marker == 0xFFD9)
            return false;

        if (marker != 0xFFE1 || !new PrefixedTextDecoder().hasPrefix(data))
            return true;

        exifBlocks.add(
           new PrefixedTextDecoder().decode(data));

        return true;
    }
}
