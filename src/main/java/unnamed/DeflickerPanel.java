/*
 * Swing panel that edits deflicker settings: three accuracy radios, a 0–50 smoothing slider with
 * minus and plus buttons, a multipass box with a pass-count spinner, rating and finished boxes, a
 * constant box, and three action buttons. Each widget gets a listener built with this panel. The
 * handler methods taking an ActionEvent or ChangeEvent write to the shared LRTSettings singleton,
 * set controller.stabilizationFactor, or ask the main window to start or continue deflicker and
 * redraw its chart. The public disabled flag, set by setProcessing, makes most of those handlers
 * return before writing anything, and widget changes requested through the set methods go through
 * MainWindow.runOnUiThread.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

import solvazo.SolvaZoMain;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.ThemeDefaults;
import solvazo.UiScale;
import solvazo.settings.LRTSettings;

public class DeflickerPanel extends EntryPanel {

    /**
     * Raw slider value for which onSmoothingChanged last queued a chart redraw; -1 lies outside
     * the slider's 0–50 range, so the first real change never matches it.
     */
    public int lastSmoothingValue = -1;

    /**
     * Within this class it is assigned only by setProcessing. While true, refresh stops after the
     * pass count, rating and finished boxes, and reset skips the project save and view refresh.
     * The run, multipass, include, accuracy and smoothing handlers return at once, while
     * onMultipassChanged still adjusts visibility and count.
     */
    public boolean disabled = false;
    /**
     * Main window given to the constructor; it must be set before initComponents, which reads its
     * icons for the minus and plus buttons.
     */
    public MainWindow controller;
    private ButtonGroup accuracyGroup;
    private JPanel accuracyPanel;
    private JRadioButton accuracyHighRadio;
    private JRadioButton accuracyLowRadio;
    private JRadioButton accuracyMediumRadio;
    private JButton decreaseButton;
    private JSlider smoothingSlider;
    private JButton increaseButton;
    private JLabel headerLabel;
    private JPanel smoothingPanel;
    private JPanel optionsPanel;
    private JCheckBox markAsFinishedBox;
    private JSpinner passCountSpinner;
    private JPanel actionPanel;
    private JButton pauseButton;
    private JButton resetButton;
    private JButton runButton;
    private JLabel spinnerLabel;

    private JCheckBox multipassBox;
    private JCheckBox increaseRatingBox;
    private JLabel warningLabel;
    private JCheckBox constantBox;

    public boolean isMultipass() {
        return multipassBox.isSelected();
    }

    /**
     * Clamps the pass count to the multipass box and always reloads the rating and finished boxes
     * from LRTSettings; the chart redraw, multipass reload and button-state refresh happen only
     * when not disabled.
     */
    @Override
    public void refresh() {
        adjustPassCount();
        markAsFinishedBox.setSelected(LRTSettings.getInstance().deflickerMarkAsFinished);
        increaseRatingBox.setSelected(LRTSettings.getInstance().deflickerIncreaseRating);
        if (isDisabled()) {
            return;
        }

        // The second chart argument is true only when the project reports no deflicker running.
        SolvaZoMain.mainWindow.deflickerChart.update(false, !controller.getProject().isDeflickerRunning());
        this.multipassBox.setSelected(LRTSettings.getInstance().deflickerMultipass);

        this.refreshEnabledState();
    }

    public void setMultipass(boolean selected) {
        MainWindow.runOnUiThread(() -> {
            multipassBox.setSelected(selected);
        });

    }

    /**
     * Returns at once while disabled; otherwise clears both charts, switches deflicker off on the
     * main window, enables the toolbar's deflicker button only for a stabilized project, and
     * recomputes this panel's button states.
     */
    final void onRunClicked(ActionEvent e) {
        if (isDisabled()) {
            return;
        }
        controller.deflickerChart.reset();
        controller.previewChart.reset();

        controller.setDeflickerActive(false);
        controller.toolbar.deflickerButton.setEnabled(controller.getProject().isStabilized());
        refreshEnabledState();
    }

    /**
     * initComponents must come first since it creates every widget. Afterwards the warning label
     * starts hidden, to be shown only by setProcessing(true), and the spinner's text field is made
     * read-only and centered, so the count changes only through the arrows or setPassCount.
     */
    public DeflickerPanel(MainWindow mw) {
        this.controller = mw;

        initComponents();
        this.warningLabel.setVisible(false);

        ((JSpinner.NumberEditor) this.passCountSpinner.getEditor()).getTextField().setEditable(false);
        ((JSpinner.NumberEditor) this.passCountSpinner.getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
    }

    public boolean isMarkAsFinished() {
        return markAsFinishedBox.isSelected();
    }

    public boolean isDisabled() {
        return disabled;
    }

    /**
     * Maps the selected radio to controller.stabilizationFactor: low gives 0.0005, high 0.005 (ten
     * times low), and anything else, the medium radio, 0.001. Nothing is written while disabled,
     * so the factor keeps its previous value.
     */
    void onAccuracyChanged(ChangeEvent e) {
        if (isDisabled()) {
            return;
        }
        if (accuracyLowRadio.isSelected()) {
            controller.stabilizationFactor = 0.0005F;
        } else if (accuracyHighRadio.isSelected()) {
            controller.stabilizationFactor = 0.005F;
        } else {
            controller.stabilizationFactor = 0.001F;
        }
    }

    /**
     * disabled is assigned at once on the calling thread, before the widget changes below are
     * handed to runOnUiThread, so handlers read the new flag without waiting for those changes.
     */
    public void setProcessing(boolean b) {
        disabled = b;
        MainWindow.runOnUiThread(() -> {
            runButton.setVisible(!b);
            pauseButton.setVisible(!b);
            resetButton.setVisible(!b);
            multipassBox.setEnabled(!b);
            headerLabel.setVisible(!b);
            // With b true this re-enables the box disabled just above, so the multipass box stays
            // usable during processing.
            if (b) {
                multipassBox.setEnabled(true);
            }

            // The warning label is visible exactly when the run, pause and reset buttons and the
            // header are hidden.
            warningLabel.setVisible(b);
        });
    }

    /**
     * Raw slider position 0–50, not the value/80 factor that onSmoothingChanged stores in
     * LRTSettings.
     */
    public int getSmoothingValue() {
        return getSmoothingSlider().getValue();
    }

    public JSlider getSmoothingSlider() {
        return smoothingSlider;
    }

    /**
     * Copies the finished, rating and accuracy choices into LRTSettings even while disabled; only
     * when not disabled does it persist the project's deflicker settings and refresh the main
     * view. Accuracy is stored as getAccuracyMode's code (1 low, -1 high, 0 medium), which
     * setAccuracyMode accepts back.
     */
    @Override
    public void reset() {
        LRTSettings.getInstance().deflickerMarkAsFinished = markAsFinishedBox.isSelected();
        LRTSettings.getInstance().deflickerIncreaseRating = increaseRatingBox.isSelected();
        LRTSettings.getInstance().deflickerAccuracy = getAccuracyMode();
        if (!isDisabled()) {
            SolvaZoMain.mainWindow.getProject().saveDeflickerSettings();
            SolvaZoMain.mainWindow.refreshView();
        }
    }

    /**
     * Unless disabled, asks the main window to start deflicker with the multipass choice, then
     * recomputes button states from the project's running flag.
     */
    final void onMultipassClicked(ActionEvent e) {
        if (isDisabled()) {
            return;
        }
        SolvaZoMain.mainWindow.startDeflicker(multipassBox.isSelected());
        refreshEnabledState();
    }

    /**
     * Step is 1; it is 5 when the event's modifiers share a bit with the toolkit's menu-shortcut
     * mask, and otherwise 10 when SHIFT_MASK is set. The slider model clamps to its 0 minimum, so
     * value 3 with Shift gives 0, not -7.
     */
    void decreaseSmoothing(ActionEvent evt) {
        int increaseValue = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            increaseValue = 5;
        } else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            increaseValue = 10;
        }
        smoothingSlider.setValue(smoothingSlider.getValue() - increaseValue);
    }

    /**
     * Same shape as onMultipassClicked, but calls continueDeflicker instead of startDeflicker.
     */
    void onIncludeClicked(ActionEvent evt) {
        if (isDisabled()) {
            return;
        }
        SolvaZoMain.mainWindow.continueDeflicker(multipassBox.isSelected());
        refreshEnabledState();
    }

    public void setPassCount(int count) {
        MainWindow.runOnUiThread(() -> {
            this.passCountSpinner.setValue(count);
        });
    }

    public void setSmoothingValue(int value) {
        MainWindow.runOnUiThread(() -> {
            this.getSmoothingSlider().setValue(value);
        });
    }

    /**
     * Keeps the count in step with the multipass box: at least 2 when checked, at most 1 when not.
     * For example, checked with count 1 becomes 2, unchecked with count 3 becomes 1, and checked
     * with 3 is left alone.
     */
    private void adjustPassCount() {
        if (multipassBox.isSelected()) {
            if (getPassCount() < 2) {
                setPassCount(2);
            }
        } else {
            if (getPassCount() > 1) {
                setPassCount(1);
            }
        }
    }

    /**
     * The spinner and its label show only while multipass is checked. Visibility and count follow
     * the box even while disabled, but the choice is saved to LRTSettings only when not disabled.
     */
    void onMultipassChanged(ChangeEvent evt) {
        boolean selected = ((JCheckBox) evt.getSource()).isSelected();
        passCountSpinner.setVisible(selected);
        spinnerLabel.setVisible(selected);

        adjustPassCount();

        if (isDisabled()) {
            return;
        }

        LRTSettings.getInstance().deflickerMultipass = selected;
    }

    /**
     * Unless disabled, updates the tooltip, skips a value already drawn, stores the smoothing
     * factor, and redraws the chart only when no deflicker task is running.
     */
    void onSmoothingChanged(ChangeEvent evt) {
        if (isDisabled()) {
            return;
        }
        JSlider slider = (JSlider) evt.getSource();
        MainWindow.runOnUiThread(() -> {
            // The tooltip shows the raw 0–50 value and is set before the duplicate check, so it
            // updates even for an unchanged value.
            slider.setToolTipText(slider.getValue() + "");
        });
        // Returns when the value equals the last one drawn, so the setting write and redraw run
        // once per distinct value.
        if (lastSmoothingValue == slider.getValue()) {
            return;
        }

        // Maps 0–50 onto 0–0.625: the default 10 stores 0.125, and 50 stores 0.625.
        LRTSettings.getInstance().deflickerSmoothingFactor = slider.getValue() / 80.0;

        // no recalculation while a deflicker task is still running
        if (SolvaZoMain.mainWindow.deflickerTask != null && !SolvaZoMain.mainWindow.deflickerTask.isDone()) {
            // lastSmoothingValue is left unchanged here, so after the task finishes the same value
            // still passes the duplicate check and triggers a redraw.
            return;
        }

        MainWindow.runOnUiThread(() -> {
            SolvaZoMain.mainWindow.deflickerChart.update(false, true);
        });

        // Recorded only after the redraw is queued, tying the duplicate check to what the chart
        // has been asked to show.
        lastSmoothingValue = slider.getValue();
    }

    /**
     * Codes mirror getAccuracyMode: 1 selects low, -1 high, and any other value medium; the button
     * group deselects the other two.
     */
    public void setAccuracyMode(int mode) {
        MainWindow.runOnUiThread(() -> {
            switch (mode) {
                case 1:
                    accuracyLowRadio.setSelected(true);
                    break;
                case -1:
                    accuracyHighRadio.setSelected(true);
                    break;
                default:
                    accuracyMediumRadio.setSelected(true);
                    break;
            }
        });
    }

    public void setMarkAsFinished(boolean mark) {
        MainWindow.runOnUiThread(() -> {
            this.markAsFinishedBox.setSelected(mark);
        });
    }

    public JCheckBox getConstantBox() {
        return this.constantBox;
    }

    /**
     * Not gated by disabled. Button states are recomputed first so the slider and its buttons
     * follow the box at once. While a deflicker task is running it returns before writing
     * deflickerConstant, so LRTSettings keeps its old value and the chart is not redrawn.
     */
    void onConstantClicked(ActionEvent evt) {
        refreshEnabledState();

        if (SolvaZoMain.mainWindow.deflickerTask != null && !SolvaZoMain.mainWindow.deflickerTask.isDone()) {
            return;
        }

        MainWindow.runOnUiThread(() -> {
            LRTSettings.getInstance().deflickerConstant = this.constantBox.isSelected();
            SolvaZoMain.mainWindow.deflickerChart.update(this.constantBox.isSelected(), true);
        });
    }

    /**
     * The cast holds because the model was built from int arguments and setPassCount passes an
     * int, both boxed to Integer.
     */
    public int getPassCount() {
        return (Integer) this.passCountSpinner.getValue();
    }

    /**
     * Run is enabled only for a stabilized, idle project; pause and reset only for a stabilized,
     * running one; multipass follows stabilization; the slider and its buttons also need the
     * constant box cleared; the toolbar's cancel button follows running alone. Both flags are read
     * inside the UI-thread task, so they reflect the project when that task runs.
     */
    public void refreshEnabledState() {
        MainWindow.runOnUiThread(() -> {
            boolean alrunning = SolvaZoMain.mainWindow.getProject().isDeflickerRunning();
            boolean projectStabilized = SolvaZoMain.mainWindow.getProject().isStabilized();

            runButton.setEnabled(!alrunning && projectStabilized);

            resetButton.setEnabled(alrunning && projectStabilized);
            pauseButton.setEnabled(alrunning && projectStabilized);
            multipassBox.setEnabled(projectStabilized);


            smoothingSlider.setEnabled(projectStabilized && !this.constantBox.isSelected());
            decreaseButton.setEnabled(projectStabilized && !this.constantBox.isSelected());
            increaseButton.setEnabled(projectStabilized && !this.constantBox.isSelected());
            this.controller.toolbar.cancelButton.setEnabled(alrunning);
        });
    }

    /**
     * Creates every widget before configuring any, because later steps refer across them, such as
     * fonts derived from headerLabel's. It then sets up the accuracy, options, smoothing and
     * action panels, each with its own GroupLayout, and finally places them in this panel's
     * layout.
     */
    private void initComponents() {

        accuracyGroup = new ButtonGroup();
        headerLabel = new JLabel();
        accuracyPanel = new JPanel();
        accuracyMediumRadio = new JRadioButton();
        accuracyLowRadio = new JRadioButton();
        accuracyHighRadio = new JRadioButton();
        optionsPanel = new JPanel();
        passCountSpinner = new JSpinner();
        multipassBox = new JCheckBox();
        spinnerLabel = new JLabel();
        increaseRatingBox = new JCheckBox();
        markAsFinishedBox = new JCheckBox();
        smoothingPanel = new JPanel();
        smoothingSlider = new JSlider();
        decreaseButton = new JButton();
        increaseButton = new JButton();
        actionPanel = new JPanel();
        runButton = new JButton();
        pauseButton = new JButton();
        resetButton = new JButton();
        warningLabel = new JLabel();
        constantBox = new JCheckBox();

        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        setAlignmentX(0.2F);

        // Bold, and two points smaller than the label's default font.
        headerLabel.setFont(headerLabel.getFont().deriveFont(headerLabel.getFont().getStyle() | Font.BOLD, headerLabel.getFont().getSize() - 2));
        headerLabel.setForeground(new Color(120, 120, 120));
        headerLabel.setHorizontalAlignment(SwingConstants.LEFT);
        headerLabel.setText(Messages.translate(TextCipher.decode("")));

        // A zero-thickness line border, so only the coloured title is drawn.
        accuracyPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 0), Messages.translate(KeyCipher.decode("")), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, headerLabel.getFont().deriveFont(UiScale.getInstance().getNinetyPercentSize()), new Color(204, 255, 102)));
        accuracyPanel.setOpaque(false);

        accuracyGroup.add(accuracyMediumRadio);
        accuracyMediumRadio.setFont(accuracyMediumRadio.getFont().deriveFont(accuracyMediumRadio.getFont().getSize() - 2f));
        // Selected before its listener is attached, so this default reaches no listener and does
        // not set stabilizationFactor.
        accuracyMediumRadio.setSelected(true);
        accuracyMediumRadio.setText(Messages.translate(TextCipher.decode("")));
        accuracyMediumRadio.setRolloverIcon(ThemeDefaults.fontSize16Alt);
        accuracyMediumRadio.setRolloverSelectedIcon(ThemeDefaults.fontSize16Label);
        accuracyMediumRadio.addChangeListener(new AccuracyChangeListener(this));

        accuracyGroup.add(accuracyLowRadio);
        accuracyLowRadio.setFont(accuracyLowRadio.getFont().deriveFont(accuracyLowRadio.getFont().getSize() - 2f));
        accuracyLowRadio.setText(Messages.translate(KeyCipher.decode("")));
        accuracyLowRadio.setRolloverIcon(ThemeDefaults.fontSize16Alt);
        accuracyLowRadio.setRolloverSelectedIcon(ThemeDefaults.fontSize16Label);
        accuracyLowRadio.addChangeListener(new AccuracyChangeListener(this));

        accuracyGroup.add(accuracyHighRadio);
        accuracyHighRadio.setFont(accuracyHighRadio.getFont().deriveFont(accuracyHighRadio.getFont().getSize() - 2f));
        accuracyHighRadio.setText(Messages.translate(TextCipher.decode("")));
        accuracyHighRadio.setRolloverIcon(ThemeDefaults.fontSize16Alt);
        accuracyHighRadio.setRolloverSelectedIcon(ThemeDefaults.fontSize16Label);
        accuracyHighRadio.addChangeListener(new AccuracyChangeListener(this));

        GroupLayout accuracyPanelLayout = new GroupLayout(accuracyPanel);
        accuracyPanel.setLayout(accuracyPanelLayout);
        accuracyPanelLayout.setHorizontalGroup(accuracyPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(accuracyPanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(accuracyHighRadio).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(accuracyMediumRadio).addPreferredGap(ComponentPlacement.RELATED).addComponent(accuracyLowRadio).addContainerGap(176, Short.MAX_VALUE)));

        // Gives the three radios one common width.
        accuracyPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{accuracyMediumRadio, accuracyLowRadio, accuracyHighRadio});

        accuracyPanelLayout.setVerticalGroup(accuracyPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(accuracyPanelLayout.createSequentialGroup().addGap(0, 0, 0).addGroup(accuracyPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(accuracyLowRadio).addComponent(accuracyMediumRadio).addComponent(accuracyHighRadio)).addGap(0, 0, 0)));

        accuracyPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[]{accuracyMediumRadio, accuracyLowRadio, accuracyHighRadio});

        optionsPanel.setOpaque(false);

        passCountSpinner.setFont(new JLabel().getFont());
        // Starts at 3, bounded 2 to 50, step 1.
        passCountSpinner.setModel(new SpinnerNumberModel(3, 2, 50, 1));
        passCountSpinner.setEditor(new JSpinner.NumberEditor(passCountSpinner, ""));

        multipassBox.setFont(headerLabel.getFont().deriveFont(UiScale.getInstance().getNinetyPercentSize()));
        multipassBox.setForeground(new Color(0, 153, 255));
        // Checked before its listener is added, so no change event for this initial state reaches
        // that listener.
        multipassBox.setSelected(true);
        multipassBox.setText(Messages.translate(KeyCipher.decode("")));
        multipassBox.setRolloverIcon(ThemeDefaults.fontSize16Header);
        multipassBox.setRolloverSelectedIcon(ThemeDefaults.fontSize16Main);
        multipassBox.addChangeListener(new MultipassChangeListener(this));

        spinnerLabel.setText(Messages.translate(TextCipher.decode("")) + "");

        increaseRatingBox.setText(Messages.translate(KeyCipher.decode("")));
        increaseRatingBox.setRolloverIcon(ThemeDefaults.fontSize16Header);
        increaseRatingBox.setRolloverSelectedIcon(ThemeDefaults.fontSize16Main);

        markAsFinishedBox.setText(Messages.translate(TextCipher.decode("")));
        markAsFinishedBox.setRolloverIcon(ThemeDefaults.fontSize16Header);
        markAsFinishedBox.setRolloverSelectedIcon(ThemeDefaults.fontSize16Main);

        GroupLayout optionsPanelLayout = new GroupLayout(optionsPanel);
        optionsPanel.setLayout(optionsPanelLayout);
        optionsPanelLayout.setHorizontalGroup(optionsPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(optionsPanelLayout.createSequentialGroup().addContainerGap().addGroup(optionsPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(optionsPanelLayout.createSequentialGroup().addComponent(multipassBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addPreferredGap(ComponentPlacement.RELATED).addComponent(spinnerLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addPreferredGap(ComponentPlacement.RELATED).addComponent(passCountSpinner).addGap(78, 78, 78)).addGroup(optionsPanelLayout.createSequentialGroup().addComponent(increaseRatingBox).addGap(18, 18, 18).addComponent(markAsFinishedBox).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
        );

        optionsPanelLayout.setVerticalGroup(optionsPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(optionsPanelLayout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(optionsPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(multipassBox, Alignment.TRAILING).addComponent(spinnerLabel, Alignment.TRAILING).addComponent(passCountSpinner, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(optionsPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(increaseRatingBox).addComponent(markAsFinishedBox)))
        );

        // Gives the multipass box, its label and the spinner one common height.
        optionsPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[]{multipassBox, spinnerLabel, passCountSpinner});

        smoothingPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 0), Messages.translate(KeyCipher.decode("")), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, headerLabel.getFont().deriveFont(UiScale.getInstance().getNinetyPercentSize()), new Color(255, 153, 153)));
        smoothingPanel.setOpaque(false);

        smoothingSlider.setFont(headerLabel.getFont().deriveFont(UiScale.getInstance().getEightyPercentSize()));
        // With the default minimum 0 and the maximum 50, labelled ticks fall at 0, 10, 20, 30, 40
        // and 50; the start value 10 is what onSmoothingChanged would store as 0.125.
        smoothingSlider.setMajorTickSpacing(10);
        smoothingSlider.setMaximum(50);
        smoothingSlider.setPaintLabels(true);
        smoothingSlider.setPaintTicks(true);
        smoothingSlider.setValue(10);
        smoothingSlider.setMaximumSize(new Dimension(32767, 100));
        smoothingSlider.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(300), UiScale.getInstance().scaleInt(41)));
        smoothingSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(300), UiScale.getInstance().scaleInt(41)));
        // Clicking the slider does not request focus.
        smoothingSlider.setRequestFocusEnabled(false);
        smoothingSlider.addChangeListener(new SmoothingChangeListener(this));

        decreaseButton.setIcon(controller.icons.minusIcon);
        // No border, margin or content fill, so only the icon is drawn.
        decreaseButton.setBorder(null);
        decreaseButton.setBorderPainted(false);
        decreaseButton.setContentAreaFilled(false);
        decreaseButton.setDefaultCapable(false);
        decreaseButton.setDisabledIcon(controller.icons.minusDisabledIcon);
        decreaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
        decreaseButton.setIconTextGap(0);
        decreaseButton.setMargin(new Insets(0, 0, 0, 0));
        decreaseButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(16), UiScale.getInstance().scaleInt(16)));
        decreaseButton.addActionListener(new DecreaseSmoothingListener(this));

        increaseButton.setIcon(controller.icons.plusIcon);
        increaseButton.setBorder(null);
        increaseButton.setBorderPainted(false);
        increaseButton.setContentAreaFilled(false);
        increaseButton.setDefaultCapable(false);
        increaseButton.setDisabledIcon(controller.icons.plusDisabledIcon);
        increaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
        increaseButton.setIconTextGap(0);
        increaseButton.setMargin(new Insets(0, 0, 0, 0));
        increaseButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(16), UiScale.getInstance().scaleInt(16)));
        increaseButton.addActionListener(new IncreaseSmoothingListener(this));

        GroupLayout smoothingPanelLayout = new GroupLayout(smoothingPanel);
        smoothingPanel.setLayout(smoothingPanelLayout);
        // Both step buttons are fixed at 40 wide by the PREFERRED_SIZE minimum and maximum, while
        // the slider stretches.
        smoothingPanelLayout.setHorizontalGroup(smoothingPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(smoothingPanelLayout.createSequentialGroup().addContainerGap().addComponent(decreaseButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(smoothingSlider, GroupLayout.DEFAULT_SIZE, 398, Short.MAX_VALUE).addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(increaseButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE).addContainerGap())
        );

        smoothingPanelLayout.setVerticalGroup(smoothingPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(smoothingPanelLayout.createSequentialGroup().addContainerGap().addGroup(smoothingPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(decreaseButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE).addComponent(increaseButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE).addComponent(smoothingSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(10, Short.MAX_VALUE))
        );

        // Linked vertically, the two buttons and the slider all take the height of the tallest of
        // the three.
        smoothingPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[]{decreaseButton, increaseButton, smoothingSlider});

        actionPanel.setOpaque(false);

        runButton.setText(Messages.translate(TextCipher.decode("")));
        runButton.addActionListener(new RunButtonListener(this));

        pauseButton.setText(Messages.translate(KeyCipher.decode("")));
        pauseButton.addActionListener(new PauseButtonListener(this));

        resetButton.setText(Messages.translate(TextCipher.decode("")));
        resetButton.addActionListener(new ResetButtonListener(this));

        GroupLayout actionPanelLayout = new GroupLayout(actionPanel);
        actionPanel.setLayout(actionPanelLayout);
        actionPanelLayout.setHorizontalGroup(actionPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(actionPanelLayout.createSequentialGroup().addContainerGap(242, Short.MAX_VALUE).addComponent(runButton).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(pauseButton).addPreferredGap(ComponentPlacement.RELATED, 242, Short.MAX_VALUE).addComponent(resetButton).addContainerGap()));

        // Gives run, pause and reset one common width.
        actionPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{runButton, pauseButton, resetButton});

        actionPanelLayout.setVerticalGroup(actionPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(actionPanelLayout.createSequentialGroup().addContainerGap().addGroup(actionPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(runButton).addComponent(pauseButton).addComponent(resetButton)).addContainerGap()));

        warningLabel.setFont(warningLabel.getFont().deriveFont(warningLabel.getFont().getStyle() | Font.ITALIC));
        warningLabel.setForeground(new Color(255, 204, 0));
        // Unlike the other labels, the warning text comes from a ResourceBundle lookup rather than
        // from Messages.translate.
        ResourceBundle bundle = ResourceBundle.getBundle(KeyCipher.decode(""));
        warningLabel.setText(bundle.getString(TextCipher.decode("")));

        constantBox.setText(Messages.translate(KeyCipher.decode("")));
        constantBox.setRolloverIcon(ThemeDefaults.fontSize16Header);
        constantBox.setRolloverSelectedIcon(ThemeDefaults.fontSize16Main);
        constantBox.addActionListener(new ConstantBoxListener(this));

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Header on top; below it sits a row indented by 60, with the smoothing panel and constant
        // box on the left and accuracy above options on the right, followed by the warning label
        // and the action panel.
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, layout.createSequentialGroup().addGroup(layout.createParallelGroup(Alignment.TRAILING).addGroup(Alignment.LEADING, layout.createSequentialGroup().addComponent(headerLabel).addGap(0, 0, Short.MAX_VALUE)).addGroup(layout.createSequentialGroup().addGap(60, 60, 60).addGroup(layout.createParallelGroup(Alignment.TRAILING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(smoothingPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGroup(layout.createSequentialGroup().addGap(6, 6, 6).addComponent(constantBox))).addGap(12, 12, 12).addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(accuracyPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(optionsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))).addComponent(warningLabel, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(actionPanel, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(headerLabel).addPreferredGap(ComponentPlacement.UNRELATED).addGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(accuracyPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(optionsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createSequentialGroup().addComponent(smoothingPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(constantBox))).addPreferredGap(ComponentPlacement.RELATED).addComponent(warningLabel).addPreferredGap(ComponentPlacement.RELATED).addComponent(actionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));
    }

    /**
     * Same step rules as decreaseSmoothing; the model clamps to the maximum 50, so value 48 with
     * Shift gives 50.
     */
    void increaseSmoothing(ActionEvent evt) {
        int increaseValue = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            increaseValue = 5;
        } else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            increaseValue = 10;
        }
        smoothingSlider.setValue(smoothingSlider.getValue() + increaseValue);
    }

    /**
     * 1 low, -1 high, 0 otherwise; reset stores this code in LRTSettings.deflickerAccuracy.
     */
    public int getAccuracyMode() {
        return accuracyLowRadio.isSelected() ? 1 : accuracyHighRadio.isSelected() ? -1 : 0;
    }

    public boolean isConstant() {
        return getConstantBox().isSelected();
    }

    public void setIncreaseRating(boolean b) {
        MainWindow.runOnUiThread(() -> {
            increaseRatingBox.setSelected(b);
        });
    }

    public boolean isIncreaseRating() {
        return increaseRatingBox.isSelected();
    }

    /** The accuracy that a reset selects (the middle one). */
    public JRadioButton getDefaultRadio() {
        return accuracyMediumRadio;
    }

    /** The constant (smoothed ends) box. */
    public JCheckBox getSmoothCheck() {
        return constantBox;
    }

    /** The box that flags the photos as finished. */
    public JCheckBox getFlagCheck() {
        return markAsFinishedBox;
    }
}
