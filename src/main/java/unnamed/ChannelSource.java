package unnamed;

/** The image a region of interest is read from, one channel of it. */
public interface ChannelSource {
}
