package solvazo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.imageio.ImageIO;

import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;
import solvazo.settings.LRTSettings;
import solvazo.version.Version;
import unnamed.AdjustmentRegistry;
import unnamed.ArchiveTools;
import unnamed.BackgroundTask;
import unnamed.DataModel;
import unnamed.LicenseHandler;
import unnamed.OptionDialog;
import unnamed.StringDecoder;
import unnamed.TaskManager;
import unnamed.TextDecoder;
import unnamed.ValueSmoother;

public class SolvaZoMain implements LicenseHandler {
    public static String dngPath;
    public static String currentFile;
    public static int configuredThreads;
    private static SolvaZoMain instance;
    private static String[] args;
    private static Version appVersion;
    private static String baseFolder;
    private boolean busy = false;
    public static Color backgroundColor;
    public static Dimension windowSize;
    public static MainWindow mainWindow;
    private static BufferedImage bannerImage;
    private static BufferedImage thumbnail;
    public static int ffmpegState;
    public static boolean batchRunning = false;
    public static String appName;
    public static String lastSavedPath;
    public static ProjectManager maskProcessor;
    public static int cpuCount;
    public static ResourceBundle resourceBundle;
    private static DataModel dataModel;
    public static boolean closing;
    public static final String PRODUCT_NAME;
    public static final String CONFIG_FILE_NAME;
    public static final String LOG_FILE_NAME;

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
        ImageIO.setUseCache(false);
        if (thumbnail == null) try {
            thumbnail = ImageIO.read(SolvaZoMain.class.getResource(StringDecoder.decode("")));
        } catch (IOException e) {
            System.out.println("" + e.getMessage());
            e.printStackTrace();
        }
        return thumbnail;
    }

    public void warnBeforeClear(PhotoList val) throws HeadlessException {
        if (val.hasUnsavedChanges()) {
            Log.warn(StringDecoder.decode(""));
            int r = -1;
            r = OptionDialog.showOptionDialog(mainWindow, Messages.translate(TextDecoder.decode("")), Messages.translate(StringDecoder.decode("")), 0, 2, null, new String[]{Messages.translate("YES"), Messages.translate("")}, Messages.translate("YES"));
            if (r == 0) {
                mainWindow.saveAll();
            }
        }
    }

    public boolean allPhotosReady(PhotoList pl) {
        if (pl.size() == 0) return true;
        for (int idx = 0; idx < pl.size(); idx++) {
            PhotoRecord val = pl.get(idx);
            if (val.getMetadataDb() == null) return false;
            if (!val.isFlagged()) return false;
        }
        return true;
    }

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

    public static boolean isDevelopmentBuild() {
        String val = resourceBundle.getString(StringDecoder.decode(""));
        if (val != null && val.toLowerCase().contains(TextDecoder.decode(""))) return true;
        return false;
    }

    public static int getMinCount() {
        int min = configuredThreads <= cpuCount ? configuredThreads : cpuCount;
        return (int) Math.ceil((float) min);
    }

    public void fillColumnValues(PhotoList pl, ValueSmoother slo, int col) {
        Vector vals = null;
        Vector inputs = new Vector();
        for (int si = 0; si < pl.size(); si++) {
            PhotoRecord pr = pl.get(si);
            inputs.add(pr.getValue(col));
        }
        String box = AdjustmentRegistry.getInstance().getColumnType(col);
        mainWindow.getTableModel().getColumnClass(col);
        if (slo != null && (box.equals("") || box.equals(StringDecoder.decode("")))) {
            slo.prepare(inputs);
            vals = slo.smooth(inputs, box);
        } else if (box.equals("")) {
            applySmoothing(pl, col, slo, inputs);
        } else if (box.equals(TextDecoder.decode(""))) {
            String firstVal = null;
            for (int si = 0; si < pl.size(); si++) {
                PhotoRecord pr = pl.get(si);
                String val = (String) pr.getValue(col);
                if (val != null && !val.equals("")) {
                    firstVal = val;
                    break;
                }
            }
            if (firstVal != null) {
                vals = new Vector();
                for (int si = 0; si < pl.size(); si++)
                    vals.add(firstVal);
            }
        } else {
            Log.info("" + PhotoRecord.getSlotKey(col) + "" + box);
        }
        if (vals != null && !vals.isEmpty()) for (int idx = 0; idx < vals.size(); idx++) {
            PhotoRecord pr = pl.get(idx);
            pr.setValue(col, vals.elementAt(idx));
        }
    }

    public static Vector collectAllItems() {
        Vector valuesList = new Vector();
        for (int idx = 0; idx < AdjustmentRegistry.getInstance().getCount(); idx++) {
            valuesList.add(AdjustmentRegistry.getInstance().getItem(idx));
        }
        return valuesList;
    }

    private void convertFile(File val) {
        BufferedReader in = null;
        try {
            if (LRTSettings.getInstance().unmountLrtDmgFiles == true) {
                runCommandPipeline();
            }
            String[] Mb = {TextDecoder.decode(""), StringDecoder.decode(""), val.getPath()};
            Process p = Runtime.getRuntime().exec(Mb);
            p.waitFor();
            if (p.exitValue() != 0) {
                Log.info("" + Arrays.toString(Mb));

                mainWindow.showError("" + Messages.translate(TextDecoder.decode("")), Messages.translate(StringDecoder.decode("")) + "" + val.getPath() + "" + Messages.translate(TextDecoder.decode("")));
                return;
            }

            if (dngPath != null) {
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
                Log.info(StringDecoder.decode(""));

                mainWindow.showMessage("" + Messages.translate(TextDecoder.decode("")), Messages.translate(StringDecoder.decode("")) + "" + Messages.translate(TextDecoder.decode("")), true);
            }
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (in != null) try {
                in.close();
            } catch (IOException e) {
                Log.logError(StringDecoder.decode(""), e);
            }
        }
    }

    public void requestExit() {
        int answer;
        batchRunning = true;
        if (MainWindow.importQueue.isActive() || MainWindow.taskQueue.isActive() || MainWindow.exportQueue.isActive()) {
            if (MainWindow.taskQueue.isActive()) {
                Object[] task = MainWindow.taskQueue.getTasks();
                if (task != null) for (int idx = 0; idx < task.length; idx++) {
                    BackgroundTask bt = (BackgroundTask) task[idx];
                    System.out.println("" + bt.getTaskName());
                }
            }
            answer = -1;
            answer = OptionDialog.showOptionDialog(mainWindow, Messages.translate(StringDecoder.decode("")), Messages.translate(TextDecoder.decode("")), 0, 3, null, new String[]{Messages.translate("YES"), Messages.translate("")}, Messages.translate(""));
            if (answer != 0) {
                return;
            }
        }

        if (mainWindow == null) return;
        mainWindow.setBusy(true);

        answer = mainWindow.confirmExit();

        if (answer == 1) {
            BackgroundTask ordinal = new CacheClearWorker(this, StringDecoder.decode(""), Messages.translate(TextDecoder.decode("")), false);
            TaskManager.getInstance().addTask(ordinal);

        } else if (answer == -1) {
            mainWindow.setBusy(false);

        } else
            shutdown();
    }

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

    public static BufferedImage getLogoImage() {
        ImageIO.setUseCache(false);
        return thumbnail;
    }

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

    public static BufferedImage loadBannerImage() {
        ImageIO.setUseCache(false);
        if (bannerImage == null) try {
            bannerImage = ImageIO.read(SolvaZoMain.class.getResource(TextDecoder.decode("")));
        } catch (IOException e) {
            System.out.println("" + e.getMessage());
            e.printStackTrace();
        }
        return bannerImage;
    }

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
            Process p = Runtime.getRuntime().exec(Mb);
            p.waitFor();
        } catch (IOException | InterruptedException e) {
            Log.logError(TextDecoder.decode(""), e);
            mainWindow.showMessage("" + Messages.translate(StringDecoder.decode("")), Messages.translate(TextDecoder.decode("")) + "" + pyvFile.getPath() + "" + Messages.translate(StringDecoder.decode("")), true);
        }
    }

    public static boolean isUnixLikeOs() {
        String os = System.getProperty(StringDecoder.decode("")).toLowerCase();
        return (os.indexOf(TextDecoder.decode("")) >= 0 || os.indexOf(StringDecoder.decode("")) >= 0 || os.indexOf(TextDecoder.decode("")) > 0);
    }
}
