package solvazo;

import com.sun.jna.NativeLong;
import com.sun.jna.WString;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.RepaintManager;
import javax.swing.UIManager;

import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;
import solvazo.settings.LRTSettings;
import unnamed.ColumnHeaderRenderer;
import unnamed.Curve;
import unnamed.DataModel;
import unnamed.DebugRepaintManager;
import unnamed.Dialogs;
import unnamed.LicenseHandler;
import unnamed.LicenseManager;
import unnamed.MetadataKeys;
import unnamed.Obfuscated;
import solvazo.PhotoRange;
import unnamed.SlotDefaults;
import unnamed.SlotSet;
import unnamed.TextPool;
import unnamed.TextTable;

public class SolvaZoMain implements LicenseHandler {
    public static int frameIndex;
    public static ResourceBundle resourceBundle;
    public static boolean ready = false;
    public static final boolean isWindows;
    private static SolvaZoMain instance;
    public static MainWindow mainWindow;
    public static Color blueColor;
    public static String appPath;
    public static LicenseManager licenseManager;
    public static String currentFile;
    public static String appTitle;
    public static File cacheFolder;
    public static boolean batchRunning;
    public static Dimension windowSize;
    public static File lockFile;
    public static String appName;
    public static int cpuCount;
    private static DataModel dataModel;
    public static boolean started;
    private static BufferedImage bannerImage;
    public static ProjectManager maskProcessor;
    private static String baseFolder;
    public static final String dataPath;

    public synchronized PhotoRecord createPhotoInfo(PhotoList photoList, File file, PhotoRecord pr) {
        if (pr == null) {
            pr = new PhotoRecord(file.getParentFile().getPath());
        }
        pr.setSourceFile(file);

        SlotSet md = MetadataKeys.readMetadata(file);

        pr.setValueAt(0, file.getName());
        pr.setDisplayAt(0, file.getName());

        if (md == null) {
            md = SlotDefaults.createDefaults();
        }

        pr.setMetadataDb(md);
        pr.setDirty(false);
        pr.refreshData(photoList);
        if (file.getName().toLowerCase().endsWith(".jpg") || file.getName().toLowerCase().endsWith(TextTable.text(""))) {
            pr.setValueAt(0, file.getName());
            pr.setDisplayAt(0, file.getName());
        }
        return pr;
    }


    protected void initialize() {

        instance = new SolvaZoMain();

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

        loadSettings2();

        try {
            MainWindow.invokeAndWait(
                    () -> {
                        try {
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

        String build = "SolvaZo " + version + " Build " + getBuild();
        String running = "Java version: " + System.getProperty(TextPool.text("")) + "" + System.getProperty(TextTable.text("")) + "bit) from " + System.getProperty(TextPool.text(""));

        String year = "" + Calendar.getInstance().get(Calendar.YEAR);
        try {
            year = version.substring(version.indexOf(TextTable.text("")) + 1, version.indexOf(TextPool.text("")) + 5);
        } catch (Exception e) {
            Log.info(TextTable.text(""));
        }

        Log.trace(build);
        Log.trace("" + year + " Jordan Miller, https://vendor.example");

        licenseManager = new LicenseManager(this);
        if (!licenseManager.loadLicense()) {
            String format = new Obfuscated(new long[]{-2662048172308960113L, -3872538429686031129L, -8840042348955481062L}).toString();
            SimpleDateFormat df = new SimpleDateFormat(format);
            Log.trace(new Obfuscated(new long[]{-1427581879865505446L, -3815496344898998588L}).toString());
            Log.trace(new Obfuscated(new long[]{}).toString() + df.format(prerelCal.getTime()));
            Log.trace(new Obfuscated(new long[]{-1427581879865505446L, -3815496344898998588L}).toString());
        }
        Log.trace(running);
        Log.trace("Running on: " + System.getProperty(TextPool.text("")) + "" + System.getProperty(TextTable.text("")) + ", Locale: " + Locale.getDefault() + " ");
        if (isWindows()) {
            boolean isWow = isMsysShell();
            Log.trace("Windows architecture: " + (isWow ? TextPool.text("") : TextTable.text("")));
        } else {
            Log.trace("Mac Architecture: " + (isMacOs() ? TextPool.text("") : TextTable.text("")));
        }
        Log.trace("OS Version: " + System.getProperty(TextPool.text("")));

        frameIndex = Runtime.getRuntime().availableProcessors();

        Log.trace("Java runtime: " + (isWindows ? TextTable.text("") : TextPool.text("")));

        Log.trace("Found " + frameIndex + " processor cores.");

        Log.trace("File encoding: " + System.getProperty(TextTable.text("")));
        Log.trace("Default charset: " + Charset.defaultCharset());


        Log.trace(buildStatusText());

        drawSplashText(Messages.translate(TextPool.text("")));

        Iterator i = ImageIO.getImageReadersByFormatName(TextTable.text(""));
        while (i.hasNext()) {
            Log.debug("Registered Tiff-Reader: " + i.next());
        }

        mainWindow = new MainWindow(this);
        if (LRTSettings.getInstance()._debug)
            RepaintManager.setCurrentManager(new DebugRepaintManager());


        String tmpTitle = appTitle.replace(TextPool.text(""), TextTable.text(""));
        if (tmpTitle.endsWith(TextPool.text("")))
            tmpTitle = tmpTitle.substring(0, tmpTitle.length() - 2);

        String finalTmpTitle = tmpTitle;

        MainWindow.invokeLater(
                () -> mainWindow.titleLabel.setText(
                        "<html><strong><span style=\"color:#00a0ff;\">LRT</span>" + "<span style=\"color:#e0e0e0;\">imelapse&nbsp;"
                                + (licenseManager.isRestricted() ? new Obfuscated(new long[]{-2003864010381383082L, 4961699354060278702L}).toString() + " " : "")
                                + ((LRTSettings.getInstance().demoMode) ? appName : finalTmpTitle) + "</span>" + "</strong>&nbsp;" + "<span style=\"color:#707070; font-weight: normal; font-size:50%;\">"
                                + ((LRTSettings.getInstance().showBuildNumber) ? "Build " + getBuild() : "") + "</html>"));

        maskProcessor = new ProjectManager(this, mainWindow);

        MainWindow.invokeLater(() -> mainWindow.getTablePanel().refresh());

        windowSize = Toolkit.getDefaultToolkit().getScreenSize();

        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice[] gs = ge.getScreenDevices();
        int totalWidth = 0;
        Log.trace("Detected " + gs.length + ((gs.length == 1) ? TextTable.text("") : TextPool.text("")) + "");

        for (int j = 0; j < gs.length; j++) {
            Log.trace("Screen " + (j + 1) + "" + gs[j].getDisplayMode().getWidth() + " " + gs[j].getDisplayMode().getHeight());
            totalWidth += gs[j].getDisplayMode().getWidth();
        }

        // Reset the window position when none is stored or it lies beyond the available screens
        if (LRTSettings.getInstance().screenposx1 == -1 || LRTSettings.getInstance().screenposy1 == -1 || LRTSettings.getInstance().screenposx2 == -1 || LRTSettings.getInstance().screenposy2 == -1 || LRTSettings.getInstance().screenposx2 > (totalWidth + 16)) {
            Log.log(TextTable.text(""));
            LRTSettings.getInstance().screenposx1 = 50;
            LRTSettings.getInstance().screenposy1 = 50;
            LRTSettings.getInstance().screenposx2 = windowSize.width - 100;
            LRTSettings.getInstance().screenposy2 = windowSize.height - 100;
        }

        Log.log(TextPool.text(""));
        mainWindow.setBounds(LRTSettings.getInstance().screenposx1, LRTSettings.getInstance().screenposy1, (LRTSettings.getInstance().screenposx2 - LRTSettings.getInstance().screenposx1), (LRTSettings.getInstance().screenposy2 - LRTSettings.getInstance().screenposy1));

        if (!licenseManager.getLabel().equals(new Obfuscated(new long[]{4783100392430065585L, -991847623430317658L}).toString()))
            requestExit();

        mainWindow.setExtendedState(LRTSettings.getInstance().screenState);

        MainWindow.invokeLater(() -> Dialogs.restoreWindow(mainWindow));

        if (cal.after(prerelCal) && !licenseManager.loadLicense()) {
            mainWindow.askConfirm(Messages.translate(TextTable.text("")), Messages.translate(TextPool.text("")), true);
            mainWindow.reload();
            if (!licenseManager.loadLicense()) {
                requestExit();
            }
        }

        MainWindow.invokeAndWait(
                () -> {
                    if (LRTSettings.getInstance().dividerlocation != -1 && LRTSettings.getInstance().dividerlocation >= 250) {
                        mainWindow.setDividerPosition(LRTSettings.getInstance().dividerlocation);
                    }
                    Log.log(TextTable.text(""));
                    mainWindow.setVisible(true);
                    mainWindow.toFront();
                    mainWindow.repaint();
                });

        if (LRTSettings.getInstance().firstLaunch) {
            Log.log(TextTable.text(""));
            chooseMaskVersion();
        }
        Log.log("Masks Version " + LRTSettings.getInstance().defaultMaskVersion + ".0 mode.");

        if (LRTSettings.getInstance().betaVersionNotifications < 0 && !isDevelopmentBuild()) {
            Log.log(TextPool.text(""));
            askBetaNotifications();
        }

        Log.log(TextTable.text(""));

        mainWindow.restoreLayout();

        if (!licenseManager.loadLicense()) {
            LRTSettings.getInstance().numberOfThreads = LRTSettings.NUMBEROFTHREADS_DEFAULT;
            LRTSettings.getInstance().numberOfThreadsExport = LRTSettings.NUMBEROFTHREADS_EXPORT_DEFAULT;
            LRTSettings.getInstance().numberOfThreadsExifTool = LRTSettings.NUMBEROFTHREADS_EXIFTOOL_DEFAULT;
            LRTSettings.getInstance().dismissDialogCores = false;
        } else if ((LRTSettings.getInstance().numberOfThreadsExifTool == 0) || LRTSettings.getInstance().configBuild == -1)
            LRTSettings.getInstance().numberOfThreadsExifTool = getMinCount();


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
        cleanTempFiles();

        if (licenseManager.loadLicense()) {
            if ((LRTSettings.getInstance().numberOfThreads < getMaxThreads()) || (LRTSettings.getInstance().numberOfThreadsExport < getMaxExportThreads()) || (LRTSettings.getInstance().numberOfThreadsExport == 0))
                if (!LRTSettings.getInstance().dismissDialogCores) {
                    int maxThreads = -1;
                    maxThreads = Dialogs.showOptionDialog(mainWindow, "<html>"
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
            LRTSettings.getInstance().dismissDialogCores = false;
            LRTSettings.getInstance().numberOfThreads = LRTSettings.NUMBEROFTHREADS_DEFAULT;
            LRTSettings.getInstance().numberOfThreadsExport = LRTSettings.NUMBEROFTHREADS_EXPORT_DEFAULT;
        }
        Log.log("Using " + LRTSettings.getInstance().numberOfThreads + " threads for Visual Previews.");
        Log.log("Using " + LRTSettings.getInstance().numberOfThreadsExport + " threads for Internal Export.");
        Log.log("Using " + LRTSettings.getInstance().numberOfThreadsExifTool + " threads for ExifTool.");

        if (!Log.isOpen())
            mainWindow.showWarning(Messages.translate(TextTable.text("")), "" + Messages.translate(TextPool.text("")) + "" + Messages.translate(TextTable.text("")));
        mainWindow.refreshMenus();
        mainWindow.initToolbar();

        Log.trace("Locating last selected folder: " + LRTSettings.getInstance().startpath);
        mainWindow.openFolder(new File(LRTSettings.getInstance().startpath));
        if (LRTSettings.getInstance()._debug) {
        }
    }

    private static native NativeLong SetCurrentProcessExplicitAppUserModelID(WString appID);

    public static void exitApplication(int rc) {
        if (lockFile != null && lockFile.exists())
            lockFile.delete();
        System.exit(rc);
    }

    public static int getMaxExportThreads() {
        int threads = frameIndex <= cpuCount ? frameIndex : cpuCount;
        if (isMacOs())
            return threads <= 16 ? threads : 16;
        else
            return (int) Math.ceil(threads / 2.0F);
    }

    public void updateColumnValues(PhotoList photoList, Curve curve, int column) {

        if (photoList.size() < 2) {
            return;
        }
        PhotoRecord begin = photoList.get(0);
        PhotoRecord end = photoList.get(photoList.size() - 1);

        for (int id = PhotoTableModel.minColumnWidth; id < begin.getValues().length; id++) {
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
            ColumnHeaderRenderer hr = (ColumnHeaderRenderer) mainWindow.getTableColumn(id + PhotoTableModel.dynamicColumnOffset).getHeaderRenderer();
            if (!hr.isActive())
                continue;
            if (photoList.allSameValue(id)) {
                continue;
            }
            if (photoList.allEmptyAt(id)) {
                continue;
            }
            int orgKeyColumn = mainWindow.getTable().indexOfColumn(5);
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
                if (photoList.get(i).isMode(tomode)) {
                    orgKeyCount++;
                    keyFrameIndex = i;
                }
            }
            final int tmpCol = id;
            // A single key frame over the whole table: its value applies to every row
            if (orgKeyCount == 1 && photoList.size() == mainWindow.getTable().size()) {
                for (int i = 0; i < photoList.size(); i++) {
                    photoList.get(i).setValueAt(id, photoList.get(keyFrameIndex).getValueAt(id));
                }
            } else {
                fillColumnValues(photoList, curve, id);
            }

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


}
