/*
 * Holds the state for processing one decoded image: the image, its metadata, options, an exposure
 * value, a level and per-channel multipliers. The constructor builds a component pipeline once and
 * then derives a four-entry channel map from the metadata, which it casts to Header2. Multipliers
 * accumulate: each scale setter multiplies the stored factor instead of replacing it, and
 * applyScale first routes its channel through the channel map. Components are fetched on demand
 * through getComponent, which delegates to the pipeline.
 */
package unnamed;

import com.twelvemonkeys.util.convert.ConversionException;

import java.awt.image.BufferedImage;

import javax.annotation.Nonnull;

import solvazo.settings.RenderPreset;

public class Context {
    private static final String CLASS_NAME = Context.class.getName();
    private static final Logger2 LOG = Logger2.getLogger(CLASS_NAME);

    private static final char[] CHARS = new char[]{};

    public MetadataNode metadata;
    public GammaCurve options;
    public BufferedImage image;
    private int level;
    private double exposure;
    /**
     * Eight factors start at 1.0; the red, green and blue accessors use slots 0, 1 and 2.
     */
    public double[] scales = new double[]{1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0};
    private int[] channelMap;
    private final ComponentPipeline pipeline;

    public int getLevel() {
        return level;
    }

    public void setBlueScale(double blueScale) {
        scaleChannel(2, blueScale);
    }

    /**
     * The channel argument indexes the channel map, so with the default map {0, 1, 1, 2} channels
     * 1 and 2 both scale slot 1; e.g. applyScale(2, 2.0) with no earlier change leaves scales[1]
     * at 2.0. Indices outside 0–3 throw ArrayIndexOutOfBoundsException.
     */
    public void applyScale(int channel, double multiplier) {
        channel = channelMap[channel];
        scales[channel] *= multiplier;
        LOG.finer(RenderPreset.unmask((Object) ""), channel, scales[channel], multiplier);
    }

    public GammaCurve getOptions() {
        return options;
    }

    public double getBlueScale() {
        return getScale(2);
    }

    /**
     * Unlike applyScale, the index is used directly; calling setRedScale(0.5) twice leaves
     * scales[0] at 0.25.
     */
    private void scaleChannel(int channel, double scale) {
        scales[channel] *= scale;
        LOG.finer(ConversionException.H(""), channel, scales[channel], scale);
    }

    public int[] getChannelMap() {
        return channelMap;
    }

    public void setRedScale(double redScale) {
        scaleChannel(0, redScale);
    }

    public void setExposure(double exposure) {
        this.exposure = exposure;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    private double getScale(int channel) {
        return scales[channel];
    }

    public double getGreenScale() {
        return getScale(1);
    }

    public MetadataNode getMetadata() {
        return metadata;
    }

    public Header2 getHeader() {
        return (Header2) getMetadata();
    }

    public double getExposure() {
        return exposure;
    }

    public void setOptions(GammaCurve options) {
        this.options = options;
    }

    public String getChannelName() {
        StringBuffer buf = new StringBuffer();

        for (int i = 0; i < channelMap.length; i++) {
            buf.append(CHARS[channelMap[i]]);
        }

        return buf.toString();
    }

    public void setImage(BufferedImage image) {
        this.image = image;
    }

    public BufferedImage getImage() {
        return image;
    }

    public void setGreenScale(double greenScale) {
        scaleChannel(1, greenScale);
    }

    public Context(@Nonnull BufferedImage image, @Nonnull MetadataNode rawMetadata, @Nonnull ImageReadOptions options) {
        this.exposure = 0;
        this.image = image;
        this.metadata = rawMetadata;

        // The image and metadata fields are assigned before this point because computeChannelMap
        // reads this.metadata.
        pipeline = ComponentPipeline.create(image, rawMetadata, options, options.convertTo(RawImageSource.class));
        channelMap = computeChannelMap();
    }

    // Default order {0, 1, 1, 2}; pattern data of the first image is applied first, the preferred image's order overrides it.
    private int[] computeChannelMap() {
        Header2 metatable = (Header2) metadata;
        ImageInfo imp = metatable.getPreferredImage();
        ImageInfo parameters = metatable.getFirstImage();

        int[] channels = new int[]{0, 1, 1, 2};

        // Pattern data supplies entries from byte offset 4 onward, so it needs at least 8 bytes;
        // bytes are copied as signed values.
        if (parameters != null && parameters.hasPatternData()) {
            byte[] data = parameters.getPatternData();

            for (int i = 0; i < channels.length; i++) {
                channels[i] = data[4 + i];
            }
        }

        // Applied after the pattern data, so when both exist the channel order wins.
        if (imp != null && imp.hasChannelOrder()) {
            byte[] data = imp.getChannelOrder();

            for (int i = 0; i < channels.length; i++) {
                channels[i] = data[i];
            }
        }

        return channels;
    }

    public <T> T getComponent(@Nonnull Class<T> clazz) throws UnsupportedTypeException {
        return pipeline.get(clazz);
    }

    public double getRedScale() {
        return getScale(0);
    }
}
