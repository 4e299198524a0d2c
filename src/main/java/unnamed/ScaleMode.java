package unnamed;

/**
 * How a scaled image takes the target size.
 */
public enum ScaleMode {
	/** Keeps the proportions: a landscape image takes the target width, a portrait one the target height. */
	standard
}
