package unnamed;

/**
 * Composition of handler lookups.
 *
 *
 */
public final class CompositeLookup implements HandlerLookup {
    private final HandlerLookup[] lookups;

    /**
     * Creates a new composite lookup.
     *
     * @param lookups the lookups.
     */
    public CompositeLookup(final HandlerLookup... lookups) {
        this.lookups = lookups.clone();
    }

    /**
     * Finds the handler.
     *
     * @param keywordId the keyword id.
     * @return the handler.
     */
    public Handler lookup(final String keywordId) {
        for (final HandlerLookup lookup : lookups) {
            final Handler handler = lookup.lookup(keywordId);

            if (handler != null) {
                return handler;
            }
        }

        return null;
    }
}
