/*
 * Base for ImageIO reader providers that share a static registry of ImageProcessor objects keyed
 * by the concrete provider class. Two convenience constructors expand a name and suffix into
 * lower- and upper-case variants, accepting only ImageInputStream input and declaring no metadata
 * formats. canDecodeInput opens a stream if needed, wraps it and asks the subclass's canDecode.
 * The stream is then rewound to where it started. decodeWithWriter and writeMetadata look up the
 * processor registered for this provider's class and use it only when the options' RawImageSource
 * reports itself available.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.imageio.ImageIO;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public abstract class ProviderBase extends ImageReaderSpi {
   private static final Logger2 logger;
   /**
    * Static, so one map serves every subclass. Keys are exact runtime classes.
    */
   private static Map<Class<?>, ImageProcessor> writers;
   private static final String CLASS_NAME = ProviderBase.class.getName();

   static {
      logger = Logger2.getLogger(CLASS_NAME);
      writers = new HashMap<>();
   }

   public ProviderBase(String[] names,
                       String[] suffixes,
                       String[] mimeTypes,
                       Class readerClass,
                       Class[] inputTypes,
                       String[] writerSpiNames,
                       boolean supportsStreamMetadata,
                       String nativeStreamMetadataFormatName,
                       String nativeStreamMetadataFormatClassName,
                       String[] extraStreamMetadataFormatNames,
                       String[] extraStreamMetadataFormatClassNames,
                       boolean supportsImageMetadata,
                       String nativeImageMetadataFormatName,
                       String nativeImageMetadataFormatClassName,
                       String[] extraImageMetadataFormatNames,
                       String[] extraImageMetadataFormatClassNames) {
      super(CodedLabel.decodeString(""), VersionPrinter.VERSION,
         names, suffixes, mimeTypes,
         readerClass.getName(),
         inputTypes, writerSpiNames,
         supportsStreamMetadata,
         nativeStreamMetadataFormatName,
         nativeStreamMetadataFormatClassName,
         extraStreamMetadataFormatNames,
         extraStreamMetadataFormatClassNames,
         supportsImageMetadata,
         nativeImageMetadataFormatName,
         nativeImageMetadataFormatClassName,
         extraImageMetadataFormatNames,
         extraImageMetadataFormatClassNames);
   }

   /**
    * Replaces any processor already registered for the same class.
    */
   public static void registerWriter(Class<?> providerClass, ImageProcessor processor) {
      writers.put(providerClass, processor);
   }

   @Nonnull
   public BufferedImage decodeWithWriter(@Nonnull BufferedImage image, @Nonnull MetadataNode metadata, @Nonnull ImageReadOptions options) {
      logger.fine(ArgumentEvaluator.decodeString((Object)""), new Object[]{image, metadata.getClass(), options});
      RawImageSource source = options.convertTo(RawImageSource.class);
      // The lookup uses getClass(), so a processor registered for a parent provider class is not
      // found for its subclasses.
      ImageProcessor processor = !source.isAvailable() ? null : writers.get(this.getClass());
      logger.finer(CodedLabel.decodeString(""), new Object[]{source, processor});
      // Returns the input image unchanged when no source is available or no processor is
      // registered.
      return processor != null ? processor.decode(image, metadata, options) : image;
   }

   @Override
   public boolean canDecodeInput(Object input) throws IOException {
      if (input instanceof ImageInputStream) {
         return this.canDecodeStream((ImageInputStream)input);
      } else {
         ImageInputStream stream = null;

         boolean result;
         try {
            stream = ImageIO.createImageInputStream(input);
            if (stream == null) {
               return false;
            }

            result = this.canDecodeStream(stream);
         } finally {
            if (stream != null) {
               stream.close();
            }

         }

         return result;
      }
   }

   /**
    * Marks the stream before probing and, in finally, resets the offset to 0 and resets to the
    * mark. This way the probe leaves the caller's stream where it was. Any exception from
    * canDecode counts as "cannot decode" instead of reaching ImageIO.
    */
   private boolean canDecodeStream(ImageInputStream stream) throws IOException {
      ImageStream wrapped = new ImageInputStreamBase(stream);
      wrapped.init();

      boolean result;
      try {
         wrapped.mark();
         result = this.canDecode(wrapped);
      } catch (Exception e) {
         result = false;
      } finally {
         wrapped.setOffset(0L);
         wrapped.reset();
      }

      return result;
   }

   /**
    * Works like decodeWithWriter but returns nothing. With no available source or no registered
    * processor, it does nothing.
    */
   public void writeMetadata(@Nonnull MetadataNode metadata, @Nonnull ImageReadOptions options) {
      logger.fine(ArgumentEvaluator.decodeString((Object)""), new Object[]{metadata.getClass(), options});
      RawImageSource source = options.convertTo(RawImageSource.class);
      ImageProcessor processor = !source.isAvailable() ? null : writers.get(this.getClass());
      logger.finer(CodedLabel.decodeString(""), new Object[]{source, processor});
      if (processor != null) {
         processor.writeMetadata(metadata, options);
      }

   }

   public ProviderBase(String name, String suffix, String mimeType, Class readerClass) {
      // Expands the suffix into two forms; for example "tif" becomes {"tif", "TIF"}.
      this(name, new String[]{suffix.toLowerCase(), suffix.toUpperCase()}, mimeType, readerClass);
   }

   public ProviderBase(String name, String[] suffixes, String mimeType, Class readerClass) {
      // Also expands the name into lower- and upper-case forms. It declares ImageInputStream as
      // the only input type, with no writer names and no stream or image metadata formats.
      this(new String[]{name.toLowerCase(), name.toUpperCase()}, suffixes, new String[]{mimeType}, readerClass, new Class[]{ImageInputStream.class}, null, false, null, null, null, null, false, null, null, null, null);
   }

   /**
    * Called with a marked stream. Subclasses may read freely, because canDecodeStream rewinds
    * afterwards.
    */
   public abstract boolean canDecode(ImageStream stream) throws IOException;
}
