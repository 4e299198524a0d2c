/*
 * Appends a fixed, ordered set of extractors to a caller's list and exposes one logger shared by
 * the class. addExtractors adds a LoggingHandler bound to this registry first, then the other
 * extractors in a set order. It does not clear what the list already holds.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class ExtractorRegistry extends ImageProcessor {
    /**
     * The shared {@link Logger2} instance, named after this class
     */
    private static final Logger2 LOGGER;

    @Override
    public void addExtractors(@Nonnull List<Extractor> extractorRegistry) {

        extractorRegistry.add(new LoggingHandler(this));

        extractorRegistry.add(new StandardExtractor());
        extractorRegistry.add(new ExposureGainStep());
        extractorRegistry.add(new TagExtractor());

        extractorRegistry.add(new ImageFilterBase());
        extractorRegistry.add(new ValueExtractor());
        extractorRegistry.add(new SizedBorderLayout());
        extractorRegistry.add(new FieldExtractor());

        extractorRegistry.add(new StringTypeHandler());
    }

    // get Shared Logger
    public static Logger2 getSharedLogger() {
        return LOGGER;
    }

    private static final String CLASS_NAME = ExtractorRegistry.class.getName();

    static {
        // This static block runs after CLASS_NAME's initializer because it comes later in the
        // source. If the two were swapped, getLogger would receive null. Logger2.getLogger caches
        // by name, so the same instance comes back for this name.
        LOGGER = Logger2.getLogger(CLASS_NAME);
    }
}
