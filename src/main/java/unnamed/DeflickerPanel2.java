package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

import solvazo.SolvaZoMain;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.ThemeDefaults;
import solvazo.UiScale;
import solvazo.settings.LRTSettings;

public class DeflickerPanel2 extends EntryPanel {

    private JButton leftButton;
    private JButton actionButton;
    private JButton rightButton;
    private JCheckBox deflickerBox;
    private JSlider strengthSlider;
    private JLabel titleLabel;
    private Box.Filler filler;
    public MainWindow owner;
    private JLabel sliderLabel;

    @Override public void refresh() {
        SolvaZoMain.mainWindow.deflicker.update(deflickerBox.isSelected(), true);
        refreshEnabled();
    }

    /**
     * Increments the strength slider.
     * @param event the button event; its modifiers choose the step size
     */
    final void stepSliderUp(ActionEvent event) {
        int i = 1; //a plain press steps by 1, the menu shortcut key by 5, shift by 10
        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            i = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            i = 10;
        }
        getStrengthSlider().setValue(getStrengthSlider().getValue() + i);
    }

    /**
     * Slider for the deflicker smoothing strength.
     * @return the strength slider
     */
    public JSlider getStrengthSlider() {
        return strengthSlider;
    }

    /**
     * Creates the panel's components and lays them out.
     */
    private void buildUi() {

        titleLabel = new JLabel();
        sliderLabel = new JLabel();
        strengthSlider = new JSlider();
        deflickerBox = new JCheckBox();
        filler = new Box.Filler(new Dimension(0, 10), new Dimension(0, 10), new Dimension(0, 10));
        actionButton = new JButton();
        leftButton = new JButton();
        rightButton = new JButton();

        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        setAlignmentX(0.2F);

        titleLabel.setFont(titleLabel.getFont().deriveFont(titleLabel.getFont().getStyle() | Font.BOLD, titleLabel.getFont().getSize() - 2));
        titleLabel.setForeground(new Color(120, 120, 120));
        titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
        titleLabel.setText(Messages.translate(SegmentReader.unscramble("")));

        sliderLabel.setFont(sliderLabel.getFont().deriveFont(sliderLabel.getFont().getSize() - 2f));
        sliderLabel.setText(Messages.translate(LogMessages.unscramble("")));
        sliderLabel.addMouseListener(new java.awt.event.MouseAdapter() { @Override public void mouseClicked(java.awt.event.MouseEvent e) { sliderLabelClicked(e); } });

        strengthSlider.setFont(titleLabel.getFont().deriveFont(UiScale.getInstance().getEightyPercentSize()));
        strengthSlider.setMajorTickSpacing(10);
        strengthSlider.setMaximum(50);
        strengthSlider.setPaintLabels(true);
        strengthSlider.setPaintTicks(true);
        strengthSlider.setValue(10);
        strengthSlider.setMaximumSize(new Dimension(450, 41));
        strengthSlider.setMinimumSize(new Dimension(300, 41));
        strengthSlider.setRequestFocusEnabled(false);
        strengthSlider.addChangeListener(this::strengthChanged);

        deflickerBox.setFont(deflickerBox.getFont().deriveFont(deflickerBox.getFont().getSize() - 2f));
        deflickerBox.setText(Messages.translate(SegmentReader.unscramble("")));
        deflickerBox.setRolloverIcon(ThemeDefaults.fontSize16Header);
        deflickerBox.setRolloverSelectedIcon(ThemeDefaults.fontSize16Main);
        deflickerBox.addActionListener(new ActionDelegate6(this));

        actionButton.setText(Messages.translate(LogMessages.unscramble("")));
        actionButton.addActionListener(new DelegatingListener(this));

        leftButton.setIcon(owner.icons.leftIcon);
        leftButton.setBorder(null);
        leftButton.setBorderPainted(false);
        leftButton.setContentAreaFilled(false);
        leftButton.setDefaultCapable(false);
        leftButton.setDisabledIcon(owner.icons.leftDisabledIcon);
        leftButton.setHorizontalTextPosition(SwingConstants.CENTER);
        leftButton.setIconTextGap(0);
        leftButton.setMargin(new Insets(0, 0, 0, 0));
        leftButton.setPreferredSize(new Dimension(16, 16));
        leftButton.addActionListener(this::stepSliderDown);

        rightButton.setIcon(owner.icons.rightIcon);
        rightButton.setBorder(null);
        rightButton.setBorderPainted(false);
        rightButton.setContentAreaFilled(false);
        rightButton.setDefaultCapable(false);
        rightButton.setDisabledIcon(owner.icons.rightDisabledIcon);
        rightButton.setHorizontalTextPosition(SwingConstants.CENTER);
        rightButton.setIconTextGap(0);
        rightButton.setMargin(new Insets(0, 0, 0, 0));
        rightButton.setPreferredSize(new Dimension(16, 16));
        rightButton.addActionListener(new ActionDelegate7(this));

        GroupLayout groupLayout = new GroupLayout(this);
        setLayout(groupLayout);
        groupLayout.setHorizontalGroup(
                groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(groupLayout.createSequentialGroup()
                                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(titleLabel)
                                        .addGroup(groupLayout.createSequentialGroup()
                                                .addContainerGap(50, Short.MAX_VALUE)
                                                .addComponent(sliderLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(leftButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(strengthSlider, GroupLayout.DEFAULT_SIZE, 347, Short.MAX_VALUE)
                                                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(filler, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addGroup(groupLayout.createSequentialGroup()
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(rightButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                                                .addGap(40, 40, 40)
                                                                .addComponent(deflickerBox)))))
                                .addContainerGap())
                        .addGroup(GroupLayout.Alignment.TRAILING, groupLayout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addComponent(actionButton)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        groupLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{deflickerBox, sliderLabel});
        groupLayout.setVerticalGroup(
                groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(groupLayout.createSequentialGroup()
                                .addComponent(titleLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(rightButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(sliderLabel)
                                        .addComponent(deflickerBox)
                                        .addComponent(strengthSlider, GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(leftButton, GroupLayout.PREFERRED_SIZE,40,GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(actionButton)
                                .addGap(12, 12, 12))
                        .addGroup(groupLayout.createSequentialGroup()
                                .addGap(83,83, 83)
                                .addComponent(filler, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(56, 56, 56)));
        groupLayout.linkSize(SwingConstants.VERTICAL, new Component[]{leftButton, rightButton});
        groupLayout.linkSize(SwingConstants.VERTICAL, new Component[]{deflickerBox, sliderLabel});
    }

    void strengthChanged(ChangeEvent event) {
        JSlider source = (JSlider) event.getSource();
        source.setToolTipText("" + source.getValue());
        if (!source.getValueIsAdjusting()) {
            LRTSettings.getInstance().deflickerSmoothingFactor = source.getValue() / 80d;
            if (SolvaZoMain.mainWindow.calculationTask != null && !SolvaZoMain.mainWindow.calculationTask.isDone()) {
                return; //don't calculate when there is another calculation
            }
            MainWindow.runInBackground(() -> SolvaZoMain.mainWindow.deflicker.update(deflickerBox.isSelected(), true));
        }
    }

    final void onDeflickerToggle(ActionEvent event) {
        deflickerBoxToggled(event);
    }

    final void deflickerBoxToggled(ActionEvent ignoredEvent) {
        refreshEnabled();
        if (SolvaZoMain.mainWindow.calculationTask != null && !SolvaZoMain.mainWindow.calculationTask.isDone()) {
            return; //don't calculate when there is another calculation
        }
        MainWindow.runInBackground(() -> {
            LRTSettings.getInstance().deflickerConstant = deflickerBox.isSelected();
            SolvaZoMain.mainWindow.deflicker.update(deflickerBox.isSelected(), true);
        });
    }

    /**
     * Enables or disables the slider controls and the owner's deflicker menu entry.
     */
    public void refreshEnabled() {
        final boolean enabled = SolvaZoMain.mainWindow.getDeflickerData().hasData();
        rightButton.setEnabled(!deflickerBox.isSelected());
        leftButton.setEnabled(!deflickerBox.isSelected());
        strengthSlider.setEnabled(!deflickerBox.isSelected());
        sliderLabel.setEnabled(!deflickerBox.isSelected());
        owner.menus.deflickerMenuItem.setEnabled(enabled);
    }

    /**
     * Creates the panel and builds its components.
     *
     * @param owner the main window that owns this panel
     */
    public DeflickerPanel2(MainWindow owner) {
        this.owner = owner;
        buildUi();
    }

    /**
     * Checkbox for a constant deflicker.
     * @return the deflicker checkbox
     */
    public JCheckBox getDeflickerBox() {
        return deflickerBox;
    }

    /**
     * Shows whether the deflicker checkbox is checked.
     *
     * @return <B>true</B> if the checkbox exists and is selected.
     */
    public boolean isDeflickerSelected() {
        return deflickerBox != null && deflickerBox.isSelected();
    }

    final void onRefresh(java.awt.event.ActionEvent ignoredEvent) {
        SolvaZoMain.mainWindow.recalculate();
        refreshEnabled();
    }

    /**
     * Decrements the strength slider.
     * @param event the button event; its modifiers choose the step size
     */
    void stepSliderDown(ActionEvent event) {
        int i = 1; //a plain press steps by 1, the menu shortcut key by 5, shift by 10
        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            i = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            i = 10;
        }
        getStrengthSlider().setValue(getStrengthSlider().getValue() - i);
    }

    @Override public void reset() {

        SolvaZoMain.mainWindow.getDeflickerData().clear();
        SolvaZoMain.mainWindow.refreshView();
    }

    void sliderLabelClicked(MouseEvent e) {
        if (e.getClickCount() > 1) {
            getStrengthSlider().setValue(10);
        }
    }
}
