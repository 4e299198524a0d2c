package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import solvazo.SolvaZoMain;
import solvazo.Log;
import solvazo.MainWindow;
import solvazo.MathUtils;
import solvazo.Messages;
import solvazo.ThemeDefaults;
import solvazo.UiScale;
import solvazo.photo.PhotoRecord;

public class TimelapseSettingsPanel extends EntryPanel
{
    boolean hasRenderedPhotos = false;
    private JButton brightnessDecreaseButton;
    private JButton brightnessIncreaseButton;
    private JSlider brightnessSlider;
    public  solvazo.MainWindow controller;
    private JCheckBox brightnessCheck;
    private JButton contrastDecreaseButton;
    private JButton contrastIncreaseButton;
    private JSlider contrastSlider;
    private JButton tintDecreaseButton;
    private JButton tintIncreaseButton;
    private JSlider tintSlider;
    private JSlider saturationSlider;
    private JSlider offsetSlider;

    public final static int DEFAULT_VALUE = 0;
    public int[] toIntArray(final Set<Integer> set)
    {
        final int[] result = new int[set.size()];
        int i = 0;
        for (final Integer current : set) {
            result[i] = current;
            i++;
        }
        return result;
    }

    private void onExposureChanged(final javax.swing.event.ChangeEvent evt) {
        if (((JSlider) evt.getSource()).getValueIsAdjusting()) {
            return;
        }
        refreshPreview();
    }

    private void onExposureReset(final java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() > 1) {
            tintSlider.setValue(DEFAULT_VALUE);
        }
    }

    /**
     * dependent on filtersEnabled and parameter
     */
    public void setExposureControlsEnabled(final boolean enabled) {
        MainWindow.runOnUiThread(() -> {
            exposureSlider.setEnabled(filtersEnabled && enabled);
            timeRangeButton.setEnabled(filtersEnabled && enabled);
            saturationDecreaseButton.setEnabled(filtersEnabled && enabled);
            exposureCheck.setEnabled(filtersEnabled && enabled);
        });
    }

    private void onContrastChanged(final javax.swing.event.ChangeEvent evt) {
        if (((JSlider) evt.getSource()).getValueIsAdjusting()) {
            return;
        }
        refreshPreview();
    }

    private void onContrastReset(final java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() > 1) {
            rampRangeSlider.setValue(DEFAULT_VALUE);
        }
    }

    final void onExposureStep(final java.awt.event.ActionEvent evt) {
        final JSlider s = exposureSlider;
        // menu shortcut key steps by 5, shift by 10
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        s.setValue(s.getValue() + delta);
    }

    // Keeps only frames taken inside the configured time range on an enabled weekday
    public void applyDayFilter(final Set<Integer> list) {
        final int[] iList = toIntArray(list);
        if (!this.hasRenderedPhotos || iList.length == 0) {
            return;
        }
        for (int i = 0; i < iList.length; ++i) {
            if (controller.getPhotoList().size() > 1000) {
                controller.showProgress(StringDecoder.decode(""),
                        Messages.translate(TextDecoder.decode("")),
                        (controller.getPhotoList().size() * 2) + i, controller.getPhotoList().size() * 3);
            }
            final PhotoRecord selectedRecord = controller.getPhotoList().get(iList[i]);
            final String time = (selectedRecord != null) ? selectedRecord.getCaptureTime() : null;
            final String cleaner_time = (time != null) ? time.replace("", StringDecoder.decode("")) : null;
            if ((selectedRecord != null)
                    && (cleaner_time != null)) {
                final Calendar gc = GregorianCalendar.getInstance();

                try {
                    final DateFormat df = new SimpleDateFormat(TextDecoder.decode(""));
                    final Date d = df.parse(cleaner_time);
                    gc.setTime(d);
                } catch (final ParseException ex) {
                    Log.info(StringDecoder.decode(""));
                    continue;
                }
                final int minutes = (gc.get(Calendar.HOUR_OF_DAY) * 60) + (gc.get(Calendar.MINUTE));
                final int day = gc.get(Calendar.DAY_OF_WEEK);
                boolean allowedFrames = true;
                switch (day) {
                case 1:
                    allowedFrames = this.sundayEnabled;
                    break;
                case 2:
                    allowedFrames = this.mondayEnabled;
                    break;
                case 3:
                    allowedFrames = this.tuesdayEnabled;
                    break;
                case 4:
                    allowedFrames = this.wednesdayEnabled;
                    break;
                case 5:
                    allowedFrames = this.thursdayEnabled;
                    break;
                case 6:
                    allowedFrames = this.fridayEnabled;
                    break;
                case 7:
                    allowedFrames = this.saturdayEnabled;
                    break;
                }
                try {
                    final int bempf_start = this.startHour * 60 + this.startMinute;
                    final int bempf_end = this.endHour * 60 + this.endMinute;
                    allowedFrames = (allowedFrames && (minutes > bempf_start) && (minutes < bempf_end));
                    if (allowedFrames) {
                        list.add(iList[i]);
                    } else {
                        list.remove(iList[i]);
                    }
                } catch (final NumberFormatException e) {
                    Log.log("" + cleaner_time);
                }
            }

        }
    }

    // Smooths the yellow values and keeps only frames whose deviation lies inside the slider limits
    void applyRampSmoothing(final Set<Integer> photoIDList) {
        final int[] list = toIntArray(photoIDList);
        final boolean isChecked = rampCheck.isSelected() || (offsetRangeSlider.getValue() > 0);
        setBrightnessControlsEnabled(isChecked);
        if (!isChecked || list.length == 0) //No filter
        {
            controller.getPhotoList().clearYellowRamp();
            return;
        }
        double[] all = new double[list.length];
        for (int i = 0; i < list.length; ++i) {
            final PhotoRecord photoRecord = this.controller.getPhotoList().get(list[i]);
            final Double record = photoRecord.getYellowValue();
            if (record != null) {
                all[i] = record;
            } else {
                Log.debug("" + list[i]);
            }
        }
        if (rampCheck.isSelected()) {
            all = MathUtils.fillWithMeanOffset(all, this.offsetSlider.getValue() / 150.0);
        } else {
            if (all.length < 8) {
                all = MathUtils.fillLinear(all);
            } else {
                all = MathUtils.fitSamples(controller.getPhotoList().size(), list, all, offsetRangeSlider.getValue() / 80.0);
            }
        }
        controller.getPhotoList().clearYellowRamp();
        for (int i = 0; i < list.length; i++) {
            this.controller.getPhotoList().get(list[i]).setYellowRampValue(all[i]);
        }

        for (final Integer index : photoIDList) {
            if (this.controller.getPhotoList().size() > 1000) {
                this.controller.showProgress(StringDecoder.decode(""),
                        Messages.translate(TextDecoder.decode("")),
                        this.controller.getPhotoList().size()
                        + index, this.controller.getPhotoList().size() * 3);
            }
            final PhotoRecord record = controller.getPhotoList().get(index);
            if ((record == null) || (record.getBlueValue() == null)) {
                continue;
            }
            final Float rampWidth = (2.0f - ((float) (brightnessSlider.getValue())) / 50.0f);
            final Float rampTotalWidth = (2.0f - ((float) (100 - contrastSlider.getValue())) / 50.0f);
            final double bempfLast = record.getYellowValue();
            final double bempfRamp = record.getYellowRampValue();
            double bempfCurrent = 0;
            if (isChecked) {
                bempfCurrent = Math.abs(bempfLast - bempfRamp);
            }
            if (bempfCurrent <= (-rampWidth / 10.0f)) {
                photoIDList.remove(index);
            } else if (bempfCurrent >= (rampTotalWidth / 10.0f)) {
                photoIDList.remove(index);
            } else {
                photoIDList.add(index);
            }
        }
    }

    final void onSaturationStep(final java.awt.event.ActionEvent evt) {
        final JSlider s = hueSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        s.setValue(s.getValue() + delta);
    }

    final void onRecalculate(final java.awt.event.ActionEvent evt) {
        controller.recalculate();
        refreshPreview();
    }

    final void onBrightnessIncrease(final java.awt.event.ActionEvent evt) {
        final JSlider s = brightnessSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        s.setValue(s.getValue() + delta);
    }

    private javax.swing.JButton hueResetButton;

    /**
     * Creates new form
     */
    public TimelapseSettingsPanel(final solvazo.MainWindow _controller) {
        this.controller = _controller;
        this.filtersEnabled = (SolvaZoMain.licenseManager.isLicensed() && SolvaZoMain.licenseManager.isFullVersion());
        
        initComponents();
        this.rampSlider.setEnabled(false);
        this.smoothIncreaseButton.setEnabled(false);
        this.hueDecreaseButton.setEnabled(false);
        this.contrastSlider.setEnabled(false);
        this.brightnessDecreaseButton.setEnabled(false);
        this.contrastIncreaseButton.setEnabled(false);
        this.saturationSlider.setEnabled(false);
        this.tintIncreaseButton.setEnabled(false);
        this.hueResetButton.setEnabled(false);
        this.hueSlider.setVisible(false);
        this.contrastDecreaseButton.setVisible(false);
        this.hueIncreaseButton.setVisible(false);
        this.offsetSlider.setVisible(false);
        this.rampDecreaseButton.setVisible(false);
        this.rampIncreaseButton.setVisible(false);
        this.temperatureSlider.setVisible(false);
        this.temperatureDecreaseButton.setVisible(false);
        this.temperatureIncreaseButton.setVisible(false);
        resetControls();
        summaryButton.setEnabled(filtersEnabled);
        refreshButton.setEnabled(filtersEnabled);
        smoothCheck.setEnabled(filtersEnabled);
        rampCheck.setEnabled(filtersEnabled);
        contrastCheck.setEnabled(filtersEnabled);
        rampRangeSlider.setEnabled(filtersEnabled);
        brightnessIncreaseButton.setEnabled(filtersEnabled);
        this.saturationIncreaseButton.setEnabled(filtersEnabled);
        setExposureControlsEnabled(false);
        this.offsetRangeSlider.setEnabled(filtersEnabled);
        this.offsetIncreaseButton.setEnabled(filtersEnabled);
        this.offsetDecreaseButton.setEnabled(filtersEnabled);
        setBrightnessControlsEnabled(false);
        this.smoothSlider.setEnabled(filtersEnabled);
        this.smoothDecreaseButton.setEnabled(filtersEnabled);
        this.smoothStepButton.setEnabled(filtersEnabled);
        setTintControlsEnabled(false);
        helpButton.setEnabled(filtersEnabled);
        notAvailableLabel.setVisible(!filtersEnabled);
        this.autoToggle.setIcon(_controller.icons.toggleOffIcon);
        this.autoToggle.setRolloverIcon(_controller.icons.toggleOffIcon);
        this.autoToggle.setSelectedIcon(_controller.icons.toggleOnIcon);
        this.autoToggle.setRolloverSelectedIcon(_controller.icons.toggleOnIcon);
        this.autoToggle.setText("");
        this.fullToggle.setIcon(_controller.icons.toggleOffIcon);
        this.fullToggle.setRolloverIcon(_controller.icons.toggleOffIcon);
        this.fullToggle.setSelectedIcon(_controller.icons.toggleOnIcon);
        this.fullToggle.setRolloverSelectedIcon(_controller.icons.toggleOnIcon);
        this.fullToggle.setText("");
        this.allDaysToggle.setIcon(_controller.icons.toggleOffIcon);
        this.allDaysToggle.setRolloverIcon(_controller.icons.toggleOffIcon);
        this.allDaysToggle.setSelectedIcon(_controller.icons.toggleOnIcon);
        this.allDaysToggle.setRolloverSelectedIcon(_controller.icons.toggleOnIcon);
        this.allDaysToggle.setText("");

    }

    private void onSmoothReset(final MouseEvent mouseEvent) {
        if (mouseEvent.getClickCount() > 1) {
            smoothSlider.setValue(DEFAULT_VALUE);
        }
    }

    private void onExposureToggled(final java.awt.event.ItemEvent evt) {
        this.rampSlider.setEnabled((evt.getStateChange() != ItemEvent.SELECTED));
        this.smoothIncreaseButton.setEnabled((evt.getStateChange() != ItemEvent.SELECTED));
        this.hueDecreaseButton.setEnabled((evt.getStateChange() != ItemEvent.SELECTED));
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            this.rampSlider.setValue(100 - this.exposureSlider.getValue());
        } else {
            refreshPreview();
        }
    }

    final void onHueDecrease(final java.awt.event.ActionEvent evt) {
        final JSlider s = hueSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        s.setValue(s.getValue() - delta);
    }

    final void onExposureDecrease(final java.awt.event.ActionEvent evt) {
        final JSlider s = exposureSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        s.setValue(s.getValue() - delta);
    }
    private javax.swing.JLabel notAvailableLabel;

    // Build the user interface
    private void initComponents() {
        this.titleLabel = new JLabel();
        this.helpButton = new JButton();
        this.notAvailableLabel = new JLabel();
        this.refreshButton = new JButton();
        this.rampRangeLabel = new JLabel();
        this.rampRangeSlider = new JSlider();
        this.smoothCheck = new JCheckBox();
        this.exposureSlider = new JSlider();
        this.exposureLabel = new JLabel();
        this.exposureCheck = new JCheckBox();
        this.rampSlider = new JSlider();
        this.hueSlider = new JSlider();
        this.brightnessIncreaseButton = new JButton();
        this.saturationIncreaseButton = new JButton();
        this.timeRangeButton = new JButton();
        this.saturationDecreaseButton = new JButton();
        this.contrastDecreaseButton = new JButton();
        this.hueIncreaseButton = new JButton();
        this.smoothIncreaseButton = new JButton();
        this.hueDecreaseButton = new JButton();
        this.fullToggle = new JToggleButton();
        this.brightnessSlider = new JSlider();
        this.brightnessLabel = new JLabel();
        this.brightnessCheck = new JCheckBox();
        this.contrastSlider = new JSlider();
        this.offsetLabel = new JLabel();
        this.offsetRangeSlider = new JSlider();
        this.rampCheck = new JCheckBox();
        this.offsetSlider = new JSlider();
        this.offsetIncreaseButton = new JButton();
        this.offsetResetButton = new JButton();
        this.offsetDecreaseButton = new JButton();
        this.brightnessResetButton = new JButton();
        this.rampIncreaseButton = new JButton();
        this.contrastIncreaseButton = new JButton();
        this.rampDecreaseButton = new JButton();
        this.brightnessDecreaseButton = new JButton();
        this.autoToggle = new JToggleButton();
        this.tintSlider = new JSlider();
        this.tintLabel = new JLabel();
        this.tintCheck = new JCheckBox();
        this.saturationSlider = new JSlider();
        this.sharpnessHintLabel = new JLabel();
        this.smoothSlider = new JSlider();
        this.contrastCheck = new JCheckBox();
        this.temperatureSlider = new JSlider();
        this.smoothDecreaseButton = new JButton();
        this.smoothStepButton = new JButton();
        this.tintStepButton = new JButton();
        this.tintDecreaseButton = new JButton();
        this.temperatureDecreaseButton = new JButton();
        this.temperatureIncreaseButton = new JButton();
        this.tintIncreaseButton = new JButton();
        this.hueResetButton = new JButton();
        this.allDaysToggle = new JToggleButton();
        this.hueLabel = new JLabel();
        this.rampLabel = new JLabel();
        this.alertLabel = new JLabel();
        this.statusLabel = new JLabel();
        this.statusButton = new JButton();
        this.summaryButton = new JButton();
        this.infoLabel = new JLabel();
        titleLabel.setFont(titleLabel.getFont().deriveFont(titleLabel.getFont().getSize() - 2f));
        titleLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        titleLabel.setText(TextDecoder.decode(""));
        helpButton.setText(Messages.translate(StringDecoder.decode("")));
        helpButton.addActionListener(e -> controller.showHelpDialog());
        notAvailableLabel.setFont(notAvailableLabel.getFont().deriveFont(notAvailableLabel.getFont().getStyle() | Font.ITALIC));
        notAvailableLabel.setForeground(new java.awt.Color(51, 204, 255));
        notAvailableLabel.setHorizontalAlignment(SwingConstants.CENTER);
        notAvailableLabel.setText(Messages.translate(TextDecoder.decode("")));
        refreshButton.setText(Messages.translate(StringDecoder.decode("")));
        refreshButton.addActionListener(this::onRecalculate);
        rampRangeLabel.setFont(rampRangeLabel.getFont().deriveFont(rampRangeLabel.getFont().getSize() - 2f));
        rampRangeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rampRangeLabel.setText(Messages.translate(TextDecoder.decode("")));
        rampRangeLabel.setPreferredSize(new Dimension(UiScale.getInstance().scale(70), rampRangeLabel.getPreferredSize().height));
        rampRangeLabel.addMouseListener(new java.awt.event.MouseAdapter() { @Override public void mouseClicked(java.awt.event.MouseEvent e) { onContrastReset(e); } });
        rampRangeSlider.setMaximum(50);
        rampRangeSlider.setValue(DEFAULT_VALUE);
        rampRangeSlider.setName("");
        rampRangeSlider.setPreferredSize(new Dimension(UiScale.getInstance().scale(200), UiScale.getInstance().scale(16)));
        rampRangeSlider.addChangeListener(this::onSharpnessChanged);
        smoothCheck.setFont(smoothCheck.getFont().deriveFont(smoothCheck.getFont().getSize() - 2f));
        smoothCheck.setText(Messages.translate(StringDecoder.decode("")));
        smoothCheck.setPreferredSize(rampRangeLabel.getPreferredSize());
        smoothCheck.setRolloverIcon(ThemeDefaults.fontSize16Header);
        smoothCheck.setRolloverSelectedIcon(ThemeDefaults.fontSize16Main);
        smoothCheck.addActionListener(new ViewActionListener(this));
        exposureSlider.setValue(DEFAULT_VALUE);
        exposureSlider.setPreferredSize(new Dimension(UiScale.getInstance().scale(200), UiScale.getInstance().scale(16)));
        exposureSlider.addChangeListener(this::onExposureLinkChanged);
        exposureLabel.setFont(exposureLabel.getFont().deriveFont(exposureLabel.getFont().getSize() - 2f));
        exposureLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        exposureLabel.setText(Messages.translate(TextDecoder.decode("")));
        exposureLabel.setMinimumSize(rampRangeLabel.getMinimumSize());
        exposureLabel.addMouseListener(new java.awt.event.MouseAdapter() { @Override public void mouseClicked(java.awt.event.MouseEvent e) { onExposureSliderReset(e); } });
        exposureCheck.setText(StringDecoder.decode(""));
        exposureCheck.setRolloverIcon(ThemeDefaults.fontSize16Header);
        exposureCheck.setRolloverSelectedIcon(ThemeDefaults.fontSize16Main);
        exposureCheck.addItemListener(this::onExposureToggled);
        exposureCheck.addChangeListener(this::onCheckChanged);
        rampSlider.setValue(100);
        rampSlider.setPreferredSize(new Dimension(UiScale.getInstance().scale(200), UiScale.getInstance().scale(16)));
        rampSlider.addChangeListener(this::onExposureChanged);
        hueSlider.setMinimum(-100);
        hueSlider.setValue(DEFAULT_VALUE);
        hueSlider.setPreferredSize(new Dimension(UiScale.getInstance().scale(200), UiScale.getInstance().scale(16)));
        hueSlider.addChangeListener(this::onHueChanged);
        brightnessIncreaseButton.setIcon(controller.icons.leftArrowIcon);
        brightnessIncreaseButton.setBorder(null);
        brightnessIncreaseButton.setBorderPainted(false);
        brightnessIncreaseButton.setContentAreaFilled(false);
        brightnessIncreaseButton.setDefaultCapable(false);
        brightnessIncreaseButton.setDisabledIcon(controller.icons.leftArrowDisabledIcon);
        brightnessIncreaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
        brightnessIncreaseButton.setIconTextGap(0);
        brightnessIncreaseButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        brightnessIncreaseButton.setPreferredSize(new Dimension(UiScale.getInstance().scale(20), UiScale.getInstance().scale(20)));
        brightnessIncreaseButton.addActionListener(new ActionForwarder(this));
        saturationIncreaseButton.setIcon(controller.icons.rightArrowIcon);
        saturationIncreaseButton.setBorder(null);
        saturationIncreaseButton.setBorderPainted(false);
        saturationIncreaseButton.setContentAreaFilled(false);
        saturationIncreaseButton.setDefaultCapable(false);
        saturationIncreaseButton.setDisabledIcon(controller.icons.rightArrowDisabledIcon);
        saturationIncreaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
        saturationIncreaseButton.setIconTextGap(0);
        saturationIncreaseButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        saturationIncreaseButton.setPreferredSize(new Dimension(UiScale.getInstance().scale(20), UiScale.getInstance().scale(20)));
        saturationIncreaseButton.addActionListener(this::onRampRangeIncrease);
        timeRangeButton.setIcon(controller.icons.leftArrowIcon);
        timeRangeButton.setBorder(null);
        timeRangeButton.setBorderPainted(false);
        timeRangeButton.setContentAreaFilled(false);
        timeRangeButton.setDefaultCapable(false);
        timeRangeButton.setDisabledIcon(controller.icons.leftArrowDisabledIcon);
        timeRangeButton.setHorizontalTextPosition(SwingConstants.CENTER);
        timeRangeButton.setIconTextGap(0);
        timeRangeButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        timeRangeButton.setPreferredSize(new Dimension(UiScale.getInstance().scale(20), UiScale.getInstance().scale(20)));
        timeRangeButton.addActionListener(this::onExposureDecrease);
        saturationDecreaseButton.setIcon(controller.icons.rightArrowIcon);
        saturationDecreaseButton.setToolTipText("");
        saturationDecreaseButton.setBorder(null);
        saturationDecreaseButton.setBorderPainted(false);
        saturationDecreaseButton.setContentAreaFilled(false);
        saturationDecreaseButton.setDefaultCapable(false);
        saturationDecreaseButton.setDisabledIcon(controller.icons.rightArrowDisabledIcon);
        saturationDecreaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
        saturationDecreaseButton.setIconTextGap(0);
        saturationDecreaseButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        saturationDecreaseButton.setPreferredSize(new Dimension(UiScale.getInstance().scale(20), UiScale.getInstance().scale(20)));
        saturationDecreaseButton.addActionListener(this::onExposureStep);
        contrastDecreaseButton.setIcon(controller.icons.leftArrowIcon);
        contrastDecreaseButton.setBorder(null);
        contrastDecreaseButton.setBorderPainted(false);
        contrastDecreaseButton.setContentAreaFilled(false);
        contrastDecreaseButton.setDefaultCapable(false);
        contrastDecreaseButton.setDisabledIcon(controller.icons.leftArrowDisabledIcon);
        contrastDecreaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
        contrastDecreaseButton.setIconTextGap(0);
        contrastDecreaseButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        contrastDecreaseButton.setPreferredSize(new Dimension(UiScale.getInstance().scale(20), UiScale.getInstance().scale(20)));
        contrastDecreaseButton.addActionListener(new ClickForwarder(this));
        hueIncreaseButton.setIcon(controller.icons.rightArrowIcon);
        hueIncreaseButton.setBorder(null);
        hueIncreaseButton.setBorderPainted(false);
        hueIncreaseButton.setContentAreaFilled(false);
        hueIncreaseButton.setDefaultCapable(false);
        hueIncreaseButton.setDisabledIcon(controller.icons.rightArrowDisabledIcon);
        hueIncreaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
        hueIncreaseButton.setIconTextGap(0);
        hueIncreaseButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        hueIncreaseButton.setPreferredSize(new Dimension(UiScale.getInstance().scale(20), UiScale.getInstance().scale(20)));
        hueIncreaseButton.addActionListener(new ForwardingActionListener(this));
        smoothIncreaseButton.setIcon(controller.icons.leftArrowIcon);
        smoothIncreaseButton.setBorder(null);
        smoothIncreaseButton.setBorderPainted(false);
        smoothIncreaseButton.setContentAreaFilled(false);
        smoothIncreaseButton.setDefaultCapable(false);
        smoothIncreaseButton.setDisabledIcon(controller.icons.leftArrowDisabledIcon);
        smoothIncreaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
        smoothIncreaseButton.setIconTextGap(0);
        smoothIncreaseButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        smoothIncreaseButton.setPreferredSize(new Dimension(UiScale.getInstance().scale(20), UiScale.getInstance().scale(20)));
        smoothIncreaseButton.addActionListener(this::onRampValueDecrease);
        hueDecreaseButton.setIcon(controller.icons.rightArrowIcon);
        hueDecreaseButton.setBorder(null);
        hueDecreaseButton.setBorderPainted(false);
        hueDecreaseButton.setContentAreaFilled(false);
        hueDecreaseButton.setDefaultCapable(false);
        hueDecreaseButton.setDisabledIcon(controller.icons.rightArrowDisabledIcon);
        hueDecreaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
        hueDecreaseButton.setIconTextGap(0);
        hueDecreaseButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        hueDecreaseButton.setPreferredSize(new Dimension(UiScale.getInstance().scale(20), UiScale.getInstance().scale(20)));
        hueDecreaseButton.addActionListener(new ActionForwarder5(this));
        fullToggle.setSelected(true);
        fullToggle.setText(TextDecoder.decode(""));
        fullToggle.setBorder(null);
        fullToggle.setBorderPainted(false);
        fullToggle.setContentAreaFilled(false);
        fullToggle.addActionListener(new FullToggleListener(this));
        brightnessSlider.setValue(DEFAULT_VALUE);
        brightnessSlider.setPreferredSize(new Dimension(UiScale.getInstance().scale(200), UiScale.getInstance().scale(16)));
        brightnessSlider.addChangeListener(this::onBrightnessLinkChanged);
        brightnessLabel.setFont(brightnessLabel.getFont().deriveFont(brightnessLabel.getFont().getSize() - 2f));
        brightnessLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        brightnessLabel.setText(Messages.translate(StringDecoder.decode("")));
        brightnessLabel.addMouseListener(new java.awt.event.MouseAdapter() { @Override public void mouseClicked(java.awt.event.MouseEvent e) { onBrightnessReset(e); } });
        brightnessCheck.setText(TextDecoder.decode(""));
        brightnessCheck.setRolloverIcon(ThemeDefaults.fontSize16Header);
        brightnessCheck.setRolloverSelectedIcon(ThemeDefaults.fontSize16Main);
        brightnessCheck.addItemListener(this::onBrightnessToggled);
        contrastSlider.setValue(100);
        contrastSlider.setPreferredSize(new Dimension(UiScale.getInstance().scale(200), UiScale.getInstance().scale(16)));
        contrastSlider.addChangeListener(this::onContrastChanged);
        offsetLabel.setFont(offsetLabel.getFont().deriveFont(offsetLabel.getFont().getSize() - 2f));
        offsetLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        offsetLabel.setText(Messages.translate(StringDecoder.decode("")));
        offsetLabel.setPreferredSize(rampRangeLabel.getPreferredSize());
        offsetLabel.addMouseListener(new java.awt.event.MouseAdapter() { @Override public void mouseClicked(java.awt.event.MouseEvent e) { onOffsetRangeReset(e); } });
        offsetRangeSlider.setMaximum(50);
        offsetRangeSlider.setValue(DEFAULT_VALUE);
        offsetRangeSlider.setName("");
        offsetRangeSlider.setPreferredSize(new Dimension(UiScale.getInstance().scale(200), UiScale.getInstance().scale(16)));
        offsetRangeSlider.addChangeListener(this::onDummyChanged);
        rampCheck.setFont(rampCheck.getFont().deriveFont(rampCheck.getFont().getSize() - 2f));
        rampCheck.setText(Messages.translate(TextDecoder.decode("")));
        rampCheck.setRolloverIcon(ThemeDefaults.fontSize16Header);
        rampCheck.setRolloverSelectedIcon(ThemeDefaults.fontSize16Main);
        rampCheck.addActionListener(this::onOffsetToggled);
        offsetSlider.setMinimum(-100);
        offsetSlider.setValue(DEFAULT_VALUE);
        offsetSlider.setPreferredSize(new Dimension(UiScale.getInstance().scale(200), UiScale.getInstance().scale(16)));
        offsetSlider.addChangeListener(this::onOffsetChanged);
        offsetIncreaseButton.setIcon(controller.icons.leftArrowIcon);
        offsetIncreaseButton.setBorder(null);
        offsetIncreaseButton.setBorderPainted(false);
        offsetIncreaseButton.setContentAreaFilled(false);
        offsetIncreaseButton.setDefaultCapable(false);
        offsetIncreaseButton.setDisabledIcon(controller.icons.leftArrowDisabledIcon);
        offsetIncreaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
        offsetIncreaseButton.setIconTextGap(0);
        offsetIncreaseButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        offsetIncreaseButton.setPreferredSize(new Dimension(UiScale.getInstance().scale(20), UiScale.getInstance().scale(20)));
        offsetIncreaseButton.setVerticalAlignment(SwingConstants.TOP);
        offsetIncreaseButton.addActionListener(new ActionForwarder17(this));
        offsetResetButton.setIcon(controller.icons.leftArrowIcon);
        offsetResetButton.setBorder(null);
        offsetResetButton.setBorderPainted(false);
        offsetResetButton.setContentAreaFilled(false);
        offsetResetButton.setDefaultCapable(false);
        offsetResetButton.setDisabledIcon(controller.icons.leftArrowDisabledIcon);
        offsetResetButton.setHorizontalTextPosition(SwingConstants.CENTER);
        offsetResetButton.setIconTextGap(0);
        offsetResetButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        offsetResetButton.setPreferredSize(new Dimension(UiScale.getInstance().scale(20), UiScale.getInstance().scale(20)));
        offsetResetButton.setVerticalAlignment(SwingConstants.TOP);
        offsetResetButton.addActionListener(this::onBrightnessDecrease);
        offsetDecreaseButton.setIcon(controller.icons.rightArrowIcon);
        offsetDecreaseButton.setBorder(null);
        offsetDecreaseButton.setBorderPainted(false);
        offsetDecreaseButton.setContentAreaFilled(false);
        offsetDecreaseButton.setDefaultCapable(false);
        offsetDecreaseButton.setDisabledIcon(controller.icons.rightArrowDisabledIcon);
        offsetDecreaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
        offsetDecreaseButton.setIconTextGap(0);
        offsetDecreaseButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        offsetDecreaseButton.setPreferredSize(new Dimension(UiScale.getInstance().scale(20), UiScale.getInstance().scale(20)));
        offsetDecreaseButton.setVerticalAlignment(SwingConstants.TOP);
        offsetDecreaseButton.addActionListener(this::onSharpnessIncrease);
        brightnessResetButton.setIcon(controller.icons.rightArrowIcon);
        brightnessResetButton.setBorder(null);
        brightnessResetButton.setBorderPainted(false);
        brightnessResetButton.setContentAreaFilled(false);
        brightnessResetButton.setDefaultCapable(false);
        brightnessResetButton.setDisabledIcon(controller.icons.rightArrowDisabledIcon);
        brightnessResetButton.setHorizontalTextPosition(SwingConstants.CENTER);
        brightnessResetButton.setIconTextGap(0);
        brightnessResetButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        brightnessResetButton.setPreferredSize(new Dimension(UiScale.getInstance().scale(20), UiScale.getInstance().scale(20)));
        brightnessResetButton.setVerticalAlignment(SwingConstants.TOP);
        brightnessResetButton.addActionListener(this::onBrightnessIncrease);
        rampIncreaseButton.setIcon(controller.icons.rightArrowIcon);
        rampIncreaseButton.setBorder(null);
        rampIncreaseButton.setBorderPainted(false);
        rampIncreaseButton.setContentAreaFilled(false);
        rampIncreaseButton.setDefaultCapable(false);
        rampIncreaseButton.setDisabledIcon(controller.icons.rightArrowDisabledIcon);
        rampIncreaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
        rampIncreaseButton.setIconTextGap(0);
        rampIncreaseButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rampIncreaseButton.setPreferredSize(new Dimension(UiScale.getInstance().scale(20), UiScale.getInstance().scale(20)));
        rampIncreaseButton.setVerticalAlignment(SwingConstants.TOP);
        rampIncreaseButton.addActionListener(this::onOffsetIncrease);
        contrastIncreaseButton.setIcon(controller.icons.rightArrowIcon);
        contrastIncreaseButton.setBorder(null);
        contrastIncreaseButton.setBorderPainted(false);
        contrastIncreaseButton.setContentAreaFilled(false);
        contrastIncreaseButton.setDefaultCapable(false);
        contrastIncreaseButton.setDisabledIcon(controller.icons.rightArrowDisabledIcon);
        contrastIncreaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
        contrastIncreaseButton.setIconTextGap(0);
        contrastIncreaseButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        contrastIncreaseButton.setPreferredSize(new Dimension(UiScale.getInstance().scale(20), UiScale.getInstance().scale(20)));
        contrastIncreaseButton.setVerticalAlignment(SwingConstants.TOP);
        contrastIncreaseButton.addActionListener(this::onContrastIncrease);
        rampDecreaseButton.setIcon(controller.icons.leftArrowIcon);
        rampDecreaseButton.setBorder(null);
        rampDecreaseButton.setBorderPainted(false);
        rampDecreaseButton.setContentAreaFilled(false);
        rampDecreaseButton.setDefaultCapable(false);
        rampDecreaseButton.setDisabledIcon(controller.icons.leftArrowDisabledIcon);
        rampDecreaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
        rampDecreaseButton.setIconTextGap(0);
        rampDecreaseButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rampDecreaseButton.setPreferredSize(new Dimension(UiScale.getInstance().scale(20), UiScale.getInstance().scale(20)));
        rampDecreaseButton.setVerticalAlignment(SwingConstants.TOP);
        rampDecreaseButton.addActionListener(this::onOffsetDecrease);
        brightnessDecreaseButton.setIcon(controller.icons.leftArrowIcon);
        brightnessDecreaseButton.setBorder(null);
        brightnessDecreaseButton.setBorderPainted(false);
        brightnessDecreaseButton.setContentAreaFilled(false);
        brightnessDecreaseButton.setDefaultCapable(false);
        brightnessDecreaseButton.setDisabledIcon(controller.icons.leftArrowDisabledIcon);
        brightnessDecreaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
        brightnessDecreaseButton.setIconTextGap(0);
        brightnessDecreaseButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        brightnessDecreaseButton.setPreferredSize(new Dimension(UiScale.getInstance().scale(20), UiScale.getInstance().scale(20)));
        brightnessDecreaseButton.setVerticalAlignment(SwingConstants.TOP);
        brightnessDecreaseButton.addActionListener(new TimelapseActionListener(this));
        autoToggle.setSelected(true);
        autoToggle.setText(StringDecoder.decode(""));
        autoToggle.setBorder(null);
        autoToggle.setBorderPainted(false);
        autoToggle.setContentAreaFilled(false);
        autoToggle.addActionListener(new AutoToggleListener(this));
        tintSlider.setValue(DEFAULT_VALUE);
        tintSlider.setPreferredSize(new Dimension(UiScale.getInstance().scale(200), UiScale.getInstance().scale(16)));
        tintSlider.addChangeListener(this::onTintChanged);
        tintLabel.setFont(tintLabel.getFont().deriveFont(tintLabel.getFont().getSize() - 2f));
        tintLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        tintLabel.setText(Messages.translate(TextDecoder.decode("")));
        tintLabel.addMouseListener(new java.awt.event.MouseAdapter() { @Override public void mouseClicked(java.awt.event.MouseEvent e) { onExposureReset(e); } });
        tintCheck.setText(StringDecoder.decode(""));
        tintCheck.setRolloverIcon(ThemeDefaults.fontSize16Header);
        tintCheck.setRolloverSelectedIcon(ThemeDefaults.fontSize16Main);
        tintCheck.addItemListener(this::onSaturationToggled);
        saturationSlider.setValue(100);
        saturationSlider.setPreferredSize(new Dimension(UiScale.getInstance().scale(200), UiScale.getInstance().scale(16)));
        saturationSlider.addChangeListener(this::onSaturationChanged);
        sharpnessHintLabel.setFont(sharpnessHintLabel.getFont().deriveFont(sharpnessHintLabel.getFont().getSize() - 2f));
        sharpnessHintLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sharpnessHintLabel.setText(Messages.translate(TextDecoder.decode("")));
        sharpnessHintLabel.setPreferredSize(rampRangeLabel.getPreferredSize());
        sharpnessHintLabel.addMouseListener(new java.awt.event.MouseAdapter() { @Override public void mouseClicked(java.awt.event.MouseEvent e) { onSmoothReset(e); } });
        smoothSlider.setMaximum(50);
        smoothSlider.setValue(DEFAULT_VALUE);
        smoothSlider.setName("");
        smoothSlider.setPreferredSize(new Dimension(UiScale.getInstance().scale(200), UiScale.getInstance().scale(16)));
        smoothSlider.addChangeListener(this::onSmoothChanged);
        contrastCheck.setFont(contrastCheck.getFont().deriveFont(contrastCheck.getFont().getSize() - 2f));
        contrastCheck.setText(Messages.translate(StringDecoder.decode("")));
        contrastCheck.setRolloverIcon(ThemeDefaults.fontSize16Header);
        contrastCheck.setRolloverSelectedIcon(ThemeDefaults.fontSize16Main);
        contrastCheck.addActionListener(new ActionEventForwarder(this));
        temperatureSlider.setMinimum(-100);
        temperatureSlider.setValue(DEFAULT_VALUE);
        temperatureSlider.setPreferredSize(new Dimension(UiScale.getInstance().scale(200), UiScale.getInstance().scale(16)));
        temperatureSlider.addChangeListener(this::onTemperatureChanged);
        smoothDecreaseButton.setIcon(controller.icons.leftArrowIcon);
        smoothDecreaseButton.setBorder(null);
        smoothDecreaseButton.setBorderPainted(false);
        smoothDecreaseButton.setContentAreaFilled(false);
        smoothDecreaseButton.setDefaultCapable(false);
        smoothDecreaseButton.setDisabledIcon(controller.icons.leftArrowDisabledIcon);
        smoothDecreaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
        smoothDecreaseButton.setIconTextGap(0);
        smoothDecreaseButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        smoothDecreaseButton.setPreferredSize(new Dimension(UiScale.getInstance().scale(20), UiScale.getInstance().scale(20)));
        smoothDecreaseButton.addActionListener(new ActionDelegate4(this));
        smoothStepButton.setIcon(controller.icons.rightArrowIcon);
        smoothStepButton.setBorder(null);
        smoothStepButton.setBorderPainted(false);
        smoothStepButton.setContentAreaFilled(false);
        smoothStepButton.setDefaultCapable(false);
        smoothStepButton.setDisabledIcon(controller.icons.rightArrowDisabledIcon);
        smoothStepButton.setHorizontalTextPosition(SwingConstants.CENTER);
        smoothStepButton.setIconTextGap(0);
        smoothStepButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        smoothStepButton.setPreferredSize(new Dimension(UiScale.getInstance().scale(20), UiScale.getInstance().scale(20)));
        smoothStepButton.addActionListener(new ActionForwarder8(this));
        tintStepButton.setIcon(controller.icons.leftArrowIcon);
        tintStepButton.setBorder(null);
        tintStepButton.setBorderPainted(false);
        tintStepButton.setContentAreaFilled(false);
        tintStepButton.setDefaultCapable(false);
        tintStepButton.setDisabledIcon(controller.icons.leftArrowDisabledIcon);
        tintStepButton.setHorizontalTextPosition(SwingConstants.CENTER);
        tintStepButton.setIconTextGap(0);
        tintStepButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        tintStepButton.setPreferredSize(new Dimension(UiScale.getInstance().scale(20), UiScale.getInstance().scale(20)));
        tintStepButton.addActionListener(this::onTintStepDecrease);
        tintDecreaseButton.setIcon(controller.icons.rightArrowIcon);
        tintDecreaseButton.setBorder(null);
        tintDecreaseButton.setBorderPainted(false);
        tintDecreaseButton.setContentAreaFilled(false);
        tintDecreaseButton.setDefaultCapable(false);
        tintDecreaseButton.setDisabledIcon(controller.icons.rightArrowDisabledIcon);
        tintDecreaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
        tintDecreaseButton.setIconTextGap(0);
        tintDecreaseButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        tintDecreaseButton.setPreferredSize(new Dimension(UiScale.getInstance().scale(20), UiScale.getInstance().scale(20)));
        tintDecreaseButton.addActionListener(new ForwardingActionListener4(this));
        temperatureDecreaseButton.setIcon(controller.icons.leftArrowIcon);
        temperatureDecreaseButton.setBorder(null);
        temperatureDecreaseButton.setBorderPainted(false);
        temperatureDecreaseButton.setContentAreaFilled(false);
        temperatureDecreaseButton.setDefaultCapable(false);
        temperatureDecreaseButton.setDisabledIcon(controller.icons.leftArrowDisabledIcon);
        temperatureDecreaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
        temperatureDecreaseButton.setIconTextGap(0);
        temperatureDecreaseButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        temperatureDecreaseButton.setPreferredSize(new Dimension(UiScale.getInstance().scale(20), UiScale.getInstance().scale(20)));
        temperatureDecreaseButton.addActionListener(new ActionForwarder3(this));
        temperatureIncreaseButton.setIcon(controller.icons.rightArrowIcon);
        temperatureIncreaseButton.setBorder(null);
        temperatureIncreaseButton.setBorderPainted(false);
        temperatureIncreaseButton.setContentAreaFilled(false);
        temperatureIncreaseButton.setDefaultCapable(false);
        temperatureIncreaseButton.setDisabledIcon(controller.icons.rightArrowDisabledIcon);
        temperatureIncreaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
        temperatureIncreaseButton.setIconTextGap(0);
        temperatureIncreaseButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        temperatureIncreaseButton.setPreferredSize(new Dimension(UiScale.getInstance().scale(20), UiScale.getInstance().scale(20)));
        temperatureIncreaseButton.addActionListener(this::onTemperatureIncrease);
        tintIncreaseButton.setIcon(controller.icons.leftArrowIcon);
        tintIncreaseButton.setBorder(null);
        tintIncreaseButton.setBorderPainted(false);
        tintIncreaseButton.setContentAreaFilled(false);
        tintIncreaseButton.setDefaultCapable(false);
        tintIncreaseButton.setDisabledIcon(controller.icons.leftArrowDisabledIcon);
        tintIncreaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
        tintIncreaseButton.setIconTextGap(0);
        tintIncreaseButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        tintIncreaseButton.setPreferredSize(new Dimension(UiScale.getInstance().scale(20), UiScale.getInstance().scale(20)));
        tintIncreaseButton.addActionListener(this::onSaturationDecrease);
        hueResetButton.setIcon(controller.icons.rightArrowIcon);
        hueResetButton.setBorder(null);
        hueResetButton.setBorderPainted(false);
        hueResetButton.setContentAreaFilled(false);
        hueResetButton.setDefaultCapable(false);
        hueResetButton.setDisabledIcon(controller.icons.rightArrowDisabledIcon);
        hueResetButton.setHorizontalTextPosition(SwingConstants.CENTER);
        hueResetButton.setIconTextGap(0);
        hueResetButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        hueResetButton.setPreferredSize(new Dimension(UiScale.getInstance().scale(20), UiScale.getInstance().scale(20)));
        hueResetButton.addActionListener(this::onSaturationIncrease);
        allDaysToggle.setSelected(true);
        allDaysToggle.setText(TextDecoder.decode(""));
        allDaysToggle.setBorder(null);
        allDaysToggle.setBorderPainted(false);
        allDaysToggle.setContentAreaFilled(false);
        allDaysToggle.addActionListener(new AllDaysToggleListener(this));
        hueLabel.setFont(hueLabel.getFont().deriveFont(hueLabel.getFont().getSize() - 2f));
        hueLabel.setForeground(new Color(102, 204, 255));
        hueLabel.setText(Messages.translate(StringDecoder.decode("")));
        rampLabel.setFont(rampLabel.getFont().deriveFont(rampLabel.getFont().getSize() - 2f));
        rampLabel.setForeground(new Color(255, 204, 51));
        rampLabel.setText(Messages.translate(TextDecoder.decode("")));
        alertLabel.setFont(alertLabel.getFont().deriveFont(alertLabel.getFont().getSize() - 2f));
        alertLabel.setForeground(new Color(255, 153, 153));
        alertLabel.setText(Messages.translate(StringDecoder.decode("")));
        statusLabel.setFont(this.getFont().deriveFont(UiScale.getInstance().getSmallFontSize()));
        statusLabel.setForeground(new Color(255, 204, 51));
        statusLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        final java.util.ResourceBundle _resource_bundle = java.util.ResourceBundle.getBundle(TextDecoder.decode(""));
        final String _resource_key = StringDecoder.decode("");
        statusLabel.setText("" + _resource_bundle.getString(_resource_key));
        statusButton.setFont(statusButton.getFont().deriveFont(statusButton.getFont().getSize() - 2f));
        final java.util.ResourceBundle _resource_bundle_0 = java.util.ResourceBundle.getBundle(TextDecoder.decode(""));
        final String _resource_key_0 = StringDecoder.decode("");
        statusButton.setText(_resource_bundle_0.getString(_resource_key_0));
        statusButton.addActionListener(new StatusButtonListener(this));
        summaryButton.setText(Messages.translate(TextDecoder.decode("")));
        summaryButton.setMaximumSize(new Dimension(UiScale.getInstance().scale(200), summaryButton.getPreferredSize().height));
        summaryButton.setMinimumSize(new Dimension(UiScale.getInstance().scale(200), summaryButton.getPreferredSize().height));
        summaryButton.addActionListener(new SummaryButtonListener(this));
        infoLabel.setFont(infoLabel.getFont().deriveFont(infoLabel.getFont().getSize() - 2f));
        infoLabel.setForeground(new Color(153, 204, 0));
        infoLabel.setText(Messages.translate(StringDecoder.decode("")));
        final GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                        .addComponent(refreshButton).addGap(18, 18, 18)
                                        .addComponent(notAvailableLabel, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE)
                                        .addGap(18, 18, 18)
                                        .addComponent(titleLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(helpButton))
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(hueLabel).addComponent(rampLabel).addComponent(alertLabel)
                                                .addComponent(infoLabel, GroupLayout.Alignment.TRAILING))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(layout.createSequentialGroup()
                                                        .addComponent(summaryButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(statusLabel, GroupLayout.PREFERRED_SIZE, 313, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(statusButton))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addGroup(layout.createSequentialGroup()
                                                                        .addComponent(rampRangeLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(brightnessIncreaseButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                                                                .addGroup(layout.createSequentialGroup()
                                                                        .addComponent(exposureLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(timeRangeButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                                                                .addGroup(layout.createSequentialGroup()
                                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                .addComponent(brightnessLabel)
                                                                                .addComponent(offsetLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                .addComponent(offsetIncreaseButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                                                .addComponent(offsetResetButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)))
                                                                .addGroup(layout.createSequentialGroup()
                                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                .addComponent(tintLabel)
                                                                                .addComponent(sharpnessHintLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                .addComponent(smoothDecreaseButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                                                .addComponent(tintStepButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))))
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addComponent(rampRangeSlider, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
                                                                .addComponent(exposureSlider, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
                                                                .addComponent(offsetRangeSlider, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
                                                                .addComponent(brightnessSlider, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
                                                                .addComponent(smoothSlider, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
                                                                .addComponent(tintSlider, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE))
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addGroup(layout.createSequentialGroup()
                                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                .addComponent(saturationIncreaseButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                                                .addComponent(saturationDecreaseButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                                                                        .addGap(18, 18, 18)
                                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                .addComponent(smoothCheck, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                                .addComponent(exposureCheck, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                                        .addGap(18, 18, 18)
                                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                .addComponent(smoothIncreaseButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                                                .addComponent(contrastDecreaseButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)))
                                                                .addGroup(layout.createSequentialGroup()
                                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                .addGroup(layout.createSequentialGroup()
                                                                                        .addComponent(brightnessResetButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                                                        .addGap(18, 18, 18)
                                                                                        .addComponent(brightnessCheck, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                                                .addGroup(layout.createSequentialGroup()
                                                                                        .addComponent(offsetDecreaseButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                                                        .addGap(18, 18, 18).addComponent(rampCheck)))
                                                                        .addGap(18, 18, 18)
                                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                .addComponent(brightnessDecreaseButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                                                .addComponent(rampDecreaseButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)))
                                                                .addGroup(layout.createSequentialGroup()
                                                                        .addComponent(smoothStepButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                                        .addGap(18, 18, 18)
                                                                        .addComponent(contrastCheck)
                                                                        .addGap(18, 18, 18)
                                                                        .addComponent(temperatureDecreaseButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                                                                .addGroup(layout.createSequentialGroup()
                                                                        .addComponent(tintDecreaseButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                                        .addGap(18, 18, 18)
                                                                        .addComponent(tintCheck, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                        .addGap(18, 18, 18)
                                                                        .addComponent(tintIncreaseButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)))
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addComponent(hueSlider, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
                                                                .addComponent(rampSlider, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
                                                                .addComponent(offsetSlider, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
                                                                .addComponent(contrastSlider, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
                                                                .addComponent(temperatureSlider, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
                                                                .addComponent(saturationSlider, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE))
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addComponent(hueDecreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(hueIncreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(rampIncreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(contrastIncreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(temperatureIncreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(hueResetButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addComponent(fullToggle, GroupLayout.Alignment.TRAILING)
                                                                .addComponent(autoToggle, GroupLayout.Alignment.TRAILING)
                                                                .addComponent(allDaysToggle, GroupLayout.Alignment.TRAILING))))))
                        .addGap(8, 8, 8)));
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{exposureLabel, brightnessLabel, tintLabel, rampRangeLabel, offsetLabel, sharpnessHintLabel});
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{rampDecreaseButton, rampIncreaseButton, brightnessDecreaseButton, contrastIncreaseButton, offsetResetButton, brightnessResetButton, offsetIncreaseButton, offsetDecreaseButton, temperatureDecreaseButton, temperatureIncreaseButton, tintIncreaseButton, hueResetButton, tintStepButton, tintDecreaseButton, smoothDecreaseButton, smoothStepButton, contrastDecreaseButton, hueIncreaseButton, smoothIncreaseButton, hueDecreaseButton, timeRangeButton, saturationDecreaseButton, brightnessIncreaseButton, saturationIncreaseButton});
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{smoothCheck, rampCheck, contrastCheck, brightnessCheck, tintCheck, exposureCheck});
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{autoToggle, allDaysToggle, fullToggle});
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(rampRangeLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(brightnessIncreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(rampRangeSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(smoothCheck, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(saturationIncreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(contrastDecreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(hueSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(hueIncreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(fullToggle)
                                .addComponent(hueLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(exposureLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(timeRangeButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(exposureSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(saturationDecreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(exposureCheck, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(smoothIncreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(rampSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(hueDecreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(offsetLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(offsetRangeSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(rampCheck)
                                .addComponent(rampDecreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(offsetSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(offsetDecreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(offsetIncreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(rampIncreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(autoToggle)
                                .addComponent(rampLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(brightnessLabel)
                                .addComponent(offsetResetButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(brightnessSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(brightnessResetButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(brightnessCheck, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(brightnessDecreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(contrastSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(contrastIncreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(sharpnessHintLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(smoothSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(contrastCheck)
                                .addComponent(smoothStepButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(smoothDecreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(temperatureDecreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(temperatureSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(temperatureIncreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(allDaysToggle)
                                .addComponent(alertLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(tintLabel)
                                .addComponent(tintStepButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(tintSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(tintDecreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(tintCheck, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(saturationSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(tintIncreaseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(hueResetButton, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(summaryButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(statusLabel)
                                .addComponent(statusButton)
                                .addComponent(infoLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(refreshButton)
                                .addComponent(notAvailableLabel)
                                .addComponent(titleLabel)
                                .addComponent(helpButton))
                        .addGap(13, 13, 13)));
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{rampCheck, brightnessCheck, brightnessLabel, offsetLabel});
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{contrastCheck, tintCheck, tintLabel, sharpnessHintLabel});
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{smoothCheck, exposureCheck, exposureLabel, rampRangeLabel});
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{contrastDecreaseButton, hueIncreaseButton, smoothIncreaseButton, hueDecreaseButton, timeRangeButton, saturationDecreaseButton, brightnessIncreaseButton, saturationIncreaseButton, hueSlider, rampSlider, exposureSlider, rampRangeSlider});
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{rampDecreaseButton, rampIncreaseButton, brightnessDecreaseButton, contrastIncreaseButton, offsetResetButton, brightnessResetButton, offsetIncreaseButton, offsetDecreaseButton, offsetSlider, contrastSlider, brightnessSlider, offsetRangeSlider});
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{temperatureDecreaseButton, temperatureIncreaseButton, tintIncreaseButton, tintStepButton, tintDecreaseButton, smoothDecreaseButton, smoothStepButton, temperatureSlider, saturationSlider, tintSlider, smoothSlider});
    }

    public boolean isTuesdayOrAllSelected() {
        return this.fullToggle.isSelected();
    }

    final void onTintIncrease(final java.awt.event.ActionEvent evt) {
        final JSlider s = tintSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        s.setValue(s.getValue() + delta);
    }

    final void onTintDecrease(final java.awt.event.ActionEvent evt) {
        final JSlider s = rampRangeSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        s.setValue(s.getValue() - delta);
    }
    public boolean filtersEnabled = false;

    /**
     * dependent on filtersEnabled and parameter
     */
    public void setBrightnessControlsEnabled(final boolean enabled) {
        MainWindow.runOnUiThread(() -> {
            brightnessSlider.setEnabled(filtersEnabled && enabled);
            offsetResetButton.setEnabled(filtersEnabled && enabled);
            brightnessResetButton.setEnabled(filtersEnabled && enabled);
            brightnessCheck.setEnabled(filtersEnabled && enabled);
        });
    }

    private void onBrightnessReset(final java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() > 1) {
            brightnessSlider.setValue(DEFAULT_VALUE);
        }
    }

    final void onRampValueDecrease(final java.awt.event.ActionEvent evt) {
        final JSlider s = rampSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        s.setValue(s.getValue() - delta);
    }

    @Override
    public void refresh() {
        controller.prepareFilterView();
        controller.setFilterViewActive(true);
        buildSummaryText();
        refreshSummary();
    }

    final void onSharpnessDecrease(final java.awt.event.ActionEvent evt) {
        final JSlider s = offsetRangeSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        s.setValue(s.getValue() - delta);
    }

    final void onSmoothIncrease(final java.awt.event.ActionEvent evt) {
        final JSlider s = smoothSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        s.setValue(s.getValue() + delta);
    }

    public boolean isFullSelected() {
        return this.autoToggle.isSelected();
    }

    final void onTemperatureDecrease(final java.awt.event.ActionEvent evt) {
        final JSlider s = temperatureSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        s.setValue(s.getValue() - delta);
    }

    private void onTemperatureChanged(final javax.swing.event.ChangeEvent evt) {
        if (((JSlider) evt.getSource()).getValueIsAdjusting()) {
            return;
        }
        refreshPreview();
    }

    public void resetControls() {
        exposureCheck.setSelected(true);
        brightnessCheck.setSelected(true);
        tintCheck.setSelected(true);
        smoothCheck.setSelected(false);
        rampCheck.setSelected(false);
        contrastCheck.setSelected(false);
        hueSlider.setValue(DEFAULT_VALUE);
        offsetSlider.setValue(DEFAULT_VALUE);
        temperatureSlider.setValue(DEFAULT_VALUE);
        rampRangeSlider.setValue(DEFAULT_VALUE);
        offsetRangeSlider.setValue(DEFAULT_VALUE);
        smoothSlider.setValue(DEFAULT_VALUE);
        exposureSlider.setValue(DEFAULT_VALUE);
        brightnessSlider.setValue(DEFAULT_VALUE);
        tintSlider.setValue(DEFAULT_VALUE);
        startHour = 0;
        startMinute = 0;
        endHour = 24;
        endMinute = 0;
        buildSummaryText();
    }
    public int startHour = 0, startMinute = 0, endHour = 24, endMinute = 0;
    public boolean mondayEnabled = true;
    public boolean tuesdayEnabled = true;
    public boolean wednesdayEnabled = true;
    public boolean thursdayEnabled = true;
    public boolean fridayEnabled = true;
    public boolean saturdayEnabled = true;
    public boolean sundayEnabled = true;

    private void buildSummaryText() {
        this.summaryButton.setText(TimeRangePanel.formatTime(this.startHour, this.startMinute, this.endHour, this.endMinute)
                + "" + (mondayEnabled ? StringDecoder.decode("") : "")
                + (tuesdayEnabled ? TextDecoder.decode("") : StringDecoder.decode(""))
                + (wednesdayEnabled ? TextDecoder.decode("") : StringDecoder.decode(""))
                + (thursdayEnabled ? TextDecoder.decode("") : StringDecoder.decode(""))
                + (fridayEnabled ? TextDecoder.decode("") : StringDecoder.decode(""))
                + (saturdayEnabled ? TextDecoder.decode("") : StringDecoder.decode(""))
                + (sundayEnabled ? TextDecoder.decode("") : "") + "");
    }

    final void onContrastDecrease(final java.awt.event.ActionEvent evt) {
        final JSlider s = contrastSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        s.setValue(s.getValue() - delta);
    }

    private void onDummyChanged(final javax.swing.event.ChangeEvent evt) {
        if (((JSlider) evt.getSource()).getValueIsAdjusting()) {
            return;
        }
        refreshPreview();
    }

    final void onResetAll(final java.awt.event.ActionEvent evt) {
        controller.resetFilters();
        resetControls();

    }

    private void onSaturationIncrease(final java.awt.event.ActionEvent evt) {
        final JSlider s = saturationSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        s.setValue(s.getValue() + delta);
    }

    // Smooths the red values and keeps only frames whose deviation lies inside the slider limits
    public void applyContrastFilter(final Set<Integer> photoIDList) {
        final int[] serialList = toIntArray(photoIDList);
        final boolean isChecked = contrastCheck.isSelected() || (smoothSlider.getValue() > 0);
        setTintControlsEnabled(isChecked);
        if (!isChecked || serialList.length == 0) //No filter
        {
            controller.getPhotoList().clearRedRamp();
            return;
        }
        double[] all = new double[serialList.length];

        for (int i = 0; i < serialList.length; ++i) {
            final PhotoRecord photoRecord = this.controller.getPhotoList().get(serialList[i]);
            final Double record = photoRecord.getRedValue();
            if (record != null) {
                all[i] = record;
            } else {
                Log.debug("" + serialList[i]);
            }

        }
        if (contrastCheck.isSelected()) {
            all = MathUtils.fillWithMeanOffset(all, this.temperatureSlider.getValue() / 150.0);
        } else {
            if (all.length < 8) {
                all = MathUtils.fillLinear(all);
            } else {
                all = MathUtils.fitSamples(controller.getPhotoList().size(), serialList, all, smoothSlider.getValue() / 80.0);
            }
        }
        controller.getPhotoList().clearRedRamp();
        for (int i = 0; i < serialList.length; i++) {
            this.controller.getPhotoList().get(serialList[i]).setRedRampValue(all[i]);
        }

        for (final Integer index : photoIDList) {
            if (this.controller.getPhotoList().size() > 1000) {
                this.controller.showProgress(StringDecoder.decode(""),
                        Messages.translate(TextDecoder.decode("")),
                        (this.controller.getPhotoList().size()
                        * 2) + index, this.controller.getPhotoList().size() * 3);
            }
            final PhotoRecord record = controller.getPhotoList().get(index);
            if ((record == null) || (record.getBlueValue() == null)) {
                continue;
            }
            final Float rampWidth = (2.0f - ((float) (tintSlider.getValue())) / 50.0f);
            final Float rampTotalWidth = (2.0f - ((float) (100 - saturationSlider.getValue())) / 50.0f);
            final double bempfLast = record.getRedValue();
            final double bempfRamp = record.getRedRampValue();
            double bempfCurrent = 0;
            if (isChecked) {
                bempfCurrent = Math.abs(bempfLast - bempfRamp);
            }
            if (bempfCurrent <= (-rampWidth / 10.0f)) {
                photoIDList.remove(index);
            } else if (bempfCurrent >= (rampTotalWidth / 10.0f)) {
                photoIDList.remove(index);
            } else {
                photoIDList.add(index);
            }
        }

    }

    private void onSaturationDecrease(final java.awt.event.ActionEvent evt) {
        final JSlider s = saturationSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        s.setValue(s.getValue() - delta);
    }

    private void onContrastIncrease(final java.awt.event.ActionEvent evt) {
        final JSlider s = contrastSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        s.setValue(s.getValue() + delta);
    }

    public boolean isAutoSelected() {
        return this.allDaysToggle.isSelected();
    }
    private javax.swing.JLabel alertLabel;

    private void onResetControls(final java.awt.event.ActionEvent evt) {
        resetControls();
    }

    /**
     * dependent on filtersEnabled and parameter
     */
    public void setTintControlsEnabled(final boolean enabled) {
        MainWindow.runOnUiThread(() -> {
            tintSlider.setEnabled(filtersEnabled && enabled);
            tintStepButton.setEnabled(filtersEnabled && enabled);
            tintDecreaseButton.setEnabled(filtersEnabled && enabled);
            tintCheck.setEnabled(filtersEnabled && enabled);
        });
    }

    final void refreshSummary() {
        this.hasRenderedPhotos = controller.getPhotoList().hasRenderedPhotos();
        MainWindow.runOnUiThread(() -> {
            summaryButton.setEnabled(hasRenderedPhotos && filtersEnabled);
            statusLabel.setVisible(!hasRenderedPhotos);
            statusButton.setVisible(!hasRenderedPhotos);
        });
    }

    private void onOffsetIncrease(final java.awt.event.ActionEvent evt) {
        final JSlider s = offsetSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        s.setValue(s.getValue() + delta);
    }

    void onEditTimeRange(final java.awt.event.ActionEvent evt) {
        final TimeRangePanel dialog = new TimeRangePanel(startHour, startMinute, endHour, endMinute, mondayEnabled,
                tuesdayEnabled, wednesdayEnabled, thursdayEnabled, fridayEnabled, saturdayEnabled, sundayEnabled);
        if (JOptionPane.showConfirmDialog(SolvaZoMain.mainFrame, dialog,
                Messages.translate(TextDecoder.decode("")), JOptionPane.DEFAULT_OPTION) == JOptionPane.OK_OPTION) {
            startHour = dialog.getStartHour();
            startMinute = dialog.getStartMinute();
            endHour = dialog.getEndHour();
            endMinute = dialog.getEndMinute();
            mondayEnabled = dialog.isDay1Enabled();
            tuesdayEnabled = dialog.isDay2Enabled();
            wednesdayEnabled = dialog.isDay3Enabled();
            thursdayEnabled = dialog.isDay4Enabled();
            fridayEnabled = dialog.isDay5Enabled();
            saturdayEnabled = dialog.isDay6Enabled();
            sundayEnabled = dialog.isDay7Enabled();
            buildSummaryText();
            refreshPreview();
        }
    }

    private void onBrightnessLinkChanged(final javax.swing.event.ChangeEvent evt) {
        if (((JSlider) evt.getSource()).getValueIsAdjusting()) {
            return;
        }
        if (brightnessCheck.isSelected()) {
            contrastSlider.setValue(100 - brightnessSlider.getValue());
        } else {
            refreshPreview();
        }
    }

    private void onOffsetChanged(final javax.swing.event.ChangeEvent evt) {
        if (((JSlider) evt.getSource()).getValueIsAdjusting()) {
            return;
        }
        refreshPreview();
    }

    private void onCheckChanged(final javax.swing.event.ChangeEvent evt) {
    }

    private void onBrightnessToggled(final java.awt.event.ItemEvent evt) {
        this.contrastSlider.setEnabled((evt.getStateChange() != ItemEvent.SELECTED));
        this.brightnessDecreaseButton.setEnabled((evt.getStateChange() != ItemEvent.SELECTED));
        this.contrastIncreaseButton.setEnabled((evt.getStateChange() != ItemEvent.SELECTED));
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            this.contrastSlider.setValue(100 - this.brightnessSlider.getValue());
        } else {
            refreshPreview();
        }
    }

    private void onOffsetToggled(final java.awt.event.ActionEvent evt) {
        this.offsetRangeSlider.setEnabled(!((JCheckBox) evt.getSource()).isSelected());
        this.offsetIncreaseButton.setEnabled(!((JCheckBox) evt.getSource()).isSelected());
        this.offsetDecreaseButton.setEnabled(!((JCheckBox) evt.getSource()).isSelected());
        this.offsetSlider.setVisible(((JCheckBox) evt.getSource()).isSelected());
        this.rampDecreaseButton.setVisible(((JCheckBox) evt.getSource()).isSelected());
        this.rampIncreaseButton.setVisible(((JCheckBox) evt.getSource()).isSelected());
        refreshPreview();
    }

    private javax.swing.JToggleButton allDaysToggle;
    private javax.swing.JToggleButton autoToggle;
    private javax.swing.JLabel hueLabel;
    private javax.swing.JSlider hueSlider;
    private javax.swing.JLabel infoLabel;
    private javax.swing.JCheckBox exposureCheck;
    private javax.swing.JLabel rampRangeLabel;
    private javax.swing.JLabel brightnessLabel;
    private javax.swing.JSlider exposureSlider;
    private javax.swing.JCheckBox smoothCheck;
    private javax.swing.JCheckBox tintCheck;
    private javax.swing.JButton temperatureIncreaseButton;
    private javax.swing.JLabel sharpnessHintLabel;
    private javax.swing.JSlider offsetRangeSlider;
    private javax.swing.JButton temperatureDecreaseButton;
    private javax.swing.JButton hueDecreaseButton;
    private javax.swing.JCheckBox contrastCheck;
    private javax.swing.JButton offsetDecreaseButton;
    private javax.swing.JButton helpButton;
    private javax.swing.JToggleButton fullToggle;
    private javax.swing.JButton hueIncreaseButton;
    private javax.swing.JLabel rampLabel;
    private javax.swing.JButton summaryButton;
    private javax.swing.JLabel exposureLabel;
    private javax.swing.JLabel tintLabel;
    private javax.swing.JLabel offsetLabel;
    private javax.swing.JButton saturationDecreaseButton;
    private javax.swing.JButton rampDecreaseButton;

    private void onExposureLinkChanged(final javax.swing.event.ChangeEvent evt) {
        if (((JSlider) evt.getSource()).getValueIsAdjusting()) {
            return;
        }
        if (exposureCheck.isSelected()) {
            rampSlider.setValue(100 - exposureSlider.getValue());
        } else {
            refreshPreview();
        }

    }

    public JCheckBox getRampCheck() {
        return smoothCheck;
    }

    private void onRampRangeIncrease(final java.awt.event.ActionEvent evt) {
        final JSlider s = rampRangeSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        s.setValue(s.getValue() + delta);
    }

    private void onOffsetRangeReset(final java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() > 1) {
            offsetRangeSlider.setValue(DEFAULT_VALUE);
        }
    }

    private void onTemperatureIncrease(final java.awt.event.ActionEvent evt) {
        final JSlider s = temperatureSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        s.setValue(s.getValue() + delta);
    }

    public void refreshPreview() {
        updateTooltip(offsetSlider);
        updateTooltip(contrastSlider);
        updateTooltip(brightnessSlider);
        updateTooltip(offsetRangeSlider);
        updateTooltip(temperatureSlider);
        updateTooltip(saturationSlider);
        updateTooltip(tintSlider);
        updateTooltip(smoothSlider);
        updateTooltip(hueSlider);
        updateTooltip(rampSlider);
        updateTooltip(exposureSlider);
        updateTooltip(rampRangeSlider);
        final ConcurrentSkipListSet<Integer> records = new ConcurrentSkipListSet<>();
        final BackgroundTask refreshTimelapse = new RefreshTask(this, StringDecoder.decode(""), TextDecoder.decode(""), true, records);
        MainWindow.taskRunner.submit(refreshTimelapse);

    }

    private void onSharpnessIncrease(final java.awt.event.ActionEvent evt) {
        final JSlider s = offsetRangeSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        s.setValue(s.getValue() + delta);
    }

    // Smooths the blue values and keeps only frames whose deviation lies inside the slider limits
    final void applyTintAdjustment(final Set<Integer> photoIDList) {
        final int[] serialList = toIntArray(photoIDList);
        final boolean isChecked = smoothCheck.isSelected() || (rampRangeSlider.getValue() > 0);
        setExposureControlsEnabled(isChecked);
        if (!isChecked || serialList.length == 0) //No filter
        {
            controller.getPhotoList().clearBlueRamp();
            return;
        }
        double[] all = new double[serialList.length];
        for (int i = 0; i < serialList.length; ++i) {
            final PhotoRecord photoRecord = this.controller.getPhotoList().get(serialList[i]);
            Double record = photoRecord.getBlueValue();
            if (record != null) {
                all[i] = record;
            }
        }
        if (smoothCheck.isSelected()) {
            all = MathUtils.fillWithMeanOffset(all, this.hueSlider.getValue() / 150.0);
        } else {
            if (all.length < 8) {
                all = MathUtils.fillLinear(all);
            } else {
                all = MathUtils.fitSamples(controller.getPhotoList().size(), serialList, all, rampRangeSlider.getValue() / 80.0);
            }
        }
        controller.getPhotoList().clearBlueRamp();
        for (int i = 0; i < serialList.length; i++) {
            this.controller.getPhotoList().get(serialList[i]).setBlueRampValue(all[i]);
        }

        for (final Integer index : photoIDList) {
            if (this.controller.getPhotoList().size() > 1000) {
                this.controller.showProgress(StringDecoder.decode(""),
                        Messages.translate(TextDecoder.decode("")),
                        index, this.controller.getPhotoList().size() * 3);
            }
            final PhotoRecord record = controller.getPhotoList().get(index);
            if ((record == null) || (record.getBlueValue() == null)) {
                continue;
            }
            final Float rampWidth = (2.0f - ((float) (exposureSlider.getValue())) / 50.0f);
            final Float rampTotalWidth = (2.0f - ((float) (100 - rampSlider.getValue())) / 50.0f);
            final double bempfLast = record.getBlueValue();
            final double bempfRamp = record.getBlueRampValue();
            double bempfCurrent = 0;
            if (isChecked) {
                bempfCurrent = Math.abs(bempfLast - bempfRamp);
            }
            if (bempfCurrent <= (-rampWidth / 10.0f)) {
                photoIDList.remove(index);
            } else if (bempfCurrent >= (rampTotalWidth / 10.0f)) {
                photoIDList.remove(index);
            } else {
                photoIDList.add(index);
            }
        }
    }

    private void onOffsetDecrease(final java.awt.event.ActionEvent evt) {
        final JSlider s = offsetSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        s.setValue(s.getValue() - delta);
    }

    private void onSharpnessChanged(final javax.swing.event.ChangeEvent evt) {
        if (((JSlider) evt.getSource()).getValueIsAdjusting()) {
            return;
        }
        refreshPreview();
    }

    private void onSaturationToggled(final java.awt.event.ItemEvent evt) {
        this.saturationSlider.setEnabled((evt.getStateChange() != ItemEvent.SELECTED));
        this.tintIncreaseButton.setEnabled((evt.getStateChange() != ItemEvent.SELECTED));
        this.hueResetButton.setEnabled((evt.getStateChange() != ItemEvent.SELECTED));
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            this.saturationSlider.setValue(100 - this.tintSlider.getValue());
        } else {
            refreshPreview();
        }
    }

    @Override
    public void reset() {
        MainWindow.taskRunner.cancelTasks(StringDecoder.decode(""));
        if (MainWindow.taskRunner.getCurrentTask().getName().equals(TextDecoder.decode(""))) {
            MainWindow.taskRunner.runQueued();
        }
        controller.chartPanel.refresh();
        controller.resetSelection();
        controller.getPhotoTable().getSelectionModel().setSelectionInterval(0, 0);
        controller.setFilterViewActive(false);
    }

    private void onTintChanged(final javax.swing.event.ChangeEvent evt) {
        if (((JSlider) evt.getSource()).getValueIsAdjusting()) {
            return;
        }
        if (tintCheck.isSelected()) {
            saturationSlider.setValue(100 - tintSlider.getValue());
        } else {
            refreshPreview();
        }
    }

    private void onTintStepDecrease(final java.awt.event.ActionEvent evt) {
        final JSlider s = tintSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        s.setValue(s.getValue() - delta);
    }

    private void onResetSelection(final java.awt.event.ActionEvent evt) {
        controller.resetSelection();
    }

    private void onExposureSliderReset(final java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() > 1) {
            exposureSlider.setValue(DEFAULT_VALUE);
        }
    }

    private void onSaturationChanged(final javax.swing.event.ChangeEvent evt) {
        if (((JSlider) evt.getSource()).getValueIsAdjusting()) {
            return;
        }
        refreshPreview();
    }

    private void updateTooltip(final JSlider sli) {
        sli.setToolTipText("" + sli.getValue());
    }
    private javax.swing.JCheckBox rampCheck;
    private javax.swing.JButton smoothDecreaseButton;
    private javax.swing.JButton brightnessResetButton;
    private javax.swing.JSlider temperatureSlider;
    private javax.swing.JButton rampIncreaseButton;
    private javax.swing.JButton offsetResetButton;
    private javax.swing.JButton offsetIncreaseButton;
    private javax.swing.JButton smoothStepButton;
    private javax.swing.JSlider rampSlider;
    private javax.swing.JButton timeRangeButton;
    private javax.swing.JButton smoothIncreaseButton;
    private javax.swing.JSlider smoothSlider;
    private javax.swing.JButton saturationIncreaseButton;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JButton statusButton;
    private javax.swing.JButton tintStepButton;
    private javax.swing.JButton refreshButton;
    JLabel titleLabel;
    private JSlider rampRangeSlider;

    final void onRampStep(final java.awt.event.ActionEvent evt) {
        final JSlider s = rampSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        s.setValue(s.getValue() + delta);
    }

    final void onAllDaysToggled(final java.awt.event.ActionEvent evt) {
        this.smoothSlider.setEnabled(!((JCheckBox) evt.getSource()).isSelected());
        this.smoothDecreaseButton.setEnabled(!((JCheckBox) evt.getSource()).isSelected());
        this.smoothStepButton.setEnabled(!((JCheckBox) evt.getSource()).isSelected());
        this.temperatureSlider.setVisible(((JCheckBox) evt.getSource()).isSelected());
        this.temperatureDecreaseButton.setVisible(((JCheckBox) evt.getSource()).isSelected());
        this.temperatureIncreaseButton.setVisible(((JCheckBox) evt.getSource()).isSelected());
        refreshPreview();
    }

    final void onRampToggled(final java.awt.event.ActionEvent evt) {
        this.rampRangeSlider.setEnabled(!((JCheckBox) evt.getSource()).isSelected());
        this.brightnessIncreaseButton.setEnabled(!((JCheckBox) evt.getSource()).isSelected());
        this.saturationIncreaseButton.setEnabled(!((JCheckBox) evt.getSource()).isSelected());
        this.hueSlider.setVisible(((JCheckBox) evt.getSource()).isSelected());
        this.contrastDecreaseButton.setVisible(((JCheckBox) evt.getSource()).isSelected());
        this.hueIncreaseButton.setVisible(((JCheckBox) evt.getSource()).isSelected());
        refreshPreview();
    }

    final void onRampDecrease(final java.awt.event.ActionEvent evt) {
        final JSlider s = smoothSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        s.setValue(s.getValue() - delta);
    }

    private void onHueChanged(final javax.swing.event.ChangeEvent evt) {
        if (((JSlider) evt.getSource()).getValueIsAdjusting()) {
            return;
        }
        refreshPreview();
    }

    private void onSmoothChanged(final javax.swing.event.ChangeEvent evt) {
        if (((JSlider) evt.getSource()).getValueIsAdjusting()) {
            return;
        }
        refreshPreview();
    }

    final void onBrightnessDecrease(final java.awt.event.ActionEvent evt) {
        final JSlider s = brightnessSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        s.setValue(s.getValue() - delta);
    }

    public void resetDefaults() {
        resetControls();
    }
}
