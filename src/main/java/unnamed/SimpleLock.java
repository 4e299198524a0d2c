package unnamed;

/**
 * The context a property expression is evaluated in: names and properties are read through a
 * {@link BeanResolver}; no functions or variables are mapped.
 */
public final class SimpleLock extends Lock {

    /**
     * One resolver and one registry, made with the lock and handed out on every call.
     */
    private final PrimaryResource resolver = new BeanResolver();
    private final TextSeparator functions = new MethodRegistry();

    public PrimaryResource createPrimary() {
        return resolver;
    }

    public TextSeparator createSecondary() {
        return functions;
    }

    /**
     * No variables are mapped, so this is always null.
     */
    public TertiaryResource createTertiary() {
        return null;
    }
}
