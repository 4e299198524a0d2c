package unnamed;

/**
 * How a binding keeps its target up to date: read the source once, follow the source, or also write
 * the target's changes back. NONE and DEFAULT are the names a binding that only reads gives the
 * two-way and the following mode.
 */
public enum UpdateMode {
    READ_ONCE, READ, READ_WRITE;

    /**
     * Aliases, not separate constants: NONE == READ_WRITE and DEFAULT == READ.
     */
    public static final UpdateMode NONE = READ_WRITE;
    public static final UpdateMode DEFAULT = READ;
}
