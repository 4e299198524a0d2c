/*
 * Reads an image's width and height from its header and decodes its bytes into a BufferedImage.
 * Each constructor fixes the byte range (offset, dataLength) or supplies the bytes directly
 * (cachedData), and some then call parseHeader, which reads those bytes through readBytes and asks
 * an ImageIO reader for the size. decodeImage reads the same range and tries ImageIO.read first.
 * If no reader recognises the bytes, it falls back to decodeRaw, which reads the range as packed
 * 8-bit RGB using the stored width and height. Offset and length must therefore be set before
 * parseHeader or decodeImage runs.
 */
package unnamed;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class ImageLoader2 {
      
      
      private static final String className = ImageLoader2.class.getName();

      private static final Logger2 log = Logger2.getLogger(
                  ImageLoader2.className);

      /**
       * Set only by the ImageInfo constructor; every other constructor leaves it null.
       */
      public final ImageInfo info;
      
      /**
       * Image data given in advance. Null means the data is read
       * from the stream when it is needed.
       */
      @CheckForNull
      private byte[] cachedData;
      /**
       * Width and height stay 0 until a constructor or parseHeader sets them; parseHeader leaves
       * them 0 when the magic number does not match or an IOException occurs.
       */
      @Nonnegative
      private int width;
      @Nonnegative
      private int height;
      /**
       * Start of the image bytes in the stream; readBytes and the raw fallback both seek here.
       */
      private int offset;
      @Nonnegative
      private int dataLength;


      /**
       * Constructor used when image width and height are not known;
       * they are read from the image header.
       *
       * @param iis Input stream from which image will be read.
       * @param offset offset of the image data in the stream.
       * @param dataLength length of the image data.
       */
       public ImageLoader2(@Nonnull ImageStream iis, int offset, @Nonnegative int dataLength) {
       log.debug(LogMessages.decode(""), iis, offset, dataLength);
             info = null;
             this.offset = offset;
             this.dataLength = dataLength;
             
             // Must follow the two assignments above, because parseHeader reads through readBytes,
             // which depends on offset and dataLength.
             parseHeader(iis);
             }

       
       /**
  * Constructor used when the image size is already known.
  * @param iis Input stream from which image will be read.
  * @param offset offset of the image data in the stream.
  * @param dataLength length of the image data.
  * @param width Image width
  * @param height Image height
  */
       public ImageLoader2(@Nonnull ImageStream iis, 
                          int offset,
                          @Nonnegative int dataLength,
                          @Nonnegative int width,
                          @Nonnegative int height            
                  ) {   
log.debug(LogMessages.decode(""), iis, offset, dataLength, width, height);
 info = null;
 this.offset = offset;
 this.dataLength = dataLength;
 // The size is used as given, and the stream is not read here.
 this.width = width;
 this.height = height;
       }


       
       
      /**
       * Constructor taking the image parameters from an image info object.
       *
       * @param iis Input stream from which image will be read.
       * @param imageInfo object encapsulating image data information.
       */
      @SuppressWarnings("LeakingThisInConstructor")
      public ImageLoader2(@Nonnull ImageStream iis, @Nonnull ImageInfo imageInfo) {
            log.debug(LogMessages.decode(""), iis, imageInfo);
            info = imageInfo;
            // The size comes from info only when it has dimensions and its subtype differs from
            // the decoded string; otherwise the header is parsed using info's data range.
            final boolean _subtypeDiffers = !MessageStrings.decode("").equals(info.getSubtype());
            final boolean _sizeKnown = info.hasDimensions() && _subtypeDiffers;
            if (_sizeKnown) {
            width = imageInfo.getWidth();
            height = imageInfo.getHeight();
            } else {
            offset = imageInfo.getDataOffset();
            dataLength = imageInfo.getDataLength();
            parseHeader(iis);
            }
            // These checks run after the size step and override offset and dataLength. The
            // alternate range is applied last, so it wins when both are present.
            if (info.hasDataRange()) {
            offset = imageInfo.getDataOffset();
            dataLength = imageInfo.getDataLength();
            }
            if (info.hasAlternateData()) {
            offset = imageInfo.getAlternateOffset();
            dataLength = imageInfo.getAlternateLength();
            }
            }
             
      /**
       * Constructor to be used when data has already been read.
       *
       * @param iis Input stream from which image will be read.
       * @param data explicit image data.
       */
       public ImageLoader2(@Nonnull ImageStream iis, @Nonnull byte[] data) {
             log.debug(MessageStrings.decode(""), iis, data);
             info = null;
             // Assigned before parseHeader, so readBytes returns this array without seeking.
             // Offset and dataLength stay 0, so the raw fallback reads from stream position 0.
             cachedData = data;
             parseHeader(iis);
             }

       @Nonnull
       public InputStream openStream(@Nonnull byte[] data) {
             // Wraps the array in place, so later changes to data show through the stream.
             return new ByteArrayInputStream(data);
             }
      
      
       
      @Nonnegative
      public int getWidth() {
            return width;      
            }

      
      @Nonnegative
      public int getHeight() {
            return height;
            }
      
      
      @Nonnull
      public BufferedImage decodeRaw(@Nonnull ImageInputStream iis,
     @Nonnull int width,
             @Nonnull int height, 
                  int offset, 
                  @Nonnegative int length) throws IOException {
log.trace(MessageStrings.decode(""),
              iis, width, height, offset, length);
// Three bytes per pixel with band offsets 0, 1, 2 gives interleaved R, G, B samples. For example,
// width 4 and height 2 gives a stride of 12, and 24 bytes are read.
final int bpp = 3;
final int bands = bpp;
final int scanlineStride = bands * width;
final int[] bandOffsets = { 0, 1, 2 };
final WritableRaster raster = Raster.createInterleavedRaster(DataBuffer.TYPE_BYTE,
    width, height, scanlineStride, bands,
    bandOffsets, null);
iis.seek(offset);
final DataBufferByte buffer = (DataBufferByte) raster.getDataBuffer();
// Reads exactly stride × height bytes from offset; readFully throws EOFException if the stream
// ends first.
iis.readFully(buffer.getData(), 0, scanlineStride * height);
final ColorSpace colorSpace = ColorSpace.getInstance(ColorSpace.CS_sRGB);
final boolean hasAlpha = false;
final boolean isAlphaPremultiplied = false;
final int transparency = Transparency.OPAQUE;
final int transferType = DataBuffer.TYPE_BYTE;
// An opaque sRGB component model over byte samples matches the three-band raster built above.
final ColorModel colorModel = new ComponentColorModel(colorSpace, hasAlpha,
    isAlphaPremultiplied, transparency, transferType);
final Properties properties = new Properties();
final BufferedImage image = new BufferedImage(colorModel, raster, isAlphaPremultiplied,
    properties);
return image;
      }
      
      
      @Nonnull
      public BufferedImage decodeImage(@Nonnull ImageInputStream iis) throws IOException {
            log.trace(MessageStrings.decode(""), iis);
            final byte[] data = readBytes(iis);
            BufferedImage image;
            // ImageIO.read returns null when no registered reader accepts the bytes, and only that
            // case triggers the raw decode.
            image = ImageIO.read(openStream(data));
            if(image == null) { 
                image = decodeRaw(iis, width, height, offset, dataLength); 
                }
            log.info(LogMessages.decode(""), image);
            return image;
            }

      
      
      private void parseHeader(@Nonnull ImageStream iis) {
                        log.debug(LogMessages.decode(""), iis);
            ImageInputStream iis2 = null;
            ImageReader reader = null;
            try {
                  // Remembered so the stream can be moved back once the header has been read; this
                  // happens only on the successful path.
                  final long iisInitialPosition = iis.getStreamPosition();
                  final byte[] data = readBytes(iis);
                        final int highByte = ((int) data[0] & 0xFF);
                        final int lowByte = ((int) data[1] & 0xFF);
                        // Combines the first two bytes big-endian. For example, 0xFF then 0xD8
                        // gives 0xFFD8, the JPEG start-of-image marker.
                        int magic = (highByte << 8) | lowByte;
                        // On any other value only a warning is logged, and width and height keep
                        // their current values.
                        if (!(magic == 0xFFD8 || magic == 0x2d8)) {
                        log.warn(MessageStrings.decode(""), magic);
                        } else {
                        final String formatName = "";
                        // Takes the first reader registered for formatName; only the first image's
                        // size is asked for, at index 0.
                        reader = ImageIO.getImageReadersByFormatName(formatName).next();
                        iis2 = ImageIO.createImageInputStream(openStream(data));
                        reader.setInput(iis2);
                        width = reader.getWidth(0);
                        height = reader.getHeight(0);
                        iis.seek(iisInitialPosition);
                        log.debug(LogMessages.decode(""), width, height);
                        }
                  } catch (IOException ex) {
                        // IOException is logged and not rethrown, so the calling constructor still
                        // completes.
                        log.error(className, LogMessages
                                    .decode(""),
                              ex);
                        } finally {
                        // The temporary stream and the reader are released whether or not the
                        // header was read.
                        if (iis2 != null) {
                        try {
                        iis2.close();
                        } catch (IOException ignored) {
                        log.warn(MessageStrings
                                          .decode("")
                                    + ignored);
                        }
                        }
                        if (reader != null) {
                        reader.dispose();
                        }
                        }
                        }
      
      
      @Nonnull
      private byte[] readBytes(@Nonnull ImageInputStream iis) throws IOException {
            log.debug(MessageStrings.decode(""), iis);
            // Returns the cached array itself, with no copy, when data was supplied up front.
            if (cachedData != null) {
                  return cachedData;
                  }
            // Allocates exactly dataLength bytes; a length of 0 gives an empty array.
            final byte[] buffer = new byte[dataLength];
            iis.seek(offset);
            iis.readFully(buffer);
            return buffer;
            }
      }
