package unnamed;

/**
 * An archive entry whose bytes are held in blocks ({@link Listener}).
 */
public interface ChunkedSource extends CountedSource {

    /**
     * The blocks that hold this entry's bytes.
     */
    Listener getListener();
}
