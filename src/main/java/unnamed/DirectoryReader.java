/*
 * Reads one image directory through Header2, then right away reads the linked directory as a
 * thumbnail and appends it to subImages. Decisions on preference and child acceptance are
 * delegated to flags on the ImageInfo passed in.
 */
package unnamed;

import java.io.IOException;
import java.util.NoSuchElementException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class DirectoryReader
        extends Header2
{
    private static final String CLASS_NAME = DirectoryReader.class.getName();
    private static final Logger2 LOGGER = Logger2.getLogger(CLASS_NAME);
    private static final long SERIAL_VERSION = 1795868418676854749L;

    /**
     * Null when getLinkedDirectory yields nothing; the cast fails if it yields something that is
     * not an Info.
     */
    @CheckForNull
    public Info getThumbnailDirectory() {
        return (Info) getLinkedDirectory();
    }

    @Override
    public boolean isPreferred(@Nonnull ImageInfo info) {
        return info.isPreferred();
    }

    @Override
    public boolean acceptsChild(@Nonnull ImageInfo info) {
        return info.isAcceptedAsChild();
    }

    public DirectoryReader(@Nonnull ImageInfo ifd,
                           @Nonnull ImageStream imageIn,
                           @Nonnull XorStringDecoder decoder)
    {
        super(ifd, imageIn, decoder);

        Info thumb = getThumbnailDirectory();
        if (thumb != null) {
            // A failed thumbnail read does not fail construction: an IOException is logged and a
            // NoSuchElementException is dropped, so subImages simply lacks the thumbnail.
            try {
                subImages.add(thumb.read(imageIn));
            } catch (IOException ioe) {
                LOGGER.log(ReaderMessages.decode("")
                        + ioe);
            } catch (NoSuchElementException nse) {
                // ignored
            }
        }
    }
}
