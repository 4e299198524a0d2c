package unnamed;

/** Properties of a wavelet filter. */
public interface FilterProperties {
}
