package unnamed;

/** Where a stream decoder writes what it decodes. */
public interface OutputSink {
}
