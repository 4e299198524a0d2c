package unnamed;

/** Image data at several resolutions (the wavelet decoder's data, as {@link Grid2} extends it). */
public interface GridLike {
}
