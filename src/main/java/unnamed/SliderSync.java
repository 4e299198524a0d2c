package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Listens for changes of the value of the slider and passes the new value to
 * the editor.
 */
public class SliderSync implements ChangeListener {

    public SliderSync(NumberCellEditor numberCellEditor) {
        owner = numberCellEditor;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        if (owner.slider.getScale() == 1.) {
            Double doubleValue = ((DoubleSlider) e.getSource()).getScaledValue();
            owner.textField.setValue(doubleValue.intValue());
        } else {
            owner.textField.setValue(((DoubleSlider) e.getSource()).getScaledValue());
        }
    }

    public final NumberCellEditor owner;
}
