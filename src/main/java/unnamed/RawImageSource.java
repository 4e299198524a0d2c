package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

/***********************************************************************************************************************
 *
 * The source of image data.
 *
 **********************************************************************************************************************/
public abstract class RawImageSource implements Serializable
  {
    private static final String className = RawImageSource.class.getName();

    private static final Logger2 logger = Logger2.getLogger(className);

    /** The key that selects the raw image source */
    public static final String rawImageKey = "rawImage";

    public static final String imageKey = "image";

    public static final String fullSizePreviewKey = "fullSizePreview";

    private static final Map<String, RawImageSource> sourcesByName;

    public static final String DEFAULT_SOURCE_PROPERTY = "it.tidalwave.imageio.raw.defaultSource";

    /** The source registered under the {@code image} key, which is also the default */
    @Nonnull
    public static final RawImageSource imageSource;

    /** The source registered under the {@code rawImage} key */
    @Nonnull
    public static final RawImageSource rawSource;

    /** The source registered under the {@code fullSizePreview} key */
    @Nonnull
    public static final RawImageSource previewSource;

    /*******************************************************************************************************************
     *
     * Builds the global instances of the different kinds of sources.
     *
     ******************************************************************************************************************/
    static
      {
        imageSource   = new SingleImageReader();
        rawSource     = new RawImageReader2();
        previewSource = new PreviewImageReader();

        sourcesByName = new HashMap<String, RawImageSource>();
        sourcesByName.put("", imageSource);
        sourcesByName.put(imageKey, imageSource);
        sourcesByName.put(rawImageKey, rawSource);
        sourcesByName.put(fullSizePreviewKey, previewSource);
      }

    /***************************************************************************
     *
     * Default constructor.
     * 
     **************************************************************************/
    public RawImageSource()
      {
      }

    /*******************************************************************************************************************
     *
     * Returns the logger shared by the sources.
     *
     ******************************************************************************************************************/
    public static Logger2 getLogger()
      {
        return logger;
      }

    /*******************************************************************************************************************
     *
     * Reads the image into a {@link BufferedImage}.
     *
     * @param       inputStream       the data source
     * @return                        the image
     * @throws      IOException       in case of I/O errors
     *
     ******************************************************************************************************************/
    @Nonnull
    public abstract BufferedImage read (@Nonnull ImageContainer inputStream) throws IOException;

    /*******************************************************************************************************************
     *
     * Returns the default reader sources.
     * <p>
     * The {@code DEFAULT_SOURCE_PROPERTY} system property is inspected in order to determine the default source.
     *
     * @return        a reader source
     *
     ******************************************************************************************************************/
    @Nonnull
    public static RawImageSource getDefault()
      {
        final String name = System.getProperty(DEFAULT_SOURCE_PROPERTY, "");
        final RawImageSource source = sourcesByName.get(name);

        if (source == null)
          {
            throw new IllegalArgumentException(String.format(ItemList2.decode(""),
                    DEFAULT_SOURCE_PROPERTY, name));
          }

        return source;
      }

    /*******************************************************************************************************************
     *
     * Returns the data size.
     *
     * @param  contents           the raw data
     * @return                    the result
     *
     ******************************************************************************************************************/
    public abstract int getDataSize (@Nonnull ImageContainer contents);

    /*******************************************************************************************************************
     *
     * Reports if this source is present.
     *
     ******************************************************************************************************************/
    public abstract boolean isAvailable();

    /*******************************************************************************************************************
     *
     * Returns the dimension of the image with this source.
     *
     * @param   dataSource        the raw input stream
     * @return                    the dimensions
     * @throws  IOException       in case of any error
     *
     ******************************************************************************************************************/
    @Nonnull
    public abstract Dimension getDimensions (@Nonnull ImageContainer dataSource) throws IOException;

    /*******************************************************************************************************************
     *
     * Returns the metadata of the current source.
     *
     ******************************************************************************************************************/
    public abstract LayerConstants getMetadata();
  }
