/*
 * Starts the program and holds the state most other classes read through static fields. The static
 * initializer works out the folders for the running operating system and the version strings,
 * draws on the splash screen and opens the log; main then calls initialize, which loads the
 * settings, builds the main window, checks the license and the external tools, and opens the last
 * folder. Importing a folder runs importPhotos, which fills the photo table and then reloads the
 * project's stored properties through loadSettings; saveProperties writes them back.
 * recalculateColumns drives the smoothing path, through updateColumnValues, fillColumn,
 * fillColumnValues, interpolateValues and fitPhotoCurve, which rewrites per-photo values between
 * keyframes. Most instance methods dereference mainWindow and LRTSettings.getInstance(), so
 * initialize must have run first; converterStatus, ffmpegState and installState cache tool probes
 * as -1 unknown, 0 missing and 1 found.
 */
package solvazo;

import com.sun.jna.Native;
import com.sun.jna.WString;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.SplashScreen;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.filechooser.FileSystemView;

import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;
import solvazo.settings.LRTSettings;
import solvazo.version.Version;
import unnamed.AdjustmentRegistry;
import unnamed.AdjustmentSlidersPanel;
import unnamed.DeflickerPanel2;
import unnamed.DeflickerPanel;
import unnamed.ExifToolRunner;
import unnamed.ExifToolService;
import unnamed.FileUtils;
import unnamed.ImageUtils;
import unnamed.LicenseHandler;
import unnamed.LicenseManager;
import unnamed.StringCipher;
import unnamed.StringDecoder;
import com.drew.imaging.ImageProcessingException;
import com.sun.jna.NativeLong;
import java.awt.AlphaComposite;
import java.awt.Cursor;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLStreamHandler;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.RepaintManager;
import javax.swing.UIManager;
import solvazo.PhotoRange;
import solvazo.photo.SupportedImageFilter;
import solvazo.photo.ReferencePoints;
import unnamed.AppRegistry;
import unnamed.ArchiveTools;
import unnamed.BackgroundService;
import unnamed.BackgroundTask;
import unnamed.Captions;
import unnamed.CurvePoint;
import unnamed.DataModel;
import unnamed.DebugRepaintManager;
import unnamed.Decoder;
import unnamed.Dialogs;
import unnamed.EncodedString;
import unnamed.FileNames;
import unnamed.FlagException;
import unnamed.TableCellRendererPanel;
import unnamed.LicenseParser;
import unnamed.LinearSmoother;
import unnamed.Literals;
import unnamed.MathUtil;
import unnamed.MessageDecoder;
import unnamed.MetadataDocument;
import unnamed.MetadataKeys;
import unnamed.NumberFormatter;
import unnamed.Obfuscated;
import unnamed.ObfuscatedString;
import unnamed.OptionDialogs;
import unnamed.SecondDecoder;
import unnamed.Session;
import unnamed.SplineCurve;
import unnamed.TaskManager;
import unnamed.TextDecoder;
import unnamed.TextPool;
import unnamed.TextTable;
import unnamed.TriangleGeometry;
import unnamed.Unscrambler;
import unnamed.ValueSmoother;

/**
 * Main application class for SolvaZo.
 */
public class SolvaZoMain implements LicenseHandler {
   /**
    * The static initializer sets it to 1.
    */
   public static int runMode;
   /**
    * Null when the JVM was started without a splash image, so every drawing path checks it before
    * calling createGraphics.
    */
   static final SplashScreen splashScreen;
   public static Color orangeColor;
   public static ResourceBundle resourceBundle;
   /**
    * requestExit sets it to true before it checks the running queues.
    */
   public static boolean batchRunning = false;
   /**
    * Reset to 0 by the static initializer, then set by initialize to the number of available
    * processors; getMaxThreads and getMaxExportThreads cap it with cpuCount.
    */
   public static int frameIndex;
   /**
    * Computed once at the end of the static initializer from the OS name property; the isWindows()
    * method repeats the test on every call.
    */
   public static final boolean isWindows;
   /**
    * Returned by getInstance; main assigns it before calling initialize.
    */
   public static SolvaZoMain instance;
   /**
    * Created by initialize; most methods use it without a null check, so they can only run once
    * the window exists.
    */
   public static MainWindow mainWindow;
   public static Color blueColor;
   /**
    * Files that addFileToProject could not read; importPhotos clears it before each scan and
    * afterwards offers to copy its files. The copy-on-write list lets tasks add to it while
    * another thread iterates.
    */
   public static CopyOnWriteArrayList<File> pendingFiles;
   public static Color tealColor;
   /**
    * A subfolder of appDataFolder, fixed when the class initializes.
    */
   public static final String pluginsFolder;
   private static Boolean cachedCheckResult;
   /**
    * Set to -1 by the static initializer, like trialState below it.
    */
   public static int licenseState;
   private static String[] commandLineArgs;
   /**
    * Chosen per operating system by the static initializer; settingsFolder, presetsFolder,
    * pluginsFolder and appPath are built from it.
    */
   public static String appDataFolder;
   public static boolean batchMode;
   public static String versionTag;
   public static Color greenColor;
   public static String logFilePath;
   static int counter;
   public static LicenseManager licenseManager;
   public static int trialState;
   /**
    * Stored by setVersion and returned by getVersion; null until setVersion is called.
    */
   private static Version appVersion;
   public static String documentsAppFolder;
   private boolean initialized = false;
   /**
    * Set by importPhotos when its file loop starts, so the finally block can log the elapsed
    * seconds; reset to 0 afterwards.
    */
   private static long startTime;
   public static final String settingsFolder;
   public static String lastSavedPath;
   public static String fullVersion;
   public static File projectFolder;
   public static String dngPath;
   public static Color magentaColor;
   public static String versionSuffix;
   /**
    * The value checkSequence writes into every photo when the sequence's common value falls in
    * another bucket; set to 6.6 by the static initializer.
    */
   public static double defaultDelay;
   public static boolean firstStart;
   // the names other classes use for the main window, its icons and the titles' colour
   public static MainWindow mainFrame;
   /**
    * Taken from the main window's icons in initialize.
    */
   public IconCache iconCache;
   public static Color titleColor;
   // the preview panel's names for the colours of its curve markers
   public static Color HIGHLIGHT, MARKER, SQUARE_MARKER;
   /**
    * The screen size, read in initialize to build default window bounds.
    */
   public static Dimension windowSize;
   public static boolean autoScroll;
   public static boolean verbose;
   public static File cacheFolder;
   public static String mainVersion;
   public static int iconSize;
   /**
    * Filled lazily by getExifToolService with the object getRegistry returns.
    */
   private static ExifToolService exifToolService;
   /**
    * Chooses saveSettings' branch: while set, the settings files are deleted instead of written.
    */
   public static boolean ready;
   /**
    * Cache for loadLogoImage; once loaded, the image is reused on each call.
    */
   private static BufferedImage thumbnail;
   public static final String documentsFolder;
   /**
    * The ProjectManager built in initialize; importPhotos asks it to copy photos and to count
    * projects.
    */
   public static ProjectManager maskProcessor;
   /**
    * Holds isSupported(), which returns true; fitPhotoCurve reads it to keep all angles relative
    * to the first photo's.
    */
   public static boolean enabledFlag;
   /**
    * Cache for loadBannerImage, which the static initializer calls before the log is open.
    */
   private static BufferedImage bannerImage;
   /**
    * The folder path importPhotos took from the window; reloadProject, prepareOutputFolder,
    * clearTempFiles and getVersionText build on it, so they need an import to have run.
    */
   private static String baseFolder;
   public static final String homeDataFolder;
   public static final String presetsFolder;
   /**
    * Created lazily by getTempDir; getOutputFolder returns it as is, so it can be null before the
    * first getTempDir call.
    */
   private static File tempDir; // temp folder
   public static int recentIndex;
   /**
    * Tri-state cache of isConverterAvailable: -1 not yet probed, 0 missing, 1 found.
    */
   public static int converterStatus;

   static {
      // Loaded first because the version parsing and the splash text below read from it; getBundle
      // throws MissingResourceException when the bundle is absent, which fails the whole class
      // initialization.
      resourceBundle = ResourceBundle.getBundle(StringCipher.decode(""));
      splashScreen = SplashScreen.getSplashScreen();
      bannerImage = null;
      thumbnail = null;
      fullVersion = "";
      mainVersion = "";
      versionTag = "";
      versionSuffix = "";
      // The shared colours; titleColor and the preview marker names below alias three of them
      // rather than holding copies.
      greenColor = new Color(192, 255, 106);
      blueColor = new Color(20, 169, 255);
      orangeColor = new Color(255, 120, 0);
      magentaColor = new Color(200, 50, 200);
      tealColor = new Color(50, 200, 200);
      titleColor = orangeColor;
      HIGHLIGHT = orangeColor;
      MARKER = greenColor;
      SQUARE_MARKER = tealColor;
      // A folder under the directory named by a system property, with the file separator appended.
      homeDataFolder = System.getProperties().getProperty(StringDecoder.decode("")) + File.separator + "";
      appDataFolder = "";
      lastSavedPath = null;
      appVersion = null;
      dngPath = null;
      startTime = 0L;
      cacheFolder = null;
      iconSize = 32;
      ready = false;
      exifToolService = null;
      projectFolder = null;
      batchMode = false;
      autoScroll = false;
      // A thread-safe list, since background photo tasks may add unreadable files while the import
      // loop reports them.
      pendingFiles = new CopyOnWriteArrayList<>();
      // The OS name property is read with a default and upper-cased, so the contains tests below
      // never see null.
      String osName = System.getProperties().getProperty(StringCipher.decode(""), "").toUpperCase();
      if (!osName.isEmpty() && osName.contains(StringDecoder.decode(""))) {
         // JNA binds the native method declared in this class to the named library; this must run
         // before SetCurrentProcessExplicitAppUserModelID is called on the next line.
         Native.register(StringCipher.decode(""));
         // A non-zero HRESULT means the call failed; throwing here aborts class initialization, so
         // the program cannot start on this branch without the native call succeeding.
         if (SetCurrentProcessExplicitAppUserModelID(new WString(StringDecoder.decode(""))).longValue() != 0L) {
            throw new RuntimeException(StringCipher.decode(""));
         }

         // The data folder comes from an environment variable when it is set and non-empty;
         // otherwise a fixed folder is used and a message goes to standard error.
         String environmentValue = System.getenv(StringDecoder.decode(""));
         if (environmentValue != null && environmentValue.length() > 0) {
            appDataFolder = System.getenv(StringCipher.decode("")) + File.separator + "";
         } else {
            System.err.println(StringDecoder.decode(""));
            appDataFolder = "" + File.separator + "";
         }
      } else if (!osName.isEmpty() && osName.contains(StringCipher.decode(""))) {
         // On the second operating system family the folder is built from a system property.
         appDataFolder = System.getProperty(StringDecoder.decode("")) + "";
      } else {
         // Any other system falls back to the file-system view's default directory.
         appDataFolder = FileSystemView.getFileSystemView().getDefaultDirectory().getPath();
      }

      // appPath mirrors appDataFolder; initialize creates that folder when missing.
      appPath = appDataFolder;
      settingsFolder = appDataFolder + File.separator + "";
      presetsFolder = appDataFolder + File.separator + "";
      // On macOS the documents folder is a subfolder of the default directory; elsewhere it is the
      // default directory itself.
      documentsFolder = isMac()
            ? FileSystemView.getFileSystemView().getDefaultDirectory().getPath() + File.separator + ""
            : FileSystemView.getFileSystemView().getDefaultDirectory().getPath();
      // enabledFlag is fixed here; fitPhotoCurve reads it on every call.
      SolvaZoMain.enabledFlag = isSupported();
      documentsAppFolder = documentsFolder + File.separator + "";
      logFilePath = documentsAppFolder + File.separator + "";
      pluginsFolder = appDataFolder + File.separator + "";
      runMode = 1;
      // Four system properties are set before any AWT window is built, so the toolkit reads them
      // when it starts.
      System.getProperties().setProperty(StringCipher.decode(""), StringDecoder.decode(""));
      System.getProperties().setProperty(StringCipher.decode(""), StringDecoder.decode(""));
      System.getProperties().setProperty(StringCipher.decode(""), StringDecoder.decode(""));
      System.getProperties().setProperty(StringCipher.decode(""), StringDecoder.decode(""));
      // Loads and caches the banner image while the class initializes; a failure leaves a 1x1
      // transparent image.
      loadBannerImage();
      fullVersion = resourceBundle.getString(StringCipher.decode(""));
      // indexOf(40) finds the first '(' character and the slice also drops the character before
      // it; for "Name 1.2 (x)" it yields "Name 1.2". The bundle value must contain '(' after its
      // first character, otherwise substring gets a negative end and throws.
      fullVersion = fullVersion.substring(0, fullVersion.indexOf(40) - 1);
      if (fullVersion.indexOf("") > 0) {
         mainVersion = fullVersion.substring(0, fullVersion.indexOf(""));
         versionSuffix = fullVersion.contains("")
               ? fullVersion.substring(fullVersion.indexOf("") + 1, fullVersion.length())
               : "";
         if (versionSuffix.indexOf("") > 0) {
            versionTag = versionSuffix.substring(0, versionSuffix.indexOf(""));
         } else {
            versionTag = versionSuffix;
         }
      } else {
         mainVersion = fullVersion;
         versionSuffix = "";
      }
      // appTitle keeps the trimmed version string; saveProperties stores it and buildWindowTitle
      // shows it.
      appTitle = fullVersion;

      // Splash drawing only happens when the JVM showed a splash image and gives a graphics
      // context.
      if (splashScreen != null) {
         Graphics2D graphics = splashScreen.createGraphics();
         if (graphics != null) {
            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            graphics.setPaintMode();
            graphics.setColor(Color.WHITE);
            String versionLabel = "" + fullVersion;
            String subtitle = "" + resourceBundle.getString(StringDecoder.decode(""));
            graphics.setFont(new Font(StringCipher.decode(""), 0, 18));
            graphics.setColor(Color.WHITE);
            // The subtitle starts 30% past the end of the version label: for a label 100 pixels
            // wide it is drawn at x = 30 + 130 = 160, on the same baseline y = 450.
            int left = 30;
            graphics.drawString(versionLabel, left, 450);
            graphics.setFont(new Font(StringDecoder.decode(""), 1, 14));
            graphics.setColor(new Color(200, 200, 200));
            FontMetrics metrics = graphics.getFontMetrics(graphics.getFont());
            int labelWidth = metrics.stringWidth(versionLabel);
            graphics.drawString(subtitle, left + (int) (labelWidth * 1.3F), 450);
            // update() pushes the drawn overlay onto the visible splash window.
            splashScreen.update();

            // A one-second pause keeps the version text visible before startup continues; an
            // interruption just ends the pause.
            try {
               Thread.sleep(1000L);
            } catch (Exception ex) {
            }
         }
      }

      // mkdir creates only the last folder level, so the parent documents folder must already
      // exist; the result is printed because the log is not open yet.
      File appFolder = new File(documentsAppFolder);
      if (!appFolder.exists()) {
         if (appFolder.mkdir()) {
            System.out.println("" + File.separator + "");
         } else {
            System.out.println("" + File.separator + "");
         }
      }

      // Log.open returns false when the log file cannot be opened; the path then goes to standard
      // output instead.
      if (Log.open(logFilePath)) {
         Log.log("" + appFolder.getPath());
      } else {
         System.out.println("" + logFilePath);
      }

      // On macOS a cache folder is made with createDirectories, which also creates missing
      // parents; a failure is only logged, and cacheFolder keeps its File even when the folder is
      // absent.
      if (isMac()) {
         cacheFolder = new File(StringCipher.decode(""));

         try {
            Files.createDirectories(cacheFolder.toPath());
            Log.log("" + cacheFolder.getPath());
         } catch (IOException ex) {
            Log.info("" + cacheFolder.getPath() + " " + ex.getMessage());
         }
      }

      // The three tool and license states start at -1 so the first check probes instead of using a
      // cached answer.
      converterStatus = -1;
      licenseState = -1;
      trialState = -1;
      firstStart = true;
      frameIndex = 0;
      recentIndex = 0;
      baseFolder = null;
      instance = null;
      defaultDelay = 6.6;
      counter = 0;
      cachedCheckResult = null;
      // isWindows needs both a non-empty search text from StringCipher and a match inside the OS
      // name property.
      isWindows = !StringCipher.decode("").isEmpty() && System.getProperties().getProperty(StringDecoder.decode(""), "").indexOf(StringCipher.decode("")) != -1;
      tempDir = null;
   }

   /**
    * Returns the runner of the ExifTool service, creating the service through getRegistry on first
    * use.
    */
   public ExifToolRunner getRenderContext() {
      return getExifToolService().getRunner();
   }

   /**
    * Applies one project's stored properties to photoList and, unless skipUi is set, to the
    * adjustment and deflicker controls. With a null folder nothing is read from disk and the
    * stored path list is not pruned, but the already-held properties are still applied.
    */
   public static void loadSettings(final File folder, PhotoList photoList, boolean skipUi) {
      if (folder != null) {
         // Clears the old properties first, so keys from a previous project do not survive when
         // the new file lacks them.
         photoList.resetProperties();

         try {
            String settingsPath = folder.getPath() + File.separator + "";
            Log.log("" + settingsPath);
            photoList.loadProperties(new FileInputStream(settingsPath));
         } catch (FileNotFoundException ex) {
            Log.warn(StringCipher.decode(""));
         } catch (IOException ex) {
            Log.logError(StringDecoder.decode(""), ex);
         }
      }

      if (!skipUi) {
         // The sliders and both deflicker panels are looked up once; each property below is
         // optional and has its own fallback.
         final AdjustmentSlidersPanel sliders = (AdjustmentSlidersPanel) mainWindow.toolPanels.getPanel(StringCipher.decode(""));
         final DeflickerPanel deflickerPanel = mainWindow.toolPanels.getDeflickerPanel();
         final DeflickerPanel2 deflickerControls = mainWindow.deflickerTab;
         String constantValue = photoList.getProperties().getProperty(StringDecoder.decode(""));
         final String sliderValue = photoList.getProperties().getProperty(StringCipher.decode(""));
         // The constant flag is stored in LRTSettings and mirrored into both deflicker panels'
         // check boxes so they agree.
         if (constantValue != null) {
            LRTSettings.getInstance().deflickerConstant = Boolean.valueOf(constantValue);
            deflickerControls.getDeflickerBox().setSelected(LRTSettings.getInstance().deflickerConstant);
            deflickerPanel.getConstantBox().setSelected(LRTSettings.getInstance().deflickerConstant);
         }

         if (sliderValue != null) {
            try {
               // parseInt runs before the Runnable is built, so a bad value is caught here and the
               // slider keeps its value.
               final int parsedValue = Integer.parseInt(sliderValue);
               Runnable updateSlider = new Runnable() {
                  public final void run() {
                     deflickerControls.getStrengthSlider().setValue(parsedValue);
                  }
               };
               // The slider is set through MainWindow.runInUi because Swing components belong to
               // the event thread.
               MainWindow.runInUi(updateSlider);
            } catch (NumberFormatException ex) {
               Log.logError(StringDecoder.decode(""), ex);
            }
         }

         // Each slider value follows the same rule: a missing key or text that Float.parseFloat
         // rejects (such as "abc") sets the panel's default, so no stale value from a previous
         // project stays.
         String value = photoList.getProperties().getProperty(StringCipher.decode(""));
         if (value != null) {
            try {
               float highlights = Float.parseFloat(value);
               sliders.setHighlights(highlights);
            } catch (NumberFormatException ex) {
               sliders.setHighlights(AdjustmentSlidersPanel.defaultHighlights);
            }
         } else {
            sliders.setHighlights(AdjustmentSlidersPanel.defaultHighlights);
         }

         value = photoList.getProperties().getProperty(StringDecoder.decode(""));
         if (value != null) {
            try {
               float shadows = Float.parseFloat(value);
               sliders.setShadows(shadows);
            } catch (NumberFormatException ex) {
               sliders.setShadows(AdjustmentSlidersPanel.defaultShadows);
            }
         } else {
            sliders.setShadows(AdjustmentSlidersPanel.defaultShadows);
         }

         value = photoList.getProperties().getProperty(StringCipher.decode(""));
         if (value != null) {
            try {
               float ramp = Float.parseFloat(value);
               sliders.setRamp(ramp);
            } catch (NumberFormatException ex) {
               // The ramp has no named default; 0.0 is used for both missing and unreadable
               // values.
               sliders.setRamp(0.0F);
            }
         } else {
            sliders.setRamp(0.0F);
         }

         value = photoList.getProperties().getProperty(StringDecoder.decode(""));
         if (value != null) {
            try {
               // Pass count and accuracy mode fall back to the values in LRTSettings rather than
               // to panel constants.
               int passCount = Integer.parseInt(value);
               deflickerPanel.setPassCount(passCount);
            } catch (NumberFormatException ex) {
               deflickerPanel.setPassCount(LRTSettings.getInstance().deflickerPasses);
            }
         } else {
            deflickerPanel.setPassCount(LRTSettings.getInstance().deflickerPasses);
         }

         value = photoList.getProperties().getProperty(StringCipher.decode(""));
         if (value != null) {
            try {
               int accuracyMode = Integer.parseInt(value);
               deflickerPanel.setAccuracyMode(accuracyMode);
            } catch (NumberFormatException ex) {
               deflickerPanel.setAccuracyMode(LRTSettings.getInstance().deflickerAccuracy);
            }
         } else {
            deflickerPanel.setAccuracyMode(LRTSettings.getInstance().deflickerAccuracy);
         }

         // These two window fields are only filled when still null, so a value already restored
         // earlier wins over the project's stored one.
         if (mainWindow.restoredSetting == null) {
            value = photoList.getProperties().getProperty(StringDecoder.decode(""));
            mainWindow.restoredSetting = value;
         }

         if (mainWindow.restoredOption == null) {
            value = photoList.getProperties().getProperty(StringCipher.decode(""));
            mainWindow.restoredOption = value;
         }
      }

      String hiddenValue = photoList.getProperties().getProperty(StringDecoder.decode(""));
      if (hiddenValue != null) {
         // The stored flag is inverted before it reaches applyToggle, and the call is queued on
         // the event thread without waiting.
         MainWindow.runInUiAsync(() -> {
            mainWindow.applyToggle(!Boolean.parseBoolean(hiddenValue));
         });
      }

      // Stored file paths that no longer exist are dropped: with three stored paths of which one
      // is missing, the two survivors are written back and the missing one is logged.
      if (folder != null) {
         String[] paths = photoList.getProperties().getStringArray(StringCipher.decode(""));
         if (paths != null && paths.length > 0) {
            List existingPaths = new ArrayList();
            String[] pathArray = paths;
            int pathCount = paths.length;

            File pathFile;
            for (int index = 0; index < pathCount; ++index) {
               String path = pathArray[index];
               pathFile = new File(path);
               if (pathFile.exists()) {
                  existingPaths.add(pathFile.getPath());
               } else {
                  Log.log("" + pathFile.getPath());
               }
            }

            // The old entry is removed before the pruned array is written, so only surviving paths
            // remain stored.
            photoList.getProperties().removeProperty(StringDecoder.decode(""));
            photoList.getProperties().setStringArray(StringCipher.decode(""), (String[]) existingPaths.toArray(new String[existingPaths.size()]));
         }
      }

      // The curve set reads its values from the properties in every case, including when skipUi is
      // set.
      photoList.getCurveSet().load(photoList.getProperties());
      if (!skipUi) {
         boolean hasCurves;
         if (photoList.getCurveSet().getActiveCount() != 0) {
            hasCurves = true;
         } else {
            hasCurves = false;
         }

         // The curves switch is only touched when its state differs from whether the curve set has
         // active entries, which avoids firing a change for nothing.
         if (mainWindow.isCurvesEnabled() != hasCurves) {
            mainWindow.setCurvesEnabled(photoList.getCurveSet().getActiveCount() != 0);
         }

         // The curve indicator shows when the current photo list's curve set has at least one
         // entry; it runs on the event thread.
         Runnable updateIndicator = () -> {
            mainWindow.getCurveIndicator().setVisible(mainWindow.getPhotoList().getCurveSet().getEntryCount() > 0);
         };
         MainWindow.runInUi(updateIndicator);
      }

   }

   /**
    * Probes the ExifTool converter once and caches the answer in converterStatus, so later calls
    * return without starting a process. A version text that is empty, or that starts with the text
    * StringDecoder returns, counts as missing and shows an error in the window; otherwise the
    * service's checkAvailable decides.
    */
   public static boolean isConverterAvailable() {
      boolean result;
      if (converterStatus == 1) {
         result = true;
      } else if (converterStatus == 0) {
         result = false;
      } else {
         String version = ExifToolRunner.getExifToolVersion();
         if (!version.isEmpty() && (StringDecoder.decode("").isEmpty() || !version.startsWith(StringDecoder.decode("")))) {
            Log.log("" + version);
            // Reaching the service calls getInstance(), so main must have set instance before this
            // probe runs.
            if (getInstance().getExifToolService().checkAvailable()) {
               Log.log(StringCipher.decode(""));
               converterStatus = 1;
               return true;
            }

            Log.log(StringDecoder.decode(""));
            converterStatus = 0;
            result = false;
         } else {
            Log.info("" + version);
            converterStatus = 0;
            mainWindow.showConverterError(version);
            return false;
         }
      }

      return result;
   }

   void addFileToProject(File file) {
      boolean readable = true;
      // Only files with these two extensions are opened by ImageUtils.isReadable; any other
      // extension is taken as readable without a check.
      if (FileUtils.getFileExtension(file).equalsIgnoreCase(StringDecoder.decode("")) || FileUtils.getFileExtension(file).equalsIgnoreCase(StringCipher.decode(""))) {
         readable = ImageUtils.isReadable(file);
      }

      if (readable) {
         // A readable file becomes a PhotoRecord with its metadata and is added straight to the
         // table; an unreadable one waits in pendingFiles for importPhotos to report.
         PhotoRecord record = this.createPhotoInfo(mainWindow.getPhotoList(), file, (PhotoRecord)null);
         mainWindow.getPhotoTable().add(record);
      } else {
         pendingFiles.add(file);
      }

   }

   /**
    * True only when a window and a non-empty photo list exist and the first photo's type name
    * equals the fixed name; every missing step gives false instead of a NullPointerException.
    */
   public static boolean hasFirstPhoto() {
      boolean result;
      if (mainWindow != null && mainWindow.getPhotoList() != null && mainWindow.getPhotoList().size() > 0) {
         if (mainWindow.getPhotoList().get(0).getTypeName() != null && mainWindow.getPhotoList().get(0).getTypeName().equals(StringDecoder.decode(""))) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   /**
    * With a null or empty list the sequence warning is cleared. When some photo is marked, all
    * photos are ready, no keyframes exist and all curves are valid, a non-zero common value
    * outside defaultDelay's bucket is replaced in every photo; if any of those checks fails the
    * warning is shown. Dirty lists then get the save prompt.
    */
   public void checkSequence(PhotoList photoList) {
      if (photoList != null && photoList.size() != 0) {
         boolean noneMarked = photoList.noneHaveMark();
         if (!noneMarked && this.allPhotosReady(photoList) && this.hasNoKeyframes(photoList) && photoList.allCurvesValid()) {
            double commonValue = photoList.getCommonValue();
            // A common value of 0 or one in the same bucket as defaultDelay leaves both the photos
            // and the warning as they were.
            if (commonValue != 0.0D && !AdjustmentRegistry.isSameBucket(commonValue, defaultDelay)) {
               Iterator records = photoList.iterator();

               while(records.hasNext()) {
                  PhotoRecord record = (PhotoRecord)records.next();
                  record.setValueByKey(StringCipher.decode(""), Double.valueOf(defaultDelay));
               }

               Log.log(StringDecoder.decode(""));
               SolvaZoMain.mainWindow.setSequenceWarning(false);
            }
         } else {
            SolvaZoMain.mainWindow.setSequenceWarning(true);
         }

         this.warnBeforeClear(photoList);
      } else {
         SolvaZoMain.mainWindow.setSequenceWarning(false);
      }

   }

   /**
    * Runs two commands as a pipe: a StreamPumper thread copies the first process's output into the
    * second's input, and each line the second prints starts a third command with that line
    * appended, waiting for each in turn. Any exception is logged, and the method returns without a
    * result.
    */
   public void runCommandPipeline() {
      try {
         List<String> command1 = new ArrayList<>();

         command1.add(StringCipher.decode(""));

         ProcessBuilder pb1 =

            new ProcessBuilder(command1);

         Process process1 = pb1.start();

         List<String> command2 = new ArrayList<>();

         command2.add(StringDecoder.decode(""));

         command2.add(StringCipher.decode(""));

         ProcessBuilder pb2 = new ProcessBuilder(command2);

         Process process2 = pb2.start();

         // Feed the first process's output into the second process's input
         StreamPumper pumper = new StreamPumper(this,
            process1.getInputStream(), 
            process2.getOutputStream());



         // The pumper must start before the second process's output is read, otherwise that
         // process would wait for input that never arrives.
         pumper.start();

         // Run one further process for each output line of the second process
         BufferedReader reader = new BufferedReader(new InputStreamReader(process2.getInputStream()));
         String line;


         while ((line = reader.readLine()) != null) {
            Log.log("" + line);
            List<String> command2r = new ArrayList<>();
            command2r.add(StringDecoder.decode(""));
            command2r.add(StringCipher.decode(""));
            command2r.add("" + line);
            ProcessBuilder pb3 = new ProcessBuilder(command2r);
            Process p3 = pb3.start();
            // Each per-line command is waited for before the next line is read, so they run one at
            // a time.
            p3.waitFor();
        }
         reader.close();

        // Both pipe processes are waited for only after the second one's output ended.
        process1.waitFor();
        process2.waitFor();

      } catch (Exception e) {
         Log.logError(StringDecoder.decode(""), e);
      }
   }

   /**
    * Returns tempDir as is; it stays null until getTempDir has created it.
    */
   public File getOutputFolder() {
      return tempDir;
   }

   /**
    * Reloads the current project's properties from the settings subfolder of baseFolder and
    * applies them to the controls (skipUi false).
    */
   public void reloadProject() {
      File settingsFolderFile = new File(baseFolder + File.separator + "");
      PhotoList photoList = mainWindow.getPhotoList();
      loadSettings(settingsFolderFile, photoList, false);
   }

   /**
    * The raw configured converter path, without the default or suffix logic of
    * getDngConverterPath.
    */
   public static String getDngConverterPath2() {
      return LRTSettings.getInstance().pathToDNGConverter;
   }
    public static boolean startupFlag = false;

    public static int startupMode;

    private static Boolean cachedBoolean;

    private static String[] args;

    public static final String appName2 = "";
    public static final String dataPath = "";
    /**
     * Set while importPhotos runs its file loop; isInitialized returns it.
     */
    private boolean busy = false;

    /**
     * Imports all supported image files of the window's folder. It resets the view, makes sure the
     * project folder exists and is writable, lists the files, asks about a repeated import and
     * enforces the license cap, then adds the first row directly and the rest as PhotoFileTask
     * jobs. Afterwards it reports unreadable files, sorts, restores tags and the project's
     * settings, and normalizes the curve set.
     */
    public void importPhotos() throws IOException
    {
        // Clears the window's remembered state from the previous folder before anything loads.
        mainWindow.songLabel = null;
		mainWindow.lastSelection = null;

        mainWindow.setLoading(false);
        mainWindow.setEditable(true);

        mainWindow.refreshLayout();
        mainWindow.resetView();

        // The adjustment panel restores its saved values before the new folder's properties are
        // applied by reloadProject at the end.
        AdjustmentSlidersPanel adj = (AdjustmentSlidersPanel)mainWindow.panels.get(Literals.text(""));
        adj.applySavedValues();

        String path = mainWindow.getProjectFolder();

        // baseFolder is set before any early return, so later calls such as reloadProject use this
        // folder.
        baseFolder = path;

        // A folder path that isSupportedImageName accepts stops the import here after logging it.
        if(isSupportedImageName(path)) {
            Log.log(""+ path);
            return;
        }

        Log.trace(Captions.text(""));

        Log.trace("" + path);

        Log.trace(Literals.text(""));

        // Leftover temporary files of this folder are removed before the project folder is
        // checked.
        clearTempFiles();

        // The project folder lives inside the imported folder; a failed mkdir throws IOException
        // so the shared catch reports it.
        File projectFolder = new File( baseFolder + File.separator + "" );

        // test if we can write in location
        File testFile = new File(projectFolder.getPath() +File.separator + "");

        try {
            if (!projectFolder.exists()) {

                Log.log(Captions.text(""));

                if(!projectFolder.mkdir()) {
                    // error: can't create directory
                    throw new IOException( Literals.text(""));
                }
            }

            Log.log(Captions.text(""));

            // create (and delete) a test file
            if(!testFile.equals(projectFolder) && !testFile.createNewFile()) {

                throw new IOException( Literals.text(""));
            }

        }
        catch(IOException e){
            mainWindow.showMessage( Messages.translate(Captions.text("")), Messages.translate(Literals.text("")) + "" +
                    baseFolder +  "" , true );

            return;
        }
        finally{

            // The finally block removes the test file whether or not the check passed, so it never
            // stays in the project folder.
            if (testFile.exists() && !testFile.equals(projectFolder)) {
                testFile.delete();
            }
        }

        // mkdirs also creates missing parents; its result is not checked because an existing
        // folder is fine.
        File vOutputPathDir = new  File(projectFolder.getPath() + File.separator + "" );
        // create if not exists
        vOutputPathDir.mkdirs();

        final File fDir = new File(path);

        // Only files SupportedImageFilter accepts are listed; listFiles returns null when the
        // folder cannot be read.
        FileFilter filter = new SupportedImageFilter();

        final File[] arrayFound = fDir.listFiles(filter);

        Log.debug(""+ arrayFound.length);

        // ask before importing again when the folder and its first file carry the expected prefixes
        if(arrayFound != null)
        {
            if (arrayFound.length > 0)
            {
                boolean folderMatches = fDir.getName().startsWith(Captions.text(""));
                if(folderMatches == true){

                    boolean firstFileMatches = arrayFound[0].getName().startsWith(Literals.text(""));
                    if(firstFileMatches == true){

                        int answer = -1;
                        // Only answer 0 (the first button) continues; any other choice, including
                        // closing the dialog, ends the import.
                        answer = OptionDialogs.showChoiceDialog(mainWindow, "" + Messages.translate(Captions.text("")) + "",
                                Messages.translate(Literals.text("")), 0,
                                2, null, new String[]{Messages.translate("YES"), Messages.translate("")},
                                Messages.translate("YES"));

                        if (answer != 0) {
                            return;
                        }
                    }
                }
            }
        }

        if (arrayFound != null && arrayFound.length
                > Integer.parseInt("0" + new Obfuscated(new long[]{-6567892116040843544L, 3433539276790523832L}).toString())
                && !licenseManager.loadLicense()) {

            mainWindow.showWarning(Messages.translate(new Obfuscated(new long[]{
                }
            ).toString()), null, false);

            return;
        }

        // Collects the background tasks for every file after the first, in file order.
        final PhotoRange batcher = new PhotoRange(Captions.text(""));

        if (arrayFound != null && arrayFound.length > 0) {

                // busy and startTime are reset in the finally block below, so an exception cannot
                // leave them set.
                busy = true;
                 startTime = System.currentTimeMillis();

                // The progress range runs from 0 to the last file index.
                mainWindow.setProgress(Literals.text(""), Messages.translate(Captions.text("")),
                        0, arrayFound.length - 1);

                try {

                    if (arrayFound.length > 0) {
                        File firstFile = arrayFound[0];
                        if (firstFile != null) {
                            // Reads the mask version stored with the first file; -1 means none
                            // could be read and skips the copy.
                            int version = mainWindow.getPhotoList().getVersion(firstFile);

                            if (version > 0) {
                                Log.log("" + version + "");
                            }

                            // When the configured default mask version is newer than the stored
                            // one, for example default 2 and stored 1, the project manager copies
                            // the folder's photos first.
                            if (version != -1 && LRTSettings.getInstance().defaultMaskVersion > version) {
                                Log.trace("" + version + "");

                                maskProcessor.copyPhotos(fDir);
                            }
                        }
                    }

                    // Cleared so that only this scan's unreadable files are reported below.
                    pendingFiles.clear();
                    for (int i = 0; i < arrayFound.length; i++) {
                        // An interrupt throws InterruptedException, which the catch below only
                        // logs; the finally block still resets the progress state.
                        if (Thread.currentThread().isInterrupted()) {
                            throw new InterruptedException();
                        }

                        final File photoFile = arrayFound[i];

                        if (photoFile.isFile()) {

                            // an empty table gets the file directly, otherwise it is loaded in a background task
                            if (mainWindow.getPhotoTableModel().getRowCount() == 0) {

                                // The first file is added on this thread and the table row
                                // selected, so something shows at once. An unreadable first file
                                // goes to pendingFiles and leaves the table empty, so the next
                                // file takes this path too.
                                addFileToProject(photoFile);

                                refreshPhotoData();
                                final int a = 0;

                                MainWindow.invokeLater(() -> {

                                    mainWindow.getTable().getSelectionModel().setSelectionInterval(a, a);
                                    mainWindow.setSelectedRow(a);
                                });

                            } else {
                                final int a = i;
                                // Later files become background tasks, each given the file and the
                                // full file array, and are queued under their index.
                                BackgroundTask t = new PhotoFileTask(this, Literals.text(""),
                                    Captions.text(""), true, photoFile, arrayFound);

                                batcher.add(t, i);
                            }
                        }
                    }

                    // Marks the task list as complete, so no further tasks are expected for this
                    // import.
                    batcher.setComplete(true);

                    // invokeAndWait makes the table refresh happen before the pending-file report
                    // below reads state.
                    MainWindow.invokeAndWait(() -> {

                        mainWindow.getPhotoTableModel().fireTableDataChanged();

                    });

                    // At most ten file names are listed, plus one extra marker at the eleventh:
                    // with 13 pending files the dialog shows 10 names, the marker, and the count
                    // 13.
                    if(pendingFiles.size() > 0 ){

                        Log.log( "" + pendingFiles.size()  + "");

                        String list = Literals.text("");

                        int count = 0;
                        for(File f: pendingFiles){

                            if(count < 10)
                                list += f.getName() + "";
                            else if( count == 10)
                                list += "";

                            count++;
                        }
                        list += "";

                        int answer = -1;
                        answer = OptionDialogs.showChoiceDialog(mainWindow, Messages.translate(Captions.text(""))+ ""
                                + list, Messages.translate(Literals.text("")) + ""
                                + pendingFiles.size() + "", 0,
                                2, null, new String[]{Messages.translate("YES"),
                                        Messages.translate("")},Messages.translate("YES"));

                        // On yes, the pending files are copied into a new folder beside the
                        // project folder and the window's file view is refreshed; mkdir fails when
                        // the folder already exists, which shows an error and copies nothing.
                        if (answer == 0) {

                            File backupFolder = new File( mainWindow.getProjectFolder() + "" );
                            boolean created = backupFolder.mkdir();

                            if(created) {
                                // copy the pending files into the new folder
                                for (File f : pendingFiles) {
                                    File backup = new File(backupFolder.getPath() + File.separator + f.getName());
                                    FileUtils.copyFile(f, backup);
                                }

                                mainWindow.refreshFiles();
                            }else{
                                Log.info("" + backupFolder.getPath());

                                mainWindow.showError(Messages.translate(Captions.text("")),
                                        Messages.translate(""+backupFolder.getPath()));
                            }


                        }
                    }

                    Log.log(mainWindow.getPhotoList().getTypeKey().toUpperCase() + ""
                            +  mainWindow.getPhotoList().size() + "");


                } catch (InterruptedException e) {
                    Log.log(Captions.text(""));

                } finally {
                    Log.log( ""  + (System.currentTimeMillis() - startTime) / 1000 +  "");
                    startTime = 0;
                    this.busy = false;
                    mainWindow.setProgress(Literals.text(""), "", 0, 0);
                }

                // finishLoading runs after the progress state is reset, whether the loop finished
                // or was interrupted.
                mainWindow.finishLoading();

                try {
                    // Only lists with more than one photo are sorted; the window's sort direction
                    // chooses the custom sort or the name sort. A sort failure is logged and the
                    // import goes on unsorted.
                    if (mainWindow.getPhotoList().size() > 1) {
                        if (mainWindow.isAscending()) {
                            mainWindow.getPhotoList().sortCustom();
                        } else {
                            mainWindow.getPhotoList().sortByName();
                        }
                    }
                } catch (Exception e) {
                    Log.logError(Literals.text(""), e);
                }

        // Stored mask positions are applied to the loaded, sorted photos; see applyTags.
        applyTags(mainWindow.getPhotoList());

        // The slider runs from 0 to the last photo index and the first row is selected;
        // invokeAndWait makes this happen before the project settings load.
        MainWindow.invokeAndWait(() -> {

            mainWindow.getSlider().setMaximum(mainWindow.getPhotoList().size() - 1);
            mainWindow.getSlider().setValue(0);
            mainWindow.getTable().getSelectionModel().setSelectionInterval(0, 0);
        });
        }
        else {
                // With a null or empty file list the slider range collapses to 0.
                MainWindow.invokeLater(() -> { mainWindow.getSlider().setMaximum(0); });
        }

        // The project count is read on this thread and handed to the event thread through the
        // lambda.
        int count = maskProcessor.countProjects();

        MainWindow.invokeLater(() -> {
            mainWindow.getPreviewPanel().repaint();
            mainWindow.setIndex(count);

            mainWindow.refresh();
        });

        // Applies the project's stored properties now that the photos exist, so the curve set and
        // sliders match the folder.
        reloadProject();

        if(mainWindow.getPhotoList().size()>0) {
            mainWindow.refreshDisplay();
        }

        if(arrayFound != null){

            // Normalization only runs when the folder could be listed; a single curve set with no
            // marked photo also switches the window to loading mode.
            normalizeSelectedPhotos();

            if(mainWindow.getPhotoList().getCurveSet().getCount() == 1 &&
                !mainWindow.getPhotoList().hasAnyMarked()) {
                mainWindow.setLoading(true);
            }
        }
    }

    /**
     * Asks which mask version new projects use. The first button (B) sets 2 and the second (A)
     * sets 1; closing the dialog returns -1 and leaves the setting unchanged.
     */
    public void chooseMaskVersion()
    {
        String A = "" + Messages.translate(Literals.text(""));
        String B = "" + Messages.translate(Captions.text(""));

        int answer = -1;
        answer = OptionDialogs.showChoiceDialog( mainWindow,
                ""+Messages.translate(Literals.text("")) + "" +
                        Messages.translate(Captions.text("")) +"",
                Messages.translate(Literals.text("")),
                0,
                3, null,
                new String[]{B, A, },
                B);

        if( answer == 0) {
            LRTSettings.getInstance().defaultMaskVersion = 2;

        }else if( answer == 1) {
            LRTSettings.getInstance().defaultMaskVersion = 1;
        }
    }

    /**
     * Writes the project's properties into the project folder; nothing happens without photos. A
     * missing folder is created and the list marked dirty; if mkdir fails, the failure is logged
     * and nothing is saved.
     */
    public void prepareOutputFolder(){

        // do we have photos?
        if( mainWindow.getPhotoList() == null || mainWindow.getPhotoList().isEmpty()){
            return;
        }

        File projectFolder = new  File(baseFolder + File.separator + "");

        if (!projectFolder.exists()) {

            mainWindow.getPhotoList().setDirty(true);

            if(!projectFolder.mkdir()) {
                // error: can't create directory
                Log.info("" + projectFolder.getPath());
                return;
            }

        }

        saveProperties(projectFolder);

    }

    /**
     * Every photo whose type slot holds a value gets the fixed caption in that slot; slots that
     * are null stay null.
     */
    public void resetLabels() {

        for (int i = 0; i < mainWindow.getPhotoList().size(); i++) {

            PhotoRecord photo = mainWindow.getPhotoList().get(i);

            if (photo.getValueAt(PhotoRecord.typeSlot) != null) {
                photo.setValueAt(PhotoRecord.typeSlot, Captions.text(""));
            }
        }
    }


    /**
     * Returns true on every system; the static initializer copies it into enabledFlag.
     */
    public static boolean isSupported() {
        return true;

    }

    /**
     * Fetches version information only when LRTSettings allows update checks; when they are off,
     * or when loading fails, an empty Version is returned, so callers always get an object.
     */
    public Version fetchLatestVersion() {

        Version version = new Version();

        if(LRTSettings.getInstance().checkForNewVersion == false){
            Log.log( Captions.text("") );
            return version;
        }

        try {
            URL url = new URL( Literals.text(""));
            version = Version.load(url);
        } catch (Exception e) {
            Log.logError(Captions.text(""), e);
        }
        return version;
    }

    /**
     * Opens the license resource bundled next to this class; a missing resource throws
     * FileNotFoundException naming it. The caller owns the stream and must close it.
     */
    @Override
    public InputStream openResourceStream() throws FileNotFoundException {
        String resname = new Obfuscated(new long[]{-3714078176610552187L, 1700551496764441985L, 9085556707531626841L
        }

        ).toString();
        InputStream in = getClass().getResourceAsStream(resname);
        if (in == null)
            throw new FileNotFoundException(resname);
        return in;
    }

    /**
     * The LicenseHandler hook for disposal has nothing to release here.
     */
    @Override
    public void onDispose() {
    }

    /**
     * Returns the runtime class, so a subclass would report itself.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public Class getMainClass() {
        return this.getClass();
    }
	
	
	 /**
	  * Derives a center, radius and diagonal angle from each photo's box and rotation values,
	  * smooths or interpolates those series, then rebuilds boxes and rotations from them and
	  * writes them back. It returns false, changing nothing, when keys differ, the column is
	  * inactive, a value is missing or the diagonal angle never changes; otherwise it returns
	  * whether any rounded result left its range.
	  */
	 public boolean fitPhotoCurve(ValueSmoother smoother, PhotoList photos) {
		
		// The interpolation mode passed to interpolateValues is 4, or 5 when the photo list has
		// any flag changes of kind 5.
		int order = 4;

        if(mainWindow.getPhotoList().countFlagChanges(5) > 0 ){
            order = 5;
        }
		
        if (photos.allSameKey() == false)
            return false;

        Vector<Double> vRadii = new Vector<>();
        Vector<Double> vX = new Vector<>();
        Vector<Double> vY = new Vector<>();
        Vector<Double> vA = new Vector<>();

        Double initialAngle = null;

        // Each photo's width-to-height ratio overwrites this, so after the loop it holds the last
        // photo's ratio; the write-back divides every photo by that one ratio. A 6000 x 4000 photo
        // gives 1.5.
        double sWidth = 1.5;

        boolean B = false;
		
		TableCellRendererPanel cr = (TableCellRendererPanel) 
				mainWindow.getColumn(PhotoRecord.CROP_BASE + PhotoTableModel.dynamicColumnOffset)
				.getHeaderRenderer();

		// inactive column: nothing to do
		if (cr.isChecked() == false) {
			return false;
		}

		// The progress display is cleared before the work starts.
		mainWindow.setProgress(Literals.text(""),
                    "", 0, 0);

		// current angle
		double currentAngle = Double.NEGATIVE_INFINITY;
		final int maxPhotos = photos.size();

		boolean suggest = false;

	   for( int i=0; i<maxPhotos; i++) {

           PhotoRecord photo = photos.get(i);

            double width = photo.getWidthPixels();
            double height = photo.getHeightPixels();

            // A photo with zero height gives an infinite or NaN ratio; the NaN check in the
            // write-back loop stops the method then.
            double sRatio = width / height;

            sWidth = sRatio;

            Double bLeft = (Double)photo.getValueByKey(Captions.text(""));
            Double tTop = (Double)photo.getValueByKey(Literals.text(""));
            Double bRight =  (Double)photo.getValueByKey(Captions.text(""));
            Double bBottom = (Double)photo.getValueByKey(Literals.text(""));
            Double aAngle = (Double)photo.getValueByKey(Captions.text(""));

            if(bLeft == null || tTop == null || bRight == null || bBottom == null || aAngle==null) {

                mainWindow.setProgress(Literals.text(""),
                        "", 0, 0);

                return false;
            }

            // x values are scaled by the aspect ratio so distances and angles use the same unit on
            // both axes.
            double tLeft = (bLeft != null) ? bLeft * sRatio : 0;
            double topTop = (tTop != null) ? tTop : 0;
            double bottomRight = (bRight != null) ? bRight * sRatio : 1 * sRatio;
            double bottomBottom = (bBottom != null) ? bBottom : 1;
            double angle = (aAngle != null) ? aAngle : 1;

            // Min and max make the box valid even when its corners were stored in reverse order.
            double left = tLeft < bottomRight ? tLeft : bottomRight;
            double right = bottomRight > tLeft ? bottomRight : tLeft;
            double top = topTop < bottomBottom ? topTop : bottomBottom;
            double bottom = bottomBottom > topTop ? bottomBottom : topTop;

            // Worked example with ratio 1.5 and a full box: left 0, right 1.5, top 0, bottom 1
            // give the center (0.75, 0.5) and, on the next step, r = sqrt(0.5625 + 0.25) = 0.901,
            // half the diagonal.
            double x = left + (right - left) / 2.0;
            double y = top + (bottom - top) / 2.0;

            double r = Math.sqrt((x - left) * (x - left) + (top - y) * (top - y));


            // calculate slope of line and convert to angle
            double b1 = (bottomBottom - topTop) / (bottomRight - tLeft);

            // calculate angle
            double a1 = Math.atan(b1);
            // The photo's own rotation is converted to radians only to seed initialAngle, as the
            // difference between the diagonal angle and the rotation.
            double a2 = Math.toRadians(angle);

            // keep the angles relative to the initial angle
            if (enabledFlag) {

                // do we have an initial angle?
                if (initialAngle == null) {
                    // With enabledFlag set, only the first photo sets initialAngle, so later
                    // rotations come out relative to that first photo's offset.
                    initialAngle = a1 - a2;
                } else { // use initial angle
                    a2 = a1 - initialAngle;
                }
            } else {
                // Without enabledFlag, every photo overwrites initialAngle, leaving the last
                // photo's offset.
                initialAngle = a1 - a2;
            }

            vX.add(Double.valueOf(x));
            vY.add(Double.valueOf(y));
            vRadii.add(Double.valueOf(r));
            // The series stores the diagonal angle a1, not the user rotation; the rotation is
            // rebuilt from a1 and initialAngle later.
            vA.add(Double.valueOf(a1));

            // suggest turns true as soon as any photo's diagonal angle differs from the previous
            // photo's.
            if (currentAngle != a1) {
                if (currentAngle != Double.NEGATIVE_INFINITY) {
                    suggest = true;
                }
                currentAngle = a1;
            }
        }
		
	   
		// no point running code to smooth and copy data if
		// we only have a stationary series
		if (suggest == false) {
			return false;
		}
		
		
		// A smoother is used when one is given and the list has fewer than 3 flag changes of kind
		// 5; otherwise the four series are spline-interpolated between keyframes with the chosen
		// mode.
		if(smoother != null &&  mainWindow.getPhotoList().countFlagChanges(5) < 3 ){
			vX = smoother.smooth(vX, "");
			vY = smoother.smooth(vY, "");
			vRadii = smoother.smooth(vRadii, "");
			vA = smoother.smooth(vA, "");

		}else {
           // The bounds Double.MIN_VALUE and Double.MAX_VALUE are handed to interpolateValues as
           // the clamp range for the resampled values.
           interpolateValues(photos, vX, Double.class, Double.MIN_VALUE, Double.MAX_VALUE, order);
           interpolateValues(photos, vY, Double.class, Double.MIN_VALUE, Double.MAX_VALUE, order);
           interpolateValues(photos, vRadii, Double.class, Double.MIN_VALUE, Double.MAX_VALUE, order);
           interpolateValues(photos, vA, Double.class, Double.MIN_VALUE, Double.MAX_VALUE, order);
       }

        // The progress counter runs over all photos; vA, vX, vY and vRadii must still hold one
        // value per photo here.
        for( int i=0; i<photos.size(); i++){

            mainWindow.setProgress( Captions.text(""),
                    Messages.translate( Literals.text("")),
                    i, photos.size());

            PhotoRecord photo = photos.get(i);

            double a1 = (Double)vA.get(i);
            double x =  (Double)vX.get(i);
            double y = (Double)vY.get(i);
            double r = (Double)vRadii.get(i);

            // For the first photo a1 minus initialAngle equals its own rotation, so an unsmoothed
            // first photo keeps its angle exactly.
            double cAngle = a1 - initialAngle;

            // Continuing the example, a1 = atan(1 / 1.5) = 0.588 rad: r cos a1 = 0.75 and r sin a1
            // = 0.5 give left 0, right 1.5, top 0 and bottom 1, the original box.
            double top = y - r * Math.sin(a1);
            double left = x - r * Math.cos(a1);
            double right = r * Math.cos(a1) + x;
            double bottom = r * Math.sin(a1) + y;

            // x != x is true only for NaN, so any undefined coordinate, or a zero or NaN ratio,
            // stops the method before anything is written.
            if(top != top || left != left || right != right || bottom != bottom ||
                    sWidth != sWidth || sWidth == 0){

                // stop updating field, something is wrong with
                // the data we have fetched from the other fields
				mainWindow.setProgress(Captions.text(""),
						"", 0, 0);
				
                return false;
            }

            // Dividing by the ratio brings x back into the 0 to 1 range the keys store; bottom and
            // top were never scaled.
            left /= sWidth;
            right /= sWidth;

            cAngle = Math.toDegrees(cAngle);

            // report values that fall outside the valid range once rounded
            double roundedTop = MathUtil.round(top, 2);
            double roundedLeft = MathUtil.round(left, 2);
            double roundedRight = MathUtil.round(right, 2);
            double roundedBottom = MathUtil.round(bottom, 2);
            double roundedAngle = MathUtil.round(cAngle, 2);

            // The rounded values decide the return value, so excursions that MathUtil.round brings
            // back into range are not reported, yet the clamp below still uses the unrounded
            // values.
            if(roundedTop < 0 || roundedLeft < 0 || roundedRight > 1 || roundedBottom > 1 || roundedAngle > 45 || roundedAngle < -45){
                B = true;
            }

            // in case there is an outlier, replace value with something
            // sensible
            if(top < 0 || left < 0 || right > 1 || bottom > 1 || cAngle > 45 || cAngle < -45){
                // Boxes are clamped to 0..1 and rotations to -45..45 degrees, so a smoothed
                // overshoot such as right 1.02 is stored as 1.
                top = top < 0 ? 0 : top;
                left = left < 0 ? 0 : left;

                right = right > 1 ? 1 : right;
                bottom = bottom > 1 ? 1 : bottom;

                cAngle = cAngle > 45 ? 45 : cAngle;
                cAngle = cAngle < -45 ? -45 : cAngle;
            }

            // The five values are written under keys; the table columns are refreshed afterwards
            // so the view shows them.
            photo.setValueByKey(Literals.text(""), Double.valueOf(left));

            photo.setValueByKey(Captions.text(""), Double.valueOf(top));

            photo.setValueByKey(Literals.text(""), Double.valueOf(right));

            photo.setValueByKey(Captions.text(""), Double.valueOf(bottom));

            photo.setValueByKey(Literals.text(""), Double.valueOf(cAngle));
        }

        mainWindow.getPhotoTableModel().fireColumnUpdated(PhotoRecord.indexOfKey(Captions.text("")));
        mainWindow.getPhotoTableModel().fireColumnUpdated(PhotoRecord.indexOfKey(Literals.text("")));
        mainWindow.getPhotoTableModel().fireColumnUpdated(PhotoRecord.indexOfKey(Captions.text("")));
        mainWindow.getPhotoTableModel().fireColumnUpdated(PhotoRecord.indexOfKey(Literals.text("")));
        mainWindow.getPhotoTableModel().fireColumnUpdated(PhotoRecord.indexOfKey(Captions.text("")));

		mainWindow.setProgress(Literals.text(""),
				"", 0, 0);

        // True when any photo's rounded values fell outside the range before clamping.
        return B;
    }
    public static String currentFile;
    /**
     * Both counts are taken from the processor count when the class initializes; getMinCount takes
     * the smaller of the two.
     */
    public static int configuredThreads = Runtime.getRuntime().availableProcessors();
    public static Color backgroundColor;
    public static int ffmpegState;
    public static String appName;
    public static int cpuCount = Runtime.getRuntime().availableProcessors();
    private static DataModel dataModel;
    public static final String PRODUCT_NAME = "";
    public static final String CONFIG_FILE_NAME = "";
    public static final String LOG_FILE_NAME = "";

    /**
     * On Windows, picks one of two fixed texts from whether two environment variables end with
     * given suffixes, and returns true for the second; initialize logs the result as the
     * architecture. The first variable must be set, since its endsWith is called without a null
     * check. Other systems return false.
     */
    public static boolean checkWindowsEnvironment() {
        if (isWindows()) {
            String first = System.getenv(TextDecoder.decode(""));
            String second = System.getenv(StringDecoder.decode(""));
            String result = !first.endsWith(TextDecoder.decode("")) && (second == null || !second.endsWith(StringDecoder.decode(""))) ? StringDecoder.decode("")
                    : TextDecoder.decode("");
            return result.equals(TextDecoder.decode(""));
        }
        return false;
    }

    public static BufferedImage loadLogoImage() {
        // Turning off the ImageIO disk cache makes ImageIO.read keep its stream data in memory
        // instead of a temporary file.
        ImageIO.setUseCache(false);
        if (thumbnail == null) try {
            thumbnail = ImageIO.read(SolvaZoMain.class.getResource(StringDecoder.decode("")));
        } catch (IOException e) {
            System.out.println("" + e.getMessage());
            e.printStackTrace();
        }
        if (thumbnail == null) // the art's name is hidden: a blank placeholder
            thumbnail = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        // The image is read once and cached; a failed read leaves a 1x1 transparent image, so
        // callers never get null.
        return thumbnail;
    }

    /**
     * Only a dirty list prompts; answer 0 (the first button) saves everything, and any other
     * answer discards nothing and saves nothing.
     */
    public void warnBeforeClear(PhotoList val) throws HeadlessException {
        if (val.isDirty()) {
            Log.warn(StringDecoder.decode(""));
            int r = -1;
            r = OptionDialogs.showChoiceDialog(mainWindow, Messages.translate(TextDecoder.decode("")), Messages.translate(StringDecoder.decode("")), 0, 2, null, new String[]{Messages.translate("YES"), Messages.translate("")}, Messages.translate("YES"));
            if (r == 0) {
                mainWindow.saveAll();
            }
        }
    }

    /**
     * An empty list counts as ready; otherwise every photo needs metadata and its flag, and the
     * first one lacking either returns false.
     */
    public boolean allPhotosReady(PhotoList pl) {
        if (pl.size() == 0) return true;
        for (int idx = 0; idx < pl.size(); idx++) {
            PhotoRecord val = pl.get(idx);
            if (val.getMetadataDb() == null) return false;
            if (!val.isFlagged()) return false;
        }
        return true;
    }

    /**
     * Prints the properties twice: first the entries set directly, then every name propertyNames
     * lists, which also includes default values.
     */
    public static void dumpSystemProperties() {
        Properties p = System.getProperties();
        for (Map.Entry<Object, Object> key : p.entrySet())
            System.out.println(key.getKey() + "" + key.getValue());
        System.out.println(StringDecoder.decode(""));
        Enumeration keys = p.propertyNames();
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            String value = p.getProperty(key);
            System.out.println(key + "" + value);
        }
    }

    /**
     * True when the lower-cased bundle value contains the marker text; getString throws instead of
     * returning null when the key is missing.
     */
    public static boolean isDevelopmentBuild() {
        String val = resourceBundle.getString(StringDecoder.decode(""));
        if (val != null && val.toLowerCase().contains(TextDecoder.decode(""))) return true;
        return false;
    }

    /**
     * Returns the smaller of configuredThreads and cpuCount; with 8 configured and 12 cores it
     * returns 8.
     */
    public static int getMinCount() {
        int min = configuredThreads <= cpuCount ? configuredThreads : cpuCount;
        return (int) Math.ceil((float) min);
    }

    /**
     * Rewrites one column of the list by the strategy its AdjustmentRegistry label selects: a
     * smoother run over all values, composite smoothing for multi-number cells, or copying the
     * first non-empty text into every row. Other labels are only logged.
     */
    public void fillColumnValues(PhotoList pl, ValueSmoother slo, int col) {
        Vector vals = null;
        Vector inputs = new Vector();
        for (int si = 0; si < pl.size(); si++) {
            PhotoRecord pr = pl.get(si);
            // The inputs hold one raw value per photo in list order, so index i matches photo i
            // when the results are written back.
            inputs.add(pr.getValueAt(col));
        }
        String box = AdjustmentRegistry.getInstance().getLabel(col);
        mainWindow.getTableModel().getColumnClass(col);
        if (slo != null && (box.equals("") || box.equals(StringDecoder.decode("")))) {
            // The smoother is prepared with the raw values before smoothing, as its interface
            // requires.
            slo.prepare(inputs);
            vals = slo.smooth(inputs, box);
        } else if (box.equals("")) {
            // smoothCompositeColumn writes its own results, so vals stays null and the write-back
            // below is skipped.
            smoothCompositeColumn(pl, col, slo, inputs);
        } else if (box.equals(TextDecoder.decode(""))) {
            String firstVal = null;
            for (int si = 0; si < pl.size(); si++) {
                PhotoRecord pr = pl.get(si);
                String val = (String) pr.getValueAt(col);
                if (val != null && !val.equals("")) {
                    firstVal = val;
                    break;
                }
            }
            // When no row holds text, vals stays null and the column is left unchanged.
            if (firstVal != null) {
                vals = new Vector();
                for (int si = 0; si < pl.size(); si++)
                    vals.add(firstVal);
            }
        } else {
            Log.info("" + PhotoRecord.getSlotKey(col) + "" + box);
        }
        // Results are written by index; a result vector shorter than the list leaves the remaining
        // rows untouched.
        if (vals != null && !vals.isEmpty()) for (int idx = 0; idx < vals.size(); idx++) {
            PhotoRecord pr = pl.get(idx);
            pr.setValueAt(col, vals.elementAt(idx));
        }
    }

    /**
     * Returns one unit per registry entry, in registry order, as a new vector each call.
     */
    public static Vector collectAllItems() {
        Vector valuesList = new Vector();
        for (int idx = 0; idx < AdjustmentRegistry.getInstance().getCount(); idx++) {
            valuesList.add(AdjustmentRegistry.getInstance().getUnit(idx));
        }
        return valuesList;
    }

    /**
     * Runs on macOS as openFolder's branch: it optionally runs the command pipeline, runs a
     * command on the file, and, when dngPath is set, runs three more commands on the volume
     * folder, taking a file name from one command's output. Any non-zero exit code shows a message
     * and stops the chain.
     */
    private void convertFile(File val) {
        BufferedReader in = null;
        try {
            if (LRTSettings.getInstance().unmountLrtDmgFiles == true) {
                runCommandPipeline();
            }
            String[] Mb = {TextDecoder.decode(""), StringDecoder.decode(""), val.getPath()};
            // waitFor blocks until the command ends, so exitValue below reads a finished process.
            Process p = Runtime.getRuntime().exec(Mb);
            p.waitFor();
            if (p.exitValue() != 0) {
                Log.info("" + Arrays.toString(Mb));

                mainWindow.showError("" + Messages.translate(TextDecoder.decode("")), Messages.translate(StringDecoder.decode("")) + "" + val.getPath() + "" + Messages.translate(TextDecoder.decode("")));
                return;
            }

            if (dngPath != null) {
                // The working folder comes from the volume name of dngPath.
                String outDir = "" + Version.getVolumeName(dngPath) + "";
                Log.log("" + outDir);

                Mb = new String[]{TextDecoder.decode(""), outDir};
                p = Runtime.getRuntime().exec(Mb);
                p.waitFor();
                if (p.exitValue() != 0) {
                    Log.info("" + Arrays.toString(Mb));
                    mainWindow.showMessage("" + Messages.translate(StringDecoder.decode("")), Messages.translate(TextDecoder.decode("")) + "" + outDir + "" + Messages.translate(StringDecoder.decode("")), true);
                    return;
                }

                Mb = new String[]{StringDecoder.decode(""), outDir};
                p = Runtime.getRuntime().exec(Mb);
                p.waitFor();
                if (p.exitValue() != 0) {
                    Log.info("" + Arrays.toString(Mb));
                    mainWindow.showMessage("" + Messages.translate(TextDecoder.decode("")), Messages.translate(StringDecoder.decode("")) + "" + outDir + "" + Messages.translate(TextDecoder.decode("")), true);
                    return;
                }

                // The file name is the first output line that starts with the marker; the loop
                // stops at that line.
                String fileName = null;
                in = new BufferedReader(new InputStreamReader(p.getInputStream()));
                String line = null;
                // take the first matching line of the listing
                while ((line = in.readLine()) != null) {
                    if (line.startsWith(TextDecoder.decode(""))) {
                        fileName = line.trim();
                        Log.log("" + fileName);
                        break;
                    }
                }
                Log.log(StringDecoder.decode(""));

                Mb = new String[]{TextDecoder.decode(""), outDir + File.separator + fileName};
                p = Runtime.getRuntime().exec(Mb);
                p.waitFor();
                if (p.exitValue() != 0) {
                    Log.info("" + Arrays.toString(Mb));
                    mainWindow.showMessage("" + Messages.translate(StringDecoder.decode("")), Messages.translate(TextDecoder.decode("")) + "" + fileName + "" + Messages.translate(StringDecoder.decode("")), true);
                    return;
                }

            } else {
                // Without dngPath only a message is shown; the first command has still run.
                Log.info(StringDecoder.decode(""));

                mainWindow.showMessage("" + Messages.translate(TextDecoder.decode("")), Messages.translate(StringDecoder.decode("")) + "" + Messages.translate(TextDecoder.decode("")), true);
            }
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        } finally {
            // The reader is closed in finally, so the listing's stream is released even when a
            // command fails.
            if (in != null) try {
                in.close();
            } catch (IOException e) {
                Log.logError(StringDecoder.decode(""), e);
            }
        }
    }

    /**
     * Closes the program after asking. When any queue is active, the running tasks are printed and
     * the user must confirm; then the window asks how to exit: answer 1 queues a CacheClearWorker,
     * -1 cancels and clears the busy state, and any other answer runs performExit directly.
     */
    public void requestExit() {
        int answer;
        batchRunning = true;
        if (MainWindow.importQueue.isActive() || MainWindow.taskQueue.isActive() || MainWindow.exportQueue.isActive()) {
            if (MainWindow.taskQueue.isActive()) {
                Object[] task = MainWindow.taskQueue.getTasks();
                if (task != null) for (int idx = 0; idx < task.length; idx++) {
                    BackgroundTask bt = (BackgroundTask) task[idx];
                    System.out.println("" + bt.getTitle());
                }
            }
            answer = -1;
            answer = OptionDialogs.showChoiceDialog(mainWindow, Messages.translate(StringDecoder.decode("")), Messages.translate(TextDecoder.decode("")), 0, 3, null, new String[]{Messages.translate("YES"), Messages.translate("")}, Messages.translate(""));
            if (answer != 0) {
                return;
            }
        }

        // Without a window nothing can be confirmed, so the method returns.
        if (mainWindow == null) return;
        mainWindow.setBusy(true);

        answer = mainWindow.confirmExit();

        if (answer == 1) {
            BackgroundTask ordinal = new CacheClearWorker(this, StringDecoder.decode(""), Messages.translate(TextDecoder.decode("")), false);
            TaskManager.getInstance().addTask(ordinal);

        } else if (answer == -1) {
            mainWindow.setBusy(false);

        } else
            performExit();
    }

    /**
     * Returns the converter path. On systems that are neither Windows nor Unix-like, an empty
     * stored path is first replaced in the settings and the stored path is returned. Elsewhere an
     * empty path yields a default from TextDecoder without changing the setting.
     */
    public static String getDngConverterPath() {
        String result = LRTSettings.getInstance().pathToDNGConverter;
        if (!isWindows() && !isUnixLikeOs()) {
            if (result.isEmpty()) LRTSettings.getInstance().pathToDNGConverter = "";
            return LRTSettings.getInstance().pathToDNGConverter + "";
        }
        if (result.isEmpty()) {
            result = TextDecoder.decode("");
        }
        return result;
    }

    /**
     * Stores the version for getVersion; nothing here validates it.
     */
    public void setVersion(Version v) {
        appVersion = v;
    }

    public String getVersionText() {
        return baseFolder;
    }

    public boolean isInitialized() {
        return busy;
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    /**
     * Returns the cached logo image, loading it on first use.
     */
    public static BufferedImage getLogoImage() {
        return loadLogoImage();
    }

    /**
     * Finds the ffmpeg executable once and caches the answer in ffmpegState. A configured existing
     * path wins; otherwise Windows looks for the file in a folder named by a system property and
     * other systems try a fixed path. A found path is stored in LRTSettings. A cached 0 is kept,
     * so a path configured later needs the state reset to be probed.
     */
    public static boolean isFfmpegAvailable() {
        if (ffmpegState == 1) return true;
        if (ffmpegState == 0) return false;
        if (!LRTSettings.getInstance().pathToFFMPEG.isEmpty() && new File(LRTSettings.getInstance().pathToFFMPEG).exists()) {
            ffmpegState = 1;

            Log.log("" + LRTSettings.getInstance().pathToFFMPEG);

            return true;
        }
        String cmd;
        if (isWindows()) {
            cmd = TextDecoder.decode("");
            if (new File(System.getProperty(StringDecoder.decode("")) + File.separator + cmd).exists()) {
                LRTSettings.getInstance().pathToFFMPEG = System.getProperty(TextDecoder.decode("")) + File.separator + cmd;
                ffmpegState = 1;

                Log.log("" + LRTSettings.getInstance().pathToFFMPEG);

                return true;
            }
            ffmpegState = 0;

            Log.log(StringDecoder.decode(""));

            return false;
        }
        cmd = "";
        if (new File(cmd).exists()) {
            LRTSettings.getInstance().pathToFFMPEG = cmd;
            ffmpegState = 1;

            Log.log("" + LRTSettings.getInstance().pathToFFMPEG);

            return true;
        }
        ffmpegState = 0;

        Log.log(TextDecoder.decode(""));

        return false;
    }

    /**
     * Keeps the arguments for loadSettings, which lets them override stored values, then builds
     * the instance and initializes it; any Throwable from startup is logged and the program exits
     * with -1.
     */
    public static void main(String[] argv) {
        args = argv;
        instance = new SolvaZoMain();
        try {
            instance.initialize();
        } catch (Throwable e) {
            Log.logError(StringDecoder.decode(""), e);
            exitApplication(-1);
        }
    }

    /**
     * Same lazy pattern as loadLogoImage: read once, cached, and replaced by a 1x1 transparent
     * image when reading fails.
     */
    public static BufferedImage loadBannerImage() {
        ImageIO.setUseCache(false);
        if (bannerImage == null) try {
            bannerImage = ImageIO.read(SolvaZoMain.class.getResource(TextDecoder.decode("")));
        } catch (IOException e) {
            System.out.println("" + e.getMessage());
            e.printStackTrace();
        }
        if (bannerImage == null) // the art's name is hidden: a blank placeholder
            bannerImage = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        return bannerImage;
    }

    /**
     * Runs on Windows as openFolder's branch: extracts the archive into its own folder, looks up
     * one entry's name and runs a command on the extracted file. Extraction errors are only
     * logged; if the extracted file does not exist, nothing runs.
     */
    private void extractAndLaunch(File val) {
        try {
            ArchiveTools.extract(val.getPath(), val.getParent());
        } catch (IOException e) {
            Log.logError(TextDecoder.decode(""), e);
        }
        File pyvFile = null;
        try {
            pyvFile = new File(val.getParent() + File.separator + ArchiveTools.findEntryName(val.getPath(), StringDecoder.decode("")));
        } catch (IOException e) {
            Log.logError(TextDecoder.decode(""), e);
        }
        if (pyvFile == null || !pyvFile.exists()) return;

        Log.log("" + pyvFile.getName());

        String[] Mb = {StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""), pyvFile.getPath(), TextDecoder.decode("")};

        Log.log(StringDecoder.decode(""));

        try {
            // The command is waited for; a failure to start it or an interruption shows a message
            // naming the file.
            Process p = Runtime.getRuntime().exec(Mb);
            p.waitFor();
        } catch (IOException | InterruptedException e) {
            Log.logError(TextDecoder.decode(""), e);
            mainWindow.showMessage("" + Messages.translate(StringDecoder.decode("")), Messages.translate(TextDecoder.decode("")) + "" + pyvFile.getPath() + "" + Messages.translate(StringDecoder.decode("")), true);
        }
    }

    /**
     * Lower-cases the OS name and accepts it when any of three texts occurs; the third only counts
     * at a position after the first character.
     */
    public static boolean isUnixLikeOs() {
        String os = System.getProperties().getProperty(StringDecoder.decode(""), "").toLowerCase();
        return (os.indexOf(TextDecoder.decode("")) >= 0 || os.indexOf(StringDecoder.decode("")) >= 0 || os.indexOf(TextDecoder.decode("")) > 0);
    }
    /**
     * Tri-state cache of checkInstalled: -1 unknown, 0 missing, 1 found.
     */
    public static int installState;
    public static Session session;

    /**
     * Shuts the program down in a fixed order: settings are saved first, then loaders and
     * background services are cancelled, runners stopped and threads interrupted, with a short
     * sleep so they can react. ExifTool processes are stopped next. If unsaved changes exist and
     * the user cancels saving, the method returns here with those workers already stopped;
     * otherwise the window is disposed, the cache folder handled, the log closed and the JVM
     * ended.
     */
    final void performExit() {
        saveSettings();
        // Cursor 0 is DEFAULT_CURSOR and 3 is WAIT_CURSOR; the wait cursor stays while workers
        // stop.
        mainWindow.setCursor(Cursor.getPredefinedCursor(0));
        Log.log(TextDecoder.decode(""));
        mainWindow.setCursor(Cursor.getPredefinedCursor(3));
        if (mainWindow.loadTask != null) {
            Log.log(StringDecoder.decode(""));
            // The load task is cancelled with interruption allowed; the scan task below gets
            // cancel(false), which lets a running scan finish its current step.
            mainWindow.loadTask.cancel(true);
        }
        BackgroundService.getInstance().shutdown();
        if (MainWindow.scanTask != null) {
            Log.log(TextDecoder.decode(""));
            MainWindow.scanTask.cancel(false);
        }
        if (MainWindow.renderRunner != null) {
            Log.log(StringDecoder.decode(""));
            MainWindow.renderRunner.stop();
        }
        if (MainWindow.previewRunner != null) {
            Log.log(TextDecoder.decode(""));
            MainWindow.previewRunner.stop();
        }
        if (MainWindow.exportRunner != null) {
            Log.log(StringDecoder.decode(""));
            MainWindow.exportRunner.stop();
        }
        if (MainWindow.metadataWriter != null) {
            Log.log(TextDecoder.decode(""));
            MainWindow.metadataWriter.cancel();
        }
        if (MainWindow.watcherThread != null) {
            Log.log(StringDecoder.decode(""));
            MainWindow.watcherThread.interrupt();
        }
        if (MainWindow.refreshThread != null) {
            Log.log(TextDecoder.decode(""));
            MainWindow.refreshThread.interrupt();
        }
        try {
            // Half a second gives interrupted threads time to exit before ExifTool processes are
            // stopped.
            Thread.sleep(500L);
        } catch (InterruptedException ex) {
        }
        Log.log(StringDecoder.decode(""));
        getRegistry().stopAll();
        Log.log(TextDecoder.decode(""));
        if (mainWindow.hasUnsavedChanges()) {
            // the user may cancel the exit here
            if (!mainWindow.saveBeforeExit())
                return;
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException ex) {
            }
        }
        Log.log(StringDecoder.decode(""));
        mainWindow.setVisible(false);
        mainWindow.dispose();
        mainWindow.setCursor(Cursor.getPredefinedCursor(0));
        Log.trace(TextDecoder.decode(""));
        try {
            Thread.sleep(500L);
        } catch (InterruptedException ex) {
        }
        if (mainWindow.getProjectFolder() != null) {
        }
        // On exit the cache folder is passed to openFolder, which runs the macOS or Windows
        // handling for it.
        if (cacheFolder != null && cacheFolder.exists())
            openFolder(cacheFolder);
        Log.close();
        // exitApplication removes the lock file before the JVM ends with code 0.
        exitApplication(0);
    }

    /**
     * Saves one dirty photo and checks that its sidecar now matches the metadata held before
     * saving. A matching save clears the dirty flag; a mismatch adds the photo to changedPhotos. A
     * null changedPhotos skips both the progress update and the collection.
     */
    public void processPhoto(PhotoList photoList, int rowIndex, ArrayList<PhotoRecord> changedPhotos) {
        if (changedPhotos != null)
            mainWindow.setProgress(StringDecoder.decode(""), Messages.translate(TextDecoder.decode("")), rowIndex, photoList.size() - 1);

        PhotoRecord photo = photoList.get(rowIndex);
        if (photo.isDirty()) {
            File sidecarFile = photo.getSidecarFile();
            MetadataDocument metadataBefore = photo.getMetadataDb();
            if (metadataBefore == null) {
                // Missing metadata is reloaded first, so the later comparison has something to
                // compare against.
                photo.reloadMetadata(photoList);
                metadataBefore = photo.getMetadataDb();
            }

            try {
                photo.saveAll(photoList, getRecentItems(), true);
            } catch (Exception ex) {
                // retry once after reloading the photo
                try {
                    Log.info("" + ex);
                    ex.printStackTrace();
                    photo.reloadMetadata(photoList);
                    metadataBefore = photo.getMetadataDb();
                    // The retry reloads metadata and saves again; only a FlagException from the
                    // retry is caught, logged with the first exception, and ends processing of
                    // this photo.
                    photo.saveAll(photoList, getRecentItems(), true);
                } catch (FlagException ex2) {
                    Log.logError("" + sidecarFile.getPath(), ex);
                    return;
                }
            }

            // Without metadata from before the save, the photo counts as changed and stays dirty.
            if ((metadataBefore != null) && MetadataKeys.matches(sidecarFile, metadataBefore)) {
                photo.setDirty(false);
            } else {
                if (changedPhotos != null)
                    changedPhotos.add(photo);
                Log.info("" + sidecarFile.getPath());
            }
            final int rowIndex2 = rowIndex;
            // Column 1 of the photo's row is refreshed on the event thread.
            MainWindow.runOnUiThread(() -> {
                mainWindow.getTableModel().fireTableCellUpdated(rowIndex2, 1);
            });

        }
    }

    /**
     * Hook with nothing to do when photos are loaded.
     */
    public void onPhotosLoaded(PhotoList photoList) {
    }

    /**
     * Fills gaps in each value column from neighbouring photos, then sets one lens name on every
     * photo from the first photo's file type. The list must not be empty, since the first photo is
     * read before any size check.
     */
    public void fillMissingValues() {
        Log.log(StringDecoder.decode(""));
        PhotoList photoList = mainWindow.getPhotoList();
        for (int col = PhotoTableModel.minColumnWidth; col < photoList.get(0).getParamCount(); col++) {
            mainWindow.setProgress(TextDecoder.decode(""), Messages.translate(StringDecoder.decode("")),
                    col - PhotoTableModel.minColumnWidth,
                    photoList.get(0).getParamCount() - PhotoTableModel.minColumnWidth);

            // These five slots are never gap-filled, so their empty cells stay empty.
            if ((col == PhotoRecord.typeSlot) || (col == PhotoRecord.BLACK_SLOT) ||
                    (col == PhotoRecord.CONTRAST_SLOT) || (col == PhotoRecord.isoSlot) ||
                    (col == PhotoRecord.DEFAULT_SLOT))
                continue;

            // fill gaps forward, then backward
            Object lastValue = null;
            boolean changed = false;
            // Worked example for one column: [null, 3, null, null, 7, null] becomes [null, 3, 3,
            // 3, 7, 7] after the forward pass and [3, 3, 3, 3, 7, 7] after the backward pass.
            for (int i = 0; i < photoList.size(); i++) {
                Object value = photoList.get(i).getValueAt(col);
                if ((value == null) && (lastValue != null)) {
                    changed = true;
                    photoList.get(i).setValueAt(col, lastValue);
                } else if (value != null) {
                    lastValue = value;
                }
            }
            lastValue = null;
            for (int i = photoList.size() - 1; i >= 0; i--) {
                Object value = photoList.get(i).getValueAt(col);
                if ((value == null) && (lastValue != null)) {
                    changed = true;
                    photoList.get(i).setValueAt(col, lastValue);
                } else if (value != null) {
                    lastValue = value;
                }
            }

            final int col2 = col;
            // The column is refreshed only when a pass wrote something.
            if (changed)
                MainWindow.runOnUiThread(() -> {
                    mainWindow.getTableModel().fireColumnUpdated(col2);
                    mainWindow.refreshView();
                });
        }
        mainWindow.setProgress(TextDecoder.decode(""), Messages.translate(StringDecoder.decode("")), 0, 0);

        //fill missing lens names
        String extension = FileUtils.getFileExtension(mainWindow.getPhotoList().get(0).getSourceFile());
        if ((mainWindow.getPhotoList() != null) && (mainWindow.getPhotoList().size() > 0)) {
            int changeCount = 0;
            String defaultLens = TextDecoder.decode("");
            // For the first matching extension, the lens name depends on whether reloading the
            // first photo's metadata succeeded; a load error is logged and keeps gotNewValue true.
            if (extension.equalsIgnoreCase(StringDecoder.decode(""))) {
                boolean gotNewValue = true;
                try {
                    gotNewValue = mainWindow.loadPhotoMetadata(mainWindow.getPhotoList().get(0));
                } catch (ImageProcessingException | IOException ex) {
                    Log.logError(TextDecoder.decode(""), ex);
                }
                Log.log("" + (gotNewValue ? StringDecoder.decode("") : TextDecoder.decode("")) + "");
                defaultLens = gotNewValue ? StringDecoder.decode("") : TextDecoder.decode("");
            } else if (extension.equalsIgnoreCase(StringDecoder.decode("")) || extension.equalsIgnoreCase(TextDecoder.decode(""))
                    || extension.equalsIgnoreCase(StringDecoder.decode("")) || extension.equalsIgnoreCase(TextDecoder.decode(""))
                    || extension.equalsIgnoreCase(StringDecoder.decode(""))) {
                defaultLens = TextDecoder.decode("");
            }

            // Every photo whose lens differs gets the default and its derived values recomputed;
            // the count is logged once.
            for (PhotoRecord rec : mainWindow.getPhotoList()) {
                if (!rec.getLensName().equals(defaultLens)) {
                    rec.setLensName(defaultLens);
                    rec.updateDerived();
                    changeCount++;
                }
            }
            if (changeCount > 0) {
                Log.trace("" + changeCount + "" + (changeCount > 1 ? "" : "") + "" + defaultLens + "");
            }
        }
    }

    /**
     * Rewrites a column by its value class: text columns get the first non-empty text in every
     * row, the composite class is split and interpolated, and numeric columns are
     * spline-interpolated between keyframes within the registry's min and max. Lists of one or
     * zero photos are left alone.
     */
    public void fillColumn(PhotoList photoList, int fillType, int columnIndex) {
        if (photoList.size() <= 1)
            return;

        Vector sourceData = new Vector();
        for (int i = 0; i < photoList.size(); i++) {
            Object value = photoList.get(i).getValueAt(columnIndex);
            sourceData.add(value);
        }
        // The table model's column index is offset by dynamicColumnOffset from the record slot
        // index.
        Class columnClass = mainWindow.getTableModel().getColumnClass(columnIndex + PhotoTableModel.dynamicColumnOffset);
        if (columnClass.equals(String.class)) {
            String value = null;
            for (int i = 0; i < photoList.size(); i++) {
                String cellValue = (String) photoList.get(i).getValueAt(columnIndex);
                if ((cellValue != null) && !cellValue.equals("")) {
                    value = cellValue;
                    break;
                }
            }
            if (value != null) {
                for (int i = 0; i < photoList.size(); i++)
                    photoList.get(i).setValueAt(columnIndex, value);
            }
        } else if (columnClass.getName().equals("")) {
            smoothCompositeColumn(photoList, columnIndex, null, sourceData);
        } else {
            Double minValue = AdjustmentRegistry.getInstance().getMinValue(columnIndex);
            Double maxValue = AdjustmentRegistry.getInstance().getMaxValue(columnIndex);

            // fillType is passed as interpolateValues' propertyId, so it both picks the keyframe
            // flag and tunes the smoothing there.
            interpolateValues(photoList, sourceData, columnClass, minValue, maxValue, fillType);
            for (int i = 0; i < photoList.size(); i++)
                photoList.get(i).setValueAt(columnIndex, sourceData.get(i));
        }

        // The column refresh and repaint run on the event thread after all rows are written.
        MainWindow.runOnUiThread(() -> {
            mainWindow.getTableModel().fireColumnUpdated(columnIndex);
            mainWindow.getTableView().repaint();
        });
    }

    /**
     * Logs memory in megabytes. unused is max - total + free, the memory still obtainable, and
     * used is max - unused, which equals total - free: with max 4096, total 1024 and free 256,
     * unused is 3328 and used 768.
     */
    public void logMemory() {
        long unused, maxMemory;
        maxMemory = Runtime.getRuntime().maxMemory() / 1024 / 1024;
        unused = Runtime.getRuntime().totalMemory() / 1024 / 1024;
        unused = maxMemory - unused;
        long used, free;
        unused += Runtime.getRuntime().freeMemory() / 1024 / 1024;

        used = maxMemory - unused;
        free = unused;
        Log.log("" + maxMemory + "" + used + "" + free + "");
    }

    /**
     * Writes the window's current project state into the photo list's properties and stores them
     * in the folder's settings file: title, build, curve values, slider and deflicker values,
     * per-photo mask positions and the window title. A missing folder is created; if that fails,
     * nothing is written.
     */
    public void saveProperties(File folder) {
        if ((mainWindow.getPhotoList() == null) || (mainWindow.getPhotoList().isEmpty()))
            return;

        String filename = folder.getPath() + File.separator + "";

        mainWindow.getPhotoList().getProperties().put(StringDecoder.decode(""), appTitle);
        mainWindow.getPhotoList().getProperties().put(TextDecoder.decode(""), "" + getConfigBuild());
        // The curve set copies its own entries into the same properties before the single values
        // below are added.
        mainWindow.getPhotoList().getCurveSet().applyProperties(mainWindow.getPhotoList().getProperties());
        mainWindow.getPhotoList().getProperties().put(StringDecoder.decode(""), "" + mainWindow.timelinePanel.getSpinnerPanel().getSpinner().getValue());
        mainWindow.getPhotoList().getProperties().put(TextDecoder.decode(""), Boolean.toString(LRTSettings.getInstance().deflickerConstant));

        AdjustmentSlidersPanel ASP = (AdjustmentSlidersPanel) mainWindow.adjustmentPanels.getPanel(StringDecoder.decode(""));
        DeflickerPanel DP = mainWindow.adjustmentPanels.getDeflickerPanel();

        mainWindow.getPhotoList().getProperties().put(TextDecoder.decode(""), "" + ASP.getHighlights());
        mainWindow.getPhotoList().getProperties().put(StringDecoder.decode(""), "" + ASP.getShadows());
        mainWindow.getPhotoList().getProperties().put(TextDecoder.decode(""), "" + ASP.getRamp());

        mainWindow.getPhotoList().getProperties().put(StringDecoder.decode(""), "" + DP.getPassCount());
        mainWindow.getPhotoList().getProperties().put(TextDecoder.decode(""), "" + DP.getAccuracyMode());

        mainWindow.getPhotoList().getProperties().put(StringDecoder.decode(""), TextDecoder.decode(""));
        mainWindow.getPhotoList().getProperties().put(StringDecoder.decode(""), "" + mainWindow.getPhotoList().getCurveSet().getBlack());
        mainWindow.getPhotoList().getProperties().put(TextDecoder.decode(""), "" + mainWindow.getPhotoList().getCurveSet().getWhite());
        mainWindow.getPhotoList().getProperties().put(StringDecoder.decode(""), "" + mainWindow.getPhotoList().getCurveSet().getMidtone());
        mainWindow.getPhotoList().getProperties().put(TextDecoder.decode(""), "" + mainWindow.getPhotoList().getCurveSet().getContrast());
        mainWindow.getPhotoList().getProperties().put(StringDecoder.decode(""), "" + mainWindow.getPhotoList().getCurveSet().getSaturation());
        mainWindow.getPhotoList().getProperties().put(TextDecoder.decode(""), "" + mainWindow.getPhotoList().getCurveSet().getClarity());
        mainWindow.getPhotoList().getProperties().put(StringDecoder.decode(""), "" + mainWindow.getPhotoList().getCurveSet().getNoise());

        // The preview flag is stored inverted, which loadSettings undoes when reading it back.
        mainWindow.getPhotoList().getProperties().put(TextDecoder.decode(""), "" + !mainWindow.isPreviewEnabled());

        // The mask key is cleared before re-adding, so photos whose masks are no longer customized
        // do not keep old entries. Each entry starts with the photo's index, which applyTags
        // parses back.
        mainWindow.getPhotoList().getProperties().clearKey(StringDecoder.decode(""));
        for (int i = 0; i < mainWindow.getPhotoList().size(); i++) {
            PhotoRecord rec = mainWindow.getPhotoList().get(i);
            if (rec.getMaskState().isCustomized()) {
                mainWindow.getPhotoList().getProperties().addValue(TextDecoder.decode(""), i + ""
                        + rec.getMaskState().getX1() + ""
                        + rec.getMaskState().getY1() + ""
                        + rec.getMaskState().getX2() + ""
                        + rec.getMaskState().getY2());
            }
        }

        mainWindow.getPhotoList().getProperties().put(StringDecoder.decode(""), getInstance().buildWindowTitle());
        FileOutputStream out = null;
        try {
            if (!folder.exists()) {
                if (!folder.mkdir()) {
                    Log.info(TextDecoder.decode(""));
                    return;
                }
            }
            out = new FileOutputStream(filename);
            // Stores the properties with appTitle in the header; the close in finally is repeated
            // for the case where store throws.
            mainWindow.getPhotoList().getProperties().store(out, "" + appTitle + "");
            out.close();
        } catch (FileNotFoundException ex) {
            Log.logError(StringDecoder.decode(""), ex);
        } catch (IOException ex) {
            Log.logError(TextDecoder.decode(""), ex);
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ex) {
                }
            }
        }
    }

    /**
     * Deletes old temporary folders that sit beside this run's temp folder: the folders
     * OldDirectoryFilter selects are removed when their names carry the prefix, others are only
     * logged. If getTempDir fails, a message is shown and the exit flow starts.
     */
    public void cleanTempFiles() {
        File dir;
        try {
            dir = getTempDir();
            File root = dir.getParentFile();
            File[] oldFolders = root.listFiles(new OldDirectoryFilter(this, dir));
            if (oldFolders.length > 0)
                Log.log("" + oldFolders.length + "");
            for (File f : oldFolders) {
                if (f.getName().startsWith(StringDecoder.decode("")))
                    FileUtils.deleteDirectory(f);
                else
                    Log.log("" + f.getPath());
            }
        } catch (IOException ex) {
            Log.info(TextDecoder.decode(""));
            Log.info(ex.getMessage());
            mainWindow.showMessage(StringDecoder.decode(""), Messages.translate(TextDecoder.decode("")) + "" + Messages.translate(StringDecoder.decode("")) + "" + ex.getMessage() + "", true);
            requestExit();
        }
    }
    public static String appTitle;
    public static final String PRODUCT_ID = "";
    public static final String BUILD_INFO = "";

    @Override
    public String getIdentifier() {
        return new ObfuscatedString(new long[]{-3778490832012688124L, 8191317664054702015L, 2194158017843696143L}).toString();
    }

    public Version getVersion() {
        return appVersion;
    }

    /**
     * True when the lower-cased OS name contains "mac".
     */
    public static boolean isMac() {
        return System.getProperties().getProperty(TextDecoder.decode(""), "").toLowerCase().indexOf("mac") >= 0;
    }

    /**
     * Passes the folder to convertFile on macOS and to extractAndLaunch on Windows; other systems
     * do nothing.
     */
    public void openFolder(File tempDir) {
        if (isMac()) {
            convertFile(tempDir);
        } else if (isWindows()) {
            extractAndLaunch(tempDir);
        }
    }

    /**
     * Returns the registry's runner at that index, creating the registry on first use.
     */
    public ExifToolRunner getItem(int itemIndex) {
        return getRegistry().getRunner(itemIndex);
    }

    /**
     * Checks whether the DNG converter is installed; the result is cached in installState.
     */
    public static boolean checkInstalled() {
        // A cached answer returns at once; only a -1 state probes the file system.
        if (installState == 1) {
            return true;
        }
        if (installState == 0) {
            return false;
        }
        // On Windows, a converter at the first known location replaces the configured path before
        // the existence test.
        if (isWindows() && (new File(TextDecoder.decode(""))).exists()) {
            setDngConverterPath(StringDecoder.decode(""));
        }
        if (!((new File(getDngConverterPath())).exists())) {
            // When the configured path does not exist, Windows and macOS each try one more
            // location and store it when found; the state is cached either way.
            if (isWindows()) {
                if ((new File(TextDecoder.decode(""))).exists()) {
                    setDngConverterPath(StringDecoder.decode(""));
                    installState = 1;
                    Log.log("" + getDngConverterPath2());
                    return true;
                }
                installState = 0;
                Log.log("" + getDngConverterPath2());
                return false;
            } else if (isMac()) {
                if ((new File("")).exists()) {
                    setDngConverterPath("");
                    installState = 1;
                    Log.log("" + getDngConverterPath2());
                    return true;
                }
                installState = 0;
                Log.log("" + getDngConverterPath2());
                return false;
            }
            // Systems that are neither Windows nor macOS get a default path stored and are marked
            // as missing.
            setDngConverterPath(TextDecoder.decode(""));
            installState = 0;
            return false;
        }
        installState = 1;
        Log.log("" + getDngConverterPath2());
        return true;
    }

    /**
     * Synchronized so concurrent first calls create only one temp folder. A configured temp folder
     * is used as the parent; if it no longer exists, the setting is cleared and the system temp
     * location is used instead. Other IOExceptions reach the caller.
     */
    public static synchronized File getTempDir() throws IOException {
        if (tempDir == null) {
            if (LRTSettings.getInstance().tempFolder != null) {
                try {
                    tempDir = Files.createTempDirectory(new File(LRTSettings.getInstance().tempFolder).toPath(), StringDecoder.decode("")).toFile();
                } catch (NoSuchFileException ex) {
                    Log.info(TextDecoder.decode(""));
                    LRTSettings.getInstance().tempFolder = null;
                    createTempDirs();
                }
            } else
                createTempDirs();
            Log.log("" + tempDir.getPath());
        }
        return tempDir;
    }
	static int maxTextWidth; // tracks max. allocated with on splash screen for status text
	/**
	 * The lock file exitApplication deletes before the JVM ends.
	 */
	public static File lockFile;
	private static AppRegistry appRegistry;
	public static final String configKey = "";
	public static final String programName = "";
	
	/**
	 * The same list as collectAllItems: one unit per registry entry. processPhoto passes it to
	 * saveAll.
	 */
	public Vector getRecentItems() {
		Vector recent = new Vector<>();
		for(int i = 0; i < AdjustmentRegistry.getInstance().getCount(); i++){
			recent.add(AdjustmentRegistry.getInstance().getUnit(i));
		}
		return recent;
	}
	
	public String getStartPath() {
		// The folder loadSettings restored, which initialize opens last.
		return LRTSettings.getInstance().startpath;
	}

    public ExifToolService getExifToolService() {
        // The registry is assigned here, so the service and getRegistry return the same object.
        if (exifToolService == null)
            exifToolService = getRegistry();
        return exifToolService;
    }

    /** The ExifTool process that renders for the given worker (-1: any). */
    public ExifToolRunner getRenderer(int index) {
        // Delegates to the service's getInstance with the worker index.
        return getExifToolService().getInstance(index);
    }

    /** The software agent written into the XMP history. */
    public String getAgentName() {
        // Returns the version text the static initializer built.
        return fullVersion;
    }

    public AppRegistry getRegistry() {
        // The registry is created on first request, without synchronization.
        if (appRegistry == null) {
            appRegistry = new AppRegistry();
        }
        return appRegistry;
    }
	
	/**
	 * Writes every system property to the log between two markers, skipping one key compared
	 * without case.
	 */
	private void logSystemProperties() {

		Log.trace(StringDecoder.decode(""));
		Properties p = System.getProperties();
		Enumeration keys = p.keys();
		while (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();
			String value = (String) p.get(key);
            if(!key.equalsIgnoreCase(TextDecoder.decode("")))
			    Log.log(key + "" + value);
		}
		Log.trace(StringDecoder.decode(""));
	}
	
	@Override
	public String getPrimaryId() {
		// Built from the same values as getSecondaryId, so both return the same text.
		return new EncodedString(new long[]{-8612430993986934461L, 203433158112743531L, 1304168193715582842L}).toString();
	}
	
	@Override
	public String getSecondaryId() {
		return new EncodedString(new long[]{-8612430993986934461L, 203433158112743531L, 1304168193715582842L}).toString();
	}
	
	@Override
	public String getServiceId() {
		return new EncodedString(new long[]{-3778490832012688124L, 8191317664054702015L, 2194158017843696143L}).toString();
	}
	
	@Override
	public String getProductId() {
		return new EncodedString(new long[]{-829621650388121813L, -2012412428915529767L, -3028735964758798634L}).toString();
	}

	public static boolean isWindows() {

		// Recomputed on every call, unlike the isWindows field set once at class initialization.
		String os = System.getProperties().getProperty(StringDecoder.decode(""), "").toLowerCase();
		return (!os.isEmpty() && os.indexOf(TextDecoder.decode("")) >= 0);
	}
	
	/**
	 * Draws one status line on the splash at x 30, y 475, replacing the previous one; without a
	 * splash nothing happens.
	 */
	public static void drawSplashText(final String text) {

		int x = 30;
		int y = 475;
		if (splashScreen != null) {
			Graphics2D g = splashScreen.createGraphics();
			if (g != null) {
				FontMetrics fm = g.getFontMetrics(g.getFont());
				fm.getHeight();
				int textWidth = fm.stringWidth(text);
				// maxTextWidth only grows, holding the widest status text drawn so far.
				if (textWidth > maxTextWidth) {
					maxTextWidth = textWidth;
				}
				g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
						RenderingHints.VALUE_ANTIALIAS_ON);

				Font vFont = new Font(StringDecoder.decode(""), Font.PLAIN, 14);
				g.setFont(vFont);
				// clear the status text line
				g.setComposite(AlphaComposite.Clear);
				// The Clear composite wipes the band from y - 16 to y + 8 across the whole splash
				// width, so a shorter text leaves no remains of a longer one.
				g.fillRect(0, y - 16, splashScreen.getSize().width,
						24);
				// setPaintMode switches back from Clear before the text is drawn.
				g.setPaintMode();
				// Four copies at one-pixel diagonal offsets with alpha 50 out of 255 form a soft
				// shadow around the text.
				g.setColor(new Color(0, 0, 0, 50));
				int offset=1;
				// Blur font
				g.drawString(text, x + offset, y + offset);
				g.drawString(text, x - offset, y - offset);
				g.drawString(text, x - offset, y + offset);
				g.drawString(text, x + offset, y - offset);

				g.setColor(new Color(200, 200, 200));
				g.drawString(text, x, y);
				splashScreen.update();
			}
		}
	}

	/**
	 * With zero or one selected rows the whole list is returned, so a single selection still acts
	 * on every photo. With more, a new list holds the selected photos in selection order, sharing
	 * the same record objects.
	 */
	public PhotoList getSelectedPhotos() {
		int[] rows = mainWindow.getPhotoTable().getSelectedRows();
		if(rows.length <= 1)
			return mainWindow.getPhotoList();
		PhotoList l = new PhotoList(mainWindow.getPhotoList().getProject());
		for(int i = 0; i < rows.length; i++){
			PhotoRecord photo = mainWindow.getPhotoList().get(rows[i]);
			l.add(photo);
		}
		return l;
	}

	
	/**
	 * Saves each photo of the list, collects those whose sidecar did not match after saving, then
	 * stores the project properties and, when any photo was collected, shows their file names one
	 * per line.
	 */
	public void reportBadPhotos(PhotoList badPhotos) {
		int count = badPhotos.size();
		StringBuilder visiblePhotos = new StringBuilder();
		ArrayList photosWithExifDateErrors = new ArrayList<PhotoRecord>();
		for (int i = 0; i < count; i++) {
			processPhoto(badPhotos, i,
					photosWithExifDateErrors);
		}
		prepareOutputFolder();
		if(photosWithExifDateErrors.size() > 0){
			String faultyPhotos = "";
			for(PhotoRecord photo: (ArrayList<PhotoRecord>)photosWithExifDateErrors){
				faultyPhotos += photo.getSourceFile().getName() + "\n";
			}
			
			Log.log(""+photosWithExifDateErrors.size() +""+(photosWithExifDateErrors.size()>0?"":"")+"");
			mainWindow.showMessage(
					Messages.translate(StringDecoder.decode("")),
					Messages.translate(TextDecoder.decode(""))+
			                " "+photosWithExifDateErrors.size()+" "+Messages.translate(StringDecoder.decode(""))+
							""+Messages.translate(TextDecoder.decode(""))
							+"\n\n\n"+faultyPhotos,
					true);
			
		}
		// The status bar mode and text are reset whether or not anything was reported.
		mainWindow.getStatusBar().setMode(1);
		mainWindow.setStatus(
				StringDecoder.decode(""),"",0,0);
	}

	private static void createTempDirs() throws IOException {

		// A temporary directory is created in the system temp location, then another one that
		// becomes tempDir.
		Path tmpFolder = Files
				.createTempDirectory(StringDecoder.decode(""));
		if (tmpFolder != null)
			tempDir = Files.createTempDirectory(TextDecoder.decode("")).toFile();
		else {
			Log.info(StringDecoder.decode(""));
			throw new IOException(TextDecoder.decode(""));
		}
	}

	/**
	 * Deletes the files FileExtensionFilter accepts in a subfolder of baseFolder; a missing folder
	 * makes listFiles return null and nothing happens. Failed deletions are logged.
	 */
	private void clearTempFiles() {
		FileFilter fileFilter = new FileExtensionFilter(this);
		File tmpPath = new File(baseFolder+File.separator+""+File.separator+"");
		File[] tmpFiles = tmpPath.listFiles(fileFilter);
		if (tmpFiles != null) {
			for (int i = 0; i < tmpFiles.length; i++) {
				Log.log(""+tmpFiles[i].getPath());
				if (!tmpFiles[i].delete())
					Log.info(TextDecoder.decode(""));
			}
		}
	}
	
	/**
	 * Counts photos per file extension and, when more than one extension exists, warns with the
	 * counts and selects every row of the extension with the fewest photos: 120 photos of one type
	 * and 3 of another select the 3.
	 */
	public void selectRarestGroup() {
		Hashtable mmBucket = new Hashtable(5);
		for(PhotoRecord photo : mainWindow.getPhotoList()){
			Integer count = (Integer)mmBucket.get(FileUtils.getExtension(photo.getFileName()));
			if(count == null)
				count = 1;
			else
				count++;
			mmBucket.put(FileUtils.getExtension(photo.getFileName()), count);	
		}
		if(mmBucket.entrySet().size() > 1){
			String result = "";
			Set keySet = mmBucket.keySet();
			Iterator i = keySet.iterator();
			int lowestCount = Integer.MAX_VALUE;
			String rarest = null;
			while(i.hasNext()){
				String key = ((String)i.next());
				Integer count = (Integer)mmBucket.get(key);
				result += ""+(key)+""+count +"";
				// A strict less-than keeps the first of equal counts; Hashtable's iteration order
				// decides which one that is.
				if(count < lowestCount){
					rarest = key;
					lowestCount = count;
				}
			}
			mainWindow.showWarning(Messages.translate(TextDecoder.decode("")), ""+Messages.translate(StringDecoder.decode(""))
					+""+result+""
					+Messages.translate(TextDecoder.decode(""))+""+
			         Messages.translate(StringDecoder.decode("")));
			final String target = rarest;
			// select all photos of the rarest group
			MainWindow.runLater(() -> {
				mainWindow.getPhotoTable().clearSelection();
				if(target != null) {
					for(
					int i1 = 0; i1 < mainWindow.getPhotoTable().getModel().getRowCount(); i1++){
						if(FileUtils.getFileExtension(mainWindow.getPhotoList().get(i1).getSourceFile()).equalsIgnoreCase(target)){
							mainWindow.getPhotoTable().getSelectionModel().addSelectionInterval(i1, i1);
						}
					}
					if(mainWindow.getPhotoTable().getSelectedRows().length >= 1)
						mainWindow.getPhotoTable().scrollRectToVisible(new Rectangle(mainWindow.getPhotoTable().getCellRect(mainWindow.getPhotoTable().getSelectedRows()[(mainWindow.getPhotoTable().getSelectedRows().length-1)], 0, true)));
				}
			});
		}
	}

	/**
	 * Restores mask positions from the stored entries: each entry's first field is parsed as a
	 * photo index, and that photo gets a ReferencePoints built from the whole entry. Unparsable
	 * indexes give -1 and are skipped. A one-photo list takes the first entry no matter its index.
	 * The window is then updated.
	 */
	public void applyTags(PhotoList me) {
		String[] tags = me.getProperties().getValues(TextDecoder.decode(""));
		for(int i = 0; i < tags.length; i++){
			String[] keys = tags[i].split(StringDecoder.decode(""));
			int position = -1;
			try{
			position = Integer.parseInt(keys[0]);
			} catch(NumberFormatException e){}
			if(me.size() == 1 && tags.length > 0){
				me.get(0).setMaskState(new ReferencePoints(tags[0], false));
			}
			if(position > -1 && position < me.size())
				me.get(position).setMaskState(new ReferencePoints(tags[i], true));
		}
		mainWindow.updatePhotos(false, me);
		
	}

	// true if no photo of the list holds a keyframe for any adjustable property
	public boolean hasNoKeyframes(PhotoList photoList) {
		// An empty list has no keyframes. Otherwise each property slot from BASE_INDEX up to the
		// first photo's parameter count is searched, and the first keyframe found returns false.
		if (photoList.size() == 0) {
			return true;
		}
		for (int property = PhotoRecord.BASE_INDEX; property < photoList.get(0).getParamCount(); property++) {
			if (photoList.findKeyframe(property) > -1) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Replaces the values between keyframes with a spline through the keyframes, the first and the
	 * last photo. Nodes are collected, a SplineCurve is resampled at twice the photo count, and
	 * each emptied slot gets the first resampled value landing on its index, clamped to
	 * startVal..endVal. Close nodes are then joined linearly and segments with equal ends
	 * flattened. propertyId selects the keyframe flag tested with isSlotSet; lists of two or fewer
	 * photos stay unchanged.
	 */
	public void interpolateValues(PhotoList photoList, Vector values,
			Class type, Double startVal, Double endVal, int propertyId) {
		if (photoList.size() <= 2)
			return;
		int stage = 1;
		if(propertyId > 3)
			stage = propertyId;
		int ln = 0;
		double max = Double.NEGATIVE_INFINITY;
		double min = Double.POSITIVE_INFINITY;
		List valueList = new Vector<>();
		// keyframes plus first and last photo become the curve nodes
		for (int i = 0; i < photoList.size(); i++) {
			// A node with a null value is counted but not added to the curve, so the spline skips
			// it.
			if (photoList.get(i).isSlotSet(propertyId) || i == 0
					|| i == photoList.size()-1) { 
				ln++;
				Object thisValue = values.get(i);
				Double thisValueDouble = null;
				if (type.equals(Double.class))
					thisValueDouble = (Double) thisValue;
				// Integer values are widened to double for the spline and rounded back when
				// written.
				if (type.equals(Integer.class) && thisValue != null) {
					thisValueDouble = 1d * ((Integer) thisValue).intValue();
				}
				if (thisValueDouble != null) {
					max = max < thisValueDouble ? thisValueDouble : max;
					min = min > thisValueDouble ? thisValueDouble : min;
					valueList.add(new CurvePoint(i,
							thisValueDouble.floatValue()));
				}
			}
		}
		SplineCurve curve = new SplineCurve(valueList);
		// Smoothing comes from the window's slider: a slider at 50 gives (100 - 50) / 500 = 0.1,
		// at 100 it gives 0; propertyId 0 always gets 0.
		if (propertyId == 0) {
			curve.setSmoothing(0f);
		} else
			curve.setSmoothing((100 - this.mainWindow.getSmoothingSlider().getValue()) / 500f);
		List<CurvePoint> out = new Vector<CurvePoint>();
		// With 2n samples for n photos, most photo indexes receive about two samples; casting x to
		// int maps each sample to the index at or below it.
		out = curve.resample(photoList.size() * 2); // stretch
		// clear all values between keyframes
		for (int i = 0; i < values.size(); i++) {
			if (!photoList.get(i).isSlotSet(propertyId)
					&& i != 0 && i != values.size()-1) {
				values.set(i, null);
			}
		}
		for (int i = 0; i < out.size(); i++) {
			CurvePoint newPos = out.get(i);
			double v = newPos.y;
			if (v < startVal)
				v = startVal.doubleValue();
			if (v > endVal)
				v = endVal.doubleValue();
			int index = (int) newPos.x;
			if (index < 0)
				index = 0;
			if (index >= photoList.size())
				index = photoList.size()-1;
			if (index >= 0 && index < photoList.size()) {
				// Only slots emptied above are filled, and only by the first sample reaching them,
				// so node values are never overwritten.
				if (values.get(index) == null) {
					if (type.equals(Double.class))
						values.set(index, v);
					if (type.equals(Integer.class))
						values.set(index, (int) MathUtil.round(
								v, 0));
				}
			}
			if (index < photoList.size()-1) { // for masters, jump to next
										// master point
				if (photoList.get(index).isSlotSet(propertyId)) {
					if (photoList.get(index + 1).isSlotSet(
							propertyId)
							) {
						for (int j = i; j < out.size(); j++) {
							CurvePoint newPos2 = out.get(j);
							int index2 = (int) newPos2.x;
							if (index2 == index+1) {
								i = j;
							}
						}
					}
				}
			}
		}
		if (type.equals(Double.class) || type.equals(Integer.class)) {
			// Nodes closer than 4% of the photo count are joined by a straight line: with 200
			// photos patchSize is 8, and nodes at 10 (value 2) and 15 (value 7) set index 12 to 2
			// + 5 * 2 / 5 = 4.
			int patchSize = (photoList.size()*4)/100; // patch mini transitions
				int lastPhotoIndex=-1;
			for (int i = 0; i < values.size(); i++) {
				if(photoList.get(i).isSlotSet(propertyId)
						|| i == 0 || i == values.size()-1) { 
					if (lastPhotoIndex != -1 && i-lastPhotoIndex<patchSize) {
						// linear interpolation between the two nodes
						for (int j = lastPhotoIndex; j <= i; j++) {
							
							double le = 0;
							double re = 0;
							if(type.equals(Double.class)){
								le = ((Double)values.get(lastPhotoIndex)).doubleValue();
								re = ((Double)values.get(i)).doubleValue();
							} else if(type.equals(Integer.class)){
								le = ((Integer)values.get(lastPhotoIndex)).intValue();
								re = ((Integer)values.get(i)).intValue();
							}
							double width=re-le;
							double parts=j - lastPhotoIndex;
							double dist=i - lastPhotoIndex;
							double inc= width * parts / dist;
							double val = le+inc;
							if(type.equals(Double.class)){
								values.set(j, val);
							}
							if(type.equals(Integer.class)){
								values.set(j, (int) MathUtil.round(
										val, 0));
							}
						}
					}
					// Each node becomes the start of the next gap, so joined segments are measured
					// node to node.
					lastPhotoIndex = i;
				}
			}
		}
		if(type.equals(Double.class)||type.equals(Integer.class)){
			int minSeg=0;
			// maxSeg starts at the last index and keeps the most recent keyframe found when no
			// later one exists.
			int maxSeg=photoList.size()-1;
			for (int i = 0; i < photoList.size(); i++) {
				PhotoRecord p = photoList.get(i);
				if(p.isSlotSet(propertyId)){
					minSeg=i;
					// Now check for the current seg: all start and ends must be equal
					if(i<photoList.size()-1){
						for (int j=i+1; j<photoList.size();j++){
							if(photoList.get(j).isSlotSet(propertyId)){
								maxSeg=j;
								break;
							}
						}
						// When a keyframe and the next one hold equal values, every photo between
						// them gets that value, so the spline cannot bulge between two equal
						// keyframes.
						if(values.get(minSeg).equals(values.get(maxSeg))){
							for(int j=minSeg; j<maxSeg; j++){
								if(j!=minSeg)
								values.set(j, values.get(minSeg));
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Builds the window title from the product text, the version and per-system parts. A licensed
	 * copy adds the licensee and any addition, plus the license type when the license is neither
	 * activated, validated nor registered; an unlicensed copy adds another fixed text.
	 */
	public String buildWindowTitle() {
		boolean licensed = licenseManager.isLicensed();
		String addition = licenseManager.hasAddition() ? licenseManager.getAddition().trim() : "";
		String windowTitle = new EncodedString(new long[]{7945059853874636535L, -957395296696315404L, 140189991366896344L}).toString()
				+ (licenseManager.hasAddition() ? TextDecoder.decode("") : "") + " " + appTitle + (isMac()
				? "" + new EncodedString(new long[]{-4002539366203053373L, 2869139126485750330L}).toString()
				+ (isMacOs() ? "" + new EncodedString(new long[]{6186620682848581093L, -1125117982823431488L}).toString() : "")
				+ "" : "") + (isWindows()
				? "" + new EncodedString(new long[]{1966154599776140185L, -2373898088252517041L}).toString() + "" : "");
		if (licensed) {
			windowTitle = windowTitle + new EncodedString(new long[]{-1334346203978253392L, -523541352544253L, 5851505562243909575L}).toString()
					+ " " + licenseManager.getLicenseeName() + "" + addition;
			if (!licenseManager.isActivated() && !licenseManager.isValidated() && !licenseManager.isRegistered()) {
				windowTitle = windowTitle + "" + LicenseParser.describe(licenseManager.getLicenseType()) + " " + new EncodedString(new long[]{})
						.toString();
			}
		} else {
			windowTitle = windowTitle + new EncodedString(new long[]{})
					.toString();
		}
		return windowTitle;
	}

	/**
	 * Returns the license line logged at startup: licensee, addition, details and type for a
	 * licensed copy, a fixed text otherwise.
	 */
	public String buildStatusText() {
		boolean licensed = licenseManager.isLicensed();
		if (licensed) {
			String addition = licenseManager.hasAddition() ? licenseManager.getAddition().trim() : "";
			if (!addition.isEmpty()) {
				addition = addition + "";
			}
			return new EncodedString(new long[]{2493151045713149976L, -6068894184498781646L, 4619715900692421405L}).toString()
					+ licenseManager.getLicenseeName() + "" + addition + licenseManager.getLicenseeDetails() + ""
					+ LicenseParser.describe(licenseManager.getLicenseType()) + " "
					+ new EncodedString(new long[]{6402743946970856090L, 8156892255662704205L}).toString() + "";
		}
		return new EncodedString(new long[]{}).toString();
	}

	/**
	 * Runs only while the photo list's properties lack the value: each photo whose metadata holds
	 * the marker gets an entry with its index and four other metadata fields, the form applyTags
	 * reads. Errors for one photo are logged and the loop goes on, and the tags are applied in
	 * every case.
	 */
	public void refreshPhotoData() {
		if (!mainWindow.getPhotoList().getProperties()
				.hasValue(TextDecoder.decode(""))) {
			for (int i = 0; i < mainWindow.getPhotoList().size(); i++) {
				try {
					MetadataDocument exif = mainWindow.getPhotoList().get(i).getMetadata();
					String hhmm = exif.getValue(MetadataKeys.PRIMARY,
							StringDecoder.decode(""));
					if (hhmm != null && hhmm.equals(TextDecoder.decode(""))) {
						String eTime = exif.getValue(MetadataKeys.PRIMARY,
								StringDecoder.decode(""));
						String dow = exif.getValue(MetadataKeys.PRIMARY,
								TextDecoder.decode(""));
						String ms = exif.getValue(MetadataKeys.PRIMARY,
								StringDecoder.decode(""));
						String date = exif.getValue(MetadataKeys.PRIMARY,
								TextDecoder.decode(""));
						mainWindow
								.getPhotoList()
								.getProperties()
								.setValue(StringDecoder.decode(""), i + "" + eTime
										+ "" + ms + "" + dow
										+ "" + date);
					}
				} catch (FlagException flagException) {
					Log.logError(TextDecoder.decode(""), flagException);
				} catch (NumberFormatException numberFormatException) {
					Log.logError(StringDecoder.decode(""),
							numberFormatException);
				}

			}
		}
		applyTags(mainWindow.getPhotoList());
	}
    
    public static final String appTitle2 = "";
    /**
     * Set when the program is closing.
     */
    public static boolean closing = false;
    
    /**
     * Reads the older settings file format into LRTSettings, with command-line arguments
     * overriding file values. Each key is optional: a missing key keeps the current setting, and
     * most unreadable numbers are logged and ignored. loadSettings2 calls this only when the newer
     * file is absent and the older one exists.
     */
    public void loadSettings() {
        Properties configFile = new Properties();
        FileInputStream fileInputStream = null;

        try {
            fileInputStream = new FileInputStream(appTitle2);
            configFile.load(fileInputStream);
        } catch (FileNotFoundException ex) {
            Log.warn(Decoder.decode(""));
        } catch (IOException ex) {
            Log.logError(Unscrambler.unscramble(""), ex);
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        
        //overwrite parameter
        if (args!=null&&args.length>0){
        for (String arg:args){
            // An argument must be non-empty, must not start with the prefix and must contain the
            // separator; the key is the text before the separator's first occurrence and the value
            // everything one character past it, so with the separator at index 4 the key is the
            // first four characters. Empty keys or values are skipped.
            if (arg!=null&&!arg.isEmpty()&&!arg.startsWith("")&&arg.contains(Decoder.decode(""))){
                String key;
                String value;
                int indexOfPro=arg.indexOf(Unscrambler.unscramble(""));
                key=arg.substring(0,indexOfPro);
                value=arg.substring(indexOfPro+1);
               
                if (key!=null&&value!=null&&!key.isEmpty()&&!value.isEmpty()){
                    configFile.setProperty(key, value);
                    Log.log(""+key+""+value);
                }
               
            }
        }
        }

        // The start path is only taken when that folder still exists.
        if (configFile.getProperty(Decoder.decode("")) != null) {
            File f = new File(configFile.getProperty(Unscrambler.unscramble("")));
            if (f != null && f.exists()) {
                LRTSettings.getInstance().startpath = configFile.getProperty(Decoder.decode(""));
            }
        }

        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().configVersion = configFile.getProperty(Decoder.decode(""));
        }

        //checkforNewVersion
        if (configFile.getProperty(Unscrambler.unscramble(""))!=null && configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""))){
            LRTSettings.getInstance().checkForNewVersion=false;
        }
        
        //default mask vermsion
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int v = Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                LRTSettings.getInstance().defaultMaskVersion = v;
            } catch (Exception ex) {
                 Log.logError(Decoder.decode(""), ex);
            }

        }
        
        //language
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().defaultLanguage = configFile.getProperty(Decoder.decode(""));
            // The message bundle is reloaded so the chosen language takes effect for all later
            // texts.
            Messages.loadBundle();
        }
        
        //colormanagement
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            try {
                int v = Integer.parseInt(configFile.getProperty(Decoder.decode("")));
                LRTSettings.getInstance().colorManagementActive = v == 1;
            } catch (Exception ex) {
                Log.logError(Unscrambler.unscramble(""), ex);
            }

        }
        
        //instrumentprofile
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().previewIccProfile = configFile.getProperty(Unscrambler.unscramble(""));
            // A missing or empty ICC profile path also turns colour management off, overriding the
            // value read just before.
            if (LRTSettings.getInstance().previewIccProfile.isEmpty() || !new File(LRTSettings.getInstance().previewIccProfile).exists()) {
                Log.log(Decoder.decode(""));
                LRTSettings.getInstance().previewIccProfile="";
                LRTSettings.getInstance().colorManagementActive=false;
            }
        }

        //mainWindow x
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            try {
                // The four window corners read here are checked in initialize, which resets them
                // when any is -1 or the right edge lies past the screens.
                int v = Integer.parseInt(configFile.getProperty(Decoder.decode("")));
                LRTSettings.getInstance().screenposx1 = v;
            } catch (Exception ex) {
                Log.logError(Unscrambler.unscramble(""), ex);
            }
        }
        //mainWindowy
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int v = Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                LRTSettings.getInstance().screenposy1 = v;
            } catch (Exception ex) {
                Log.logError(Decoder.decode(""), ex);
            }
        }
        //mainWindowwidth
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            try {
                int v = Integer.parseInt(configFile.getProperty(Decoder.decode("")));
                LRTSettings.getInstance().screenposx2 = v;
            } catch (Exception ex) {
                Log.logError(Unscrambler.unscramble(""), ex);
            }
        }
        //mainWindowheight
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int v = Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                LRTSettings.getInstance().screenposy2 = v;
            } catch (Exception ex) {
                Log.logError(Decoder.decode(""), ex);
            }
        }
        
        //PreviewWindowX
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            try {
                int v = Integer.parseInt(configFile.getProperty(Decoder.decode("")));
                LRTSettings.getInstance().previewposx1 = v;
            } catch (Exception ex) {
                Log.logError(Unscrambler.unscramble(""), ex);
            }
        }
        //previewWindowy
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int v = Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                LRTSettings.getInstance().previewposy1 = v;
            } catch (Exception ex) {
                Log.logError(Decoder.decode(""), ex);
            }
        }
        //previewWindowwidth
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            try {
                int v = Integer.parseInt(configFile.getProperty(Decoder.decode("")));
                LRTSettings.getInstance().previewposx2 = v;
            } catch (Exception ex) {
                Log.logError(Unscrambler.unscramble(""), ex);
            }
        }
        //previewWindowheight
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int v = Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                LRTSettings.getInstance().previewposy2 = v;
            } catch (Exception ex) {
                Log.logError(Decoder.decode(""), ex);
            }
        }

        //mainWindow screenstate
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            try {
                int v = Integer.parseInt(configFile.getProperty(Decoder.decode("")));
                LRTSettings.getInstance().screenState = v;
            } catch (Exception ex) {
                Log.logError(Unscrambler.unscramble(""), ex);
            }
        }

        //dividerlocation
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int v = Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                LRTSettings.getInstance().dividerlocation = v;
            } catch (Exception ex) {
                Log.logError(Decoder.decode(""), ex);
            }
        }
        
        //defaultCrop
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().setDefaultCrop = configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        
        //playbackfps
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int p=Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                // The playback rate is clamped to 5..60: a stored 120 becomes 60 and a stored 2
                // becomes 5.
                if (p<5) {p=5;}
                if (p>60){p=60;}
                LRTSettings.getInstance().playbackFps=p;
            } catch (Exception ex) {
                 Log.logError(Decoder.decode(""), ex);
            }
        }
        
        //defaultx1
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            try {
                float v = Float.parseFloat(configFile.getProperty(Decoder.decode("")));
                LRTSettings.getInstance().defaultReferenceX1 = v;
            } catch (Exception ex) {
                 Log.logError(Unscrambler.unscramble(""), ex);
            }
        }
        //defaulty1
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                float v = Float.parseFloat(configFile.getProperty(Unscrambler.unscramble("")));
                LRTSettings.getInstance().defaultReferenceY1 = v;
            } catch (Exception ex) {
                 Log.logError(Decoder.decode(""), ex);
            }
        }
        //defaultx2
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            try {
                float v = Float.parseFloat(configFile.getProperty(Decoder.decode("")));
                LRTSettings.getInstance().defaultReferenceX2 = v;
            } catch (Exception ex) {
                 Log.logError(Unscrambler.unscramble(""), ex);
            }
        }
        //defaulty2
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                float v = Float.parseFloat(configFile.getProperty(Unscrambler.unscramble("")));
                LRTSettings.getInstance().defaultReferenceY2 = v;
            } catch (Exception ex) {
                 Log.logError(Decoder.decode(""), ex);
            }
        }
        
        //showpreviewreminder
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().showPreviewReminder = configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        
        //showCaptureTime
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().showCaptureTime = configFile.getProperty(Unscrambler.unscramble("")).equalsIgnoreCase(Decoder.decode(""));
        }
        
        //showPlaybackLengthEstimation
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().showPlaybackDuration = configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        
        //countFromone
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().countFromOne = configFile.getProperty(Unscrambler.unscramble("")).equalsIgnoreCase(Decoder.decode(""));
        }

        //importersource
        if (configFile.getProperty(Unscrambler.unscramble("")) != null){
            LRTSettings.getInstance().importerSourcePath=configFile.getProperty(Decoder.decode(""));
            // An importer source that no longer exists falls back to the file-system root
            // separator.
            if (LRTSettings.getInstance().importerSourcePath==null||!new File(LRTSettings.getInstance().importerSourcePath).exists()){
                LRTSettings.getInstance().importerSourcePath=File.separator;
            }
        }
        
        //importerdest
        if (configFile.getProperty(Unscrambler.unscramble("")) != null){
            LRTSettings.getInstance().importerDestPath=configFile.getProperty(Unscrambler.unscramble(""));
            if (LRTSettings.getInstance().importerDestPath==null||!new File(LRTSettings.getInstance().importerDestPath).exists() ){
                // A missing importer destination falls back to a folder named by a system
                // property.
                LRTSettings.getInstance().importerDestPath=new File(System.getProperty(Decoder.decode(""))).getPath();
            }
        }
        
        //lastwidth
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                LRTSettings.getInstance().lastRenderSettings.setWidth(Integer.parseInt(configFile.getProperty(Unscrambler.unscramble(""))));
            } catch (NumberFormatException nfe) {
                
            }
        }
        //lastheight
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int height=Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                
                // An old stored height is turned into a 16:9 vertical size with integer
                // arithmetic: 1080 gives 1080 / 16 = 67, times 9 = 603. The key is then removed
                // from the loaded properties.
                LRTSettings.getInstance().lastRenderSettings.setOutputResV(height/16*9);
                configFile.remove(Decoder.decode(""));
            } catch (NumberFormatException nfe) {
                
            }
        }
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
             try{
                LRTSettings.getInstance().lastRenderSettings.setOutputResV(Integer.parseInt(configFile.getProperty(Decoder.decode(""))));
            } catch (NumberFormatException nfe) {
                
            }
        }
        //lastfileprefix
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().lastRenderSettings.setFilePrefix(configFile.getProperty(Decoder.decode("")));
        }
        //lastenclevel
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            // Three keys can set the encoder; they are read in this order, so the last one present
            // wins.
            LRTSettings.getInstance().lastRenderSettings.setEncoder(configFile.getProperty(Decoder.decode("")));
            configFile.remove(Unscrambler.unscramble(""));
        }
        //lastcodec
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().lastRenderSettings.setEncoder(configFile.getProperty(Unscrambler.unscramble("")));
        }
        //lastbitreate
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int deflicker=Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                LRTSettings.getInstance().lastRenderSettings.setBitrate(deflicker);
            } catch (NumberFormatException nfe) {
                
            }
        }
        //lastquality
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int deflicker=Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                LRTSettings.getInstance().lastRenderSettings.setOutputQuality(deflicker);
            } catch (NumberFormatException nfe) {
                
            }
        }
        //lastdeleteintermediate
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().renderDeleteTemp = configFile.getProperty(Unscrambler.unscramble("")).equalsIgnoreCase(Decoder.decode(""));
        }
        
        //lastconstrain
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().renderConstrainCrop = configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        
        //lastAR
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                float v = Float.parseFloat(configFile.getProperty(Unscrambler.unscramble("")));
                LRTSettings.getInstance().renderAR = v;
            } catch (Exception ex) {
                 Log.logError(Decoder.decode(""), ex);
            }
        }
        
        //lastscale
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            try {
                float v = Float.parseFloat(configFile.getProperty(Decoder.decode("")));
                LRTSettings.getInstance().lastRenderSettings.setSpeed(v);
            } catch (Exception ex) {
                 Log.logError(Unscrambler.unscramble(""), ex);
            }
        }
        
        //lastencoder
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().lastRenderSettings.setEncoder(configFile.getProperty(Unscrambler.unscramble("")));
        }
        //lastmotionblur
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().renderMotionBlur = configFile.getProperty(Unscrambler.unscramble("")).equalsIgnoreCase(Decoder.decode(""));
        }
        
        //laststabilize
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().renderStabilization = configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        
        //last render path
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().renderLastPath = configFile.getProperty(Unscrambler.unscramble(""));
        }
        
        //last composition path
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().compositionLastPath= configFile.getProperty(Unscrambler.unscramble(""));
        }
        
        //last import video path
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().importVideoLastPath = configFile.getProperty(Unscrambler.unscramble(""));
            if (LRTSettings.getInstance().importVideoLastPath==null||!new File(LRTSettings.getInstance().importVideoLastPath).exists()){
                LRTSettings.getInstance().importVideoLastPath=new File(System.getProperty(Decoder.decode(""))).getPath();
            }
        }
        
        //copyrightoverlay
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().renderCopyrightEnabled=configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        
        //lastcopyrighttext
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().renderCopyrightText=configFile.getProperty(Unscrambler.unscramble(""));
        }
        
        //lasttimestamp
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().renderTimeOverlay=configFile.getProperty(Unscrambler.unscramble("")).equalsIgnoreCase(Decoder.decode(""));
        }
        //lastsharpen
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().renderSharpen= configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        //lastsound
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().renderSound=configFile.getProperty(Unscrambler.unscramble("")).equalsIgnoreCase(Decoder.decode(""));
        }
        
        //lastReveal
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().renderReveal=configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        
        //showbuidlnumber
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().showBuildNumber=configFile.getProperty(Unscrambler.unscramble("")).equalsIgnoreCase(Decoder.decode(""));
        }
        
        //disabletooltips
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().disableTooltips=configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        
        //demomode
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().demoMode=configFile.getProperty(Unscrambler.unscramble("")).equalsIgnoreCase(Decoder.decode(""));
        }
        
        //showhiddenfolders
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().showHiddenFolders=configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        
        //numberOfThreads
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int number= Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                
                LRTSettings.getInstance().numberOfThreads=number;
            } catch (NumberFormatException ex) {
                
            }
        }
        
        //renderMotionBlurLevel
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int number= Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                
                LRTSettings.getInstance().renderMotionBlurLevel=number;
            } catch (NumberFormatException ex) {
                
            }
        }
        
        //compositionOverwrite
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().compositionOverwrite=configFile.getProperty(Unscrambler.unscramble("")).equalsIgnoreCase(Decoder.decode(""));
        }
        
        //multviewDirection
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().compositionDirection=configFile.getProperty(Decoder.decode(""));
        }
        
        //multiviewInvert
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().compositionInvert=configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        
        //multiviewTransititon
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int number= Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                
                LRTSettings.getInstance().compositionTransition=number;
            } catch (NumberFormatException ex) {
                
            }
        }
        
        //multiviewStripes
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int number= Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                
                LRTSettings.getInstance().compositionStripes=number;
            } catch (NumberFormatException ex) {
                
            }
        }
        
        //deflickerMultipass
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().deflickerMultipass=configFile.getProperty(Unscrambler.unscramble("")).equalsIgnoreCase(Decoder.decode(""));
        }
        
        //dismissDialogCores
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().dismissDialogCores=configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        
        //deflickerMarkAsFinished
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().deflickerMarkAsFinished=configFile.getProperty(Unscrambler.unscramble("")).equalsIgnoreCase(Decoder.decode(""));
        }
        
        //deflickerIncreaseRating
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().deflickerIncreaseRating=configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        
        //volume
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int v = Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                
                LRTSettings.getInstance().volumeLevel = v;
            } catch (Exception ex) {
                 Log.logError(Decoder.decode(""), ex);
            }
        }
        
        //restrictFoldersOn
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().restrictFoldersOn=configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
    }
    public static String appPath;
    public static boolean started;

    /**
     * Builds or refreshes a PhotoRecord for the file: source, name, metadata and derived values. A
     * file without readable metadata gets an empty metadata document, so the record never holds
     * null metadata. Synchronized on the instance, so concurrent calls do not interleave.
     */
    public synchronized PhotoRecord createPhotoInfo(PhotoList photoList, File file, PhotoRecord pr) {
        if (pr == null) {
            // A new record is keyed by the file's parent folder path.
            pr = new PhotoRecord(file.getParentFile().getPath());
        }
        pr.setSourceFile(file);

        MetadataDocument md = MetadataKeys.readMetadata(file);

        pr.setValueAt(0, file.getName());
        pr.setDisplayAt(0, file.getName());

        if (md == null) {
            md = MetadataKeys.createEmpty();
        }

        pr.setMetadataDb(md);
        // The record is marked clean before its values are derived, so reading a file does not
        // count as an edit.
        pr.setDirty(false);
        pr.refreshData(photoList);
        // For .jpg and one other extension the name is written again after refreshData.
        if (file.getName().toLowerCase().endsWith(".jpg") || file.getName().toLowerCase().endsWith(TextTable.text(""))) {
            pr.setValueAt(0, file.getName());
            pr.setDisplayAt(0, file.getName());
        }
        return pr;
    }


    /**
     * Builds the running program in order: settings, look and feel, logging of the environment,
     * license, main window and its bounds, license and tool checks, thread counts, temp cleanup,
     * then opens the last folder. A folder for application data that cannot be created stops
     * startup before the window exists.
     */
    protected void initialize() {

        instance = new SolvaZoMain();

        // prerelCal holds a fixed date; once the current date is after it, a missing license leads
        // to the prompt further down.
        Calendar cal = Calendar.getInstance();
        Calendar prerelCal = Calendar.getInstance();
        prerelCal.set(2023, 11, 1);

        File f = new File(SolvaZoMain.appPath);
        if (!f.exists()) {
            boolean isCreated = f.mkdir();
            if (!isCreated) {
                Log.info("Could not create application path for properties file and previews - please create it manually and set read/write premissions: " + f);
                return;
            }
        }

        drawSplashText(Messages.translate(TextTable.text("")));

        // Settings load before the window is built, so stored language, positions and paths apply
        // to it.
        loadSettings2();

        try {
            MainWindow.invokeAndWait(
                    () -> {
                        try {
                            // The first installed look and feel with the wanted name is set on the
                            // event thread; when none matches, the default stays, and an exception
                            // switches to the system look and feel.
                            for (UIManager.LookAndFeelInfo m : UIManager.getInstalledLookAndFeels()) {
                                if (TextPool.text("").equals(m.getName())) {
                                    UIManager.setLookAndFeel(
                                            m.getClassName());
                                    return;
                                }

                            }

                        } catch (Exception e) {
                            try {
                                UIManager.setLookAndFeel(
                                        UIManager.getSystemLookAndFeelClassName());
                            } catch (Exception e2) {
                                Log.logError(TextTable.text(""), e);
                            }
                        }
                    });
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            ThemeDefaults.installDefaults(this);
        } catch (Exception e) {
            Log.logError(TextPool.text(""), e);
        }

        String version = resourceBundle.getString(TextTable.text(""));

        String build = "SolvaZo " + version + " Build " + getConfigBuild();
        String running = "Java version: " + System.getProperties().get(TextPool.text("")) + "" + System.getProperties().get(TextTable.text("")) + "bit) from " + System.getProperties().get(TextPool.text(""));

        // The year defaults to the current one and is replaced by a slice of the version text when
        // that parses; a failure keeps the default.
        String year = "" + Calendar.getInstance().get(Calendar.YEAR);
        try {
            year = version.substring(version.indexOf(TextTable.text("")) + 1, version.indexOf(TextPool.text("")) + 5);
        } catch (Exception e) {
            Log.info(TextTable.text(""));
        }

        Log.trace(build);
        Log.trace("" + year + " Jordan Miller, https://vendor.example");

        // The license manager is created here; buildWindowTitle, buildStatusText and importPhotos
        // depend on it.
        licenseManager = new LicenseManager(this);
        if (!licenseManager.loadLicense()) {
            String format = new Obfuscated(new long[]{-2662048172308960113L, -3872538429686031129L, -8840042348955481062L}).toString();
            SimpleDateFormat df = new SimpleDateFormat(format);
            Log.trace(new Obfuscated(new long[]{-1427581879865505446L, -3815496344898998588L}).toString());
            Log.trace(new Obfuscated(new long[]{}).toString() + df.format(prerelCal.getTime()));
            Log.trace(new Obfuscated(new long[]{-1427581879865505446L, -3815496344898998588L}).toString());
        }
        Log.trace(running);
        Log.trace("Running on: " + System.getProperties().get(TextPool.text("")) + "" + System.getProperties().get(TextTable.text("")) + ", Locale: " + Locale.getDefault() + " ");
        if (isWindows()) {
            boolean isWow = checkWindowsEnvironment();
            Log.trace("Windows architecture: " + (isWow ? TextPool.text("") : TextTable.text("")));
        } else {
            Log.trace("Mac Architecture: " + (isMacOs() ? TextPool.text("") : TextTable.text("")));
        }
        Log.trace("OS Version: " + System.getProperties().get(TextPool.text("")));

        // frameIndex takes the core count, which getMaxThreads and getMaxExportThreads later cap
        // with cpuCount.
        frameIndex = Runtime.getRuntime().availableProcessors();

        Log.trace("Java runtime: " + (isWindows ? TextTable.text("") : TextPool.text("")));

        Log.trace("Found " + frameIndex + " processor cores.");

        Log.trace("File encoding: " + System.getProperties().get(TextTable.text("")));
        Log.trace("Default charset: " + Charset.defaultCharset());


        Log.trace(buildStatusText());

        drawSplashText(Messages.translate(TextPool.text("")));

        Iterator i = ImageIO.getImageReadersByFormatName(TextTable.text(""));
        while (i.hasNext()) {
            Log.debug("Registered Tiff-Reader: " + i.next());
        }

        // The window exists from here on, so every method that uses mainWindow works only after
        // this line.
        mainWindow = new MainWindow(this);
        mainFrame = mainWindow;
        iconCache = mainWindow.icons;
        if (LRTSettings.getInstance()._debug)
            RepaintManager.setCurrentManager(new DebugRepaintManager());


        // When the changed title ends with the marker text, its last two characters are removed.
        String tmpTitle = appTitle.replace(TextPool.text(""), TextTable.text(""));
        if (!TextPool.text("").isEmpty() && tmpTitle.endsWith(TextPool.text("")))
            tmpTitle = tmpTitle.substring(0, tmpTitle.length() - 2);

        String finalTmpTitle = tmpTitle;

        // The title label is set on the event thread, showing the demo name instead of the title
        // in demo mode and the build number only when enabled.
        MainWindow.invokeLater(
                () -> mainWindow.titleLabel.setText(
                        "<html><strong><span style=\"color:#00a0ff;\">LRT</span>" + "<span style=\"color:#e0e0e0;\">imelapse&nbsp;"
                                + (licenseManager.isRestricted() ? new Obfuscated(new long[]{-2003864010381383082L, 4961699354060278702L}).toString() + " " : "")
                                + ((LRTSettings.getInstance().demoMode) ? appName : finalTmpTitle) + "</span>" + "</strong>&nbsp;" + "<span style=\"color:#707070; font-weight: normal; font-size:50%;\">"
                                + ((LRTSettings.getInstance().showBuildNumber) ? "Build " + getConfigBuild() : "") + "</html>"));

        // The project manager and the window hold references to each other.
        maskProcessor = new ProjectManager(this, mainWindow);
        mainWindow.projectManager = maskProcessor;

        MainWindow.invokeLater(() -> mainWindow.getTablePanel().revalidate());

        windowSize = Toolkit.getDefaultToolkit().getScreenSize();

        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice[] gs = ge.getScreenDevices();
        int totalWidth = 0;
        Log.trace("Detected " + gs.length + ((gs.length == 1) ? TextTable.text("") : TextPool.text("")) + "");

        for (int j = 0; j < gs.length; j++) {
            Log.trace("Screen " + (j + 1) + "" + gs[j].getDisplayMode().getWidth() + " " + gs[j].getDisplayMode().getHeight());
            // The widths of all screens are summed, so two screens 1920 wide give 3840; the stored
            // right edge may reach 16 pixels past that.
            totalWidth += gs[j].getDisplayMode().getWidth();
        }

        // Reset the window position when none is stored or it lies beyond the available screens
        if (LRTSettings.getInstance().screenposx1 == -1 || LRTSettings.getInstance().screenposy1 == -1 || LRTSettings.getInstance().screenposx2 == -1 || LRTSettings.getInstance().screenposy2 == -1 || LRTSettings.getInstance().screenposx2 > (totalWidth + 16)) {
            Log.log(TextTable.text(""));
            // On a 1920 x 1080 screen the default corners are (50, 50) and (1820, 980), a 1770 x
            // 930 window.
            LRTSettings.getInstance().screenposx1 = 50;
            LRTSettings.getInstance().screenposy1 = 50;
            LRTSettings.getInstance().screenposx2 = windowSize.width - 100;
            LRTSettings.getInstance().screenposy2 = windowSize.height - 100;
        }

        Log.log(TextPool.text(""));
        // Bounds are stored as two corners, so width and height are their differences;
        // saveSettings stores them the same way.
        mainWindow.setBounds(LRTSettings.getInstance().screenposx1, LRTSettings.getInstance().screenposy1, (LRTSettings.getInstance().screenposx2 - LRTSettings.getInstance().screenposx1), (LRTSettings.getInstance().screenposy2 - LRTSettings.getInstance().screenposy1));

        // A license label other than the expected text starts the exit flow.
        if (!licenseManager.getLabel().equals(new Obfuscated(new long[]{4783100392430065585L, -991847623430317658L}).toString()))
            requestExit();

        mainWindow.setExtendedState(LRTSettings.getInstance().screenState);

        MainWindow.invokeLater(() -> Dialogs.restoreWindow(mainWindow));

        // After the fixed date, a missing license shows a prompt and reloads the window; if the
        // license still cannot be loaded, the exit flow starts.
        if (cal.after(prerelCal) && !licenseManager.loadLicense()) {
            mainWindow.askConfirm(Messages.translate(TextTable.text("")), Messages.translate(TextPool.text("")), true);
            mainWindow.reload();
            if (!licenseManager.loadLicense()) {
                requestExit();
            }
        }

        MainWindow.invokeAndWait(
                () -> {
                    // A stored divider position is only applied when it is at least 250 pixels; -1
                    // means none was stored.
                    if (LRTSettings.getInstance().dividerlocation != -1 && LRTSettings.getInstance().dividerlocation >= 250) {
                        mainWindow.setDividerPosition(LRTSettings.getInstance().dividerlocation);
                    }
                    Log.log(TextTable.text(""));
                    mainWindow.setVisible(true);
                    mainWindow.toFront();
                    mainWindow.repaint();
                });

        // Only a first launch asks for the mask version.
        if (LRTSettings.getInstance().firstLaunch) {
            Log.log(TextTable.text(""));
            chooseMaskVersion();
        }
        Log.log("Masks Version " + LRTSettings.getInstance().defaultMaskVersion + ".0 mode.");

        // A negative setting means the user was never asked; development builds are never asked.
        if (LRTSettings.getInstance().betaVersionNotifications < 0 && !isDevelopmentBuild()) {
            Log.log(TextPool.text(""));
            askBetaNotifications();
        }

        Log.log(TextTable.text(""));

        mainWindow.restoreLayout();

        // Without a license, thread counts return to their defaults; with one, the ExifTool count
        // is recomputed when it is 0 or no build number was stored.
        if (!licenseManager.loadLicense()) {
            LRTSettings.getInstance().numberOfThreads = LRTSettings.NUMBEROFTHREADS_DEFAULT;
            LRTSettings.getInstance().numberOfThreadsExport = LRTSettings.NUMBEROFTHREADS_EXPORT_DEFAULT;
            LRTSettings.getInstance().numberOfThreadsExifTool = LRTSettings.NUMBEROFTHREADS_EXIFTOOL_DEFAULT;
            LRTSettings.getInstance().dismissDialogCores = false;
        } else if ((LRTSettings.getInstance().numberOfThreadsExifTool == 0) || LRTSettings.getInstance().configBuild == -1)
            LRTSettings.getInstance().numberOfThreadsExifTool = getMinCount();


        // A missing converter starts the exit flow; the remaining tool checks still run and their
        // cached states are filled.
        boolean hasConverter = isConverterAvailable();
        if (!hasConverter) {
            requestExit();
        }
        boolean assButton = checkInstalled();
        boolean hasFFmpeg = isFfmpegAvailable();

        if (!hasFFmpeg)
            mainWindow.showWarning(Messages.translate(TextPool.text("")), Messages.translate(TextTable.text("")));

        if (!assButton) {
            String link = isWindows() ? TextPool.text("") : TextTable.text("");
            mainWindow.showNotice(Messages.translate(TextPool.text("")), Messages.translate(TextTable.text("")) + "<a href=\"https://vendor.example/install/\">Download DNG-Converter for " + link + "" + Messages.translate(TextPool.text("")));

        }

        Log.log(TextTable.text(""));
        // Old temporary folders are removed once the temp settings are loaded.
        cleanTempFiles();

        if (licenseManager.loadLicense()) {
            // A licensed copy using fewer threads than the maximum is offered the maximum unless
            // the user dismissed the offer. Yes raises all three counts and rebuilds the shared
            // PhotoRange; No stores the dismissal.
            if ((LRTSettings.getInstance().numberOfThreads < getMaxThreads()) || (LRTSettings.getInstance().numberOfThreadsExport < getMaxExportThreads()) || (LRTSettings.getInstance().numberOfThreadsExport == 0))
                if (!LRTSettings.getInstance().dismissDialogCores) {
                    int maxThreads = -1;
                    maxThreads = OptionDialogs.showChoiceDialog(mainWindow, "<html>"
                            + Messages.translate(TextPool.text("")) + "" + frameIndex
                            + "" + Messages.translate(TextTable.text("")) + ""
                            + Messages.translate(TextPool.text(""))
                            + "</html>", Messages.translate(TextTable.text("")), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, new String[]{Messages.translate("YES"), Messages.translate("")}, Messages.translate("YES"));

                    if (maxThreads == JOptionPane.YES_OPTION) {
                        LRTSettings.getInstance().numberOfThreads = getMaxThreads();
                        LRTSettings.getInstance().numberOfThreadsExport = getMaxExportThreads();
                        LRTSettings.getInstance().numberOfThreadsExifTool = getMinCount();

                        MainWindow.photoRange.close();
                        MainWindow.photoRange = new PhotoRange(TextPool.text(""));
                        MainWindow.photoRange.load();
                    } else if (maxThreads == JOptionPane.NO_OPTION) {
                        LRTSettings.getInstance().dismissDialogCores = true;
                    }
                }
        } else {
            // Without a license the dismissal is cleared, so the offer returns once a license
            // loads.
            LRTSettings.getInstance().dismissDialogCores = false;
            LRTSettings.getInstance().numberOfThreads = LRTSettings.NUMBEROFTHREADS_DEFAULT;
            LRTSettings.getInstance().numberOfThreadsExport = LRTSettings.NUMBEROFTHREADS_EXPORT_DEFAULT;
        }
        Log.log("Using " + LRTSettings.getInstance().numberOfThreads + " threads for Visual Previews.");
        Log.log("Using " + LRTSettings.getInstance().numberOfThreadsExport + " threads for Internal Export.");
        Log.log("Using " + LRTSettings.getInstance().numberOfThreadsExifTool + " threads for ExifTool.");

        // A log that could not be opened is reported in the window.
        if (!Log.isOpen())
            mainWindow.showWarning(Messages.translate(TextTable.text("")), "" + Messages.translate(TextPool.text("")) + "" + Messages.translate(TextTable.text("")));
        mainWindow.refreshMenus();
        mainWindow.initToolbar();

        Log.trace("Locating last selected folder: " + LRTSettings.getInstance().startpath);
        // Opening the stored start folder is the last startup step.
        mainWindow.openFolder(new File(LRTSettings.getInstance().startpath));
        if (LRTSettings.getInstance()._debug) {
        }
    }

    /**
     * Bound to the native library by Native.register in the static initializer; the result is an
     * HRESULT.
     */
    private static native NativeLong SetCurrentProcessExplicitAppUserModelID(WString appID);

    /**
     * The lock file is removed first, so the next start does not find it.
     */
    public static void exitApplication(int rc) {
        if (lockFile != null && lockFile.exists())
            lockFile.delete();
        System.exit(rc);
    }

    /**
     * The export thread count is the smaller of frameIndex and cpuCount; macOS caps it at 16,
     * other systems take half rounded up, so 12 cores give 6 and 7 cores give 4.
     */
    public static int getMaxExportThreads() {
        int threads = frameIndex <= cpuCount ? frameIndex : cpuCount;
        if (isMacOs())
            return threads <= 16 ? threads : 16;
        else
            return (int) Math.ceil(threads / 2.0F);
    }

    /**
     * Refreshes the value columns of the list, or only column when it is not -1: columns with a
     * null first or last value, an unchecked header, identical or empty values, or one of four
     * keys are skipped. A single keyframe over a list as long as the table is copied to every row;
     * other columns go through fillColumnValues. With column -1 the curve fit runs last.
     */
    public void updateColumnValues(PhotoList photoList, ValueSmoother curve, int column) {

        if (photoList.size() < 2) {
            return;
        }
        PhotoRecord begin = photoList.get(0);
        PhotoRecord end = photoList.get(photoList.size() - 1);

        for (int id = PhotoTableModel.minColumnWidth; id < begin.getValues().length; id++) {
            // An interrupt ends the work between columns, clearing the progress display.
            if (Thread.currentThread().isInterrupted()) {
                mainWindow.showProgress(TextTable.text(""), "", 0, 0);
                return;
            }
            if (column != -1 && id != column)
                continue;
            if (PhotoRecord.getSlotKey(id).equals(TextPool.text("")) || PhotoRecord.getSlotKey(id).equals(TextTable.text("")))
                continue;
            if (PhotoRecord.getSlotKey(id).equals(TextPool.text("")) || PhotoRecord.getSlotKey(id).equals(TextTable.text("")))
                continue;
            if (begin.getValueAt(id) == null || end.getValueAt(id) == null)
                continue;
            TableCellRendererPanel hr = (TableCellRendererPanel) mainWindow.getTableColumn(id + PhotoTableModel.dynamicColumnOffset).getHeaderRenderer();
            if (!hr.isChecked())
                continue;
            if (photoList.allSameValue(id)) {
                continue;
            }
            if (photoList.allEmptyAt(id)) {
                continue;
            }
            int orgKeyColumn = mainWindow.getTable().indexOfColumn(5);
            // Keyframes are counted by flag 4, by flag 5 for keys with the prefix when the table
            // has that column, or by flag 0 for one key.
            int tomode = 4;
            if (PhotoRecord.getSlotKey(id).startsWith(TextPool.text(""))) {
                if (orgKeyColumn > 0)
                    tomode = 5;
            } else if (PhotoRecord.getSlotKey(id).equals(TextTable.text(""))) {
                tomode = 0;
            }

            int keyFrameIndex = -1;
            int orgKeyCount = 0;
            for (int i = 0; i < photoList.size(); i++) {
                if (photoList.get(i).isSlotSet(tomode)) {
                    orgKeyCount++;
                    keyFrameIndex = i;
                }
            }
            final int tmpCol = id;
            // A single key frame over the whole table: its value applies to every row
            if (orgKeyCount == 1 && photoList.size() == mainWindow.getTable().getRowCount()) {
                for (int i = 0; i < photoList.size(); i++) {
                    photoList.get(i).setValueAt(id, photoList.get(keyFrameIndex).getValueAt(id));
                }
            } else {
                fillColumnValues(photoList, curve, id);
            }

            // Each updated column is redrawn on the event thread.
            MainWindow.invokeLater(
                    () -> {
                        mainWindow.getTableView().updateColumn(tmpCol + PhotoTableModel.dynamicColumnOffset);
                        mainWindow.getTableScroll().repaint();
                    });
        }

        if (column == -1) {
            Log.log(TextPool.text(""));
            fitPhotoCurve(curve, photoList);
        }

        MainWindow.invokeLater(() -> mainWindow.getTableScroll().repaint());

        mainWindow.showProgress(TextTable.text(""), "", 0, 0);
    }

	/** When set, saving deletes the settings files instead of writing them */

	public void finishStartup() {
	}
	
	// =========================== Saving/Loading Settings =============================================================

	/**
	 * Save all settings
	 */
	public void saveSettings() {
		// Records the window and program state into LRTSettings and saves it to the settings file;
		// while ready is set, both settings files are deleted instead. firstLaunch is cleared in
		// both cases.
		File settingsFile=new File(dataPath);
		File settingsFileOld=new File(appTitle2);

		LRTSettings.getInstance().firstLaunch=false;
		if(ready) {
			// Reset all settings
			if(settingsFile.exists()) {
				if(settingsFile.delete()) Log.log(Decoder.decode(""));
				else Log.log(SecondDecoder.decode(""));
			}
			if(settingsFileOld.exists()) {
				if(settingsFileOld.delete()) Log.log(Decoder.decode(""));
				else Log.log(SecondDecoder.decode(""));
			}
		} else {
			LRTSettings.getInstance().configVersion=resourceBundle.getString(Decoder.decode(""));
			LRTSettings.getInstance().configBuild=getConfigBuild();
			// Bounds are stored as corners: a window at (50, 50) of size 1770 x 930 stores 1820
			// and 980 as its right and bottom edges.
			LRTSettings.getInstance().screenposx1=mainWindow.getBounds().x;
			LRTSettings.getInstance().screenposy1=mainWindow.getBounds().y;
			LRTSettings.getInstance().screenposx2=mainWindow.getBounds().x+mainWindow.getBounds().width;
			LRTSettings.getInstance().screenposy2=mainWindow.getBounds().y+mainWindow.getBounds().height;
			LRTSettings.getInstance().screenState=mainWindow.getExtendedState();

			// The preview window's corners are only stored while it exists, so a closed preview
			// keeps its older values.
			if(mainWindow.getPreviewFrame()!=null) {
				LRTSettings.getInstance().previewposx1=mainWindow.getPreviewFrame().getBounds().x;
				LRTSettings.getInstance().previewposy1=mainWindow.getPreviewFrame().getBounds().y;
				LRTSettings.getInstance().previewposx2=mainWindow.getPreviewFrame().getBounds().x+
					mainWindow.getPreviewFrame().getBounds().width;
				LRTSettings.getInstance().previewposy2=mainWindow.getPreviewFrame().getBounds().y+
					mainWindow.getPreviewFrame().getBounds().height;
			}
			LRTSettings.getInstance().dividerlocation=mainWindow.getDividerLocation();
			// Trim the converter path
			if(!SecondDecoder.decode("").isEmpty()&&LRTSettings.getInstance().pathToDNGConverter.endsWith(SecondDecoder.decode(""))) {
				// The converter path is cut before the first occurrence of the text Decoder
				// returns.
				int postPathEnd=LRTSettings.getInstance().pathToDNGConverter.indexOf(Decoder.decode(""));
				LRTSettings.getInstance().pathToDNGConverter=LRTSettings.getInstance().pathToDNGConverter.substring(0,postPathEnd);
			}

			// A manual workflow choice is only refreshed from the window when one was made;
			// otherwise it stays -1.
			if(LRTSettings.getInstance().manualWorkflowSelection>-1)
				LRTSettings.getInstance().manualWorkflowSelection=mainWindow.getManualWorkflowSelection();
			else LRTSettings.getInstance().manualWorkflowSelection=-1;

			Log.log(""+settingsFile.getPath());
            LRTSettings.getInstance().save(settingsFile);
		}
	}

	/**
	 * Smooths each component of a column that holds several numbers per value,
	 * then writes the joined components back.
	 */
	public void smoothCompositeColumn(PhotoList photos,int column,ValueSmoother smoother,Vector values) {
		// The number of parts is taken from the first row's text, and every row is split the same
		// way: "0.1 0.2 0.3" gives three part series, each holding one value per photo.
		try {
			int partCount=((String)photos.get(0).getValueAt(column)).split(SecondDecoder.decode("")).length;
			Vector[] parts=new Vector[partCount];
			Vector[] smoothed=new Vector[partCount];
			for(int row=0; row<photos.size(); row++) {
				String value=(String)photos.get(row).getValueAt(column);
				String[] tokens=value.split(Decoder.decode(""));
				for(int p=0; p<partCount; p++) {
					if(parts[p]==null) {
						parts[p]=new Vector<>();
					}
					// A row with fewer parts than the first throws, and the catch below logs the
					// key and leaves the column as it was.
					parts[p].add(Double.valueOf(Double.parseDouble(tokens[p])));
				}
			}
			int p;
			for(p=0; p<partCount; p++) {
				if(smoother!=null) {
					// A smoother returns new vectors; without one, interpolateValues changes the
					// part vectors in place within 0..1, so the results are the parts themselves.
					smoothed[p]=smoother.smooth(parts[p],"");
				} else {
					interpolateValues(photos,parts[p],Double.class,Double.valueOf(0.0),Double.valueOf(1.0),4);
					smoothed=parts;
				}
			}
			for(p=0; p<photos.size(); p++) {
				String joined="";
				for(int part=0; part<partCount; part++) {
					// Parts are written with six decimals and joined by single spaces, in the
					// order they were split.
					joined=joined+NumberFormatter.format(((Double)smoothed[part].get(p)).doubleValue(),6);
					if(part<partCount-1) {
						joined=joined+" ";
					}
				}
				photos.get(p).setValueAt(column,joined);
			}
		} catch(Exception e) {
			Log.info(""+PhotoRecord.getSlotKey(column));
		}
	}

	/** Loads the settings file, or the old one if only that exists */
	public void loadSettings2() {
		// The newer settings file wins; the older one is only read when the newer one is missing.
		// Errors while loading the newer file are logged and the message bundle is still reloaded.
		File tempFile=new File(appTitle2);
		File tempFile2=new File(dataPath);
		if(tempFile2.exists()) {
			try {
				if(tempFile2.exists()) {
					Log.trace(""+tempFile2.getPath());
					try {
						LRTSettings.load(tempFile2);
					} catch(Exception chyba) {
                        Log.logError(SecondDecoder.decode(""),chyba);
					}
					Messages.loadBundle();
				} else {
					throw new IOException(Decoder.decode(""));
				}
			} catch(IOException e) {
				Log.info(SecondDecoder.decode(""));
			}
		} else if(tempFile.exists()) {
            Log.log(""+appTitle2);
			loadSettings();
		}
		// finishStartup runs after either path.
		finishStartup();
	}

	public static boolean isMacOs() {
		// True only on macOS when a second system property equals a fixed text.
		return isMac()&&System.getProperties().getProperty(Decoder.decode(""), "").toLowerCase().equals(SecondDecoder.decode(""));
	}

	public static URLStreamHandler getUrlStreamHandler(String httpHandler) {
		try {
			// Reflection calls a private static method of URL taking one String and returns its
			// result as a URLStreamHandler; any failure, including denied access, returns null.
			Method findClass=URL.class.getDeclaredMethod(SecondDecoder.decode(""),String.class);
			findClass.setAccessible(true);
			return (URLStreamHandler)findClass.invoke(null,httpHandler);
		} catch(Exception ex) {
			return null;
		}
	}

	public static void setDngConverterPath(String path) {
		// The same trimming as in saveSettings is applied before the path is stored.
		if(!SecondDecoder.decode("").isEmpty()&&path.endsWith(SecondDecoder.decode(""))) {
			int postPathEnd=path.indexOf(Decoder.decode(""));
			path=path.substring(0,postPathEnd);
		}
		LRTSettings.getInstance().pathToDNGConverter=path;
	}

	public void askBetaNotifications() {
		// Yes stores 1 and No stores 0, each with a confirmation message; closing the dialog
		// leaves the setting negative, so the question returns at the next start.
		String[] options=new String[] {Messages.translate("YES"),Messages.translate("")};
		int n=OptionDialogs.showChoiceDialog(mainWindow,
			Messages.translate(Decoder.decode(""))+""+Messages.translate(SecondDecoder.decode("")),
			Messages.translate(Decoder.decode("")),0,2,null,options,Messages.translate(""));
		if(n==0) {
			LRTSettings.getInstance().betaVersionNotifications=1;
			mainWindow.showMessage("",Messages.translate(SecondDecoder.decode(""))+""+Messages.translate(Decoder.decode("")),true);
		} else if(n==1) {
			LRTSettings.getInstance().betaVersionNotifications=0;
			mainWindow.showMessage("",Messages.translate(SecondDecoder.decode(""))+""+Messages.translate(Decoder.decode("")),true);
		}
	}

	/**
	 * The build number from the bundle, or -1 when the key is missing or not an integer.
	 */
	public int getConfigBuild() {
		int x=-1;
		try {
			x=Integer.parseInt(resourceBundle.getString(SecondDecoder.decode("")));
		} catch(Exception chyba) {
			x=-1;
		}
		return x;
	}

	/**
	 * Checks that every photo with all five values has the same relative scale: the distance from
	 * point 0 to point 1 divided by the distance from point 0 to point 2. The first photo's ratio
	 * is the reference, and ratios are compared as two-decimal text from NumberFormatter, so
	 * differences that format alike pass. Photos missing a value are skipped, and an empty list
	 * passes.
	 */
	public boolean validateGeometry(PhotoList photos) {
		double min=Double.NEGATIVE_INFINITY;
		for(int a=0; a<photos.size(); a++) {
			PhotoRecord pt=photos.get(a);

			Double x0=(Double)pt.getValueByKey(SecondDecoder.decode(""));
			Double y0=(Double)pt.getValueByKey(Decoder.decode(""));
			Double x1=(Double)pt.getValueByKey(SecondDecoder.decode(""));
			Double y1=(Double)pt.getValueByKey(Decoder.decode(""));
			Double y2=(Double)pt.getValueByKey(SecondDecoder.decode(""));
			if(x0==null||y0==null||x1==null||y1==null||y2==null) continue;
			TriangleGeometry g=TriangleGeometry.create(x0,y0,x1,y1,y2);
			double x10=g.x1-g.x0;
			double y10=g.y0-g.y1;
			double d10=Math.sqrt(x10*x10+y10*y10);
			double x20=g.x2-g.x0;
			double y20=g.y2-g.y0;
			double d20=Math.sqrt(x20*x20+y20*y20);
			double relativeScale=d10/d20;
			if(min==Double.NEGATIVE_INFINITY) min=relativeScale;
			String sMin=""+NumberFormatter.format(min,2);
			String sMax=""+NumberFormatter.format(relativeScale,2);

			if(!sMax.equals(sMin)) {
                Log.log(""+sMin+""+sMax);
				return false;
			}
		}
		return true;
	}

	// ================================ Static methods =====================================================================
	public static SolvaZoMain getInstance() {
		// Null until main has created the instance.
		return instance;
	}

	public static boolean isSupportedImageName(String name) {
		// Case-insensitive equality with four fixed names, or on Windows a name starting with a
		// fixed prefix.
		return name.equalsIgnoreCase(Decoder.decode("")) 
				|| name.equalsIgnoreCase(SecondDecoder.decode("")) || name.equalsIgnoreCase(Decoder.decode(""))|| name.equalsIgnoreCase(SecondDecoder.decode(""))
				|| (isWindows()&&(name.startsWith(Decoder.decode(""))));
	}

	/**
	 * Sets the default modes of the curve set from the current photo list.
	 */
	public void normalizeSelectedPhotos() {
		// Nothing changes without photos.
		if(mainWindow.getPhotoList()==null) return;
		if(mainWindow.getPhotoList().size()==0) return;

		// only for a single set
		if(mainWindow.getPhotoList().getCurveSet().getCount()<=1) {
			// More than one photo flagged with kind 4 switches the curve set's primary mode to 1.
			if(mainWindow.getPhotoList().countFlagged(4)>1) mainWindow.getPhotoList().getCurveSet().setPrimaryMode(1);

			if(mainWindow.getPhotoList().hasMarkedAny()) {
				// A marked list whose first photo has a non-zero temperature offset switches the
				// secondary mode to 1.
				if(mainWindow.getPhotoList().get(0).getTempOffset()!=null) {
					if(mainWindow.getPhotoList().get(0).getTempOffset().doubleValue()!=0)
						mainWindow.getPhotoList().getCurveSet().setSecondaryMode(1);
				}
			}

			if(mainWindow.getPhotoList().size()>1) {
				// Two flagged first photos that both differ from the default settings switch the
				// tertiary mode to 1.
				if(mainWindow.getPhotoList().get(0).isFlagged()&&mainWindow.getPhotoList().get(1).isFlagged())
					if(!mainWindow.getPhotoList().get(0).isDefaultSettings()&&!mainWindow.getPhotoList().get(1).isDefaultSettings())
						mainWindow.getPhotoList().getCurveSet().setTertiaryMode(1);
			}

			// The flags reflect whether all photos are valid; any value in the list raises the
			// mark level to at least 1.
			if(mainWindow.getPhotoList().allValid()) mainWindow.getPhotoList().getCurveSet().setFlags(0x1);
			else mainWindow.getPhotoList().getCurveSet().setFlags(0x0);

			if(mainWindow.getPhotoList().hasAnyValue()) {
				if(mainWindow.getPhotoList().getCurveSet().getMarkLevel()<1)
					mainWindow.getPhotoList().getCurveSet().setMarkLevel(1);
			}
			mainWindow.getPhotoList().getCurveSet().setEnabledState(1);
			// Single-set projects are saved to the project folder right away.
			prepareOutputFolder();
		} else mainWindow.getPhotoList().getCurveSet().setEnabledState(1);

		mainWindow.refreshLayout();
	}

	/**
	 * Brings each stored rotation into -45..45 degrees by one shift of 90 in the needed direction,
	 * for the two key prefixes of the list's mask version: -60 becomes 30 and 100 becomes 10,
	 * while -150 becomes -60 and stays outside the range.
	 */
	public void normalizeRotations() {
		String rotation[]=null;
		
		if(mainWindow.getPhotoList().getMaskVersion()==2) {
			rotation=new String[] {SecondDecoder.decode(""),Decoder.decode("")};
		} else {
			rotation=new String[] {SecondDecoder.decode(""),Decoder.decode("")};
		}

		// all rotation values must be between <-45;45>
		double maxAngle=45.0;
		double complement=90;
		for(int t=0; t<rotation.length; t++) {
			for(int a=0; a<mainWindow.getPhotoList().size(); a++) {
				PhotoRecord pt=mainWindow.getPhotoList().get(a);

				Double angle=(Double)pt.getValueByKey(rotation[t]+"");
				Double mainSide=(Double)pt.getValueByKey(rotation[t]+"");
				Double angleTop=(Double)pt.getValueByKey(rotation[t]+"Top");
				Double scale=(Double)pt.getValueByKey(rotation[t]+"");
				Double shear=(Double)pt.getValueByKey(rotation[t]+"");

				// Photos without a rotation value are skipped.
				if(angle==null) continue;

				// angle outside the range, rotate other way
				if(angle<-maxAngle) {
					angle+=complement;
					pt.setValueByKey(rotation[t]+"",angle);
					Log.debug(SecondDecoder.decode(""));
				}
				if(angle>maxAngle) {
					angle-=complement;
					pt.setValueByKey(rotation[t]+"",angle);
					Log.debug(Decoder.decode(""));
				}
			}
		}
	}
	
	public static int getMaxThreads() {
		// The smaller of frameIndex and cpuCount, capped at 16 on macOS: 24 cores give 16 there
		// and 24 elsewhere.
		int maxT=(frameIndex<=cpuCount?frameIndex:cpuCount);
		if(isMacOs()&&maxT>16) return 16; // maxThreads for MacOS
		return maxT;
	}

	public void recalculateColumns(PhotoList listOfPhotos,int smallestColumn) {
		// too few photos given: use the whole list
		if(listOfPhotos.size()<2) listOfPhotos=mainWindow.getPhotoList();
		// A whole list shorter than two photos leaves nothing to recalculate.
		if(listOfPhotos.size()<2) return;
		int firstRowIndex=0;
		int lastRowIndex=listOfPhotos.size()-1;
		PhotoRecord firstFrame=listOfPhotos.get(firstRowIndex);
		listOfPhotos.get(lastRowIndex);

		outerloop:
		for(int columnIndex=PhotoTableModel.minColumnWidth;columnIndex<firstFrame.getValues().length;columnIndex++) {
			// An interrupt stops between columns, clearing the progress display.
			if(Thread.currentThread().isInterrupted()) {
				mainWindow.setProgress(SecondDecoder.decode(""),"",0,0);
				Log.log(Decoder.decode(""));
				return;
			}

			// keyframe
			if(columnIndex==PhotoRecord.typeSlot) {
				for(PhotoRecord pt:listOfPhotos) {
					// When any photo flagged with kind 4 holds the type text, the first photo's
					// type is set to the other text, once.
					if(pt.isSlotSet(4)&&pt.getValueAt(PhotoRecord.typeSlot)!=null&&pt.getValueAt(PhotoRecord.typeSlot).equals(SecondDecoder.decode(""))) {
						listOfPhotos.get(0).setValueAt(PhotoRecord.typeSlot,Decoder.decode(""));
						mainWindow.refreshColumn(PhotoRecord.typeSlot+PhotoTableModel.dynamicColumnOffset);
						break;
					}
				}
				for(PhotoRecord pt:listOfPhotos) {
					// Derived values are reset on every photo before the first photo's type is
					// checked.
					pt.resetDerived();
				}
				// A first photo of that type gets four slots cleared and their columns redrawn.
				if(listOfPhotos.get(0).getValueAt(PhotoRecord.typeSlot)!=null&&listOfPhotos.get(0).getValueAt(PhotoRecord.typeSlot).equals(SecondDecoder.decode(""))) {
					listOfPhotos.get(0).setValueAt(PhotoRecord.isoSlot,null);
					listOfPhotos.get(0).setValueAt(PhotoRecord.DEFAULT_SLOT,null);
					listOfPhotos.get(0).setValueAt(PhotoRecord.BLACK_SLOT,null);
					listOfPhotos.get(0).setValueAt(PhotoRecord.CONTRAST_SLOT,null);
					// refresh these cells
					mainWindow.refreshColumn(PhotoRecord.isoSlot+PhotoTableModel.dynamicColumnOffset);
					mainWindow.refreshColumn(PhotoRecord.DEFAULT_SLOT+PhotoTableModel.dynamicColumnOffset);
					mainWindow.refreshColumn(PhotoRecord.BLACK_SLOT+PhotoTableModel.dynamicColumnOffset);
					mainWindow.refreshColumn(PhotoRecord.CONTRAST_SLOT+PhotoTableModel.dynamicColumnOffset);
				}

			}

			// no value in the first frame: clear the column
			if(firstFrame.getValueAt(columnIndex)==null) {
				// If all values are already equal, including all null, the column is left alone.
				if(!listOfPhotos.allSameValue(columnIndex)) {
					for(int a=0; a<listOfPhotos.size(); a++) {
						PhotoRecord p=listOfPhotos.get(a);
						p.setValueAt(columnIndex,null);
					}
				}
				continue;
			}

			TableCellRendererPanel hr=(TableCellRendererPanel)mainWindow.getColumn(columnIndex+PhotoTableModel.dynamicColumnOffset).getHeaderRenderer();
			// skip columns whose header is not sortable
			if(hr.isSelectedState()==false) continue;
			// skip these columns
			if(PhotoRecord.getSlotKey(columnIndex).equals(Decoder.decode(""))||PhotoRecord.getSlotKey(columnIndex).equals(SecondDecoder.decode(""))
					||PhotoRecord.getSlotKey(columnIndex).equals(Decoder.decode(""))||PhotoRecord.getSlotKey(columnIndex).equals(SecondDecoder.decode("")))
				continue;

			// Keys with the prefix use flag 5 when any photo holds it, and 4 otherwise; with mode
			// 5, keys lacking the second prefix are skipped.
			int compareMode=4;
			if(PhotoRecord.getSlotKey(columnIndex).startsWith(Decoder.decode(""))) {
				if(listOfPhotos.countFlagged(5)>0) compareMode=5;
				else compareMode=4;
			}

			if(compareMode==5&&PhotoRecord.getSlotKey(columnIndex).startsWith(SecondDecoder.decode(""))==false) continue;
			// A given smallestColumn limits the work to that one column.
			if(smallestColumn!=-1&&columnIndex!=smallestColumn) continue;

			int matchAll=listOfPhotos.countFlagChanges(compareMode);
			int totalFlagged=listOfPhotos.countFlagged(compareMode);

			// copy the value of the first flagged photo to all rows
			if(listOfPhotos.allSameValueAt(columnIndex,compareMode)) {
				// Without a flagged photo the first frame supplies the value.
				PhotoRecord pt=listOfPhotos.findFirstFlagged(compareMode);
				if(pt==null) pt=firstFrame;
				for(int a=0; a<listOfPhotos.size(); a++) {
					PhotoRecord t=listOfPhotos.get(a);
					t.setValueAt(columnIndex,pt.getValueAt(columnIndex));
				}

				final int currentColumn=columnIndex;
                MainWindow.invokeLater(()->{
                    mainWindow.getPhotoTable().selectRow((currentColumn)+PhotoTableModel.dynamicColumnOffset);
                    mainWindow.getPreviewPanel().repaint();
                });

				continue;
			}

			// Few flagged photos, or one of two keys with differing values, only redraws the
			// column. Fewer than 3 flag changes use updateColumnValues with a LinearSmoother;
			// otherwise fillColumn interpolates with the compare mode.
			if(totalFlagged<2&&PhotoRecord.getSlotKey(columnIndex).startsWith(Decoder.decode(""))) {
				mainWindow.refreshColumn(columnIndex+PhotoTableModel.dynamicColumnOffset);
			} else if(PhotoRecord.getSlotKey(columnIndex).equals(SecondDecoder.decode(""))&&!listOfPhotos.allSameValue(columnIndex)) {
				mainWindow.refreshColumn(columnIndex+PhotoTableModel.dynamicColumnOffset);
			} else if(PhotoRecord.getSlotKey(columnIndex).equals(Decoder.decode(""))&&!listOfPhotos.allSameValue(columnIndex)) {
				mainWindow.refreshColumn(columnIndex+PhotoTableModel.dynamicColumnOffset);
			} else if(matchAll<3||(PhotoRecord.getSlotKey(columnIndex).startsWith(SecondDecoder.decode(""))&&listOfPhotos.countFlagChanges(5)<3)) {
				updateColumnValues(listOfPhotos,new LinearSmoother(),columnIndex);
			} else {
				fillColumn(listOfPhotos,compareMode,columnIndex);
			}

			// When the values became uniform at the flags, the first flagged photo of the whole
			// window list, not only of this subset, supplies the value for every row.
			if(listOfPhotos.allSameValueAt(columnIndex,compareMode)) {
				PhotoRecord pt=mainWindow.getPhotoList().findFirstFlagged(compareMode);
				if(pt==null) pt=firstFrame;
				for(int a=0; a<listOfPhotos.size(); a++) {
					PhotoRecord t=listOfPhotos.get(a);
					t.setValueAt(columnIndex,pt.getValueAt(columnIndex));
				}
			}

			mainWindow.getPhotoTable().selectRow((columnIndex)+PhotoTableModel.dynamicColumnOffset);
			mainWindow.getPhotoTable().selectRow(1);
		}

		// The curve fit runs only for full recalculations: with a linear smoother below 3 flag
		// changes of kind 5, and by spline interpolation otherwise.
		if(smallestColumn==-1) {
			if(listOfPhotos.countFlagChanges(5)<3) {
				fitPhotoCurve(new LinearSmoother(),listOfPhotos);
			} else {
				fitPhotoCurve(null,listOfPhotos);
			}
		}

		// Rotations are normalized and the list's overrides cleared after all columns are done.
		normalizeRotations();

		listOfPhotos.clearOverrides();

		mainWindow.getPhotoTable().selectRow(1);
		mainWindow.setProgress(Decoder.decode(""),"",0,0);
		mainWindow.updateView();
	}

   /** The width of the folder panel: the split pane's divider (the tree's default while the window is built). */
   public int getFolderPanelWidth() {
      // Before the window exists the folder panel width is 425.
      return mainWindow == null ? 425 : mainWindow.getDividerLocation();
   }

   /** The preview panel's image while no photo is shown. */
   public static BufferedImage getPlaceholderImage() {
      // Returns the cached logo image.
      return loadLogoImage();
   }

   public static BufferedImage getSelectedMarkerImage() {
      // Returns the cached banner image, loaded during class initialization.
      return loadBannerImage();
   }

   /** The white balance panel reads a photo's metadata again. */
   public PhotoRecord loadMetadata(PhotoList photoList, File file, PhotoRecord pr) {
      // Delegates to createPhotoInfo, which rereads the file's metadata into the record.
      return createPhotoInfo(photoList, file, pr);
   }

    /** The photo file whose preview loads now; its path is null while none loads. */
    public static class LoadingTask {
        /**
         * Volatile, so a thread reading the path sees the file most recently set by another
         * thread.
         */
        private volatile File file;

        public String getFilePath() {
            // The field is copied once, so the null check and getPath use the same value even if
            // it changes meanwhile.
            File f = file;
            return f == null ? null : f.getPath();
        }

        public void setFile(File file) {
            this.file = file;
        }
    }

    /**
     * One shared instance for the whole program, returned by getLoadingTask.
     */
    private static final LoadingTask loadingTask = new LoadingTask();

    public static LoadingTask getLoadingTask() {
        return loadingTask;
    }

    /** Before the photos' dates are shifted in their files: the edits are saved first. */
    public static void prepareTimeShift() {
        // Without a window there is nothing to save.
        if (mainWindow != null)
            mainWindow.saveAll();
    }

    // ---- the settings panels' calls

    /** The photos changed in a settings panel: their previews are made again. */
    public void sendToBatch(PhotoList photos) {
        // Only the given photos are refreshed; false is passed on to refreshPhotos unchanged.
        mainWindow.refreshPhotos(photos, false);
    }

    /** Debug mode: logs the value of the parameter at index for each photo. */
    public void showParameterDebug(PhotoList photos, int index) {
        // One debug line per photo: file name, then the parameter at that index.
        for (PhotoRecord photo : photos)
            Log.debug(photo.getFile().getName() + " " + photo.getParameter(index));
    }

    // ---- the window's closing, the version check's calls

    /** Set while no version check may start. */
    public static boolean updateCheckDisabled;

    /** The window closes: the program ends as the exit asks. */
    public void exit() {
        // requestExit can return without ending the program, when the user cancels or the window
        // is missing.
        requestExit();
    }

    /** The version check is done: the window shows the state it found. */
    public void afterVersionCheck() {
        // Without a window nothing is refreshed.
        if (mainWindow != null)
            mainWindow.refreshState();
    }
}
