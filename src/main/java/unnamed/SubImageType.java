package unnamed;

/**
 * What an image directory holds, as its new subfile type tells: the full size image or a reduced one.
 */
public enum SubImageType {
	/**
	 * PREFERRED is the full size image and CHILD a reduced one.
	 */
	PREFERRED, CHILD
}
