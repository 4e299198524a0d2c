package unnamed;

/** A subband of the wavelet decoder's tree (of a tile component), as {@link Grid2#getCell} gives it. */
public class BlockPosition {
}
