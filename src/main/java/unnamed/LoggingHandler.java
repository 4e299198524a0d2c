/*
 * Extractor step that runs only when the image's maker-note reader is file-backed. It parses the
 * reader's bytes into a ChunkParser, logs that parser's text through the shared logger, and caches
 * it on the image entry. flush does nothing.
 */
package unnamed;

import javax.annotation.Nonnull;

public class LoggingHandler extends Extractor {
    public final ExtractorRegistry reporter;

    public LoggingHandler(ExtractorRegistry reporter) {
        super(LayerConstants.TYPE, LayerConstants.LEVEL);
        this.reporter = reporter;
    }

    public void flush(@Nonnull Context context) throws Exception {
    }

    @Override
    public void runStep(@Nonnull final Context ctx) throws Exception {

        // Metadata of any other type makes this cast throw ClassCastException.
        ImageMetadataEntry image = ((ImageMetadataEntry)ctx.getMetadata());
        MakerNoteReader reader = image.getMakerNoteReader();

        if (reader.isFileBacked()) {
            ChunkParser cp = new ChunkParser(reader.getFileBytes());
            ExtractorRegistry.getSharedLogger().log(cp.toString());

            image.setCachedValue(cp);
        }
    }
}
