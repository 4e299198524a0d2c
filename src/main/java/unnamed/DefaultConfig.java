package unnamed;

/** The metadata tree that the tools can work on: a {@link MetadataDocument}. */
public interface DefaultConfig extends Config2 {
}
