package unnamed;

/**
 * Something that works in a sheet ({@link Timeline}), as {@link ContextHolder} does (no member of it
 * is called).
 */
public interface ContextAware {
}
