package unnamed;

/**
 * Supplies a Content and reports whether a given Location is accepted.
 */
public interface ContentSource {
    Content getContent();

    boolean accepts(Location uri);
}
