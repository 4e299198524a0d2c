package unnamed;

/** Signatures of JPEG segments. */
public interface Describable {
	/** "Exif" at the start of an APP1 segment. */
	byte[] EXIF_PREFIX = { 0x45, 0x78, 0x69, 0x66 };
	/** The same, as the JPEG codec names it. */
	byte[] PROFILE_SIGNATURE = EXIF_PREFIX;
	/** The start-of-image marker. */
	byte[] header = { (byte) 0xFF, (byte) 0xD8 };
	/** The namespace and a zero at the start of an APP1 segment with XMP data. */
	byte[] segmentPrefix = "http://ns.adobe.com/xap/1.0/\0".getBytes();
	/** The same namespace, as the XMP reader names it. */
	byte[] prefix = segmentPrefix;
	/** "JFIF" and a zero at the start of an APP0 segment, */
	byte[] signature = { 0x4A, 0x46, 0x49, 0x46, 0x00 };
	/** or "JFIF" and a blank. */
	byte[] altSignature = { 0x4A, 0x46, 0x49, 0x46, 0x20 };
}
