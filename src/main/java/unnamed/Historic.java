package unnamed;

/**
 * An element that an {@link ElementHistory} keeps.
 */
public interface Historic<T extends Historic<T>> {
}
