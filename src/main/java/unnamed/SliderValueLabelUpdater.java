/*
 * Change listener that mirrors a slider's value into a label and also prints it to standard output
 * on every change event.
 */
package unnamed;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SliderValueLabelUpdater implements ChangeListener {

    //~ Instance fields ------------------------------------------------------------------------------------------------

    public final JLabel valueLabel;
    public final JSlider slider;

    //~ Constructors ---------------------------------------------------------------------------------------------------

    public SliderValueLabelUpdater(JSlider slider, JLabel label){
        this.slider = slider;
        this.valueLabel = label;
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    @Override
    public void stateChanged(ChangeEvent changeEvent) {
        // The value is read from the stored slider, not from the event source, so the listener
        // reflects that slider wherever it is registered.
        System.out.println("Value is now: "+slider.getValue());
        valueLabel.setText("Current value is: "+slider.getValue());
    }
}
