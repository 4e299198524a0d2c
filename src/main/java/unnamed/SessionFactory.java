package unnamed;

/**
 * Makes the {@link Session} of an expression text.
 */
public final class SessionFactory {

    public Session open(Lock lock, String text, Class<?> type) throws StoreException {
        // Each call makes a new session, its tree looked up from the text.
        return new ExpressionSession(text, TreeLookup.find(text), type);
    }
}
