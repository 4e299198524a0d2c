package unnamed;

/**
 * The order of a raw raster's samples, as a camera's maker note gives it.
 */
public enum SampleOrder {
	NORMAL, SWAPPED
}
