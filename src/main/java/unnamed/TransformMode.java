package unnamed;

/**
 * Whether a transform runs forward (standard) or inverse.
 */
public enum TransformMode {
	STANDARD, INVERSE
}
