package unnamed;

/**
 * The kinds of image that a {@link RawImageSource} gives; an operation ({@link ExtractorBase}) names the kinds
 * it applies to.
 */
public enum LayerConstants {
	SINGLE_IMAGE, RAW_IMAGE, FULL_SIZE_PREVIEW, COLOR_SCALE, TYPE, LEVEL, INPUT, OUTPUT, DEFAULT_LAYER
}
