/*
 * Abstract Swing row that pairs a title label, a slider and a read-only value field, wired to a
 * WhiteBalancePanel listener. configure lays the row out and attaches listeners, while subclasses
 * display values through updateValue and handle events. The slider is not created here and must be
 * assigned before configure runs, because configure adds it and registers listeners on it. The
 * index field doubles as the default value: a double click resets to it, and applySetting falls
 * back to it when a photo lacks the setting.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

import solvazo.Log;
import solvazo.UiScale;
import solvazo.photo.PhotoRecord;

public abstract class SliderRow extends JPanel {
    public final JLabel titleLabel = new JLabel();
    public final JTextField valueField = new JTextField();
    public final static int LABEL_WIDTH = 60;
    public JSlider slider;
    public String settingKey = null;
    public WhiteBalancePanel listener = null;
    public int index;
    public final DecimalFormat decimalFormat = new DecimalFormat(TextCodec.decode(""));
    public SliderEntry target = null;
    /**
     * Starts at -1 so the first handled event reports a change whenever the slider value is not
     * -1.
     */
    public int lastValue = -1;
    public final static int PANEL_WIDTH = 230;
    public final static int VALUE_WIDTH = 35;

    public JSlider getSlider() {
        return slider;
    }

    public abstract void updateValue(Object value);

    // A double click resets the slider to its default; any change is reported to the listener.
    final void handleMouse(MouseEvent event) {
        if (event.getClickCount() == 2) {
            slider.setValue(index);
        }
        // Comparing against lastValue drops repeated events with no value change; the listener is
        // passed target and the default index, not the current slider value.
        if (slider.getValue() != lastValue) {
            lastValue = slider.getValue();
            listener.applyEditedValue(this.target, index);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.slider.setEnabled(enabled);
        this.valueField.setEnabled(enabled);
    }

    public abstract void onSliderChanged(ChangeEvent event);

    public abstract void onMouseEvent(MouseEvent event);

    public void setTitle(String title) {
        this.titleLabel.setText(title);
    }

    public void applySetting(PhotoRecord photo) {
        if (settingKey != null) {
            // A null settingKey leaves the row untouched; a null stored value falls back to index,
            // boxed as an Integer.
            if (photo.getValueByKey(settingKey) == null) {
                updateValue(index);
            } else {
                updateValue(photo.getValueByKey(settingKey));
            }
        }
    }

    public void configure(String title, String settingKey, WhiteBalancePanel listener, int index) {
        // Widths are fixed constants while heights follow the title label's preferred height, so
        // the value field matches the label's row height.
        this.titleLabel.setPreferredSize(new Dimension(LABEL_WIDTH, this.titleLabel.getPreferredSize().height));
        this.titleLabel.setFont(getFont().deriveFont(UiScale.getInstance().getNinetyPercentSize()));
        this.titleLabel.setForeground(new Color(180, 180, 180));
        this.titleLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.titleLabel.setText(TextResolver.xorReverse(""));
        this.titleLabel.addMouseListener(new TitleMouseAdapter(this));
        this.valueField.setPreferredSize(new Dimension(VALUE_WIDTH, this.titleLabel.getPreferredSize().height));
        this.valueField.setEditable(false);
        this.valueField.setFont(getFont().deriveFont(UiScale.getInstance().getNinetyPercentSize()));
        this.valueField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.valueField.setText(TextCodec.decode(""));
        this.valueField.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        this.valueField.setOpaque(false);
        setPreferredSize(new Dimension(PANEL_WIDTH, 20));
        setMaximumSize(new Dimension(PANEL_WIDTH, 20));
        setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        // BoxLayout places children left to right in add order and ignores the string constraints
        // passed to add.
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.X_AXIS));
        this.add(this.titleLabel, TextResolver.xorReverse(""));
        this.add(this.slider, TextCodec.decode(""));
        this.add(this.valueField, TextResolver.xorReverse(""));
        this.slider.addChangeListener(new SliderChangeListener2(this));
        this.slider.addMouseListener(new SliderMouseListener(this));
        this.titleLabel.addMouseListener(new TitleMouseListener(this));
        setTitle(title);
        this.index = index;
        this.settingKey = settingKey;
        this.listener = listener;
        // If no slider is found for settingKey, target stays null, the key is logged, and
        // handleMouse still passes that null target to the listener.
        this.target = AdjustmentRegistry.getInstance().findSlider(settingKey);
        if (this.target == null) {
            Log.info("" + settingKey);
        }
    }
}
