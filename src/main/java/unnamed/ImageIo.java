/*
 * Static front end for reading and writing images in several formats. Each public read method
 * wraps its input, which is a File, a byte array, or an InputStream with an optional name, in an
 * ImageInputSource. It then hands the source to a private helper that gets a reader from
 * findReader and calls one reader method. findReader first guesses the format from the source's
 * leading bytes, opening the source once for that, and otherwise matches the source's file name
 * against the readers. Writing skips detection and picks the first reader that handles the
 * requested Token.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.color.ICC_Profile;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class ImageIo implements FileHelperMarker {
    /**
     * The reader is chosen before params is looked at, so an unrecognised source throws
     * DataException whatever options are given. A null map becomes a fresh empty HashMap, so
     * readImage is never handed null from here.
     */
    private static BufferedImage decodeImage(ImageInputSource source, Map params) throws DataException, IOException {
        ImageReaderBase reader = findReader(source);
        if (params == null) {
            params = new HashMap();
        }
        return reader.readImage(source, params);
    }

    public static byte[] readFileBytes(File input) throws DataException, IOException {
        return readFileRaw(input, null);
    }

    /**
     * Calls the reader's one-argument readText, not readTextWith. So readBytesTextDefault and
     * readFileTextSimple reach a different reader method than readTextFromBytes and
     * readFileTextDefault, which pass a null map.
     */
    private static String readText(ImageInputSource source) throws DataException, IOException {
        ImageReaderBase reader = findReader(source);
        return reader.readText(source);
    }

    public static BufferedImage readImageFile(File input, Map params) throws DataException, IOException {
        return decodeImage(new FileSource(input), params);
    }

    public static ImageInfo2 readImageInfo(byte[] data) throws DataException, IOException {
        return readInfo(new ByteArraySource(data), null);
    }

    /**
     * Returns an ErrorLog from the one-argument readMetadata, whereas readFileMetadata returns a
     * TokenSource from the two-argument form.
     */
    public static ErrorLog readFileInfo(File file) throws DataException, IOException {
        return readInfoSource(new FileSource(file));
    }

    public static String readBytesText(byte[] data, Map params) throws DataException, IOException {
        return readTextSource(new ByteArraySource(data), params);
    }

    /**
     * The file stream is wrapped in a buffer, so closing out in finally also flushes the buffer
     * and closes the file. If the FileOutputStream constructor throws, out is still null and
     * nothing is closed. A failure while closing is only logged, so an exception from writeImage
     * is what reaches the caller.
     */
    public static void writeImageFile(BufferedImage bi, File file, Token type, Map params) throws WrappedException, IOException {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out = new BufferedOutputStream(out);
            writeImage(bi, out, type, params);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    public static TokenSource readStreamMetadata(InputStream stream, String name, Map params) throws DataException, IOException {
        return readMetadataFrom(new StreamSource2(stream, name), params);
    }

    /**
     * Unlike decodeImage, params goes to the reader unchanged, null included.
     */
    private static ImageInfo2 readInfo(ImageInputSource source, Map params) throws DataException, IOException {
        ImageReaderBase reader = findReader(source);
        ImageInfo2 info = reader.readInfo(source, params);
        return info;
    }

    private static byte[] readRawBytes(ImageInputSource source, Map params) throws DataException, IOException {
        ImageReaderBase reader = findReader(source);
        return reader.readRawBytes(source, params);
    }

    /**
     * Attaching a name lets findReader fall back to matching that name when the leading bytes are
     * not recognised.
     */
    public static ImageInfo2 readNamedInfo(String name, byte[] data, Map params) throws DataException, IOException {
        return readInfo(new ByteArraySource(name, data), params);
    }

    public static ArrayList listImages(byte[] contents) throws DataException, IOException {
        // listImages, listFileImages and listStreamImages all pick a reader the same way and
        // return the reader's ArrayList directly.
        return listSourceImages(new ByteArraySource(contents));
    }

    public static BufferedImage decodeBytes(byte[] data) throws DataException, IOException {
        return decodeImage(new ByteArraySource(data), null);
    }

    private static ErrorLog readInfoSource(ImageInputSource source) throws DataException, IOException {
        ImageReaderBase reader = findReader(source);
        return reader.readMetadata(source);
    }

    public static BufferedImage readStreamImage(InputStream stream) throws DataException, IOException {
        return readStream(stream, null);
    }

    private static TokenSource readMetadataFrom(ImageInputSource source, Map params) throws DataException, IOException {
        ImageReaderBase reader = findReader(source);
        return reader.readMetadata(source, params);
    }

    public static ICC_Profile readIccProfile(byte[] data, Map params) throws DataException, IOException {
        return readIccFrom(new ByteArraySource(data), params);
    }

    public static byte[] readRawBytesDefault(byte[] data) throws DataException, IOException {
        return readBytesRaw(data, null);
    }

    public static String readTextFromBytes(byte[] data) throws DataException, IOException {
        return readBytesText(data, null);
    }

    public static ICC_Profile readStreamIccProfile(InputStream in, String name) throws DataException, IOException {
        return readStreamIcc(in, name, null);
    }

    public static String readTextSource(ImageInputSource source, Map params) throws DataException, IOException {
        ImageReaderBase reader = findReader(source);
        return reader.readTextWith(source, params);
    }

    /**
     * A null result from readRawBytes is returned as null without parsing anything.
     */
    public static ICC_Profile readIccFrom(ImageInputSource source, Map params) throws DataException, IOException {
        byte[] data = readRawBytes(source, params);
        if (data == null) {
            return null;
        }
        IccReader reader = new IccReader();
        BinaryRecord3 record = reader.readRecord(data);
        if (record.isValid()) {
            return null;
        }
        // ICC_Profile.getInstance throws the unchecked IllegalArgumentException when the bytes are
        // not a valid ICC profile, so that exception can escape beyond the declared ones.
        ICC_Profile profile = ICC_Profile.getInstance(data);
        return profile;
    }

    public static ICC_Profile readFileIccProfile(File file, Map params) throws DataException, IOException {
        return readIccFrom(new FileSource(file), params);
    }

    public static Dimension readDimensionSource(ImageInputSource source, Map params) throws DataException, IOException {
        ImageReaderBase reader = findReader(source);
        return reader.readDimensions(source, params);
    }

    public static ArrayList listFileImages(File source) throws DataException, IOException {
        return listSourceImages(new FileSource(source));
    }

    /**
     * The whole encoded image is collected in memory; if writeImage throws, no partial array is
     * returned.
     */
    public static byte[] encodeImage(BufferedImage image, Token type, Map params) throws WrappedException, IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeImage(image, out, type, params);
        return out.toByteArray();
    }

    public static ImageInfo2 readFileInfoWith(File input, Map params) throws DataException, IOException {
        return readInfo(new FileSource(input), params);
    }

    /**
     * Only existence as a regular file and the name are checked; the contents are never read, so a
     * misnamed file still counts as supported.
     */
    public static boolean isSupportedFile(File file) {
        if (!file.isFile()) {
            return false;
        }
        return isSupportedName(file.getName());
    }

    public static BufferedImage readStream(InputStream in, Map params) throws DataException, IOException {
        String name = null;
        // Without params or a FILENAME entry the name stays null, leaving findReader only the
        // leading bytes; a FILENAME value that is not a String throws ClassCastException.
        if (params != null && params.containsKey("FILENAME")) {
            name = (String) params.get("FILENAME");
        }
        return decodeImage(new StreamSource2(in, name), params);
    }

    public static BufferedImage readFileImage(File file) throws DataException, IOException {
        return decodeImage(new FileSource(file), null);
    }

    public static ImageInfo2 readBytesInfo(byte[] data, Map params) throws DataException, IOException {
        return readInfo(new ByteArraySource(data), params);
    }

    public static String readStreamText(InputStream stream, String fileName, Map params) throws DataException, IOException {
        return readTextSource(new StreamSource2(stream, fileName), params);
    }

    public static ErrorLog readBytesInfoSource(byte[] data) throws DataException, IOException {
        return readInfoSource(new ByteArraySource(data));
    }

    /**
     * The identifier serves as the file name for findReader's name fallback.
     */
    public static ArrayList listStreamImages(InputStream stream, String identifier) throws DataException, IOException {
        return listSourceImages(new StreamSource2(stream, identifier));
    }

    public static TokenSource readFileMetadata(File file, Map params) throws DataException, IOException {
        return readMetadataFrom(new FileSource(file), params);
    }

    public static String readFileText(File file, Map params) throws DataException, IOException {
        return readTextSource(new FileSource(file), params);
    }

    public static ICC_Profile readStreamIcc(InputStream is, String name, Map params) throws DataException, IOException {
        return readIccFrom(new StreamSource2(is, name), params);
    }

    public static TokenSource readFileMetadataDefault(File file) throws DataException, IOException {
        return readFileMetadata(file, null);
    }

    public static Dimension readDimensions(byte[] arr) throws DataException, IOException {
        return readDimensionsWith(arr, null);
    }

    public static Token detectFormat(byte[] data) throws DataException, IOException {
        // A bare byte array has no name, so only the leading bytes can select a format here.
        return detectFormatOf(new ByteArraySource(data));
    }

    public static byte[] readFileRaw(File file, Map params) throws DataException, IOException {
        return readRawBytes(new FileSource(file), params);
    }

    private static ArrayList listSourceImages(ImageInputSource source) throws DataException, IOException {
        ImageReaderBase reader = findReader(source);
        return reader.listImages(source);
    }

    public static ICC_Profile readIcc(byte[] data) throws DataException, IOException {
        return readIccProfile(data, null);
    }

    public static Token detectFileFormat(File file) throws DataException, IOException {
        return detectFormatOf(new FileSource(file));
    }

    public static TokenSource readMetadata(byte[] data) throws DataException, IOException {
        return readBytesMetadata(data, null);
    }

    public static Dimension readDimensionsWith(byte[] data, Map params) throws DataException, IOException {
        return readDimensionSource(new ByteArraySource(data), params);
    }

    public static TokenSource readStreamMetadataDefault(InputStream is, String name) throws DataException, IOException {
        return readStreamMetadata(is, name, null);
    }

    // Identifies the format from the leading magic bytes of the source.
    public static Token detectFormatOf(ImageInputSource source) throws DataException, IOException {
        // Each call opens a stream from the source and closes it in finally before returning.
        InputStream in = null;
        try {
            in = source.openStream();
            int b1 = in.read();
            int b2 = in.read();
            // A source with fewer than two bytes, an empty one included, is an error rather than
            // Token.NONE.
            if (b1 < 0 || b2 < 0) {
                throw new DataException(StoreException.decodeString(""));
            }
            b1 = b1 & 0xff;
            b2 = b2 & 0xff;
            // Pairs are tested in order and none repeats, so each pair maps to exactly one format.
            // For example, bytes 137 then 80 fail the first test and return PNG at the second.
            if (b1 == 71 && b2 == 73) {
                return Token.GIF;
            }
            if (b1 == 137 && b2 == 80) {
                return Token.PNG;
            }
            if (b1 == 255 && b2 == 216) {
                return Token.JPEG;
            }
            if (b1 == 66 && b2 == 77) {
                return Token.BMP;
            }
            // TIFF accepts two byte pairs here, and PBM, PGM and PPM below each accept two second
            // bytes under the same first byte 80.
            if (b1 == 77 && b2 == 77) {
                return Token.TIFF;
            }
            if (b1 == 73 && b2 == 73) {
                return Token.TIFF;
            }
            if (b1 == 56 && b2 == 66) {
                return Token.PSD;
            }
            if (b1 == 80 && b2 == 49) {
                return Token.PBM;
            }
            if (b1 == 80 && b2 == 52) {
                return Token.PBM;
            }
            if (b1 == 80 && b2 == 50) {
                return Token.PGM;
            }
            if (b1 == 80 && b2 == 53) {
                return Token.PGM;
            }
            if (b1 == 80 && b2 == 51) {
                return Token.PPM;
            }
            if (b1 == 80 && b2 == 54) {
                return Token.PPM;
            }
            // Only this prefix reads two more bytes: 66 then 50 give JBIG2, and any other pair
            // falls through to NONE. A source ending before those two bytes throws DataException.
            if (b1 == 151 && b2 == 74) {
                int b3 = in.read();
                int b4 = in.read();
                if (b3 < 0 || b4 < 0) {
                    throw new DataException(TextUtil.xorText((Object) ""));
                }
                b3 = b3 & 0xff;
                b4 = b4 & 0xff;
                if (b3 == 66 && b4 == 50) {
                    return Token.JBIG2;
                }
            }
            // NONE marks an unknown format, not a failure; findReader then tries the file name.
            return Token.NONE;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // A close failure is only logged, so an already chosen format is still
                    // returned.
                    Logger.log(e);
                }
            }
        }
    }

    public static ImageInfo2 readFileInfoDefault(File file) throws DataException, IOException {
        return readFileInfoWith(file, null);
    }

    public static ImageInfo2 readStreamInfo(InputStream is, String name, Map params) throws DataException, IOException {
        return readInfo(new StreamSource2(is, name), params);
    }

    private static final ImageReaderBase findReader(ImageInputSource source) throws DataException, IOException {
        ImageReaderBase[] readers;
        // Detection runs first, and its DataException for a source under two bytes long
        // propagates. Such a source therefore fails even when its name would match a reader.
        Token format = detectFormatOf(source);
        // With a known format, the first reader in getReaders order whose canHandle accepts it
        // wins; a JPEG source, say, goes to the earliest reader claiming Token.JPEG.
        if (!format.equals(Token.NONE)) {
            readers = ImageReaderBase.getReaders();
            for (int i = 0; i < readers.length; i++) {
                ImageReaderBase reader = readers[i];
                if (reader.canHandle(format)) {
                    return reader;
                }
            }
        }
        String fileName = source.getFileName();
        // The name pass runs when no reader took the format or the format was NONE, and only if
        // the source has a name. A nameless stream with unknown bytes ends in the DataException
        // below.
        if (fileName != null) {
            readers = ImageReaderBase.getReaders();
            for (int i = 0; i < readers.length; i++) {
                ImageReaderBase reader = readers[i];
                if (reader.canHandleName(fileName)) {
                    return reader;
                }
            }
        }
        throw new DataException(StoreException.decodeString(""));
    }

    public static ICC_Profile readFileIcc(File file) throws DataException, IOException {
        return readFileIccProfile(file, null);
    }

    public static String readBytesTextDefault(byte[] data) throws DataException, IOException {
        return readText(new ByteArraySource(data));
    }

    public static ImageInfo2 readNamedBytesInfo(String name, byte[] data) throws DataException, IOException {
        return readInfo(new ByteArraySource(name, data), null);
    }

    /**
     * A non-null params map is changed in place, gaining a FORMAT_PARAM entry the caller can see
     * afterwards; a null map is replaced by a fresh one.
     */
    public static void writeImage(BufferedImage bi, OutputStream out, Token type, Map params) throws WrappedException, IOException {
        ImageReaderBase[] readers = ImageReaderBase.getReaders();
        if (params == null) {
            params = new HashMap();
        }
        params.put(PnmImageReaderWriter.FORMAT_PARAM, type);
        // The first reader whose canHandle accepts type writes the image. If none does,
        // WrappedException is thrown with the type appended to its message; neither leading bytes
        // nor a file name are consulted when writing.
        for (int i = 0; i < readers.length; i++) {
            ImageReaderBase reader = readers[i];
            if (reader.canHandle(type)) {
                reader.writeImage(bi, out, params);
                return;
            }
        }
        throw new WrappedException(new StringBuffer().append(TextUtil.xorText((Object) "")).append(type).toString());
    }

    public static ImageInfo2 readStreamInfoDefault(InputStream is, String name) throws DataException, IOException {
        return readInfo(new StreamSource2(is, name), null);
    }

    public static String readStreamTextDefault(InputStream is, String name) throws DataException, IOException {
        return readStreamText(is, name, null);
    }

    public static String readFileTextDefault(File file) throws DataException, IOException {
        return readFileText(file, null);
    }

    public static String readFileTextSimple(File file) throws DataException, IOException {
        return readText(new FileSource(file));
    }

    public static Dimension readStreamDimensions(InputStream is, String name) throws DataException, IOException {
        return readStreamDimensionsWith(is, name, null);
    }

    public static Dimension readStreamDimensionsWith(InputStream is, String name, Map params) throws DataException, IOException {
        return readDimensionSource(new StreamSource2(is, name), params);
    }

    public static boolean isSupportedName(String filename) {
        // Matching is a case-insensitive suffix test against every reader's extensions in order,
        // stopping at the first hit: if a reader lists ".png", the name "A.PNG" matches.
        String s = filename.toLowerCase();
        ImageReaderBase[] readers = ImageReaderBase.getReaders();
        for (ImageReaderBase reader : readers) {
            String[] extensions = reader.getExtensions();
            for (String extension : extensions) {
                if (s.endsWith(extension.toLowerCase())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Dimension readFileDimensions(File file, Map params) throws DataException, IOException {
        return readDimensionSource(new FileSource(file), params);
    }

    public static TokenSource readBytesMetadata(byte[] data, Map params) throws DataException, IOException {
        return readMetadataFrom(new ByteArraySource(data), params);
    }

    public static BufferedImage decodeBytesWith(byte[] data, Map params) throws DataException, IOException {
        return decodeImage(new ByteArraySource(data), params);
    }

    public static Dimension readFileDimensionsDefault(File file) throws DataException, IOException {
        return readFileDimensions(file, null);
    }

    public static byte[] readBytesRaw(byte[] data, Map params) throws DataException, IOException {
        return readRawBytes(new ByteArraySource(data), params);
    }
}
