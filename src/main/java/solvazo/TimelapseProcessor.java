/*
 * Runs batch processing of timelapse photo folders: processTree, processRecursive and
 * queueFolderTree list the subdirectories of a base folder, ask once through askConfirm whether to
 * handle each subdirectory or the base folder itself, and queue a ProgressWorker per chosen folder
 * on MainWindow.WORKER_QUEUE. convertFolder, deflickerFolder and replaceOriginals do the
 * per-folder work and report through app.setProgress, clearing it with an empty label and zero
 * bounds when they finish. The shared range runs per-image workers for convertFolder and is
 * deactivated and shut down by deflickerFolder after its passes. Folder state is recorded with
 * FolderMetadata and read back through app.getFolderAttributes.
 */
package solvazo;

import java.io.File;
import java.io.IOException;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import solvazo.photo.DirectoryFilter;
import solvazo.photo.DngConverter;
import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;
import solvazo.settings.LRTSettings;

import unnamed.DeflickerEngine;
import unnamed.DeflickerPanel;
import unnamed.Dialogs;
import unnamed.FileNames;
import unnamed.FlagException;
import unnamed.FolderAttributes;
import unnamed.FolderMetadata;
import unnamed.MetadataKeys;
import unnamed.OptionDialog;
import solvazo.PhotoRange;
import unnamed.ProgressWorker;
import unnamed.StringCipher;
import unnamed.Durations;
import unnamed.MetadataDocument;

public class TimelapseProcessor {

    /**
     * Main window that every dialog, progress update, busy flag and folder-attribute lookup goes
     * through; the constructor assigns it.
     */
    MainWindow app = null;
    /**
     * One PhotoRange per processor: convertFolder submits its per-image workers here and waits on
     * it, and deflickerFolder deactivates it and shuts it down.
     */
    final PhotoRange range = new PhotoRange(StringCipher.decode(""));
    /**
     * Refers to the same object as range, so calls through either name act on one instance.
     */
    final PhotoRange executor = range;

    /**
     * Refuses the folder if the installation check fails or if its path equals
     * app.main.getVersionText(); otherwise marks it busy and queues a ProcessingTask. This method
     * sets the busy flag but never clears it.
     */
    private void queueFolder(File folder) {
        if (!SolvaZoMain.checkInstalled()) {
            Dialogs.showMessage(app, Strings.translate(com.drew.lang.nul.H("")), Strings.translate(StringCipher.decode("")), 0);
        } else if (app.main.getVersionText() != null && app.main.getVersionText().equals(folder.getPath())) {
            Dialogs.showMessage(app, Strings.translate(com.drew.lang.nul.H("")), Strings.translate(StringCipher.decode("")), 1);
        } else {
            app.setFolderBusy(folder, true);
            ProgressWorker worker = new ProcessingTask(this, com.drew.lang.nul.H(""), Strings.translate(StringCipher.decode("")) + "" + folder.getName(), true, folder);
            MainWindow.WORKER_QUEUE.submit(worker);
        }
    }

    /**
     * Converts every photo in the folder with one ImageLoadWorker per file, waits for all of them,
     * and records the outcome in folder metadata. Unless importUpdatesMaskFile is set, it then
     * saves each record and writes its XMP sidecar. Requires folder to be a readable directory,
     * since listFiles returns null otherwise.
     */
    final void convertFolder(String operationName, File folder, boolean importUpdatesMaskFile, boolean exportPreview, boolean exportWhiteList) {
        String progressText = Strings.translate(operationName);
        Log.log("" + folder.getPath());

        File[] files = folder.listFiles(MainWindow.PHOTO_FILTER);
        PhotoList current = new PhotoList(LRTSettings.getInstance().defaultMaskVersion);
        // The mask file is taken from the first listed photo only; an empty folder keeps the
        // default mask version.
        if (files.length > 0) {
            current.loadMaskFile(files[0]);
        }

        //Converting all images, expect two counts for images, import and export
        int maximum = files.length * 2, step = files.length;
        // Progress spans both phases: with 30 files the maximum is 60 and the save phase reports
        // 30 to 59 through step. In import-only mode there is no save phase, so the maximum drops
        // to 30 and step to 0.
        if (importUpdatesMaskFile) {
            maximum /= 2;
            step = 0;
        }
        long startTime = 0;

        app.setProgress(operationName, progressText + "" + folder.getName(), 0, maximum);

        // Timing starts just before the workers are submitted, so the logged duration covers them
        // and the wait.
        startTime = System.currentTimeMillis();
        // The record is built from the folder path only to create its directories before any
        // worker runs.
        final PhotoRecord record = new PhotoRecord(folder.getPath());
        record.ensureDirectories();

        for (int i = 0; i < files.length; i++) {
            int ii = i;
            ProgressWorker worker = new ImageLoadWorker(this, operationName, progressText + "" + folder.getName(), true, files, ii,
                    current, importUpdatesMaskFile, exportWhiteList, exportPreview, operationName, progressText, folder, maximum);
            // The index goes with each worker so the range knows which file position it handles.
            range.submit(worker, i);
        }

        //DONE with processing

        FolderMetadata.setProperty(folder, com.drew.lang.nul.H(""), "");
        // Blocks until the submitted workers finish; a false result takes the incomplete branch,
        // which logs the folder path instead of the duration.
        boolean completed = range.awaitCompletion(true);

        if (completed) {
            Log.log("" + Durations.format(System.currentTimeMillis() - startTime));
            // The whitelist property is written only when exportWhiteList is set, with a different
            // value for completed and incomplete runs.
            if (exportWhiteList) {
                FolderMetadata.setProperty(folder, StringCipher.decode(""), com.drew.lang.nul.H(""));
            }
        } else {
            Log.log("" + folder.getPath());
            if (exportWhiteList) {
                FolderMetadata.setProperty(folder, StringCipher.decode(""), "");
            }
        }

        if (!importUpdatesMaskFile) {
            Log.log(com.drew.lang.nul.H(""));

            app.showPhotoList(current, true);

            Log.log(StringCipher.decode(""));
            // An interrupt stops the save loop early, leaving the remaining records unsaved.
            for (int i = 0; i < current.size() && !Thread.currentThread().isInterrupted(); i++) {
                app.setProgress(operationName, Strings.translate(com.drew.lang.nul.H("")) + "" + folder.getName(), i + step, maximum);

                try {
                    PhotoRecord rec = current.get(i);
                    // Only the first record in list order receives a rating.
                    if (i == 0) {
                        rec.setRating(4);
                    }

                    rec.saveAll(current, app.main.collectAllItems(), true);


                    MetadataDocument meta = rec.getMetadata();
                    File xmp = rec.getXmpFile();
                    if (!MetadataKeys.writeXmp(xmp, meta)) { //Fail
                        Log.log("" + files[i].getName());
                    }
                } catch (FlagException ex) {
                    ex.printStackTrace();
                }
            }

            Log.log(StringCipher.decode(""));
        }

        // Zero bounds and an empty label clear the progress display.
        app.setProgress(operationName, "", 0, 0);
        // Folder metadata is reset and marked only after a save phase has run.
        if (!importUpdatesMaskFile) {
            FolderMetadata.reset(folder);
            FolderMetadata.setProperty(folder, com.drew.lang.nul.H(""), StringCipher.decode(""));
        }
    }

    /**
     * Returns true only when the attribute is present and equals the expected value; a missing
     * attribute counts as unmarked.
     */
    public boolean isMarked(File folder) {
        FolderAttributes attrib = app.getFolderAttributes(folder);
        if (attrib.get(StringCipher.decode("")) != null) {
            if (attrib.get(com.drew.lang.nul.H("")).equals(StringCipher.decode(""))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs convertFolder in import-only mode, builds its own PhotoList from the folder's photos,
     * sorts it, loads previews, then runs defMaxPasses deflicker passes, each followed by a render
     * pass. Returns false on cancellation, interruption or a loading error; returns false if a
     * pass is interrupted; otherwise true.
     */
    final boolean deflickerFolder(File folder, ProgressWorker worker, float defAccuracy, int defMaxPasses, int defPassNo, int defFrameSmoothing, boolean defSmoothEnd) {
        String undoTitle = StringCipher.decode("");

        File[] files = folder.listFiles(MainWindow.PHOTO_FILTER);
        PhotoList current = new PhotoList(LRTSettings.getInstance().defaultMaskVersion);
        if (files.length > 0) {
            current.loadMaskFile(files[0]);
        }
        boolean success = true;

        FolderMetadata.setProperty(folder, com.drew.lang.nul.H(""), "");

        // The trailing true flags make this an import with preview and whitelist export, so
        // convertFolder skips its save phase.
        convertFolder(undoTitle, folder, true, true, true);

        //Load the files as photos
        try {
            for (int i = 0; i < files.length; i++) {
                File dng = files[i];
                PhotoRecord rec = app.main.createPhotoInfo(current, dng, null);

                current.add(rec);
            }

            //Load the sequence settings file, if present
            File lrt = new File(folder.getPath() + File.separator + "");
            // The settings file is loaded only if it exists; SolvaZoMain.getInstance is called for
            // its effect and its return value is discarded.
            if (lrt.exists()) {
                SolvaZoMain.getInstance();
                SolvaZoMain.loadSettings(lrt, current, true);
            }

            //Custom sort when all photos have dates, otherwise by name
            if (current.allHaveDates() && !Boolean.parseBoolean((String) current.getProperties().get(StringCipher.decode("")))) {
                current.sortCustom();
            } else {
                current.sortByName();
            }

            app.refreshPhotoList(true, true, current, true);

            for (int i = 0; i < current.size(); i++) {
                PhotoRecord rec = current.get(i);

                rec.loadPreviewFile(current, -1);

                rec.loadSlotAsync(current, i, false, true);

                // The label wording depends on whether more than one pass is requested.
                app.setProgress(undoTitle, (defMaxPasses > 1 ? Strings.translate(com.drew.lang.nul.H("")) : (Strings.translate(StringCipher.decode("")) + "" + Strings.translate(com.drew.lang.nul.H(""))) + "") + folder.getName(), i, files.length);

                // Cancellation is checked after each photo is loaded, so a cancel stops loading
                // before the passes start.
                if (Thread.currentThread().isInterrupted() || worker.isCancelled()) {
                    app.setProgress(undoTitle, "", 0, 0);
                    return false;
                }
            }
        } catch (InterruptedException ex) {
            app.setProgress(undoTitle, "", 0, 0);
            return false;
        } catch (Exception ex) {
            Log.logError(StringCipher.decode(""), ex);
            app.setProgress(undoTitle, "", 0, 0);
            return false;
        } finally {
            // This finally block also runs on success, so progress is cleared between loading and
            // the first pass.
            app.setProgress(undoTitle, "", 0, 0);
        }

        int[] cells = current.getKeyframeIndices();
        DeflickerEngine proc = new DeflickerEngine(app);
        // Smoothing is scaled by 80: the default of 10 becomes 0.125.
        proc.prepare(cells, defSmoothEnd, !current.hasKeyframes(), current, true, ((double) defFrameSmoothing) / 80D);
        // The range is deactivated before the passes, which hand it to app.renderPass.
        range.setActive(false);

        try {
            // With defMaxPasses of 0 no pass runs and the method still returns true.
            for (int i = 0; i < defMaxPasses; i++) {
                proc.runPass(cells, defSmoothEnd, current.hasKeyframes(), current, true, defAccuracy, ((double) defFrameSmoothing) / 80D);

                app.setProgress(undoTitle, Strings.translate(com.drew.lang.nul.H("")) + " " + (i + 1) + "" + defMaxPasses + "" + folder.getName(), 1, current.size());
                app.renderPass(undoTitle, Strings.translate(StringCipher.decode("")) + " " + (i + 1) + "" + defMaxPasses + "" + folder.getName(), current, true, range, i, defMaxPasses);
                // The counter continues from the stored pass number: starting at 2 with three
                // passes, the metadata records 3, 4 and then 5.
                defPassNo++;
                FolderMetadata.setProperty(folder, com.drew.lang.nul.H(""), StringCipher.decode(""));
                FolderMetadata.setProperty(folder, com.drew.lang.nul.H(""), "" + defPassNo);
            }
        } catch (InterruptedException ex) {
            Log.log(StringCipher.decode(""));
            success = false;
        } finally {
            // Runs whether the passes finish or are interrupted, so the range is shut down and the
            // completion property is written every time.
            range.shutdown();

            app.setProgress(undoTitle, "", 0, 0);
            FolderMetadata.setProperty(folder, com.drew.lang.nul.H(""), (current.isCompleted() ? StringCipher.decode("") : ""));
        }

        return success;
    }

    /**
     * For each photo file not excluded by extension, saves its metadata and XMP sidecar, converts
     * it to a new file named after its base name, deletes the source after a successful
     * conversion, and renames the result. A cancellation stops the whole run.
     */
    void replaceOriginals(File folder, ProgressWorker worker) {
        File[] files = folder.listFiles(MainWindow.PHOTO_FILTER);
        PhotoList current = new PhotoList(LRTSettings.getInstance().defaultMaskVersion);
        if (files.length > 0) {
            current.loadMaskFile(files[0]);
        }

        PhotoRecord firstPhoto = new PhotoRecord(folder.getPath());
        firstPhoto.ensureDirectories();

        try {
            for (int i = 0; i < files.length; i++) {
                File source = files[i];

                app.setProgress(com.drew.lang.nul.H(""), Strings.translate(StringCipher.decode("")) + "" + folder.getName(), i, files.length);
                // Throwing here leaves the loop and reaches the outer handler, so no later file is
                // touched.
                if (Thread.currentThread().isInterrupted() || worker.isCancelled()) {
                    throw new InterruptedException();
                }

                if (source.isFile()) {
                    if (!FileNames.getExtension(source).equalsIgnoreCase(com.drew.lang.nul.H(""))) {
                        try {
                            try {
                                Log.log("" + source.getPath());
                                PhotoRecord rec = app.main.createPhotoInfo(current, source, null);

                                rec.refreshData(current);

                                rec.saveAll(current, app.main.collectAllItems(), true);

                                MetadataDocument meta = rec.getMetadata();
                                File xmp = rec.getXmpFile();
                                if (!MetadataKeys.writeXmp(xmp, meta)) { //Fail
                                    Log.log("" + files[i].getName());
                                } else {
                                    Log.log("" + files[i].getName());
                                }
                            } catch (FlagException ex) {
                                Log.info(StringCipher.decode(""));
                            }

                            Log.trace("" + source.getPath());
                            File target = new File(source.getParent() + File.separator + FileNames.getBaseName(source) + "");
                            Log.log("" + target.getPath());
                            // Any leftover target is removed first; the delete result is not
                            // checked.
                            if (target.exists()) {
                                target.delete();
                            }

                            // Blocks until conversion ends; an exit code of 0 counts as success,
                            // and any other code logs and keeps the source.
                            int code = DngConverter.convertAndWait(target, source, false, false, -1, false);
                            if (code == 0) {
                                //Don't delete and continue if file doesn't exist after conversion
                                if (!target.exists()) {
                                    Log.log("" + target.getPath());
                                    continue;
                                }

                                // If the source cannot be deleted, the converted file keeps its
                                // temporary name.
                                if (!source.delete()) {
                                    Log.trace(com.drew.lang.nul.H(""));
                                    continue;
                                }

                                Log.trace(com.drew.lang.nul.H(""));
                                // The final name is the target path minus its last character: a
                                // path of n characters is renamed to its first n - 1 characters.
                                File temp = new File(target.getPath().substring(0, target.getPath().length() - 1));
                                if (!target.renameTo(temp)) {
                                    Log.trace(StringCipher.decode(""));
                                }
                            } else {
                                Log.info(StringCipher.decode(""));
                            }
                        } catch (IOException ex) {
                            Log.logError("" + source, ex);
                        }
                    }

                }

            }
        } catch (InterruptedException ex) {
            Log.info(StringCipher.decode(""));
        } finally {
            app.setProgress(StringCipher.decode(""), "", 0, 0);
        }
    }

	/**
	 * With subdirectories, YES queues each one, skipping marked folders unless apply-to-all was
	 * checked; the other button queues the base folder itself; closing the dialog queues nothing.
	 * Without subdirectories the base folder is queued at once.
	 */
	public void processTree(String operation, File baseDir, boolean singlePass, boolean dngFastLoad, boolean checkWhitelist, boolean mountCheck) {
		File[] sequences = baseDir.listFiles(DirectoryFilter.getInstance());
		String filesToList = buildFileListKey(sequences);

		if (sequences.length > 0) {
			ConfirmResult result = askConfirm(sequences, filesToList);
            int r = result.option;
            if (r == JOptionPane.YES_OPTION) {
                for (File seq : sequences) {
                    if (result.applyToAll || !isMarked(seq)) {
                        queueSequence(operation, seq, singlePass, dngFastLoad, checkWhitelist, mountCheck);
                    }
                }
            } else if (r != JOptionPane.CLOSED_OPTION) {
                queueSequence(operation, baseDir, singlePass, dngFastLoad, checkWhitelist, mountCheck);
            }
        } else {
            queueSequence(operation, baseDir, singlePass, dngFastLoad, checkWhitelist, mountCheck);
        }
    }

    /**
     * Lists at most the first 10 names; with 12 entries it keeps 10 names and appends the overflow
     * text, then adds the closing text in every case.
     */
    private String buildFileListKey(File[] sequences) {
        String filesToList = com.drew.lang.nul.H("");
        for (int i = 0; i < sequences.length; i++) {
            File seq = sequences[i];
            if (i < 10) {
                filesToList += "" + seq.getName() + "";
            }
        }
        if (sequences.length > 10) {
            filesToList += "";
        }
        filesToList += "";
        return filesToList;
    }

    /**
     * Shows a vertical panel with the count and name list, an apply-to-all checkbox and a second
     * label in a two-button dialog. Returns the chosen option together with the checkbox state.
     */
    public ConfirmResult askConfirm(File[] sequences, String filesToList) {
		int r = -1;
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		JCheckBox confirmAll = new JCheckBox(Strings.translate(com.drew.lang.nul.H("")));
		confirmAll.setRolloverIcon(Icons.CHECKBOX_ROLLOVER);
		confirmAll.setRolloverSelectedIcon(Icons.CHECKBOX_ROLLOVER_SELECTED);
		panel.add(Dialogs.createLabel(Strings.translate(Strings.translate(StringCipher.decode("")) + ("" + sequences.length + "") + filesToList)), com.drew.lang.nul.H(""));
		panel.add(confirmAll , StringCipher.decode(""));
		panel.add(Dialogs.createLabel(Strings.translate(com.drew.lang.nul.H(""))), StringCipher.decode(""));
		r = OptionDialog.showOptions(app, panel, Strings.translate(com.drew.lang.nul.H("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[] {Strings.translate("YES"), Strings.translate("")}, Strings.translate(""));
		
		return new ConfirmResult(this, r, confirmAll.isSelected());
	}

	/**
	 * Follows the same choice pattern as processTree, but deflickers each folder directly instead
	 * of queueing a save task.
	 */
	public void processRecursive(File baseDir, boolean mountCheck, boolean deflickerEnabled) {		
		File[] sequences = baseDir.listFiles(DirectoryFilter.getInstance());
		String filesToList = buildFileListKey(sequences);
		if (sequences.length > 0) {
			ConfirmResult result = askConfirm(sequences, filesToList);
            int r = result.option;
            if (r == JOptionPane.YES_OPTION) {
                for (File seq : sequences) {
                    if (result.applyToAll || !isMarked(seq)) {
                        // Passing !applyToAll makes deflickerFile repeat the marked-folder check
                        // itself.
                        deflickerFile(seq, mountCheck, deflickerEnabled, !result.applyToAll);
                    }
                }
            } else if (r != JOptionPane.CLOSED_OPTION) {
                deflickerFile(baseDir, mountCheck, deflickerEnabled, false);
            }
        } else {
            deflickerFile(baseDir, mountCheck, deflickerEnabled, false);
        }
    }
	

    /**
     * Always enables the mount check.
     */
    public void queueFolderTask(String operation, File baseDir, boolean singlePass, boolean dngFastLoad, boolean checkWhitelist) {
        processTree(operation, baseDir, singlePass, dngFastLoad, checkWhitelist, true);
    }

    /**
     * Reads per-folder deflicker settings, falling back to LRTSettings defaults, 10 for smoothing,
     * false for end smoothing and 0 for the pass number. Shows the settings dialog when any of
     * three attributes is missing or deflickerEnabled is set, saves the chosen values to folder
     * metadata and queues a ConversionWorker.
     */
    public void deflickerFile(File folder, boolean mountCheck, boolean deflickerEnabled, boolean deflickerTimeLapse) {
        if (mountCheck && app.main.getVersionText() != null && app.main.getVersionText().equals(folder.getPath())) {
            Dialogs.showMessage(app, Strings.translate(com.drew.lang.nul.H("")), Strings.translate(StringCipher.decode("")), 1);
        } else {
            // Returns before the folder is marked busy, so skipping a marked folder leaves no busy
            // flag set.
            if (deflickerTimeLapse && isMarked(folder)) {
                return;
            }
            app.setFolderBusy(folder, true);

            //Set defaults to preference settings
            FolderAttributes attrib = app.getFolderAttributes(folder);
            boolean prompt = false;
            if (attrib.get(com.drew.lang.nul.H("")) == null || attrib.get(StringCipher.decode("")) == null || attrib.get(com.drew.lang.nul.H("")) == null) {
                prompt = true;
            }

            int passes = LRTSettings.getInstance().deflickerPasses;
            // A value that does not parse, such as "abc", silently keeps the default; the same
            // holds for the other numeric settings.
            try {
                if (attrib.get(StringCipher.decode("")) != null) {
                    passes = Integer.parseInt((String) attrib.get(com.drew.lang.nul.H("")));
                }
            } catch (NumberFormatException e) {
            }

            int frameSmoothing = 10;
            try {
                if (attrib.get(StringCipher.decode("")) != null) {
                    frameSmoothing = Integer.parseInt((String) attrib.get(com.drew.lang.nul.H("")));
                }
            } catch (NumberFormatException e) {
            }

            boolean smoothEndPieces = false;
            if (attrib.get(StringCipher.decode("")) != null) {
                smoothEndPieces = Boolean.parseBoolean((String) attrib.get(com.drew.lang.nul.H("")));
            }

            int deflickerQuality = LRTSettings.getInstance().deflickerAccuracy;
            try {
                if (attrib.get(StringCipher.decode("")) != null) {
                    deflickerQuality = Integer.parseInt((String) attrib.get(com.drew.lang.nul.H("")));
                }
            } catch (NumberFormatException e) {
            }

            int passNo = 0;
            try {
                if (attrib.get(StringCipher.decode("")) != null) {
                    passNo = Integer.parseInt((String) attrib.get(com.drew.lang.nul.H("")));
                }
            } catch (NumberFormatException e) {
            }

            DeflickerPanel panel = new DeflickerPanel(app);
            // When the dialog is shown, the user's choices replace the parsed values, and turning
            // off multipass forces passes to 1.
            if (prompt || deflickerEnabled) {
                panel.setProcessing(true);

                panel.setAccuracyMode(deflickerQuality);
                panel.setMultipass(passes > 1);
                panel.setPassCount(passes);
                panel.setSmoothingValue(frameSmoothing);
                panel.refreshEnabledState();

                // Cancel or close clears the busy flag before returning, since no worker will run
                // for this folder.
                if (OptionDialog.showDialog(app, panel, Strings.translate(StringCipher.decode("")) + "" + folder.getName(), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null) != JOptionPane.OK_OPTION) {
                    app.setFolderBusy(folder, false);
                    return;
                }
                deflickerQuality = panel.getAccuracyMode();
                passes = panel.isMultipass() ? panel.getPassCount() : 1;
                frameSmoothing = panel.getSmoothingValue();
                smoothEndPieces = panel.isConstant();
            }

            // Quality 1 maps to 0.0005, -1 to 0.005, and any other value, including 0, keeps
            // 0.001.
            float accuracy = .001f;
            switch (deflickerQuality) {
                case 1:
                    accuracy = .0005f;
                    break;
                case -1:
                    accuracy = .005f;
                    break;
            }

            folder.listFiles(MainWindow.PHOTO_FILTER);
            // Passes, smoothing and quality are written to folder metadata before the worker is
            // queued.
            FolderMetadata.setProperty(folder, com.drew.lang.nul.H(""), "" + passes);
            FolderMetadata.setProperty(folder, StringCipher.decode(""), "" + frameSmoothing);
            FolderMetadata.setProperty(folder, com.drew.lang.nul.H(""), "" + deflickerQuality);
            PhotoRecord record = new PhotoRecord(folder.getPath());
            record.ensureDirectories();

            ProgressWorker worker = new ConversionWorker(this, StringCipher.decode(""), Strings.translate(com.drew.lang.nul.H("")) + "" + folder.getName(), true, folder, accuracy, passes, passNo, frameSmoothing, smoothEndPieces, panel);
            MainWindow.WORKER_QUEUE.submit(worker);
        }
    }

	/**
	 * Follows the same choice pattern as processTree, but queues each folder through queueFolder.
	 */
	public void queueFolderTree(File baseDir) {
		File[] sequences = baseDir.listFiles(DirectoryFilter.getInstance());
		String filesToList = buildFileListKey(sequences);
		if (sequences.length > 0) {
			ConfirmResult result = askConfirm(sequences, filesToList);
            int r = result.option;
            if (r == JOptionPane.YES_OPTION) {
                for (File seq : sequences) {
                    if (result.applyToAll || !isMarked(seq)) {
                        queueFolder(seq);
                    }
                }
            } else if (r != JOptionPane.CLOSED_OPTION) {
                queueFolder(baseDir);
            }
        } else {
            queueFolder(baseDir);
        }
	}

    public TimelapseProcessor(MainWindow app) {
        this.app = app;
    }

	/**
	 * Unless the mount check rejects the path, marks the folder busy and queues a SaveWorker
	 * carrying the pass, fast-load and whitelist flags.
	 */
	private void queueSequence(String operation, File seq, boolean singlePass, boolean dngFastLoad, boolean checkWhitelist, boolean mountCheck) {
		if (mountCheck && app.main.getVersionText() != null && app.main.getVersionText().equals(seq.getPath())) {
			Dialogs.showMessage(app, Strings.translate(com.drew.lang.nul.H("")), Strings.translate(StringCipher.decode("")), 1);
        } else {
            app.setFolderBusy(seq, true);
            seq.listFiles(MainWindow.PHOTO_FILTER);
            String progressText = Strings.translate(operation);
            ProgressWorker mainWorker = new SaveWorker(this, operation, progressText + "" + seq.getName(), true, operation, seq, singlePass, dngFastLoad, checkWhitelist);
            MainWindow.WORKER_QUEUE.submit(mainWorker);
        }
    }

    /**
     * Decodes an obfuscated string by XOR-ing its characters, from the last one backwards,
     * with two alternating masks.
     *
     * @param o the encoded string
     * @return the decoded string
     */
    public static String decodeString(Object o) {
		int seed = 5 << 4;
        char k[] = ((String) o).toCharArray();

        char lKey1[] = new char[k.length];
        int x = (2 ^ 5) << 4 ^ 5 << 1;
        int mask = 4 << 4 ^ (3 ^ 5) << 1;

        // Walks from the last index to the first, applying mask and x in turn, so the last
        // character always uses mask. For length 3, index 2 uses mask, index 1 uses x and index 0
        // uses mask; the output has the same length as the input.
        for (int i = lKey1.length - 1; i >= 0; ) {
            lKey1[i] = (char) (k[i] ^ mask);
            i--;

            // Stops when the mask step has consumed index 0, as happens for odd lengths such as 1.
            if (i < 0) {
                break;
            }
            lKey1[i] = (char) (k[i] ^ x);
            i--;
        }

		return new String(lKey1);
    }

    /**
     * Returns its argument unchanged, including null.
     */
    public static String decode(String s) {
        return s;
    }
}
