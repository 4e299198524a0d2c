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
import unnamed.DeflickerControls;
import unnamed.DeflickerPanel;
import unnamed.ExifToolRunner;
import unnamed.ExifToolService;
import unnamed.FileUtils;
import unnamed.ImageUtils;
import unnamed.LicenseHandler;
import unnamed.LicenseManager;
import unnamed.StringCipher;
import unnamed.StringDecoder;

public class SolvaZoMain implements LicenseHandler {
   public static int runMode;
   static final SplashScreen splashScreen;
   public static Color orangeColor;
   public static ResourceBundle resourceBundle;
   public static boolean batchRunning = false;
   public static int frameIndex;
   public static final boolean isWindows;
   private static SolvaZoMain instance;
   public static MainWindow mainWindow;
   public static Color blueColor;
   public static CopyOnWriteArrayList<File> pendingFiles;
   public static Color tealColor;
   public static final String pluginsFolder;
   private static Boolean cachedCheckResult;
   public static int licenseState;
   private static String[] commandLineArgs;
   public static String appDataFolder;
   public static boolean batchMode;
   public static String versionTag;
   public static Color greenColor;
   public static String logFilePath;
   static int counter;
   public static LicenseManager licenseManager;
   public static int trialState;
   private static Version appVersion;
   public static String documentsAppFolder;
   private boolean initialized = false;
   private static long startTime;
   public static final String settingsFolder;
   public static String lastSavedPath;
   public static String fullVersion;
   public static File projectFolder;
   public static String dngPath;
   public static Color magentaColor;
   public static String versionSuffix;
   public static double defaultDelay;
   public static boolean firstStart;
   public static Dimension windowSize;
   public static boolean autoScroll;
   public static File cacheFolder;
   public static String mainVersion;
   public static int iconSize;
   private static ExifToolService exifToolService;
   public static boolean ready;
   private static BufferedImage thumbnail;
   public static final String documentsFolder;
   public static ProjectManager maskProcessor;
   public static boolean enabledFlag;
   private static BufferedImage bannerImage;
   private static String baseFolder;
   public static final String homeDataFolder;
   public static final String presetsFolder;
   private static File tempDir;
   public static int recentIndex;
   public static int converterStatus;

   static {
      resourceBundle = ResourceBundle.getBundle(StringCipher.decode(""));
      splashScreen = SplashScreen.getSplashScreen();
      bannerImage = null;
      thumbnail = null;
      fullVersion = "";
      mainVersion = "";
      versionTag = "";
      versionSuffix = "";
      greenColor = new Color(192, 255, 106);
      blueColor = new Color(20, 169, 255);
      orangeColor = new Color(255, 120, 0);
      magentaColor = new Color(200, 50, 200);
      tealColor = new Color(50, 200, 200);
      homeDataFolder = System.getProperty(StringDecoder.decode("")) + File.separator + "";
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
      pendingFiles = new CopyOnWriteArrayList<>();
      String osName = System.getProperty(StringCipher.decode("")).toUpperCase();
      if (osName.contains(StringDecoder.decode(""))) {
         Native.register(StringCipher.decode(""));
         if (SetCurrentProcessExplicitAppUserModelID(new WString(StringDecoder.decode(""))).longValue() != 0L) {
            throw new RuntimeException(StringCipher.decode(""));
         }

         String environmentValue = System.getenv(StringDecoder.decode(""));
         if (environmentValue != null && environmentValue.length() > 0) {
            appDataFolder = System.getenv(StringCipher.decode("")) + File.separator + "";
         } else {
            System.err.println(StringDecoder.decode(""));
            appDataFolder = "" + File.separator + "";
         }
      } else if (osName.contains(StringCipher.decode(""))) {
         appDataFolder = System.getProperty(StringDecoder.decode("")) + "";
      } else {
         appDataFolder = "";
      }

      settingsFolder = appDataFolder + File.separator + "";
      presetsFolder = appDataFolder + File.separator + "";
      documentsFolder = isMac()
            ? FileSystemView.getFileSystemView().getDefaultDirectory().getPath() + File.separator + ""
            : FileSystemView.getFileSystemView().getDefaultDirectory().getPath();
      SolvaZoMain.enabledFlag = computeEnabledFlag();
      documentsAppFolder = documentsFolder + File.separator + "";
      logFilePath = documentsAppFolder + File.separator + "";
      pluginsFolder = appDataFolder + File.separator + "";
      runMode = 1;
      System.setProperty(StringCipher.decode(""), StringDecoder.decode(""));
      System.setProperty(StringCipher.decode(""), StringDecoder.decode(""));
      System.setProperty(StringCipher.decode(""), StringDecoder.decode(""));
      System.setProperty(StringCipher.decode(""), StringDecoder.decode(""));
      loadBannerImage();
      fullVersion = resourceBundle.getString(StringCipher.decode(""));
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
            int left = 30;
            graphics.drawString(versionLabel, left, 450);
            graphics.setFont(new Font(StringDecoder.decode(""), 1, 14));
            graphics.setColor(new Color(200, 200, 200));
            FontMetrics metrics = graphics.getFontMetrics(graphics.getFont());
            int labelWidth = metrics.stringWidth(versionLabel);
            graphics.drawString(subtitle, left + (int) (labelWidth * 1.3F), 450);
            splashScreen.update();

            try {
               Thread.sleep(1000L);
            } catch (Exception ex) {
            }
         }
      }

      File appFolder = new File(documentsAppFolder);
      if (!appFolder.exists()) {
         if (appFolder.mkdir()) {
            System.out.println("" + File.separator + "");
         } else {
            System.out.println("" + File.separator + "");
         }
      }

      if (Log.initLogFile(logFilePath)) {
         Log.log("" + appFolder.getPath());
      } else {
         System.out.println("" + logFilePath);
      }

      if (isMac()) {
         cacheFolder = new File(StringCipher.decode(""));

         try {
            FileUtils.prepareFolder(cacheFolder);
            Log.log("" + cacheFolder.getPath());
         } catch (IOException ex) {
            Log.info("" + cacheFolder.getPath() + " " + ex.getMessage());
         }
      }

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
      isWindows = System.getProperty(StringDecoder.decode("")).indexOf(StringCipher.decode("")) != -1;
      tempDir = null;
   }

   public ExifToolRunner getRenderContext() {
      return getExifToolService().getRunner();
   }

   public static void loadSettings(final File folder, PhotoList photoList, boolean skipUi) {
      if (folder != null) {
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
         final AdjustmentSlidersPanel sliders = (AdjustmentSlidersPanel) mainWindow.toolPanels.getPanel(StringCipher.decode(""));
         final DeflickerPanel deflickerPanel = mainWindow.toolPanels.getDeflickerPanel();
         final DeflickerControls deflickerControls = mainWindow.deflickerTab.getDeflickerControls();
         String constantValue = photoList.getProperties().getProperty(StringDecoder.decode(""));
         final String sliderValue = photoList.getProperties().getProperty(StringCipher.decode(""));
         if (constantValue != null) {
            LRTSettings.getInstance().deflickerConstant = Boolean.valueOf(constantValue);
            deflickerControls.getConstantCheckBox().setSelected(LRTSettings.getInstance().deflickerConstant);
            deflickerPanel.getConstantCheckBox().setSelected(LRTSettings.getInstance().deflickerConstant);
         }

         if (sliderValue != null) {
            try {
               final int parsedValue = Integer.parseInt(sliderValue);
               Runnable updateSlider = new Runnable() {
                  public final void run() {
                     deflickerControls.getValueSlider().setValue(parsedValue);
                  }
               };
               MainWindow.runInUi(updateSlider);
            } catch (NumberFormatException ex) {
               Log.logError(StringDecoder.decode(""), ex);
            }
         }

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
               sliders.setRamp(0.0F);
            }
         } else {
            sliders.setRamp(0.0F);
         }

         value = photoList.getProperties().getProperty(StringDecoder.decode(""));
         if (value != null) {
            try {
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
         MainWindow.runInUiAsync(() -> {
            mainWindow.applyToggle(!Boolean.parseBoolean(hiddenValue));
         });
      }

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

            photoList.getProperties().removeProperty(StringDecoder.decode(""));
            photoList.getProperties().setStringArray(StringCipher.decode(""), (String[]) existingPaths.toArray(new String[existingPaths.size()]));
         }
      }

      photoList.getCurveSet().load(photoList.getProperties());
      if (!skipUi) {
         boolean hasCurves;
         if (photoList.getCurveSet().getActiveCount() != 0) {
            hasCurves = true;
         } else {
            hasCurves = false;
         }

         if (mainWindow.isCurvesEnabled() != hasCurves) {
            mainWindow.setCurvesEnabled(photoList.getCurveSet().getActiveCount() != 0);
         }

         Runnable updateIndicator = () -> {
            mainWindow.getCurveIndicator().setVisible(mainWindow.getPhotoList().getCurveSet().getEntryCount() > 0);
         };
         MainWindow.runInUi(updateIndicator);
      }

   }

   public static boolean isConverterAvailable() {
      boolean result;
      if (converterStatus == 1) {
         result = true;
      } else if (converterStatus == 0) {
         result = false;
      } else {
         String version = ExifToolRunner.getExifToolVersion();
         if (!version.isEmpty() && !version.startsWith(StringDecoder.decode(""))) {
            Log.log("" + version);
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

   private void addFileToProject(File file) {
      boolean readable = true;
      if (FileUtils.getExtension(file).equalsIgnoreCase(StringDecoder.decode("")) || FileUtils.getExtension(file).equalsIgnoreCase(StringCipher.decode(""))) {
         readable = ImageUtils.isReadable(file);
      }

      if (readable) {
         PhotoRecord record = this.createPhotoInfo(mainWindow.getPhotoList(), file, (PhotoRecord)null);
         mainWindow.getPhotoTable().add(record);
      } else {
         pendingFiles.add(file);
      }

   }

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

   public void checkSequence(PhotoList photoList) {
      if (photoList != null && photoList.size() != 0) {
         boolean noneMarked = photoList.noneHaveMark();
         if (!noneMarked && this.allPhotosReady(photoList) && this.isUnmarked(photoList) && photoList.allCurvesValid()) {
            double commonValue = photoList.getCommonValue();
            if (commonValue != 0.0D && !AdjustmentRegistry.isSameBucket(commonValue, defaultDelay)) {
               Iterator records = photoList.iterator();

               while(records.hasNext()) {
                  PhotoRecord record = (PhotoRecord)records.next();
                  record.setValue(StringCipher.decode(""), Double.valueOf(defaultDelay));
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
            p3.waitFor();
        }
         reader.close();

        process1.waitFor();
        process2.waitFor();

      } catch (Exception e) {
         Log.logError(StringDecoder.decode(""), e);
      }
   }

   public File getOutputFolder() {
      return tempDir;
   }

   public void reloadProject() {
      File settingsFolderFile = new File(baseFolder + File.separator + "");
      PhotoList photoList = mainWindow.getPhotoList();
      loadSettings(settingsFolderFile, photoList, false);
   }

   public static String getDngConverterPath2() {
      return LRTSettings.getInstance().pathToDNGConverter;
   }
}
