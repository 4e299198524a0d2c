/*
 * FileImageInputStream that remembers the File it opened so callers can retrieve it later. Its
 * toString shows the identity hash, not the file.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.annotation.Nonnull;
import javax.imageio.stream.FileImageInputStream;

/**
 * FileImageInputStream that keeps track of the file.
 */
public class TrackedFileImageInputStream extends FileImageInputStream {

    @Nonnull private final File file;

    public TrackedFileImageInputStream(@Nonnull File file) throws FileNotFoundException, IOException {
        super(file);
        // The field is set only after super has opened the file, so a missing file throws before
        // any state is stored.
        this.file = file;
    }

    @Nonnull
    public File getFile()
    {
        return file;
    }

    @Override
    public String toString() {
        // The identity hash separates stream instances even when two of them read the same file.
        return String.format(StreamFormats.decodeString(""), System.identityHashCode(this));
    }
}
