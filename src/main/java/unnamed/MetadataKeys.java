package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.XMPSchemaRegistry;
import com.drew.imaging.ImageMetadataReader;
import com.drew.metadata.xmp.XmpDirectory;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import solvazo.Log;
import solvazo.photo.PhotoList;

/**
 * The XMP namespaces the photos' metadata lives in, and the reading and writing of metadata documents:
 * sidecar files (.xmp) and the XMP packet embedded in an image.
 */
public final class MetadataKeys {

	public static final String DEVELOP_NS = "http://ns.adobe.com/camera-raw-settings/1.0/";
	public static final String EXIF_NS = "http://ns.adobe.com/exif/1.0/";
	public static final String TIFF_NS = "http://ns.adobe.com/tiff/1.0/";
	public static final String XMP_NS = "http://ns.adobe.com/xap/1.0/";
	public static final String HISTORY_NS = "http://ns.adobe.com/xap/1.0/mm/";
	public static final String RIGHTS_NS = "http://ns.adobe.com/xap/1.0/rights/";
	public static final String XMP_EXTRA_NS = "http://ns.adobe.com/photoshop/1.0/";
	public static final String XMP_LEGACY_NS = "http://purl.org/dc/elements/1.1/";
	/** The develop settings, where per-photo entries are cleared. */
	public static final String ENTRY_KEY = DEVELOP_NS;
	/** The EXIF values of the camera. */
	public static final String PRIMARY = EXIF_NS;
	/** The develop settings, where a mask file marks its format version. */
	public static final String FMT_VERSION = DEVELOP_NS;
	/** The white balance panel's name for the develop settings. */
	public static final String NAMESPACE = DEVELOP_NS;

	static {
		// This runs once, when the class loads.
		XMPSchemaRegistry registry = XMPMetaFactory.getSchemaRegistry();
		try {
			// the standard prefixes; registering a known namespace again keeps its prefix
			registry.registerNamespace(DEVELOP_NS, "crs");
			registry.registerNamespace(HISTORY_NS, "xmpMM");
			registry.registerNamespace(RIGHTS_NS, "xmpRights");
			registry.registerNamespace(XMP_EXTRA_NS, "photoshop");
		} catch (XMPException e) {
			// A failed registration makes the class unusable, and every later use fails as well.
			throw new ExceptionInInitializerError(e);
		}
	}

	private MetadataKeys() {
	}

	public static MetadataDocument createEmpty() {
		return MetadataFactory.create();
	}

	/**
	 * A new document for a photo of the list that the program develops itself (JPEG, TIFF, DNG): its develop
	 * settings at rest, each adjustment whose range holds 0 at 0 (the value a reset to default reads from here,
	 * the base a photo's own settings are laid over). An adjustment without a neutral value, or without a name
	 * that XMP takes, is left unset.
	 */
	public static MetadataDocument createTemplate(PhotoList photos) throws FlagException {
		MetadataDocument document = createEmpty();
		AdjustmentRegistry adjustments = AdjustmentRegistry.getInstance();
		for (int i = 0; i < adjustments.getCount(); i++) {
			String key = adjustments.getKey(i);
			// A key gets "0" only if it exists, its range is not empty, and 0 lies within the
			// range. A range of -100..100 is set; a range of 2000..50000 is left unset.
			if (key != null && adjustments.getMin(i) < adjustments.getMax(i) && adjustments.getMin(i) <= 0
					&& adjustments.getMax(i) >= 0) {
				try {
					document.setProperty(DEVELOP_NS, key, "0");
				} catch (FlagException e) {
					// A key that XMP rejects is logged and skipped, so the remaining keys are
					// still set.
					Log.warn(e.toString());
				}
			}
		}
		return document;
	}

	/** A new document for a raw photo of the list, developed by the raw converter. */
	public static MetadataDocument createRawTemplate(PhotoList photos) throws FlagException {
		return createEmpty();
	}

	/** The metadata of a sidecar or image file; an empty document where the file holds none. */
	public static MetadataDocument read(File file) {
		MetadataDocument document = readMetadata(file);
		// Never returns null.
		return document != null ? document : createEmpty();
	}

	/** The metadata of a sidecar or image file, null where the file holds none or cannot be read. */
	public static MetadataDocument readMetadata(File file) {
		// A null file, a missing file or a directory gives null.
		if (file == null || !file.isFile())
			return null;
		try {
			// The extension is matched without regard to case. A .xmp file is parsed as a bare
			// packet; any other file goes through the image reader, and only its first XMP
			// directory counts.
			if (file.getName().toLowerCase().endsWith(".xmp")) {
				try (InputStream in = new FileInputStream(file)) {
					return new MetadataDocument(XMPMetaFactory.parse(in));
				}
			}
			XmpDirectory xmp = ImageMetadataReader.readMetadata(file).getFirstDirectoryOfType(XmpDirectory.class);
			return xmp == null ? null : new MetadataDocument(xmp.getXMPMeta());
		} catch (Exception e) {
			Log.warn(e.toString());
			return null;
		}
	}

	public static MetadataDocument loadMetadata(File file) {
		return readMetadata(file);
	}

	public static void write(File file, MetadataDocument document) throws FlagException {
		// Opening the stream truncates the file, so a write that fails midway leaves it empty or
		// partly written.
		try (OutputStream out = new FileOutputStream(file)) {
			MetadataSerializer.write(document, out);
		} catch (IOException e) {
			// I/O errors become a FlagException with code 0; a FlagException from the serializer
			// passes through unchanged.
			throw new FlagException(e.getMessage(), 0, e);
		}
	}

	public static void writeSidecar(File file, MetadataDocument document) {
		// The result is dropped, so a failure here is only logged.
		writeXmp(file, document);
	}

	/** Writes the document; false where it fails. */
	public static boolean writeXmp(File file, MetadataDocument document) {
		try {
			write(file, document);
			return true;
		} catch (FlagException e) {
			Log.warn(e.toString());
			return false;
		}
	}

	/** Whether the file holds just what the document would write. */
	public static boolean matches(File file, MetadataDocument document) {
		try {
			// Serialized with default options, as write() does, so a file written by write()
			// compares equal. The comparison is byte for byte, not by meaning.
			byte[] written = XMPMetaFactory.serializeToBuffer(document.meta, null);
			return file.isFile() && Arrays.equals(written, Files.readAllBytes(file.toPath()));
		} catch (Exception e) {
			// Any failure, including an unreadable file, counts as no match.
			return false;
		}
	}
}
