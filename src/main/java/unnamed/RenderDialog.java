/*
 * Drives a render settings dialog. The user picks a source, either a folder of image files in
 * single mode or the open project in batch mode, chooses output options, sees a scaled preview
 * with a crop frame, and starts a render through RenderEngine or the main window's render queue.
 * setSourceFolder is the hub: it lists and probes the files, fills the preview cache through the
 * shared static JobQueue, then loads per-folder properties. Option changes flow through
 * onItemChanged or onOptionChanged into updatePreviewLabel, updateFrameInfo and
 * updateControlStates, and updateLicenseStates narrows what the license allows. Options persist
 * globally in LRTSettings and per folder in a Properties file.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.awt.color.ICC_Profile;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.html.HTMLEditorKit;

import solvazo.ColorPalette;
import solvazo.SolvaZoMain;
import solvazo.Log;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.ProjectManager;
import solvazo.ThemeDefaults;
import solvazo.UiScale;
import solvazo.photo.RawImageFilter;
import solvazo.photo.SupportedImageFilter;
import solvazo.settings.LRTSettings;
import solvazo.settings.RenderPreset;

public class RenderDialog extends JDialog {

    /**
     * Set by loadSourceFiles from RenderEngine.hasSequence over the files it has just listed, so
     * it describes the files of the last folder loaded in single mode.
     */
    boolean sequenceMode = false;
    private JCheckBox revealBox;
    private JLabel outputLabel;
    private JSlider cropSlider;
    private JPanel topPanel;
    private ButtonGroup overlayGroup;
    private JLabel speedLabel;
    private JCheckBox deleteTempBox;
    /**
     * ICC profile of the first source file, read in loadSourceFiles. A failed read is only logged,
     * so the profile of an earlier folder, or null, stays in place.
     */
    ICC_Profile colorProfile = null;
    private JTextField outputPathField;
    /**
     * Dashed outline for the crop frame drawn by paintPreview: 2 pixels wide, square caps
     * (CAP_SQUARE is 2), mitered joins (JOIN_MITER is 0) with miter limit 4, and dashes of 4 on
     * and 4 off that start 4 units into the pattern.
     */
    private final Stroke dashedStroke = new BasicStroke(2.0f, 2, 0, 4.0f, new float[]{4.0f, 4.0f}, 4.0f);
    private JPanel formatOptionsPanel;
    /**
     * Preview entries keyed by the file's name alone, not its full path. setSourceFolder,
     * resetPreview and setVisible in batch mode replace it with a new empty table, so each new
     * source starts with no cached previews. It is null until one of those has run, and
     * getPreviewImage needs it to be set.
     */
    Hashtable<String, PreviewEntry> previewCache = null;
    private JRadioButton blurLevel10Radio;
    /**
     * Folder being rendered in single mode, or the folder taken from the project properties in
     * batch mode. Null means no source is loaded; saveProperties and updateFrameInfo return at
     * once in that case. onModeChanged nulls it so the next setSourceFolder call is not skipped as
     * a repeat of the same path.
     */
    private File sourceFolder = null;
    private JScrollPane presetScroll;
    private JTextField copyrightField;
    JRadioButton batchModeRadio;
    private JRadioButton res2160Radio;
    private JScrollPane descriptionScroll;
    private JCheckBox timeOverlayExportBox;
    private JLabel blurLevel20Label;
    private JLabel sourceLabel;
    private JPanel optionsPanel;
    JButton renderButton;
    private JPanel batchPanel;
    private JCheckBox sharpenBox;
    /**
     * Frame index whose preview was shown last. onFrameSliderChanged compares the slider value
     * against it to avoid loading the same frame again, and updates it on the event thread after
     * the preview is set.
     */
    private int lastIndex = 0;
    private JRadioButton containerARadio;
    private JCheckBox cropLockBox;
    /**
     * Mode last applied by applyMode, read through isBatchMode. It can briefly disagree with the
     * mode radio buttons, and onModeChanged uses that disagreement to detect a real switch rather
     * than a repeated event.
     */
    boolean batchFlag = false;
    private JRadioButton res1080Radio;
    /**
     * Format name that RenderEngine.detectFormat derives from probeText. updateControlStates
     * compares it with a fixed name to decide whether source mode and format 4 are offered, and
     * updateOverlayText checks it for a notice.
     */
    private String formatName = null;
    private JComboBox<String> aspectCombo;
    private JScrollPane leftScroll;
    private JRadioButton singleModeRadio;
    private JRadioButton blurLevel5Radio;
    private JPanel sourceModePanel;
    private JLabel blurLevel10Label;
    /**
     * Trimmed output of the first probe command run on the first source file, with CRLF pairs
     * replaced. Batch mode sets it to empty, and an empty value adds a notice in
     * updateOverlayText.
     */
    String probeText = null;
    private JCheckBox constrainCropBox;
    /**
     * Preview width after UI scaling. paintPreview fills and frames exactly previewWidth by
     * previewHeight, and setVisible pins the preferred, minimum, maximum and current size of the
     * panel to these values so the drawing and the panel agree.
     */
    final int previewWidth = UiScale.getInstance().scaleBy(450, 0.5f);
    private JRadioButton blurLevel20Radio;
    JLabel pathLabel;
    private JRadioButton formatRadio0;
    private JRadioButton res4320Radio;
    private JPanel motionBlurPanel;
    private JLabel warningLabel;
    private JRadioButton codecRadio;
    private JPanel previewContainer;
    private JPanel presetPanel;
    private JLabel blurLevel15Label;
    private final int previewHeight = UiScale.getInstance().scaleBy(300, 0.5f);
    private JLabel blurLevel3Label;
    private final int scaledGap = UiScale.getInstance().scale(8);
    /**
     * Result of detectFileKind for the current folder. It is cleared to empty whenever the source
     * changes or is reset.
     */
    String statusText = "";
    private ButtonGroup sourceModeGroup;
    private JCheckBox copyrightBox;
    private JPanel overlayPanel;
    private JLabel blurLevel2Label;
    private JRadioButton hiddenSourceRadio;
    /**
     * Image last passed to setPreviewImage; null makes paintPreview draw the logo. Placeholders
     * from getPreviewImage carry an acceleration priority of 0.555, and paintPreview reads that
     * mark to leave the crop frame off while the real frame loads.
     */
    private BufferedImage previewImage = null;
    private JPanel licensePanel;
    private ButtonGroup spareGroup;
    private JLabel blurLevel4Label;
    /**
     * Per-folder properties, created by loadSettings and written back by saveProperties. It stays
     * null until the first folder has loaded, which is why onBrowse only saves when it is set.
     */
    private Properties settingsProps = null;
    /**
     * Pixel size of the source frames; null means there is no usable source. updatePreviewLabel
     * shows a placeholder text and returns early while it is null. In single mode renderButton
     * stays disabled without it.
     */
    Dimension sourceSize = null;
    private JButton cancelButton;
    private JButton browseButton;
    /**
     * Passed in by the constructor and changed by setCloseOnRender.
     */
    private boolean closeOnRender = false;
    private final RenderEngine renderEngine;
    private JButton helpButton;
    private JEditorPane infoPane;
    private JRadioButton autoResRadio;
    private JPanel buttonPanel;
    private JButton openButton;
    /**
     * Source files sorted by File.compareTo. The frame slider's value is an index into this array,
     * so its order decides which file each slider position shows.
     */
    File[] sourceFiles = null;
    private JLabel statusLabel;
    private JPanel sourceTypePanel;
    private JRadioButton overlayOffRadio;
    private ButtonGroup formatGroup;
    private JRadioButton blurLevel4Radio;
    private JRadioButton formatRadio1;
    JTable presetTable;
    /**
     * Text appended to the labels of options that need the pro license. The constructor must
     * assign it before initComponents runs, because initComponents reads it while creating the
     * labels.
     */
    private String proLicenseHint = "";
    JPanel previewPanel;
    private JCheckBox aspectLockBox;
    private JScrollPane rightScroll;
    private JRadioButton defaultCodecRadio;
    private JPanel speedPanel;
    private JPanel codecPanel;
    /**
     * Chooser created on the first onBrowse and kept for later calls, which only reset it. Its
     * folder and message therefore come from the first call.
     */
    private SourceChooserDialog folderChooser = null;
    private JRadioButton sizeLimitRadio;
    private ButtonGroup codecGroup;
    String outputText = null;
    private JTextField presetName;
    private JLabel fpsLabel;
    private JLabel licenseInfoLabel;
    /**
     * Text appended to the labels of options that need any license; it must also be set before
     * initComponents runs.
     */
    private String licenseHint = "";
    private JRadioButton formatRadio4;
    private JPanel sourcePanel;
    /**
     * Re-entry guard for applyMode while it waits on the folder picker, whose events can call back
     * into applyMode through onModeChanged.
     */
    private boolean busyFlag = false;
    private JRadioButton singleRadio;
    private JRadioButton overlayRadio;
    private JRadioButton sourceRadio;
    private JCheckBox timeOverlayBox;
    private JLabel presetsLabel;
    private JCheckBox motionBlurBox;
    private JLabel outputFileLabel;
    private ButtonGroup modeGroup;
    private JComboBox fpsCombo;
    private JLabel durationLabel;
    private JLabel blurLevel5Label;
    private JRadioButton res2304Radio;
    private JComboBox speedCombo;
    private JRadioButton blurLevel2Radio;
    private JCheckBox motionBlurLockBox;
    private JButton saveButton;
    private JPanel singlePanel;
    private JCheckBox sharpenLockBox;
    private JTextField pathField;
    final PresetTableModel presetModel = new PresetTableModel();
    /**
     * Folder where onBrowse starts when no source is loaded. It starts at the last rendered path
     * from the settings and is updated by updateFrameInfo.
     */
    private File lastFolder = new File(LRTSettings.getInstance().renderLastPath);
    private JRadioButton res1728Radio;
    private JPanel presetNamePanel;
    private JRadioButton blurLevel15Radio;
    private ButtonGroup sourceTypeGroup;
    private JRadioButton res3240Radio;
    private JRadioButton formatRadio2;
    private JButton resetButton;
    private JButton closeButton;
    private ButtonGroup resolutionGroup;
    private JPanel formatPanel;
    private ButtonGroup blurLevelGroup;
    private JPanel resolutionPanel;
    private JRadioButton sourceModeOffRadio;
    /**
     * A single queue shared by every instance, since it is static. The constructor starts it,
     * onClose and setSourceFolder stop it, and onBrowse, onRender and onFrameSliderChanged clear
     * its pending work.
     */
    private static JobQueue taskExecutor = new JobQueue();
    private JRadioButton res720Radio;
    private JRadioButton singleRadio2;
    private JRadioButton blurLevel3Radio;
    final MainWindow mainWindow;
    JSlider frameSlider;
    private JRadioButton sourceModeOnRadio;
    private JRadioButton formatRadio3;

    // reads the per-folder settings and applies those that are not locked
    public void loadSettings() {
        // A fresh Properties object replaces the old one, so keys from a previously loaded folder
        // do not carry over. When the file cannot be read it stays empty, every guard below finds
        // null, and the controls keep their current values.
        settingsProps = new Properties();
        FileInputStream fis = null;
        try {
            // The settings file lives in a sub folder of the source folder, built the same way as
            // the path saveProperties writes to. Both paths must stay identical or saved settings
            // will not be found again.
            fis = new FileInputStream(sourceFolder + File.separator + "" + File.separator + "");
            settingsProps.load(fis);
        } catch (IOException exception) {
            Log.log("" + sourceFolder + File.separator + "" + File.separator + "");
        } finally {
            // The stream is closed in finally so a failed load still releases the file handle. A
            // failure while closing is ignored because the properties have already been read or
            // have already failed.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException exception) {
                }
            }
        }

        // Each block below applies one group of saved values only when its property exists and the
        // group's lock box is not selected. A locked group keeps what the user set, so locked
        // values carry over unchanged from folder to folder.
        if (settingsProps.getProperty(ProjectManager.decodeString("")) != null && !aspectLockBox.isSelected()) {
            // Fallback used when the stored ratio does not parse: 1.7777778 is 16 divided by 9. A
            // parse failure is only logged, and the combo then shows that fallback ratio instead
            // of staying as it was.
            float ratio = 1.7777778f;
            if (settingsProps.getProperty(StringDecoder.decode("")) != null) {
                try {
                    ratio = Float.parseFloat(settingsProps.getProperty(ProjectManager.decodeString("")));
                } catch (Exception exception) {
                    Log.debug(StringDecoder.decode(""), exception);
                }

                // formatAspect turns the ratio back into combo text. A non-editable JComboBox
                // ignores setSelectedItem for a value that is not in its list, so a ratio with no
                // matching entry leaves the selection as it was.
                aspectCombo.setSelectedItem(RenderEngine.formatAspect(ratio));
            }
            // The stored flag is compared without regard to case, and any other text counts as
            // false.
            boolean b = settingsProps.getProperty(ProjectManager.decodeString("")).equalsIgnoreCase(StringDecoder.decode(""));
            constrainCropBox.setSelected(b);
        }
        if (settingsProps.getProperty(ProjectManager.decodeString("")) != null && !cropLockBox.isSelected()) {
            try {
                // A value that fails to parse is skipped and the slider keeps its position. Values
                // outside the slider range are clamped by Swing's bounded range model.
                int i = Integer.parseInt(settingsProps.getProperty(StringDecoder.decode("")));
                cropSlider.setValue(i);
            } catch (NumberFormatException exception) {
            }
        }
        // Motion blur on/off and its level share motionBlurLockBox, so locking it keeps both.
        if (settingsProps.getProperty(ProjectManager.decodeString("")) != null && !motionBlurLockBox.isSelected()) {
            boolean b = settingsProps.getProperty(StringDecoder.decode("")).equalsIgnoreCase(ProjectManager.decodeString(""));
            motionBlurBox.setSelected(b);
        }
        if (settingsProps.getProperty(StringDecoder.decode("")) != null && !motionBlurLockBox.isSelected()) {
            try {
                int i = Integer.parseInt(settingsProps.getProperty(ProjectManager.decodeString("")));
                // setBlurLevelSelection falls back to level 3 for any number it does not know, so
                // a stored 0 or 7 selects level 3.
                setBlurLevelSelection(i);
            } catch (NumberFormatException exception) {
            }
        }
        // The sharpen flag is read the same way as the other flags: case-insensitive, and anything
        // else counts as off.
        if (settingsProps.getProperty(StringDecoder.decode("")) != null && !sharpenLockBox.isSelected()) {
            boolean b = settingsProps.getProperty(ProjectManager.decodeString("")).equalsIgnoreCase(StringDecoder.decode(""));
            sharpenBox.setSelected(b);
        }
    }

    /**
     * Switches between batch and single mode. It returns true when the mode was applied, and false
     * when called re-entrantly, when the folder pick is cancelled, or when no project path is
     * available.
     */
    public boolean applyMode(boolean batch) {
        // The folder picker below is a modal dialog, and events raised while it is open can reach
        // onModeChanged and call this method again; the flag makes such nested calls do nothing.
        if (busyFlag) {
            // reentry - do not change the dialog
            return false;
        }

        if (batch) {
            // The radios are only set when they differ, so calling this method from code leaves
            // them matching the mode without extra selection events.
            if (!batchModeRadio.isSelected()) {
                batchModeRadio.setSelected(true);
            }
        } else if (!singleModeRadio.isSelected()) {
            singleModeRadio.setSelected(true);
        }
        // The flag must be set before setSourceFolder runs below, because setSourceFolder chooses
        // between reading a folder and reading the project by calling isBatchMode.
        batchFlag = batch;

        // Batch sources come from the project, so the folder browse button is hidden and disabled.
        browseButton.setVisible(!isBatchMode());
        browseButton.setEnabled(!isBatchMode());
        if (batch) {
            String projectPropsPath = null;
            // Either the photo list or its properties can be missing when no project is open; both
            // are checked before the path is read.
            if (mainWindow.getPhotos() != null && mainWindow.getPhotos().getProperties() != null) {
                projectPropsPath = mainWindow.getPhotos().getProperties().getProperty(ProjectManager.decodeString(""));
            }
            // The project path is usable only if it is non-empty and its parent folder exists.
            // Otherwise the user is asked to pick the project folder first.
            if (projectPropsPath == null || projectPropsPath.isEmpty() || new File(projectPropsPath).getParentFile() == null
                    || !new File(projectPropsPath).getParentFile().exists()) {
                // Set before the picker opens and cleared on both exits, so nested calls made
                // while the picker is open return false at once.
                busyFlag = true;
                if (mainWindow.pickFolder(new File(mainWindow.getProjectPath())) == null) {
                    // Cancelled pick: go back to single mode. onModeChanged(null) then sees the
                    // single radio selected while batchFlag is still true, and calls
                    // applyMode(false) to restore the single-mode source.
                    singleModeRadio.setSelected(true);
                    frameSlider.setValue(0);
                    busyFlag = false;
                    onModeChanged(null);
                    return false;
                }
                // Read again after the pick, which can change the project properties. It can still
                // be null, which the check below handles.
                projectPropsPath = mainWindow.getPhotos().getProperties().getProperty(StringDecoder.decode(""));
                busyFlag = false;
            }

            if (projectPropsPath == null) {
                return false;
            }
            // In batch mode setSourceFolder takes its files and frame size from the project, not
            // from the listing of this folder.
            setSourceFolder(new File(projectPropsPath));

            // Batch previews start from the first frame.
            frameSlider.setValue(0);

            // The render button text and the source panel title change with the mode so the user
            // can see which source a render will use.
            renderButton.setText(Messages.translate(ProjectManager.decodeString("")));
            TitledBorder titledBorder = (TitledBorder) sourcePanel.getBorder();
            titledBorder.setTitle(Messages.translate(StringDecoder.decode("")));

            // In batch mode the open button takes the place of browse.
            openButton.setVisible(true);
            browseButton.setVisible(false);
        } else {
            // Single mode reopens the folder of the last single render if it still exists.
            // Otherwise the preview and source fields are cleared.
            File singleFile = new File(LRTSettings.getInstance().renderLastPath);
            if (singleFile.exists()) {
                setSourceFolder(singleFile);
            } else {
                resetPreview();
            }
            renderButton.setText(Messages.translate(ProjectManager.decodeString("")));
            TitledBorder titledBorder = (TitledBorder) sourcePanel.getBorder();
            titledBorder.setTitle(Messages.translate(StringDecoder.decode("")));

            openButton.setVisible(false);
            browseButton.setVisible(true);
        }
        return true;
    }

    // format text for overlay preview
    private void updateOverlayText(int targetWidth, int targetHeight) {
        // Collects the notices shown under the preview, one paragraph per notice, from the current
        // options and the target size computed by updatePreviewLabel. It needs sourceSize to be
        // non-null, which updatePreviewLabel checks before calling. The "0" prefix lets an empty
        // frame rate parse as 0 instead of throwing, and "0" + "25" gives "025", which still
        // parses as 25.
        float fps = Float.parseFloat("0" + fpsCombo.getSelectedItem());

        String text = "";
        // The paragraph markup takes its spacing from the label font: a 12 point font gives 12 and
        // (int)(12 * 0.5) = 6.
        String paragraph = "" + sourceLabel.getFont().getSize()
                + "" + (int) (sourceLabel.getFont().getSize() * 0.5f) + "";

        // The time overlay notice needs both the overlay box and its export box to be selected.
        if (timeOverlayBox.isSelected() && timeOverlayExportBox.isSelected()) {
            text = text + "" + paragraph + "" + Messages.translate(ProjectManager.decodeString("")) + "";
        }

        // An empty probe result, as in batch mode, adds a notice that the source could not be
        // probed.
        if (probeText == null || probeText.isEmpty()) {
            text = text + "" + paragraph + "" + Messages.translate(StringDecoder.decode("")) + "";
        }
        // Batch mode adds one of two notices, depending on whether the project's photos form a
        // sequence.
        if (batchModeRadio.isSelected()) {
            if (mainWindow.getPhotos().hasSequence()) {
                text = text + "" + paragraph + "" + Messages.translate(ProjectManager.decodeString(""))
                        + "" + Messages.translate(StringDecoder.decode(""))
                        + "";
            } else {
                text = text + "" + paragraph + "" + Messages.translate(ProjectManager.decodeString(""))
                        + "" + Messages.translate(StringDecoder.decode(""))
                        + "" + Messages.translate(ProjectManager.decodeString("")) + "";
            }
        } else if (!formatName.contains(StringDecoder.decode(""))) {
            text = text + "" + paragraph + "" + Messages.translate(ProjectManager.decodeString("")) + "";
        }
        // check size limit
        long pixels = (int) (targetWidth * targetHeight * fps);
        // The limit is 1920 * 1080 * 60 * 2 = 248,832,000 pixels per second, which fits in an int.
        // For example, 3840 by 2160 at 60 fps gives 497,664,000, which is over the limit and adds
        // the notice. 1920 by 1080 at 120 fps equals the limit exactly, and equal does not count
        // as over.
        long maxFrame = 1920 * 1080 * 60 * 2;
        if (sizeLimitRadio.isSelected() && pixels > maxFrame) {
            Log.trace("" + pixels + "" + maxFrame + "");
            text = text + "" + paragraph + "" + Messages.translate(StringDecoder.decode("")) + "";
        }
        // check render resolution
        if (autoResRadio.isSelected() && sourceSize.width > 5760) {
            // Auto resolution keeps the source width, so a source wider than 5760, the width
            // getDefaultWidth gives the 3240 setting, adds a notice.
            text = text + "" + paragraph + "" + Messages.translate(ProjectManager.decodeString("")) + "";
        }
        // check upscale
        if (targetWidth > sourceSize.width || targetHeight > sourceSize.height) {
            // Upscale notice when the target exceeds the source in either dimension. For example,
            // a 3000 by 2000 source with a 3840 by 2160 target triggers it.
            text = text + "" + paragraph + ""
                    + Messages.translate(StringDecoder.decode(""))
                    + "";
        }
        // Notice for the overlay option combined with the source type.
        if (overlayRadio.isSelected() && sourceRadio.isSelected()) {
            text = text + "" + paragraph + "" + Messages.translate(ProjectManager.decodeString(""))
                    + "";
        }

        // The text is copied into an effectively final local so the lambda can use it. The pane is
        // changed only inside runLater, on the event thread.
        String finalText = text;
        MainWindow.runLater(() -> {
            if (!finalText.isEmpty()) {
                infoPane.setVisible(true);
                infoPane.setText("" + finalText + "");
            } else {
                infoPane.setVisible(false);
                infoPane.setText("");
            }
            // reset to top of document
            infoPane.setCaretPosition(0);
            descriptionScroll.scrollRectToVisible(new Rectangle(0, 0));
        });
    }

    // enables and adjusts the options that depend on each other
    public final void updateControlStates() {
        // States are read here on the calling thread and captured as booleans. All enabling and
        // correcting happens later in one runLater block, which also reads other controls live.
        // Corrections that select another radio fire its listeners, which can call this method
        // again with the new state.
        boolean sizeLimit = sizeLimitRadio.isSelected();
        boolean sourceMode = sourceRadio.isSelected();
        boolean singleMode = singleRadio.isSelected();
        boolean singleMode2 = singleRadio2.isSelected();
        boolean useFormat4 = formatRadio4.isSelected();
        // While no source is loaded (empty path field) the format counts as matching, so nothing
        // is restricted before a probe. Otherwise it matches only when formatName equals one fixed
        // name; a null formatName never matches.
        boolean formatMatches = pathField.getText().isEmpty() ? true
                : formatName != null && formatName.equals(StringDecoder.decode(""));

        MainWindow.runLater(() -> {
            // The two highest resolutions and auto resolution are offered for the sourceRadio,
            // singleRadio and singleRadio2 types, and not for the size-limited type.
            res3240Radio.setEnabled(singleMode2 || sourceMode || singleMode);
            res4320Radio.setEnabled(singleMode2 || sourceMode || singleMode);
            autoResRadio.setEnabled(singleMode2 || sourceMode || singleMode);
            // Container A needs format 4 under the source and singleRadio2 types. codecRadio needs
            // a format other than 4 there, and the other types allow it freely.
            containerARadio.setEnabled(sourceMode && useFormat4 || singleMode || singleMode2 && useFormat4);
            codecRadio.setEnabled(sourceMode && !useFormat4 || sizeLimit || singleMode || singleMode2 && !useFormat4);
            // The default codec is offered for every type except sourceRadio and singleRadio2,
            // which must pick a codec or container.
            defaultCodecRadio.setEnabled(!sourceMode && !singleMode2);
            sourceModeOffRadio.setEnabled(sizeLimit || singleMode || sourceMode || singleMode2 && !useFormat4);
            // Source mode on also needs a matching format, so an unrecognized source can only be
            // rendered with source mode off.
            sourceModeOnRadio.setEnabled((sizeLimit || singleMode || sourceMode || singleMode2) && formatMatches);

            // only one of those can be activated
            if (!sourceModeOnRadio.isEnabled() && sourceModeOnRadio.isSelected()) {
                sourceModeOffRadio.setSelected(true);
            }
            // Mirror of the previous rule: if source mode off becomes disabled while selected,
            // source mode on takes over, so the group never stays on a disabled choice.
            if (!sourceModeOffRadio.isEnabled() && sourceModeOffRadio.isSelected()) {
                sourceModeOnRadio.setSelected(true);
            }
            // Format 4 is blocked only when singleRadio2 is selected and the source format does
            // not match.
            formatRadio4.setEnabled(!singleMode2 || formatMatches);

            // reject invalid combinations on the fly
            if (sourceMode) {
                // Source type corrections: a selected default codec moves to codecRadio; format 4
                // forces container A; any other format moves container A to codecRadio.
                if (defaultCodecRadio.isSelected() && !codecRadio.isSelected()) {
                    codecRadio.setSelected(true);
                }
                if (useFormat4 && !containerARadio.isSelected()) {
                    containerARadio.setSelected(true);
                }
                if (!useFormat4 && containerARadio.isSelected()) {
                    codecRadio.setSelected(true);
                }
            } else if (!singleMode) {
                // singleRadio2 corrections: format 4 falls back to format 3 when the format does
                // not match, container A follows format 4, and format 4 forces source mode on.
                if (singleMode2) {
                    if (!formatMatches && formatRadio4.isSelected()) {
                        formatRadio3.setSelected(true);
                    }
                    if (!autoResRadio.isSelected() && !res4320Radio.isSelected() && res3240Radio.isSelected()) {
                    }
                    if (useFormat4 && !containerARadio.isSelected()) {
                        containerARadio.setSelected(true);
                    }
                    if (!useFormat4 && containerARadio.isSelected()) {
                        codecRadio.setSelected(true);
                    }
                    if (useFormat4 && sourceModeOffRadio.isSelected()) {
                        sourceModeOnRadio.setSelected(true);
                    }
                } else {
                    // Size-limited type: auto or the two highest resolutions fall back to 2304,
                    // and container A falls back to codecRadio, since none of them is offered for
                    // this type.
                    if ((autoResRadio.isSelected() || res3240Radio.isSelected() || res4320Radio.isSelected())
                            && !res2304Radio.isSelected()) {
                        res2304Radio.setSelected(true);
                    }
                    if (containerARadio.isSelected() && !codecRadio.isSelected()) {
                        codecRadio.setSelected(true);
                    }
                }
            }
            // A probed source whose format does not match always renders with source mode off.
            // With a null formatName, as before any probe, this rule is skipped.
            if (formatName != null && !formatMatches && !sourceModeOffRadio.isSelected()) {
                sourceModeOffRadio.setSelected(true);
            }

            // Blur levels are only usable with motion blur on. Levels 5 and above also need the
            // pro license, and updateLicenseStates applies the same split.
            blurLevel2Radio.setEnabled(motionBlurBox.isSelected());
            blurLevel3Radio.setEnabled(motionBlurBox.isSelected());
            blurLevel4Radio.setEnabled(motionBlurBox.isSelected());
            blurLevel5Radio.setEnabled(motionBlurBox.isSelected() && SolvaZoMain.licenseManager.isPro());
            blurLevel10Radio.setEnabled(motionBlurBox.isSelected() && SolvaZoMain.licenseManager.isPro());
            blurLevel15Radio.setEnabled(motionBlurBox.isSelected() && SolvaZoMain.licenseManager.isPro());
            blurLevel20Radio.setEnabled(motionBlurBox.isSelected() && SolvaZoMain.licenseManager.isPro());
            copyrightField.setEnabled(copyrightBox.isSelected());

            // aspect ratio
            if (previewImage != null && hasCustomAspect()) {
                // The crop slider only matters when there is a preview, the chosen aspect differs
                // from the image, and constrain crop is on and enabled. Otherwise there is nothing
                // to move.
                cropSlider.setEnabled(constrainCropBox.isSelected() && constrainCropBox.isEnabled());
            } else {
                cropSlider.setEnabled(false);
            }
        });
    }

    /**
     * updateFrameInfo runs first so the output name reflects the change. License states run last
     * so their limits override any selection that updateControlStates allowed.
     */
    final void onOptionChanged(ActionEvent evt) {
        updateFrameInfo();
        updateControlStates();
        updateLicenseStates();
    }

    // get selected file format
    public int getFormatIndex() {
        // Format index stored in presets and passed to RenderPreset.containerName. When no format
        // radio is selected the result is 2, which is also what formatRadio2 returns.
        if (formatRadio0.isSelected()) {
            return 0;
        }
        if (formatRadio1.isSelected()) {
            return 1;
        }
        if (formatRadio2.isSelected()) {
            return 2;
        }
        if (formatRadio3.isSelected()) {
            return 3;
        }
        if (formatRadio4.isSelected()) {
            return 4;
        }

        return 2;
    }

    // returns the image for any file.
    // the preview is either taken from the cache or loaded asynchronously;
    // while loading a placeholder image is returned
    public BufferedImage getPreviewImage(File file, int frameNumber) {
        // The cache key is the bare file name, the same key setVisible uses when it checks an
        // entry.
        String filePath = file.getName();
        // An entry whose stored modification time differs from the file's is stale, and it is
        // dropped so a new load starts.
        if (previewCache.get(filePath) != null && file.lastModified() != previewCache.get(filePath).lastModified) {
            previewCache.remove(filePath);
        }

        if (previewCache.get(filePath) != null && !new File(filePath).exists()) {
            previewCache.remove(filePath);
        }

        // A load is needed when there is no entry or the entry has no image yet.
        if (previewCache.get(filePath) == null || previewCache.get(filePath).getImage() == null) {
            // Each call creates its own placeholder banner image, which is shown until the worker
            // delivers the frame.
            BufferedImage preview = SolvaZoMain.loadBannerImage();
            PreviewEntry previewEntry = new PreviewEntry(this, preview);

            // An entry without an image that is not loading is left alone: the placeholder is
            // returned and no new load is queued for it.
            if (previewCache.get(filePath) != null && !previewCache.get(filePath).isLoading()) {
                return preview;
            }

            // The entry records the file's time so later calls can detect changes, and it is
            // marked as loading so setVisible does not start a second load for it.
            previewEntry.setLastModified(file.lastModified());
            previewEntry.setLoading(true);

            // marks the placeholder so that no crop frame is painted on it
            preview.setAccelerationPriority(0.555f);
            // The entry is stored before the worker is submitted, so a lookup made before the
            // worker finishes finds the loading entry rather than none.
            previewCache.put(file.getName(), previewEntry);

            // The placeholder is shown at once, which also refreshes the control states through
            // setPreviewImage.
            setPreviewImage(previewEntry.getImage());

            // The worker gets the file, its frame number and the cache key, and runs on the shared
            // queue.
            BackgroundTask previewLoader = new PreviewLoadWorker(this, StringDecoder.decode(""), null, false, file, frameNumber, filePath);
            taskExecutor.submit(previewLoader);
        }

        // Returns whatever the cache holds under the name: for a new load, that is the entry just
        // stored.
        return previewCache.get(file.getName()).getImage();
    }

    final void onChooseFolder(ActionEvent evt) {
        // Settings are saved globally and for the folder before anything else, so they are stored
        // even when the dialog stays open.
        saveRenderSettings();
        saveProperties();

        // The dialog closes unless the event's modifiers include the menu shortcut mask or Shift.
        // The same test appears in onRender, where a synthetic event relies on it.
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) == 0
                && (evt.getModifiers() & KeyEvent.SHIFT_MASK) == 0) {
            setVisible(false);
        }
    }

    final void onKeyTyped(KeyEvent evt) {
        // Typing changes the preset name that buildPreset reads, so the save and cancel buttons
        // are checked again against the selected preset.
        refreshPresetButtons();
    }

    public float getSpeedFactor() {
        // Playback speed factor for combo indices 0 to 8, doubling from 1/16 up to 16. Index 4 and
        // any index not listed give 1. The mapping matches getSpeedValue; speedFromIndex returns
        // the reciprocals.
        float f = 1;
        if (speedCombo.getSelectedIndex() == 0) {
            f = 1f / 16;
        } else if (speedCombo.getSelectedIndex() == 1) {
            f = 1f / 8;
        } else if (speedCombo.getSelectedIndex() == 2) {
            f = 1f / 4;
        } else if (speedCombo.getSelectedIndex() == 3) {
            f = 1f / 2;
        } else if (speedCombo.getSelectedIndex() == 5) {
            f = 2;
        } else if (speedCombo.getSelectedIndex() == 6) {
            f = 4;
        } else if (speedCombo.getSelectedIndex() == 7) {
            f = 8;
        } else if (speedCombo.getSelectedIndex() == 8) {
            f = 16;
        }
        return f;
    }

    public RenderDialog(MainWindow parent, RenderEngine newRenderEngine, boolean renderWnd) {
        // Delegates with no default folder and without reuse.
        this(parent, newRenderEngine, renderWnd, null, false);
    }

    void onCheckChanged(ItemEvent evt) {
        // Changing a checkbox can change the target size and notices, so the preview label is
        // rebuilt.
        updatePreviewLabel();
    }

    final void onReplacePreset(ActionEvent evt) {
        // Both errors return before anything changes: a blank name is rejected first, then any
        // selection other than exactly one row.
        if (presetName.getText().trim().isEmpty()) {
            mainWindow.showError(StringDecoder.decode(""), ProjectManager.decodeString(""));
            return;
        }
        if (presetTable.getSelectedRowCount() != 1) {
            mainWindow.showError(StringDecoder.decode(""), ProjectManager.decodeString(""));
            return;
        }
        // The selected row is overwritten with a preset built from the current controls, keeping
        // its position in the table.
        RenderPreset renderPreset = buildPreset();
        presetModel.replacePreset(presetTable.getSelectedRow(), renderPreset);
        refreshPresetButtons();
    }

    public void showWaitCursor() {
        // Wrapped in runLater so it can be called from any thread; onBrowse pairs it with
        // showArrowCursor around the chooser.
        MainWindow.runLater(() -> setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)));
    }

    void onSliderChanged(ChangeEvent evt) {
        updatePreviewLabel();
    }

    private float getSpeedValue() {
        // Same mapping as getSpeedFactor, written as a switch, and used by buildPreset. For
        // example, index 2 gives 1/4 and index 7 gives 8.
        float f = 1;
        switch (speedCombo.getSelectedIndex()) {
            case 0:
                f = 1f / 16;
                break;
            case 1:
                f = 1f / 8;
                break;
            case 2:
                f = 1f / 4;
                break;
            case 3:
                f = 1f / 2;
                break;
            case 4:
                f = 1f;
                break;
            case 5:
                f = 2;
                break;
            case 6:
                f = 4;
                break;
            case 7:
                f = 8;
                break;
            case 8:
                f = 16;
                break;
            default:
                break;
        }
        return f;
    }

    private RenderPreset buildPreset() {
        // Snapshot of the current controls as a preset. refreshPresetButtons and
        // selectMatchingPreset compare its key with stored presets, and saveRenderSettings stores
        // it as the last settings.
        RenderPreset renderPreset = new RenderPreset();
        renderPreset.setName(presetName.getText());
        renderPreset.setSourceType(getSourceType());
        renderPreset.setContainer(getFormatIndex());
        renderPreset.setFrameRate(getFrameRateText(fpsCombo.getSelectedIndex()));
        renderPreset.setCodecName(getCodecName());
        renderPreset.setSourceMode(sourceModeOnRadio.isSelected() ? 1 : 0);
        renderPreset.setOverlayMode(overlayRadio.isSelected() ? 1 : 0);
        // The preset stores the resolution with isLocal false, so auto resolution is saved as -1
        // rather than a size derived from the current source. applyPreset maps -1 back to auto
        // through its default case.
        renderPreset.setResolution(getTargetHeight(false));
        renderPreset.setSpeed(getSpeedValue());
        return renderPreset;
    }

    public int getBlurLevel() {
        // Returns 0 when no level is selected. setBlurLevelSelection maps 0 to level 3, so a round
        // trip through saved settings turns "none" into 3.
        if (blurLevel2Radio.isSelected()) {
            return 2;
        }
        if (blurLevel3Radio.isSelected()) {
            return 3;
        }
        if (blurLevel4Radio.isSelected()) {
            return 4;
        }
        if (blurLevel5Radio.isSelected()) {
            return 5;
        }
        if (blurLevel10Radio.isSelected()) {
            return 10;
        }
        if (blurLevel15Radio.isSelected()) {
            return 15;
        }
        if (blurLevel20Radio.isSelected()) {
            return 20;
        }
        return 0;
    }

    public boolean isBatchMode() {
        return batchFlag;
    }

    private Float getAspectRatio() {
        // The selected combo text is looked up in RenderEngine.aspectRatios. Text with no entry
        // falls back to the last ratio saved in the settings.
        String ratio = (String) aspectCombo.getSelectedItem();
        return RenderEngine.aspectRatios.getOrDefault(ratio, LRTSettings.getInstance().renderAR);
    }

    final void onPickProjectFolder(ActionEvent evt) {
        // A null result means the user cancelled, and the current source stays.
        File folder = mainWindow.pickFolder(new File(mainWindow.getProjectPath()));
        if (folder != null) {
            setSourceFolder(folder);
        }
    }

    // return the width defined by the settings, -1 for the source width
    public int getTargetWidth() {
        // getDefaultWidth is evaluated before the auto check, but auto still returns -1 so callers
        // use the source width. For example, 2160 gives 3840 and 720 gives 1280.
        int width = getDefaultWidth();
        if (autoResRadio.isSelected()) {
            return -1;
        }
        return width;
    }

    void onCropSliderChanged(ChangeEvent evt) {
        JSlider slider = (JSlider) evt.getSource();
        // The slider uses the default JSlider range of 0 to 100, so the tooltip shows value minus
        // 50: -50 to +50 with 0 centered.
        slider.setToolTipText("" + (slider.getValue() - 50));
        updatePreviewLabel();
    }

    public Dimension getPreviewSize() {
        return sourceSize;
    }

    private void loadSourceFiles(File folder) {
        // A null folder leaves the previous file list untouched.
        if (folder == null) {
            return;
        }

        // Lists only files accepted by the supported-image filter. The sort makes the frame order,
        // and so the slider order, the same from run to run.
        sourceFiles = folder.listFiles(SupportedImageFilter.getInstance());

        Arrays.sort(sourceFiles);

        statusText = "";
        // Probing, preview and ICC reading all use the first file, so they only run when the
        // folder has at least one file.
        if (sourceFiles.length > 0) {
            // detectFileKind reads the sourceFiles array just assigned above.
            statusText = detectFileKind();
            if (statusText != null) {
                try {
                    // Starts the first frame loading through the cache; the returned placeholder
                    // or cached image is shown on the event thread and the slider is enabled.
                    BufferedImage image = getPreviewImage(sourceFiles[0], 0);
                    MainWindow.runLater(() -> {
                        setPreviewImage(image);
                        frameSlider.setEnabled(true);
                    });
                } catch (Exception ex) {
                    Log.info("" + ex.getMessage());
                }
            }

            // Sequence detection covers all listed files, unlike the probes below, which look only
            // at the first.
            sequenceMode = renderEngine.hasSequence(sourceFiles);

            // The command arguments wrap the first file's path. The output is trimmed and has its
            // CRLF pairs replaced so later string checks work the same on every platform.
            String[] startParams = {StringDecoder.decode(""), ProjectManager.decodeString(""), sourceFiles[0].getPath(),
                    StringDecoder.decode("")};
            probeText = SolvaZoMain.getInstance().getRenderContext().execute(startParams)
                    .replace("\r\n", ProjectManager.decodeString("")).trim();

            try {
                // Both an I/O failure and a data error while reading the profile are only logged,
                // and loading continues.
                colorProfile = ImageIo.readFileIcc(sourceFiles[0]);
            } catch (IOException | DataException ex) {
                Log.info("" + ex);
            }

            // Derived from the probe output just captured; setSourceFolder derives it again after
            // this method returns.
            formatName = RenderEngine.detectFormat(probeText);

            String[] startParams1 = {StringDecoder.decode(""), ProjectManager.decodeString(""), sourceFiles[0].getPath(),
                    StringDecoder.decode("")};
            // A second command on the same file gives outputText, which setSourceFolder later cuts
            // at a marker.
            outputText = SolvaZoMain.getInstance().getRenderContext().execute(startParams1)
                    .replace("\r\n", ProjectManager.decodeString("")).trim();
        }
    }

    public void refreshPresetButtons() {
        // With the dialog hidden or no presets, save and cancel are disabled.
        if (!isVisible() || presetModel == null || presetModel.getRowCount() <= 0 || presetTable == null) {
            cancelButton.setEnabled(false);
            saveButton.setEnabled(false);
        } else if (presetTable.getSelectedRow() < 0) {
            warningLabel.setVisible(true);
            saveButton.setEnabled(false);
            cancelButton.setEnabled(false);
        } else {
            // With one row selected, the current controls are compared with it by key. Save is
            // offered only when they differ, and the warning label shows the same difference.
            RenderPreset pr = buildPreset();
            RenderPreset prOriginal = presetModel.getPreset(presetTable.getSelectedRow());
            boolean changed = !pr.getKey().equals(prOriginal.getKey());
            warningLabel.setVisible(changed);
            saveButton.setEnabled(changed);
            cancelButton.setEnabled(presetModel.getRowCount() > 0);
        }
    }

    public void setCloseOnRender(boolean close) {
        closeOnRender = close;
    }

    final void onModeChanged(ActionEvent evt) {
        // Acts only when the radio and the applied mode disagree, so repeated events for the mode
        // already applied do nothing. Clearing sourceFolder first stops saveProperties from
        // writing for the old source, and keeps setSourceFolder from skipping the new path as
        // unchanged.
        if (batchModeRadio.isSelected() && !isBatchMode()) {
            sourceFolder = null;
            saveProperties();
            applyMode(true);
            Log.log(StringDecoder.decode(""));
        } else if (singleModeRadio.isSelected() && isBatchMode()) {
            sourceFolder = null;
            saveProperties();
            applyMode(false);
            Log.log(ProjectManager.decodeString(""));
        }
    }

    private void onSliderIdle(ChangeEvent evt) {
    }

    final void onCopyrightToggled(ActionEvent evt) {
        copyrightField.setEnabled(copyrightBox.isSelected());
        updateFrameInfo();
    }

    // enables the options allowed by the current license
    public final void updateLicenseStates() {
        // Three tiers: pro enables everything; licensed without pro limits resolution, codecs,
        // blur and overlays; unlicensed also limits formats, blur and sharpening. Whenever an
        // option is disabled while selected, the selection moves to an allowed choice.
        if (SolvaZoMain.licenseManager.isLicensed()) {
            // Source type selections are captured before anything is disabled, since the disabled
            // branches below change them.
            boolean directMode = sourceRadio.isSelected();
            boolean singleMode = singleRadio.isSelected();
            boolean singleMode2 = singleRadio2.isSelected();

            // Pro: every option is enabled. The high resolutions and auto still follow the source
            // type, as in updateControlStates.
            if (SolvaZoMain.licenseManager.isPro()) {
                sourceRadio.setEnabled(true);
                singleRadio.setEnabled(true);
                res1728Radio.setEnabled(true);
                res2160Radio.setEnabled(true);
                res2304Radio.setEnabled(true);
                res3240Radio.setEnabled(directMode || singleMode || singleMode2);
                res4320Radio.setEnabled(directMode || singleMode || singleMode2);
                autoResRadio.setEnabled(directMode || singleMode || singleMode2);
                formatRadio3.setEnabled(true);
                formatRadio4.setEnabled(true);
                motionBlurBox.setEnabled(true);
                blurLevel2Radio.setEnabled(motionBlurBox.isSelected());
                blurLevel3Radio.setEnabled(motionBlurBox.isSelected());
                blurLevel4Radio.setEnabled(motionBlurBox.isSelected());
                blurLevel5Radio.setEnabled(motionBlurBox.isSelected());
                blurLevel10Radio.setEnabled(motionBlurBox.isSelected());
                blurLevel15Radio.setEnabled(motionBlurBox.isSelected());
                blurLevel20Radio.setEnabled(motionBlurBox.isSelected());
                sharpenBox.setEnabled(true);
                copyrightBox.setEnabled(true);
                licenseInfoLabel.setText(ProjectManager.decodeString(""));
                timeOverlayBox.setEnabled(true);
                timeOverlayExportBox.setEnabled(true);
            } else {
                // Licensed without pro: the three source types fall back to the size-limited type,
                // auto and the two highest resolutions fall back to 2304, and codec and container
                // A fall back to the default codec.
                sourceRadio.setEnabled(false);
                if (directMode) {
                    sizeLimitRadio.setSelected(true);
                }
                singleRadio.setEnabled(false);
                if (singleMode) {
                    sizeLimitRadio.setSelected(true);
                }
                singleRadio2.setEnabled(false);
                if (singleMode2) {
                    sizeLimitRadio.setSelected(true);
                }
                res1728Radio.setEnabled(true);
                res2160Radio.setEnabled(true);
                res2304Radio.setEnabled(true);
                res3240Radio.setEnabled(false);
                if (res3240Radio.isSelected()) {
                    res2304Radio.setSelected(true);
                }
                res4320Radio.setEnabled(false);
                if (res4320Radio.isSelected()) {
                    res2304Radio.setSelected(true);
                }
                autoResRadio.setEnabled(false);
                if (autoResRadio.isSelected()) {
                    res2304Radio.setSelected(true);
                }
                formatRadio3.setEnabled(true);
                formatRadio4.setEnabled(true);
                codecRadio.setEnabled(false);
                if (codecRadio.isSelected()) {
                    defaultCodecRadio.setSelected(true);
                }
                containerARadio.setEnabled(false);
                if (containerARadio.isSelected()) {
                    defaultCodecRadio.setSelected(true);
                }
                motionBlurBox.setEnabled(true);
                blurLevel2Radio.setEnabled(motionBlurBox.isSelected());
                blurLevel3Radio.setEnabled(motionBlurBox.isSelected());
                blurLevel4Radio.setEnabled(motionBlurBox.isSelected());
                // Only levels 2 to 4 are allowed at this tier, so any other level, or none,
                // becomes level 3, even while motion blur is off.
                if (!blurLevel2Radio.isSelected() && !blurLevel3Radio.isSelected() && !blurLevel4Radio.isSelected()) {
                    blurLevel3Radio.setSelected(true);
                }
                blurLevel5Radio.setEnabled(false);
                blurLevel10Radio.setEnabled(false);
                blurLevel15Radio.setEnabled(false);
                blurLevel20Radio.setEnabled(false);
                sharpenBox.setEnabled(true);
                copyrightBox.setEnabled(false);
                copyrightBox.setSelected(false);
                copyrightField.setEnabled(false);
                timeOverlayBox.setEnabled(false);
                timeOverlayExportBox.setEnabled(false);
                licenseInfoLabel.setText("" + Messages.translate(StringDecoder.decode("")));
            }
        } else {
            // Unlicensed: every source type above the size limit falls back to it, and every
            // resolution above 1080 falls back to 1080.
            sourceRadio.setEnabled(false);
            if (sourceRadio.isSelected()) {
                sizeLimitRadio.setSelected(true);
            }
            singleRadio.setEnabled(false);
            if (singleRadio.isSelected()) {
                sizeLimitRadio.setSelected(true);
            }
            singleRadio2.setEnabled(false);
            if (singleRadio2.isSelected()) {
                sizeLimitRadio.setSelected(true);
            }
            res1728Radio.setEnabled(false);
            if (res1728Radio.isSelected()) {
                res1080Radio.setSelected(true);
            }
            res2160Radio.setEnabled(false);
            if (res2160Radio.isSelected()) {
                res1080Radio.setSelected(true);
            }
            res2304Radio.setEnabled(false);
            if (res2304Radio.isSelected()) {
                res1080Radio.setSelected(true);
            }
            res3240Radio.setEnabled(false);
            if (res3240Radio.isSelected()) {
                res1080Radio.setSelected(true);
            }
            res4320Radio.setEnabled(false);
            if (res4320Radio.isSelected()) {
                res1080Radio.setSelected(true);
            }
            autoResRadio.setEnabled(false);
            if (autoResRadio.isSelected()) {
                res1080Radio.setSelected(true);
            }
            // Formats 3 and 4 fall back to format 2, and codec and container A fall back to the
            // default codec.
            formatRadio3.setEnabled(false);
            if (formatRadio3.isSelected()) {
                formatRadio2.setSelected(true);
            }
            formatRadio4.setEnabled(false);
            if (formatRadio4.isSelected()) {
                formatRadio2.setSelected(true);
            }
            codecRadio.setEnabled(false);
            if (codecRadio.isSelected()) {
                defaultCodecRadio.setSelected(true);
            }
            containerARadio.setEnabled(false);
            if (containerARadio.isSelected()) {
                defaultCodecRadio.setSelected(true);
            }
            overlayRadio.setEnabled(false);
            if (overlayRadio.isSelected()) {
                overlayOffRadio.setSelected(true);
            }
            motionBlurBox.setEnabled(false);
            motionBlurBox.setSelected(false);
            blurLevel2Radio.setEnabled(false);
            blurLevel3Radio.setEnabled(false);
            blurLevel4Radio.setEnabled(false);
            blurLevel5Radio.setEnabled(false);
            blurLevel10Radio.setEnabled(false);
            blurLevel15Radio.setEnabled(false);
            blurLevel20Radio.setEnabled(false);
            sharpenBox.setEnabled(false);
            sharpenBox.setSelected(false);
            copyrightBox.setEnabled(false);
            copyrightBox.setSelected(false);
            copyrightField.setEnabled(false);
            timeOverlayBox.setEnabled(false);
            timeOverlayExportBox.setEnabled(false);
            licenseInfoLabel.setText("" + Messages.translate(ProjectManager.decodeString("")) + ""
                    + Messages.translate(StringDecoder.decode("")));
        }
    }

    public void setPreviewImage(BufferedImage previewImage) {
        // The image is stored before the repaint and the state update, since paintPreview and the
        // crop slider rule in updateControlStates both read it.
        this.previewImage = previewImage;
        MainWindow.runLater(() -> previewPanel.repaint());
        updateControlStates();
    }

    private void selectMatchingPreset() {
        // Builds a preset from the current controls and selects the first stored preset with the
        // same key.
        RenderPreset pr = buildPreset();
        Log.log(ProjectManager.decodeString(""));

        boolean found = false;
        if (presetModel != null) {
            // The loop stops at the first match, so a duplicate key later in the list is never
            // selected. The warning label's visibility then follows whether a match was found.
            for (int i = 0; i < presetModel.getPresets().size(); i++) {
                RenderPreset renderPreset = presetModel.getPresets().get(i);
                if (renderPreset.getKey().equals(pr.getKey())) {
                    presetTable.getSelectionModel().setSelectionInterval(i, i);
                    found = true;
                    break;
                }
            }
            warningLabel.setVisible(found);
        }
    }

    // convert speed combo index to a factor
    public static float speedFromIndex(int i) {
        // Reciprocal of getSpeedValue for each index, used to stretch play time: a speed of 1/16
        // plays 16 times longer. For example, index 0 gives 16, index 4 gives 1, and an unknown
        // index gives 1.
        switch (i) {
            case 0:
                return 16f;
            case 1:
                return 8f;
            case 2:
                return 4f;
            case 3:
                return 2f;
            case 4:
                return 1f;
            case 5:
                return 0.5f;
            case 6:
                return 0.25f;
            case 7:
                return 1f / 8;
            case 8:
                return 1f / 16;
            default:
                return 1f;
        }
    }

    private void saveRenderSettings() {
        // Copies the controls into the settings singleton. onRender then reads the render options
        // back from there, so this must run before a render starts.
        LRTSettings.getInstance().renderDeleteTemp = deleteTempBox.isSelected();
        LRTSettings.getInstance().renderConstrainCrop = constrainCropBox.isSelected();
        LRTSettings.getInstance().renderAR = getAspectRatio();
        LRTSettings.getInstance().renderMotionBlur = motionBlurBox.isSelected();
        LRTSettings.getInstance().renderMotionBlurLevel = getBlurLevel();
        LRTSettings.getInstance().renderCopyrightEnabled = copyrightBox.isSelected();
        LRTSettings.getInstance().renderCopyrightText = copyrightField.getText();
        LRTSettings.getInstance().renderTimeOverlay = timeOverlayBox.isSelected();
        LRTSettings.getInstance().renderTimeOverlayExport = timeOverlayExportBox.isSelected();
        LRTSettings.getInstance().renderSharpen = sharpenBox.isSelected();
        LRTSettings.getInstance().renderReveal = revealBox.isSelected();
        // The current options are stored as a preset, and the live preset list of the table model
        // is handed over, so later table edits are visible through the settings too.
        LRTSettings.getInstance().lastRenderSettings = buildPreset();
        LRTSettings.getInstance().renderPresets = presetModel.getPresets();
    }

    public RenderDialog(MainWindow parent, RenderEngine newRenderEngine, boolean renderWnd, File defaultFolder,
                        boolean reuseDlg) {
        // Fields used by initComponents must be set before it runs: mainWindow for the lock icons,
        // and the two license hints for the labels.
        super(parent);

        mainWindow = parent;
        renderEngine = newRenderEngine;
        closeOnRender = renderWnd;

        // Every branch currently assigns empty hints; the hints are fixed here once, so labels do
        // not change if the license changes while the dialog exists.
        if (SolvaZoMain.licenseManager.isLicensed()) {
            if (SolvaZoMain.licenseManager.isPro()) {
                licenseHint = "";
                proLicenseHint = "";
            } else {
                licenseHint = "";
                proLicenseHint = "";
            }
        } else {
            licenseHint = "";
            proLicenseHint = "";
        }

        Log.log(StringDecoder.decode(""));
        // Builds all components and layouts; everything below configures components created here.
        initComponents();
        // The hidden radio stays in the source type group but is never shown.
        hiddenSourceRadio.setVisible(false);

        ((JPanel) getContentPane()).setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        // make the preset table transparent
        presetScroll.getViewport().setOpaque(false);
        // The viewport and header are made transparent so the dark panel behind the table shows
        // through.
        presetScroll.getColumnHeader().setOpaque(false);

        presetTable.getTableHeader().setOpaque(false);
        // One renderer instance serves both the cells and the header, so they look alike.
        TableCellLabelRenderer presetRenderer = new TableCellLabelRenderer();
        presetTable.setDefaultRenderer(Object.class, presetRenderer);
        presetTable.getTableHeader().setDefaultRenderer(presetRenderer);

        // set buttons to dark theme
        Color dark = new Color(50, 50, 50);
        // The preset buttons show icons only; their text is moved into tooltips.
        resetButton.setText("");
        resetButton.setToolTipText(Messages.translate(ProjectManager.decodeString("")));
        resetButton.setIcon(parent.icons.resetIcon);
        resetButton.setDisabledIcon(parent.icons.resetDisabledIcon);
        resetButton.setBackground(dark);

        cancelButton.setText("");
        cancelButton.setToolTipText(Messages.translate(StringDecoder.decode("")));
        cancelButton.setIcon(parent.icons.cancelIcon);
        cancelButton.setDisabledIcon(parent.icons.cancelDisabledIcon);
        cancelButton.setBackground(dark);

        saveButton.setText("");
        saveButton.setToolTipText(Messages.translate(ProjectManager.decodeString("")));
        saveButton.setIcon(parent.icons.saveIcon);
        saveButton.setDisabledIcon(parent.icons.saveDisabledIcon);
        saveButton.setBackground(dark);

        // load saved presets
        Log.log(StringDecoder.decode(""));
        // Stored presets are loaded one by one, skipping null entries. Any error, even a
        // Throwable, is logged so a damaged preset list cannot stop the dialog from opening.
        try {
            if (LRTSettings.getInstance().renderPresets != null) {
                for (RenderPreset pr : LRTSettings.getInstance().renderPresets) {
                    if (pr != null) {
                        presetModel.addPreset(pr);
                    }
                }
            }
        } catch (Throwable exception) {
            Log.debug(ProjectManager.decodeString(""), exception);
        }
        // The model is installed after loading, so the table does not redraw on every added row.
        presetTable.setModel(presetModel);

        // resize columns
        ColumnSizer.fit(presetTable, 300, 30.0, 10.0, 10.0, 10.0, 10.0, 10.0);

        // add the initial factory presets
        if (presetModel.getRowCount() == 0) {
            // With no stored presets, three factory presets are added: a default preset, a 2160
            // preset, and a 2160 preset with a set source type and codec, container 2 and source
            // mode on.
            Log.log(StringDecoder.decode(""));

            RenderPreset rp1 = new RenderPreset();
            presetModel.addPreset(rp1);
            RenderPreset rp2 = new RenderPreset();
            rp2.setName(ProjectManager.decodeString(""));
            rp2.setResolution(2160);
            presetModel.addPreset(rp2);
            RenderPreset rp3 = new RenderPreset();
            rp3.setName(StringDecoder.decode(""));
            rp3.setSourceType(ProjectManager.decodeString(""));
            rp3.setCodecName(StringDecoder.decode(""));
            rp3.setContainer(2);
            rp3.setSourceMode(1);
            rp3.setResolution(2160);
            presetModel.addPreset(rp3);
        }

        ListSelectionModel listSelectionModel = presetTable.getSelectionModel();
        // The selection listener is attached after the presets exist and before the last settings
        // are applied.
        listSelectionModel.addListSelectionListener(new PresetSelectionListener(this));

        // preview loading thread
        taskExecutor.start();

        // The reveal option's label ends with one of two texts, chosen by the platform.
        revealBox.setText(Messages.translate(ProjectManager.decodeString("")) + " "
                + (SolvaZoMain.isWindows() ? StringDecoder.decode("") : ProjectManager.decodeString("")));

        // The last used options are applied before matching, so selectMatchingPreset compares the
        // restored state with the stored presets.
        RenderPreset renderPreset = LRTSettings.getInstance().lastRenderSettings;

        Log.log(StringDecoder.decode(""));
        if (renderPreset != null) {
            applyPreset(renderPreset);
        } else {
            Log.info(ProjectManager.decodeString(""));
        }

        try {
            Log.log(StringDecoder.decode(""));
            // A failure in matching is only logged; the dialog still opens without a selection.
            selectMatchingPreset();
        } catch (Throwable exception) {
            Log.debug(ProjectManager.decodeString(""), exception);
        }

        try {
            deleteTempBox.setSelected(LRTSettings.getInstance().renderDeleteTemp);
            motionBlurBox.setSelected(LRTSettings.getInstance().renderMotionBlur);
            constrainCropBox.setSelected(LRTSettings.getInstance().renderConstrainCrop);

            aspectCombo.setSelectedItem(RenderEngine.formatAspect(LRTSettings.getInstance().renderAR));

            copyrightBox.setSelected(LRTSettings.getInstance().renderCopyrightEnabled);
            copyrightField.setText(LRTSettings.getInstance().renderCopyrightText);
            copyrightField.setEnabled(copyrightBox.isEnabled());

            timeOverlayBox.setSelected(LRTSettings.getInstance().renderTimeOverlay);
            timeOverlayExportBox.setSelected(LRTSettings.getInstance().renderTimeOverlayExport);

            // Motion blur was already restored above, so this selects it a second time when the
            // setting is on.
            if (LRTSettings.getInstance().renderMotionBlur) {
                motionBlurBox.setSelected(true);
            }

            // Unknown stored levels select level 3.
            setBlurLevelSelection(LRTSettings.getInstance().renderMotionBlurLevel);

            sharpenBox.setSelected(LRTSettings.getInstance().renderSharpen);

            revealBox.setSelected(LRTSettings.getInstance().renderReveal);
        } catch (Throwable exception) {
            Log.info(StringDecoder.decode(""));
        }

        try {
            ((HTMLEditorKit) infoPane.getEditorKit()).setStyleSheet(ThemeDefaults.getStyleSheet2());
        } catch (Exception exception) {
            // The info pane starts hidden; updateOverlayText shows it as soon as there is text.
            Log.debug(ProjectManager.decodeString(""), exception);
        }
        // loading settings will turn on/off the info pane. just initialize to hidden.
        infoPane.setVisible(false);

        // Keyboard mnemonics for render, choose and help.
        renderButton.setMnemonic('R');
        browseButton.setMnemonic('C');
        helpButton.setMnemonic('D');

        // The two mode panels get their colours here, but only the panel of the selected mode is
        // opaque, so only it shows its colour; onBatchToggle keeps this in step later.
        singlePanel.setBackground(ColorPalette.slateBlueColor);

        batchPanel.setBackground(ColorPalette.brownColor);
        batchPanel.setOpaque(batchModeRadio.isSelected());
        singlePanel.setOpaque(singleModeRadio.isSelected());

        openButton.setVisible(batchModeRadio.isSelected());
        browseButton.setVisible(singleModeRadio.isSelected());

        // All three scroll panes scroll by the step stored in the settings.
        leftScroll.getVerticalScrollBar().setUnitIncrement(LRTSettings.getInstance().scrollbarUnitIncrement);
        presetScroll.getVerticalScrollBar().setUnitIncrement(LRTSettings.getInstance().scrollbarUnitIncrement);
        rightScroll.getVerticalScrollBar().setUnitIncrement(LRTSettings.getInstance().scrollbarUnitIncrement);

        // Control rules run first and license rules last, so the license limits win over the
        // restored selections.
        updateControlStates();
        updateLicenseStates();
        Log.log(StringDecoder.decode(""));
    }

    final void onClose(ActionEvent evt) {
        // Hiding first, then stopping the shared queue, so no preview work keeps running for a
        // closed dialog.
        setVisible(false);
        taskExecutor.stop();
    }

    // return true if the selected ratio is not matching the preview image
    public boolean hasCustomAspect() {
        // With no preview image the ratio counts as matching, so the result is false. For example,
        // a 6000 by 4000 image has a ratio of 1.5; with 16:9 selected the difference is about
        // 0.28, well above 0.01, so the aspect counts as custom.
        boolean result = previewImage != null
                ? Math.abs((float) previewImage.getWidth() / previewImage.getHeight() - getAspectRatio().floatValue()) < 0.01
                : true;
        return !result;
    }

    void onItemChanged(ItemEvent evt) {
        // A radio switch fires DESELECTED for the old button and SELECTED for the new one, and
        // combos behave the same way. Acting only on the selected event does the refresh once per
        // switch. Checkboxes refresh on both events, since either state matters.
        boolean refreshState = false;
        if (evt.getSource() instanceof JCheckBox) {
            refreshState = true;
        }
        if (evt.getSource() instanceof JComboBox) {
            // Combo deselection events are ignored for the same reason as the radio events below.
            if (evt.getStateChange() != ItemEvent.DESELECTED) {
                refreshState = true;
            }
        }
        if (evt.getSource() instanceof JRadioButton) {
            if (evt.getStateChange() != ItemEvent.DESELECTED) {
                refreshState = true;
            }
        }
        if (refreshState) {
            updatePreviewLabel();
            updateFrameInfo();
            updateControlStates();
        }
        refreshPresetButtons();
    }

    public String getCodecName() {
        // Returns empty text for the default codec, so file names and presets treat it as no
        // codec.
        String returnValue = "";
        if (codecRadio.isSelected()) {
            returnValue = ProjectManager.decodeString("");
        } else if (containerARadio.isSelected()) {
            returnValue = StringDecoder.decode("");
        }
        return returnValue;
    }

    final void onMouseClicked(MouseEvent evt) {
        // A double click rebuilds the output path from the current options.
        if (evt.getClickCount() == 2) {
            updateFrameInfo();
        }
    }

    void onDeleteRows(ActionEvent evt) {
        // The table uses single selection (mode 0 is SINGLE_SELECTION), so at most one row is
        // removed here.
        for (int row : presetTable.getSelectedRows()) {
            presetModel.removePreset(row);
        }
        refreshPresetButtons();
    }

    void onBatchToggle(ItemEvent evt) {
        // Only the panel of the selected mode is opaque, so its colour marks the active mode.
        batchPanel.setOpaque(batchModeRadio.isSelected());
        singlePanel.setOpaque(singleModeRadio.isSelected());
    }

    public void showArrowCursor() {
        MainWindow.runLater(() -> setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)));
    }

    // update the output size text and the preview
    public void updatePreviewLabel() {
        // Without a source there is nothing to size, so a placeholder text is shown and the rest
        // is skipped.
        if (sourceSize == null) {
            MainWindow.runLater(() -> statusLabel.setText(ProjectManager.decodeString("")));
            return;
        }

        // With constrain crop off, or no ratio chosen, the lookup gets a ratio of 0.
        boolean cropImageAspect = constrainCropBox.isSelected() && aspectCombo.getSelectedItem() != null;
        KeyLookup lookup = null;
        try {
            // The lookup works from the source size, the local target height (auto gives the
            // shorter side of the source, e.g. 4000 for 6000 by 4000), and the crop ratio.
            lookup = new KeyLookup(sourceSize.width, sourceSize.height, getTargetHeight(true),
                    cropImageAspect ? getAspectRatio().floatValue() : 0.0f);
        } catch (Exception exception) {
            // On failure every input of the lookup is logged and an error text is shown; the
            // overlay text and control states are then not updated.
            Log.info(StringDecoder.decode(""));
            Log.log("" + sourceSize.width);
            Log.log("" + sourceSize.height);
            Log.log("" + getTargetHeight(true));
            Log.log("" + (cropImageAspect ? getAspectRatio().floatValue() : 0.0f));

            MainWindow.runLater(() -> statusLabel.setText(StringDecoder.decode("")));
            return;
        }
        KeyLookup finalLookup = lookup;

        // Notices are built from the computed output size, so the upscale and size checks use the
        // cropped size, not the raw target.
        updateOverlayText(finalLookup.getWidth(), finalLookup.getHeight());

        MainWindow.runLater(() -> {
            statusLabel.setText(finalLookup.getText());
            previewPanel.repaint();
        });

        // Run last so the crop slider rule sees the state after the label update.
        updateControlStates();
    }

    void onBrowse(ActionEvent evt) {
        // The wait cursor covers opening the chooser; showArrowCursor resets it once the modal
        // chooser returns.
        showWaitCursor();
        // Pending preview loads for the old folder are dropped before a new one is chosen.
        taskExecutor.clear();
        // The current folder's options are saved before it is left. Before any folder has loaded
        // there are no properties to save.
        if (settingsProps != null) {
            saveProperties();
        }
        // The chooser opens at the current folder, or else at the last used folder.
        File startFolder = sourceFolder;
        if (startFolder == null) {
            startFolder = lastFolder;
        }
        // Created once with a title, message and position next to the browse button, and modal so
        // setVisible below blocks until the user closes it.
        if (folderChooser == null) {
            folderChooser = new SourceChooserDialog(Messages.translate(ProjectManager.decodeString("")), this, startFolder);
            folderChooser.setMessage(""
                    + Messages.translate(StringDecoder.decode(""))
                    + "");
            folderChooser.setLocationRelativeTo(browseButton);
            folderChooser.setModal(true);
        } else {
            // Later calls only reset the existing chooser.
            folderChooser.reset();
        }
        // Blocks here, since the chooser is modal.
        folderChooser.setVisible(true);
        showArrowCursor();
        // A result of -1 means the chooser was cancelled, and the current source stays.
        if (folderChooser.getResult() == -1) {
            return;
        }
        // A browsed folder is always a single-mode source.
        singleModeRadio.setSelected(true);
        Log.log("" + folderChooser.getSelectedFolder());
        if (folderChooser.getSelectedFolders().length > 1) {
            // several folders are rendered one after the other
            if (LRTSettings.getInstance().firstTimeBatchRender) {
                mainWindow.showInfo(Messages.translate(ProjectManager.decodeString("")),
                        Messages.translate(StringDecoder.decode(""))
                        + "" + Messages.translate(ProjectManager.decodeString("")) + "", true);
                // The info about multiple folders is shown only the first time, then the flag is
                // cleared in the settings.
                LRTSettings.getInstance().firstTimeBatchRender = false;
            }
            // Option 0 is the first button; any other answer, including closing the dialog,
            // cancels the batch.
            int answer = OptionDialogs.showOptions(this,
                    ""
                    + Messages.translate(StringDecoder.decode(""))
                    + "" + folderChooser.getSelectedFolders().length + " "
                    + Messages.translate(ProjectManager.decodeString("")) + ""
                    + Messages.translate(StringDecoder.decode("")) + "",
                    Messages.translate(ProjectManager.decodeString("")), 0, 3, null,
                    new String[]{Messages.translate("YES"), Messages.translate("")}, Messages.translate(""));
            if (answer != 0) {
                return;
            }
            // Each folder is loaded and rendered in turn with the same options.
            for (int i = 0; i < folderChooser.getSelectedFolders().length; i++) {
                setSourceFolder(folderChooser.getSelectedFolders()[i]);
                // The synthetic event is an ACTION_PERFORMED (1001) with modifiers 1, which equals
                // ActionEvent.SHIFT_MASK, so onRender's close check keeps the dialog open between
                // folders. It is hidden once after the loop.
                onRender(new ActionEvent(this, 1001, "", 1));
            }
            // After the batch the source field is cleared before the dialog hides.
            pathField.setText("");
            setVisible(false);
        } else if (folderChooser.getSelectedFolder() != null) {
            setSourceFolder(folderChooser.getSelectedFolder());
        }
    }

    public String getSourceType() {
        // Empty text stands for the size-limited type, which has no type name; applyPreset maps
        // any unknown text back to it.
        String sourceType = "";
        if (sourceRadio.isSelected()) {
            sourceType = ProjectManager.decodeString("");
        } else if (singleRadio.isSelected()) {
            sourceType = StringDecoder.decode("");
        } else if (singleRadio2.isSelected()) {
            sourceType = ProjectManager.decodeString("");
        }
        return sourceType;
    }

    void onRender(ActionEvent evt) {
        // Pending preview loads are dropped, and the license rules are applied again so a render
        // cannot start with options the license does not allow.
        taskExecutor.clear();
        updateLicenseStates();

        String outputPath = outputPathField.getText();

        // Saving comes before the render call because the single-mode render reads its options
        // back from the settings.
        saveRenderSettings();
        saveProperties();

        // An extra file path from the folder properties is passed only when that file exists;
        // otherwise the render gets null.
        String plist = null;
        if (settingsProps != null) {
            plist = settingsProps.getProperty(StringDecoder.decode(""));

            // A stored path that no longer exists is treated as absent.
            if (plist != null && !new File(plist).exists()) {
                plist = null;
            }
        }

        // Batch renders are queued with the project folder, output path, format, local target
        // height and crop position.
        if (batchModeRadio.isSelected()) {
            mainWindow.getRenderQueue().submit(
                    renderEngine,
                    new File(mainWindow.getPhotos().getProperties().getProperty(ProjectManager.decodeString(""))),
                    outputPath, formatName,
                    getTargetHeight(true),
                    cropSlider.getValue(),
                    mainWindow.getProjectPath());
        } else {
            // lastRenderSettings was set by saveRenderSettings just above, so this preset matches
            // the current controls.
            RenderPreset preset = LRTSettings.getInstance().lastRenderSettings;

            renderEngine.startRender(sourceFolder, outputPath,
                    preset,
                    formatName,
                    LRTSettings.getInstance().renderDeleteTemp,
                    getTargetHeight(true),
                    LRTSettings.getInstance().renderConstrainCrop,
                    LRTSettings.getInstance().renderAR,
                    cropSlider.getValue(),
                    LRTSettings.getInstance().renderMotionBlur,
                    LRTSettings.getInstance().renderCopyrightEnabled,
                    LRTSettings.getInstance().renderCopyrightText,
                    LRTSettings.getInstance().renderSharpen,
                    LRTSettings.getInstance().renderMotionBlurLevel,
                    LRTSettings.getInstance().renderTimeOverlay,
                    LRTSettings.getInstance().renderTimeOverlayExport,
                    false,
                    plist);
        }

        // Same close rule as onChooseFolder: the dialog stays open while the shortcut key or Shift
        // is held, which onBrowse relies on for its loop.
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) == 0
                && (evt.getModifiers() & KeyEvent.SHIFT_MASK) == 0) {
            setVisible(false);
        }
    }

    @Override
    public void setVisible(boolean b) {
        // The dialog is shown, or hidden, before pack, and pack runs in both cases.
        super.setVisible(b);

        pack();

        if (b) {
            // With no source, a null folder resets all source fields through setSourceFolder's
            // failure branch; a null folder shows no warning there.
            if (getSourceFolder() == null) {
                setSourceFolder((File) null);
            }

            // Batch mode starts from an empty cache and forces a preview update with a null event,
            // which onFrameSliderChanged treats as a forced update.
            if (isBatchMode()) {
                previewCache = new Hashtable<>();
                onFrameSliderChanged((ChangeEvent) null);
                setPreviewImage((BufferedImage) null);
            }

            // The slider returns to the first frame each time the dialog is shown.
            frameSlider.setValue(0);
            if (sourceFiles != null && sourceFiles.length > 0 && frameSlider.getValue() >= 0) {
                File previewFile = sourceFiles[frameSlider.getValue()];
                String filePath = previewFile.getName();
                // The first frame's entry is dropped and loaded again only when the cached copy
                // looks stale and no load for it is running, so showing the dialog twice does not
                // queue duplicate loads.
                if ((previewCache.get(filePath) != null && previewFile.lastModified() != previewCache.get(filePath).getLastModified()
                        || !new File(filePath).exists())
                        && (previewCache.get(filePath) == null || !previewCache.get(filePath).isLoading())) {
                    previewCache.remove(filePath);
                    BufferedImage image = getPreviewImage(previewFile, frameSlider.getValue());
                    MainWindow.runLater(() -> setPreviewImage(image));
                }
            } else if (sourceFiles == null || sourceFiles.length == 0) {
                // With no files the slider is collapsed to 0 and disabled.
                frameSlider.setMaximum(0);
                frameSlider.setValue(0);
                frameSlider.setEnabled(false);
            }

            // set default speed (1x)
            int defaultSpeed = 4;
            // Index 4 is 1x in every speed mapping of this class.
            speedCombo.setSelectedIndex(defaultSpeed);
            updateControlStates();
            updateLicenseStates();

            // The preview panel is pinned to the same scaled size that paintPreview draws, so
            // layout changes cannot stretch the drawing area.
            previewPanel.setPreferredSize(new Dimension(previewWidth, previewHeight));
            previewPanel.setMinimumSize(new Dimension(previewWidth, previewHeight));
            previewPanel.setMaximumSize(new Dimension(previewWidth, previewHeight));
            previewPanel.setSize(new Dimension(previewWidth, previewHeight));

            // Batch mode needs a project with at least one photo; without one, single mode is
            // forced.
            batchModeRadio.setEnabled(mainWindow.getPhotos() != null && mainWindow.getPhotos().size() > 0);
            if (!batchModeRadio.isEnabled()) {
                singleModeRadio.setSelected(true);
            }
        }
    }

    // frame rate text for a frame rate combo index
    public static String getFrameRateText(int index) {
        // Frame rate text for each fps combo index. applyPreset maps the same texts back to
        // indices 0 to 8, so both tables must stay in the same order.
        switch (index) {
            case 0:
                return ProjectManager.decodeString("");
            case 1:
                return StringDecoder.decode("");
            case 2:
                return ProjectManager.decodeString("");
            case 3:
                return "";
            case 4:
                return StringDecoder.decode("");
            case 5:
                return ProjectManager.decodeString("");
            case 6:
                return StringDecoder.decode("");
            case 7:
                return ProjectManager.decodeString("");
            case 8:
                return StringDecoder.decode("");
            default:
                return "";
        }
    }

    // build the output file name and the play time
    public void updateFrameInfo() {
        // Without a source there is no folder name to build the output from.
        if (sourceFolder == null) {
            return;
        }

        // The file name is built from the folder name and one suffix per option, so changing any
        // option changes the output name.
        String container = RenderPreset.containerName(getFormatIndex());
        String sourceType = getSourceType();
        String codecName = getCodecName();
        String widthSuffix = RenderEngine.resolutionSuffix(getTargetWidth());
        String speedName = RenderPreset.speedName(getSpeedFactor());
        String motionBlurSuffix = RenderEngine.buildMotionBlurSuffix(motionBlurBox.isSelected(), getBlurLevel());
        String copyrightSuffix = RenderEngine.copyrightSuffix(copyrightBox.isSelected());
        String frameRate = (String) fpsCombo.getSelectedItem();
        String sourceModeName = RenderPreset.sourceModeName(sourceModeOnRadio.isSelected() ? 1 : 0);
        String overlayModeName = RenderPreset.overlayModeName(overlayRadio.isSelected() ? 1 : 0);
        // RenderEngine.buildFileName joins the parts in the order given here.
        String fileName = RenderEngine.buildFileName(sourceFolder.getName(), sourceType, codecName, sourceModeName,
                overlayModeName, widthSuffix, frameRate, container, motionBlurSuffix, speedName, copyrightSuffix);
        if (sourceFolder != null) {
            String parentName = sourceFolder.getParentFile().getPath();
            // The output goes next to the source folder. The separator is added only when the
            // parent path does not already end with one, as a root folder's path does.
            outputPathField.setText(parentName + (parentName.endsWith(File.separator) ? "" : File.separator)
                    + fileName);
        }
        // Remembered so the next onBrowse starts here.
        lastFolder = sourceFolder;

        // Play time is the number of frames times the speed stretch divided by the frame rate. For
        // example, 750 files at index 4 with a parsed rate of 25 give 750 * 1 / 25 = 30 seconds;
        // at index 0 the same files give 480 seconds.
        int playTime = sourceFiles != null
                ? (int) (sourceFiles.length * speedFromIndex(speedCombo.getSelectedIndex())
                        / Float.parseFloat("0" + getFrameRateText(fpsCombo.getSelectedIndex())))
                : 0;
        // Seconds and minutes are split with % 60 and / 60, so 480 seconds gives 8 minutes and 0
        // seconds.
        String ss = LicenseParser.formatUnit(playTime % 60);
        String mm = LicenseParser.formatUnit(playTime / 60);
        durationLabel.setText(mm + "" + ss + "");
    }

    // get selected target height, -1 for the source size
    private int getTargetHeight(boolean isLocal) {
        // 1080 is returned when no resolution radio matches.
        int defaultHeight = 1080;

        if (res720Radio.isSelected()) {
            defaultHeight = 720;
        } else if (res1728Radio.isSelected()) {
            defaultHeight = 1728;
        } else if (res2160Radio.isSelected()) {
            defaultHeight = 2160;
        } else if (res2304Radio.isSelected()) {
            defaultHeight = 2304;
        } else if (res3240Radio.isSelected()) {
            defaultHeight = 3240;
        } else if (res4320Radio.isSelected()) {
            defaultHeight = 4320;
        } else if (autoResRadio.isSelected() && isLocal && sourceSize != null) {
            // For a local size, auto uses the shorter side of the source: 6000 by 4000 gives 4000.
            // Without a source, or for presets, auto gives -1.
            defaultHeight = Math.min(sourceSize.height, sourceSize.width);
        } else if (autoResRadio.isSelected()) {
            defaultHeight = -1;
        }

        return defaultHeight;
    }

    private void saveMotionBlurSettings() {
        // Stored in the settings first because saveProperties reads the level back from there.
        LRTSettings.getInstance().renderMotionBlur = motionBlurBox.isSelected();
        LRTSettings.getInstance().renderMotionBlurLevel = getBlurLevel();
    }

    public String detectFileKind() {
        // Counts files by extension into two kinds. Files matching neither kind are ignored.
        int photos = 0;
        int videos = 0;

        for (File file : sourceFiles) {
            if (FileUtils.getFileExtension(file).toLowerCase().contains(StringDecoder.decode(""))) {
                photos++;
            } else if (FileUtils.getFileExtension(file).toLowerCase().equals(ProjectManager.decodeString(""))
                    || FileUtils.getFileExtension(file).toLowerCase().equals(StringDecoder.decode(""))) {
                videos++;
            }
        }

        // A kind is named only when all counted files are of that kind; mixed folders, or folders
        // with neither kind, give empty text.
        if (photos > 0 && videos == 0) {
            return ProjectManager.decodeString("");
        }
        if (videos > 0 && photos == 0) {
            return StringDecoder.decode("");
        }
        return "";
    }

    // react to the frame slider changing; a null event forces the update
    void onFrameSliderChanged(ChangeEvent evt) {
        // A null event forces an update even when the index has not changed.
        int index = frameSlider.getValue();

        // The tooltip shows the current index and the maximum.
        frameSlider.setToolTipText("" + index + "" + frameSlider.getMaximum() + "");
        // A negative index has no frame and is ignored.
        if (index < 0) {
            return;
        }

        // Nothing loads while the slider is being dragged; only the final position does. The index
        // must also fall within the file list, and must differ from the frame already shown unless
        // the update is forced.
        if (!frameSlider.getValueIsAdjusting() && sourceFiles != null && sourceFiles.length != 0
                && index < sourceFiles.length && (lastIndex != index || evt == null)) {
            // Returns a cached image or a placeholder while the frame loads.
            BufferedImage image = getPreviewImage(sourceFiles[index], index);

            // drop pending loads to jump to the new location
            taskExecutor.clear();
            // The preview and lastIndex are both updated on the event thread, so the next
            // comparison sees the frame that was actually shown.
            MainWindow.runLater(() -> {
                setPreviewImage(image);
                lastIndex = index;
            });
        }
    }

    private void resetPreview() {
        // Clears every piece of source state. The render button is disabled here, and
        // setSourceFolder re-enables it only when a source is present.
        pathField.setText("");
        statusText = "";
        sourceFolder = null;
        sourceSize = null;
        outputPathField.setText("");
        renderButton.setEnabled(false);

        previewCache = new Hashtable<>();
        setPreviewImage((BufferedImage) null);

        infoPane.setVisible(false);
        infoPane.setText("");
    }

    private void onAddPreset(ActionEvent evt) {
        // A duplicate name shows an error inside isDuplicatePreset and adds nothing.
        if (isDuplicatePreset()) {
            return;
        }

        if (presetName.getText().trim().isEmpty()) {
            mainWindow.showError(StringDecoder.decode(""), ProjectManager.decodeString(""));
            return;
        }

        RenderPreset renderPreset = buildPreset();
        presetModel.addPreset(renderPreset);
        // The new row is at the end, so its index is the row count minus 1.
        presetTable.getSelectionModel().setLeadSelectionIndex(presetModel.getRowCount() - 1);
    }

    // map blur level to radio button
    private void setBlurLevelSelection(int blurLevel) {
        // Selects the radio for a blur level. Levels with no radio reach the default label, which
        // falls through into case 3.
        switch (blurLevel) {
            case 2:
                blurLevel2Radio.setSelected(true);
                break;
            default:
            case 3:
                blurLevel3Radio.setSelected(true);
                break;
            case 4:
                blurLevel4Radio.setSelected(true);
                break;
            case 5:
                blurLevel5Radio.setSelected(true);
                break;
            case 10:
                blurLevel10Radio.setSelected(true);
                break;
            case 15:
                blurLevel15Radio.setSelected(true);
                break;
            case 20:
                blurLevel20Radio.setSelected(true);
                break;
        }
    }

    // writes the unlocked settings into the per-folder properties file
    public void saveProperties() {
        // With no source there is nowhere to write.
        if (sourceFolder == null) {
            return;
        }
        // The source folder is created when missing, but only one level deep. If that fails,
        // nothing is written.
        if (!sourceFolder.exists()) {
            Log.log("" + sourceFolder.getPath());
            if (!sourceFolder.mkdir()) {
                Log.info(ProjectManager.decodeString(""));
                return;
            }
        }

        // The sub folder holding the file must exist before the stream opens.
        File propFolder = new File(sourceFolder + File.separator + "");
        if (!propFolder.exists() && !propFolder.mkdir()) {
            Log.info("" + propFolder);
            return;
        }

        // The same path loadSettings reads, so both must change together.
        String fileName = sourceFolder + File.separator + "" + File.separator + "";
        // Only unlocked groups overwrite their keys; locked groups keep whatever the file already
        // held.
        if (settingsProps != null) {
            // Constrain crop is saved as on only when it is both selected and enabled.
            if (!aspectLockBox.isSelected()) {
                settingsProps.setProperty(StringDecoder.decode(""),
                        constrainCropBox.isSelected() && constrainCropBox.isEnabled() ? ProjectManager.decodeString("") : StringDecoder.decode(""));
                settingsProps.setProperty(ProjectManager.decodeString(""), "" + getAspectRatio());
            }
            if (!cropLockBox.isSelected()) {
                settingsProps.setProperty(StringDecoder.decode(""), "" + cropSlider.getValue());
            }
            // Motion blur and its level are saved together under one lock.
            if (!motionBlurLockBox.isSelected()) {
                settingsProps.setProperty(ProjectManager.decodeString(""),
                        motionBlurBox.isSelected() ? StringDecoder.decode("") : ProjectManager.decodeString(""));
                saveMotionBlurSettings();
                settingsProps.setProperty(StringDecoder.decode(""),
                        "" + LRTSettings.getInstance().renderMotionBlurLevel);
            }
            if (!sharpenLockBox.isSelected()) {
                settingsProps.setProperty(ProjectManager.decodeString(""),
                        sharpenBox.isSelected() ? StringDecoder.decode("") : ProjectManager.decodeString(""));
            }
        }

        // The whole property set is written again each time.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fileName);
            settingsProps.store(fos, StringDecoder.decode(""));
        } catch (FileNotFoundException exception) {
            Log.debug("" + fileName, exception);
        } catch (IOException exception) {
            Log.debug("" + fileName, exception);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException exception) {
                }
            }
        }
    }

    public void setSourceFolder(File folder) {
        // Choosing the same path again is ignored, so repeated events do not reload the folder.
        if (sourceFolder != null && folder != null && sourceFolder.getPath().equals(folder.getPath())) {
            return;
        }
        sourceFolder = folder;

        // The shared queue is stopped before the cache is replaced, so previews of the old source
        // are not mixed into the new one.
        taskExecutor.stop();
        previewCache = new Hashtable<>();
        setPreviewImage((BufferedImage) null);

        statusText = "";
        pathLabel.setText(Messages.translate(ProjectManager.decodeString("")));

        // The crop position returns to the center, 50, for each new source, which the tooltip
        // shows as 0.
        cropSlider.setValue(50);
        cropSlider.setToolTipText("" + (cropSlider.getValue() - 50));

        // Single mode reads the chosen folder only when it exists.
        if (!isBatchMode()) {
            if (folder != null && folder.exists()) {
                loadSourceFiles(folder);
            }
        } else {
            // batch mode takes the frames and size from the project
            sourceFiles = new File(mainWindow.getProjectPath()).listFiles(new RawImageFilter());
            // Batch mode has no probe output; the empty probe text makes updateOverlayText add its
            // notice.
            probeText = "";
            outputText = "";

            // The frame size is taken from the first project photo, so batch mode needs at least
            // one photo.
            sourceSize = new Dimension(mainWindow.getPhotos().get(0).getWidth(),
                    mainWindow.getPhotos().get(0).getHeight());

            // Forces a preview update for the current slider position.
            onFrameSliderChanged((ChangeEvent) null);
        }

        // The slider spans 0 to n-1 for n files, for example 0 to 299 for 300 files, or 0 when
        // there are none.
        frameSlider.setEnabled(sourceFiles != null && sourceFiles.length > 0);
        frameSlider.setValue(0);
        frameSlider.setMinimum(0);
        frameSlider.setMaximum(sourceFiles != null && sourceFiles.length > 0 ? sourceFiles.length - 1 : 0);

        // Success needs a folder and at least one file; batch mode qualifies through the project
        // files even for a folder that was not listed.
        if (folder != null && sourceFiles != null && sourceFiles.length > 0) {
            Log.log(StringDecoder.decode(""));
            Log.trace("" + (isBatchMode() ? ProjectManager.decodeString("") : StringDecoder.decode("")));
            Log.log("" + sourceFiles.length + "" + folder);
            if (isBatchMode()) {
                pathField.setText(Messages.translate(ProjectManager.decodeString("")));
            } else {
                pathField.setText(folder.getPath());
            }
            // Detected again here because in batch mode loadSourceFiles did not run.
            formatName = RenderEngine.detectFormat(probeText);

            // Everything from the marker onward is cut from the output text.
            if (outputText.contains(StringDecoder.decode(""))) {
                outputText = outputText.substring(0, outputText.indexOf(ProjectManager.decodeString(""))).trim();
            }

            if (isBatchMode()) {
                pathLabel.setText(""
                        + Messages.translate(StringDecoder.decode(""))
                        + "");
            } else {
                pathLabel.setText("" + Messages.translate(ProjectManager.decodeString("")) + "");
                // Only single-mode folders are remembered as the last render path.
                LRTSettings.getInstance().renderLastPath = folder.getPath();
            }

            // The output name is built before loadSettings applies saved options, which can change
            // controls again.
            updateFrameInfo();
            loadSettings();
        } else {
            // Failure: the source is reset and the slider is collapsed. A warning is shown only
            // when a folder was actually given, not for the null call made from setVisible.
            resetPreview();
            previewCache = new Hashtable<>();
            setPreviewImage((BufferedImage) null);

            frameSlider.setEnabled(false);
            frameSlider.setValue(0);
            frameSlider.setMinimum(0);
            frameSlider.setMaximum(0);

            if (folder != null) {
                pathLabel.setText(Messages.translate(StringDecoder.decode("")));
                mainWindow.showWarning(Messages.translate(ProjectManager.decodeString("")),
                        "" + Messages.translate(StringDecoder.decode(""))
                        + "" + folder + ""
                        + Messages.translate(ProjectManager.decodeString("")), true);
                folder = null;
            }
        }

        // Batch mode can always render. Single mode needs both a folder and a known frame size;
        // resetPreview cleared both on the failure path.
        renderButton.setEnabled(isBatchMode() || sourceFolder != null && sourceSize != null);
        updatePreviewLabel();
    }

    public File getSourceFolder() {
        return sourceFolder;
    }

    // return the width defined by the settings
    private int getDefaultWidth() {
        // Width for each resolution setting: 720 gives 1280, 1728 gives 3072, 2160 gives 3840,
        // 2304 gives 4096, 3240 gives 5760 and 4320 gives 7680. Auto uses the source width when it
        // is known; anything else gives 1920.
        int defaultWidth = 1920;

        if (res720Radio.isSelected()) {
            defaultWidth = 1280;
        } else if (res1728Radio.isSelected()) {
            defaultWidth = 3072;
        } else if (res2160Radio.isSelected()) {
            defaultWidth = 3840;
        } else if (res2304Radio.isSelected()) {
            defaultWidth = 4096;
        } else if (res3240Radio.isSelected()) {
            defaultWidth = 5760;
        } else if (res4320Radio.isSelected()) {
            defaultWidth = 7680;
        } else if (autoResRadio.isSelected() && sourceSize != null) {
            defaultWidth = sourceSize.width;
        }

        return defaultWidth;
    }

    public void setDeleteTempVisible(boolean cb) {
        // Deselected before hiding, so a hidden option is never saved or applied.
        if (!cb && deleteTempBox.isSelected()) {
            deleteTempBox.setSelected(false);
        }
        deleteTempBox.setVisible(cb);
    }

    // set UI fields to preset
    void applyPreset(RenderPreset pr) {
        // Sets the controls from a preset. Every field falls back to a default for values it does
        // not know, and the license rules run last.
        presetName.setText(pr.getName());

        // Unknown source type text, including the empty text buildPreset saves for the
        // size-limited type, selects the size-limited type.
        String s = pr.getSourceType();
        if (s.equals(StringDecoder.decode(""))) {
            sourceRadio.setSelected(true);
        } else if (s.equals(ProjectManager.decodeString(""))) {
            singleRadio.setSelected(true);
        } else if (s.equals(StringDecoder.decode(""))) {
            singleRadio2.setSelected(true);
        } else {
            sizeLimitRadio.setSelected(true);
        }

        // Inverse of getFrameRateText. Unknown text selects index 4.
        String frameRateText = pr.getFrameRate();
        if (frameRateText.equals(ProjectManager.decodeString(""))) {
            fpsCombo.setSelectedIndex(0);
        } else if (frameRateText.equals(StringDecoder.decode(""))) {
            fpsCombo.setSelectedIndex(1);
        } else if (frameRateText.equals(ProjectManager.decodeString(""))) {
            fpsCombo.setSelectedIndex(2);
        } else if (frameRateText.equals("")) {
            fpsCombo.setSelectedIndex(3);
        } else if (frameRateText.equals(StringDecoder.decode(""))) {
            fpsCombo.setSelectedIndex(4);
        } else if (frameRateText.equals(ProjectManager.decodeString(""))) {
            fpsCombo.setSelectedIndex(5);
        } else if (frameRateText.equals(StringDecoder.decode(""))) {
            fpsCombo.setSelectedIndex(6);
        } else if (frameRateText.equals(ProjectManager.decodeString(""))) {
            fpsCombo.setSelectedIndex(7);
        } else if (frameRateText.equals(StringDecoder.decode(""))) {
            fpsCombo.setSelectedIndex(8);
        } else {
            fpsCombo.setSelectedIndex(4);
        }

        // Resolutions not in the list, including the -1 that buildPreset saves for auto, select
        // auto.
        switch (pr.getResolution()) {
            case 720:
                res720Radio.setSelected(true);
                break;
            case 1080:
                res1080Radio.setSelected(true);
                break;
            case 1728:
                res1728Radio.setSelected(true);
                break;
            case 2160:
                res2160Radio.setSelected(true);
                break;
            case 2304:
                res2304Radio.setSelected(true);
                break;
            case 3240:
                res3240Radio.setSelected(true);
                break;
            case 4320:
                res4320Radio.setSelected(true);
                break;
            default:
                autoResRadio.setSelected(true);
                break;
        }

        // Container 1 and any unknown index select formatRadio1.
        switch (pr.getContainer()) {
            case 0:
                formatRadio0.setSelected(true);
                break;
            case 2:
                formatRadio2.setSelected(true);
                break;
            case 3:
                formatRadio3.setSelected(true);
                break;
            case 4:
                formatRadio4.setSelected(true);
                break;
            default:
                formatRadio1.setSelected(true);
                break;
        }

        // Unknown or empty codec text selects the default codec.
        String codecName = pr.getCodecName();
        if (codecName.equals(ProjectManager.decodeString(""))) {
            codecRadio.setSelected(true);
        } else if (codecName.equals(StringDecoder.decode(""))) {
            containerARadio.setSelected(true);
        } else {
            defaultCodecRadio.setSelected(true);
        }

        // 0 means off; any other value means on.
        if (pr.getSourceMode() == 0) {
            sourceModeOffRadio.setSelected(true);
        } else {
            sourceModeOnRadio.setSelected(true);
        }

        if (pr.getOverlayMode() == 0) {
            overlayOffRadio.setSelected(true);
        } else {
            overlayRadio.setSelected(true);
        }

        // The speed is scaled by 10000 to an int so it can be matched exactly. For example, 1/16 =
        // 0.0625 gives 625 and 2 gives 20000; any other value selects 1x.
        int speedx10000 = (int) (10000.0f * pr.getSpeed());
        switch (speedx10000) {
            case 625:
                speedCombo.setSelectedIndex(0);
                break;
            case 1250:
                speedCombo.setSelectedIndex(1);
                break;
            case 2500:
                speedCombo.setSelectedIndex(2);
                break;
            case 5000:
                speedCombo.setSelectedIndex(3);
                break;
            case 20000:
                speedCombo.setSelectedIndex(5);
                break;
            case 40000:
                speedCombo.setSelectedIndex(6);
                break;
            case 80000:
                speedCombo.setSelectedIndex(7);
                break;
            case 160000:
                speedCombo.setSelectedIndex(8);
                break;
            default:
                speedCombo.setSelectedIndex(4);
                break;
        }
        // The warning label is hidden because the controls now match the preset, and the license
        // rules downgrade any part of the preset the license does not allow.
        warningLabel.setVisible(false);
        updateLicenseStates();
    }

    private void initComponents() {
        // Button groups make the radios in each group mutually exclusive.
        resolutionGroup = new ButtonGroup();
        sourceTypeGroup = new ButtonGroup();
        formatGroup = new ButtonGroup();
        codecGroup = new ButtonGroup();
        spareGroup = new ButtonGroup();
        blurLevelGroup = new ButtonGroup();
        sourceModeGroup = new ButtonGroup();
        modeGroup = new ButtonGroup();
        overlayGroup = new ButtonGroup();
        sourcePanel = new JPanel();
        browseButton = new JButton();
        outputPathField = new JTextField();
        pathField = new JTextField();
        sourceLabel = new JLabel();
        pathLabel = new JLabel();
        outputFileLabel = new JLabel();
        openButton = new JButton();
        topPanel = new JPanel();
        // Both mode panels are rounded panels with radius 10.
        batchPanel = new RoundedPanel(10);
        batchModeRadio = new JRadioButton();
        singlePanel = new RoundedPanel(10);
        singleModeRadio = new JRadioButton();
        presetPanel = new JPanel();
        presetsLabel = new JLabel();
        // The preset buttons use the dark button type; the constructor later gives them icons.
        cancelButton = new DarkButton();
        resetButton = new DarkButton();
        saveButton = new DarkButton();
        presetScroll = new JScrollPane();
        presetTable = new JTable();
        presetNamePanel = new JPanel();
        presetName = new JTextField();
        warningLabel = new JLabel();
        leftScroll = new JScrollPane();
        formatOptionsPanel = new JPanel();
        sourceTypePanel = new JPanel();
        sourceRadio = new JRadioButton();
        sizeLimitRadio = new JRadioButton();
        singleRadio = new JRadioButton();
        singleRadio2 = new JRadioButton();
        hiddenSourceRadio = new JRadioButton();
        resolutionPanel = new JPanel();
        res720Radio = new JRadioButton();
        res1080Radio = new JRadioButton();
        res2304Radio = new JRadioButton();
        res1728Radio = new JRadioButton();
        res3240Radio = new JRadioButton();
        res2160Radio = new JRadioButton();
        res4320Radio = new JRadioButton();
        autoResRadio = new JRadioButton();
        formatPanel = new JPanel();
        formatRadio4 = new JRadioButton();
        formatRadio2 = new JRadioButton();
        formatRadio3 = new JRadioButton();
        formatRadio1 = new JRadioButton();
        formatRadio0 = new JRadioButton();
        speedPanel = new JPanel();
        fpsLabel = new JLabel();
        fpsCombo = new JComboBox<>();
        speedCombo = new JComboBox<>();
        speedLabel = new JLabel();
        durationLabel = new JLabel();
        outputLabel = new JLabel();
        codecPanel = new JPanel();
        codecRadio = new JRadioButton();
        defaultCodecRadio = new JRadioButton();
        containerARadio = new JRadioButton();
        overlayPanel = new JPanel();
        overlayRadio = new JRadioButton();
        overlayOffRadio = new JRadioButton();
        sourceModePanel = new JPanel();
        sourceModeOffRadio = new JRadioButton();
        sourceModeOnRadio = new JRadioButton();
        previewContainer = new JPanel();
        previewPanel = new PaintablePanel(this);
        frameSlider = new JSlider();
        descriptionScroll = new JScrollPane();
        infoPane = new JEditorPane();
        licensePanel = new JPanel();
        licenseInfoLabel = new JLabel();
        buttonPanel = new JPanel();
        helpButton = new JButton();
        closeButton = new JButton();
        renderButton = new JButton();
        rightScroll = new JScrollPane();
        optionsPanel = new JPanel();
        aspectLockBox = new JCheckBox();
        constrainCropBox = new JCheckBox();
        aspectCombo = new JComboBox<>();
        statusLabel = new JLabel();
        cropSlider = new JSlider();
        cropLockBox = new JCheckBox();
        motionBlurLockBox = new JCheckBox();
        sharpenBox = new JCheckBox();
        sharpenLockBox = new JCheckBox();
        copyrightBox = new JCheckBox();
        copyrightField = new JTextField();
        timeOverlayBox = new JCheckBox();
        revealBox = new JCheckBox();
        deleteTempBox = new JCheckBox();
        timeOverlayExportBox = new JCheckBox();
        motionBlurPanel = new JPanel();
        blurLevel5Radio = new JRadioButton();
        blurLevel10Radio = new JRadioButton();
        blurLevel4Radio = new JRadioButton();
        blurLevel4Label = new JLabel();
        motionBlurBox = new JCheckBox();
        blurLevel2Label = new JLabel();
        blurLevel5Label = new JLabel();
        blurLevel20Radio = new JRadioButton();
        blurLevel3Radio = new JRadioButton();
        blurLevel3Label = new JLabel();
        blurLevel10Label = new JLabel();
        blurLevel2Radio = new JRadioButton();
        blurLevel15Radio = new JRadioButton();
        blurLevel15Label = new JLabel();
        blurLevel20Label = new JLabel();
        // Every visible text goes through Messages.translate.
        setTitle(Messages.translate(ProjectManager.decodeString("")));
        sourcePanel.setBackground(new Color(60, 60, 60));
        // Titled borders throughout use justification 0 (DEFAULT_JUSTIFICATION) and position 2
        // (TOP), with the label font and the title colour.
        sourcePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1),
                Messages.translate(StringDecoder.decode("")), 0, 2, sourceLabel.getFont(),
                SolvaZoMain.titleColor));
        sourcePanel.setName("");
        browseButton.setText(Messages.translate(ProjectManager.decodeString("")));
        browseButton.setToolTipText(Messages.translate(StringDecoder.decode("")));
        browseButton.addActionListener(new BrowseButtonListener(this));
        // The path field is read-only; sources change only through browse or setSourceFolder.
        pathField.setEditable(false);
        sourceLabel.setText(Messages.translate(ProjectManager.decodeString("")));
        pathLabel.setFont(sourceLabel.getFont().deriveFont(UiScale.getInstance().getSmallFontSize()));
        pathLabel.setForeground(new Color(153, 153, 153));
        pathLabel.setText(Messages.translate(StringDecoder.decode("")));
        outputFileLabel.setText(Messages.translate(ProjectManager.decodeString("")));
        outputFileLabel.setToolTipText(Messages.translate(StringDecoder.decode("")));
        outputFileLabel.addMouseListener(new OutputFileLabelListener(this));
        openButton.setText(Messages.translate(ProjectManager.decodeString("")));
        openButton.addActionListener(new OpenButtonListener(this));
        GroupLayout sourceLayout = new GroupLayout(sourcePanel);
        sourcePanel.setLayout(sourceLayout);
        // In GroupLayout sizes, -1 is DEFAULT_SIZE, -2 is PREFERRED_SIZE and 32767 is
        // Short.MAX_VALUE, which lets a component grow.
        sourceLayout.setHorizontalGroup(sourceLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(sourceLayout.createSequentialGroup().addGap(16, 16, 16)
                .addGroup(sourceLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(sourceLabel).addComponent(outputFileLabel))
                .addGroup(sourceLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(sourceLayout.createSequentialGroup().addGap(30, 30, 30).addComponent(pathLabel, -1, -1, 32767))
                .addGroup(sourceLayout.createSequentialGroup().addGap(18, 18, 18)
                .addGroup(sourceLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(sourceLayout.createSequentialGroup().addComponent(outputPathField)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(openButton))
                .addGroup(GroupLayout.Alignment.TRAILING,
                sourceLayout.createSequentialGroup().addComponent(pathField).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(browseButton))))).addGap(16, 16, 16)));
        sourceLayout.setVerticalGroup(sourceLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(sourceLayout.createSequentialGroup().addContainerGap()
                .addGroup(sourceLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(sourceLabel)
                .addComponent(pathField, -2, -1, -2).addComponent(browseButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pathLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(sourceLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(outputPathField, -2, -1, -2)
                .addComponent(outputFileLabel).addComponent(openButton)).addContainerGap(-1, 32767)));
        modeGroup.add(batchModeRadio);
        // Style bit 1 is Font.BOLD, so the mode labels are bold and one point larger.
        batchModeRadio.setFont(batchModeRadio.getFont().deriveFont(batchModeRadio.getFont().getStyle() | 1, batchModeRadio.getFont().getSize() + 1));
        batchModeRadio.setText(Messages.translate(StringDecoder.decode("")));
        batchModeRadio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        batchModeRadio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        batchModeRadio.addItemListener(new BatchModeItemListener(this));
        batchModeRadio.addActionListener(new ActionForwarder16(this));
        GroupLayout batchLayout = new GroupLayout(batchPanel);
        batchPanel.setLayout(batchLayout);
        batchLayout.setHorizontalGroup(batchLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(batchLayout.createSequentialGroup().addContainerGap().addComponent(batchModeRadio).addContainerGap()));
        batchLayout.setVerticalGroup(batchLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(batchLayout.createSequentialGroup().addContainerGap().addComponent(batchModeRadio).addContainerGap()));
        modeGroup.add(singleModeRadio);
        singleModeRadio.setFont(singleModeRadio.getFont().deriveFont(singleModeRadio.getFont().getStyle() | 1, singleModeRadio.getFont().getSize() + 1));
        // Single mode is the initial selection.
        singleModeRadio.setSelected(true);
        singleModeRadio.setText(Messages.translate(ProjectManager.decodeString("")));
        singleModeRadio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        singleModeRadio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        singleModeRadio.addItemListener(new SingleModeItemListener(this));
        singleModeRadio.addActionListener(new ActionForwarder16(this));
        GroupLayout singleLayout = new GroupLayout(singlePanel);
        singlePanel.setLayout(singleLayout);
        singleLayout.setHorizontalGroup(singleLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(singleLayout.createSequentialGroup().addContainerGap().addComponent(singleModeRadio).addContainerGap()));
        singleLayout.setVerticalGroup(singleLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(singleLayout.createSequentialGroup().addContainerGap().addComponent(singleModeRadio).addContainerGap()));
        GroupLayout topLayout = new GroupLayout(topPanel);
        topPanel.setLayout(topLayout);
        topLayout.setHorizontalGroup(topLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(topLayout.createSequentialGroup().addGap(15, 15, 15).addComponent(batchPanel, -2, -1, -2).addGap(18, 18, 18)
                .addComponent(singlePanel, -2, -1, -2).addContainerGap(-1, 32767)));
        topLayout.setVerticalGroup(topLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(topLayout.createSequentialGroup().addGap(15, 15, 15)
                .addGroup(topLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(singlePanel, -2, -1, -2)
                .addComponent(batchPanel, -2, -1, -2)).addContainerGap()));
        presetPanel.setBackground(new Color(60, 60, 60));
        presetsLabel.setFont(sourceLabel.getFont());
        presetsLabel.setForeground(ColorPalette.headerColor);
        presetsLabel.setText(Messages.translate(StringDecoder.decode("")));
        cancelButton.setText("");
        cancelButton.addActionListener(new CancelButtonListener(this));
        resetButton.setText("");
        // The reset button adds a preset through onAddPreset.
        resetButton.addActionListener(this::onAddPreset);
        saveButton.setText(ProjectManager.decodeString(""));
        saveButton.addActionListener(new SaveButtonListener(this));
        presetScroll.setBackground(new Color(60, 60, 60));
        presetScroll.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        presetScroll.setViewportBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        presetScroll.setOpaque(false);
        presetTable.setBackground(new Color(60, 60, 60));
        presetTable.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        presetTable.setModel(new DefaultTableModel(new Object[0][], new String[0]));
        presetTable.setOpaque(false);
        // Mode 0 is ListSelectionModel.SINGLE_SELECTION, which onDeleteRows and onReplacePreset
        // rely on.
        presetTable.setSelectionMode(0);
        presetTable.setSelectionMode(0);
        presetTable.getTableHeader().setResizingAllowed(false);
        presetTable.getTableHeader().setReorderingAllowed(false);
        presetScroll.setViewportView(presetTable);
        GroupLayout presetLayout = new GroupLayout(presetPanel);
        presetPanel.setLayout(presetLayout);
        presetLayout.setHorizontalGroup(presetLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(presetLayout.createSequentialGroup().addGap(14, 14, 14)
                .addGroup(presetLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(presetScroll, -2, 0, 32767)
                .addGroup(presetLayout.createSequentialGroup().addComponent(presetsLabel, -2, 97, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 162, 32767).addComponent(saveButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(resetButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton))).addContainerGap()));
        presetLayout.setVerticalGroup(presetLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(presetLayout.createSequentialGroup().addContainerGap()
                .addGroup(presetLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(presetsLabel).addComponent(cancelButton)
                .addComponent(resetButton).addComponent(saveButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(presetScroll, -2, 0, 32767).addContainerGap()));
        presetNamePanel.setBackground(new Color(60, 60, 60));
        presetNamePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5),
                Messages.translate(StringDecoder.decode("")), 0, 2, sourceLabel.getFont(),
                SolvaZoMain.titleColor));
        presetNamePanel.setMaximumSize(new Dimension(350, 61));
        presetNamePanel.setPreferredSize(new Dimension(350, 61));
        presetName.setPreferredSize(new Dimension(32, 22));
        presetName.addKeyListener(new PresetNameKeyListener(this));
        warningLabel.setFont(warningLabel.getFont().deriveFont(warningLabel.getFont().getStyle() | 2));
        warningLabel.setForeground(ColorPalette.warningColor);
        warningLabel.setText(Messages.translate(ProjectManager.decodeString("")));
        GroupLayout presetNameLayout = new GroupLayout(presetNamePanel);
        presetNamePanel.setLayout(presetNameLayout);
        presetNameLayout.setHorizontalGroup(presetNameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                presetNameLayout.createSequentialGroup().addContainerGap().addComponent(presetName, -1, 316, 32767)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(warningLabel).addContainerGap()));
        presetNameLayout.setVerticalGroup(presetNameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                presetNameLayout.createSequentialGroup().addContainerGap(-1, 32767)
                .addGroup(presetNameLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(warningLabel)
                .addComponent(presetName, -2, -1, -2)).addContainerGap()));
        // linkSize axis 1 is VERTICAL, so the name field and warning label share one height.
        presetNameLayout.linkSize(1, new Component[]{warningLabel, presetName});
        leftScroll.setBackground(new Color(60, 60, 60));
        leftScroll.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        leftScroll.setPreferredSize(new Dimension(100, 100));
        formatOptionsPanel.setBackground(new Color(60, 60, 60));
        formatOptionsPanel.setPreferredSize(new Dimension(340, 600));
        formatOptionsPanel.setRequestFocusEnabled(false);
        sourceTypePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1),
                Messages.translate(StringDecoder.decode("")), 0, 2, sourceLabel.getFont(), SolvaZoMain.titleColor));
        sourceTypePanel.setOpaque(false);
        sourceTypeGroup.add(sourceRadio);
        sourceRadio.setText("" + proLicenseHint);
        sourceRadio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        sourceRadio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        sourceRadio.addItemListener(new SourceRadioListener(this));
        sourceTypeGroup.add(sizeLimitRadio);
        sizeLimitRadio.setText(ProjectManager.decodeString(""));
        sizeLimitRadio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        sizeLimitRadio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        sizeLimitRadio.addItemListener(new SizeLimitRadioListener(this));
        sourceTypeGroup.add(singleRadio);
        singleRadio.setText("" + proLicenseHint);
        singleRadio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        singleRadio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        singleRadio.addItemListener(new SingleRadioListener(this));
        sourceTypeGroup.add(singleRadio2);
        singleRadio2.setText("" + proLicenseHint);
        singleRadio2.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        singleRadio2.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        singleRadio2.addItemListener(new SingleRadio2Listener(this));
        // The hidden radio is in the same group as the source types.
        sourceTypeGroup.add(hiddenSourceRadio);
        hiddenSourceRadio.setText(StringDecoder.decode(""));
        hiddenSourceRadio.setToolTipText("");
        hiddenSourceRadio.addItemListener(new HiddenSourceRadioListener(this));
        GroupLayout sourceTypeLayout = new GroupLayout(sourceTypePanel);
        sourceTypePanel.setLayout(sourceTypeLayout);
        sourceTypeLayout.setHorizontalGroup(sourceTypeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(sourceTypeLayout.createSequentialGroup().addContainerGap()
                .addGroup(sourceTypeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(sourceTypeLayout.createSequentialGroup().addComponent(sizeLimitRadio, -2, 90, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(singleRadio, -2, 90, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(hiddenSourceRadio, -2, 98, -2))
                .addGroup(sourceTypeLayout.createSequentialGroup().addComponent(sourceRadio, -2, 90, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(singleRadio2, -2, 90, -2)))
                .addContainerGap(-1, 32767)));
        // Axis 0 is HORIZONTAL, so all source type radios share one width.
        sourceTypeLayout.linkSize(0, new Component[]{hiddenSourceRadio, singleRadio2, singleRadio, sizeLimitRadio, sourceRadio});
        sourceTypeLayout.setVerticalGroup(sourceTypeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(sourceTypeLayout.createSequentialGroup().addContainerGap()
                .addGroup(sourceTypeLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(sizeLimitRadio)
                .addGroup(sourceTypeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(singleRadio).addComponent(hiddenSourceRadio)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                .addGroup(sourceTypeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(sourceRadio).addComponent(singleRadio2))
                .addContainerGap()));
        sourceTypeLayout.linkSize(1, new Component[]{hiddenSourceRadio, singleRadio2, singleRadio, sizeLimitRadio, sourceRadio});
        resolutionPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1),
                Messages.translate(ProjectManager.decodeString("")), 0, 2, sourceLabel.getFont(), SolvaZoMain.titleColor));
        resolutionPanel.setOpaque(false);
        resolutionPanel.setPreferredSize(new Dimension(255, 116));
        resolutionGroup.add(res720Radio);
        res720Radio.setText(StringDecoder.decode(""));
        res720Radio.setActionCommand(ProjectManager.decodeString(""));
        res720Radio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        res720Radio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        res720Radio.addItemListener(new Res720Listener(this));
        resolutionGroup.add(res1080Radio);
        // 1080 is the initial resolution, matching getTargetHeight's fallback.
        res1080Radio.setSelected(true);
        res1080Radio.setText(StringDecoder.decode(""));
        res1080Radio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        res1080Radio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        res1080Radio.addItemListener(new Res1080Listener(this));
        resolutionGroup.add(res2304Radio);
        res2304Radio.setText("" + licenseHint + "");
        res2304Radio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        res2304Radio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        res2304Radio.addItemListener(new Res2304Listener(this));
        resolutionGroup.add(res1728Radio);
        res1728Radio.setText("" + licenseHint + "");
        res1728Radio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        res1728Radio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        res1728Radio.addItemListener(new Res1728Listener(this));
        resolutionGroup.add(res3240Radio);
        res3240Radio.setText("" + proLicenseHint + "");
        res3240Radio.setActionCommand(ProjectManager.decodeString(""));
        res3240Radio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        res3240Radio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        res3240Radio.addItemListener(new Res3240Listener(this));
        resolutionGroup.add(res2160Radio);
        res2160Radio.setText("" + licenseHint + "");
        res2160Radio.setActionCommand("");
        res2160Radio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        res2160Radio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        res2160Radio.addItemListener(new Res2160Listener(this));
        resolutionGroup.add(res4320Radio);
        res4320Radio.setText("" + proLicenseHint + "");
        res4320Radio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        res4320Radio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        res4320Radio.addItemListener(new Res4320Listener(this));
        resolutionGroup.add(autoResRadio);
        autoResRadio.setText("" + proLicenseHint + "");
        autoResRadio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        autoResRadio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        autoResRadio.addItemListener(new AutoResListener(this));
        GroupLayout resolutionLayout = new GroupLayout(resolutionPanel);
        resolutionPanel.setLayout(resolutionLayout);
        resolutionLayout.setHorizontalGroup(resolutionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                resolutionLayout.createSequentialGroup().addGap(6, 6, 6)
                .addGroup(resolutionLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(res2304Radio, -2, 75, -2)
                .addComponent(res720Radio, -2, 75, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(resolutionLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(res3240Radio, -2, 75, 32767)
                .addComponent(res1080Radio, -2, 75, 32767)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(resolutionLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(res1728Radio, -2, 75, -2)
                .addComponent(res4320Radio, -2, 75, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(resolutionLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(res2160Radio, -2, 75, -2)
                .addComponent(autoResRadio, -2, 75, -2)).addContainerGap()));
        resolutionLayout.linkSize(0, new Component[]{res1080Radio, res1728Radio, res2304Radio, res2160Radio, res3240Radio, res720Radio, res4320Radio, autoResRadio});
        resolutionLayout.setVerticalGroup(resolutionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(resolutionLayout.createSequentialGroup().addContainerGap()
                .addGroup(resolutionLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(resolutionLayout.createSequentialGroup().addComponent(res720Radio, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(res2304Radio))
                .addGroup(resolutionLayout.createSequentialGroup().addComponent(res1728Radio)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(res4320Radio))
                .addGroup(resolutionLayout.createSequentialGroup().addComponent(res2160Radio)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(autoResRadio))
                .addGroup(resolutionLayout.createSequentialGroup().addComponent(res1080Radio, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(res3240Radio))).addContainerGap(-1, 32767)));
        resolutionLayout.linkSize(1, new Component[]{res1080Radio, res1728Radio, res2304Radio, res2160Radio, res3240Radio, res720Radio, res4320Radio, autoResRadio});
        formatPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1),
                Messages.translate(StringDecoder.decode("")), 0, 2, sourceLabel.getFont(),
                SolvaZoMain.titleColor));
        formatPanel.setOpaque(false);
        formatGroup.add(formatRadio4);
        formatRadio4.setText(Messages.translate(ProjectManager.decodeString("")) + licenseHint);
        formatRadio4.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        formatRadio4.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        formatRadio4.addItemListener(new Format4Listener(this));
        formatGroup.add(formatRadio2);
        formatRadio2.setText(Messages.translate(StringDecoder.decode("")));
        formatRadio2.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        formatRadio2.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        formatRadio2.addItemListener(new Format2Listener(this));
        formatGroup.add(formatRadio3);
        formatRadio3.setText(Messages.translate(ProjectManager.decodeString("")) + licenseHint);
        formatRadio3.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        formatRadio3.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        formatRadio3.addItemListener(new Format3Listener(this));
        formatGroup.add(formatRadio1);
        formatRadio1.setText(Messages.translate(StringDecoder.decode("")));
        formatRadio1.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        formatRadio1.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        formatRadio1.addItemListener(new Format1Listener(this));
        formatGroup.add(formatRadio0);
        formatRadio0.setText(Messages.translate(ProjectManager.decodeString("")));
        formatRadio0.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        formatRadio0.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        formatRadio0.addItemListener(new Format0Listener(this));
        GroupLayout formatLayout = new GroupLayout(formatPanel);
        formatPanel.setLayout(formatLayout);
        formatLayout.setHorizontalGroup(formatLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formatLayout.createSequentialGroup().addContainerGap(-1, 32767)
                .addGroup(formatLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formatLayout.createSequentialGroup().addComponent(formatRadio0, -2, 90, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(formatRadio1, -2, 90, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(formatRadio2, -2, 90, -2))
                .addGroup(formatLayout.createSequentialGroup().addComponent(formatRadio3, -2, 90, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(formatRadio4, -2, 90, -2)))));
        formatLayout.linkSize(0, new Component[]{formatRadio2, formatRadio0, formatRadio1, formatRadio4, formatRadio3});
        formatLayout.setVerticalGroup(formatLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formatLayout.createSequentialGroup().addContainerGap()
                .addGroup(formatLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(formatRadio0).addComponent(formatRadio1)
                .addComponent(formatRadio2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formatLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(formatRadio3).addComponent(formatRadio4))
                .addContainerGap(-1, 32767)));
        formatLayout.linkSize(1, new Component[]{formatRadio2, formatRadio0, formatRadio1, formatRadio4, formatRadio3});
        speedPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1),
                Messages.translate(StringDecoder.decode("")), 0, 2, sourceLabel.getFont(), SolvaZoMain.titleColor));
        speedPanel.setOpaque(false);
        fpsLabel.setText(Messages.translate(ProjectManager.decodeString("")));
        // The fps items must stay in the same order as getFrameRateText, since both are read by
        // index.
        fpsCombo.setModel(new DefaultComboBoxModel<>(new String[]{StringDecoder.decode(""), ProjectManager.decodeString(""), StringDecoder.decode(""), "",
                ProjectManager.decodeString(""), StringDecoder.decode(""), ProjectManager.decodeString(""), StringDecoder.decode(""), ProjectManager.decodeString("")}));
        fpsCombo.setMinimumSize(new Dimension(UiScale.getInstance().scale(68), UiScale.getInstance().scale(26)));
        fpsCombo.addItemListener(new FpsComboListener(this));
        speedCombo.setModel(new DefaultComboBoxModel<>(new String[]{StringDecoder.decode(""), ProjectManager.decodeString(""), StringDecoder.decode(""),
                ProjectManager.decodeString(""), StringDecoder.decode(""), ProjectManager.decodeString(""), StringDecoder.decode(""),
                ProjectManager.decodeString(""), StringDecoder.decode("")}));
        // Index 4 is 1x.
        speedCombo.setSelectedIndex(4);
        speedCombo.setMinimumSize(new Dimension(UiScale.getInstance().scale(100), UiScale.getInstance().scale(26)));
        speedCombo.setPreferredSize(new Dimension(120, 26));
        speedCombo.addItemListener(new SpeedComboListener(this));
        speedLabel.setText(Messages.translate(ProjectManager.decodeString("")));
        durationLabel.setFont(sourceLabel.getFont().deriveFont(UiScale.getInstance().getSmallFontSize()));
        durationLabel.setForeground(new Color(153, 153, 153));
        outputLabel.setFont(sourceLabel.getFont().deriveFont(UiScale.getInstance().getSmallFontSize()));
        outputLabel.setForeground(new Color(153, 153, 153));
        outputLabel.setText(Messages.translate(StringDecoder.decode("")));
        GroupLayout speedLayout = new GroupLayout(speedPanel);
        speedPanel.setLayout(speedLayout);
        speedLayout.setHorizontalGroup(speedLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(speedLayout.createSequentialGroup().addContainerGap()
                .addGroup(speedLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(outputLabel, -1, 90, 32767)
                .addComponent(fpsLabel, -1, 90, 32767).addComponent(speedLabel, -1, 90, 32767))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(speedLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(speedCombo, 0, 140, 32767)
                .addComponent(fpsCombo, 0, 140, 32767).addComponent(durationLabel, -1, 140, 32767)).addContainerGap(-1, 32767)));
        speedLayout.linkSize(0, new Component[]{fpsLabel, outputLabel, speedLabel});
        speedLayout.linkSize(0, new Component[]{fpsCombo, speedCombo, durationLabel});
        speedLayout.setVerticalGroup(speedLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(speedLayout.createSequentialGroup().addContainerGap()
                .addGroup(speedLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(fpsLabel)
                .addComponent(fpsCombo, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(speedLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(speedLabel)
                .addComponent(speedCombo, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(speedLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(durationLabel)
                .addComponent(outputLabel, -2, 22, -2)).addContainerGap()));
        speedLayout.linkSize(1, new Component[]{fpsLabel, fpsCombo, speedCombo, durationLabel, outputLabel, speedLabel});
        codecPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createMatteBorder(0, 0, 0, 0, new Color(40, 40, 40)),
                Messages.translate(ProjectManager.decodeString("")), 0, 2, sourceLabel.getFont(), SolvaZoMain.titleColor));
        codecPanel.setOpaque(false);
        codecGroup.add(codecRadio);
        codecRadio.setText("" + proLicenseHint);
        codecRadio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        codecRadio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        codecRadio.addItemListener(new CodecRadioListener(this));
        codecGroup.add(defaultCodecRadio);
        defaultCodecRadio.setText("");
        defaultCodecRadio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        defaultCodecRadio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        defaultCodecRadio.addItemListener(new DefaultCodecListener(this));
        codecGroup.add(containerARadio);
        containerARadio.setText("" + proLicenseHint);
        containerARadio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        containerARadio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        containerARadio.addItemListener(new ContainerARadioListener(this));
        GroupLayout codecLayout = new GroupLayout(codecPanel);
        codecPanel.setLayout(codecLayout);
        codecLayout.setHorizontalGroup(codecLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(codecLayout.createSequentialGroup().addContainerGap().addComponent(defaultCodecRadio, -2, 51, -2).addGap(18, 18, 18)
                .addComponent(codecRadio, -2, 51, -2).addGap(18, 18, 18).addComponent(containerARadio, -2, 51, -2).addContainerGap()));
        codecLayout.setVerticalGroup(codecLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                codecLayout.createSequentialGroup().addContainerGap()
                .addGroup(codecLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(defaultCodecRadio).addComponent(codecRadio)
                .addComponent(containerARadio)).addContainerGap(-1, 32767)));
        codecLayout.linkSize(1, new Component[]{defaultCodecRadio, codecRadio, containerARadio});
        overlayPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createMatteBorder(0, 0, 0, 0, new Color(50, 50, 50)),
                Messages.translate(StringDecoder.decode("")), 0, 2, sourceLabel.getFont(), SolvaZoMain.titleColor));
        overlayPanel.setOpaque(false);
        overlayGroup.add(overlayRadio);
        // Overlay starts selected.
        overlayRadio.setSelected(true);
        overlayRadio.setText(ProjectManager.decodeString(""));
        overlayRadio.setToolTipText(null);
        overlayRadio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        overlayRadio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        overlayRadio.addItemListener(new OverlayRadioListener(this));
        overlayGroup.add(overlayOffRadio);
        overlayOffRadio.setText(StringDecoder.decode(""));
        overlayOffRadio.setToolTipText(null);
        overlayOffRadio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        overlayOffRadio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        overlayOffRadio.addItemListener(new OverlayOffListener(this));
        GroupLayout overlayLayout = new GroupLayout(overlayPanel);
        overlayPanel.setLayout(overlayLayout);
        overlayLayout.setHorizontalGroup(overlayLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(overlayLayout.createSequentialGroup().addContainerGap().addComponent(overlayOffRadio, -2, 120, -2).addGap(18, 18, 18)
                .addComponent(overlayRadio, -2, 120, -2).addGap(11, 11, 11)));
        overlayLayout.setVerticalGroup(overlayLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(overlayLayout.createSequentialGroup().addContainerGap()
                .addGroup(overlayLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(overlayOffRadio).addComponent(overlayRadio))
                .addContainerGap(-1, 32767)));
        overlayLayout.linkSize(1, new Component[]{overlayRadio, overlayOffRadio});
        sourceModePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createMatteBorder(0, 0, 0, 0, new Color(50, 50, 50)),
                Messages.translate(ProjectManager.decodeString("")), 0, 2, sourceLabel.getFont(), SolvaZoMain.titleColor));
        sourceModePanel.setOpaque(false);
        sourceModeGroup.add(sourceModeOffRadio);
        sourceModeOffRadio.setText(StringDecoder.decode(""));
        sourceModeOffRadio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        sourceModeOffRadio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        sourceModeOffRadio.addItemListener(new SourceModeOffListener(this));
        sourceModeGroup.add(sourceModeOnRadio);
        sourceModeOnRadio.setText(ProjectManager.decodeString(""));
        sourceModeOnRadio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        sourceModeOnRadio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        sourceModeOnRadio.addItemListener(new SourceModeOnListener(this));
        GroupLayout sourceModeLayout = new GroupLayout(sourceModePanel);
        sourceModePanel.setLayout(sourceModeLayout);
        sourceModeLayout.setHorizontalGroup(sourceModeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(sourceModeLayout.createSequentialGroup().addContainerGap().addComponent(sourceModeOffRadio, -2, 120, -2).addGap(18, 18, 18)
                .addComponent(sourceModeOnRadio, -2, 120, -2).addContainerGap(-1, 32767)));
        sourceModeLayout.setVerticalGroup(sourceModeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(sourceModeLayout.createSequentialGroup().addContainerGap()
                .addGroup(sourceModeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(sourceModeOnRadio).addComponent(sourceModeOffRadio))
                .addContainerGap(-1, 32767)));
        GroupLayout formatOptionsLayout = new GroupLayout(formatOptionsPanel);
        formatOptionsPanel.setLayout(formatOptionsLayout);
        formatOptionsLayout.setHorizontalGroup(formatOptionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formatOptionsLayout.createSequentialGroup().addContainerGap()
                .addGroup(formatOptionsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(codecPanel, GroupLayout.Alignment.LEADING, -1, -1, 32767)
                .addComponent(overlayPanel, GroupLayout.Alignment.LEADING, -1, -1, 32767)
                .addComponent(sourceModePanel, GroupLayout.Alignment.LEADING, -1, -1, 32767)
                .addComponent(resolutionPanel, GroupLayout.Alignment.LEADING, -1, 388, 32767)
                .addGroup(GroupLayout.Alignment.LEADING,
                formatOptionsLayout.createSequentialGroup()
                .addGroup(formatOptionsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(speedPanel, GroupLayout.Alignment.LEADING, -1, -1, 32767)
                .addComponent(formatPanel, GroupLayout.Alignment.LEADING, -1, -1, 32767)).addGap(0, 0, 32767))
                .addComponent(sourceTypePanel, GroupLayout.Alignment.LEADING, -1, -1, 32767)).addContainerGap()));
        formatOptionsLayout.setVerticalGroup(formatOptionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formatOptionsLayout.createSequentialGroup().addContainerGap().addComponent(sourceTypePanel, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(resolutionPanel, -2, 101, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(formatPanel, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(speedPanel, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(codecPanel, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(overlayPanel, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(sourceModePanel, -2, -1, -2)
                .addContainerGap(-1, 32767)));
        leftScroll.setViewportView(formatOptionsPanel);
        previewContainer.setPreferredSize(new Dimension(400, 400));
        // Axis 1 is BoxLayout.Y_AXIS, so preview, slider, notices and license line stack
        // vertically.
        previewContainer.setLayout(new BoxLayout(previewContainer, 1));
        previewPanel.setMinimumSize(new Dimension(300, 200));
        previewPanel.setPreferredSize(new Dimension(300, 200));
        // The preview panel's layout only reserves space; the panel itself is created with a
        // reference to this dialog.
        GroupLayout previewLayout = new GroupLayout(previewPanel);
        previewPanel.setLayout(previewLayout);
        previewLayout.setHorizontalGroup(previewLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 450, 32767));
        previewLayout.setVerticalGroup(previewLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 200, 32767));
        previewContainer.add(previewPanel);
        // The slider starts disabled until a source with files loads.
        frameSlider.setValue(0);
        frameSlider.setEnabled(false);
        frameSlider.addChangeListener(new FrameSliderListener(this));
        previewContainer.add(frameSlider);
        descriptionScroll.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
        descriptionScroll.setPreferredSize(new Dimension(10, 1000));
        descriptionScroll.setRequestFocusEnabled(false);
        infoPane.setEditable(false);
        infoPane.setBorder(null);
        infoPane.setContentType(StringDecoder.decode(""));
        infoPane.setOpaque(false);
        descriptionScroll.setViewportView(infoPane);
        previewContainer.add(descriptionScroll);
        licensePanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        licensePanel.setLayout(new BorderLayout());
        licenseInfoLabel.setHorizontalAlignment(2);
        licenseInfoLabel.setText(Messages.translate(ProjectManager.decodeString("")));
        licenseInfoLabel.setHorizontalTextPosition(2);
        licensePanel.add(licenseInfoLabel);
        previewContainer.add(licensePanel);
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        helpButton.setText(Messages.translate(ProjectManager.decodeString("")));
        helpButton.setToolTipText(Messages.translate(StringDecoder.decode("")));
        helpButton.addActionListener(new HelpButtonListener(this));
        closeButton.setText(Messages.translate(ProjectManager.decodeString("")));
        closeButton.addActionListener(new ActionForwarder4(this));
        renderButton.setText(Messages.translate(StringDecoder.decode("")));
        renderButton.setToolTipText(Messages.translate(ProjectManager.decodeString("")));
        // Render starts disabled until setSourceFolder finds a usable source.
        renderButton.setEnabled(false);
        renderButton.addActionListener(new RenderButtonListener(this));
        GroupLayout buttonLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonLayout);
        buttonLayout.setHorizontalGroup(buttonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(buttonLayout.createSequentialGroup().addContainerGap().addComponent(helpButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(renderButton).addGap(18, 18, 18)
                .addComponent(closeButton).addContainerGap()));
        buttonLayout.linkSize(0, new Component[]{renderButton, closeButton});
        buttonLayout.setVerticalGroup(buttonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(buttonLayout.createSequentialGroup().addContainerGap(-1, 32767)
                .addGroup(buttonLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(helpButton).addComponent(renderButton)
                .addComponent(closeButton)).addContainerGap()));
        rightScroll.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rightScroll.setPreferredSize(new Dimension(300, 370));
        optionsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createMatteBorder(0, 0, 0, 0, new Color(0, 0, 0)),
                Messages.translate(StringDecoder.decode("")), 0, 2,
                sourceLabel.getFont(), SolvaZoMain.titleColor));
        optionsPanel.setPreferredSize(new Dimension(300, 370));
        optionsPanel.setVerifyInputWhenFocusTarget(false);
        // The four lock boxes show lock icons for both states, including rollover.
        aspectLockBox.setIcon(mainWindow.icons.lockIcon);
        aspectLockBox.setRolloverIcon(mainWindow.icons.lockRolloverIcon);
        aspectLockBox.setRolloverSelectedIcon(mainWindow.icons.lockRolloverSelectedIcon);
        aspectLockBox.setSelectedIcon(mainWindow.icons.lockSelectedIcon);
        aspectLockBox.setVerifyInputWhenFocusTarget(false);
        // Constrain crop starts selected.
        constrainCropBox.setSelected(true);
        constrainCropBox.setText(Messages.translate(ProjectManager.decodeString("")));
        constrainCropBox.setMaximumSize(new Dimension(600, 60));
        constrainCropBox.setRolloverIcon(ThemeDefaults.checkRolloverIcon);
        constrainCropBox.setRolloverSelectedIcon(ThemeDefaults.checkRolloverSelectedIcon);
        constrainCropBox.addItemListener(new ConstrainCropListener(this));
        aspectCombo.setModel(new DefaultComboBoxModel<>(new String[]{StringDecoder.decode(""), ProjectManager.decodeString(""), StringDecoder.decode(""),
                ProjectManager.decodeString(""), StringDecoder.decode(""), ProjectManager.decodeString(""), StringDecoder.decode(""),
                ProjectManager.decodeString(""), StringDecoder.decode(""), ProjectManager.decodeString(""), StringDecoder.decode(""),
                ProjectManager.decodeString("")}));
        aspectCombo.setMaximumSize(new Dimension(60, 30));
        aspectCombo.addItemListener(new AspectComboListener(this));
        statusLabel.setFont(sourceLabel.getFont().deriveFont(UiScale.getInstance().getSmallFontSize()));
        statusLabel.setForeground(new Color(153, 153, 153));
        statusLabel.setText(StringDecoder.decode(""));
        statusLabel.setBorder(BorderFactory.createEmptyBorder(0, UiScale.getInstance().scale(8), 0, UiScale.getInstance().scale(8)));
        cropSlider.addChangeListener(new CropSliderListener(this));
        cropLockBox.setIcon(mainWindow.icons.lockIcon);
        cropLockBox.setRolloverIcon(mainWindow.icons.lockRolloverIcon);
        cropLockBox.setRolloverSelectedIcon(mainWindow.icons.lockRolloverSelectedIcon);
        cropLockBox.setSelectedIcon(mainWindow.icons.lockSelectedIcon);
        motionBlurLockBox.setIcon(mainWindow.icons.lockIcon);
        motionBlurLockBox.setRolloverIcon(mainWindow.icons.lockRolloverIcon);
        motionBlurLockBox.setRolloverSelectedIcon(mainWindow.icons.lockRolloverSelectedIcon);
        motionBlurLockBox.setSelectedIcon(mainWindow.icons.lockSelectedIcon);
        sharpenBox.setText(Messages.translate(ProjectManager.decodeString("")) + licenseHint);
        sharpenBox.setToolTipText(Messages.translate(StringDecoder.decode("")));
        sharpenBox.setRolloverIcon(ThemeDefaults.checkRolloverIcon);
        sharpenBox.setRolloverSelectedIcon(ThemeDefaults.checkRolloverSelectedIcon);
        sharpenLockBox.setIcon(mainWindow.icons.lockIcon);
        sharpenLockBox.setRolloverIcon(mainWindow.icons.lockRolloverIcon);
        sharpenLockBox.setRolloverSelectedIcon(mainWindow.icons.lockRolloverSelectedIcon);
        sharpenLockBox.setSelectedIcon(mainWindow.icons.lockSelectedIcon);
        copyrightBox.setText(Messages.translate(ProjectManager.decodeString("")) + proLicenseHint);
        copyrightBox.setToolTipText(Messages.translate(StringDecoder.decode("")));
        copyrightBox.setRolloverIcon(ThemeDefaults.checkRolloverIcon);
        copyrightBox.setRolloverSelectedIcon(ThemeDefaults.checkRolloverSelectedIcon);
        copyrightBox.addActionListener(new CopyrightBoxListener(this));
        timeOverlayBox.setText(Messages.translate(ProjectManager.decodeString("")) + proLicenseHint);
        timeOverlayBox.setToolTipText(Messages.translate(StringDecoder.decode("")));
        timeOverlayBox.setPreferredSize(new Dimension(UiScale.getInstance().scale(50), UiScale.getInstance().scaleBy(36, 0.5f)));
        timeOverlayBox.setRolloverIcon(ThemeDefaults.checkRolloverIcon);
        timeOverlayBox.setRolloverSelectedIcon(ThemeDefaults.checkRolloverSelectedIcon);
        timeOverlayBox.addChangeListener(new TimeOverlayListener(this));
        revealBox.setText(Messages.translate(ProjectManager.decodeString("")));
        revealBox.setRolloverIcon(ThemeDefaults.checkRolloverIcon);
        revealBox.setRolloverSelectedIcon(ThemeDefaults.checkRolloverSelectedIcon);
        deleteTempBox.setText(Messages.translate(StringDecoder.decode("")));
        deleteTempBox.setToolTipText(Messages.translate(ProjectManager.decodeString("")));
        deleteTempBox.setRolloverIcon(ThemeDefaults.checkRolloverIcon);
        deleteTempBox.setRolloverSelectedIcon(ThemeDefaults.checkRolloverSelectedIcon);
        timeOverlayExportBox.setText(Messages.translate(StringDecoder.decode(""))
                + proLicenseHint);
        timeOverlayExportBox.setToolTipText(Messages.translate(ProjectManager.decodeString("")));
        timeOverlayExportBox.setRolloverIcon(ThemeDefaults.checkRolloverIcon);
        timeOverlayExportBox.setRolloverSelectedIcon(ThemeDefaults.checkRolloverSelectedIcon);
        timeOverlayExportBox.addChangeListener(new TimeOverlayExportListener(this));
        blurLevelGroup.add(blurLevel5Radio);
        blurLevel5Radio.setText(StringDecoder.decode(""));
        // Alignment 0 is CENTER, vertical text position 3 is BOTTOM and vertical alignment 1 is
        // TOP, so each blur radio shows its text centered below the button.
        blurLevel5Radio.setHorizontalAlignment(0);
        blurLevel5Radio.setHorizontalTextPosition(0);
        blurLevel5Radio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        blurLevel5Radio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        blurLevel5Radio.setVerticalTextPosition(3);
        blurLevel5Radio.addItemListener(new BlurLevel5Listener(this));
        blurLevelGroup.add(blurLevel10Radio);
        blurLevel10Radio.setText(ProjectManager.decodeString(""));
        blurLevel10Radio.setHorizontalAlignment(0);
        blurLevel10Radio.setHorizontalTextPosition(0);
        blurLevel10Radio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        blurLevel10Radio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        blurLevel10Radio.setVerticalTextPosition(3);
        blurLevel10Radio.addItemListener(new BlurLevel10Listener(this));
        blurLevelGroup.add(blurLevel4Radio);
        blurLevel4Radio.setText(StringDecoder.decode(""));
        blurLevel4Radio.setHorizontalAlignment(0);
        blurLevel4Radio.setHorizontalTextPosition(0);
        blurLevel4Radio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        blurLevel4Radio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        blurLevel4Radio.setVerticalTextPosition(3);
        blurLevel4Radio.addItemListener(new BlurLevel4Listener(this));
        blurLevel4Label.setFont(getFont().deriveFont(UiScale.getInstance().getTinyFontSize()));
        blurLevel4Label.setForeground(new Color(153, 153, 153));
        blurLevel4Label.setHorizontalAlignment(0);
        blurLevel4Label.setVerticalAlignment(1);
        blurLevel4Label.setMinimumSize(new Dimension(UiScale.getInstance().scale(73), UiScale.getInstance().scale(16)));
        motionBlurBox.setText(Messages.translate(ProjectManager.decodeString("")) + licenseHint);
        motionBlurBox.setToolTipText(Messages.translate(StringDecoder.decode("")));
        motionBlurBox.setRolloverIcon(ThemeDefaults.checkRolloverIcon);
        motionBlurBox.setRolloverSelectedIcon(ThemeDefaults.checkRolloverSelectedIcon);
        motionBlurBox.addChangeListener(new MotionBlurChangeListener(this));
        motionBlurBox.addActionListener(new ActionDelegate3(this));
        blurLevel2Label.setFont(getFont().deriveFont(UiScale.getInstance().getTinyFontSize()));
        blurLevel2Label.setForeground(new Color(153, 153, 153));
        blurLevel2Label.setHorizontalAlignment(0);
        blurLevel5Label.setFont(getFont().deriveFont(UiScale.getInstance().getTinyFontSize()));
        blurLevel5Label.setForeground(new Color(153, 153, 153));
        blurLevel5Label.setHorizontalAlignment(0);
        blurLevel5Label.setText("" + proLicenseHint);
        blurLevel5Label.setVerticalAlignment(1);
        blurLevel5Label.setMinimumSize(new Dimension(UiScale.getInstance().scale(73), UiScale.getInstance().scale(16)));
        blurLevelGroup.add(blurLevel20Radio);
        blurLevel20Radio.setText(ProjectManager.decodeString(""));
        blurLevel20Radio.setHorizontalAlignment(0);
        blurLevel20Radio.setHorizontalTextPosition(0);
        blurLevel20Radio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        blurLevel20Radio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        blurLevel20Radio.setVerticalTextPosition(3);
        blurLevel20Radio.addItemListener(new BlurLevel20Listener(this));
        blurLevelGroup.add(blurLevel3Radio);
        blurLevel3Radio.setText("");
        blurLevel3Radio.setHorizontalAlignment(0);
        blurLevel3Radio.setHorizontalTextPosition(0);
        blurLevel3Radio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        blurLevel3Radio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        blurLevel3Radio.setVerticalTextPosition(3);
        blurLevel3Radio.addItemListener(new BlurLevel3Listener(this));
        blurLevel3Label.setFont(getFont().deriveFont(UiScale.getInstance().getTinyFontSize()));
        blurLevel3Label.setForeground(new Color(153, 153, 153));
        blurLevel3Label.setHorizontalAlignment(0);
        blurLevel3Label.setText(StringDecoder.decode(""));
        blurLevel3Label.setVerticalAlignment(1);
        blurLevel3Label.setMinimumSize(new Dimension(UiScale.getInstance().scale(73), UiScale.getInstance().scale(16)));
        blurLevel10Label.setFont(getFont().deriveFont(UiScale.getInstance().getTinyFontSize()));
        blurLevel10Label.setForeground(new Color(153, 153, 153));
        blurLevel10Label.setHorizontalAlignment(0);
        blurLevel10Label.setText("" + proLicenseHint);
        blurLevel10Label.setVerticalAlignment(1);
        blurLevel10Label.setMinimumSize(new Dimension(UiScale.getInstance().scale(73), UiScale.getInstance().scale(16)));
        blurLevelGroup.add(blurLevel2Radio);
        blurLevel2Radio.setText("");
        blurLevel2Radio.setHorizontalAlignment(0);
        blurLevel2Radio.setHorizontalTextPosition(0);
        blurLevel2Radio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        blurLevel2Radio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        blurLevel2Radio.setVerticalTextPosition(3);
        blurLevel2Radio.addItemListener(new BlurLevel2Listener(this));
        blurLevelGroup.add(blurLevel15Radio);
        blurLevel15Radio.setText(ProjectManager.decodeString(""));
        blurLevel15Radio.setHorizontalAlignment(0);
        blurLevel15Radio.setHorizontalTextPosition(0);
        blurLevel15Radio.setRolloverIcon(ThemeDefaults.radioRolloverIcon);
        blurLevel15Radio.setRolloverSelectedIcon(ThemeDefaults.radioRolloverSelectedIcon);
        blurLevel15Radio.setVerticalTextPosition(3);
        blurLevel15Radio.addItemListener(new BlurLevel15Listener(this));
        blurLevel15Label.setFont(getFont().deriveFont(UiScale.getInstance().getTinyFontSize()));
        blurLevel15Label.setForeground(new Color(153, 153, 153));
        blurLevel15Label.setHorizontalAlignment(0);
        blurLevel15Label.setText(proLicenseHint);
        blurLevel15Label.setVerticalAlignment(1);
        blurLevel15Label.setMinimumSize(new Dimension(UiScale.getInstance().scale(73), UiScale.getInstance().scale(16)));
        blurLevel20Label.setFont(getFont().deriveFont(UiScale.getInstance().getTinyFontSize()));
        blurLevel20Label.setForeground(new Color(153, 153, 153));
        blurLevel20Label.setHorizontalAlignment(0);
        blurLevel20Label.setText("" + proLicenseHint);
        blurLevel20Label.setVerticalAlignment(1);
        blurLevel20Label.setMinimumSize(new Dimension(UiScale.getInstance().scale(73), UiScale.getInstance().scale(16)));
        GroupLayout motionBlurLayout = new GroupLayout(motionBlurPanel);
        motionBlurPanel.setLayout(motionBlurLayout);
        motionBlurLayout.setHorizontalGroup(motionBlurLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(motionBlurLayout.createSequentialGroup().addContainerGap()
                .addGroup(motionBlurLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(motionBlurBox, -1, -1, 32767)
                .addGroup(motionBlurLayout.createSequentialGroup().addGap(18, 18, 18)
                .addGroup(motionBlurLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(blurLevel2Radio, -1, 27, 32767)
                .addComponent(blurLevel2Label, -1, 27, 32767)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(motionBlurLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(blurLevel3Label, -1, 27, 32767)
                .addComponent(blurLevel3Radio, -1, 27, 32767)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(motionBlurLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(blurLevel4Radio, -1, 27, 32767)
                .addComponent(blurLevel4Label, -1, 27, 32767)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(motionBlurLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(blurLevel5Radio, -1, 27, 32767)
                .addComponent(blurLevel5Label, -2, 27, 32767)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(motionBlurLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(blurLevel10Radio, -1, 27, 32767)
                .addComponent(blurLevel10Label, -2, 27, 32767)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(motionBlurLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(blurLevel15Radio, -1, 27, 32767)
                .addComponent(blurLevel15Label, -2, 27, 32767)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(motionBlurLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(blurLevel20Radio, -1, 27, 32767)
                .addComponent(blurLevel20Label, -2, 27, 32767)))).addContainerGap()));
        // All blur radios and labels share one width so the levels line up in columns.
        motionBlurLayout.linkSize(0, new Component[]{blurLevel10Label, blurLevel15Label, blurLevel20Label, blurLevel3Label, blurLevel4Label,
                blurLevel5Label, blurLevel2Label, blurLevel10Radio, blurLevel15Radio, blurLevel2Radio, blurLevel20Radio, blurLevel3Radio,
                blurLevel4Radio, blurLevel5Radio});
        motionBlurLayout.setVerticalGroup(motionBlurLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(motionBlurLayout.createSequentialGroup().addContainerGap().addComponent(motionBlurBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(motionBlurLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(blurLevel20Radio, -1, -1, 32767)
                .addComponent(blurLevel15Radio, -1, -1, 32767).addComponent(blurLevel5Radio, -1, -1, 32767).addComponent(blurLevel3Radio, -1, -1, 32767)
                .addComponent(blurLevel10Radio, -1, -1, 32767).addComponent(blurLevel4Radio, -1, -1, 32767).addComponent(blurLevel2Radio))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(motionBlurLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(blurLevel20Label, -2, 10, -2)
                .addComponent(blurLevel2Label, -2, 10, -2).addComponent(blurLevel3Label, -2, 10, -2).addComponent(blurLevel4Label, -2, 10, -2)
                .addComponent(blurLevel5Label, -2, 10, -2).addComponent(blurLevel10Label, -2, 10, -2).addComponent(blurLevel15Label, -2, 10, -2))
                .addContainerGap()));
        motionBlurLayout.linkSize(1, new Component[]{blurLevel10Radio, blurLevel15Radio, blurLevel20Radio, blurLevel3Radio, blurLevel4Radio, blurLevel5Radio});
        motionBlurLayout.linkSize(1, new Component[]{blurLevel10Label, blurLevel15Label, blurLevel20Label, blurLevel3Label, blurLevel4Label,
                blurLevel5Label, blurLevel2Label});
        GroupLayout optionsLayout = new GroupLayout(optionsPanel);
        optionsPanel.setLayout(optionsLayout);
        optionsLayout.setHorizontalGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(optionsLayout.createSequentialGroup().addContainerGap()
                .addGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(optionsLayout.createSequentialGroup().addComponent(constrainCropBox, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(aspectCombo, -2, 60, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(aspectLockBox))
                .addGroup(optionsLayout.createSequentialGroup()
                .addGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(optionsLayout.createSequentialGroup().addGap(16, 16, 16)
                .addGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(statusLabel, -1, -1, 32767)
                .addComponent(cropSlider, -1, 206, 32767)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED, -1, 32767))
                .addGroup(GroupLayout.Alignment.TRAILING,
                optionsLayout.createSequentialGroup()
                .addGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(optionsLayout.createSequentialGroup().addGap(24, 24, 24).addComponent(copyrightField))
                .addComponent(copyrightBox, GroupLayout.Alignment.LEADING, -1, -1, 32767)
                .addComponent(sharpenBox, GroupLayout.Alignment.LEADING, -1, -1, 32767)).addGap(10, 10, 10))
                .addGroup(optionsLayout.createSequentialGroup().addComponent(motionBlurPanel, -1, -1, 32767)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                .addGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(motionBlurLockBox, GroupLayout.Alignment.TRAILING).addComponent(sharpenLockBox, GroupLayout.Alignment.TRAILING)
                .addComponent(cropLockBox, GroupLayout.Alignment.TRAILING)))
                .addGroup(optionsLayout.createSequentialGroup().addComponent(timeOverlayBox, -1, -1, 32767).addContainerGap())
                .addGroup(optionsLayout.createSequentialGroup()
                .addGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(revealBox, -1, -1, 32767)
                .addComponent(deleteTempBox, -1, -1, 32767).addComponent(timeOverlayExportBox, -1, -1, 32767)).addGap(6, 6, 6)))));
        optionsLayout.setVerticalGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                optionsLayout.createSequentialGroup().addContainerGap()
                .addGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(constrainCropBox, -2, 30, -2)
                .addComponent(aspectCombo, -2, -1, -2).addComponent(aspectLockBox, -2, 30, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(statusLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(cropLockBox)
                .addComponent(cropSlider, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(motionBlurLockBox)
                .addComponent(motionBlurPanel, -2, -1, -2)).addGap(12, 12, 12)
                .addGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(sharpenBox).addComponent(sharpenLockBox))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(copyrightBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(copyrightField, -2, 22, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(timeOverlayBox, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(timeOverlayExportBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED, -1, 32767).addComponent(revealBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(deleteTempBox).addContainerGap(-1, 32767)));
        rightScroll.setViewportView(optionsPanel);
        GroupLayout contentLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(contentLayout);
        // Left column: options, presets and preset name. Right column: mode panels, source panel,
        // preview and option scroll. The button row spans both.
        contentLayout.setHorizontalGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(buttonPanel, -1, -1, 32767)
                .addGroup(contentLayout.createSequentialGroup().addContainerGap()
                .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(leftScroll, -2, 350, -2)
                .addComponent(presetPanel, -2, -1, -2).addComponent(presetNamePanel, -2, 410, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(topPanel, GroupLayout.Alignment.TRAILING, -1, -1, 32767)
                .addGroup(contentLayout.createSequentialGroup().addComponent(previewContainer, -2, 450, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(rightScroll, -1, -1, 32767)
                .addContainerGap()).addComponent(sourcePanel, -1, -1, 32767))));
        contentLayout.linkSize(0, new Component[]{presetNamePanel, presetPanel, leftScroll});
        contentLayout.setVerticalGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentLayout.createSequentialGroup()
                .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(contentLayout.createSequentialGroup().addComponent(topPanel, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(sourcePanel, -1, -1, 32767))
                .addGroup(contentLayout.createSequentialGroup().addContainerGap().addComponent(presetPanel, -1, -1, 32767)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(rightScroll, -1, 253, 32767)
                .addComponent(previewContainer, GroupLayout.Alignment.TRAILING, -2, 253, 32767)
                .addGroup(GroupLayout.Alignment.TRAILING,
                contentLayout.createSequentialGroup().addComponent(presetNamePanel, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(leftScroll, -1, -1, 32767)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(buttonPanel, -2, -1, -2)));
        // Sizes the dialog to the preferred sizes of the finished layout.
        pack();
    }

    private boolean isDuplicatePreset() {
        // Names are compared after toLowerCase, so names differing only in case count as
        // duplicates.
        for (RenderPreset renderPreset : presetModel.getPresets()) {
            if (renderPreset.getName().toLowerCase().equals(presetName.getText().toLowerCase())) {
                mainWindow.showError(StringDecoder.decode(""), ProjectManager.decodeString(""));
                return true;
            }
        }
        return false;
    }

    // paints the preview image and the dashed crop frame
    public void paintPreview(Graphics2D g2, JPanel panel) {
        // Draws into a fixed scaled area: background, centered image, frame border, then the crop
        // outline.
        int previewW = previewWidth;
        int previewH = previewHeight;

        g2.setColor(new Color(60, 60, 60));
        g2.fillRect(0, 0, previewW, previewH);

        BufferedImage image = previewImage;
        float margin = 0.0f;
        // Without a preview the logo is drawn with a 10 percent margin on each axis.
        if (image == null) {
            image = SolvaZoMain.getLogoImage();
            margin = 0.1f;
        }

        // The image is fitted into the area keeping its ratio. For example, 6000 by 4000 in 450 by
        // 300 becomes 450 wide and 450 / 1.5 = 300 high, which also fits the height.
        int innerw = image.getWidth();
        int innerh = image.getHeight();
        float aspectImage = (float) image.getWidth() / image.getHeight();
        // Width is limited first, then height. The height limit can shrink the width again for
        // tall images.
        if (innerw > previewW - previewW * margin) {
            innerw = previewW - (int) (previewW * margin);
            innerh = (int) (innerw / aspectImage);
        }
        if (innerh > previewH - previewH * margin) {
            innerh = previewH - (int) (previewH * margin);
            innerw = (int) (innerh * aspectImage);
        }

        // Drawn centered, offset by 1 and reduced by 1 in each dimension so it sits inside the
        // dark 1-pixel border drawn next.
        if (image != null) {
            g2.drawImage(image, previewW / 2 - innerw / 2 + 1, previewH / 2 - innerh / 2 + 1, innerw - 1, innerh - 1, this);
        }

        g2.setColor(new Color(30, 30, 30));
        g2.drawRect(0, 0, previewW - 1, previewH - 1);

        int cropW = innerw;
        int cropH = innerh;
        int offsetY = 0;
        int offsetX = 0;

        // The crop frame needs constrain crop selected and enabled, a ratio, and a real preview;
        // the 0.555 priority marks a placeholder, which gets no frame.
        if (constrainCropBox.isSelected() && constrainCropBox.isEnabled() && getAspectRatio() != null
                && previewImage != null && previewImage.getAccelerationPriority() != 0.555f) {
            int fullH = cropH;
            int fullW = cropW;
            float aspect = getAspectRatio();
            // A wider target ratio shortens the frame, and a narrower one narrows it. For example,
            // 450 by 300 with 16:9 gives (int)(450 / 1.7777778) = 253 high and the full 450 wide.
            if (aspect > aspectImage) {
                cropH = (int) (cropW / aspect);
            } else {
                cropW = (int) (cropH * aspect);
            }

            // the slider moves the frame within the free space (-50..+50 percent)
            int deltaH = fullH - cropH;
            // Only the shortened axis has free space; the other delta is 0.
            int deltaW = fullW - cropW;
            // The offset is the free space times (slider - 50) / 100, minus 1. With 47 free
            // pixels, slider 50 gives -1 and slider 100 gives (int)(23.5) - 1 = 22.
            offsetY = (int) (deltaH * (cropSlider.getValue() - 50.0f) / 100.0f) - 1;
            offsetX = (int) (deltaW * (cropSlider.getValue() - 50.0f) / 100.0f) - 1;

            g2.setColor(new Color(250, 100, 100, 150));
            Stroke s = g2.getStroke();
            g2.setStroke(dashedStroke);

            // The frame is centered and moved by the offset. In the 450 by 300 example with slider
            // 50 its top is at 150 - 126 + 2 - 1 = 25.
            g2.drawRect(previewW / 2 - cropW / 2 + 2 + offsetX,
                    previewH / 2 - cropH / 2 + 2 + offsetY, cropW - 3,
                    cropH - 3);

            // The previous stroke is restored so later painting on the same Graphics is not
            // dashed.
            g2.setStroke(s);
        }
    }
}
