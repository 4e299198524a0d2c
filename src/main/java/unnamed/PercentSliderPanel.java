/*
 * SliderRow whose slider is a DoubleSlider, which pairs the raw int value with a scaled double.
 * configure sets scale, bounds and ticks according to the target's name, and applySetting
 * re-applies the bounds after the superclass runs. In both, the target's end becomes the minimum
 * and its start the maximum. Slider changes write the scaled value into the text field. Mouse
 * events send it to the listener only when the raw value has moved. updateValue accepts a Double
 * as a scaled value or an Integer as a raw value.
 */
package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.event.ChangeEvent;

import solvazo.photo.PhotoRecord;

public class PercentSliderPanel extends SliderRow implements ValueListener {

    @Override public void applySetting(final PhotoRecord photo) {
        super.applySetting(photo);
        ((DoubleSlider) getSlider()).setScaledMinimum((int) target.getEnd());
        ((DoubleSlider) getSlider()).setScaledMaximum((int) target.getStart());
    }

    @Override public void onMouseEvent(final MouseEvent e) {
        DoubleSlider slider = (DoubleSlider) e.getSource();
        double newVal = ((DoubleSlider) this.slider).getScaledValue();
        // Comparing raw ints with lastValue stops a release at the same position from sending the
        // value again.
        if (slider.getValue() != lastValue) {
            lastValue = slider.getValue();
            listener.applyEditedValue(target, newVal);
        }
    }

    @Override public void onSliderChanged(final ChangeEvent e) {
        if (listener != null && target != null) {
            double newVal = ((DoubleSlider) this.slider).getScaledValue();
            String name = target.getName();
            if (name.equalsIgnoreCase(com.drew.lang.AUX.H(""))) {
                // For a name matching that helper's text, the value is shown truncated to an
                // integer. Otherwise it is shown through decimalFormat.
                valueField.setText("" + ((int) newVal));
            } else {
                valueField.setText(decimalFormat.format(newVal));
            }
        }

    }

    @Override public void configure(String key, String title, WhiteBalancePanel panel, int index) {
        super.configure(key, title, panel, index);
        DoubleSlider s = (DoubleSlider) getSlider();
        String name = target.getName();
        double max = target.getEnd();
        double min = target.getStart();
        if (name.equalsIgnoreCase(com.drew.metadata.bmp.NUL.H(""))) {
            s.setScale(1d);
            s.setMaximum((int) min);
            s.setMinimum((int) max);
            s.setMajorTickSpacing(10);
            s.setMinorTickSpacing(5);
        } if (name.equalsIgnoreCase("")) {
            s.setScale(0.01);
            s.setScaledMinimum((int) max);
            s.setScaledMaximum((int) min);
            s.setMajorTickSpacing(100);
            s.setMinorTickSpacing(50);
        }
    }

    @Override
    public void updateValue(Object value) {
        // Any other type, including null, is ignored.
        if (value instanceof Double) {
            ((DoubleSlider) slider).setScaledValue((double) value);
        } else if (value instanceof Integer) {
            slider.setValue((int) value);
        }
    }

    public PercentSliderPanel() {
        super();
        // Replaces the inherited slider with a DoubleSlider at scale 1, range -100 to 1000 and
        // value 0, which configure may then change.
        slider = new DoubleSlider();
        ((DoubleSlider) slider).setScale(1d);
        slider.setMinimum(-100);
        slider.setMaximum(1000);
        slider.setValue(0);
    }
}
