package unnamed;

/** The context that the data sources of a {@link DataSourceFactory} share. */
public class DataContext {
}
