package solvazo;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.ArrayList;
import java.util.Vector;

import com.drew.imaging.ImageProcessingException;

import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;
import solvazo.settings.LRTSettings;
import solvazo.version.Version;
import unnamed.AdjustmentRegistry;
import unnamed.AdjustmentSlidersPanel;
import unnamed.BackgroundService;
import unnamed.DeflickerPanel;
import unnamed.ExifToolRunner;
import unnamed.FileTools;
import unnamed.FlagException;
import unnamed.LicenseHandler;
import unnamed.MetadataDb;
import unnamed.MetadataKeys;
import unnamed.ObfuscatedString;
import unnamed.RunnerRegistry;
import unnamed.Session;
import unnamed.StringDecoder;
import unnamed.TextDecoder;

/**
 * Main application class for SolvaZo.
 */
public class SolvaZoMain implements LicenseHandler {
    public static MainWindow mainWindow;
    public static int installState;
    public static boolean closing;
    public static Session session;

    private static Version appVersion;

    final void performExit() {
        saveState();
        mainWindow.setCursor(Cursor.getPredefinedCursor(0));
        Log.log(TextDecoder.decode(""));
        mainWindow.setCursor(Cursor.getPredefinedCursor(3));
        if (mainWindow.loadTask != null) {
            Log.log(StringDecoder.decode(""));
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
        if (getProjectFolder() != null) {
        }
        if (cacheFolder != null && cacheFolder.exists())
            openFolder(cacheFolder);
        Log.close();
        exitProcess(0);
    }

    public void processPhoto(PhotoList photoList, int rowIndex, ArrayList<PhotoRecord> changedPhotos) {
        if (changedPhotos != null)
            mainWindow.setProgress(StringDecoder.decode(""), Messages.translate(TextDecoder.decode("")), rowIndex, photoList.size() - 1);

        PhotoRecord photo = photoList.get(rowIndex);
        if (photo.needsRewrite()) {
            File sidecarFile = photo.getSidecarFile();
            MetadataDb metadataBefore = photo.getMetadataDb();
            if (metadataBefore == null) {
                photo.reload(photoList);
                metadataBefore = photo.getMetadataDb();
            }

            try {
                photo.saveAll(photoList, getSaveColumns(), true);
            } catch (Exception ex) {
                // retry once after reloading the photo
                try {
                    Log.info("" + ex);
                    ex.printStackTrace();
                    photo.reload(photoList);
                    metadataBefore = photo.getMetadataDb();
                    photo.saveAll(photoList, getSaveColumns(), true);
                } catch (FlagException ex2) {
                    Log.logError("" + sidecarFile.getPath(), ex);
                    return;
                }
            }

            if ((metadataBefore != null) && MetadataKeys.matches(sidecarFile, metadataBefore)) {
                photo.setDirty(false);
            } else {
                if (changedPhotos != null)
                    changedPhotos.add(photo);
                Log.info("" + sidecarFile.getPath());
            }
            final int rowIndex2 = rowIndex;
            MainWindow.runOnUiThread(() -> {
                mainWindow.getTableModel().fireTableCellUpdated(rowIndex2, 1);
            });

        }
    }

    public void onPhotosLoaded(PhotoList photoList) {
    }

    public void fillMissingValues() {
        Log.log(StringDecoder.decode(""));
        PhotoList photoList = mainWindow.getPhotoList();
        for (int col = PhotoTableModel.minColumnWidth; col < photoList.get(0).getParamCount(); col++) {
            mainWindow.setProgress(TextDecoder.decode(""), Messages.translate(StringDecoder.decode("")),
                    col - PhotoTableModel.minColumnWidth,
                    photoList.get(0).getParamCount() - PhotoTableModel.minColumnWidth);

            if ((col == PhotoRecord.typeSlot) || (col == PhotoRecord.BLACK_SLOT) ||
                    (col == PhotoRecord.CONTRAST_SLOT) || (col == PhotoRecord.isoSlot) ||
                    (col == PhotoRecord.DEFAULT_SLOT))
                continue;

            // fill gaps forward, then backward
            Object lastValue = null;
            boolean changed = false;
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
            if (changed)
                MainWindow.runOnUiThread(() -> {
                    mainWindow.getTableModel().fireColumnUpdated(col2);
                    mainWindow.refreshView();
                });
        }
        mainWindow.setProgress(TextDecoder.decode(""), Messages.translate(StringDecoder.decode("")), 0, 0);

        //fill missing lens names
        String extension = FileTools.getExtension(mainWindow.getPhotoList().get(0).getSourceFile());
        if ((mainWindow.getPhotoList() != null) && (mainWindow.getPhotoList().size() > 0)) {
            int changeCount = 0;
            String defaultLens = TextDecoder.decode("");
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

    public void fillColumn(PhotoList photoList, int fillType, int columnIndex) {
        if (photoList.size() <= 1)
            return;

        Vector sourceData = new Vector();
        for (int i = 0; i < photoList.size(); i++) {
            Object value = photoList.get(i).getValueAt(columnIndex);
            sourceData.add(value);
        }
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
            applySmoothing(photoList, columnIndex, null, sourceData);
        } else {
            Double minValue = AdjustmentRegistry.getInstance().getMinValue(columnIndex);
            Double maxValue = AdjustmentRegistry.getInstance().getMaxValue(columnIndex);

            interpolateValues(photoList, sourceData, columnClass, minValue, maxValue, fillType);
            for (int i = 0; i < photoList.size(); i++)
                photoList.get(i).setValueAt(columnIndex, sourceData.get(i));
        }

        MainWindow.runOnUiThread(() -> {
            mainWindow.getTableModel().fireColumnUpdated(columnIndex);
            mainWindow.getTableView().repaint();
        });
    }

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

    public void saveProperties(File folder) {
        if ((mainWindow.getPhotoList() == null) || (mainWindow.getPhotoList().isEmpty()))
            return;

        String filename = folder.getPath() + File.separator + "";

        mainWindow.getPhotoList().getProperties().put(StringDecoder.decode(""), appTitle);
        mainWindow.getPhotoList().getProperties().put(TextDecoder.decode(""), "" + getConfigBuild());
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

        mainWindow.getPhotoList().getProperties().put(TextDecoder.decode(""), "" + !mainWindow.isPreviewEnabled());

        mainWindow.getPhotoList().getProperties().clearKey(StringDecoder.decode(""));
        for (int i = 0; i < mainWindow.getPhotoList().size(); i++) {
            PhotoRecord rec = mainWindow.getPhotoList().get(i);
            if (rec.getMaskState().hasMask()) {
                mainWindow.getPhotoList().getProperties().addValue(TextDecoder.decode(""), i + ""
                        + rec.getMaskState().getRows() + ""
                        + rec.getMaskState().getCols() + ""
                        + rec.getMaskState().getMode() + ""
                        + rec.getMaskState().getFlags());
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
                    FileTools.removeFile(f);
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

    public static Color backgroundColor;
    public static double defaultDelay;
    public static String appName;
    public static String appTitle;
    public static ProjectManager maskProcessor;
    public static File cacheFolder;
    public static Dimension windowSize;
    public static final String PRODUCT_NAME;
    public static final String PRODUCT_ID;
    public static final String BUILD_INFO;

    private static RunnerRegistry dataModel;
    private static File tempDir;

    @Override
    public String getIdentifier() {
        return new ObfuscatedString(new long[]{-3778490832012688124L, 8191317664054702015L, 2194158017843696143L}).toString();
    }

    public Version getVersion() {
        return appVersion;
    }

    public static boolean isMac() {
        return System.getProperty(TextDecoder.decode("")).toLowerCase().indexOf("mac") >= 0;
    }

    public void openFolder(File tempDir) {
        if (isMac()) {
            convertFile(tempDir);
        } else if (isWindows()) {
            extractAndLaunch(tempDir);
        }
    }

    public ExifToolRunner getItem(int itemIndex) {
        return getRegistry().getRunner(itemIndex);
    }

    /**
     * Checks whether the DNG converter is installed; the result is cached in installState.
     */
    public static boolean checkInstalled() {
        if (installState == 1) {
            return true;
        }
        if (installState == 0) {
            return false;
        }
        if (isWindows() && (new File(TextDecoder.decode(""))).exists()) {
            setDngConverterPath(StringDecoder.decode(""));
        }
        if (!((new File(getDngConverterPath())).exists())) {
            if (isWindows()) {
                if ((new File(TextDecoder.decode(""))).exists()) {
                    setDngConverterPath(StringDecoder.decode(""));
                    installState = 1;
                    Log.log("" + getDngConverterInfo());
                    return true;
                }
                installState = 0;
                Log.log("" + getDngConverterInfo());
                return false;
            } else if (isMac()) {
                if ((new File("")).exists()) {
                    setDngConverterPath("");
                    installState = 1;
                    Log.log("" + getDngConverterInfo());
                    return true;
                }
                installState = 0;
                Log.log("" + getDngConverterInfo());
                return false;
            }
            setDngConverterPath(TextDecoder.decode(""));
            installState = 0;
            return false;
        }
        installState = 1;
        Log.log("" + getDngConverterInfo());
        return true;
    }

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

}
