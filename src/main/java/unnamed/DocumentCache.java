package unnamed;

/** The registry of XMP namespaces that parsed documents share. */
public interface DocumentCache {
}
