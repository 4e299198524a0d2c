/*
 * Abstract base that holds a DataContext for subclasses and requires them to implement close and
 * flush, both of which may throw IOException.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractCodecStream {

    //~ Instance fields ------------------------------------------------------------------------------------------------

    public final DataContext stream;

    //~ Constructors ---------------------------------------------------------------------------------------------------

    private AbstractCodecStream(final DataContext stream) {
        this.stream = stream;
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    /**
     * Creates an {@code AbstractCodecStream}.
     *
     * @param stream  the data stream
     * @param options reader options
     */
    public AbstractCodecStream(final DataContext stream,
                               final ReaderOptions options) {
        // The options argument is accepted but not stored; only the stream reaches the private
        // constructor.
        this(stream);
    }

    public abstract void close() throws IOException;

    public abstract void flush() throws IOException;
}
