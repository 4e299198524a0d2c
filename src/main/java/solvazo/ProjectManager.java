/*
 * Manages projects as subdirectories of a base directory built from the application's path text.
 * It can copy images into a new project, list projects and let the user pick one, write each
 * photo's metadata to one file per photo, and read those files back into the photo list.
 * Long-running steps are not done here directly: a worker is stored in mainWindow.currentTask and
 * then submitted to MainWindow.taskQueue. Loops report progress through mainWindow.updateProgress.
 */
package solvazo;

import com.twelvemonkeys.image.BrightnessContrastFilter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;

import javax.swing.JOptionPane;

import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;
import solvazo.photo.SuffixFileFilter;

import unnamed.Dialogs;
import unnamed.FileUtil;
import unnamed.FlagException;
import unnamed.LicenseParser;
import unnamed.MetadataDocument;
import unnamed.MetadataSerializer;
import unnamed.FileChooserDialog;
import unnamed.XorStringDecoder;

/**
 * Manages projects, e.g. lists, opens, saves, loads
 *
 */
public class ProjectManager {
    /**
     * Window that supplies the photo list, the progress display, dialog parents and the task slot.
     */
    MainWindow mainWindow;

    /**
     * Copies all photos from the given directory to the default project directory.
     *
     * @param fromDirectory the directory that contains the original photos.
     */
    public void copyPhotos(File fromDirectory) {
        // create the missing directories
        File newDir = new File(fromDirectory + File.separator + "");
        // A subdirectory of the source folder is created first; if that fails, nothing is copied.
        if (!newDir.exists()) {
            if (!newDir.mkdir()) {
                Log.info(BrightnessContrastFilter.H(""));
                return;
            }
        }

        // get the base directory for all projects
        File defaultDir = projectDirectory();
        if (defaultDir == null) {
            Log.info(XorStringDecoder.decode(""));
            return;
        }

        int createdFiles = 0;
        // Counts copies that threw IOException, for any reason.
        int doublettes = 0;

        // list the images in that directory
        File[] imageFileList = fromDirectory.listFiles(SuffixFileFilter.getInstance());
        // Create new project directory
        File newProjectDir = new File(defaultDir.getPath() + File.separator + "");
        // An existing project directory stops the copy, so existing files are never overwritten.
        if (newProjectDir.exists()) {
            Log.log(XorStringDecoder.decode(""));
            return;
        }

        newProjectDir.mkdir();

        for (int ancur = 0; ancur < imageFileList.length; ancur++) {
            File imageFile = imageFileList[ancur];

            // The maximum is length - 1, so the last index equals it; with 5 files progress runs
            // from 0 to 4.
            mainWindow.updateProgress(BrightnessContrastFilter.H(""),
                         Messages.translate(XorStringDecoder.decode("")), ancur,
                         imageFileList.length - 1);

            // Each copy keeps the source file's name inside the new project directory.
            File newFile = new File(newProjectDir.getPath() + File.separator + imageFile.getName());

            try {
                // copy image file
                FileUtil.copyFile(imageFile, newFile);
                createdFiles++;
            } catch (IOException ex) {
                Log.logError(BrightnessContrastFilter.H(""), ex);
                doublettes++;
            }
        }

        // finished!
        mainWindow.updateProgress(XorStringDecoder.decode(""), "", 0, 0);

        if (createdFiles > 0) {
            Log.log(BrightnessContrastFilter.H(""));
        }

        if (doublettes > 0) {
            Log.log("" + doublettes + "");
        }

    }

    /**
     * The worker is stored as the current task before it is submitted, so the window holds a
     * reference to the running job.
     */
    public void startPreviewTask(File dirForImport) {
        mainWindow.currentTask = new FileLoadWorker(this, BrightnessContrastFilter.H(""), Messages.translate(XorStringDecoder.decode("")), false,
                                                        dirForImport);
        MainWindow.taskQueue.submit(mainWindow.currentTask);
    }

    /**
     * Asks the user for a project name and starts the task for the new project directory.
     */
    final void createProject() {
        // Asks for a project name until the user cancels, enters an invalid name, or enters a name
        // whose directory does not exist yet.
        String userItem = "";
        File projectDir = null;
        Calendar now = Calendar.getInstance();
        // Default name made from year, month, day, hour and minute, each part after the year
        // padded to two digits; Calendar months start at 0, hence the + 1, so March gives 03.
        String defaultName = now.get(Calendar.YEAR) + "" + LicenseParser.padTwoDigits(now.get(Calendar.MONTH) + 1) + "" + LicenseParser.padTwoDigits(now.get(Calendar.DAY_OF_MONTH)) + "" + LicenseParser.padTwoDigits(now.get(Calendar.HOUR_OF_DAY)) + LicenseParser.padTwoDigits(now.get(Calendar.MINUTE));

        while (true) {
            Object oinput = JOptionPane.showInputDialog(mainWindow, "" + Messages.translate(XorStringDecoder.decode("")) + "", Messages.translate(BrightnessContrastFilter.H("")), JOptionPane.INFORMATION_MESSAGE, null, null, defaultName);
            // A null result means the dialog was cancelled.
            if (oinput == null) {
                return;
            }

            userItem = (String) oinput;
            // An invalid name shows an error and ends the method without asking again.
            if (!LicenseParser.isValidName(userItem)) {
                mainWindow.showError(Messages.translate(XorStringDecoder.decode("")), Messages.translate(BrightnessContrastFilter.H("")));
                return;
            }

            // generate project directory
            projectDir = new File(projectDirectory().getPath() + File.separator + userItem);
            // An existing directory shows a message and the loop asks again.
            if (projectDir.exists()) {
                Dialogs.showSimpleMessage(mainWindow, Messages.translate(XorStringDecoder.decode("")));
            }
            if ((projectDir != null) && (!projectDir.exists()))
                break;
        }

        // The directory is not created here; the worker receives a path that does not exist yet.
        startPreviewTask(projectDir);
    }

    /**
     * @return a list of all existing projects, or null if no project exists
     */
    public File[] listProjects() {
        // project path?
        if (app.getVersionText() == null)
            return null;

        // project dir exists?
        File defaultDir = projectDirectory();
        // projectDirectory() creates the base directory if it is missing, so on a first run this
        // returns an empty array rather than null.
        if ((defaultDir != null) && (defaultDir.isDirectory()))
            return defaultDir.listFiles(new DirectoryFilter(this));

        return null;
    }

    /**
     * Returns the directory where all projects are stored. If the directory doesn't exist, it creates the directory.
     * @return the project directory, or null if it can't be created
     */
    private File projectDirectory() {
        // mkdir creates only the last path level, so it returns false when a parent is missing and
        // the method then returns null.
        File defaultDir = new File(app.getVersionText() + File.separator + "" + File.separator + "");
        if (!defaultDir.exists())
            if (!defaultDir.mkdir()) {
                Log.info(BrightnessContrastFilter.H(""));
                return null;
            }
        return defaultDir;
    }

    /**
     * Asks for confirmation and starts the task for the given project directory.
     *
     * @param projectDirectory
     */
    public void openFile(File projectDirectory) {
        int choice = -1;
        choice = Dialogs.showOptions(mainWindow, "" + Messages.translate(BrightnessContrastFilter.H("")) + "", Messages.translate(XorStringDecoder.decode("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[]{Messages.translate("YES"), Messages.translate("")}, Messages.translate(""));

        // Any answer other than the first option, including closing the dialog, cancels the load.
        if (choice != JOptionPane.YES_OPTION)
            return;

        Log.log("" + projectDirectory.getAbsolutePath());

        // start reload of photos....
        mainWindow.currentTask = new ExportTask(this, BrightnessContrastFilter.H(""), Messages.translate(XorStringDecoder.decode("")), false,
                                                        projectDirectory);
        // Submitted after currentTask is set, as in the other start methods.
        MainWindow.taskQueue.submit(mainWindow.currentTask);

    }

    /**
     * @return the number of projects
     */
    public int countProjects() {
        // Both null and an empty array count as zero projects.
        File[] projects = listProjects();
        if (projects != null)
            return projects.length;
        else
            return 0;
    }

    /**
     * Exports all files of the current list into the given project directory.
     *
     * @param projectDirectory goal directory
     */
    public void exportPhotos(File projectDirectory) {
        // get the current list of photos
        PhotoList photoList = mainWindow.getPhotoList();
        // get the base directory for all projects
        File defaultDir = projectDirectory.getParentFile();
        // The parent is created with a single mkdir, and the return values of both mkdir calls are
        // not checked.
        if (!defaultDir.exists())
            defaultDir.mkdir();

        // Create new project directory
        projectDirectory.mkdir();

        // store project settings
        app.saveProperties(projectDirectory);

        int createdFiles = 0;

        for (int ancur = 0; ancur < photoList.size(); ancur++) {
            mainWindow.updateProgress(BrightnessContrastFilter.H(""), Messages.translate(XorStringDecoder.decode("")), ancur,
                         photoList.size() - 1);

            PhotoRecord photoRecord = photoList.get(ancur);

            // A FlagException from saveAll is logged and the metadata is still written below.
            try {
                photoRecord.saveAll(photoList, SolvaZoMain.collectAllItems(), false);
            } catch (FlagException e) {
                Log.logError(BrightnessContrastFilter.H(""), e);
            }

            MetadataDocument metadataDb = photoRecord.getMetadataDb();
            // The metadata file is named after the base name of the photo's file, so two photos
            // with the same base name write to the same file.
            File dbFile = new File(projectDirectory.getAbsolutePath() + File.separator
                    + FileUtil.getBaseName(new File(photoRecord.getFileName()))
                    + "");

            if (dbFile != null) {
                OutputStream ostream = null;
                try {
                    // createdFiles counts only photos whose metadata was written without an
                    // exception.
                    ostream = new FileOutputStream(dbFile);
                    MetadataSerializer.write(metadataDb, ostream);
                    createdFiles++;
                } catch (FlagException ex) {
                    Log.logError(XorStringDecoder.decode(""), ex);
                } catch (IOException ex) {
                    Log.logError(BrightnessContrastFilter.H(""), ex);
                } finally {
                    // The stream is closed on every path; a failure while closing is ignored.
                    if (ostream != null) {
                        try {
                            ostream.close();
                        } catch (IOException ex) {
                        }
                    }
                }
            }

        }

        // Logs how many photos of the list were written.
        Log.log("" + createdFiles + "" + photoList.size() + "");

    }

    /**
     * Recreated on every chooseProject call.
     */
    FileChooserDialog chooser;
    /**
     * Source of the base path and of saveProperties.
     */
    SolvaZoMain app;

    public ProjectManager(SolvaZoMain main, MainWindow mainWindow) {
        this.mainWindow = mainWindow;
        this.app = main;
    }

    /**
     * Start import of an existing project.
     *
     * @param projectFile
     */
    protected void startImport(File projectFile) {
        // Starts the load of a chosen project in the background.
        mainWindow.currentTask = new ProjectLoadWorker(this, BrightnessContrastFilter.H(""),
                                                        Messages.translate(XorStringDecoder.decode("")), false, projectFile);
        MainWindow.taskQueue.submit(mainWindow.currentTask);
    }

    /**
     * Deletes the files inside the given directory and then the path itself.
     *
     * @param projectDir directory to delete
     * @return true if success
     */
    public boolean deleteRecursively(File projectDir) {
        // Deletes only the direct children; a subdirectory that still has content is not removed,
        // and then the final delete returns false.
        if (projectDir.isDirectory()) {
            File[] files = projectDir.listFiles();
            // The maximum is files.length here, so progress stops one step below it.
            for (int i = 0; i < files.length; i++) {
                mainWindow.updateProgress(BrightnessContrastFilter.H(""),
                                  Messages.translate(XorStringDecoder.decode("")), i, files.length);
                files[i].delete();
            }
        }

        return projectDir.delete();
    }

    /**
     * XORs every character with one of two keys, working from the last character backwards. The
     * last character uses firstKey, the one before it secondKey, and so on; for a 3-character
     * input, positions 2 and 0 use firstKey and position 1 uses secondKey.
     */
    public static String decodeString(Object obj) {
        int spareKey = 4 << 4 ^ 4 << 1;
        String input = (String) obj;
        char[] decoded = new char[input.length()];
        int secondKey = 3 << 3 ^ 5;
        int firstKey = (3 ^ 5) << 4 ^ (3 ^ 5) << 1;
        // walk backwards, alternating between the two keys
        int cursor = input.length() - 1;
        while (cursor >= 0) {
            decoded[cursor] = (char) (input.charAt(cursor) ^ firstKey);
            cursor--;
            // Stops after a firstKey step once the start is reached, which happens when the input
            // length is odd.
            if (cursor < 0) {
                break;
            }
            decoded[cursor] = (char) (input.charAt(cursor) ^ secondKey);
            cursor--;
        }
        return new String(decoded);
    }

    /**
     * Loads the data of all photos of the list from the given project directory.
     *
     * @param projectDir the project directory.
     */
    final void loadPhotos(File projectDir, PhotoList photoList) {
        // Each photo's metadata file is found by the base name of its source file in the project
        // directory.
        for (int cursor = 0; cursor < photoList.size(); cursor++) {
            PhotoRecord photoRecord = photoList.get(cursor);

            mainWindow.updateProgress(BrightnessContrastFilter.H(""),
                         Messages.translate(XorStringDecoder.decode("")), cursor,
                         photoList.size());

            String fName = projectDir.getAbsolutePath() + File.separator + FileUtil.getBaseName(photoRecord.getSourceFile())
                    + "";
            byte[] buffer;
            BufferedInputStream bis = null;

            File f = new File(fName);

            // The mask file is loaded once, from the first photo's path.
            if (cursor == 0) {
                photoList.loadMaskFile(f);
            }


            try {
                // The buffer is sized to the file's length and filled with a single read call.
                buffer = new byte[(int) f.length()];
                bis = new BufferedInputStream(new FileInputStream(f));
                bis.read(buffer);

                MetadataDocument data = MetadataSerializer.read(buffer);
                photoRecord.setMetadataDb(data);
                photoRecord.loadAndRender(photoList, false);
                photoRecord.setDirty(true);
                // The lambda needs an effectively final copy of the loop index to fire the row
                // update on the UI thread.
                final int row = cursor;
                MainWindow.runOnUiThread(() -> mainWindow.getTableModel().fireTableRowsUpdated(row, row));
                mainWindow.refreshTable();
            } catch (IOException ex) {
                Log.logError(BrightnessContrastFilter.H(""), ex);
            } catch (FlagException e) {
                Log.logError(XorStringDecoder.decode(""), e);
            } finally {
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        // Runs once after all photos, whether or not single loads failed.
        mainWindow.updateAfterLoad();
        mainWindow.updateStatus();
    }

    /**
     * Let the user choose the project to import.
     */
    public void chooseProject() {
        File[] listProjects = listProjects();
        if (listProjects == null) {
            Dialogs.showMessage(mainWindow, Messages.translate(XorStringDecoder.decode("")), Messages.translate(BrightnessContrastFilter.H("")), 0);
        } else {
            chooser = new FileChooserDialog(mainWindow, Messages.translate(XorStringDecoder.decode("")), listProjects, this);
            chooser.setLocationRelativeTo(mainWindow);
            // The dialog is modal, so setVisible blocks until it closes and the selection can be
            // read afterwards.
            chooser.setModal(true);
            chooser.setVisible(true);
            // A null selection means no project was chosen and nothing starts.
            File choice = chooser.getSelectedFile();
            if (choice != null) {
                startImport(choice);
            }
        }


    }


    /**
     * Starts the task for the marked photos after confirmation, or creates a new project if none are marked.
     */
    public void openSelectedProject() {
        PhotoList photoList = mainWindow.getPhotoList();
        // An empty or missing list only shows a message.
        if ((photoList == null) || (photoList.size() == 0)) {
            Dialogs.showMessage(mainWindow, Messages.translate(XorStringDecoder.decode("")), Messages.translate(BrightnessContrastFilter.H("")), 0);
            return;
        }

        // Stops silently if the base directory cannot be created.
        File projectDirectory = projectDirectory();
        if (projectDirectory == null)
            return;

        // Marked photos lead to a confirmed reload; otherwise the user is asked for a new project.
        if (photoList.hasAnyMarked()) {
            int choice = -1;
            choice = Dialogs.showOptions(mainWindow, "" + Messages.translate(XorStringDecoder.decode("")) + "" + Messages.translate(BrightnessContrastFilter.H("")) + "", Messages.translate(XorStringDecoder.decode("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[]{Messages.translate("YES"), Messages.translate("")}, Messages.translate(""));

            if (choice != JOptionPane.YES_OPTION)
                return;

            mainWindow.currentTask = new ReloadWorker(this, BrightnessContrastFilter.H(""),
                                                       Messages.translate(XorStringDecoder.decode("")), false,
                                                       photoList);
            MainWindow.taskQueue.submit(mainWindow.currentTask);
        } else {
            createProject();
        }

    }

    // ---- the folder tree's import and project opening (commands)

    public void importFolder(File folder) {
        copyPhotos(folder);
    }

    /**
     * Only projectDirectory is used; title, reload, wait and ask have no effect, and openFile
     * always asks for confirmation.
     */
    public void openProject(String title, File projectDirectory, boolean reload, boolean wait, boolean ask) {
        openFile(projectDirectory);
    }

    /**
     * Passes ask as false, which openProject ignores.
     */
    public void openProject(File projectDirectory, boolean reload, boolean wait) {
        openProject("", projectDirectory, reload, wait, false);
    }
}
