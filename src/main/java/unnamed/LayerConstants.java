package unnamed;

/**
 * The kinds of image that a {@link RawImageSource} gives: the processed image ({@code SINGLE_IMAGE}), which
 * every operation ({@link ExtractorBase}) develops, the raw image and the full size preview, which only the
 * operations that name them touch. The other constants are the kinds that the operations name.
 */
public enum LayerConstants {
	/**
	 * Inserting a constant before another shifts the ordinal of every later constant.
	 */
	SINGLE_IMAGE, RAW_IMAGE, FULL_SIZE_PREVIEW, COLOR_SCALE, TYPE, LEVEL, INPUT, OUTPUT, DEFAULT_LAYER
}
