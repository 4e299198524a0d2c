package unnamed;

import java.io.IOException;

/**
 * A TIFF image directory of a raw file, read with the directories that hang from it and follow it,
 * under the names its readers ask for its tags.
 */
public class ImageInfo extends TiffTagSet {

	private static final long serialVersionUID = 1L;

	/// The name the EXIF directory hangs under (one of the hidden strings: blank).
	private static final String EXIF = "";

	/// Reads the directory at the offset, its sub directories and EXIF directory, and the directories after it.
	public void load(ImageStream iis, long offset) throws IOException {
		// The directory's own tags come first, since everything below depends on them.
		read(iis, offset);
		if (hasTag330())
			for (int subOffset : getTag330()) {
				final ImageInfo sub = new ImageInfo();
				sub.load(iis, subOffset);
				addDirectory(sub);
			}
		if (hasTag34665()) {
			final ImageInfo exif = new ImageInfo();
			// The EXIF directory is only read, not loaded, so its sub and next directories are not
			// followed.
			exif.read(iis, getTag34665());
			addChild(EXIF, exif);
		}
		// A next offset of zero ends the chain; each following directory adds one level of
		// recursion.
		if (getNextOffset() != 0) {
			final ImageInfo next = new ImageInfo();
			next.load(iis, getNextOffset());
			setNext(next);
		}
	}

	public void readBox(ImageStream iis, long offset) throws IOException {
		load(iis, offset);
	}

	public int getWidth() {
		return getImageWidth();
	}

	public int getHeight() {
		return getImageLength();
	}

	public boolean hasDimensions() {
		return hasImageWidth();
	}

	public boolean hasAspect() {
		return hasXResolution();
	}

	public boolean hasRatio() {
		return hasYResolution();
	}

	public boolean hasUnits() {
		return hasTag296();
	}

	public ResolutionUnit getUnits() {
		return getTag296();
	}

	public boolean hasOrientation() {
		return hasTag274();
	}

	public Orientation getOrientation() {
		return getTag274();
	}

	public boolean hasDocumentNode() {
		return hasDateTime();
	}

	public String getDocumentString() {
		return getDateTime();
	}

	public boolean hasChromaInfo() {
		return hasPhotometricInterpretation();
	}

	public PhotometricInterpretation getChromaType() {
		return getPhotometricInterpretation();
	}

	/// The colour map (tag 320).
	public boolean hasPalette() {
		return has(getKeyFactory().getKey(320));
	}

	public int[] getPalette() {
		return getInts(getKeyFactory().getKey(320));
	}

	/// The CFA pattern of the EXIF directory, after its two dimensions.
	public boolean hasPatternData() {
		return hasTag41730();
	}

	public byte[] getPatternData() {
		return getTag41730();
	}

	/// The CFA pattern of a TIFF/EP directory.
	public boolean hasChannelOrder() {
		return hasTag33422();
	}

	public byte[] getChannelOrder() {
		return getTag33422();
	}

	/// The embedded JPEG image.
	public boolean hasDataRange() {
		// Tags 513 and 514 hold the embedded JPEG stream's offset and byte count.
		return hasTag513();
	}

	public int getDataOffset() {
		return getTag513();
	}

	public int getDataLength() {
		return getTag514();
	}

	/// The image strip.
	public boolean hasAlternateData() {
		// As single ints, these hold one strip's offset and length.
		return hasStripOffsets();
	}

	public int getAlternateOffset() {
		return getStripOffsets();
	}

	public int getAlternateLength() {
		return getStripByteCounts();
	}

	/// A reduced resolution image, as its new subfile type tells.
	public boolean isSubImage() {
		// Bit 0 of the new subfile type (tag 254) marks a reduced resolution image; without the
		// tag, the directory is the full image.
		return hasTag254() && (getTag254().getCode() & 1) != 0;
	}

	/// The full size image of the file.
	public boolean isPreferred() {
		return !isSubImage();
	}

	/// A directory holding an embedded JPEG image.
	public boolean isAcceptedAsChild() {
		// Any directory with an embedded JPEG counts as a child, whatever its subfile type.
		return hasDataRange();
	}

	/// The compression of the image, or null when the directory doesn't tell.
	public CompressionType getSubtype() {
		return hasCompression() ? getCompression() : null;
	}

	public boolean hasSubImageType() {
		return hasTag254();
	}

	public SubImageType getSubImageType() {
		// Without tag 254, the directory counts as the preferred image.
		return isSubImage() ? SubImageType.CHILD : SubImageType.PREFERRED;
	}

	/// The first sub directory, or null.
	public Directory getSubDirectory() {
		// The first child the iterator yields; null rather than an exception when there are none.
		return getChildren().isEmpty() ? null : getChildren().iterator().next();
	}

	public boolean isEmbeddedImage() {
		return isAcceptedAsChild();
	}

	public int getImageHeight() {
		return getImageLength();
	}

	public int getEmbeddedImageLength() {
		return getDataLength();
	}

	public int getEmbeddedImageOffset() {
		return getDataOffset();
	}

	/// The default crop: its origin and its size, in whole pixels.
	public int[] getOrigin() {
		// Tags 50719 and 50720 are DNG's DefaultCropOrigin and DefaultCropSize.
		return toInts(getTag50719());
	}

	public int[] getExtent() {
		return toInts(getTag50720());
	}

	private static int[] toInts(Rational[] values) {
		final int[] ints = new int[values.length];
		for (int i = 0; i < values.length; i++) {
			ints[i] = values[i].intValue();
		}
		return ints;
	}

	/// The ICC profile that the directory embeds (tag 34675).
	public java.awt.color.ICC_Profile getProfile() {
		// getInstance throws IllegalArgumentException when the bytes are not a valid profile.
		return java.awt.color.ICC_Profile.getInstance(getTag34675());
	}
}
