package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * A box whose contents are read as an {@link ImageLayout} from the start of the stream.
 */
public class MetadataBox extends XorStringDecoder {
    private static final String CLASS_NAME = MetadataBox.class.getName();
    private static final Logger2 LOG = Logger2.getLogger(CLASS_NAME);

    private final ImageLayout _contents = new ImageLayout();

    /**
     * @return the parsed contents
     */
    @Nonnull
    public ImageLayout getContents() {
        return _contents;
    }

    @Override
    public int getOffset() {
        return _contents.getDataOffset();
    }

    @Override
    public void readFrom(@Nonnull final ImageStream reader) throws IOException {
        reader.moveTo(0L);
        _contents.read(reader, 0, reader.getByteOrder());
    }
}
