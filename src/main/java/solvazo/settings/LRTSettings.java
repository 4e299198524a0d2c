/*
 * Holds the application settings as public fields that a JSON mapper writes to and reads from a
 * file, with one static instance shared by the program. The constructor sets every default,
 * including a UI language chosen from the system locale. load parses a file, falls back to
 * defaults when the file is missing or cannot be read, and then sanitizes the result. save and
 * toString serialize the current object back to JSON. load should run before getInstance is relied
 * on: getInstance alone creates a default object, and a later load replaces it.
 */
package solvazo.settings;

import com.twelvemonkeys.imageio.metadata.jpeg.JPEGQuality;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

import solvazo.SolvaZoMain;
import solvazo.Log;

import unnamed.JsonFactory;
import unnamed.JsonMapper;
import unnamed.StringDecoder;

public class LRTSettings {

    /**
     * Cleared by sanitizeInstance when it names a supported image file.
     */
    public String startpath = "";
    public String configVersion = "";
    public int configBuild = -1;
    public boolean checkForNewVersion = true;
    public long lastMajorUpgradeCheck = -1;
    public boolean firstLaunch = true;
    public boolean showCaptureTime;
    public boolean showPlaybackDuration;
    public String defaultLanguage = "";
    public boolean colorManagementActive = false;
    public String previewIccProfile = "";
    /**
     * -1 in these window corners means no position has been stored yet.
     */
    public int screenposx1 = -1;
    public int screenposy1 = -1;
    public int screenposx2 = -1;
    public int screenposy2 = -1;
    /**
     * Replaced on every load, so references taken earlier from getInstance then point to the old
     * object.
     */
    private static LRTSettings instance;
    public static final int DEFAULT_PREVIEW_WIDTH = 750;
    public static final int DEFAULT_PREVIEW_HEIGHT = 500;
    /**
     * Matches the default preview size: 750 / 500 = 1.5.
     */
    public static final float DEFAULT_PREVIEW_AR = 1.5f;
    public static final int DEFAULT_LOSSY_DNG_SIZE = 3840;
    public int previewposx1;
    public int previewposy1;
    public int previewposx2;
    public int previewposy2;
    public int previewWidth;
    public int previewQuality;
    public int screenState;
    public int dividerlocation;
    public boolean setDefaultCrop;
    public int playbackFps;
    public float defaultReferenceX1;
    public float defaultReferenceY1;
    public float defaultReferenceX2;
    public float defaultReferenceY2;
    public String importerSourcePath;
    public String importerDestPath;
    public int importConvertToDNGWidth;
    public String importVideoLastPath;
    public String pathToExifTool;
    public String pathToDNGConverter;
    public boolean proxiesAsSubfolder;
    public boolean countFromOne;
    public int dngConverterTimeout;
    public int fullPreviewTimeoutMultiplier;
    public String pathToFFMPEG;
    public boolean showPreviewReminder;
    public boolean disableTooltips;
    public boolean demoMode;
    public int manualWorkflowSelection;
    public boolean showHiddenFolders;
    public boolean renderDeleteTemp;
    public boolean renderConstrainCrop;
    public float renderAR;
    public boolean renderMotionBlur;
    public int renderMotionBlurLevel;
    public RenderPreset lastRenderSettings;
    public ArrayList<RenderPreset> renderPresets;
    public boolean renderStabilization;
    public String renderLastPath;
    public boolean renderReveal;
    public boolean renderCopyrightEnabled;
    public String renderCopyrightText;
    public boolean renderTimeOverlay;
    public boolean renderTimeOverlayExport;
    public boolean renderTimeOverlayExportSeconds;
    public boolean renderTripodMode;
    public boolean renderSharpen;
    public boolean renderSound;
    public boolean showBuildNumber;
    /**
     * Read once when the class loads.
     */
    public static int CORES = Runtime.getRuntime().availableProcessors();
    public static int NUMBEROFTHREADS_DEFAULT = 4;
    public static int NUMBEROFTHREADS_EXPORT_DEFAULT = 4;
    public static int NUMBEROFTHREADS_EXIFTOOL_DEFAULT = 4;
    /**
     * These thread counts start at 0 and the constructor later sets the first two to their
     * defaults; numberOfThreadsExifTool stays 0.
     */
    public int numberOfThreads = 0;
    public int numberOfThreadsExport = 0;
    public int numberOfThreadsExifTool = 0;
    public static int NUMBEROFTHREADS_MIN = 1;
    public static int NUMBEROFTHREADS_MAX = 64;
    public boolean compositionOverwrite;
    public String compositionDirection;
    public boolean compositionInvert;
    public int compositionTransition;
    public int compositionStripes;
    public String compositionLastPath;
    public boolean restrictFoldersOn;
    public ArrayList<String> restrictedFolders;
    public boolean deflickerMultipass;
    /**
     * The constructor's final default is SMOOTHING_DEF / SMOOTHING_SLIDER_MULTIPLIER = 10 / 80 =
     * 0.125.
     */
    public double deflickerSmoothingFactor;
    public boolean deflickerConstant;
    public int deflickerAccuracy;
    public int deflickerPasses;
    public boolean deflickerMarkAsFinished;
    public boolean deflickerIncreaseRating;
    public boolean dismissDialogCores;
    public int volumeLevel;
    public static final int SMOOTHING_DEF = 10;
    public static final int SMOOTHING_SLIDER_MULTIPLIER = 80;
    public int defaultMaskVersion;
    public int scrollbarUnitIncrement;
    public int visualPreviewsWaitTime;
    public String tempFolder;
    public int betaVersionNotifications;
    public boolean autoDownloadUpdates;
    public boolean sortFoldersAscii;
    public boolean unmountLrtDmgFiles;
    public boolean firstTimeBatchRender;

    public int versionCheckMainEveryMins;
    public int versionCheckBetaEveryMins;
    public boolean _defaultPlayFromCursor;
    public int _importerImageCountWarn;
    public boolean _debug;
    public boolean _debug_AlwaysShowNewVersionDialog;
    public boolean _debug_SaveAlwaysNo;
    
    /**
     * Fields are assigned in order, so the later assignments near the end override the earlier
     * ones. Examples are lastRenderSettings and restrictedFolders going from null to fresh
     * objects, and numberOfThreads going from 0 to 4.
     */
    public LRTSettings() {
        _debug = false;
        _debug_AlwaysShowNewVersionDialog = false;
        startpath = "";
        showCaptureTime = true;
        showPlaybackDuration = true;
        previewIccProfile = "";
        screenposx1 = -1;
        screenposy1 = -1;
        screenposx2 = -1;
        screenposy2 = -1;
        previewposx1 = -1;
        previewposy1 = -1;
        previewposx2 = -1;
        previewposy2 = -1;
        previewWidth = DEFAULT_PREVIEW_WIDTH;
        previewQuality = 70;
        screenState = 0;
        dividerlocation = 380;
        setDefaultCrop = false;
        playbackFps = 30;
        defaultReferenceX1 = 0.0f;
        defaultReferenceY1 = 0.0f;
        defaultReferenceX2 = 1.0f;
        defaultReferenceY2 = 1.0f;
        importerSourcePath = File.separator;
        importerDestPath = "";
        importVideoLastPath = "";
        importConvertToDNGWidth = DEFAULT_LOSSY_DNG_SIZE;
        proxiesAsSubfolder = false;
        countFromOne = true;
        pathToExifTool = "";
        pathToDNGConverter = "";
        dngConverterTimeout = 60;
        fullPreviewTimeoutMultiplier = 4;
        pathToFFMPEG = "";
        showPreviewReminder = true;
        disableTooltips = false;
        demoMode = false;
        manualWorkflowSelection = -1;
        showHiddenFolders = false;
        renderDeleteTemp = false;
        renderConstrainCrop = true;
        renderAR = 16f / 9f;
        renderMotionBlur = false;
        renderMotionBlurLevel = 5;
        lastRenderSettings = null;
        renderPresets = null;
        renderStabilization = false;
        renderLastPath = "";
        renderReveal = true;
        renderCopyrightEnabled = false;
        renderCopyrightText = "";
        renderTimeOverlay = false;
        renderTimeOverlayExport = false;
        renderTimeOverlayExportSeconds = false;
        renderTripodMode = false;
        renderSharpen = true;
        renderSound = true;
        showBuildNumber = false;
        numberOfThreads = 0;
        numberOfThreadsExport = 0;
        numberOfThreadsExifTool = 0;
        compositionOverwrite = false;
        compositionDirection = "";
        compositionInvert = false;
        compositionTransition = 100;
        compositionStripes = 10;
        compositionLastPath = "";
        restrictFoldersOn = false;
        restrictedFolders = null;
        deflickerMultipass = false;
        deflickerSmoothingFactor = 0.0;
        deflickerConstant = false;
        deflickerAccuracy = 0;
        deflickerPasses = 2;
        deflickerMarkAsFinished = false;
        deflickerIncreaseRating = false;
        dismissDialogCores = false;
        volumeLevel = 100;
        defaultMaskVersion = 2;

        scrollbarUnitIncrement = 16;
        visualPreviewsWaitTime = 20;
        tempFolder = null;
        betaVersionNotifications = -1;
        autoDownloadUpdates = true;
        sortFoldersAscii = false;
        unmountLrtDmgFiles = true;
        firstTimeBatchRender = true;

        // 60 * 24 = 1440 minutes.
        versionCheckMainEveryMins = 60 * 24; // 1 day
        versionCheckBetaEveryMins = 120;
        _defaultPlayFromCursor = false;
        _importerImageCountWarn = 15000;
        _debug_SaveAlwaysNo = false;

        lastRenderSettings = new RenderPreset();
        restrictedFolders = new ArrayList<>();
        numberOfThreads = NUMBEROFTHREADS_DEFAULT;
        numberOfThreadsExport = NUMBEROFTHREADS_EXPORT_DEFAULT;
        // Both operands are cast to double; plain int division 10 / 80 would give 0.
        deflickerSmoothingFactor = (double)SMOOTHING_DEF / (double) SMOOTHING_SLIDER_MULTIPLIER;
        // These range checks reset the two values to their defaults when they are out of bounds;
        // the constants assigned above already fall inside the bounds.
        if (scrollbarUnitIncrement < 0) {
            scrollbarUnitIncrement = 16;
        }
        if (visualPreviewsWaitTime < 0 || visualPreviewsWaitTime > 500) {
            visualPreviewsWaitTime = 20;
        }

        // pick the default UI language from the system locale
        final String ln = Locale.getDefault().getLanguage();
        if (ln.equals(StringDecoder.decode(""))) {
            defaultLanguage = "";
        } else if (ln.equals(JPEGQuality.H(""))) {
            defaultLanguage = "";
        } else if (ln.equals(StringDecoder.decode(""))) {
            defaultLanguage = "";
        } else if (ln.equals(JPEGQuality.H(""))) {
            defaultLanguage = "";
        } else if (ln.equals(StringDecoder.decode(""))) {
            defaultLanguage = "";
        } else if (ln.equals(JPEGQuality.H("")) || ln.equals(StringDecoder.decode(""))) {
            defaultLanguage = "";
        } else if (ln.equals("") || ln.equals(JPEGQuality.H(""))) {
            defaultLanguage = "";
        } else {
            defaultLanguage = "";
        }
    }

    /**
     * Without an earlier load, this returns a default object that is never read from disk.
     */
    public static LRTSettings getInstance() {
        if (instance == null) {
            instance = createDefault();
        }
        return instance;
    }

    /**
     * Parses the file into a new object with the JSON mapper. A missing file, or any error while
     * opening or parsing, is logged and yields null. The finally block closes the buffered reader,
     * the inner reader and the stream, in that order. An IOException while closing is rethrown and
     * replaces any pending return value.
     */
    private static LRTSettings readFile(File file) throws IOException {
        BufferedReader bufferedReader = null;
        FileInputStream fs = null;
        InputStreamReader reader = null;
        try {
            JsonFactory jf = new JsonFactory();
            final JsonMapper mapper = jf.getInstance().createMapper();
            fs = new FileInputStream(file);
            reader = new InputStreamReader(fs);
            bufferedReader = new BufferedReader(reader);
            return mapper.fromJson(bufferedReader, LRTSettings.class);
        } catch (FileNotFoundException fnf) {
            Log.info(JPEGQuality.H(""));
        } catch (Throwable ex) {
            Log.info(StringDecoder.decode(""));
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (reader != null) {
                    reader.close();
                }
                if (fs != null) {
                    fs.close();
                }
            } catch (IOException e) {
                throw e;
            }
        }
        // Reached only after one of the catch blocks has logged an error.
        return null;
    }

    /**
     * The object is sanitized whether it came from the file or from defaults.
     */
    public static void load(File f) throws IOException {
        instance = readFile(f);
        if (instance == null) {
            instance = createDefault();
        }
        sanitizeInstance();
    }

    private static LRTSettings createDefault() {
        LRTSettings ret = new LRTSettings();
        return ret;
    }

    /**
     * Requires restrictedFolders, pathToFFMPEG and startpath to be non-null; a null read from the
     * file makes this throw NullPointerException.
     */
    private static void sanitizeInstance() {
        for (int i = 0; i < instance.restrictedFolders.size(); i++) {
            final String stripped = stripPrefix(instance.restrictedFolders.get(i));
            // A changed entry is removed and inserted again at the same index, so the order of the
            // list is kept.
            if (!stripped.equals(instance.restrictedFolders.get(i))) {
                instance.restrictedFolders.remove(i);
                instance.restrictedFolders.add(i, stripped);
            }
        }
        // A path with this ending is logged and cleared.
        if (instance.pathToFFMPEG.endsWith(JPEGQuality.H(""))) {
            Log.log(StringDecoder.decode(""));
            instance.pathToFFMPEG = "";
        }
        if(SolvaZoMain.isSupportedImageName(instance.startpath))
            instance.startpath="";  // startpath must not point to an image file
    }

    /**
     * Gives the same JSON that save writes.
     */
    @Override
    public String toString() {
        JsonFactory jf = new JsonFactory();
        final JsonMapper mapper = jf.getInstance().createMapper();
        return mapper.toJson(this);
    }

    public void save(String f) {
        save(new File(f));
    }

    /**
     * The whole JSON string is built before the file is opened. An IOException is logged and not
     * passed on to the caller.
     */
    public void save(File f) {
        final JsonMapper mapper = new JsonFactory().getInstance().createMapper();
        String json = mapper.toJson(this);
        try {
            FileWriter fw = new FileWriter(f);
            fw.write(json);
            fw.flush();
            fw.close();
        } catch (IOException ex) {
            Log.logError(StringDecoder.decode(""), ex);
        }
    }

    /**
     * When the input starts with the decoded prefix, the first 21 characters are dropped and the
     * rest is logged. For example, a 30-character input keeps its last 9 characters. Other inputs
     * are returned unchanged.
     */
    public static String stripPrefix(String in) {
        if (in.startsWith(JPEGQuality.H(""))) {
            in = in.substring(21, in.length());
            Log.log(""+in);
        }
        return in;
    }

    /**
     * Delegates to load(File), so the same defaults fallback and sanitizing apply.
     */
    public static void load(String f) throws IOException {
        load(new File(f));
    }

}
