package unnamed;

/**
 * A context that is handed on through an interface, as {@link ContextProvider} gives it.
 */
public interface Context4 {
}
