package unnamed;

/** Writes the contents of a stream of a compound document when it is laid out ({@link Section}). */
public interface SectionWriter {
    /**
     * Takes the descriptor of the stream whose contents are to be written.
     */
    void write(Descriptor event);
}
