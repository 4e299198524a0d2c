/*
 * Stores the timeline passed to its constructor in a private field.
 */
package unnamed;

/**
 * Holds a timeline.
 */
public final class ContextHolder
        implements ContextAware {

    private Timeline context;

    public ContextHolder(Timeline pContext) {
        context = pContext;
    }
}
