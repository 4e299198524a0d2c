/*
 * Ties a LogSlider to a target value: values passed in move the slider, slider changes update the
 * text field, and a mouse event sends the slider value to the listener only when it differs from
 * the last value applied.
 */
package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.event.ChangeEvent;

/**
 * A {@link SliderRow} that modifies its value
 * using a logarithmic slider.
 */
public class ZoomControl extends SliderRow implements ValueListener {

	@Override
	public void updateValue(Object o) {
		if (o instanceof Double) {
			// intValue truncates toward zero, so 4999.9 sets 4999; a value of any type other than
			// Double or Integer is ignored.
			this.slider.setValue(((Double) o).intValue());
		} else
			if (o instanceof Integer) {
				this.slider.setValue((Integer) o);
			}
	}
    @Override
    public void onSliderChanged(ChangeEvent ce) {
        if (this.listener == null || this.target == null){
            return;
        }
        LogSlider slider = (LogSlider)ce.getSource();
        this.valueField.setText(Integer.toString(slider.getValue()));
    }
    @Override
    public void onMouseEvent(MouseEvent e) {
        LogSlider slider = (LogSlider)e.getSource();
        // Comparing with lastValue stops repeated mouse events at an unchanged position from
        // applying the same value again.
        if(slider.getValue() != this.lastValue) {
            this.lastValue = slider.getValue();
            this.listener.applyEditedValue(
                    this.target, slider.getValue());
        }
    }
    /**
     * Creates a new instance with a slider with
     * range (2000..50000) initially set to 5000.
     * 
     */
    public ZoomControl() {
        super();
        this.slider = new LogSlider();
        this.slider.setMinimum(2000);
        this.slider.setMaximum(50000);
        this.slider.setValue(5000);
    }

    @Override
    public void configure(String labelText, String fpset, WhiteBalancePanel source, int height) {
        super.configure(labelText, fpset, source, height);
        LogSlider slider = (LogSlider)getSlider();
        // The int casts below truncate the target's double limits, so for example 2000.7 becomes
        // 2000.
        double min = this.target.getMinValue();
        double max = this.target.getMaxValue();
        slider.setMajorTickSpacing(1000);
        slider.setMinorTickSpacing(500);
        slider.setMaximum((int)max);
        slider.setMinimum((int)min);
    }
}
