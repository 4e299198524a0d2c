/*
 * Shows and edits the adjustment settings of one selected photo or video. Three radio buttons pick
 * a white balance mode, and a set of slider rows, each registered through registerControl, writes
 * values into currentPhoto through applyEditedValue. Each edit marks the photo with status 4,
 * sends it to batch and repaints its table row. selectRow loads a table row: it resets the stored
 * white balance snapshot, picks a radio button from the photo's values and loads every slider,
 * then applies the white balance mode, refreshes the preview and recomputes the toolbar buttons.
 * The enabled state is recomputed in refreshPreview and selectRow, and setEnabled passes it on to
 * the sliders, radio buttons and toolbar buttons.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import solvazo.SolvaZoMain;
import solvazo.MainWindow;
import solvazo.Log;
import solvazo.Messages;
import solvazo.ThemeDefaults;
import solvazo.UiScale;
import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;
import solvazo.settings.LRTSettings;

public class WhiteBalancePanel extends JPanel {

    /** The photo the panel is working on */
    PhotoRecord currentPhoto;
    /** The current selected table row */
    private int selectedRow = 0;

    public MainWindow controller;

    /**
     * Filled by registerControl in the constructor, in registration order. setEnabled, selectRow
     * and clearValues walk this list, so a slider that is laid out but never registered is not
     * enabled, loaded or cleared.
     */
    private final ArrayList<SliderRow> parameterControls= new ArrayList<SliderRow>();
    /**
     * temperatureControl and tintControl hold the photo white balance, and the two video sliders
     * below hold the video pair; applyWhiteBalance shows at most one of the two pairs.
     */
    ZoomControl temperatureControl = new ZoomControl();
    PercentSliderPanel tintControl = new PercentSliderPanel();
    private PercentSliderPanel contrastSlider = new PercentSliderPanel();
    private PercentSliderPanel saturationSlider = new PercentSliderPanel();
    private PercentSliderPanel highlightsSlider = new PercentSliderPanel();
    private PercentSliderPanel shadowsSlider = new PercentSliderPanel();
    private PercentSliderPanel whitesSlider = new PercentSliderPanel();
    private PercentSliderPanel blacksSlider = new PercentSliderPanel();
    PercentSliderPanel videoTemperatureSlider = new PercentSliderPanel();
    PercentSliderPanel videoTintSlider = new PercentSliderPanel();
    private PercentSliderPanel cyanSlider = new PercentSliderPanel();
    private PercentSliderPanel tealSlider = new PercentSliderPanel();
    private PercentSliderPanel purpleSlider = new PercentSliderPanel();
    private PercentSliderPanel orangeSlider = new PercentSliderPanel();
    private PercentSliderPanel redSlider = new PercentSliderPanel();
    private PercentSliderPanel greenSlider = new PercentSliderPanel();
    private PercentSliderPanel blueSlider = new PercentSliderPanel();
    private PercentSliderPanel magentaSlider = new PercentSliderPanel();
    private PercentSliderPanel yellowSlider = new PercentSliderPanel();
    private PercentSliderPanel sharpnessSlider = new PercentSliderPanel();
    private PercentSliderPanel sharpnessDetailSlider = new PercentSliderPanel();
    /**
     * Sits inside previewHolder; selectRow calls showPhoto on it and refreshPreview calls refresh.
     */
    private final PreviewPanel previewPanel = new PreviewPanel();

    /**
     * Each button gets a listener built with this panel in setupToolbar, and updateButtonStates
     * decides which of them are enabled.
     */
    private ToolbarButton removeButton = new ToolbarButton();
    private ToolbarButton redoButton = new ToolbarButton();
    private ToolbarButton previousButton = new ToolbarButton();
    private ToolbarButton moveDownButton = new ToolbarButton();
    private ToolbarButton copyButton = new ToolbarButton();

    private JPanel toolbarPanel = new JPanel();
    private JPanel previewHolder = new JPanel();
    private JPanel temperaturePanel;
    private JPanel rgbPanel;

    private JPanel colorPanel;
    private JPanel effectPanel;
    private JPanel sharpnessPanel;
    /**
     * The constructor joins all three in buttonGroup, so selecting one deselects the others, and
     * the three isXSelected methods read them.
     */
    private JRadioButton customRadio = new JRadioButton(Messages.translate(TextKeyIndex.decode("")));
	private JRadioButton asShotRadio = new JRadioButton(Messages.translate(TextKeyTable.decode("")));
	private JRadioButton autoRadio = new JRadioButton(Messages.translate(TextKeyIndex.decode("")));
    private ButtonGroup buttonGroup = new ButtonGroup();
    private JPanel radioPanel = new JPanel();

    /**
     * Builds a new list on the same folder as the controller's list. currentPhoto is added only
     * when isIncluded returns true; otherwise the list is sent empty.
     */
    public void sendToBatch() {
        final PhotoList tfsToRegister = new PhotoList(controller.getPhotoList().getFolder());
        if (currentPhoto.isIncluded()) tfsToRegister.add(currentPhoto);
        SolvaZoMain.getInstance().sendToBatch(tfsToRegister);
    }

    /**
     * Receives the changed slider entry, or null, and its display value. With a null entry no
     * value is written, but the photo is still marked, sent to batch and repainted. Nothing
     * happens while no photo is selected.
     */
    public void applyEditedValue(SliderEntry changedValue, double displayValue) {
        if (currentPhoto != null) {
            if (changedValue != null) {
                final String name = changedValue.getName();
                final String metadataType = changedValue.getType();
                // For a photo, a change to either white balance slider name sets WHITE_BALANCE to
                // a fixed decoded key and copies both photo slider positions into the parameters.
                // It clears the video pair so only one pair is set, then snapshots all four values
                // into the stored fields.
                if (!currentPhoto.isVideo() && (name.equals(TextKeyTable.decode(""))||name.equals(TextKeyIndex.decode("")))) {
                    currentPhoto.setParameter(PhotoRecord.WHITE_BALANCE, TextKeyTable.decode(""));
                    currentPhoto.setParameter(PhotoRecord.TEMPERATURE, Integer.valueOf(temperatureControl.getSlider().getValue()));
                    currentPhoto.setParameter(PhotoRecord.TINT, Integer.valueOf(tintControl.getSlider().getValue()));

                    currentPhoto.setParameter(PhotoRecord.VIDEO_TEMPERATURE, null);
                    currentPhoto.setParameter(PhotoRecord.VIDEO_TINT, null);

                    writeTemperatureValues();
                }
                // Mirrors the photo case for a video: the video slider positions are written and
                // the photo pair is cleared before the snapshot.
                if (currentPhoto.isVideo() && (name.equals(TextKeyIndex.decode(""))||name.equals(TextKeyTable.decode("")))) {
                    currentPhoto.setParameter(PhotoRecord.WHITE_BALANCE, TextKeyIndex.decode(""));

                    currentPhoto.setParameter(PhotoRecord.VIDEO_TEMPERATURE, Integer.valueOf(videoTemperatureSlider.getSlider().getValue()));
                    currentPhoto.setParameter(PhotoRecord.VIDEO_TINT, Integer.valueOf(videoTintSlider.getSlider().getValue()));
                    currentPhoto.setParameter(PhotoRecord.TEMPERATURE, null);
                    currentPhoto.setParameter(PhotoRecord.TINT, null);
                    writeTemperatureValues();
                }
                else {
                    // The metadata type picks the number format. This type stores the value cast
                    // to int, which truncates toward zero (12.7 becomes 12, -12.7 becomes -12),
                    // while the next check keeps the full double.
                    if (metadataType.equalsIgnoreCase(TextKeyTable.decode(""))) {
                        currentPhoto.setValue(name, (int) displayValue);

                    }
                    if (metadataType.equalsIgnoreCase("")) {

                        currentPhoto.setValue(name, displayValue);
                    }

                }
                // In debug mode, looks up the parameter's index by name and shows a debug view of
                // that parameter for the whole list.
                if (LRTSettings.getInstance()._debug) {
                    final int index = PhotoRecord.indexOf(name);
                    SolvaZoMain.getInstance().showParameterDebug(controller.getPhotoList(), index);
                }
            }
            // Status 4 is set only when the photo doesn't already have it.
            if (!currentPhoto.hasStatus(4)) {
                currentPhoto.setStatus(4);
            }
            // Disabling here blocks further edits until refreshPreview or selectRow recomputes the
            // enabled state.
            setEnabled(false);
            sendToBatch();
            // Repaints the row cached in selectedRow, not necessarily the table's current
            // selection.
            SolvaZoMain.mainWindow.getTableModel().fireTableRowsUpdated(selectedRow, selectedRow);
            SolvaZoMain.mainWindow.refreshStatus();
            // If the table has no selection, the row at the frame slider's value is selected
            // again, which keeps the table and the slider in step.
            if (controller.getTable().getSelectedRow() < 0) controller.getTable().getSelectionModel().setSelectionInterval(controller.getFrameSlider().getValue(), controller.getFrameSlider().getValue());
        }
    }


    /**
     * Every button takes its normal and disabled icons from controller.icons, so controller must
     * be assigned before this runs. In the bar, previous and remove sit at the left, moveDown is
     * centred between two glues, and redo and copy sit at the right.
     */
    private void setupToolbar() {
        removeButton.setToolTipText(Messages.translate(TextKeyIndex.decode("")));
        removeButton.setIcon(controller.icons.removeIcon);
        removeButton.setDisabledIcon(controller.icons.removeDisabledIcon);
        removeButton.addActionListener(new ToolbarClickListener(this));
        redoButton.setToolTipText(Messages.translate(TextKeyTable.decode("")));
        redoButton.setIcon(controller.icons.redoIcon);
        redoButton.setDisabledIcon(controller.icons.redoDisabledIcon);
        redoButton.addActionListener(new DelegatingActionListener7(this));
        previousButton.setToolTipText(Messages.translate(TextKeyIndex.decode("")));
        previousButton.setIcon(controller.icons.previousIcon);
        previousButton.setDisabledIcon(controller.icons.previousDisabledIcon);
        previousButton.addActionListener(new PreviousClickListener(this));
        moveDownButton.setToolTipText(Messages.translate(TextKeyTable.decode("")));
        moveDownButton.setIcon(controller.icons.moveDownIcon);
        moveDownButton.setDisabledIcon(controller.icons.moveDownDisabledIcon);
        moveDownButton.addActionListener(new NextClickListener(this));
        copyButton.setToolTipText(Messages.translate(TextKeyIndex.decode("")));
        copyButton.setIcon(controller.icons.copyIcon);
        copyButton.setDisabledIcon(controller.icons.copyDisabledIcon);
        copyButton.addActionListener(new DisableOnClickListener(this));
        final JPanel buttonPanel = toolbarPanel;
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        buttonPanel.setBorder(UiScale.getInstance().createBorder(3));
        buttonPanel.add(previousButton);
        buttonPanel.add(removeButton);
        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.add(moveDownButton);
        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.add(redoButton);
        buttonPanel.add(copyButton);
    }



    /**
     * Passes no default photo and uses the flag as forcedUpdate, so true refreshes the preview
     * even while the main window is busy or processing.
     */
    public void setUpdating(boolean updating) {
        refreshPreview(null, updating);
    }

    /**
     * Keeps the photo shown before the undo, lets the controller undo, then re-applies settings. A
     * failure is shown in the status bar and logged instead of being thrown, so the reload steps
     * after it still run. selectRow does nothing when the table has no selection (-1).
     */
    final void onUndoAction(ActionEvent e) {
        final PhotoRecord oldSelectedTF = currentPhoto;
        controller.undo(false);
        try {
            controller.applySettings(currentPhoto, oldSelectedTF, false);
        } catch (Exception ex) {
            controller.showStatus(Messages.translate(TextKeyIndex.decode("")),  Messages.translate(TextKeyTable.decode("")) +""+ Messages.translate(TextKeyIndex.decode("")));

            Log.logError(TextKeyTable.decode(""), ex);
        }
        selectRow(controller.getTable().getSelectedRow());
        sendToBatch();
        controller.refreshDisplay();
        controller.refreshStatus();
        updateButtonStates();
    }

    /**
     * A plain click mirrors onUndoAction with paste in place of undo; with Shift held, the whole
     * action goes to onApplyToFollowing.
     */
    final void onPasteAction(ActionEvent e) {

        // With Shift held, the settings are applied to all following rows
        if ((e.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            onApplyToFollowing(e);
        } else {
            final PhotoRecord oldSelectedTF = currentPhoto;
            controller.paste(false);
            try {
                controller.applySettings(currentPhoto, oldSelectedTF, false);
            } catch (Exception ex) {
                controller.showStatus(Messages.translate(TextKeyIndex.decode("")),  Messages.translate(TextKeyTable.decode("")) +""+ Messages.translate(TextKeyIndex.decode("")));

                Log.logError(TextKeyTable.decode(""), ex);
            }
            selectRow(controller.getTable().getSelectedRow());
            sendToBatch();
            controller.refreshDisplay();
            controller.refreshStatus();
            updateButtonStates();
        }
    }


    /**
     * All five buttons can be enabled only when the list is non-empty, a row is selected, the
     * controller is editable and this panel is enabled; otherwise all are disabled. Example: a
     * status-4 photo that has a previous photo but no next one enables previous and remove and
     * disables copy and redo. moveDown is always enabled in this branch.
     */
    public void updateButtonStates() {
        if ((controller.getPhotoList() != null) && (controller.getPhotoList().size() != 0) && (controller.getTable().getSelectedRow() >= 0) && (controller.isEditable()) && (isEnabled())) {
        	// This local shadows the field and reads the table's live selection, not the cached
        	// row.
        	final int selectedRow = controller.getTable().getSelectedRow();
            PhotoRecord staticField;
            if (selectedRow < 0 || selectedRow >= controller.getPhotoList().size()) staticField = null;
            else staticField = controller.getPhotoList().get(selectedRow);

            if (staticField != null) {
                final boolean hasNext = (controller.getPhotoList().getNext(selectedRow) != null);
                final boolean hasPrev = (controller.getPhotoList().getPrevious(selectedRow) != null);
                previousButton.setEnabled(hasPrev);
                copyButton.setEnabled(hasNext);
                // remove and redo follow the same neighbours as previous and copy, but only for a
                // photo with status 4; otherwise both stay off.
                if (staticField.hasStatus(4)) {
                    removeButton.setEnabled(hasPrev);
                    redoButton.setEnabled(hasNext);
                } else {
                    removeButton.setEnabled(false);
                    redoButton.setEnabled(false);
                }
                // The moveDown icon pair shows whether the photo has status 4.
                if (staticField.hasStatus(4)) {
                    moveDownButton.setIcon(controller.icons.moveDownIcon);
                    moveDownButton.setDisabledIcon(controller.icons.moveDownDisabledIcon);
                } else {
                    moveDownButton.setIcon(controller.icons.moveDownUnmarkedIcon);
                    moveDownButton.setDisabledIcon(controller.icons.moveDownUnmarkedDisabledIcon);
                }
            } else {
                redoButton.setEnabled(false);
                copyButton.setEnabled(false);
                previousButton.setEnabled(false);
                removeButton.setEnabled(false);
            }
            moveDownButton.setEnabled(true);
        } else {
            // Nothing usable selected: disable all buttons
            copyButton.setEnabled(false);
            redoButton.setEnabled(false);
            removeButton.setEnabled(false);
            previousButton.setEnabled(false);
            moveDownButton.setEnabled(false);
        }


    }

    /**
     * Expects a selected row. Status 4 changes to 0; otherwise status 4 is set only if the photo
     * isn't locked, so a locked photo without status 4 stays unchanged. Only the cells in columns
     * 0 and 1 are repainted.
     */
    void onToggleFlag(ActionEvent e) {
        final int row = controller.getTable().getSelectedRow();
        final PhotoRecord staticField = controller.getPhotoList().get(row);
        if (staticField.hasStatus(4)) staticField.setStatus(0);
        else if (!staticField.isLocked()) staticField.setStatus(4);
        controller.getTableModel().fireTableCellUpdated(row, 0);
        controller.getTableModel().fireTableCellUpdated(row, 1);
        updateButtonStates();
    }

    /**
     * Returns when the selected row is the last one. Example: with 10 rows, selecting row 9 gives
     * 9 >= 9 and returns, while row 3 gives start 4. With no selection (-1) and at least two rows,
     * start becomes 0.
     */
    void onApplyToFollowing(ActionEvent e) {
        final int selectedRow = controller.getTable().getSelectedRow();
        if (selectedRow >= controller.getTable().getRowCount() - 1) {
            // The current one is the last one, and therefore can not be copied down
            return;
        }
        // get all entries BELOW the current TF.
        final int start = selectedRow + 1;
        // selectFlaggedFrom decides which rows from start onward are used. Each one gets
        // currentPhoto's settings; a failure on one row is reported and logged, and the loop goes
        // on to the rest.
        final PhotoList selected = controller.getPhotoList().selectFlaggedFrom(start);
        for (final PhotoRecord t : selected) {
            try {
                controller.applySettings(t, currentPhoto, false);
            } catch (Exception ex) {
                controller.showStatus(Messages.translate(TextKeyIndex.decode("")),  Messages.translate(TextKeyTable.decode("")) +""+ Messages.translate(TextKeyIndex.decode("")));

                Log.logError(TextKeyTable.decode(""), ex);
            }
        }
        // The whole result list goes to batch in one call, including rows whose apply failed.
        SolvaZoMain.getInstance().sendToBatch(selected);
        controller.paste(false);
        selectRow(controller.getTable().getSelectedRow());
        controller.refreshDisplay();
        controller.refreshStatus();
        updateButtonStates();
    }

    /**
     * super.setEnabled runs first so that isEnabled, read in updateButtonStates, already sees the
     * new state. Sliders are switched only when their state differs. The as-shot and custom radios
     * follow the flag, but auto follows only its own selection: it is enabled exactly while it is
     * selected, whatever the flag.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (final SliderRow p : parameterControls) {
            if (p.isEnabled() != enabled) p.setEnabled(enabled);
        }

        asShotRadio.setEnabled(enabled);
        customRadio.setEnabled(enabled);
        autoRadio.setEnabled(isAutoSelected());
        updateButtonStates();
    }

    /**
     * Copies the four current parameters into the stored fields; a null parameter is stored as
     * null. The casts require each parameter to be an Integer or null, or a ClassCastException is
     * thrown.
     */
    public void writeTemperatureValues() {
        currentPhoto.setStoredTemperature((Integer) currentPhoto.getParameter(PhotoRecord.TEMPERATURE));
        currentPhoto.setStoredTint((Integer) currentPhoto.getParameter(PhotoRecord.TINT));
        currentPhoto.setStoredVideoTemperature((Integer) currentPhoto.getParameter(PhotoRecord.VIDEO_TEMPERATURE));
        currentPhoto.setStoredVideoTint((Integer) currentPhoto.getParameter(PhotoRecord.VIDEO_TINT));
    }

    public boolean isAutoSelected() {
    	return autoRadio.isSelected();
    }

    /**
     * Sets the camera and value 'as shot' depending on the selection of the
     * radiobuttons.
     */
    public void applyWhiteBalance() {
        // Returns when no photo is selected.
        if (currentPhoto == null) return;
        if (isCustomSelected()) {
            autoRadio.setEnabled(false);
            currentPhoto.setParameter(PhotoRecord.WHITE_BALANCE, TextKeyTable.decode(""));
            if (currentPhoto.isVideo())

            {
                // Each value comes from the stored snapshot first. If there is none, it comes from
                // the slider position when the parameter is already set, and otherwise from a
                // default.
                currentPhoto.setParameter(PhotoRecord.VIDEO_TEMPERATURE, (currentPhoto.getStoredVideoTemperature() != null) ? currentPhoto.getStoredVideoTemperature() : (currentPhoto.getParameter(PhotoRecord.VIDEO_TEMPERATURE) != null) ? videoTemperatureSlider.getSlider().getValue() : 0);
                currentPhoto.setParameter(PhotoRecord.VIDEO_TINT, (currentPhoto.getStoredVideoTint() != null) ? currentPhoto.getStoredVideoTint() : (currentPhoto.getParameter(PhotoRecord.VIDEO_TINT) != null) ? videoTintSlider.getSlider().getValue() : 0);
            }

            else {
                // Example: a photo switched to custom with no snapshot and a null TEMPERATURE
                // parameter gets 5850, the default the temperature slider is registered with; tint
                // likewise gets 8. Video values fall back to 0.
                currentPhoto.setParameter(PhotoRecord.TEMPERATURE, (currentPhoto.getStoredTemperature() != null) ? currentPhoto.getStoredTemperature() : (currentPhoto.getParameter(PhotoRecord.TEMPERATURE) != null) ? temperatureControl.getSlider().getValue() : 5850);
                currentPhoto.setParameter(PhotoRecord.TINT, (currentPhoto.getStoredTint() != null) ? currentPhoto.getStoredTint() : (currentPhoto.getParameter(PhotoRecord.TINT) != null) ? tintControl.getSlider().getValue() : 8);
            }
        } else if (isAsShotSelected()) {
            autoRadio.setEnabled(false);
            writeTemperatureValues();
            // Metadata is loaded on demand before two of its values are cleared; if it is still
            // null afterwards, the clearing is skipped.
            if (currentPhoto.getMetadata() == null) {
                Log.log(TextKeyIndex.decode(""));
                SolvaZoMain.getInstance().loadMetadata(controller.getPhotoList(), currentPhoto.getFile(), currentPhoto);
            }

            currentPhoto.setParameter(PhotoRecord.WHITE_BALANCE, TextKeyTable.decode(""));
            if (currentPhoto.isVideo())

            {
                currentPhoto.setParameter(PhotoRecord.VIDEO_TEMPERATURE, null);
                currentPhoto.setParameter(PhotoRecord.VIDEO_TINT, null);
                if (currentPhoto.getMetadata() != null) {
                    currentPhoto.getMetadata().clearValue(MetadataKeys.NAMESPACE, TextKeyIndex.decode(""));
                    currentPhoto.getMetadata().clearValue(MetadataKeys.NAMESPACE, TextKeyTable.decode(""));
                }
            } else {
                currentPhoto.setParameter(PhotoRecord.TEMPERATURE, null);
                currentPhoto.setParameter(PhotoRecord.TINT, null);
                if (currentPhoto.getMetadata() != null) {
                    currentPhoto.getMetadata().clearValue(MetadataKeys.NAMESPACE, TextKeyIndex.decode(""));
                    currentPhoto.getMetadata().clearValue(MetadataKeys.NAMESPACE, TextKeyTable.decode(""));
                }
            }
        } else {
            autoRadio.setEnabled(true);
        }
        // The photo sliders show only in custom mode for a non-video photo, and the video sliders
        // show only in custom mode for a video.
        tintControl.setVisible(isCustomSelected()&&((currentPhoto==null)||(!currentPhoto.isVideo())));
        temperatureControl.setVisible(isCustomSelected()&&((currentPhoto==null)||(!currentPhoto.isVideo())));
        videoTemperatureSlider.setVisible(isCustomSelected()&&((currentPhoto!=null)&&(currentPhoto.isVideo())));
        videoTintSlider.setVisible(isCustomSelected()&&((currentPhoto!=null)&&(currentPhoto.isVideo())));
    }

    /**
     * The titled panels are created first because layoutComponents adds the sliders into them.
     * controller is assigned before layoutComponents because setupToolbar reads its icons. The
     * panel ends disabled until selectRow enables it.
     */
    public WhiteBalancePanel(MainWindow controller) {
        super();
        temperaturePanel=new TitledPanel(Messages.translate(TextKeyTable.decode("")));
        rgbPanel =new TitledPanel(Messages.translate(TextKeyIndex.decode(""))); 
        colorPanel=new TitledPanel(Messages.translate(TextKeyTable.decode("")));
        effectPanel=new TitledPanel(Messages.translate(TextKeyIndex.decode("")));
        sharpnessPanel=new TitledPanel(Messages.translate(TextKeyTable.decode("")));
        this.controller = controller;
        asShotRadio.setRolloverIcon(ThemeDefaults.fontSize16Alt);
		asShotRadio.setRolloverSelectedIcon(ThemeDefaults.fontSize16Label);
        customRadio.setRolloverIcon(ThemeDefaults.fontSize16Alt);
        customRadio.setRolloverSelectedIcon(ThemeDefaults.fontSize16Label);
        autoRadio.setRolloverIcon(ThemeDefaults.fontSize16Alt);
        autoRadio.setRolloverSelectedIcon(ThemeDefaults.fontSize16Label);

        buttonGroup.add(asShotRadio);
        buttonGroup.add(customRadio);
        buttonGroup.add(autoRadio);
        radioPanel.add(asShotRadio);
        radioPanel.add(customRadio);
        radioPanel.add(autoRadio);
        radioPanel.setMaximumSize(new Dimension(250, 40));
        radioPanel.setPreferredSize(new Dimension(250, 40));
        radioPanel.setBorder(BorderFactory.createEmptyBorder(10, 5, 10, 5));
        // The radio row is added first, so it comes before the sliders in the panel's child order.
        final JPanel wbPanel = temperaturePanel;
        wbPanel.add(radioPanel);
        layoutComponents();
        // As shot is selected before any listener is attached, so this initial selection reaches
        // neither listener.
        asShotRadio.setSelected(true);
        tintControl.setVisible(false);
        temperatureControl.setVisible(false);
        videoTemperatureSlider.setVisible(false);
        videoTintSlider.setVisible(false);
        final ActionListener actionListener = new ClearActionListener(this);
        asShotRadio.addActionListener(actionListener);
        customRadio.addActionListener(actionListener);
        autoRadio.addActionListener(actionListener);
        final ItemListener itemListener = new ModeItemListener(this);
        asShotRadio.addItemListener(itemListener);
        customRadio.addItemListener(itemListener);
        autoRadio.addItemListener(itemListener);
        // Registration order fixes the order of parameterControls. Temperature and tint default to
        // 5850 and 8; every other slider defaults to 0.
        registerControl(temperatureControl,Messages.translate(TextKeyTable.decode("")), TextKeyIndex.decode(""), 5850);
        registerControl(tintControl,Messages.translate(TextKeyTable.decode("")), TextKeyIndex.decode(""), 8);
        registerControl(videoTemperatureSlider,Messages.translate(TextKeyTable.decode("")), TextKeyIndex.decode(""), 0);
        registerControl(videoTintSlider,Messages.translate(TextKeyTable.decode("")), TextKeyIndex.decode(""), 0);
        registerControl(saturationSlider,Messages.translate(TextKeyTable.decode("")), TextKeyIndex.decode(""), 0);
        registerControl(contrastSlider,Messages.translate(TextKeyTable.decode("")), TextKeyIndex.decode(""), 0);
        registerControl(highlightsSlider,Messages.translate(TextKeyTable.decode("")), TextKeyIndex.decode(""), 0);
        registerControl(shadowsSlider,Messages.translate(TextKeyTable.decode("")), TextKeyIndex.decode(""), 0);
        registerControl(whitesSlider,Messages.translate(TextKeyTable.decode("")), TextKeyIndex.decode(""), 0);
        registerControl(blacksSlider,Messages.translate(TextKeyTable.decode("")), TextKeyIndex.decode(""), 0);
        registerControl(magentaSlider,Messages.translate(TextKeyTable.decode("")), TextKeyIndex.decode(""), 0);
        registerControl(yellowSlider,Messages.translate(TextKeyTable.decode("")), TextKeyIndex.decode(""), 0);
        registerControl(redSlider,Messages.translate(TextKeyTable.decode("")), TextKeyIndex.decode(""), 0);
        registerControl(greenSlider,Messages.translate(TextKeyTable.decode("")), TextKeyIndex.decode(""), 0);
        registerControl(blueSlider,Messages.translate(TextKeyTable.decode("")), TextKeyIndex.decode(""), 0);
        registerControl(cyanSlider,Messages.translate(TextKeyTable.decode("")), TextKeyIndex.decode(""), 0);
        registerControl(tealSlider,Messages.translate(TextKeyTable.decode("")), TextKeyIndex.decode(""), 0);
        registerControl(purpleSlider,Messages.translate(TextKeyTable.decode("")), TextKeyIndex.decode(""), 0);
        registerControl(orangeSlider,Messages.translate(TextKeyTable.decode("")), TextKeyIndex.decode(""), 0);
        registerControl(sharpnessSlider,Messages.translate(TextKeyTable.decode("")), TextKeyIndex.decode(""), 0);
        registerControl(sharpnessDetailSlider,Messages.translate(TextKeyTable.decode("")), TextKeyIndex.decode(""), 0);
        setEnabled(false);
    }


    public boolean isAsShotSelected() {
    	return asShotRadio.isSelected();
    }

    /**
     * The preview is refreshed only when forced, or when the main window is neither busy nor
     * processing, and the refresh is posted through runOnUiThread.
     */
    public void refreshPreview(PhotoRecord defaultTF, boolean forcedUpdate) {
        if (forcedUpdate || (!SolvaZoMain.mainWindow.isBusy() && !SolvaZoMain.mainWindow.isProcessing())) {
        	 MainWindow.runOnUiThread(() -> {
        	    previewPanel.refresh(controller.getPhotoList(), defaultTF, forcedUpdate);
        	});
        }
        
        // The enabled state is recomputed on every call: it needs a photo, an editable controller,
        // an editable photo and exactly one selected table row. setEnabled is posted only when
        // that state changes.
        final boolean enabled = (this.currentPhoto != null) && controller.isEditable() && this.currentPhoto.isEditable() && SolvaZoMain.mainWindow.getTable().getSelectedRowCount() == 1;
        if (isEnabled() != enabled) {
            MainWindow.runOnUiThread(() -> setEnabled(enabled));
        }
    }

    /**
     * Passes the label, key, this panel and the default to the control, then appends the control
     * so that enabling, loading and clearing reach it.
     */
    public final void registerControl(SliderRow control, String key, String keyIndex, int defaultValue) {
        control.configure(key, keyIndex, this, defaultValue);
        parameterControls.add(control);
    }


    /**
     * -1 returns at once and leaves the enabled state untouched. A row past the end, or an empty
     * or null list, keeps the current photo, but the enable, white balance, preview and button
     * steps below still run.
     */
    public void selectRow(int row) {
        if (row == -1) return; // No change.
        if ((controller.getPhotoList() != null) && (controller.getPhotoList().size() > 0)) {
            if (row < controller.getPhotoList().size()) {
                selectedRow = row;
                currentPhoto = controller.getPhotoList().get(row);
                // Clearing the snapshot means a later switch to custom restores only values saved
                // while this photo is selected.
                currentPhoto.setStoredTemperature(null);
                currentPhoto.setStoredTint(null);
                currentPhoto.setStoredVideoTemperature(null);
                currentPhoto.setStoredVideoTint(null);
                previewPanel.showPhoto(controller.getPhotoList(), currentPhoto);
                // With the value present, one decoded value selects custom, another selects as
                // shot and any other selects auto. A missing value falls back to as shot.
                if (currentPhoto.getValue(TextKeyIndex.decode("")) != null) {
                	if(String.valueOf(currentPhoto.getValue(TextKeyTable.decode(""))).equalsIgnoreCase(TextKeyIndex.decode(""))){
                		if (!customRadio.isSelected())
                        {
                			customRadio.setSelected(true);
                        }      
                	}
                	else if(String.valueOf(currentPhoto.getValue(TextKeyTable.decode(""))).equalsIgnoreCase(TextKeyIndex.decode("")))
                	{               		
                		if (!asShotRadio.isSelected())
                        {
                			asShotRadio.setSelected(true);
                        }                		
                	}
                	else{
                		if (!autoRadio.isSelected())
                        {
                			autoRadio.setSelected(true);
                        }                               		
                	}
                } else {
                    if (!asShotRadio.isSelected())
                    {
                    	asShotRadio.setSelected(true);
                    }
                }
                // Every registered slider reads its value from the new photo, after the radio
                // button has been chosen.
                for (final SliderRow p : parameterControls) {
                    p.applySetting(currentPhoto);
                }
            }
        }
        // This check ignores the photo's own isEditable. reloadPreview then runs refreshPreview,
        // which adds that test and posts a correction if the state differs.
        setEnabled(controller.isEditable() && SolvaZoMain.mainWindow.getTable().getSelectedRowCount() == 1);
        applyWhiteBalance();
        reloadPreview();
        updateButtonStates();
    }

	public boolean isCustomSelected() {
		return customRadio.isSelected();
	}


    public void reloadPreview() {
        refreshPreview(null, false);
    }

    /**
     * Every slider is set to 0.0, including temperature and tint, whose registered defaults are
     * 5850 and 8. The panel is then disabled.
     */
    public void clearValues() {
        for (final SliderRow p : parameterControls) {
            p.updateValue(0.0);
        }
        setEnabled(false);
    }


    /**
     * Stacks, from top to bottom: the preview with the toolbar, an 8-pixel gap, then a scroll pane
     * holding the five titled groups, with glue at the end.
     */
    private void layoutComponents() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        previewHolder.setBackground(new Color(55, 55, 55));
        previewHolder.setBorder(BorderFactory.createMatteBorder(8, 8, 3, 8, new Color(70, 70, 70)));
        previewHolder.setMinimumSize(new Dimension(100, 100));
        // The preview area is held at a height of 100, with a width between 100 and 1000. The
        // GridLayout makes previewPanel fill it.
        previewHolder.setMaximumSize(new Dimension(1000, 100));
        previewHolder.setPreferredSize(new Dimension(100, 100));
        previewHolder.setLayout(new java.awt.GridLayout());
        previewHolder.add(previewPanel, TextKeyTable.decode(""));

        final JPanel panel = this.temperaturePanel;
        panel.add(temperatureControl);
        panel.add(tintControl);
        panel.add(videoTemperatureSlider);
        panel.add(videoTintSlider);
        final JPanel panel2 = this.colorPanel;
        panel2.add(saturationSlider);
        panel2.add(contrastSlider);
        panel2.add(highlightsSlider);
        panel2.add(shadowsSlider);
        panel2.add(whitesSlider);
        panel2.add(blacksSlider);
        final JPanel panel3 = this.rgbPanel;
        panel3.add(redSlider);
        panel3.add(greenSlider);
        panel3.add(blueSlider);
        panel3.add(magentaSlider);
        panel3.add(yellowSlider);
        final JPanel panel4 = this.effectPanel;
        panel4.add(cyanSlider);
        panel4.add(tealSlider);
        panel4.add(purpleSlider);
        panel4.add(orangeSlider);
        final JPanel panel5 = this.sharpnessPanel;
        panel5.add(sharpnessSlider);
        panel5.add(sharpnessDetailSlider);

        setupToolbar();
	    
        final JPanel previewContainer = new JPanel();
        previewContainer.setLayout(new BoxLayout(previewContainer, BoxLayout.Y_AXIS));
        previewContainer.add(previewHolder);
        previewContainer.add(toolbarPanel);
        final JPanel scrollInner = new JPanel();
        scrollInner.setLayout(new BoxLayout(scrollInner, BoxLayout.Y_AXIS));
        scrollInner.add(this.temperaturePanel);
        scrollInner.add(this.colorPanel);
        scrollInner.add(this.rgbPanel);
        scrollInner.add(this.effectPanel);
        scrollInner.add(this.sharpnessPanel);
        scrollInner.add(Box.createVerticalGlue());
        // Horizontal scrolling is off, so the groups are fitted to the visible width, and vertical
        // scrolling uses the unit increment from the settings.
        final JScrollPane scroller = new JScrollPane(scrollInner, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scroller.getVerticalScrollBar().setUnitIncrement(LRTSettings.getInstance().scrollbarUnitIncrement);
        scroller.setBorder(null);
        add(previewContainer);
        add(Box.createVerticalStrut(8));
        add(scroller);
        add(Box.createVerticalGlue());
    }
}
