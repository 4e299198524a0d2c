package unnamed;

/** The header of an IndexedBundle (the bundle only holds it). */
public class BundleHeader {
}
