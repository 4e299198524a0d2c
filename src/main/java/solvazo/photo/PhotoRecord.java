/*
 * Keeps one photo as an editable record: adjustment values in an array indexed by
 * AdjustmentRegistry, a parallel defaults snapshot, and metadata texts and three offsets, each
 * with a saved twin. loadMetadata copies the MetadataDocument in metadataDb into these fields,
 * saveAll writes them back, and isModified and describeChanges compare current with saved state.
 * Preview, render and thumb JPEG bytes are built from the source file by image loaders, a renderer
 * or an external converter, cached in folders derived from the folder path, and measured with JAI
 * histograms; much of this work is queued as background tasks.
 */
package solvazo.photo;

import com.twelvemonkeys.image.BufferedImageFactory;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.awt.image.renderable.ParameterBlock;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;
import java.util.Vector;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.media.jai.Histogram;
import javax.media.jai.JAI;
import javax.media.jai.ROI;
import javax.media.jai.ROIShape;
import javax.media.jai.RenderedOp;

import solvazo.SolvaZoMain;
import solvazo.Log;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.PhotoTableModel;
import solvazo.settings.LRTSettings;

import unnamed.AdjustmentRegistry;
import unnamed.BackgroundTask;
import unnamed.ExifToolException;
import unnamed.ExifToolRunner;
import unnamed.ExposureParser;
import unnamed.FileUtil;
import unnamed.FlagException;
import unnamed.HistogramData;
import unnamed.ImageLoader;
import unnamed.LicenseParser;
import unnamed.MathUtil;
import unnamed.MetadataDocument;
import unnamed.MetadataFactory;
import unnamed.MetadataKeys;
import unnamed.MetadataProperty;
import unnamed.MetadataTransform;
import unnamed.NamespaceRegistry;
import unnamed.Obfuscated;
import unnamed.ObjectTextResolver;
import unnamed.OptionFlags;
import unnamed.PhotoHistory;
import unnamed.PropertyEntry;
import unnamed.PropertyIterationOptions;
import unnamed.PropertyIterator;
import unnamed.StringDecoder;
import unnamed.StringDecoder2;
import unnamed.WriterSettings;

/**
 * A record starts either from a folder path, which sizes both arrays to the registry count and
 * creates its cache folders, or from a ready values array, which leaves the snapshot, paths and
 * folders unset. In the values array slot 0 holds the file name, slot 1 the pixel width and slot 2
 * the pixel height, and the snapshot mirrors those positions.
 */
public class PhotoRecord {

    /**
     * Per-slot defaults for writeSlotGradient, read at index slot − 1, so slots 1 to 7 map onto
     * the seven entries; slot 5, for example, gets a start of −0.41 and an end of −0.4, and slot 2
     * gets 0.5 and 0.8.
     */
    private static final double[] GRADIENT_START_DEFAULTS;
    private static final double[] GRADIENT_END_DEFAULTS;
    /**
     * Low and high range defaults for writeSlotFull, read at rangeIndex 0 or 1; item 8 written
     * with slot type 2 gives rangeIndex 0 and so the range 0.0 to 0.5, while item 2 written with
     * slot type 1 gives rangeIndex 1 and the range 0.5 to 1.0.
     */
    private static final double[] RANGE_LOW_DEFAULTS;
    private static final double[] RANGE_HIGH_DEFAULTS;

    /**
     * Positions of named adjustments in the values array. They are resolved once, while the class
     * is initialised, by looking registry keys up with indexOfKey, so the registry must already
     * hold its keys when this class is first used; a key it lacks leaves the constant at -1, and
     * using such a constant as an index throws.
     */
    public static final int BASE_INDEX;
    public static final int EXTRA_SLOT;
    public static final int RATING_SLOT;
    public static final int LABEL_SLOT;
    public static final int PICK_SLOT;
    public static final int CROP_BASE;
    public static final int WHITE_BALANCE_SLOT;
    public static final int TEMPERATURE_SLOT;
    public static final int TINT_SLOT;
    public static final int FLAG_SLOT;
    public static final int INCREMENTAL_TEMPERATURE_SLOT;
    public static final int INCREMENTAL_TINT_SLOT;
    public static final int ORIENTATION_SLOT;
    public static final int CONTRAST_SLOT;
    public static final int SATURATION_SLOT;
    public static final int SHARPNESS_SLOT;
    public static final int HUE_SLOT;
    public static final int COLLECTION_SLOT;
    public static final int FRAME_SLOT;
    public static final int LAST_SLOT;
    public static final int typeSlot;
    /** The base (exposure) column among the adjustments. */
    public static final int columnOffset;
    public static final int isoSlot;
    public static final int BLACK_SLOT;
    public static final int DEFAULT_SLOT;

    /**
     * Absolute white balance values; applyWhiteBalanceDefaults writes the same numbers as literals
     * when a temperature or tint slot is missing.
     */
    public static final int DEFAULT_TEMPERATURE = 5850;
    public static final int DEFAULT_TINT = 8;
    public static final int ZERO_SLOT = 0;
    public static final int ROTATE_STEPS = 3;

    /**
     * Namespace registry from MetadataFactory; saveAll and applySlotValue use it to turn the
     * prefix before ':' in a prefixed key into that namespace's URI.
     */
    public static final NamespaceRegistry NAMESPACES = MetadataFactory.getSchemaRegistry();

    /**
     * Shared formatter for describeChanges: both the current and the saved Double of a slot pass
     * through it, so two values that format alike are reported as unchanged. DecimalFormat is not
     * synchronized, so calls from several threads share this one instance's state.
     */
    static DecimalFormat valueFormat;

    static {
        // BASE_INDEX takes the table model's minColumnWidth, the first slot that saveAll writes
        // and that applySlotValue compares against; columnOffset copies it after the lookups.
        BASE_INDEX = PhotoTableModel.minColumnWidth;
        EXTRA_SLOT = indexOfKey(StringDecoder2.decode(""));
        RATING_SLOT = indexOfKey(StringDecoder.decode(""));
        LABEL_SLOT = indexOfKey(StringDecoder2.decode(""));
        PICK_SLOT = indexOfKey(StringDecoder.decode(""));
        CROP_BASE = indexOfKey(StringDecoder2.decode(""));
        WHITE_BALANCE_SLOT = indexOfKey(StringDecoder.decode(""));
        TEMPERATURE_SLOT = indexOfKey(StringDecoder2.decode(""));
        TINT_SLOT = indexOfKey(StringDecoder.decode(""));
        FLAG_SLOT = indexOfKey(StringDecoder2.decode(""));
        INCREMENTAL_TEMPERATURE_SLOT = indexOfKey(StringDecoder.decode(""));
        INCREMENTAL_TINT_SLOT = indexOfKey(StringDecoder2.decode(""));
        ORIENTATION_SLOT = indexOfKey(StringDecoder.decode(""));
        CONTRAST_SLOT = indexOfKey(StringDecoder2.decode(""));
        SATURATION_SLOT = indexOfKey(StringDecoder.decode(""));
        SHARPNESS_SLOT = indexOfKey(StringDecoder2.decode(""));
        HUE_SLOT = indexOfKey(StringDecoder.decode(""));
        COLLECTION_SLOT = indexOfKey(StringDecoder2.decode(""));
        FRAME_SLOT = indexOfKey(StringDecoder.decode(""));
        LAST_SLOT = indexOfKey(StringDecoder2.decode(""));
        typeSlot = indexOfKey(StringDecoder.decode(""));
        columnOffset = BASE_INDEX;
        isoSlot = indexOfKey(StringDecoder2.decode(""));
        BLACK_SLOT = indexOfKey(StringDecoder.decode(""));
        DEFAULT_SLOT = indexOfKey(StringDecoder2.decode(""));
        // Default arrays are filled in the static block so they exist before writeSlotGradient or
        // writeSlotFull is called from any instance.
        GRADIENT_START_DEFAULTS = new double[]{0.5, 0.5, 0.8, 0.2, -0.41, -0.31, -0.21};
        GRADIENT_END_DEFAULTS = new double[]{0.2, 0.8, 0.9, 0.1, -0.4, -0.3, -0.2};
        RANGE_LOW_DEFAULTS = new double[]{0.0, 0.5};
        RANGE_HIGH_DEFAULTS = new double[]{0.5, 1.0};
        // The formatter's locale and pattern come from fixed texts; the cast assumes
        // NumberFormat.getInstance returns a DecimalFormat for that locale.
        valueFormat = (DecimalFormat) NumberFormat.getInstance(new Locale(StringDecoder.decode(""), StringDecoder2.decode("")));
        valueFormat.applyPattern(StringDecoder.decode(""));
    }

    /**
     * Per-record pattern for the timestamps that saveAll and appendHistoryEntry take from
     * ZonedDateTime.now().
     */
    DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern(StringDecoder.decode(""));

    /**
     * Reference rectangle as fractions of the image (x1, y1, x2, y2); the histogram methods
     * measure only inside it unless it spans the full 0 to 1 range on both axes.
     */
    private ReferencePoints maskState = new ReferencePoints();
    private MetadataDocument metadataDb = null;
    /**
     * Encoded JPEG bytes: previewBuffer holds the quick preview built from the source file,
     * renderBuffer the rendered image scaled to the preview width, and thumbBuffer receives the
     * same encoded bytes as renderBuffer from refreshPreview and renderToCache. A null byte array
     * means that image is not loaded.
     */
    private PreviewBuffer previewBuffer = new PreviewBuffer();
    private PreviewBuffer renderBuffer = new PreviewBuffer();
    private PreviewBuffer thumbBuffer = new PreviewBuffer();
    /**
     * Mean brightness of preview and render as a fraction of 256, set by computeHistogram and
     * computeRenderHistogram; null until measured, and also when the measured mean was NaN.
     */
    private Double previewLuminance = null;
    private Double renderLuminance = null;
    private Double refOffset = null;
    private Double noiseReduction = null;
    private PhotoHistory history = null;
    /**
     * Current and saved mode; setMode stores 1 as 4, so the mode field never holds 1, and
     * hasChanges and describeChanges report a difference between the two.
     */
    private int mode = 0;
    private int savedMode = 0;
    /**
     * Folder paths: baseDir, previewDir and thumbDir are built under folderPath in the
     * constructor, cacheDir under the application temp folder. previewFile and renderedFile are
     * the cached image files inside them and are reassigned by loadImage, loadOrRender,
     * loadPreviewFile and loadThumbnail.
     */
    private String folderPath = null;
    private File sourceFile = null;
    private File previewFile = null;
    private File renderedFile = null;
    private String baseDir = null;
    private String previewDir = null;
    private String thumbDir = null;
    private String cacheDir = null;
    /**
     * busy marks a queued or running load or render, and loadOrRender skips unforced requests
     * while it is set. renderStartMillis is -1 except while renderToCache runs the converter;
     * getRenderSeconds reports from it.
     */
    private boolean busy = false;
    private long renderStartMillis = -1L;
    /**
     * Count read against 3 by loadOrRender, which stops starting renders at 3, and by
     * isRetryLimitReached; resetRetries puts it back to 0.
     */
    int retryCount = 0;
    /**
     * Metadata texts as edited, each paired with a saved copy further down; loadMetadata fills
     * both from the document, and saveAll with updateDefaults copies current into saved.
     */
    private String shutterText = null;
    private String isoText = null;
    private String apertureText = null;
    private String lensName = null;
    private String keywords = null;
    private String caption = null;
    /**
     * Offsets start at 0.0 rather than null; loadMetadata may set them to null when the document
     * lacks them, and hasChanges compares them with their saved copies to three decimals through
     * sameRounded.
     */
    private Double exposureShift = 0.0;
    private Double tempOffset = 0.0;
    private Double blackValue = 0.0;
    private String savedShutterText = null;
    private String savedIsoText = null;
    private String savedApertureText = null;
    private String savedLensName = null;
    private String savedKeywords = null;
    private String savedCaption = null;
    private Double savedExposureShift = 0.0;
    private Double savedTempOffset = 0.0;
    private Double savedBlackValue = 0.0;
    private String notes = null;
    /**
     * Deflicker settings are copied from LRTSettings when the record is created, so later changes
     * to the settings do not reach records that already exist.
     */
    private boolean deflickerConstant = LRTSettings.getInstance().deflickerConstant;
    private double deflickerSmoothingFactor = LRTSettings.getInstance().deflickerSmoothingFactor;
    /**
     * Set when a change was made that the tracked fields do not show; isModified and
     * describeChanges then report a change without comparing fields, and refreshCacheIfStale
     * clears it.
     */
    private boolean dirty = false;
    /**
     * Public fields that other code reads and writes directly; correctionValue, referenceValue,
     * exposureOffset and highlightLevel are also reached through getters and through the aliases
     * near the end of the class.
     */
    public double score = 0.0;
    public Double correctionValue = null;
    public Double referenceValue = null;
    public Double exposureOffset = null;
    public Double highlightLevel = null;
    private Integer selection = null;
    private Integer rankIndex = null;
    private Integer burstIndex = null;
    private Integer colorMode = null;
    /**
     * Maps 1, 2 and 3 to the array item indexes that hold the temperature offset, exposure shift
     * and black value in mask version 2 documents; filled by readSlotIndexes and null until then.
     */
    private Hashtable<Integer, Integer> slotIndexes = null;
    /**
     * values holds the current adjustment values and defaultsSnapshot the values as last loaded
     * with notify or saved with updateDefaults; both are indexed by the registry, compared slot by
     * slot, and the snapshot must be at least as long as values.
     */
    private Object[] values = null;
    private Object[] defaultsSnapshot = null;

    public void setBlackValue(Double value) {
        blackValue = value;
    }

    /**
     * Stores a 1×1 black JPEG so hasPreview is true and later decoding yields an image; if
     * encodeJpeg fails it returns null and the buffer stays empty. loadImage discards such an
     * image when it is read back from the cache because it is narrower than 5 pixels.
     */
    public void setBlankPreview() {
        previewBuffer.setData(encodeJpeg(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB)));
    }

    public void setMaskState(ReferencePoints maskState) {
        this.maskState = maskState;
    }

    /**
     * Writes nine fixed values for one array item of slotKey: two Integer 2s, then 0, 0, 1, 0.5,
     * 0, 1 and 0.5 as doubles; the document's FlagException passes through to applyDefaultsLevels.
     */
    private void writeSlotExtras(MetadataDocument metadata, String category, int slot, String slotKey) throws FlagException {
        metadata.setProperty(category, slotKey + "" + slot + "", Integer.valueOf(2));
        metadata.setProperty(category, slotKey + "" + slot + "", Integer.valueOf(2));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(1.0));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.5));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(1.0));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.5));
    }

    /**
     * Serialises the document, applies three text rewrites and parses the result into a new
     * document, which the caller must use in place of the argument. replaceFirst treats its first
     * argument as a regular expression and its second as a replacement text in which $ and
     * backslash are special, and only the first match of each pattern is changed.
     */
    public MetadataDocument normalizeMetadata(MetadataDocument metadata) throws FlagException {
        String mdString = MetadataFactory.serializeToString(metadata, new WriterSettings(64));

        String test = StringDecoder.decode("");
        mdString = mdString.replaceFirst(test, "");

        test = StringDecoder2.decode("");
        mdString = mdString.replaceFirst(test, StringDecoder.decode(""));

        test = StringDecoder2.decode("");
        mdString = mdString.replaceFirst(test, StringDecoder.decode(""));

        MetadataDocument mdObj = MetadataFactory.parseFromString(mdString);

        return mdObj;
    }

    /**
     * Returns null when no snapshot exists, as after the values-array constructor; an index
     * outside the array throws ArrayIndexOutOfBoundsException.
     */
    public Object getDefaultValueAt(int index) {
        return elementAt(index, defaultsSnapshot);
    }

    /**
     * Builds a readable list of differences between current and saved state, one formatChange
     * entry per difference. When dirty is set the field comparison is skipped and only the fixed
     * framing text is returned. Texts are compared with equalsIgnoreEmpty, offsets with
     * sameRounded, and adjustment slots by their formatted text.
     */
    public String describeChanges() {
        String text = StringDecoder.decode("");
        if (dirty) {
            text = text + "";
        } else {
            text = text + "";
            if (getMode() != getSavedMode()) {
                text = text + formatChange(StringDecoder2.decode(""), "" + getMode(), "" + getSavedMode());
            }
            if (!equalsIgnoreEmpty(apertureText, savedApertureText)) {
                text = text + formatChange(StringDecoder.decode(""), apertureText, savedApertureText);
            }
            if (!equalsIgnoreEmpty(shutterText, savedShutterText)) {
                text = text + formatChange(StringDecoder2.decode(""), shutterText, savedShutterText);
            }
            if (!equalsIgnoreEmpty(isoText, savedIsoText)) {
                text = text + formatChange(StringDecoder.decode(""), isoText, savedIsoText);
            }
            if (!equalsIgnoreEmpty(lensName, savedLensName)) {
                text = text + formatChange(StringDecoder2.decode(""), lensName, savedLensName);
            }
            if (!equalsIgnoreEmpty(keywords, savedKeywords)) {
                text = text + formatChange(StringDecoder.decode(""), keywords, savedKeywords);
            }
            if (!equalsIgnoreEmpty(caption, savedCaption)) {
                text = text + formatChange(StringDecoder2.decode(""), caption, savedCaption);
            }
            if (!sameRounded(getTempOffset(), getSavedTempOffset())) {
                text = text + formatChange(StringDecoder.decode(""), "" + getTempOffset(), "" + getSavedTempOffset());
            }
            if (!sameRounded(getExposureShift(), getSavedExposureShift())) {
                text = text + formatChange(StringDecoder2.decode(""), "" + getExposureShift(), "" + getSavedExposureShift());
            }
            if (!sameRounded(getBlackValue(), getSavedBlackValue())) {
                text = text + formatChange(StringDecoder.decode(""), "" + getBlackValue(), "" + getSavedBlackValue());
            }
            // Each slot is turned into text: null becomes a fixed text, a Double goes through
            // valueFormat and anything else through string concatenation. A slot is listed when
            // the two texts differ, unless the current one equals that fixed text and the saved
            // one is empty. The snapshot must be at least as long as values.
            for (int x = 0; x < values.length; x++) {
                new DecimalFormat(StringDecoder2.decode(""));
                String current = values[x] == null ? StringDecoder.decode("")
                        : values[x] instanceof Double ? valueFormat.format((Number) values[x]) : "" + values[x];
                String saved = defaultsSnapshot[x] == null ? StringDecoder2.decode("")
                        : defaultsSnapshot[x] instanceof Double ? valueFormat.format((Number) defaultsSnapshot[x]) : "" + defaultsSnapshot[x];
                if ((!current.equals(StringDecoder.decode("")) || !saved.isEmpty()) && !current.equals(saved)) {
                    // The entry is labelled with the slot's registry key, the same key saveAll
                    // writes under.
                    String key = AdjustmentRegistry.getInstance().getKey(x);
                    text = text + formatChange(key, current, saved);
                }
            }
        }
        text = text + "";
        return text;
    }

    public String getIsoText() {
        return isoText;
    }

    public void setFolderPath(String path) {
        if (!"".isEmpty() && path.endsWith("")) {
            path = path.substring(0, path.length() - 1);
        }
        this.folderPath = path;
    }

    /**
     * Measures the brightness histogram of image, or of the stored preview when image is null,
     * inside the fractional rectangle (minX, minY) to (maxX, maxY). A missing preview is loaded
     * first at the preview width and two thirds of it in height, so 1200 gives 800. Returns null
     * when there is still no image or the JAI call fails.
     */
    public HistogramData computeHistogram(PhotoList photos, double minX, double minY, double maxX, double maxY, BufferedImage image, boolean updateLuminance) {
        if (!hasPreview() && image == null) {
            loadPreviewForSlot(photos, LRTSettings.getInstance().previewWidth, (int) (LRTSettings.getInstance().previewWidth / 1.5F), false, -1);
        }
        BufferedImage src = image;
        if (image == null) {
            src = getPreviewImage();
        }
        if (src == null) {
            return null;
        }
        HistogramData histogramData = new HistogramData();
        ParameterBlock pb = new ParameterBlock();
        int[] bands = {};
        double[] lowThresh = {0.0};
        double[] highThresh = {256.0};
        pb.addSource(src);
        ROI roi = null;
        // A region is built only when it differs from the full frame; a 1200×800 image with 0.25,
        // 0.25, 0.75 and 0.75 gives Rectangle(300, 200, 600, 400). Fractions are truncated to
        // whole pixels.
        if (minX != 0.0 || minY != 0.0 || maxX != 1.0 || maxY != 1.0) {
            Rectangle rect = new Rectangle((int) (src.getWidth() * minX), (int) (src.getHeight() * minY),
                    (int) (src.getWidth() * (maxX - minX)), (int) (src.getHeight() * (maxY - minY)));
            roi = new ROIShape(rect);
        }
        // The region goes first, then sampling steps of 1 in x and y, then the band, low and high
        // arrays with the value range 0 to 256; a null region measures the whole image.
        pb.add(roi);
        pb.add(1);
        pb.add(1);
        pb.add(bands);
        pb.add(lowThresh);
        pb.add(highThresh);
        RenderedOp histogram = null;
        try {
            // Throwable is caught so that an Error raised inside the imaging library also just
            // yields null after logging.
            histogram = JAI.create(StringDecoder2.decode(""), pb, null);
        } catch (Throwable e) {
            Log.error(StringDecoder.decode(""), e);
            return null;
        }
        Histogram hist = (Histogram) histogram.getProperty(StringDecoder2.decode(""));
        // getSmoothed(true, 2) replaces each bin with a weighted average over its neighbours up to
        // two bins away before the bins are stored; the means read below come from this smoothed
        // histogram.
        hist = hist.getSmoothed(true, 2);
        histogramData.setBins(hist.getBins());
        if (updateLuminance) {
            double[] means = hist.getMean();
            double average = 0.0;
            // The luminance is the mean of the per-band means scaled to 0–1: band means 128, 64
            // and 192 average 128, which gives 0.5. A NaN average, for example from a region with
            // no pixels, is stored as null.
            for (int x = 0; x < means.length; x++) {
                average += means[x];
            }
            average /= (double) means.length;
            if (Double.isNaN(average)) {
                setPreviewLuminance((Double) null);
            } else {
                setPreviewLuminance(Double.valueOf(average / 256.0));
            }
            // The histogram panel refresh is handed to MainWindow.invokeLater rather than run on
            // the calling thread.
            MainWindow.invokeLater(() -> SolvaZoMain.mainWindow.getHistogramPanel().refresh(2));
        }
        return histogramData;
    }

    /**
     * Copies metadataDb into the record and returns at once when no document is set. With notify
     * the document's adjustment values also become the snapshot and the mode, offsets and date
     * their saved copies, so those match after loading; without notify the snapshot is kept and
     * new values show as changes. The EXIF texts and pixel size go to their saved fields either
     * way. With photos null the mask, slot and offset steps are skipped and the date is taken
     * unconverted. The possibly replaced document is stored back at the end.
     */
    public void loadMetadata(PhotoList photos, boolean notify, boolean applyMaskDefaults) {
        String category = MetadataKeys.DEVELOP_NS;
        MetadataDocument mdObj = getMetadataDb();
        if (mdObj == null) {
            return;
        }

        try {
            // The lens is read first so that setLensName also fills its value slot; it is read
            // again further down, where the list version can clear it.
            String lensValue = mdObj.getPropertyString(MetadataKeys.EXIF_NS, StringDecoder.decode(""));
            setLensName(lensValue);
        } catch (FlagException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The date's slot is looked up by key here; the date text read below is written into it
        // after the other values.
        int dateSlot = indexOfKey(StringDecoder2.decode(""));
        String dateText = null;
        try {
            dateText = mdObj.getPropertyString(MetadataKeys.XMP_NS, StringDecoder.decode(""));
        } catch (FlagException e) {
            e.printStackTrace();
        }

        // Without a photo list the date stays as read from the XMP namespace, with no legacy
        // fallback, no normalisation and no default text.
        if (photos != null) {
            if (dateText == null) {
                try {
                    dateText = mdObj.getPropertyString(MetadataKeys.XMP_LEGACY_NS, StringDecoder2.decode(""));
                } catch (FlagException flagException) {}
            }

            // A found date is normalised by ExifToolRunner.normalizeExifDate; a missing or empty
            // one becomes a fixed default text.
            if (dateText != null && !dateText.isEmpty()) {
                dateText = ExifToolRunner.normalizeExifDate(dateText);
            } else {
                dateText = StringDecoder.decode("");
            }

            // The snapshot is filled from the document before applyMask runs, so defaults that
            // applyMask adds later differ from the snapshot and count as changes.
            if (notify) {
                for (int x = 0; x < getParamCount(); x++) {
                    String key = getSlotKey(x);
                    // In mask version 2, keys that start with a text built from one of the indexes
                    // in slotIndexes are skipped; the offsets those items hold are read separately
                    // at the end of this method.
                    if (photos != null && photos.getMaskVersion() == 2 &&
                            this.slotIndexes != null) {
                        boolean found = false;
                        for (int slot = 1; slot <= this.slotIndexes.size(); slot++) {
                            if (key.startsWith("" +
                                    this.slotIndexes.get(Integer.valueOf(slot)) + ""))
                                found = true;
                        }
                        if (found) {
                            continue;
                        }
                    }
                    applySlotValue(key, category, mdObj, x, true);
                }
            }

            // applyMask may hand back a different document, for instance a normalised or merged
            // copy, and its result is used from here on.
            if (applyMaskDefaults) {
                mdObj = applyMask(photos, mdObj);
            } else {
                // Without mask defaults, the whole rights property is removed when its first item
                // starts with a fixed prefix, together with a related XMP property, and a version
                // 2 list reads its slot indexes straight from the document.
                try {
                    MetadataProperty flagObj = mdObj.getArrayItem(MetadataKeys.RIGHTS_NS,
                            (new Obfuscated(new long[] { 1388403025337333109L, -7121232301027735299L })).toString(), 1);
                    if (flagObj != null && flagObj.toString().startsWith(StringDecoder2.decode(""))) {
                        mdObj.deleteProperty(MetadataKeys.RIGHTS_NS, (new Obfuscated(new long[] { 1388403025337333109L, -7121232301027735299L }))
                                .toString());
                        mdObj.deleteProperty(MetadataKeys.XMP_NS,
                                (new Obfuscated(new long[] { 8484079060342348632L, -2951202244448082939L, 3557423518362688370L }))
                                        .toString());
                    }
                } catch (FlagException flagException) {}
                if (photos.getMaskVersion() == 2)
                    this.slotIndexes = readSlotIndexes(mdObj);
            }
        }
        // applyMask can return null when it falls back to a template that cannot be built; the
        // value pass and everything after it are then skipped.
        if (mdObj != null) {
            // Second pass over the same keys as above, now into the current values rather than the
            // snapshot.
            for (int x = 0; x < getParamCount(); x++) {
                String key = getSlotKey(x);
                if (photos != null && photos.getMaskVersion() == 2 &&
                        this.slotIndexes != null) {
                    boolean found = false;
                    for (int slot = 1; slot <= this.slotIndexes.size(); slot++) {
                        if (key.startsWith("" +
                                this.slotIndexes.get(Integer.valueOf(slot)) + ""))
                            found = true;
                    }
                    if (found) {
                        continue;
                    }
                }
                applySlotValue(key, category, mdObj, x, false);
            }

            // A mode that does not parse counts as 0, 1 becomes 4 as in setMode, and 2 or 3 drop
            // to 0 when the source file's folder name starts with a fixed prefix, which needs a
            // source file to be set. A missing mode property gives 0.
            try {
                String modeString = mdObj.getPropertyString(MetadataKeys.XMP_NS, StringDecoder.decode(""));
                if (modeString != null) {
                    int mode = 0;
                    try {
                        mode = Integer.parseInt(modeString);
                    } catch (NumberFormatException numberFormatException) {}

                    if (mode == 1) {
                        mode = 4;
                    }

                    if ((mode == 2 || mode == 3) &&
                            getSourceFile().getParentFile().getName().startsWith(StringDecoder2.decode(""))) {
                        mode = 0;
                    }
                    setMode(mode);

                    if (notify) {
                        setSavedMode(mode);
                    }
                } else {
                    setMode(0);
                    if (notify)
                        setSavedMode(0);
                }
            } catch (FlagException e) {
                Log.error(StringDecoder.decode(""), e);
            }

            // For older documents: when exposureShift is null and both an EXIF value and a base
            // value exist, the EXIF value becomes the base and a quarter of the difference becomes
            // the shift. Base 1.0 and EXIF 0.2 give base 0.2 and shift 0.2; the old develop
            // property is then deleted.
            try {
                String exifValue = mdObj.getPropertyString(MetadataKeys.EXIF_NS, StringDecoder2.decode(""));
                Double baseValue = (Double) getValueAt(BASE_INDEX);
                if (getExposureShift() == null && exifValue != null && !exifValue
                        .equals("") && baseValue != null && !baseValue
                        .equals("")) {
                    Double exifDouble = Double.parseDouble(exifValue);
                    setValueAt(BASE_INDEX, exifDouble);
                    setExposureShift(Double.valueOf((baseValue.doubleValue() - exifDouble.doubleValue()) / 4.0));
                    mdObj.deleteProperty(category, StringDecoder.decode(""));
                }
            } catch (FlagException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Width and height come from EXIF and are copied into the snapshot too; a value that
            // does not parse makes both 3×2, an aspect ratio of 1.5, in values and snapshot.
            try {
                String widthString = mdObj.getPropertyString(MetadataKeys.EXIF_NS, StringDecoder2.decode(""));
                String heightString = mdObj.getPropertyString(MetadataKeys.EXIF_NS, StringDecoder.decode(""));
                if (widthString != null) {
                    setWidthPixels(Integer.parseInt(widthString));
                    setSavedWidth(getWidthPixels());
                }
                if (heightString != null) {
                    setHeightPixels(Integer.parseInt(heightString));
                    setSavedHeight(getHeightPixels());
                }
            } catch (FlagException e) {
                Log.warn(StringDecoder2.decode(""));
            } catch (NumberFormatException e) {
                setWidthPixels(3);
                setHeightPixels(2);
                setSavedWidth(3);
                setSavedHeight(2);
            }
            // The date goes into its slot and, with notify, into the snapshot. When the main
            // window's mode name equals a fixed text, the date properties in the legacy, extra and
            // XMP namespaces are set to it where they exist and differ, and each such write marks
            // the record dirty.
            try {
                setValueAt(dateSlot, dateText);
                if (notify) {
                    setDefaultValueAt(dateSlot, dateText);
                }
                if (SolvaZoMain.mainWindow.modeName != null &&
                        SolvaZoMain.mainWindow.modeName.equals(StringDecoder.decode(""))) {
                    String oldValue = mdObj.getPropertyString(MetadataKeys.XMP_LEGACY_NS, StringDecoder2.decode(""));
                    if (oldValue != null && !oldValue.equals(dateText)) {
                        mdObj.setProperty(MetadataKeys.XMP_LEGACY_NS, StringDecoder.decode(""), (Object) dateText);
                        setDirty(true);
                    }

                    String otherValue = mdObj.getPropertyString(MetadataKeys.XMP_EXTRA_NS, StringDecoder2.decode(""));
                    if (otherValue != null && !otherValue.equals(dateText)) {
                        mdObj.setProperty(MetadataKeys.XMP_EXTRA_NS, StringDecoder.decode(""), (Object) dateText);
                        setDirty(true);
                    }
                    otherValue = mdObj.getPropertyString(MetadataKeys.XMP_NS, StringDecoder2.decode(""));
                    if (otherValue != null && !otherValue.equals(dateText)) {
                        mdObj.setProperty(MetadataKeys.XMP_NS, StringDecoder.decode(""), (Object) dateText);
                        setDirty(true);
                    }
                }
            } catch (FlagException e) {
                Log.error(StringDecoder2.decode(""), e);
            }

            // The six EXIF texts go into current and saved fields together, so apart from the
            // lens, which is set again below, they match their saved copies after a load.
            try {
                this.savedApertureText = this.apertureText = mdObj.getPropertyString(MetadataKeys.EXIF_NS, StringDecoder.decode(""));
                this.savedShutterText = this.shutterText = mdObj.getPropertyString(MetadataKeys.EXIF_NS, StringDecoder2.decode(""));
                this.savedIsoText = this.isoText = mdObj.getPropertyString(MetadataKeys.EXIF_NS, StringDecoder.decode(""));
                this.savedLensName = this.lensName = mdObj.getPropertyString(MetadataKeys.EXIF_NS, StringDecoder2.decode(""));
                this.savedKeywords = this.keywords = mdObj.getPropertyString(MetadataKeys.EXIF_NS, StringDecoder.decode(""));
                this.savedCaption = this.caption = mdObj.getPropertyString(MetadataKeys.EXIF_NS, StringDecoder2.decode(""));
            } catch (FlagException e) {
                Log.error(StringDecoder.decode(""), e);
            }
            try {
                // Lists whose stored version number is below 117 clear the lens of files that
                // isLegacyFile accepts; other records take the lens from EXIF again.
                String lastVersion = (String) SolvaZoMain.mainWindow.getPhotoList().getProperties().get(StringDecoder2.decode(""));
                if (lastVersion != null && Integer.parseInt(lastVersion) < 117 && isLegacyFile()) {
                    setLensName((String) null);
                } else {
                    setLensName(mdObj.getPropertyString(MetadataKeys.EXIF_NS, StringDecoder.decode("")));
                }
            } catch (FlagException e) {
                e.printStackTrace();
            }
            // When the TIFF namespace lacks a fixed property, the orientation is read from the
            // file's EXIF IFD0 directory with metadata-extractor; tag 274 is the EXIF Orientation
            // tag. Read errors are logged as warnings and leave the slot as it was.
            try {
                if (mdObj.getPropertyValue(MetadataKeys.TIFF_NS, StringDecoder2.decode("")) == null) {
                    com.drew.metadata.Metadata metadata = com.drew.imaging.ImageMetadataReader.readMetadata(getSourceFile());
                    com.drew.metadata.exif.ExifIFD0Directory exif = metadata.getFirstDirectoryOfType(com.drew.metadata.exif.ExifIFD0Directory.class);
                    if (exif != null && exif.containsTag(274)) {
                        int orientation = exif.getInt(274);
                        setValueAt(ORIENTATION_SLOT, Integer.valueOf(orientation));
                    }
                }
            } catch (FlagException | com.drew.imaging.ImageProcessingException | IOException | com.drew.metadata.MetadataException e) {
                Log.warn("" + e.getMessage());
            }

            // The document is stored before getSlotMode, which reads metadataDb.
            setMetadataDb(mdObj);
            if (photos != null)
                try {
                    // When getSlotMode is 2 and slot indexes are known, the three offsets come
                    // from the items slotIndexes names and missing ones become 0.0; otherwise they
                    // come from fixed keys and missing ones stay null. The saved copies follow
                    // only with notify.
                    if (getSlotMode() == 2 && this.slotIndexes != null) {
                        Integer tempSlot = this.slotIndexes.get(1);
                        Integer exposureSlot = this.slotIndexes.get(2);
                        Integer blackSlot = this.slotIndexes.get(3);
                        if (tempSlot != null) {
                            setTempOffset(mdObj.getPropertyDouble(category, "" + tempSlot + ""));
                            if (getTempOffset() == null)
                                setTempOffset(Double.valueOf(0.0));
                            if (notify)
                                setSavedTempOffset(getTempOffset());
                        }
                        if (exposureSlot != null) {
                            setExposureShift(mdObj.getPropertyDouble(category, "" + exposureSlot + ""));
                            if (getExposureShift() == null)
                                setExposureShift(Double.valueOf(0.0));
                            if (notify)
                                setSavedExposureShift(getExposureShift());
                        }
                        if (blackSlot != null) {
                            setBlackValue(mdObj.getPropertyDouble(category, "" + blackSlot + ""));
                            if (getBlackValue() == null)
                                setBlackValue(Double.valueOf(0.0));
                            if (notify) {
                                setSavedBlackValue(getBlackValue());
                            }
                        }
                    } else {
                        setTempOffset(mdObj.getPropertyDouble(category, StringDecoder.decode("")));
                        setExposureShift(mdObj.getPropertyDouble(category, StringDecoder2.decode("")));
                        setBlackValue(mdObj.getPropertyDouble(category, StringDecoder.decode("")));
                        if (notify) {
                            setSavedTempOffset(getTempOffset());
                            setSavedExposureShift(getExposureShift());
                            setSavedBlackValue(getBlackValue());
                        }
                    }
                } catch (FlagException e) {
                    Log.error(StringDecoder2.decode(""), e);
                }
        }
        setMetadataDb(mdObj);
    }

    /**
     * Replaces metadataDb with a new template document from openMetadata, not with the file's
     * contents; on FlagException the old document stays. loadMetadata must follow to copy it into
     * the fields, as readMetadata does.
     */
    public void reloadMetadata(PhotoList photos) {
        try {
            setMetadataDb(openMetadata(photos));
        } catch (FlagException e) {
            Log.error(StringDecoder.decode(""), e);
        }
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Index 1 mirrors values[1], the pixel width, in the snapshot.
     */
    private void setSavedWidth(int width) {
        this.defaultsSnapshot[1] = width;
    }

    /**
     * Removes this record's cache folder when it is empty and either its path differs from the one
     * derived from the application's version text or that path cannot be derived. File.list()
     * returns null for a missing folder or a read error, in which case nothing is deleted. The
     * method is synchronized on the record.
     */
    public synchronized void cleanCacheDir() {
        String cacheDirName = null;
        String version = SolvaZoMain.getInstance().getVersionText();
        if (version != null) {
            try {
                cacheDirName = SolvaZoMain.getTempDir().getPath() + File.separator + LicenseParser.hashPath(version);
            } catch (IOException e) {
                Log.warn(StringDecoder2.decode(""));
                e.printStackTrace();
            }
        }
        if (cacheDirName == null || !cacheDirName.equals(this.cacheDir)) {
            File dir = new File(this.cacheDir);
            if (dir != null && dir.list() != null && dir.list().length == 0) {
                FileUtil.deleteDirectory(dir);
            }
        }
    }

    /**
     * Measures image inside the reference rectangle and stores its mean as renderLuminance;
     * returns null when no render bytes exist or image is null. A multi-band image averages its
     * first three band means, so 100, 120 and 140 give 120, about 0.469 after dividing by 256; a
     * single band uses its own mean.
     */
    public HistogramData computeRenderHistogram(BufferedImage image) {
        float minX = getMaskState().getX1();
        float minY = getMaskState().getY1();
        float maxX = getMaskState().getX2();
        float maxY = getMaskState().getY2();

        if (hasRenderImage() && image != null) {
            HistogramData histogramData = new HistogramData();
            ParameterBlock pb = new ParameterBlock();
            int[] bands = {};
            double[] lowThresh = {0.0};
            double[] highThresh = {256.0};
            pb.addSource(image);
            ROI roi = null;
            // Same region rule as computeHistogram, but taken from the stored mask state and
            // compared as floats.
            if (minX != 0.0F || minY != 0.0F || maxX != 1.0F || maxY != 1.0F) {
                Rectangle rect = new Rectangle((int) (image.getWidth() * minX), (int) (image.getHeight() * minY),
                        (int) (image.getWidth() * (maxX - minX)), (int) (image.getHeight() * (maxY - minY)));
                roi = new ROIShape(rect);
            }
            pb.add(roi);
            pb.add(1);
            pb.add(1);
            pb.add(bands);
            pb.add(lowThresh);
            pb.add(highThresh);
            RenderedOp histogram = null;
            try {
                // Unlike computeHistogram this catches Exception, so an Error from the library
                // reaches the caller.
                histogram = JAI.create(StringDecoder2.decode(""), pb, null);
            } catch (Exception e) {
                Log.error(StringDecoder.decode(""), e);
                return null;
            }
            Histogram hist = (Histogram) histogram.getProperty(StringDecoder2.decode(""));
            hist = hist.getSmoothed(true, 2);
            histogramData.setBins(hist.getBins());
            double[] means = hist.getMean();
            double average = means.length > 1 ? (means[0] + means[1] + means[2]) / 3.0 : means[0];
            double max = means[0];
            if (means.length > 1) {
                if (means[1] > max) {
                    max = means[1];
                }
                if (means[2] > max) {
                    max = means[2];
                }
            }
            pb = new ParameterBlock();
            pb.addSource(image);
            pb.add(roi);
            pb.add(1);
            pb.add(1);
            histogram = JAI.create(StringDecoder.decode(""), pb, null);
            double[] meanValues = (double[]) histogram.getProperty(StringDecoder2.decode(""));
            setRenderLuminance(Double.valueOf(average / 256.0));
            return histogramData;
        }
        return null;
    }

    /**
     * True when the base exposure is 0, contrast, saturation, sharpness and hue are 0, and the
     * crop slots at CROP_BASE + 1, + 3 and + 4 hold 0, 1 and 0. Only base and the first crop value
     * are null-checked; once base is 0 the Integer slots and the other crop values must be set, or
     * unboxing throws NullPointerException.
     */
    public boolean isDefaultSettings() {
        Double base = (Double) getValueAt(BASE_INDEX);
        Integer incrementalTemperature = (Integer) getValueAt(INCREMENTAL_TEMPERATURE_SLOT);
        Integer incrementalTint = (Integer) getValueAt(INCREMENTAL_TINT_SLOT);
        Integer temperature = (Integer) getValueAt(TEMPERATURE_SLOT);
        Integer tint = (Integer) getValueAt(TINT_SLOT);
        Integer contrast = (Integer) getValueAt(CONTRAST_SLOT);
        Integer saturation = (Integer) getValueAt(SATURATION_SLOT);
        Integer sharpness = (Integer) getValueAt(SHARPNESS_SLOT);
        Integer hue = (Integer) getValueAt(HUE_SLOT);
        Double crop1 = (Double) getValueAt(CROP_BASE + 1);
        Double crop3 = (Double) getValueAt(CROP_BASE + 3);
        Double crop4 = (Double) getValueAt(CROP_BASE + 4);
        return base != null && base.doubleValue() == 0.0 && contrast.intValue() == 0 && saturation.intValue() == 0
                && sharpness.intValue() == 0 && hue.intValue() == 0 && crop1 != null && crop1.doubleValue() == 0.0
                && crop3.doubleValue() == 1.0 && crop4.doubleValue() == 0.0;
    }

    /**
     * Uses the stored preview, loading it when missing, and updates the preview luminance.
     */
    public HistogramData computeHistogram(PhotoList photos, double minX, double minY, double maxX, double maxY) {
        return computeHistogram(photos, minX, minY, maxX, maxY, null);
    }

    public Double getExposureOffset() {
        return this.exposureOffset;
    }

    /**
     * Number of adjustment slots, taken from the length of the values array.
     */
    public int getParamCount() {
        return this.values.length;
    }

    public void setRefOffset(Double refOffset) {
        this.refOffset = refOffset;
    }

    /**
     * Writes the record into the metadataDb document: adjustment slots from minColumnWidth on,
     * pixel size, collection, mode, EXIF texts, the three offsets, a history entry and, for
     * flagged records, the agent properties. With updateDefaults the snapshot, saved texts and
     * saved mode follow, so the record then compares as unchanged; the saved offsets follow in
     * either case. A FlagException from the document stops the save part-way.
     */
    public void saveAll(PhotoList photos, Vector paramList, boolean updateDefaults) throws FlagException {
        String category = MetadataKeys.DEVELOP_NS;
        MetadataDocument meta = getMetadataDb();
        // Slots before minColumnWidth are not written here; paramList must list the registry keys
        // in slot order, since its position x is paired with getValueAt(x).
        for (int x = PhotoTableModel.minColumnWidth; x < paramList.size(); x++) {
            if (getValueAt(x) != null) {

                String param = paramList.elementAt(x).toString();
                // Keys without one of four fixed prefixes go to the develop namespace; prefixed
                // ones are split at the first ':' and the prefix is looked up in NAMESPACES.
                if (!param.startsWith(StringDecoder.decode("")) && !param.startsWith(StringDecoder2.decode("")) && !param.startsWith(StringDecoder.decode(""))
                        && !param.startsWith(StringDecoder2.decode(""))) {
                    category = MetadataKeys.DEVELOP_NS;
                } else {
                    int catIndex = param.indexOf(':');
                    String catKey = param.substring(0, catIndex);
                    param = param.substring(catIndex + 1, param.length());
                    String metaCat = NAMESPACES.getNamespaceURI(catKey);
                    category = metaCat;
                }

                if (getValueAt(x) != null) {
                    // An indexed key is split into its base and the index between two markers, and
                    // empty items are appended to that array until the index exists, at most ten
                    // per key; a key whose index text is not a number throws
                    // NumberFormatException.
                    if (param.contains(StringDecoder.decode(""))) {
                        String base = param.substring(0, param.lastIndexOf(StringDecoder2.decode("")));
                        String count = param.substring(param.lastIndexOf(StringDecoder.decode("")) + 1, param.lastIndexOf(StringDecoder2.decode("")));
                        int countNumber = Integer.parseInt(count);
                        try {
                            for (int z = 0; !meta.doesArrayItemExist(category, base, countNumber) && z < 10; z++) {
                                meta.appendArrayItem(category, base, (new OptionFlags()).setFlag512(true), "", (new OptionFlags()).setFlag256(true));
                            }
                        } catch (FlagException e) {
                            Log.info("" + param + "");
                            throw e;
                        }
                    }
                    String val = getValueAt(x).toString();
                    // Doubles are formatted with US symbols so the decimal separator is a dot
                    // whatever the default locale; Integers use their plain decimal text.
                    if (getValueAt(x) instanceof Double) {
                        val = (new DecimalFormat(StringDecoder.decode(""), DecimalFormatSymbols.getInstance(Locale.US))).format((Double) getValueAt(x));
                    }
                    if (getValueAt(x) instanceof Integer) {
                        Integer valueI = (Integer) getValueAt(x);
                        val = Integer.toString(valueI.intValue());
                    }

                    try {
                        meta.setProperty(category, param, (Object) val);
                    } catch (Exception e) {
                        Log.error("" + param + "" + val, e);
                        throw e;
                    }
                } else {
                    meta.deleteProperty(category, param);
                    System.out.println("" + param);
                }
            }

            // With updateDefaults every slot in the loop's range, set or not, is copied into the
            // snapshot.
            if (updateDefaults) {
                setDefaultValueAt(x, getValueAt(x));
            }
        }

        if (getValueByKey(StringDecoder2.decode("")) != null) {
            meta.setProperty(MetadataKeys.DEVELOP_NS, StringDecoder.decode(""), (Object) StringDecoder2.decode(""));
        }

        // Pixel size is written only when known, that is above 0.
        if (getWidthPixels() > 0) {
            meta.setProperty(MetadataKeys.EXIF_NS, StringDecoder.decode(""), Integer.valueOf(getWidthPixels()));
        }
        if (getHeightPixels() > 0) {
            meta.setProperty(MetadataKeys.EXIF_NS, StringDecoder2.decode(""), Integer.valueOf(getHeightPixels()));
        }

        String dateStr = ZonedDateTime.now().format(this.dateFormatter);
        // A collection is written, together with the current time, only for flagged records that
        // have a non-empty one.
        if (getCollection() != null && !getCollection().equals("") && isFlagged()) {
            meta.setProperty(MetadataKeys.XMP_NS, StringDecoder.decode(""), (Object) getCollection());
            meta.setProperty(MetadataKeys.XMP_NS, StringDecoder2.decode(""), (Object) getCollection());
            meta.setProperty(MetadataKeys.XMP_LEGACY_NS, StringDecoder.decode(""), (Object) getCollection());
            meta.setProperty(MetadataKeys.XMP_EXTRA_NS, StringDecoder2.decode(""), (Object) getCollection());
            meta.setProperty(MetadataKeys.XMP_NS, StringDecoder.decode(""), (Object) dateStr);
        }

        // A positive mode is written as its number; a flagged record without a mode gets an empty
        // value instead.
        if (hasMode()) {
            meta.setProperty(MetadataKeys.XMP_NS, StringDecoder2.decode(""), (Object) ("" + getMode()));
        } else if (isFlagged()) {
            meta.setProperty(MetadataKeys.XMP_NS, StringDecoder.decode(""), (Object) "");
        }
        // Aperture, shutter, ISO, keywords and caption are written only when non-empty, so
        // clearing one in the record leaves the document's value in place.
        if (getApertureText() != null && !getApertureText().isEmpty()) {
            meta.setProperty(MetadataKeys.EXIF_NS, StringDecoder2.decode(""), (Object) getApertureText());
        }
        if (getShutterText() != null && !getShutterText().isEmpty()) {
            meta.setProperty(MetadataKeys.EXIF_NS, StringDecoder.decode(""), (Object) getShutterText());
        }
        if (getIsoText() != null && !getIsoText().isEmpty()) {
            meta.setProperty(MetadataKeys.EXIF_NS, StringDecoder2.decode(""), (Object) getIsoText());
        }
        if (getLensName() != null && (!getLensName().isEmpty() || getLensName().equals(StringDecoder.decode("")))) {
            meta.setProperty(MetadataKeys.EXIF_NS, StringDecoder2.decode(""), (Object) getLensName());
        }
        if (getKeywords() != null && !getKeywords().isEmpty()) {
            meta.setProperty(MetadataKeys.EXIF_NS, StringDecoder.decode(""), (Object) getKeywords());
        }
        if (getCaption() != null && !getCaption().isEmpty()) {
            meta.setProperty(MetadataKeys.EXIF_NS, StringDecoder2.decode(""), (Object) getCaption());
        }
        // normalizeSlots runs before the offsets below are written.
        normalizeSlots(meta);

        if (meta.doesPropertyExist(MetadataKeys.EXIF_NS, StringDecoder.decode(""))) {
            meta.deleteProperty(MetadataKeys.EXIF_NS, StringDecoder2.decode(""));
        }
        if (meta.doesPropertyExist(MetadataKeys.EXIF_NS, StringDecoder.decode(""))) {
            meta.deleteProperty(MetadataKeys.EXIF_NS, StringDecoder2.decode(""));
        }
        if (meta.doesPropertyExist(MetadataKeys.EXIF_NS, StringDecoder.decode(""))) {
            meta.deleteProperty(MetadataKeys.EXIF_NS, StringDecoder2.decode(""));
        }
        if (meta.doesPropertyExist(MetadataKeys.EXIF_NS, StringDecoder.decode(""))) {
            meta.deleteProperty(MetadataKeys.EXIF_NS, StringDecoder2.decode(""));
        }
        if (meta.doesPropertyExist(MetadataKeys.EXIF_NS, StringDecoder.decode(""))) {
            meta.deleteProperty(MetadataKeys.EXIF_NS, StringDecoder2.decode(""));
        }

        // Slot 0 and the rating, label and pick slots are copied into the snapshot here as well,
        // along with the mode and the six texts.
        if (updateDefaults) {
            setDefaultValueAt(0, getValueAt(0));
            setDefaultValueAt(RATING_SLOT, getValueAt(RATING_SLOT));
            setDefaultValueAt(LABEL_SLOT, getValueAt(LABEL_SLOT));
            setDefaultValueAt(PICK_SLOT, getValueAt(PICK_SLOT));
            setSavedMode(getMode());
            this.savedApertureText = this.apertureText;
            this.savedShutterText = this.shutterText;
            this.savedIsoText = this.isoText;
            this.savedLensName = this.lensName;
            this.savedKeywords = this.keywords;
            this.savedCaption = this.caption;
        }

        // Offsets are written as US-formatted text. Mask version 2 writes them into the items
        // slotIndexes names, reading the indexes first when missing; other lists use items 5, 6
        // and 7. A value is written only when its array item already exists. An exception here is
        // logged and the save goes on.
        try {
            String tempOffsetString = (new DecimalFormat(StringDecoder.decode(""), DecimalFormatSymbols.getInstance(Locale.US))).format((getTempOffset() != null) ? getTempOffset().doubleValue() : 0.0);

            String exposureShiftString = (new DecimalFormat(StringDecoder2.decode(""), DecimalFormatSymbols.getInstance(Locale.US))).format((getExposureShift() != null) ? getExposureShift().doubleValue() : 0.0);

            String blackValueString = (new DecimalFormat(StringDecoder.decode(""), DecimalFormatSymbols.getInstance(Locale.US))).format((getBlackValue() != null) ? getBlackValue().doubleValue() : 0.0);

            if (photos.getMaskVersion() == 2) {
                if (this.slotIndexes == null)
                    this.slotIndexes = readSlotIndexes(meta);
                Integer tempSlot = this.slotIndexes.get(1);
                Integer exposureSlot = this.slotIndexes.get(2);
                Integer blackSlot = this.slotIndexes.get(3);

                if (tempSlot != null && getTempOffset() != null && meta
                        .doesArrayItemExist(MetadataKeys.DEVELOP_NS, StringDecoder2.decode(""), tempSlot)) {
                    String key = "" + tempSlot + "";
                    meta.setProperty(MetadataKeys.DEVELOP_NS, key, (Object) tempOffsetString);
                }
                if (exposureSlot != null && getExposureShift() != null && meta
                        .doesArrayItemExist(MetadataKeys.DEVELOP_NS, StringDecoder.decode(""), exposureSlot)) {
                    String key = "" + exposureSlot + "";
                    meta.setProperty(MetadataKeys.DEVELOP_NS, key, (Object) exposureShiftString);
                }
                if (blackSlot != null && getBlackValue() != null && meta
                        .doesArrayItemExist(MetadataKeys.DEVELOP_NS, StringDecoder2.decode(""), blackSlot)) {
                    String key = "" + blackSlot + "";
                    meta.setProperty(MetadataKeys.DEVELOP_NS, key, (Object) blackValueString);
                }
            } else {
                if (getTempOffset() != null && meta.doesArrayItemExist(MetadataKeys.DEVELOP_NS, StringDecoder.decode(""), 5)) {
                    String key = StringDecoder2.decode("");
                    meta.setProperty(MetadataKeys.DEVELOP_NS, key, (Object) tempOffsetString);
                }

                if (getExposureShift() != null && meta.doesArrayItemExist(MetadataKeys.DEVELOP_NS, StringDecoder.decode(""), 6)) {
                    String key = StringDecoder2.decode("");
                    meta.setProperty(MetadataKeys.DEVELOP_NS, key, (Object) exposureShiftString);
                }

                if (getBlackValue() != null && meta.doesArrayItemExist(MetadataKeys.DEVELOP_NS, StringDecoder.decode(""), 7)) {
                    String key = StringDecoder2.decode("");
                    meta.setProperty(MetadataKeys.DEVELOP_NS, key, (Object) blackValueString);
                }
            }

            // The saved offsets follow the current ones even without updateDefaults.
            setSavedTempOffset(getTempOffset());
            setSavedExposureShift(getExposureShift());
            setSavedBlackValue(getBlackValue());
        } catch (Exception e) {
            Log.error(StringDecoder.decode(""), e);
        }

        meta.deleteProperty(MetadataKeys.XMP_EXTRA_NS, StringDecoder2.decode(""));
        meta.deleteProperty(MetadataKeys.XMP_EXTRA_NS, StringDecoder.decode(""));

        // A history entry is added on each save, before the flagged check.
        appendHistoryEntry(meta);

        // Unflagged records stop here and keep their rights and agent properties as they were.
        if (!isFlagged()) {
            return;
        }

        // When any of the three license checks passes, a rights property whose first item starts
        // with a fixed prefix is removed; otherwise the rights property is replaced by one holding
        // the agent name. Both paths then store the agent name in an XMP property.
        boolean allowLicensed = false;
        if (SolvaZoMain.getInstance().licenseManager.isLicenseValid() ||
                SolvaZoMain.getInstance().licenseManager.isActivated() ||
                SolvaZoMain.getInstance().licenseManager.isRegistered()) {
            allowLicensed = true;
        }

        if (allowLicensed) {
            MetadataProperty flagObj = meta.getArrayItem(MetadataKeys.RIGHTS_NS, (new Obfuscated(new long[] { 1388403025337333109L, -7121232301027735299L })).toString(), 1);
            if (flagObj != null && flagObj.toString().startsWith(StringDecoder2.decode(""))) {
                meta.deleteProperty(MetadataKeys.RIGHTS_NS, (new Obfuscated(new long[] { 1388403025337333109L, -7121232301027735299L })).toString());
            }
        } else {
            meta.deleteProperty(MetadataKeys.RIGHTS_NS, (new Obfuscated(new long[] { 1388403025337333109L, -7121232301027735299L })).toString());

            meta.appendArrayItem(MetadataKeys.RIGHTS_NS, (new Obfuscated(new long[] { 1388403025337333109L, -7121232301027735299L })).toString(), (new OptionFlags()).setFlag1024(true), SolvaZoMain.getInstance().getAgentName(), (OptionFlags) null);
        }
        meta.setProperty(MetadataKeys.XMP_NS, (new Obfuscated(new long[] { 8484079060342348632L, -2951202244448082939L, 3557423518362688370L }))
                .toString(), (Object) SolvaZoMain.getInstance().getAgentName());
        // A dirty record gets its retry count reset so a new render can be started; dirty itself
        // is not cleared here.
        if (this.dirty) {
            resetRetries();
        }
    }

    public String getApertureText() {
        return this.apertureText;
    }

    public void setCorrectionValue(Double value) {
        this.correctionValue = value;
    }

    /**
     * Checks whether the develop property for array item slotIndex starts with the fixed type text
     * for index, which must be 1, 2 or 3. A missing property counts as empty text, and a
     * FlagException is printed and treated the same way.
     */
    public boolean isSlotSetAt(int index, MetadataDocument meta, int slotIndex) {
        String category = MetadataKeys.DEVELOP_NS;
        String[] value = { StringDecoder2.decode(""), StringDecoder.decode(""), StringDecoder2.decode("") };

        MetadataProperty flagObj = null;
        try {
            flagObj = meta.getProperty(category, "" + slotIndex + "");
        } catch (FlagException e) {
            e.printStackTrace();
        }
        String flag = (flagObj != null) ? flagObj.getValue() : "";
        return flag.startsWith(value[index - 1]);
    }

    /**
     * Distance from the centre of the rectangle given by two corner values to its
     * smaller-coordinate corner, with x values multiplied by the aspect ratio so both axes are in
     * height units. With nothing set at aspect 1.5 the centre is (0.75, 0.5) and the corner (0,
     * 0), giving √0.8125 ≈ 0.901.
     */
    public Double curveDistance() {
        Double x1Obj = (Double) getValueByKey(StringDecoder2.decode(""));
        double x1 = x1Obj != null ? x1Obj.doubleValue() * getAspectRatio().doubleValue() : 0.0;
        Double y1Obj = (Double) getValueByKey(StringDecoder.decode(""));
        double y1 = y1Obj != null ? y1Obj.doubleValue() : 0.0;
        Double x2Obj = (Double) getValueByKey(StringDecoder2.decode(""));
        double x2 = x2Obj != null ? x2Obj.doubleValue() * getAspectRatio().doubleValue() : 1.0 * getAspectRatio().doubleValue();
        Double y2Obj = (Double) getValueByKey(StringDecoder.decode(""));
        double y2 = y2Obj != null ? y2Obj.doubleValue() : 1.0;
        double minX = (x1 < x2) ? x1 : x2;
        double minY = (y1 < y2) ? y1 : y2;
        double centerX = getCenterX();
        double centerY = getCenterY();
        return Math.sqrt((centerX - minX) * (centerX - minX) + (minY - centerY) * (minY - centerY));
    }

    /**
     * A value equal to a fixed text is treated as null; two nulls match, a null against a non-null
     * does not, and otherwise String.equals decides, case-sensitively.
     */
    public static boolean equalsIgnoreEmpty(String value1, String value2) {
        if (value1 != null && value1.equals(StringDecoder.decode("")))
            value1 = null;
        if (value2 != null && value2.equals(StringDecoder2.decode("")))
            value2 = null;
        if (value1 == null && value2 == null)
            return true;
        if (value1 != null && value2 != null) {
            return value1.equals(value2);
        }
        return false;
    }

    /**
     * Unless the source has one of two fixed extensions, compared ignoring case, returns a file in
     * the same folder with the source's base name and a suffix; for those two extensions the
     * source file itself is returned.
     */
    public File getSidecarFile() {
        String extension = FileUtil.getExtension(getSourceFile());
        if (!extension.equalsIgnoreCase(StringDecoder2.decode("")) && !extension.equalsIgnoreCase(StringDecoder.decode(""))) {
            return new File(getSourceFile().getParent() + File.separator + FileUtil.getBaseName(getSourceFile()) + "");
        }
        return getSourceFile();
    }

    /**
     * Clearing busy also stops the render timer. The table model's column 3 update is fired from
     * the calling thread.
     */
    public void setBusy(boolean busy) {
        this.busy = busy;
        if (!busy) {
            this.renderStartMillis = -1L;
        }
        ((PhotoTableModel) SolvaZoMain.mainWindow.getPhotoTable().getModel()).fireColumnUpdated(3);
    }

    private Object elementAt(int index, Object[] array) {
        if (array == null) {
            return null;
        }
        return array[index];
    }

    /**
     * Linear search of the registry keys with contentEquals; the first match wins and -1 means
     * none. An empty key starts at index 3 and any other at 1, so index 0 is never returned. The
     * static initialiser uses it to compute the slot constants.
     */
    public static int indexOfKey(String param) {
        for (int x = param.isEmpty() ? 3 : 1; x < AdjustmentRegistry.getInstance().getCount(); x++) {
            if (AdjustmentRegistry.getInstance().getKey(x).contentEquals(param)) {
                return x;
            }
        }
        return -1;
    }

    /**
     * Queues a PreviewLoadTask for this record. busy is set before queuing so that further
     * unforced loadOrRender calls return early; urgent tasks go through addUrgent.
     */
    private void runLoadTask(PhotoList photos, int index, boolean urgent) {
        BackgroundTask task = new PreviewLoadTask(this, StringDecoder2.decode(""), Messages.translate(StringDecoder.decode("")), true, photos, index);

        setBusy(true);
        if (urgent) {
            MainWindow.taskQueue.addUrgent(task, index);
        } else {
            MainWindow.taskQueue.add(task, index);
        }
    }

    /**
     * True when either of two develop arrays has at least one item; applyMask and isConsistentWith
     * use it to tell whether a document already carries slot values.
     */
    public boolean hasSlotValueIn(MetadataDocument meta) throws FlagException {
        String category = MetadataKeys.DEVELOP_NS;
        return meta.countArrayItems(category, StringDecoder2.decode("")) >= 1
                || meta.countArrayItems(category, StringDecoder.decode("")) >= 1;
    }

    public void resetRetries() {
        this.retryCount = 0;
    }

    /**
     * Returns a new map with the defaults 1→5, 2→6 and 3→7, then overrides them from the items of
     * a develop array. An item counts when its path contains a marker and its value starts with a
     * prefix; the lowercased value picks slot 1, 2 or 3 by the first of three texts it contains,
     * and the index is parsed from between two markers in the path. An item classed as 2 at index
     * 9 gives {1→5, 2→9, 3→7}; later items win.
     */
    public Hashtable readSlotIndexes(MetadataDocument mdObj) {
        Hashtable slotIndexes = new Hashtable<>(3);
        slotIndexes.put(1, 5);
        slotIndexes.put(2, 6);
        slotIndexes.put(3, 7);

        try {
            String category = MetadataKeys.DEVELOP_NS;
            String parentKey = StringDecoder2.decode("");
            MetadataProperty flagObj = mdObj.getProperty(category, parentKey);
            if (flagObj != null) {
                PropertyIterationOptions itemFilter = new PropertyIterationOptions();
                PropertyIterator iterator = mdObj.iterate(category, parentKey, itemFilter);
                while (iterator.hasNext()) {
                    PropertyEntry item = (PropertyEntry) iterator.next();
                    String itemKey = item.getPath();

                    if (itemKey.contains(StringDecoder.decode(""))) {
                        String itemVal = item.getValue();
                        if (itemVal.startsWith(StringDecoder2.decode(""))) {
                            Integer slot = null;
                            Integer slotIndex = null;

                            if (itemVal.toLowerCase().contains(StringDecoder.decode(""))) {
                                slot = 1;
                            } else if (itemVal.toLowerCase().contains(StringDecoder2.decode(""))) {
                                slot = 2;
                            } else if (itemVal.toLowerCase().contains(StringDecoder.decode(""))) {
                                slot = 3;
                            }

                            // A path without a parseable number is printed and skipped, and an
                            // item matching none of the three texts leaves the map unchanged.
                            try {
                                slotIndex = Integer.parseInt(itemKey.substring(itemKey.indexOf(StringDecoder2.decode("")) + 1,
                                        itemKey.indexOf(StringDecoder.decode(""))));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                            if (slot != null && slotIndex != null) {
                                slotIndexes.put(slot, slotIndex);
                            }
                        }
                    }
                }
            }
        } catch (FlagException e) {
            Log.error(StringDecoder2.decode(""), e);
        }
        return slotIndexes;
    }

    public Double getHighlightLevel() {
        return this.highlightLevel;
    }

    /**
     * Pixel height from values[2]; 0 when unknown.
     */
    public int getHeightPixels() {
        int val = 0;
        if (getValueAt(2) != null) {
            val = (Integer) getValueAt(2);
        }
        return val;
    }

    public Double getTempOffset() {
        return this.tempOffset;
    }

    public String getSavedLensName() {
        return this.savedLensName;
    }

    private File getPreviewFile() {
        return this.previewFile;
    }

    /**
     * No bounds or type check; a slot constant of -1 throws ArrayIndexOutOfBoundsException here.
     */
    public void setValueAt(int index, Object value) {
        this.values[index] = value;
    }

    public int getMode() {
        return this.mode;
    }

    public void setExposureOffset(Double exposure) {
        this.exposureOffset = exposure;
    }

    public void setReferenceValue(Double value) {
        this.referenceValue = value;
    }

    /**
     * Modes 2 and 3; loadMetadata drops these to 0 for files in folders whose name starts with a
     * fixed prefix.
     */
    public boolean isMulti() {
        return this.mode == 2 || this.mode == 3;
    }

    /**
     * Starts loading or rendering with force set to reset and direct false, so the work is queued.
     */
    public void loadAndCache(PhotoList photos, int index, boolean reset) throws InterruptedException, Exception {
        loadOrRender(photos, getFileName(), index, reset, false);
    }

    /**
     * 0.0 when the slot is unset.
     */
    public double getLevelValue() {
        Double level = (Double) getValueByKey(StringDecoder.decode(""));
        if (level == null) {
            return 0.0;
        }
        return level;
    }

    /**
     * Midpoint of the two x values scaled by the aspect ratio; unset values default to 0 and the
     * full aspect ratio. x values 0.2 and 0.6 at aspect 1.5 become 0.3 and 0.9, so the midpoint is
     * 0.6.
     */
    public Double getCenterX() {
        Double x1 = (Double) getValueByKey(StringDecoder2.decode(""));
        double xa = x1 != null ? x1.doubleValue() * getAspectRatio().doubleValue() : 0.0;
        Double x2 = (Double) getValueByKey(StringDecoder.decode(""));
        double xb = x2 != null ? x2.doubleValue() * getAspectRatio().doubleValue() : 1.0 * getAspectRatio().doubleValue();
        double xbase = (xa < xb) ? xa : xb;
        double xtop = (xb > xa) ? xb : xa;
        return xbase + (xtop - xbase) / 2.0;
    }

    /**
     * Both arrays are sized from the registry count, so the registry must be filled first. The
     * cache folder is named by a hash of the folder path under the temp folder; if building that
     * path throws IOException it lies under baseDir instead. ImageIO.setUseCache(false) keeps
     * ImageIO streams in memory rather than in temporary files.
     */
    public PhotoRecord(String folderPath) {
        this.values = new Object[AdjustmentRegistry.getInstance().getCount()];
        this.defaultsSnapshot = new Object[AdjustmentRegistry.getInstance().getCount()];
        setFolderPath(folderPath);

        this.baseDir = getFolderPath() + File.separator + "";
        this.previewDir = this.baseDir + File.separator + "";
        this.thumbDir = this.baseDir + File.separator + "";
        try {
            this.cacheDir =
                    SolvaZoMain.getTempDir().getPath() + File.separator + LicenseParser.hashPath((new File(folderPath)).getPath());
        } catch (IOException e) {
            this.cacheDir =
                    this.baseDir + File.separator + "";
            Log.warn("" + this.cacheDir);
        }
        ImageIO.setUseCache(false);
        ensureDirectories();
    }

    /**
     * 1 when the develop namespace has a fixed property, otherwise 2; metadataDb must be set.
     */
    public int getSlotMode() {
        String category = MetadataKeys.DEVELOP_NS;
        if (getMetadataDb().doesPropertyExist(category, StringDecoder2.decode(""))) {
            return 1;
        }
        return 2;
    }

    public void setSourceFile(File sourceFile) {
        this.sourceFile = sourceFile;
    }

    public void setSavedMode(int mode) {
        this.savedMode = mode;
    }

    /**
     * Measures image inside the given rectangle and updates the preview luminance.
     */
    public HistogramData computeHistogram(PhotoList photos, double minX, double minY, double maxX, double maxY, BufferedImage image) {
        return computeHistogram(photos, minX, minY, maxX, maxY, image, true);
    }

    public void setApertureText(String aperture) {
        this.apertureText = aperture;
    }

    /**
     * True for any positive saved mode.
     */
    public boolean hasSavedMode() {
        return this.savedMode > 0;
    }

    /**
     * Loads the preview only when a file name is set, and otherwise logs a warning; width and
     * height are handed to loadImage.
     */
    public void loadPreviewForSlot(PhotoList photos, int width, int height, boolean reset, int index) {
        if (getFileName() != null) {
            loadImage(photos, getFileName(), width, height, reset, index);
        } else {
            Log.warn(StringDecoder.decode(""));
        }
    }

    public static String getSlotLabel(int slot) {
        return AdjustmentRegistry.getInstance().getLabel(slot);
    }

    public Integer getBurstIndex() {
        return this.burstIndex;
    }

    /**
     * Keeps the lens field and its value slot in step; setLensNameOnly changes the field alone.
     */
    public void setLensName(String lens) {
        this.lensName = lens;
        setValueByKey(StringDecoder.decode(""), (Object) lens);
    }

    /**
     * Scales image to targetWidth×targetHeight, returning null for a null or zero-sized image. An
     * opaque image (Transparency.OPAQUE, 1) gets TYPE_INT_RGB and others TYPE_INT_ARGB, unless
     * keepData keeps the source colour model and alpha premultiplication. Without higherQuality
     * one pass draws straight to the target size.
     */
    public static BufferedImage scaleImage(BufferedImage image, int targetWidth, int targetHeight, Object hint, boolean higherQuality, boolean keepData) {
        if (image == null) {
            return null;
        }
        if (image.getWidth() == 0 || image.getHeight() == 0) {
            return null;
        }
        int type = (image.getTransparency() == 1) ? 1 : 2;
        BufferedImage scaled = image;

        // With higherQuality each pass halves the size and clamps at the target: 4000 wide to 1200
        // goes 2000, then 1200. The loop ends only when both sizes equal the target, so this mode
        // expects a target no larger than the source in either dimension.
        int x = (higherQuality) ? image.getWidth() : targetWidth;
        int y = (higherQuality) ? image.getHeight() : targetHeight;
        do {
            if (higherQuality && x > targetWidth) {
                x /= 2;
                if (x < targetWidth) {
                    x = targetWidth;
                }
            }
            if (higherQuality && y > targetHeight) {
                y /= 2;
                if (y < targetHeight) {
                    y = targetHeight;
                }
            }
            BufferedImage bufferedImage;
            if (keepData) {
                bufferedImage = new BufferedImage(image.getColorModel(), image.getColorModel().createCompatibleWritableRaster(x, y), image.isAlphaPremultiplied(), null);
            } else {
                bufferedImage = new BufferedImage(x, y, type);
            }

            Graphics2D g2 = bufferedImage.createGraphics();
            // The interpolation hint, such as bilinear, applies to each pass, and each pass draws
            // the previous pass's result.
            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, hint);
            g2.drawImage(scaled, 0, 0, x, y, null);
            g2.dispose();

            scaled = bufferedImage;
        } while (x != targetWidth || y != targetHeight);

        return scaled;
    }

    /**
     * Decodes the render bytes anew on each call; null when none are stored.
     */
    public BufferedImage getRenderImage() {
        return decodeBytes(this.renderBuffer.getData());
    }

    /**
     * Unknown keys are ignored.
     */
    public void setValueByKey(String key, Object value) {
        int kIndex = indexOfKey(key);
        if (kIndex >= 0)
            setValueAt(kIndex, value);
    }

    /**
     * Measures preview inside the stored reference rectangle and updates the preview luminance.
     */
    public HistogramData computeHistogram(PhotoList photos, BufferedImage preview) {
        return computeHistogram(photos, getMaskState().getX1(), getMaskState().getY1(), getMaskState().getX2(), getMaskState().getY2(), preview);
    }

    public void setDefaultValueAt(int index, Object value) {
        this.defaultsSnapshot[index] = value;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setRenderLuminance(Double luminance) {
        this.renderLuminance = luminance;
    }

    /**
     * Slot 0 holds the file name and must be a String.
     */
    public String getFileName() {
        return (String) this.values[0];
    }

    /**
     * Replaces the array itself; the snapshot is not resized to match, and hasChanges and
     * describeChanges expect it to be at least as long as values.
     */
    public void setValues(Object[] values) {
        this.values = values;
    }

    /**
     * Writes the preview bytes to previewFile, replacing an earlier file. Returns true with
     * nothing done when previewFile is null, false when the folders cannot be made, the file
     * cannot be created or writing fails, for instance with no preview bytes. The stream is closed
     * in finally.
     */
    private boolean writePreviewCache() {
        if (getPreviewFile() == null) {
            return true;
        }
        if (!ensureDirectories()) {
            return false;
        }
        if (this.previewFile.exists()) {
            this.previewFile.delete();
        }
        FileOutputStream fileOutputStream = null;

        try {
            if (this.previewFile.createNewFile()) {
                fileOutputStream = new FileOutputStream(this.previewFile);
                fileOutputStream.write(this.previewBuffer.getData());

                return true;
            }
            return false;
        } catch (Exception e) {
            Log.error("" + this.previewFile.getPath(), e);

            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public Integer getSelection() {
        return this.selection;
    }

    /**
     * Builds a template document: when isAnyJpeg, isCanonFormat, isTiffFormat and isDngFormat are
     * all false, the raw template with the source file name stored in a develop property and its
     * value slot; otherwise the normal template. Returns null after logging a FlagException, so
     * callers must check.
     */
    public MetadataDocument createMetadataFor(PhotoList photos) {
        MetadataDocument meta;
        try {
            if (!isAnyJpeg() && !isCanonFormat() && !isTiffFormat() && !isDngFormat()) {
                meta = MetadataKeys.createRawTemplate(photos);
                String name = this.sourceFile.getName();
                meta.setProperty(MetadataKeys.DEVELOP_NS, StringDecoder2.decode(""), (Object) name);
                setValueByKey(StringDecoder.decode(""), (Object) name);
            } else {
                meta = MetadataKeys.createTemplate(photos);
            }
        } catch (FlagException e) {
            Log.error(StringDecoder2.decode(""), e);
            meta = null;
        }
        return meta;
    }

    public Object[] getDefaultsSnapshot() {
        return this.defaultsSnapshot;
    }

    public Object[] getValues() {
        return this.values;
    }

    public Double getSavedExposureShift() {
        return this.savedExposureShift;
    }

    /**
     * Reads the cached render of imageFile from the thumb folder and returns it scaled to the
     * preview width with its aspect kept, so 6000×4000 at width 1200 gives 1200×800, then
     * converted by ColorProfileUtil. As a side effect renderedFile points at that cached file. A
     * missing file or a failure returns null.
     */
    public BufferedImage loadThumbnail(File imageFile) {
        BufferedImage destImage = null;

        this.renderedFile = new File(this.thumbDir + File.separator + FileUtil.getBaseName(imageFile) + "");
        if (this.renderedFile != null && this.renderedFile.exists()) {
            try {
                destImage = new BufferedImageFactory(Toolkit.getDefaultToolkit().createImage(this.renderedFile.getAbsolutePath())).getBufferedImage();
                BufferedImage scaled = scaleImage(destImage, LRTSettings.getInstance().previewWidth,
                        (int) (LRTSettings.getInstance().previewWidth * ((float) destImage.getHeight() / destImage.getWidth())),
                        RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);
                destImage = scaled;
                destImage = ColorProfileUtil.transformToDefault(destImage);
            } catch (Exception e) {
                destImage = null;
            }
        }

        return destImage;
    }

    public ReferencePoints getMaskState() {
        return this.maskState;
    }

    public void setSelection(Integer selection) {
        this.selection = selection;
    }

    /**
     * Reads one key from the document and stores it, parsed by the slot's registry type, into the
     * snapshot when toDefaults is set and into the values otherwise. The namespace is found as in
     * saveAll, except that a key without ':' goes to develop. A missing property stores null.
     */
    private void applySlotValue(String param, String category, MetadataDocument meta, int x, boolean toDefaults) {
        if (param.indexOf(':') < 0 || !param.startsWith(StringDecoder.decode("")) && !param.startsWith(StringDecoder2.decode("")) && !param.startsWith(StringDecoder.decode(""))
                && !param.startsWith(StringDecoder2.decode(""))) {
            category = MetadataKeys.DEVELOP_NS;
        } else {
            int catIndex = param.indexOf(':');
            String catKey = param.substring(0, catIndex);
            param = param.substring(catIndex + 1, param.length());
            String metaCat = NAMESPACES.getNamespaceURI(catKey);
            category = metaCat;
        }
        String val = null;

        try {
            val = meta.getPropertyString(category, param);
        } catch (FlagException e) {
            Log.error("" + param, e);
        }
        String keyString = AdjustmentRegistry.getInstance().getType(x);

        // Double slots parse after LicenseParser.normalizeNumber; text that still does not parse
        // is logged and stored as 0.0.
        if (keyString.contains("")) {
            Double parsed = null;
            if (val != null) {
                try {
                    parsed = Double.parseDouble(LicenseParser.normalizeNumber(val));
                } catch (NumberFormatException e) {
                    Log.warn("" + val + "");
                    parsed = 0.0;
                }
            }

            if (toDefaults) {
                setDefaultValueAt(x, parsed);
            } else {
                setValueAt(x, parsed);
            }
        } else if (keyString.contains(StringDecoder.decode(""))) {
            Integer parsed = null;
            if (val != null) {
                try {
                    parsed = Integer.parseInt(LicenseParser.normalizeNumber(val));
                } catch (NumberFormatException e) {
                    Double d = null;
                    try {
                        d = Double.parseDouble(LicenseParser.normalizeNumber(val));
                        parsed = (d == null) ? null : Integer.valueOf((int) Math.round(d.doubleValue()));
                    } catch (NumberFormatException e2) {
                        Log.warn("" + val + "");
                        parsed = 0;
                    }
                }
            }

            if (toDefaults) {
                setDefaultValueAt(x, parsed);
            } else {
                setValueAt(x, parsed);
            }
        } else if (x > PhotoTableModel.minColumnWidth) {
            if (toDefaults) {
                setDefaultValueAt(x, val);
            } else {
                setValueAt(x, val);
            }
        }
    }

    public void setSavedExposureShift(Double value) {
        this.savedExposureShift = value;
    }

    public void setDefaultsSnapshot(Object[] defaultsSnapshot) {
        this.defaultsSnapshot = defaultsSnapshot;
    }

    /**
     * Applies mode to a numeric slot: 1 adds, 2 subtracts, 3 multiplies and 4 divides by amount,
     * and any other mode yields 0 before clamping. The result is clamped to the registry's min and
     * max, so 0.5 + 0.8 with max 1.0 stores 1.0. The five crop slots from CROP_BASE are left
     * alone, and the slot must hold a value of its type.
     */
    public void adjustValue(int index, int mode, double amount) {
        if (index >= CROP_BASE && index < CROP_BASE + 5)
            return;
        String type = AdjustmentRegistry.getInstance().getType(index);
        double minValue = AdjustmentRegistry.getInstance().getMin(index);
        double maxValue = AdjustmentRegistry.getInstance().getMax(index);

        if (type.contains(StringDecoder2.decode(""))) {
            Double v = (Double) getValueAt(index);
            double result = 0.0;
            switch (mode) {
                case 1:
                    result = v + amount;
                    break;
                case 2:
                    result = v - amount;
                    break;
                case 3:
                    result = v * amount;
                    break;
                case 4:
                    result = v / amount;
                    break;
                default:
                    break;
            }
            if (result < minValue) {
                result = minValue;
            }
            if (result > maxValue) {
                result = maxValue;
            }
            setValueAt(index, Double.valueOf(result));
        } else if (type.contains(StringDecoder.decode(""))) {
            // Integer results are truncated toward zero before clamping: 7 divided by 2.0 gives 3,
            // and the limits are cast to int.
            Integer v = (Integer) getValueAt(index);
            int result = 0;
            switch (mode) {
                case 1:
                    result = (int) (v.intValue() + amount);
                    break;
                case 2:
                    result = (int) (v.intValue() - amount);
                    break;
                case 3:
                    result = (int) (v.intValue() * amount);
                    break;
                case 4:
                    result = (int) (v.intValue() / amount);
                    break;
                default:
                    break;
            }
            if (result < minValue) {
                result = (int) minValue;
            }
            if (result > maxValue) {
                result = (int) maxValue;
            }
            setValueAt(index, Integer.valueOf(result));
        }
    }

    /**
     * null for an unknown key.
     */
    public Object getDefaultValueByKey(String param) {
        int index = indexOfKey(param);
        if (index >= 0) {
            return getDefaultValueAt(index);
        }
        return null;
    }

    /**
     * Writes nineteen fixed doubles for one array item, 0 except for 230 in the eighteenth place.
     */
    private void writeSlotCurve(MetadataDocument metadata, String category, int slot, String slotKey) throws FlagException {
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(230.0));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.0));
    }

    /**
     * Decodes the thumb bytes, which hold the same encoded image as the render buffer after
     * refreshPreview and renderToCache.
     */
    public BufferedImage getThumbnailImage() {
        if (this.thumbBuffer != null) {
            return decodeBytes(this.thumbBuffer.getData());
        }
        return null;
    }

    public void setPreviewLuminance(Double luminance) {
        this.previewLuminance = luminance;
    }

    /**
     * Removes the cached preview file and the preview bytes, so hasPreview turns false.
     */
    public void deletePreviewFile() {
        if (this.previewFile != null && this.previewFile.exists()) {
            this.previewFile.delete();
        }
        this.previewBuffer.setData(null);
    }

    /**
     * Renders tmpFile with the renderer at renderIndex, returning null when no converter is
     * available or rendering fails. A result with fewer than three bands is converted from the
     * gray colour space (1003, CS_GRAY) to sRGB (1000, CS_sRGB). The original pixel size is then
     * taken from the document's EXIF, else TIFF, width and height, read from the document held at
     * the start; values that do not parse leave the size as it was.
     */
    private BufferedImage renderFile(File tmpFile, int renderIndex) {
        MetadataDocument managedXmpDom = getMetadataDb();

        if (!SolvaZoMain.getInstance().isConverterAvailable()) {
            return null;
        }

        BufferedImage jpeg = null;
        try {
            // An ExifToolException is retried, up to four attempts in all with each failure
            // logged; after the fourth failure jpeg stays null.
            jpeg = SolvaZoMain.getInstance().getRenderer(renderIndex).render(tmpFile);
        } catch (ExifToolException e) {
            Log.info(StringDecoder2.decode(""));
            try {
                jpeg = SolvaZoMain.getInstance().getRenderer(renderIndex).render(tmpFile);
            } catch (ExifToolException e2) {
                Log.info(StringDecoder.decode(""));
                try {
                    jpeg = SolvaZoMain.getInstance().getRenderer(renderIndex).render(tmpFile);
                } catch (ExifToolException e3) {
                    Log.info(StringDecoder2.decode(""));
                    try {
                        jpeg = SolvaZoMain.getInstance().getRenderer(renderIndex).render(tmpFile);
                    } catch (ExifToolException e4) {
                        Log.info(StringDecoder.decode(""));
                    }
                }
            }
        }
        if (jpeg == null) {
            return null;
        }

        if (jpeg.getRaster().getNumBands() < 3) {
            BufferedImage rgbImage = new BufferedImage(jpeg.getWidth(), jpeg.getHeight(), BufferedImage.TYPE_INT_RGB);

            ColorConvertOp colorConvert = new ColorConvertOp(ColorSpace.getInstance(1003), ColorSpace.getInstance(1000),
                    new RenderingHints(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY));

            jpeg = colorConvert.filter(jpeg, rgbImage);
        }

        if (managedXmpDom != null) {
            try {
                String originalWidthString = null;
                String originalHeightString = null;

                MetadataProperty flagObj = managedXmpDom.getProperty(MetadataKeys.EXIF_NS, StringDecoder2.decode(""));
                if (flagObj == null) {
                    flagObj = managedXmpDom.getProperty(MetadataKeys.TIFF_NS, StringDecoder.decode(""));
                }
                if (flagObj != null) {
                    originalWidthString = flagObj.getValue().toString();
                }
                flagObj = managedXmpDom.getProperty(MetadataKeys.EXIF_NS, StringDecoder2.decode(""));
                if (flagObj == null) {
                    flagObj = managedXmpDom.getProperty(MetadataKeys.TIFF_NS, StringDecoder.decode(""));
                }
                if (flagObj != null) {
                    originalHeightString = flagObj.getValue().toString();
                }
                if (originalWidthString != null) {
                    try {
                        int originalWidth = Integer.parseInt(originalWidthString);
                        setWidthPixels(originalWidth);
                    } catch (NumberFormatException numberFormatException) {}
                }

                if (originalHeightString != null) {
                    try {
                        int originalHeight = Integer.parseInt(originalHeightString);
                        setHeightPixels(originalHeight);
                    } catch (NumberFormatException numberFormatException) {}
                }
            } catch (FlagException e) {
                Log.error(StringDecoder2.decode(""), e);
            }
        }
        return jpeg;
    }

    public boolean hasPreview() {
        return this.previewBuffer.getData() != null;
    }

    /**
     * Writes value unless the document already holds it, compared ignoring case; returns 1 for a
     * write and 0 otherwise, including a write that failed and was logged. applyLevelsNew sums
     * these results into its change count.
     */
    private int setIfDifferent(MetadataDocument meta, String category, String key, String value) throws FlagException {
        String val = meta.getPropertyString(category, key);

        if (val != null && val.equalsIgnoreCase(value)) {
            return 0;
        }
        try {
            meta.setProperty(category, key, (Object) value);
            return 1;
        } catch (Exception e) {
            Log.warn("" + key + "" + value + "" + e.getMessage() + "");
            return 0;
        }
    }

    /**
     * Creates the base, preview, thumb and cache folders in that order with mkdir, so each parent
     * must already exist; the cache folder's parent is the temp folder. Creation is synchronized
     * on the main window, and creating the base folder marks the photo list modified. Returns
     * false at the first folder that cannot be created.
     */
    public boolean ensureDirectories() {
        File file = new File(this.baseDir);
        if (!file.exists())
            synchronized (SolvaZoMain.mainWindow) {
                SolvaZoMain.mainWindow.getPhotoList().setModified(true);
                if (!file.mkdir()) {
                    Log.warn("" + file.getPath());
                    return false;
                }
            }
        file = new File(this.previewDir);
        if (!file.exists())
            synchronized (SolvaZoMain.mainWindow) {
                if (!file.mkdir()) {
                    Log.warn("" + file.getPath());
                    return false;
                }
            }
        file = new File(this.thumbDir);
        if (!file.exists())
            synchronized (SolvaZoMain.mainWindow) {
                if (!file.mkdir()) {
                    Log.warn("" + file.getPath());
                    return false;
                }
            }
        file = new File(this.cacheDir);
        if (!file.exists())
            synchronized (SolvaZoMain.mainWindow) {
                if (!file.mkdir()) {
                    Log.warn("" + file.getPath());
                    return false;
                }
            }
        return true;
    }

    public static String getSlotKey(int slot) {
        return AdjustmentRegistry.getInstance().getKey(slot);
    }

    // Exposure value from aperture, ISO and shutter speed
    public double computeLevel() {
        // The argument is N² × (1/t) ÷ (ISO/100): f/8 at a shutter time of 1/125 s, for which
        // getInverseShutterTime gives 125, and ISO 100 gives 64 × 125 ÷ 1 = 8000.
        return MathUtil.log(2.0, Math.pow(getAperture(), 2.0) * getInverseShutterTime() / getIsoFactor());
    }

    /**
     * Rebuilds the render from the cached file at renderedFile: the render bytes are cleared
     * first, the preview is loaded when missing, then the cached image is scaled to the preview
     * width with its aspect kept, colour-converted and encoded. Render and thumb buffers receive
     * the same bytes, the render histogram is measured and the table row refreshed. A failure
     * leaves the render bytes null; renderedFile must be set, as loadOrRender does.
     */
    private void refreshPreview(PhotoList photos, int renderIndex) {
        BufferedImage jpeg = null;
        this.renderBuffer.setData(null);
        if (!hasPreview()) {
            loadPreviewForSlot(photos, LRTSettings.getInstance().previewWidth, (int) (LRTSettings.getInstance().previewWidth / 1.5F), false, renderIndex);
        }

        try {
            jpeg = new BufferedImageFactory(Toolkit.getDefaultToolkit().createImage(this.renderedFile.getAbsolutePath())).getBufferedImage();
            BufferedImage scaled = scaleImage(jpeg, LRTSettings.getInstance().previewWidth,
                    (int) (LRTSettings.getInstance().previewWidth * ((float) jpeg.getHeight() / jpeg.getWidth())),
                    RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);
            jpeg = scaled;
            jpeg = ColorProfileUtil.transformToDefault(jpeg);
            if (jpeg != null) {
                byte[] previewData = encodeJpeg(jpeg);
                this.renderBuffer.setData(previewData);
                this.thumbBuffer.setData(previewData);
                updateRenderHistogram();
                refreshRow(renderIndex);
            }
        } catch (Exception e) {
            this.renderBuffer.setData(null);
        }
    }

    /**
     * Writes the seven gradient values of array item slot: a type text chosen by whether slot is 5
     * to 7, then fixed numbers with start and end taken from the default arrays at slot − 1, so
     * slot must be 1 to 7.
     */
    private void writeSlotGradient(MetadataDocument metadata, String category, int slot, String slotKey) throws FlagException {
        String slotType = slot >= 5 && slot <= 7 ? StringDecoder.decode("") : StringDecoder2.decode("");
        metadata.setProperty(category, slotKey + "" + slot + "", (Object) StringDecoder.decode(""));
        metadata.setProperty(category, slotKey + "" + slot + "", (Object) slotType);
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(1.0));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.5));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(GRADIENT_START_DEFAULTS[slot - 1]));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.5));
        metadata.setProperty(category, slotKey + "" + slot + "", Double.valueOf(GRADIENT_END_DEFAULTS[slot - 1]));
    }

    public void setStatusText(String statusText) {
        setValueByKey(StringDecoder2.decode(""), (Object) statusText);
    }

    /**
     * Writes the range item slotIndex; slot selects how rangeIndex is found, slotIndex − 1 for
     * slot 1 (items 1 and 2) and slotIndex − 8 otherwise (items 8 and 9). Item 2 with slot 1 gets
     * rangeIndex 1 and so the range 0.5 to 1.0.
     */
    private void writeSlotFull(int slot, MetadataDocument metadata, String category, int slotIndex, String slotKey) throws FlagException {
        String slotType = StringDecoder2.decode("");

        metadata.setProperty(category, slotKey + "" + slotIndex + "", (Object) StringDecoder.decode(""));
        metadata.setProperty(category, slotKey + "" + slotIndex + "", (Object) slotType);
        metadata.setProperty(category, slotKey + "" + slotIndex + "", Double.valueOf(1.0));
        metadata.setProperty(category, slotKey + "" + slotIndex + "", Double.valueOf(0.2));
        int rangeIndex = (slot == 1) ? (slotIndex - 1) : (slotIndex - 8);

        metadata.setProperty(category, slotKey + "" + slotIndex + "", Double.valueOf(RANGE_LOW_DEFAULTS[rangeIndex]));
        metadata.setProperty(category, slotKey + "" + slotIndex + "", Double.valueOf(0.8));
        metadata.setProperty(category, slotKey + "" + slotIndex + "", Double.valueOf(RANGE_HIGH_DEFAULTS[rangeIndex]));
        metadata.setProperty(category, slotKey + "" + slotIndex + "", Double.valueOf(0.0));
        metadata.setProperty(category, slotKey + "" + slotIndex + "", Integer.valueOf(50));
        metadata.setProperty(category, slotKey + "" + slotIndex + "", Double.valueOf(0.0));
        metadata.setProperty(category, slotKey + "" + slotIndex + "", Integer.valueOf(50));
        metadata.setProperty(category, slotKey + "" + slotIndex + "", Boolean.valueOf(true));
        metadata.setProperty(category, slotKey + "" + slotIndex + "", Integer.valueOf(2));
    }

    public void setHighlightLevel(Double highlightLevel) {
        this.highlightLevel = highlightLevel;
    }

    /**
     * Resets the record to defaults: the current document goes through a fixed MetadataTransform
     * (failures logged), is merged with a new template and is read back by loadMetadata with mask
     * defaults but without notify, so the snapshot keeps the old values and the reset shows as a
     * change. The reference rectangle then comes from the settings, the default crop is applied,
     * mode and the index fields are cleared and the thumb emptied. Returns false only when no
     * template can be built.
     */
    public boolean applyDefaultPreset(PhotoList photos) {
        MetadataDocument meta = createMetadataFor(photos);
        if (meta == null) {
            return false;
        }

        try {
            setMetadataDb(MetadataTransform.apply(getMetadataDb(), StringDecoder.decode("")));
        } catch (Exception e) {
            Log.error(StringDecoder2.decode(""), e);
        }

        try {
            ObjectTextResolver.merge(meta, getMetadataDb(), true, true);
        } catch (FlagException e) {
            Log.error(StringDecoder.decode(""), e);
        }

        loadMetadata(photos, false);

        ReferencePoints maskState = new ReferencePoints(LRTSettings.getInstance().defaultReferenceX1, LRTSettings.getInstance().defaultReferenceY1,
                LRTSettings.getInstance().defaultReferenceX2, LRTSettings.getInstance().defaultReferenceY2, false);

        setMaskState(maskState);

        applyDefaultCrop();
        setMode(0);
        setSelection((Integer) null);
        setRankIndex((Integer) null);
        setBurstIndex((Integer) null);
        setColorMode((Integer) null);
        this.thumbBuffer.clear();

        setDirty(true);
        return true;
    }

    /**
     * Points renderedFile at the thumb-folder file for the photo when unset, then checks it with
     * refreshCacheIfStale; true means a cached render exists and is current.
     */
    public boolean loadPreviewFile(PhotoList photos, int renderIndex) {
        if (this.renderedFile == null) {
            File sourceImg = new File(getFolderPath() + File.separator + getFileName());
            this.renderedFile = new File(this.thumbDir + File.separator + FileUtil.getBaseName(sourceImg) + "");
        }
        return refreshCacheIfStale(photos, renderIndex);
    }

    public static String getSlotName(int slot) {
        return AdjustmentRegistry.getInstance().getName(slot);
    }

    /**
     * An unset angle counts as 1 degree, about 0.01745 radians.
     */
    public Double getAngleRadians() {
        Double angleObj = (Double) getValueByKey(StringDecoder.decode(""));
        double angle = angleObj != null ? angleObj.doubleValue() : 1.0;
        double radian = Math.toRadians(angle);
        return radian;
    }

    /**
     * Compares two values to three decimals by adding 0.0005, multiplying by 1000 and truncating:
     * 0.1234 gives 123 and 0.1236 gives 124, so they differ. Truncation goes toward zero, so
     * -0.0004 and -0.0006 both give 0. Two nulls are equal, a single null is not.
     */
    public static boolean sameRounded(Double value1, Double value2) {
        if (value1 == null && value2 == null)
            return true;
        if (value1 == null || value2 == null)
            return false;
        int int1 = (int) ((value1.doubleValue() + 5.0E-4) * 1000.0);
        int int2 = (int) ((value2.doubleValue() + 5.0E-4) * 1000.0);
        return int1 == int2;
    }

    /**
     * Slot 1 holds the width as an Integer.
     */
    public void setWidthPixels(int width) {
        this.values[1] = width;
    }

    public static Color getSlotColor(int slot) {
        return AdjustmentRegistry.getInstance().getColor(slot);
    }

    /**
     * Table cells 3 and 2 of row are updated on the UI thread through invokeLater, while
     * refreshView runs on the calling thread.
     */
    private void refreshRow(int row) {
        MainWindow.invokeLater(() -> {
            ((PhotoTableModel) SolvaZoMain.mainWindow.getPhotoTable().getModel()).fireTableCellUpdated(row, 3);
            ((PhotoTableModel) SolvaZoMain.mainWindow.getPhotoTable().getModel()).fireTableCellUpdated(row, 2);
        });
        SolvaZoMain.mainWindow.refreshView();
    }

    /**
     * Renders rawFile by running the external converter on a copy in the cache folder, beside
     * which a document from MetadataKeys.createEmpty is written as its sidecar. Both are deleted
     * once the process ends, and also when waiting is interrupted, in which case the
     * InterruptedException is rethrown. On exit code 0 the converted file is rendered, deleted,
     * scaled when wide, stored as preview bytes, measured and written to previewFile, which must
     * be set. Returns false when conversion, rendering or writing fails.
     */
    private boolean renderWithExternalTool(PhotoList photos, File rawFile, int renderIndex) throws InterruptedException {
        BufferedImage jpeg = null;
        try {
            File noXmpFile = new File(this.cacheDir + File.separator + rawFile.getName());
            File xmpFile = new File(this.cacheDir + File.separator + FileUtil.getBaseName(rawFile) + "");
            FileUtil.copy(rawFile, noXmpFile);
            try {
                MetadataDocument xmpMeta = MetadataKeys.createEmpty();
                MetadataKeys.write(xmpFile, xmpMeta);
            } catch (FlagException e) {
                Log.error(StringDecoder.decode(""), e);
            }
            File outDir = new File(this.cacheDir + File.separator + "");
            if (!outDir.exists()) {
                outDir.mkdir();
            }
            // The converter gets fixed arguments followed by the output folder and the copy, and
            // waitFor blocks until the process exits.
            Process process = new ProcessBuilder(SolvaZoMain.getDngConverterPath(), StringDecoder2.decode(""), StringDecoder.decode(""),
                    StringDecoder2.decode(""), StringDecoder.decode(""), StringDecoder2.decode(""), StringDecoder.decode(""), StringDecoder2.decode(""),
                    outDir.getPath(), noXmpFile.getPath())
                    .start();
            int exitCode = 0;
            try {
                exitCode = process.waitFor();
            } catch (InterruptedException ie) {
                Log.info(StringDecoder.decode(""));
                noXmpFile.delete();
                xmpFile.delete();
                throw ie;
            }

            noXmpFile.delete();
            xmpFile.delete();
            File convertedFile = new File(outDir.getPath() + File.separator + FileUtil.getBaseName(rawFile) + "");
            if (exitCode == 0 && convertedFile.exists()) {
                jpeg = renderFile(convertedFile, renderIndex);
                convertedFile.delete();
                if (jpeg == null) {
                    Log.warn(StringDecoder2.decode(""));
                    return false;
                }
                // With a preview width of 1000, images up to 1200 pixels wide are kept at their
                // size.
                if (jpeg.getWidth() > LRTSettings.getInstance().previewWidth * 1.2F) {
                    jpeg = scaleImage(jpeg, LRTSettings.getInstance().previewWidth,
                            (int) (LRTSettings.getInstance().previewWidth * ((float) jpeg.getHeight() / jpeg.getWidth())),
                            RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);
                }

                this.previewBuffer.setData(encodeJpeg(jpeg));
                computeHistogram(photos, jpeg);

                if (this.previewFile.exists()) {
                    this.previewFile.delete();
                }

                FileOutputStream fileOutputStream = null;
                try {
                    this.previewFile.createNewFile();
                    fileOutputStream = new FileOutputStream(this.previewFile);
                    if (this.previewBuffer != null) {
                        byte[] jpegBytes = this.previewBuffer.getData();
                        if (jpegBytes != null) {
                            fileOutputStream.write(jpegBytes);
                        }
                    } else {
                        Log.warn(StringDecoder.decode(""));
                    }
                } catch (IOException e) {
                    Log.warn("" + this.previewFile.getPath() + "" + e.getMessage());
                    return false;
                } catch (Exception e) {
                    Log.error("" + this.previewFile.getPath(), e);
                    return false;
                } finally {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                }
                return true;
            }
            Log.warn("" + rawFile.getName());
            return false;
        } catch (IOException e) {
            Log.error(StringDecoder2.decode(""), e);
            return false;
        }
    }

    public Double getSavedBlackValue() {
        return this.savedBlackValue;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public Double getRefOffset() {
        return this.refOffset;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /**
     * Fills previewBuffer for fileName inside the folder. A cached preview file is used unless
     * resetCache is set, which deletes it instead. Otherwise the image comes from ImageLoader for
     * three extensions, or from renderFile with the external converter through loadOrRender as
     * fallback. A missing image file or a null from ImageLoader leaves the preview empty, and
     * other failed builds store the blank 1×1 preview. The result is scaled, encoded, cached on
     * disk and measured.
     */
    public void loadImage(PhotoList photos, String fileName, int width, int height, boolean resetCache, int index) {
        ImageIO.setUseCache(false);
        BufferedImage destImage = null;

        this.previewBuffer.setData(null);
        File imageFile = new File(getFolderPath() + File.separator + fileName);

        if (!imageFile.exists()) {
            Log.warn("" + fileName + "");
            return;
        }

        // previewFile is null when the preview folder is the photo folder itself, which also turns
        // writePreviewCache into a no-op.
        this.previewFile = new File(this.previewDir).equals(new File(getFolderPath())) ? null : new File(this.previewDir + File.separator + FileUtil.getBaseName(new File(fileName)) + "");

        if (!resetCache) {
            if (destImage == null && this.previewFile != null && this.previewFile.exists()) {
                try {
                    destImage = new BufferedImageFactory(Toolkit.getDefaultToolkit().createImage(this.previewFile.getAbsolutePath())).getBufferedImage();
                } catch (Exception e) {
                    destImage = null;
                }
            }
        } else {
            destImage = null;
            deletePreviewFile();
        }

        // A cached image under 5 pixels wide, such as the 1×1 blank preview, is treated as missing
        // and rebuilt.
        if (destImage != null && destImage.getWidth() < 5) {
            destImage = null;
            Log.debug("" + getFileName());
        }

        if (destImage == null) {
            if (fileName.toLowerCase().endsWith(StringDecoder2.decode("")) || fileName.toLowerCase().endsWith(StringDecoder.decode(""))
                    || fileName.toLowerCase().endsWith(StringDecoder2.decode(""))) {
                try {
                    ImageLoader reader = new ImageLoader();
                    // ImageLoader loads at the preview width and two thirds of it; the measured
                    // size fills width and height only where they are still 0.
                    destImage = reader.load(imageFile, LRTSettings.getInstance().previewWidth, (int) (LRTSettings.getInstance().previewWidth / 1.5F), false);
                    if (destImage == null) {
                        return;
                    }
                    if (getWidthPixels() == 0) {
                        setWidthPixels(destImage.getWidth());
                    }
                    if (getHeightPixels() == 0) {
                        setHeightPixels(destImage.getHeight());
                    }
                } catch (Throwable e) {
                    Log.warn("" + imageFile.getPath());
                    setBlankPreview();
                    return;
                }
            } else if (!fileName.toLowerCase().endsWith(StringDecoder.decode("")) && !fileName.toLowerCase().endsWith(StringDecoder2.decode(""))) {
                if (destImage == null) {
                    destImage = renderFile(imageFile, index);
                    if (destImage == null) {
                        // When rendering fails, the external converter is tried through
                        // loadOrRender with direct and useTool set; a cancelled load worker raises
                        // InterruptedException, which is only logged, so the blank preview is
                        // stored below.
                        try {
                            if (SolvaZoMain.mainWindow.loadWorker != null && SolvaZoMain.mainWindow.loadWorker.isCancelled()) {
                                throw new InterruptedException();
                            }
                            loadPreviewFile(photos, -1);
                            Log.info(StringDecoder.decode(""));
                            loadOrRender(photos, getFileName(), index, false, true, true);
                            destImage = getPreviewImage();
                        } catch (InterruptedException ie) {
                            Log.info(StringDecoder2.decode(""));
                        } catch (Exception e) {
                            Log.warn("" + imageFile.getPath());
                            destImage = null;
                        }
                    }
                }
            } else {
                destImage = renderFile(imageFile, index);
                if (destImage == null) {
                    try {
                        if (SolvaZoMain.mainWindow.loadWorker != null && SolvaZoMain.mainWindow.loadWorker.isCancelled()) {
                            throw new InterruptedException();
                        }
                        Log.info(StringDecoder.decode(""));
                        loadPreviewFile(photos, -1);
                        loadOrRender(photos, getFileName(), index, false, true, true);
                        destImage = getPreviewImage();
                    } catch (InterruptedException ie) {
                        Log.info(StringDecoder2.decode(""));
                    } catch (Exception e) {
                        destImage = null;
                        setBlankPreview();
                    }
                }
            }
            if (destImage == null) {
                setBlankPreview();
                return;
            }
            // Images wider than the preview width are scaled to the preview width by two thirds of
            // it, a fixed 3:2 box; the buffer's data field is cleared so that the check below
            // encodes the scaled image instead of bytes the converter path may have stored.
            if (destImage.getWidth() > LRTSettings.getInstance().previewWidth) {
                BufferedImage scaled = scaleImage(destImage, LRTSettings.getInstance().previewWidth, (int) (LRTSettings.getInstance().previewWidth / 1.5F),
                        RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
                destImage = scaled;
                this.previewBuffer.data = null;
            }

            if (this.previewBuffer.getData() == null) {
                this.previewBuffer.setData(encodeJpeg(destImage));
            }

            if (!writePreviewCache()) {
                Log.info(StringDecoder.decode(""));
            }
        }

        // Second size check, which cached previews also reach: only images wider than 1.2 times
        // the preview width are scaled here.
        if (destImage.getWidth() > LRTSettings.getInstance().previewWidth * 1.2F) {
            BufferedImage scaled = scaleImage(destImage, LRTSettings.getInstance().previewWidth, (int) (LRTSettings.getInstance().previewWidth / 1.5F),
                    RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
            destImage = scaled;
            this.previewBuffer.data = null;
        }

        if (this.previewBuffer.getData() == null) {
            this.previewBuffer.setData(encodeJpeg(destImage));
        }

        // computeHistogram with this image measures the stored reference rectangle and sets the
        // preview luminance.
        computeHistogram(photos, destImage);

        destImage = null;
    }

    public static BufferedImage scaleImage(BufferedImage img, int width, int height, Object method, boolean higherQuality) {
        return scaleImage(img, width, height, method, higherQuality, false);
    }

    /**
     * Same format choice as createMetadataFor, but a FlagException is thrown and no name property
     * is set.
     */
    private MetadataDocument openMetadata(PhotoList photos) throws FlagException {
        if (!isAnyJpeg() && !isCanonFormat() && !isTiffFormat() && !isDngFormat()) {
            return MetadataKeys.createRawTemplate(photos);
        }
        return MetadataKeys.createTemplate(photos);
    }

    /**
     * Only the values are set: the snapshot, paths and folders stay null, so getDefaultValueAt
     * returns null and methods that use folders or the snapshot need a record built from a folder
     * path.
     */
    public PhotoRecord(Object[] values) {
        setValues(values);
    }

    /**
     * Modes up to 3 ask whether the record's mode lies in 1 to 3, which, as setMode stores 1 as 4,
     * means 2 or 3; larger modes must match exactly, so isSlotSet(4) is true for mode 4 and for a
     * mode set as 1.
     */
    public boolean isSlotSet(int mode) {
        if (mode <= 3) {
            return this.mode <= 3 && this.mode > 0;
        }
        return this.mode == mode;
    }

    /**
     * Null or a fixed text becomes a replacement text for each value, and an empty current or
     * blank saved value gets another; the name and both values are then joined into one entry.
     */
    public String formatChange(String fileName, String val1, String val2) {
        if (val1 == null || val1.equals(StringDecoder.decode(""))) {
            val1 = StringDecoder2.decode("");
        }
        if (val2 == null || val2.equals(StringDecoder.decode(""))) {
            val2 = StringDecoder2.decode("");
        }
        if (val1.isEmpty()) {
            val1 = StringDecoder.decode("");
        }
        if (val2.isBlank()) {
            val2 = StringDecoder2.decode("");
        }
        return "" + fileName + "" + val1 + "" + val2 + "";
    }

    /**
     * Loads with notify and mask defaults, so the loaded state becomes the saved state.
     */
    public void loadMetadata(PhotoList photos) {
        loadMetadata(photos, true, true);
    }

    /**
     * Builds an image from encoded bytes through the AWT Toolkit and TwelveMonkeys'
     * BufferedImageFactory; null bytes give null, and a failure is logged and gives null.
     */
    public static BufferedImage decodeBytes(byte[] data) {
        ImageIO.setUseCache(false);

        BufferedImage result = null;
        if (data == null) {
            return null;
        }
        try {
            result = new BufferedImageFactory(Toolkit.getDefaultToolkit().createImage(data)).getBufferedImage();
        } catch (Exception e) {
            Log.warn(StringDecoder2.decode(""));
        }
        return result;
    }

    public void setSavedBlackValue(Double value) {
        this.savedBlackValue = value;
    }

    /**
     * Two records are equal when their source paths match ignoring case; the argument must be a
     * PhotoRecord with a source file, and so must this record.
     */
    @Override
    public boolean equals(Object obj) {
        return ((PhotoRecord) obj).getSourceFile().getPath().equalsIgnoreCase(getSourceFile().getPath());
    }

    /**
     * ISO divided by 100, so 400 gives 4.0; an ISO text equal to a fixed text, or text that does
     * not parse, gives 1.0. The ISO text must not be null.
     */
    public double getIsoFactor() {
        String iso = getIsoText();
        if (iso.equals(StringDecoder.decode(""))) {
            return 1.0;
        }
        double number = 0.0;
        try {
            number = Double.parseDouble(iso);
        } catch (NumberFormatException e) {
            return 1.0;
        }
        return number / 100.0;
    }

    public Object getValueAt(int index) {
        return elementAt(index, this.values);
    }

    /**
     * The cast requires a String, or null, in the collection slot.
     */
    public String getCollection() {
        return (String) getValueByKey(StringDecoder.decode(""));
    }

    public Double getBlackValue() {
        return this.blackValue;
    }

    public Integer getRankIndex() {
        return this.rankIndex;
    }

    public boolean hasModeTwoToFour() {
        return this.mode == 2 || this.mode == 3 || this.mode == 4;
    }

    /**
     * True for two fixed file name endings, compared in lower case.
     */
    public boolean isLegacyFile() {
        return getFileName().toLowerCase().endsWith(StringDecoder.decode("")) || getFileName().toLowerCase().endsWith(StringDecoder2.decode(""));
    }

    public Double getCorrectionValue() {
        return this.correctionValue;
    }

    public void setSavedTempOffset(Double value) {
        this.savedTempOffset = value;
    }

    /**
     * Adds or reuses a history item: when the last item's value lacks a fixed marker, a new item
     * is appended, otherwise the last item is overwritten; an empty history gives an empty last
     * value. The item receives two fixed texts, a new random UUID, the agent name and the current
     * time, and a top-level property gets the same UUID.
     */
    private void appendHistoryEntry(MetadataDocument meta) throws FlagException {
        if (meta == null) {
            return;
        }
        int hcount = meta.countArrayItems(MetadataKeys.HISTORY_NS, StringDecoder.decode(""));

        String lastEvent = "";
        if (hcount > 0) {
            MetadataProperty flagObj = meta.getProperty(MetadataKeys.HISTORY_NS, "" + hcount + "");
            if (flagObj != null) {
                lastEvent = flagObj.getValue();
            }
        }

        if (!lastEvent.contains(StringDecoder2.decode(""))) {
            meta.appendArrayItem(MetadataKeys.HISTORY_NS, StringDecoder.decode(""), (new OptionFlags()).setFlag1024(true), "", (new OptionFlags()).setFlag256(true));
            hcount++;
        }

        String dateStr = ZonedDateTime.now().format(this.dateFormatter);
        String uuid = "" + UUID.randomUUID().toString();
        meta.setProperty(MetadataKeys.HISTORY_NS, "" + hcount + "", (Object) StringDecoder2.decode(""));
        meta.setProperty(MetadataKeys.HISTORY_NS, "" + hcount + "", (Object) StringDecoder.decode(""));
        meta.setProperty(MetadataKeys.HISTORY_NS, "" + hcount + "", (Object) uuid);
        meta.setProperty(MetadataKeys.HISTORY_NS, "" + hcount + "", (Object) SolvaZoMain.getInstance().getAgentName());
        meta.setProperty(MetadataKeys.HISTORY_NS, "" + hcount + "", (Object) dateStr);
        meta.setProperty(MetadataKeys.HISTORY_NS, StringDecoder2.decode(""), (Object) uuid);
    }

    public void clearPreview() {
        this.previewBuffer.setData(null);
    }

    private void setLensNameOnly(String lens) {
        this.lensName = lens;
    }

    public Double getExposureShift() {
        return this.exposureShift;
    }

    public void setRankIndex(Integer rankIndex) {
        this.rankIndex = rankIndex;
    }

    /**
     * Starts from an empty document, clears the pixel size and the four white balance slots, and
     * loads without notify, passing applyMaskDefaults on, so the reset shows as a change against
     * the snapshot. The reference rectangle and thumb are reset and the record marked dirty.
     */
    public synchronized void resetAll(PhotoList photos, boolean applyMaskDefaults) {
        this.metadataDb = MetadataFactory.create();
        this.values[1] = null;
        this.values[2] = null;
        this.values[TEMPERATURE_SLOT] = null;
        this.values[TINT_SLOT] = null;
        this.values[INCREMENTAL_TEMPERATURE_SLOT] = null;
        this.values[INCREMENTAL_TINT_SLOT] = null;
        loadMetadata(photos, false, applyMaskDefaults);
        setMaskState(new ReferencePoints());
        this.thumbBuffer.clear();
        setDirty(true);
    }

    public String getShutterText() {
        return this.shutterText;
    }

    /**
     * Index of the item that holds the temperature offset; slotIndexes must have been read, or
     * this throws NullPointerException.
     */
    public int getSlot1Index() {
        return this.slotIndexes.get(1).intValue();
    }

    /**
     * Brings the document's slot arrays to the configured mask version and fills missing defaults,
     * returning the document to use, which can be a new object. With version 2 configured and slot
     * values present, the old defaults and a normalisation run first and the list switches to
     * version 2. applyLevelsNew or applyDefaultsLevels then completes the arrays, and the document
     * is merged with a clone of the format template, which becomes the result. A FlagException
     * yields a new template instead; a change count above 0 marks the record dirty.
     */
    public MetadataDocument applyMask(PhotoList photos, MetadataDocument meta) {
        String category = MetadataKeys.DEVELOP_NS;
        int changed = 0;

        try {
            if (LRTSettings.getInstance().defaultMaskVersion == 2 && hasSlotValueIn(meta)) {
                changed += applyDefaultsLevels(meta, changed, photos);
                meta = normalizeMetadata(meta);
                photos.setMaskVersion(2);
                setDirty(true);
            }
            if (LRTSettings.getInstance().defaultMaskVersion == 2) {
                changed += applyLevelsNew(meta, changed, photos);
            } else {
                changed += applyDefaultsLevels(meta, changed, photos);
            }

            MetadataDocument metaMaskData = (MetadataDocument) createMetadataFor(photos).clone();
            ObjectTextResolver.merge(meta, metaMaskData, true, true, false);
            meta = metaMaskData;

            if (!meta.doesPropertyExist(MetadataKeys.DEVELOP_NS, StringDecoder2.decode("")) || !meta
                    .getPropertyBoolean(MetadataKeys.DEVELOP_NS, StringDecoder.decode(""))) {
                meta.setProperty(MetadataKeys.DEVELOP_NS, StringDecoder2.decode(""), (Object) StringDecoder.decode(""));
                changed++;
            }

            normalizeSlots(meta);
        } catch (FlagException e) {
            Log.error(StringDecoder2.decode(""), e);
            meta = createMetadataFor(photos);
            changed++;
        }

        if (changed > 0) {
            setDirty(true);
        }

        return meta;
    }

    public void setShutterText(String shutterText) {
        this.shutterText = shutterText;
    }

    /**
     * Index of the item that holds the exposure shift; slotIndexes must have been read.
     */
    public int getSlot2Index() {
        return this.slotIndexes.get(2).intValue();
    }

    public String getCaption() {
        return this.caption;
    }

    /**
     * Sets the snapshot slot to an empty text, 0.0 or 0 depending on which fixed texts the slot's
     * registry type contains; a later match overrides an earlier one.
     */
    public void resetDefaultAt(int index) {
        String keyString = AdjustmentRegistry.getInstance().getType(index);
        if (keyString.contains(StringDecoder2.decode(""))) {
            this.defaultsSnapshot[index] = "";
        }
        if (keyString.contains(StringDecoder.decode(""))) {
            this.defaultsSnapshot[index] = 0.0;
        }
        if (keyString.contains(StringDecoder2.decode(""))) {
            this.defaultsSnapshot[index] = 0;
        }
    }

    /**
     * Decides how to get a render for the photo. With previews off and direct false, or while busy
     * without force, nothing happens. When a cached render exists and useTool is false, direct
     * refreshes it now and otherwise a load task is queued. Otherwise a new render starts only
     * while the render buffer is empty and fewer than 3 retries are counted; force also makes
     * queued work urgent.
     */
    public void loadOrRender(PhotoList photos, String photo, int index, boolean force, boolean direct, boolean useTool) throws InterruptedException, Exception {
        ImageIO.setUseCache(false);
        if (!SolvaZoMain.mainWindow.isPreviewEnabled() && !direct) {
            return;
        }

        if (isBusy() && !force) {
            return;
        }

        File photoFile = new File(getFolderPath() + File.separator + photo);
        this.renderedFile = new File(this.thumbDir + File.separator + FileUtil.getBaseName(photoFile) + "");
        if (this.renderedFile.exists() && !useTool) {
            if (direct) {
                refreshPreview(photos, index);
            } else {
                runLoadTask(photos, index, force);
            }
        } else if (this.renderBuffer.getData() == null && (force || !isBusy()) && this.retryCount < 3) {
            loadOrRenderSlot(photos, direct, useTool, photoFile, index, force);
        }
    }

    /**
     * Copies the photo's value into the template when it exists and the template lacks it or holds
     * a different value ignoring case; returns 1 for a copy and 0 otherwise.
     */
    private int copyIfChanged(MetadataDocument meta, MetadataDocument metaTemplate, String category, String photoKey, String templateKey) throws FlagException {
        String photoVal = meta.getPropertyString(category, photoKey);
        String templateVal = metaTemplate.getPropertyString(category, templateKey);

        if (photoVal != null && (templateVal == null || !photoVal.equalsIgnoreCase(templateVal))) {
            metaTemplate.setProperty(category, templateKey, (Object) photoVal);
            return 1;
        }
        return 0;
    }

    /**
     * True when the cached render for the current file name exists in the thumb folder.
     */
    public boolean hasThumb() {
        File thumb = new File(this.thumbDir + File.separator + FileUtil.getBaseName(new File(getFolderPath() + File.separator + getFileName())) + "");
        return thumb.exists();
    }

    public double getDeflickerSmoothing() {
        return this.deflickerSmoothingFactor;
    }

    public void setBurstIndex(Integer burstIndex) {
        this.burstIndex = burstIndex;
    }

    public void setHeightPixels(int height) {
        this.values[2] = height;
    }

    public Double getNoiseReduction() {
        return this.noiseReduction;
    }

    /**
     * Compares current and saved state in the same order as describeChanges and returns at the
     * first difference.
     */
    private boolean hasChanges() {
        if (getMode() != getSavedMode()) {
            return true;
        }
        if (!equalsIgnoreEmpty(this.apertureText, this.savedApertureText)) {
            return true;
        }
        if (!equalsIgnoreEmpty(this.shutterText, this.savedShutterText)) {
            return true;
        }
        if (!equalsIgnoreEmpty(this.isoText, this.savedIsoText)) {
            return true;
        }
        if (!equalsIgnoreEmpty(this.lensName, this.savedLensName)) {
            return true;
        }
        if (!equalsIgnoreEmpty(this.keywords, this.savedKeywords)) {
            return true;
        }
        if (!equalsIgnoreEmpty(this.caption, this.savedCaption)) {
            return true;
        }
        if (!sameRounded(getTempOffset(), getSavedTempOffset())) {
            return true;
        }
        if (!sameRounded(getExposureShift(), getSavedExposureShift())) {
            return true;
        }
        if (!sameRounded(getBlackValue(), getSavedBlackValue())) {
            return true;
        }
        // Double slots compare to three decimals and need a Double or null in the snapshot; other
        // slots compare as text, where null matches null and a null current value matches an empty
        // snapshot text.
        for (int x = 0; x < this.values.length; x++) {
            if (this.values[x] instanceof Double) {
                if (!sameRounded((Double) this.values[x], (Double) this.defaultsSnapshot[x])) {
                    return true;
                }
            } else if ((this.values[x] != null || this.defaultsSnapshot[x] == null || !this.defaultsSnapshot[x].toString().isEmpty())
                    && !("" + this.values[x]).equals("" + this.defaultsSnapshot[x])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ensures a develop property exists, giving it a default when missing, and removes four
     * related properties when it holds a fixed value. Which pair of two develop properties is
     * deleted depends on whether the lens name equals a fixed text. The document's FlagException
     * passes through.
     */
    protected void normalizeSlots(MetadataDocument meta) throws FlagException {
        String category = MetadataKeys.DEVELOP_NS;
        if (!meta.doesPropertyExist(category, StringDecoder.decode(""))) {
            meta.setProperty(MetadataKeys.DEVELOP_NS, StringDecoder2.decode(""), (Object) StringDecoder.decode(""));
        }
        if (meta.getProperty(category, StringDecoder2.decode("")).getValue().equals(StringDecoder.decode(""))) {
            meta.deleteProperty(category, StringDecoder2.decode(""));
            meta.deleteProperty(category, StringDecoder.decode(""));
            meta.deleteProperty(category, StringDecoder2.decode(""));
            meta.deleteProperty(category, StringDecoder.decode(""));
        }
        if (getLensName() != null && getLensName().equals(StringDecoder2.decode(""))) {
            meta.deleteProperty(MetadataKeys.DEVELOP_NS, StringDecoder.decode(""));
            meta.deleteProperty(MetadataKeys.DEVELOP_NS, StringDecoder2.decode(""));
        } else {
            meta.deleteProperty(MetadataKeys.DEVELOP_NS, StringDecoder.decode(""));
            meta.deleteProperty(MetadataKeys.DEVELOP_NS, StringDecoder2.decode(""));
        }
    }

    public void setExposureShift(Double value) {
        this.exposureShift = value;
    }

    /**
     * Midpoint of the two y values without aspect scaling; unset values default to 0 and 1.
     */
    public Double getCenterY() {
        Double y1 = (Double) getValueByKey(StringDecoder2.decode(""));
        double ya = y1 != null ? y1.doubleValue() : 0.0;
        Double y2 = (Double) getValueByKey(StringDecoder.decode(""));
        double yb = y2 != null ? y2.doubleValue() : 1.0;
        double ybase = (ya < yb) ? ya : yb;
        double ytop = (yb > ya) ? yb : ya;
        return ybase + (ytop - ybase) / 2.0;
    }

    /**
     * Width over height in double arithmetic: 6000 and 4000 give 1.5; a height of 0 gives
     * Infinity, or NaN when both are 0.
     */
    public Double getAspectRatio() {
        return (double) getWidthPixels() / getHeightPixels();
    }

    /**
     * Reached at 3 retries, the limit loadOrRender also checks.
     */
    public boolean isRetryLimitReached() {
        return this.retryCount >= 3;
    }

    public void setColorMode(Integer colorMode) {
        this.colorMode = colorMode;
    }

    public void resetExposureShift() {
        setExposureShift(Double.valueOf(0.0));
    }

    /**
     * Fills a missing white balance value only when the white balance slot holds one of two fixed
     * values: with the lens name equal to a fixed text, absolute temperature 5850 or tint 8;
     * otherwise incremental temperature or tint 0. A null lens name changes nothing.
     */
    public void applyWhiteBalanceDefaults() {
        if (getLensName() != null) {
            if (getLensName().equals(StringDecoder.decode(""))) {
                if (getValueAt(WHITE_BALANCE_SLOT) != null && getValueAt(WHITE_BALANCE_SLOT).equals(StringDecoder2.decode("")) && getValueAt(TEMPERATURE_SLOT) == null) {
                    setValueAt(TEMPERATURE_SLOT, Integer.valueOf(5850));
                }
                if (getValueAt(WHITE_BALANCE_SLOT) != null && getValueAt(WHITE_BALANCE_SLOT).equals(StringDecoder.decode("")) && getValueAt(TINT_SLOT) == null) {
                    setValueAt(TINT_SLOT, Integer.valueOf(8));
                }
            } else {
                if (getValueAt(WHITE_BALANCE_SLOT) != null && getValueAt(WHITE_BALANCE_SLOT).equals(StringDecoder2.decode("")) && getValueAt(INCREMENTAL_TEMPERATURE_SLOT) == null) {
                    setValueAt(INCREMENTAL_TEMPERATURE_SLOT, Integer.valueOf(0));
                }
                if (getValueAt(WHITE_BALANCE_SLOT) != null && getValueAt(WHITE_BALANCE_SLOT).equals(StringDecoder.decode("")) && getValueAt(INCREMENTAL_TINT_SLOT) == null) {
                    setValueAt(INCREMENTAL_TINT_SLOT, Integer.valueOf(0));
                }
            }
        }
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public double getAperture() {
        String aperture = getApertureText();
        double value = ExposureParser.parseAperture(aperture);
        return value;
    }

    /**
     * Index 2 mirrors values[2], the pixel height, in the snapshot.
     */
    private void setSavedHeight(int height) {
        this.defaultsSnapshot[2] = height;
    }

    /**
     * Like the three-argument form, but with direct set the work runs on the calling thread.
     */
    public void loadAndCache(PhotoList photos, int index, boolean reset, boolean direct) throws InterruptedException, Exception {
        loadOrRender(photos, getFileName(), index, reset, direct);
    }

    public MetadataDocument getMetadataDb() {
        return this.metadataDb;
    }

    public String getLensName() {
        return this.lensName;
    }

    public String getNotes() {
        return this.notes;
    }

    public String getKeywords() {
        return this.keywords;
    }

    public String getFolderPath() {
        return this.folderPath;
    }

    public boolean hasRenderImage() {
        return this.renderBuffer.getData() != null;
    }

    public boolean isAnyJpeg() {
        return getFileName().toLowerCase().endsWith("") || getFileName().toLowerCase().endsWith(StringDecoder2.decode(""));
    }

    public boolean isDngFormat() {
        return getFileName().toLowerCase().endsWith(StringDecoder.decode("")) || getFileName().toLowerCase().endsWith("");
    }

    /**
     * Checks item slot + 4, so slots 1, 2 and 3 map to items 5, 6 and 7, the defaults of
     * readSlotIndexes.
     */
    public boolean isSlotSetAt(int slot, MetadataDocument meta) {
        return isSlotSetAt(slot, meta, slot + 4);
    }

    /**
     * Measures the current render bytes; null when none exist.
     */
    public HistogramData updateRenderHistogram() {
        BufferedImage image = getRenderImage();
        if (image == null) {
            return null;
        }
        return computeRenderHistogram(image);
    }

    /**
     * Measures the stored preview inside the reference rectangle, loading the preview first when
     * missing.
     */
    public HistogramData computeHistogram(PhotoList photos) {
        return computeHistogram(photos, (BufferedImage) null);
    }

    public Double getSavedTempOffset() {
        return this.savedTempOffset;
    }

    public PhotoHistory getHistory() {
        return this.history;
    }

    /**
     * The dirty flag short-circuits the field comparison.
     */
    public boolean isModified() {
        if (this.dirty) {
            return true;
        }
        return hasChanges();
    }

    public File getSourceFile() {
        return this.sourceFile;
    }

    private void scanSlotProperties(MetadataDocument meta) {
        try {
            String category = MetadataKeys.DEVELOP_NS;
            String parentKey = StringDecoder.decode("");
            MetadataProperty flagObj = meta.getProperty(category, parentKey);
            if (flagObj != null) {
                PropertyIterationOptions itemFilter = new PropertyIterationOptions();
                PropertyIterator iterator = meta.iterate(category, parentKey, itemFilter);
                while (iterator.hasNext()) {
                    PropertyEntry item = (PropertyEntry) iterator.next();
                    String itemKey = item.getPath();
                    for (Integer slotIndex : this.slotIndexes.values()) {
                        if (itemKey.startsWith("" + slotIndex)) {
                            break;
                        }
                    }
                }
            }
        } catch (FlagException e) {
            Log.error(StringDecoder2.decode(""), e);
        }
    }

    /**
     * Whole seconds since the converter started, or -1 when none runs; 2500 ms gives 2.
     */
    public long getRenderSeconds() {
        if (this.renderStartMillis == -1L) {
            return -1L;
        }
        return (System.currentTimeMillis() - this.renderStartMillis) / 1000L;
    }

    public void setHistory(PhotoHistory history) {
        this.history = history;
    }

    public boolean hasMode() {
        return this.mode > 0;
    }

    /**
     * Drops the cached render, its bytes and its luminance, and resets the retry count so
     * loadOrRender can start a new render.
     */
    public void deleteRenderedFile() {
        if (this.renderedFile != null && this.renderedFile.exists() && !this.renderedFile.delete()) {
            Log.warn(StringDecoder.decode(""));
        }
        this.renderBuffer.setData(null);
        setRenderLuminance((Double) null);
        resetRetries();
        SolvaZoMain.mainWindow.refreshView();
    }

    public boolean isBusy() {
        return this.busy;
    }

    public Double getReferenceValue() {
        return this.referenceValue;
    }

    /**
     * Completes the version 1 slot layout and returns changed plus the items it added and the
     * entry it removed. Slots 1 to 7 each get their main item and nested gradient item where
     * missing, with flags cleared and, for slots 1 to 4, a zero curve. The range array is topped
     * up to two items, so with one present only slot 2 is added.
     */
    public int applyDefaultsLevels(MetadataDocument meta, int changed, PhotoList photos) throws FlagException {
        String category = MetadataKeys.DEVELOP_NS;
        meta.countArrayItems(category, StringDecoder.decode(""));
        int rangeCount = meta.countArrayItems(category, StringDecoder2.decode(""));
        String slotKey = StringDecoder.decode("");
        for (int slot = 1; slot <= 7; slot++) {
            if (!meta.doesArrayItemExist(category, slotKey, slot)) {
                meta.appendArrayItem(category, slotKey, new OptionFlags().setFlag1024(true), "", new OptionFlags().setFlag256(true));
                clearSlotFlags(meta, category, slot, slotKey);
                if (slot <= 4) {
                    writeSlotCurve(meta, category, slot, slotKey);
                }
                changed++;
            }
            if (!meta.doesArrayItemExist(category, slotKey + "" + slot + "", 1)) {
                meta.appendArrayItem(category, slotKey + "" + slot + "", new OptionFlags().setFlag1024(true), "", new OptionFlags().setFlag256(true));
                writeSlotGradient(meta, category, slot, slotKey);
                changed++;
            }
        }
        slotKey = StringDecoder2.decode("");
        for (int slot = rangeCount + 1; slot <= 2; slot++) {
            meta.appendArrayItem(category, slotKey, new OptionFlags().setFlag1024(true), "", new OptionFlags().setFlag256(true));
            clearSlotFlags(meta, category, slot, slotKey);
            writeSlotCurve(meta, category, slot, slotKey);
            meta.appendArrayItem(category, slotKey + "" + slot + "", new OptionFlags().setFlag1024(true), "", new OptionFlags().setFlag256(true));
            writeSlotFull(1, meta, category, slot, slotKey);
            writeSlotExtras(meta, category, slot, slotKey);
            changed++;
        }
        // A fixed array is cleared with removeSlotEntries, which adds 1 when its property was
        // still present.
        changed += removeSlotEntries(meta, category, StringDecoder.decode(""));
        return changed;
    }

    /**
     * getMode returns 4 after setMode(1).
     */
    public void setMode(int mode) {
        if (mode == 1)
            mode = 4;
        this.mode = mode;
    }

    public Integer getColorMode() {
        return this.colorMode;
    }

    /**
     * Direct work runs on the calling thread: with useTool the external converter is tried up to
     * three times before an Exception is thrown, and without it renderToCache runs once and a
     * failure throws. Otherwise a RenderTask is queued after busy is set, urgent when requested.
     */
    private void loadOrRenderSlot(PhotoList photos, boolean direct, boolean useTool, File photoFile, int index, boolean urgent) throws Exception {
        if (direct) {
            if (useTool) {
                if (!renderWithExternalTool(photos, photoFile, index)) {
                    Log.info(StringDecoder2.decode(""));
                    if (!renderWithExternalTool(photos, photoFile, index)) {
                        Log.info(StringDecoder.decode(""));
                        if (!renderWithExternalTool(photos, photoFile, index)) {
                            throw new Exception(StringDecoder2.decode(""));
                        }
                    }
                }
            } else {
                if (!renderToCache(photoFile, index)) {
                    throw new Exception(StringDecoder.decode(""));
                }
                updateRenderHistogram();
            }
        } else {
            BackgroundTask task = new RenderTask(this, StringDecoder2.decode(""), Messages.translate(StringDecoder.decode("")), true,
                    direct, photos, index, photoFile, useTool);

            setBusy(true);
            if (urgent) {
                MainWindow.taskQueue.addUrgent(task, index);
            } else {
                MainWindow.taskQueue.add(task, index);
            }
        }
    }

    public boolean isDeflickerConstant() {
        return this.deflickerConstant;
    }

    public Object getValueByKey(String param) {
        int index = indexOfKey(param);
        if (index >= 0) {
            return getValueAt(index);
        }
        return null;
    }

    /**
     * Uses the registry's own findIndex rather than the key search of indexOfKey.
     */
    public static int findSlot(String name) {
        return AdjustmentRegistry.getInstance().findIndex(name);
    }

    /**
     * Loads with mask defaults.
     */
    public void loadMetadata(PhotoList photos, boolean notify) {
        loadMetadata(photos, notify, true);
    }

    public void setFileName(String fileName) {
        this.values[0] = fileName;
    }

    public Double getPreviewLuminance() {
        return this.previewLuminance;
    }

    /**
     * Synchronized on the record, as are resetAll and cleanCacheDir.
     */
    public synchronized void setMetadataDb(MetadataDocument metadata) {
        this.metadataDb = metadata;
    }

    /**
     * Writes four fixed values for one array item: a fixed text, 1.0, true and 0.0.
     */
    private void clearSlotFlags(MetadataDocument meta, String category, int slot, String slotKey) throws FlagException {
        meta.setProperty(category, slotKey + "" + slot + "", (Object) StringDecoder2.decode(""));
        meta.setProperty(category, slotKey + "" + slot + "", Double.valueOf(1.0));
        meta.setProperty(category, slotKey + "" + slot + "", Boolean.valueOf(true));
        meta.setProperty(category, slotKey + "" + slot + "", Double.valueOf(0.0));
    }

    /**
     * Delegates with useTool false.
     */
    public void loadOrRender(PhotoList photos, String photo, int index, boolean force, boolean direct) throws InterruptedException, Exception {
        loadOrRender(photos, getFileName(), index, force, direct, false);
    }

    /**
     * toString of the slot's value, or null when unset.
     */
    public String getValueText(int index) {
        if (this.values[index] != null) {
            return this.values[index].toString();
        }
        return null;
    }

    // Crops the frame to 16:9 when enabled in the settings
    public void applyDefaultCrop() {
        // A 6000×4000 frame (ratio 1.5) needs a height of 6000/16×9 = 3375, so excess = 1 −
        // 3375/4000 = 0.15625; the first two keys get 0.078125 and 0.921875, the next two 0 and 1,
        // the fifth 0. Nothing happens when the size is unknown or the setting is off.
        int width = getWidthPixels();
        int height = getHeightPixels();
        if (width > 0 && height > 0 && LRTSettings.getInstance().setDefaultCrop) {
            double ratio = (double) width / height;
            double targetRatio = 1.7777777777777777;
            if (ratio < targetRatio) {
                double targetHeight = width / 16.0 * 9.0;
                double excess = 1.0 - targetHeight / height;
                setValueByKey(StringDecoder2.decode(""), Double.valueOf(excess / 2.0));
                setValueByKey(StringDecoder.decode(""), Double.valueOf(1.0 - excess / 2.0));
                setValueByKey(StringDecoder2.decode(""), Double.valueOf(0.0));
                setValueByKey(StringDecoder.decode(""), Double.valueOf(1.0));
                setValueByKey(StringDecoder2.decode(""), Double.valueOf(0.0));
            } else {
                // Frames at or wider than 16:9: 7000×3000 needs 3000/9×16 ≈ 5333 pixels of width,
                // excess ≈ 0.238, so the third and fourth keys get about 0.119 and 0.881; an exact
                // 16:9 frame gets 0 and 1.
                double targetWidth = height / 9.0 * 16;
                double excess = 1.0 - targetWidth / width;
                setValueByKey(StringDecoder.decode(""), Double.valueOf(0.0));
                setValueByKey(StringDecoder2.decode(""), Double.valueOf(1.0));
                setValueByKey(StringDecoder.decode(""), Double.valueOf(excess / 2.0));
                setValueByKey(StringDecoder2.decode(""), Double.valueOf(1.0 - excess / 2.0));
                setValueByKey(StringDecoder.decode(""), Double.valueOf(0.0));
            }
        }
    }

    public void setNoiseReduction(Double noiseReduction) {
        this.noiseReduction = noiseReduction;
    }

    /**
     * Returns the reciprocal of the shutter time. Text with a fixed prefix loses its first two
     * characters and the rest is a denominator, so 125 gives 125; text without it is a time in
     * seconds, so 0.5 gives 2. Text that does not parse gives 1.0 with a warning; the shutter text
     * must not be null.
     */
    public double getInverseShutterTime() {
        String shutter = getShutterText();
        double value = 0.0;
        if (shutter.startsWith(StringDecoder2.decode(""))) {
            shutter = shutter.substring(2, shutter.length());
            try {
                value = 1.0 / Double.parseDouble(shutter);
            } catch (NumberFormatException e) {
                Log.warn("" + shutter + " " + e.getMessage());
                return 1.0;
            }
        } else {
            try {
                value = Double.parseDouble(shutter);
            } catch (NumberFormatException e) {
                Log.warn("" + shutter + " " + e.getMessage());
                return 1.0;
            }
        }
        return 1.0 / value;
    }

    public Double getRenderLuminance() {
        return this.renderLuminance;
    }

    /**
     * Converts sourceImage into a uniquely named temporary file, base name plus hex nanoTime, in
     * the cache folder, renders it and writes the full-size result as JPEG to renderedFile, which
     * must be set. The image is then scaled to the preview width, colour-converted and stored in
     * the render and thumb buffers. Returns false when folders, conversion, rendering or writing
     * fail; the temporary file is deleted in finally.
     */
    final boolean renderToCache(File sourceImage, int renderIndex) throws InterruptedException {
        if (!ensureDirectories()) {
            return false;
        }
        BufferedImage jpeg = null;
        File tempFile = new File(this.cacheDir + File.separator + FileUtil.getBaseName(sourceImage) + Long.toHexString(System.nanoTime()) + "");
        try {
            try {
                // renderStartMillis is set only around the converter call, which getRenderSeconds
                // reports.
                this.renderStartMillis = System.currentTimeMillis();
                int exitCode = DngConverter.convertToFile(sourceImage, tempFile);
                this.renderStartMillis = -1L;
                if (exitCode == 0 && tempFile.exists()) {
                    jpeg = renderFile(tempFile, renderIndex);
                    if (jpeg == null) {
                        Log.warn(StringDecoder.decode(""));
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                        return false;
                    }
                    PreviewBuffer buffer = new PreviewBuffer();
                    buffer.setData(encodeJpeg(jpeg));
                    if (this.renderedFile.exists()) {
                        this.renderedFile.delete();
                    }
                    FileOutputStream fileOutputStream = null;
                    try {
                        this.renderedFile.createNewFile();
                        fileOutputStream = new FileOutputStream(this.renderedFile);
                        if (buffer != null) {
                            byte[] data = buffer.getData();
                            if (data != null) {
                                fileOutputStream.write(data);
                            }
                        } else {
                            Log.warn(StringDecoder2.decode(""));
                        }
                    } catch (IOException e) {
                        Log.error("" + e.getMessage(), e);
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                        return false;
                    } catch (Exception e) {
                        Log.warn("" + e.getMessage());
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                        return false;
                    } finally {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    }
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                    // Only the in-memory copy is scaled; the file written above keeps the rendered
                    // size.
                    BufferedImage scaled = scaleImage(jpeg, LRTSettings.getInstance().previewWidth,
                            (int) (LRTSettings.getInstance().previewWidth * ((float) jpeg.getHeight() / jpeg.getWidth())),
                            RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);
                    jpeg = scaled;
                    jpeg = ColorProfileUtil.transformToDefault(jpeg);
                    updateRenderHistogram();
                    byte[] previewData = encodeJpeg(jpeg);
                    this.renderBuffer.setData(previewData);
                    this.thumbBuffer.setData(previewData);
                    return true;
                }
                if (!SolvaZoMain.verbose) {}
                return false;
            } catch (Exception e) {
                Log.error("" + e.getMessage(), e);
                return false;
            }
        } finally {
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
    }

    public void setIsoText(String iso) {
        this.isoText = iso;
    }

    /**
     * Returns true when the cached render is at least as new as both the sidecar and the source
     * file; File.lastModified gives 0 for a missing file, so a missing sidecar does not make it
     * stale. A missing render clears the render bytes and returns false. A stale one, say rendered
     * at 100 with the sidecar at 150, is deleted, the metadata re-read from the source and loaded
     * with notify, row and selection refreshed, and a modified record handed to processPhoto;
     * dirty is then cleared and false returned.
     */
    private boolean refreshCacheIfStale(PhotoList photos, int index) {
        if (!this.renderedFile.exists()) {
            this.renderBuffer.setData(null);
            return false;
        }
        long renderedTime = this.renderedFile.lastModified();
        File sidecar = new File(getFolderPath() + File.separator + FileUtil.stripExtension(getSourceFile().getName()) + "");
        long sidecarTime = sidecar.lastModified();
        long sourceTime = getSourceFile().lastModified();
        if (renderedTime >= sidecarTime && renderedTime >= sourceTime) {
            return true;
        }
        deleteRenderedFile();
        this.renderBuffer.setData(null);
        MetadataDocument meta = MetadataKeys.read(getSourceFile());
        setMetadataDb(meta);
        loadMetadata(photos);
        if (index > -1) {
            MainWindow.invokeLater(() -> {
                ((PhotoTableModel) SolvaZoMain.mainWindow.getPhotoTable().getModel()).fireTableRowsUpdated(index, index);
                int selectedRow = SolvaZoMain.mainWindow.getSelectedRow();
                if (index == selectedRow) {
                    SolvaZoMain.mainWindow.getPreviewPanel().showPhoto(selectedRow);
                    SolvaZoMain.mainWindow.updateSelection();
                }
            });
        }
        if (isModified()) {
            SolvaZoMain.getInstance().processPhoto(photos, index, null);
        }
        setDirty(false);
        if (index > -1) {
            refreshRow(index);
        }
        return false;
    }

    /**
     * Angle of the line between the two corner points in aspect-scaled units, minus
     * getAngleRadians. At aspect 1.5 with nothing set the corners are (0, 0) and (1.5, 1), so
     * atan(1/1.5) ≈ 0.588 minus the default 1 degree gives about 0.571 radians. Equal x values
     * divide by zero and give ±π/2, or NaN when the y values are equal too.
     */
    public Double getCropAngle() {
        Double x1Obj = (Double) getValueByKey(StringDecoder.decode(""));
        double x1 = x1Obj != null ? x1Obj.doubleValue() * getAspectRatio().doubleValue() : 0.0;
        Double y1Obj = (Double) getValueByKey(StringDecoder2.decode(""));
        double y1 = y1Obj != null ? y1Obj.doubleValue() : 0.0;
        Double x2Obj = (Double) getValueByKey(StringDecoder.decode(""));
        double x2 = x2Obj != null ? x2Obj.doubleValue() * getAspectRatio().doubleValue() : 1.0 * getAspectRatio().doubleValue();
        Double y2Obj = (Double) getValueByKey(StringDecoder2.decode(""));
        double y2 = y2Obj != null ? y2Obj.doubleValue() : 1.0;
        double angle = Math.atan((y2 - y1) / (x2 - x1));
        double result = angle - getAngleRadians();
        return result;
    }

    /**
     * Deletes items 1 to 7 of baseKey where present, then the property itself; returns 1 only when
     * the property was still there to delete.
     */
    private int removeSlotEntries(MetadataDocument meta, String category, String baseKey) throws FlagException {
        int result = 0;
        for (int x = 1; x <= 7; x++) {
            if (meta.doesArrayItemExist(category, baseKey, x)) {
                meta.deleteArrayItem(category, baseKey, x);
            }
        }
        if (meta.doesPropertyExist(category, baseKey)) {
            meta.deleteProperty(category, baseKey);
            result = 1;
        }
        return result;
    }

    /**
     * Requires a metadata document and a flag slot value equal to a fixed text ignoring case; the
     * slot must hold a String.
     */
    public boolean isFlagged() {
        return getMetadataDb() != null && this.values != null && this.values[FLAG_SLOT] != null
                && ((String) this.values[FLAG_SLOT]).equalsIgnoreCase(StringDecoder2.decode(""));
    }

    public BufferedImage getPreviewImage() {
        return decodeBytes(this.previewBuffer.getData());
    }

    /**
     * Modes 4 and 5; setMode stores 1 as 4.
     */
    public boolean isCropped() {
        return this.mode == 4 || this.mode == 5 || this.mode == 1;
    }

    public String getPreviewDir() {
        return this.previewDir;
    }

    /**
     * Completes the version 2 layout of nine slots and returns changed plus items added and
     * entries removed or rewritten. Slots 5 to 7 must hold items of types 1 to 3; a matching item
     * found further on is moved into place by deleting the items before it, and when none matches
     * an item is inserted with cleared flags. A type 1 item at slots 1 to 4 gets a new item
     * inserted at its place. Missing items are appended, with a curve for slots 1–4 and 8–9, plus
     * nested gradient (1–7) or range (8–9) items.
     */
    public int applyLevelsNew(MetadataDocument meta, int changed, PhotoList photos) throws FlagException {
        String category = MetadataKeys.DEVELOP_NS;
        StringDecoder2.decode("");
        StringDecoder.decode("");
        int moved = 0;
        boolean freshMeta = meta.countArrayItems(category, StringDecoder2.decode("")) == 0;
        if (freshMeta && LRTSettings.getInstance()._debug) {}
        for (int slot = 1; slot <= 9; slot++) {
            if (slot >= 5 && slot <= 7 && !isSlotSetAt(slot - 4, meta)) {
                int shift = 0;
                // Checking slot 5 with its type 1 match found at item 7 gives shift 2, so the item
                // at 5 is deleted twice.
                for (int other = slot + 1; other < meta.countArrayItems(category, StringDecoder.decode("")); other++) {
                    if (isSlotSetAt(slot - 4, meta, other)) {
                        shift = other - slot;
                        break;
                    }
                }
                for (int z = 0; z < shift; z++) {
                    meta.deleteArrayItem(category, StringDecoder2.decode(""), slot);
                }
                if (shift > 0) {
                    moved++;
                }
                if (!isSlotSetAt(slot - 4, meta)) {
                    meta.insertArrayItem(category, StringDecoder.decode(""), slot, "", new OptionFlags().setFlag256(true));
                    clearSlotFlags(meta, category, slot, StringDecoder2.decode(""));
                    moved++;
                }
            }
            if (slot < 5 && isSlotSetAt(1, meta, slot)) {
                meta.insertArrayItem(category, StringDecoder.decode(""), slot, "", new OptionFlags().setFlag256(true));
                moved++;
                clearSlotFlags(meta, category, slot, StringDecoder2.decode(""));
            }
            if (!meta.doesArrayItemExist(category, StringDecoder.decode(""), slot)) {
                meta.appendArrayItem(category, StringDecoder2.decode(""), new OptionFlags().setFlag1024(true), "", new OptionFlags().setFlag256(true));
                clearSlotFlags(meta, category, slot, StringDecoder.decode(""));
                if (slot <= 4 || slot >= 8) {
                    writeSlotCurve(meta, category, slot, StringDecoder2.decode(""));
                }
                changed++;
            }
            if (!meta.doesArrayItemExist(category, "" + slot + "", 1)) {
                meta.appendArrayItem(category, "" + slot + "", new OptionFlags().setFlag1024(true), "",
                        new OptionFlags().setFlag256(true));
                if (slot != 8 && slot != 9) {
                    writeSlotGradient(meta, category, slot, StringDecoder2.decode(""));
                } else {
                    writeSlotFull(2, meta, category, slot, StringDecoder.decode(""));
                }
                changed++;
            }
        }
        if (moved > 0 && !freshMeta) {
            Log.debug(StringDecoder.decode(""));
        }
        // slotIndexes is read after the layout is fixed, so loadMetadata and saveAll use the new
        // item positions; each fixed setting below adds 1 when it had to be written.
        this.slotIndexes = readSlotIndexes(meta);
        changed += removeSlotEntries(meta, category, StringDecoder2.decode(""));
        changed += removeSlotEntries(meta, category, StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        changed += setIfDifferent(meta, category, StringDecoder2.decode(""), StringDecoder.decode(""));
        return changed;
    }

    /**
     * Sets one slot back to its value in a new template for the main window's photo list, chosen
     * by format as in createMetadataFor. Crop slots first get the default crop and then still take
     * the template value. Parsing follows applySlotValue: numbers after normalizeNumber, 0 for
     * text that does not parse, null when the template lacks the key.
     */
    public void resetValueToDefault(int index) throws FlagException {
        if (index >= CROP_BASE && index < CROP_BASE + 5) {
            applyDefaultCrop();
        }
        String type = AdjustmentRegistry.getInstance().getType(index);
        String defaultValue = "";
        if (!isAnyJpeg() && !isCanonFormat() && !isTiffFormat() && !isDngFormat()) {
            defaultValue = MetadataKeys.createRawTemplate(SolvaZoMain.mainWindow.getPhotoList())
                    .getPropertyString(MetadataKeys.DEVELOP_NS, AdjustmentRegistry.getInstance().getKey(index));
        } else {
            defaultValue = MetadataKeys.createTemplate(SolvaZoMain.mainWindow.getPhotoList())
                    .getPropertyString(MetadataKeys.DEVELOP_NS, AdjustmentRegistry.getInstance().getKey(index));
        }
        if (type.contains(StringDecoder2.decode(""))) {
            Double value = null;
            if (defaultValue != null) {
                try {
                    value = Double.parseDouble(LicenseParser.normalizeNumber(defaultValue));
                } catch (NumberFormatException e) {
                    value = 0.0;
                }
            }
            setValueAt(index, value);
        } else if (type.contains(StringDecoder.decode(""))) {
            Integer value = null;
            if (defaultValue != null) {
                try {
                    value = Integer.parseInt(LicenseParser.normalizeNumber(defaultValue));
                } catch (NumberFormatException e) {
                    value = 0;
                }
            }
            setValueAt(index, value);
        } else if (index > PhotoTableModel.minColumnWidth) {
            setValueAt(index, defaultValue);
        }
    }

    /**
     * Encodes image with the first ImageIO writer for a fixed format at previewQuality percent, so
     * 85 gives quality 0.85; the compression mode must be MODE_EXPLICIT before
     * setCompressionQuality is accepted. Returns null after logging when anything fails, for
     * example when no writer exists.
     */
    public static byte[] encodeJpeg(BufferedImage image) {
        try {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            ImageOutputStream imageStream = ImageIO.createImageOutputStream(byteStream);
            Iterator writers = ImageIO.getImageWritersByFormatName(StringDecoder2.decode(""));
            ImageWriter writer = (ImageWriter) writers.next();
            ImageWriteParam param = writer.getDefaultWriteParam();
            param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            param.setCompressionQuality(LRTSettings.getInstance().previewQuality / 100.0F);
            writer.setOutput(imageStream);
            writer.write(null, new IIOImage(image, null, null), param);
            byte[] data = byteStream.toByteArray();
            writer.dispose();
            imageStream.close();
            byteStream.close();
            return data;
        } catch (Exception e) {
            Log.error(StringDecoder.decode(""), e);
            return null;
        }
    }

    public int getSavedMode() {
        return this.savedMode;
    }

    public boolean isCanonFormat() {
        return getFileName().toLowerCase().endsWith("");
    }

    /**
     * Checks the lens name against a fixed text, not the file name, so createMetadataFor,
     * openMetadata and resetValueToDefault choose their template partly by the lens name.
     */
    public boolean isTiffFormat() {
        return getLensName() != null && getLensName().equals(StringDecoder2.decode(""));
    }

    public void setTempOffset(Double tempOffset) {
        this.tempOffset = tempOffset;
    }

    /**
     * Pixel width from values[1]; 0 when unknown.
     */
    public int getWidthPixels() {
        int val = 0;
        if (getValueAt(1) != null) {
            val = (Integer) getValueAt(1);
        }
        return val;
    }

    // the names the program's other classes call these members by

    public boolean isMode(int mode) {
        // Mode 4 and above must match exactly; lower values ask for mode 2 or 3.
        return isSlotSet(mode);
    }

    public boolean needsRewrite() {
        return isModified();
    }

    public long getElapsedSeconds() {
        return getRenderSeconds();
    }

    public boolean hasExceededRetries() {
        return isRetryLimitReached();
    }

    public boolean isFlagSet() {
        return isFlagged();
    }

    public boolean isJpegFormat() {
        return isAnyJpeg();
    }

    public File getXmpFile() {
        return getSidecarFile();
    }

    public File getFile() {
        return getSourceFile();
    }

    public String getName() {
        return getFileName();
    }

    public MetadataDocument getMetadata() {
        return getMetadataDb();
    }

    /**
     * Returns the thumb image, not the preview.
     */
    public BufferedImage getPreviewBytesImage() {
        return getThumbnailImage();
    }

    public static Color getColor(int slot) {
        return getSlotColor(slot);
    }

    /**
     * Also stops the render timer when cleared and refreshes table column 3.
     */
    public void setLoading(boolean loading) {
        setBusy(loading);
    }

    public Object getValue(String key) {
        return getValueByKey(key);
    }

    public void setValue(String key, Object value) {
        setValueByKey(key, value);
    }

    public static int slotIndexOf(String name) {
        return indexOfKey(name);
    }

    public static int indexOf(String name) {
        return slotIndexOf(name);
    }

    public void reloadPreview(PhotoList photos, int width, int height, boolean reset, int index) {
        loadPreviewForSlot(photos, width, height, reset, index);
    }

    public static BufferedImage resizeImage(BufferedImage image, int width, int height, Object hint, boolean higherQuality) {
        return scaleImage(image, width, height, hint, higherQuality);
    }

    public static BufferedImage scale(BufferedImage image, int width, int height, Object hint, boolean higherQuality) {
        return scaleImage(image, width, height, hint, higherQuality);
    }

    public static BufferedImage resize(BufferedImage image, int width, int height, Object hint, boolean higherQuality, boolean keepData) {
        return scaleImage(image, width, height, hint, higherQuality, keepData);
    }

    /**
     * Text of the typeSlot value, or null when unset.
     */
    public String getTypeName() {
        Object type = getValueAt(typeSlot);
        return type == null ? null : type.toString();
    }

    /**
     * Stores the text in the values slot itself, replacing a number held there.
     */
    public void setDisplayAt(int index, String text) {
        setValueAt(index, text);
    }

    /** Takes the values of the photo's metadata document in. */
    public void refreshData(PhotoList photos) {
        // With notify and mask defaults, so what is loaded becomes the saved state.
        loadMetadata(photos);
    }

    /**
     * Only loads metadata, with mask defaults; nothing is rendered here.
     */
    public void loadAndRender(PhotoList photos, boolean notify) {
        loadMetadata(photos, notify);
    }

    /** A value the photo's settings derive from changed: it is to be written again. */
    public void updateDerived() {
        setDirty(true);
    }

    public void resetDerived() {
        // Only the exposure shift is reset, to 0.0.
        resetExposureShift();
    }

    public Double getContrast() {
        // Returns correctionValue, the field getAlphaCurve also reads.
        return getCorrectionValue();
    }

    public void setContrast(Double value) {
        setCorrectionValue(value);
    }

    public Double getShadowLevel() {
        // Returns referenceValue, also read by getLuminanceCurve.
        return getReferenceValue();
    }

    public void setShadowLevel(Double value) {
        setReferenceValue(value);
    }

    public Double getTemperature() {
        // Returns exposureOffset; the white balance temperature lives in TEMPERATURE_SLOT instead.
        return getExposureOffset();
    }

    public void setTemperature(Double value) {
        setExposureOffset(value);
    }

    public Double getLocalDehaze() {
        // Returns the preview luminance that computeHistogram measures, the same value as
        // getLuminance.
        return getPreviewLuminance();
    }

    public void setLocalDehaze(double value) {
        // Overwrites the measured preview luminance.
        setPreviewLuminance(value);
    }

    public Double getSharpness() {
        // Returns the render luminance from computeRenderHistogram, the same value as
        // getAlphaLuminance, getBlueValue and getComputedData.
        return getRenderLuminance();
    }

    public void setSharpness(Double value) {
        setRenderLuminance(value);
    }

    public String getPresetName() {
        // Returns the collection text, the same value as getCaptureTime.
        return getCollection();
    }

    public String getLabel() {
        // Returns the caption.
        return getCaption();
    }

    /** The table's keyframe check (its first column): mode 4 is a keyframe. */
    public Boolean getMaskFlag() {
        return isMode(4);
    }

    public boolean hasElapsed() {
        // True while renderStartMillis is set, which renderToCache does around the converter call.
        return getRenderSeconds() != -1L;
    }

    public String getDetailText() {
        return describeChanges();
    }

    public boolean isMarked() {
        // Reads busy, the same flag as isLocked, isPending and isSelected.
        return isBusy();
    }

    public void setMarked(boolean marked) {
        // Sets busy, with the side effects of setBusy.
        setBusy(marked);
    }

    public double getGamma() {
        // The level slot's value, 0.0 when unset.
        return getLevelValue();
    }

    public boolean hasValidFile() {
        return getSourceFile() != null && getSourceFile().exists();
    }

    public void setComment(String comment) {
        setNotes(comment);
    }

    public void setColorIndex(int index) {
        // The int is boxed into colorMode.
        setColorMode(index);
    }

    public void setRating(int rating) {
        // Writes the rating slot only, so the rating shows as a change wherever it differs from
        // the snapshot.
        setValueAt(RATING_SLOT, rating);
    }

    public HistogramData render(PhotoList photos, double minX, double minY, double maxX, double maxY) {
        // Only measures a histogram; nothing is rendered.
        return computeHistogram(photos, minX, minY, maxX, maxY);
    }

    public boolean isDeflickerEnabled() {
        // Reads the flag slot through isFlagged, not the deflicker settings.
        return isFlagged();
    }

    public void setSelected(boolean selected) {
        // Sets busy through setMarked.
        setMarked(selected);
    }

    /** Frees the preview once its image is taken. */
    public void release() {
        clearPreview();
    }

    // the white balance panel's names: its keys are the slots, "video" is the incremental balance of a jpeg
    public static final int WHITE_BALANCE = WHITE_BALANCE_SLOT;
    public static final int TEMPERATURE = TEMPERATURE_SLOT;
    public static final int TINT = TINT_SLOT;
    public static final int VIDEO_TEMPERATURE = INCREMENTAL_TEMPERATURE_SLOT;
    public static final int VIDEO_TINT = INCREMENTAL_TINT_SLOT;

    /** The custom white balance kept while another setting is chosen. */
    private Integer storedTemperature, storedTint, storedVideoTemperature, storedVideoTint;

    public Object getParameter(int slot) {
        return getValueAt(slot);
    }

    public void setParameter(int slot, Object value) {
        setValueAt(slot, value);
    }

    public Integer getStoredTemperature() {
        return storedTemperature;
    }

    public void setStoredTemperature(Integer value) {
        storedTemperature = value;
    }

    public Integer getStoredTint() {
        return storedTint;
    }

    public void setStoredTint(Integer value) {
        storedTint = value;
    }

    public Integer getStoredVideoTemperature() {
        return storedVideoTemperature;
    }

    public void setStoredVideoTemperature(Integer value) {
        storedVideoTemperature = value;
    }

    public Integer getStoredVideoTint() {
        return storedVideoTint;
    }

    public void setStoredVideoTint(Integer value) {
        storedVideoTint = value;
    }

    /**
     * Delegates to isAnyJpeg through isJpegFormat.
     */
    public boolean isVideo() {
        return isJpegFormat();
    }

    public boolean hasStatus(int status) {
        return isSlotSet(status);
    }

    /**
     * Goes through setMode, so status 1 is stored as 4.
     */
    public void setStatus(int status) {
        setMode(status);
    }

    public void setEditState(int state) {
        setMode(state);
    }

    public boolean isLocked() {
        return isBusy();
    }

    public boolean isPending() {
        return isBusy();
    }

    public boolean isEditable() {
        // Needs a document and no running load or render.
        return getMetadataDb() != null && !isBusy();
    }

    public boolean isIncluded() {
        // Included means modified: dirty, or differing from the saved state.
        return isModified();
    }

    public boolean isHighlighted() {
        // True for mode 4, including a mode set as 1.
        return isSlotSet(4);
    }

    public boolean isSelected() {
        return isMarked();
    }

    public int getWidth() {
        return getWidthPixels();
    }

    public int getHeight() {
        return getHeightPixels();
    }

    /** Values a processing run computes; cleared when the run is cancelled. */
    private Double vibrance, frameNumber;

    public Double getVibrance() {
        return vibrance;
    }

    public void setVibrance(Double value) {
        vibrance = value;
    }

    public Double getFrameNumber() {
        return frameNumber;
    }

    public void setFrameNumber(Double value) {
        frameNumber = value;
    }

    /**
     * Returns the render luminance.
     */
    public Double getComputedData() {
        return getRenderLuminance();
    }

    public void resetEdits() {
        // Only the exposure shift is reset, to 0.0.
        resetExposureShift();
    }

    /** Takes the values of the metadata document in again. */
    public void refreshCache() {
        // With no photo list and neither notify nor mask defaults, the slot offsets, mask handling
        // and date conversion are skipped and the snapshot is left as it is.
        loadMetadata(null, false, false);
    }

    // the preview panel's names: measured luminance of preview and render, and their curve values
    public Double getLuminance() {
        return getPreviewLuminance();
    }

    public Double getAlphaLuminance() {
        return getRenderLuminance();
    }

    /**
     * Returns referenceValue, the same value as getShadowLevel.
     */
    public Double getLuminanceCurve() {
        return getReferenceValue();
    }

    public Double getAlphaCurve() {
        return getCorrectionValue();
    }

    /**
     * Returns the reference rectangle object itself, the same one as getCropArea and getMaskState.
     */
    public ReferencePoints getCrop() {
        return getMaskState();
    }

    public int getImageWidth() {
        return getWidthPixels();
    }

    public int getImageHeight() {
        return getHeightPixels();
    }

    /**
     * Decodes the preview bytes anew on each call.
     */
    public BufferedImage getCachedImage() {
        return getPreviewImage();
    }

    public BufferedImage getLiveImage() {
        return getRenderImage();
    }

    public boolean hasFlag(int mode) {
        return isSlotSet(mode);
    }

    /**
     * True once a metadata document is set, whether or not an image is loaded.
     */
    public boolean isLoaded() {
        return getMetadataDb() != null;
    }

    /** 0: no image yet, 1: its preview, 2: its rendered image. */
    public int getLoadState() {
        return hasRenderImage() ? 2 : this.previewBuffer.getData() != null ? 1 : 0;
    }

    // the names the loading and preview tasks call
    public void renderPreview(PhotoList photos, int width, int height, boolean reset, int index) {
        // Loads the preview, not the render.
        reloadPreview(photos, width, height, reset, index);
    }

    /**
     * Runs on the calling thread when direct is true; otherwise the work is queued.
     */
    public void loadSlotAsync(PhotoList photos, int index, boolean reset, boolean direct) throws InterruptedException, Exception {
        loadAndCache(photos, index, reset, direct);
    }

    public void initMetadata(PhotoList photos) {
        // Replaces the document with a template without copying it into the fields.
        reloadMetadata(photos);
    }

    /** Opens the photo's metadata and takes its values in. */
    public void readMetadata(PhotoList photos) {
        // The document opened is a new template from openMetadata.
        reloadMetadata(photos);
        loadMetadata(photos);
    }

    /** The reference area changed: its luminance is measured again. */
    public void renderWithDefaults(PhotoList photos) {
        // The preview is loaded first when none is stored.
        computeHistogram(photos);
    }

    public ReferencePoints getCropArea() {
        return getMaskState();
    }

    public void setMeanValue(double value) {
        // Overwrites the measured preview luminance.
        setPreviewLuminance(value);
    }

    public void setPeakValue(double value) {
        // Stores the value as highlightLevel.
        setHighlightLevel(value);
    }

    /** The slot of an overlay's adjustment key. */
    public static int toMode(String key) {
        // -1 for an unknown key, found with indexOfKey.
        return indexOf(key);
    }

    // the chart's further channels: the rendered image's luminance and its curve, the bright spot and the black level
    public Double getOrangeValue() {
        return getAlphaLuminance();
    }

    public Double getOrangeCurveValue() {
        return getAlphaCurve();
    }

    public Double getPinkValue() {
        return getHighlightLevel();
    }

    public Double getPinkCurveValue() {
        return getBlackValue();
    }

    // ---- the time-lapse filters' series of the rendered image (blue: its luminance, yellow: the
    // bright spot, red: the black level) and their smoothed ramps; the capture time they filter by

    private Double yellowRamp;
    /**
     * The ramp values are only stored here; no method of this class computes them.
     */
    private Double redRamp;
    private Double blueRamp;

    public String getCaptureTime() {
        // Returns the collection text, the same value as getPresetName.
        return getCollection() == null ? null : getCollection().toString();
    }

    public Double getBlueValue() {
        return getRenderLuminance();
    }

    public Double getYellowValue() {
        return getHighlightLevel();
    }

    public Double getRedValue() {
        return getBlackValue();
    }

    public Double getYellowRampValue() {
        return yellowRamp;
    }

    public void setYellowRampValue(Double value) {
        yellowRamp = value;
    }

    public Double getRedRampValue() {
        return redRamp;
    }

    public void setRedRampValue(Double value) {
        redRamp = value;
    }

    public Double getBlueRampValue() {
        return blueRamp;
    }

    public void setBlueRampValue(Double value) {
        blueRamp = value;
    }

    /** Loads the image of fileName (the size is the image's own). */
    public void loadImage(PhotoList photos, String fileName, int index, boolean resetCache, boolean wait) {
        // index is passed on as the render index, and resetCache deletes the cached preview first.
        loadImage(photos, fileName, 0, 0, resetCache, index);
    }

    /** A photo that is not included (isIncluded) is left out of the selection of the included ones. */
    public boolean isExcluded() {
        return !isIncluded();
    }

    /** Whether the photo's reference area was set for it (not the default one). */
    public boolean isSlotLoaded() {
        return getMaskState().isCustomized();
    }

    /** The adjustment index takes its default value again. */
    public void loadSlot(int index) throws FlagException {
        // The value comes from a new format template; crop slots also get the default crop.
        resetValueToDefault(index);
    }

    /**
     * Whether the photo's settings are in the list's format: slot values exactly where the list is of version 2;
     * where they cannot be read, nothing shows another format.
     */
    public boolean isConsistentWith(PhotoList photos) {
        // A missing document also counts as consistent; otherwise a version 2 list needs slot
        // values and any other list must have none.
        try {
            return getMetadataDb() == null || (photos.getMaskVersion() == 2) == hasSlotValueIn(getMetadataDb());
        } catch (FlagException e) {
            return true;
        }
    }
}
