/*
 * Reads PNM images by parsing the magic bytes, width, height and, for gray and color maps, a
 * maximum value. The format digit chooses which header object holds them, and that header then
 * fills a BufferedImage from the same stream. getImageSize and readImageInfo reopen the input and
 * parse only the header. Writing picks a bitmap, gray map or pixmap writer from the hints,
 * defaults to an ASCII pixmap, and rejects any hint it does not consume.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes PNM (PBM, PGM and PPM) images.
 */
public class PnmImageReaderWriter extends ImageReaderBase implements ByteCodes {

    private static final String NO_ASCII = "";

    public static final String ASCII_PARAM = "";

    public static final String FORMAT_PARAM = "";

    public static final String YES = "YES";

    private static final String[] supportedSuffixes = new String[] {FormatException.unscramble(""), TagNames.unscramble(""), FormatException.unscramble(""), ""};

    public PnmImageReaderWriter() {
        super.setFormatCode(73);
    }

    public byte[] transformBytes(byte[] pByteArray, byte[] pColorModel) {
        return null;
    }

    public BufferedImage readImage(ImageInputSource pInput, Map pHints) throws DataException, IOException {
        InputStream stream = null;

        try {
            // Read header
            stream = pInput.openStream();
            // Header parsing consumes the stream up to the pixel data, so readInto is given this
            // same stream positioned after the header.
            PnmHeader header = parseHeader(stream);

            // Parse header, and create BufferedImage
            int width = header.width;
            int height = header.height;
            boolean hasAlpha = false;
            // No alpha channel is requested, so the factory taken from the hints is asked for an
            // opaque image.
            BufferedImage image = getImageFactory(pHints).createImage(width, height, hasAlpha);

            // Read data
            header.readInto(image, stream);

            return image;
        }
        finally {
            try {
                // Close failures are logged rather than thrown, so they don't replace the returned
                // image or an exception already in flight.
                stream.close();
            }
            catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    public String readStringMetadata(ImageInputSource pInput, Map pHints) throws DataException, IOException {
        return null;
    }

    public Dimension getImageSize(ImageInputSource pInput, Map pHints) throws DataException, IOException {
        // readHeader opens and closes its own stream, so each call rereads the header from the
        // start of the input.
        PnmHeader header = readHeader(pInput);

        if (header == null) {
            throw new DataException(TagNames.unscramble(""));
        }

        return new Dimension(header.width, header.height);
    }

    public ImageInfo2 readImageInfo(ImageInputSource pInput, Map pHints) throws DataException, IOException {
        PnmHeader header = readHeader(pInput);

        if (header == null) {
            throw new DataException(FormatException.unscramble(""));
        }

        ArrayList specs = new ArrayList();

        // PNM is NOT animated
        boolean isAnimated = false;
        boolean hasTransparency = false;

        // The component count is bands times components per band, both as reported by the header.
        int componentCount = header.getBands() * header.getComponentCount();

        Token dataType = header.getDataType();
        String formatName = header.getFormatName();
        String formatDescription = header.getDescription();

        int pages = 1;

        float xres;
        float yres;

        // Default to 72 DPI
        int xResUnit = 72;
        int yResUnit = 72;
        // Resolution is sized at 72 units per inch: a 720 by 144 image gives xres 10.0 and yres
        // 2.0.
        xres = (float) ((double) header.width / xResUnit);
        yres = (float) ((double) header.height / yResUnit);

        String compressionType = header.getFormatName();

        int minRasterBits = header.getMinimumBits();

        String description = "";

        return new ImageInfo2(
                compressionType, componentCount, specs, dataType, formatName, header.height, formatDescription, pages, yResUnit, yres, xResUnit, xres, header.width, isAnimated, hasTransparency, false, minRasterBits, description
                         );
    }

    public String getFormatName() {
        return FormatException.unscramble("");
    }

    public String getFormatDescription() {
        return "";
    }

    private PnmHeader readHeader(ImageInputSource pInput) throws DataException, IOException {
        InputStream stream = null;

        try {
            // Read header
            stream = pInput.openStream();

            // The stream is closed in the finally block even though only the header was read from
            // it.
            return parseHeader(stream);
        }
        finally {
            try {
                stream.close();
            }
            catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    private PnmHeader parseHeader(InputStream pStream) throws DataException, IOException {
        // P[0-6]
        byte p = readByte(TagNames.unscramble(""), pStream, FormatException.unscramble(""));
        byte formatCode = readByte(TagNames.unscramble(""), pStream, FormatException.unscramble(""));

        // <image width> <whitespace>
        HeaderTokenizer tokenizer = new HeaderTokenizer(pStream);
        int width = Integer.parseInt(tokenizer.nextToken());

        // <image height>
        int height = Integer.parseInt(tokenizer.nextToken());

        // PNM header
        if (p != 'P') {
            throw new DataException(TagNames.unscramble(""));
        }

        // The long product keeps the area check from overflowing. For example, 50000 by 50000 is
        // 2.5 billion, above Integer.MAX_VALUE, and is rejected; zero or negative sides are
        // rejected too.
        if (width <= 0 || height <= 0 || (long) width * height > Integer.MAX_VALUE) {
            throw new DataException("Invalid image dimensions: " + width + "x" + height);
        }

        // Digits 1 to 3 select ASCII samples and 4 to 6 raw binary ones, for bitmap, gray map and
        // pixmap in turn. Only gray maps and pixmaps read a max value token. Any other digit,
        // including 0, falls through to the exception at the end.
        if (formatCode == '1') {
            // PBM ASCII
            return new BitmapDecoder(width, height, false);
        }
        else if (formatCode == '4') {
            // PBM RAW
            return new BitmapDecoder(width, height, true);
        }
        else if (formatCode == '2') {
            // PGM ASCII
            int maxValue = Integer.parseInt(tokenizer.nextToken());
            return new GrayMapDecoder(width, height, false, maxValue);
        }
        else if (formatCode == '5') {
            // PGM RAW
            // Now read max value
            int maxValue = Integer.parseInt(tokenizer.nextToken());

            return new GrayMapDecoder(width, height, true, maxValue);
        }
        else if (formatCode == '3') {
            // PPM ASCII
            int maxValue = Integer.parseInt(tokenizer.nextToken());
            return new RgbMapDecoder(width, height, false, maxValue);
        }
        else if (formatCode == '6') {
            // PPM RAW
            int maxValue = Integer.parseInt(tokenizer.nextToken());

            return new RgbMapDecoder(width, height, true, maxValue);
        }

        throw new DataException(FormatException.unscramble(""));
    }

    private int[] toRgbPixels(byte[] pBytes) throws DataException, IOException {
        // Always RGB...
        if (pBytes.length % 3 != 0) {
            throw new DataException(FormatException.unscramble("") + pBytes.length);
        }

        // Setup contant bits
        int bitC = 255;
        int bitA = bitC << 24;

        int len = pBytes.length / 3;

        int[] pixel = new int[len];

        // For each pixel
        for (int i = 0; i < len; i++) {
            // Get rgb bits
            int r = (int) (bitC & pBytes[i * 3 + 0]);
            int g = (int) (bitC & pBytes[i * 3 + 1]);
            int b = (int) (bitC & pBytes[i * 3 + 2]);

            // Pack as opaque ARGB
            pixel[i] = bitA | r << 16 | g << 8 | b << 0;
        }

        // done
        return pixel;
    }

    public boolean transcodeFile(File pSourceFile, File pOutputFile, byte[] pColorModel) {
        return false;
    }

    public boolean printDetails(PrintWriter pOut, ImageInputSource pInput) throws DataException, IOException {
        pOut.println(TagNames.unscramble(""));

        ImageInfo2 built = readImageInfo(pInput);

        if (built == null) {
            return false;
        }

        built.printTo(pOut, "");
        pOut.println("");

        return true;
    }

    public Token[] getFormats() {
        return new Token[] {Token.CODE_G, Token.CODE_A, Token.CODE_B, Token.CODE_LOWER_H};
    }

    public String[] getSuffixes() {
        return supportedSuffixes;
    }

    public byte[] readRawBytes(ImageInputSource pInput, Map pHints) throws DataException, IOException {
        return null;
    }

    public TokenSource createImageReader(ImageInputSource pInput, Map pHints) throws DataException, IOException {
        return null;
    }

    public void writeImage(BufferedImage pImage, OutputStream pInput, Map pHints) throws WrappedException, IOException {
        AbstractNetpbmWriter writer = null;

        boolean ascii = true;

        // Without hints the output is an ASCII pixmap. An ascii hint switches to raw output only
        // when it equals NO_ASCII.
        if (pHints != null) {
            Object asciiParam = pHints.get(ASCII_PARAM);

            // Default to ASCII
            if (asciiParam != null) {
                ascii = !asciiParam.equals(NO_ASCII);
            }

            Object formatParam = pHints.get(FORMAT_PARAM);

            if (formatParam != null) {
                // A format hint that matches none of the three tokens leaves writer null, so the
                // pixmap writer below is used.
                if (formatParam.equals(Token.CODE_G)) {
                    writer = new PbmWriter(ascii);
                }
                else if (formatParam.equals(Token.CODE_A)) {
                    writer = new PgmWriter(ascii);
                }
                else if (formatParam.equals(Token.CODE_B)) {
                    writer = new PpmWriter(ascii);
                }
            }
        }

        if (writer == null) {
            // Default to PPM
            writer = new PpmWriter(ascii);
        }

        // Working on a copy means the removal and check below never change the caller's map.
        pHints = pHints == null ? new HashMap() : new HashMap(pHints);

        if (pHints.containsKey("")) {
            pHints.remove("");
        }

        // Any remaining hint is unsupported
        if (pHints.size() > 0) {
            // Only the first leftover key is named in the exception, and which one comes first
            // depends on HashMap iteration order.
            Object key = pHints.keySet().iterator().next();

            throw new WrappedException(TagNames.unscramble("") + key);
        }

        // The copied hints are always empty at this point, since any leftover key has already
        // caused a throw.
        writer.writeImage(pImage, pInput, pHints);
    }
}
