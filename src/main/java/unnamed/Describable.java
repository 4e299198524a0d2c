package unnamed;

/** Signatures of JPEG segments. */
public interface Describable {
	/** "Exif" at the start of an APP1 segment. */
	byte[] EXIF_PREFIX = { 0x45, 0x78, 0x69, 0x66 };
	/** "JFIF" and a zero at the start of an APP0 segment, */
	byte[] signature = { 0x4A, 0x46, 0x49, 0x46, 0x00 };
	/** or "JFIF" and a blank. */
	byte[] altSignature = { 0x4A, 0x46, 0x49, 0x46, 0x20 };
}
