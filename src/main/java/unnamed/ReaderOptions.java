package unnamed;

/** The options a {@link DataSourceFactory} and its sources are made with. */
public class ReaderOptions {
}
