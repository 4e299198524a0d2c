/*
 * Picks a data source for an input object by its runtime type, handing the shared DataContext to
 * each source it builds.
 */
package unnamed;

import java.io.BufferedReader;

public class DataSourceFactory {

    public final DataContext context;

    public DataSourceFactory(final DataContext context, final ReaderOptions options) {
        this(context);
    }

    private DataSourceFactory(final DataContext context) {
        this.context = context;
    }

    public AbstractCodecStream createSource(final Object input) {
        if (input instanceof BufferedReader) {
            final BufferedReader reader = (BufferedReader) input;
            return new ReaderSource(context, reader);
        }
        if (input instanceof double[]) {
            final double[] data = (double[]) input;
            return new ArraySource(context, data);
        }
        // Any other type throws the unsupported-input error naming the actual class and both
        // accepted types; a null input reaches input.getClass() and throws NullPointerException.
        throw ExceptionFactory.unsupported(
                ErrorKeys.UNSUPPORTED_INPUT, input.getClass()
                .getName(), BufferedReader.class.getName(),
                double[].class.getName());
    }

}
