/*
 * Change listener that copies a slider's value to the slider of the main window's right slider
 * group.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderBindListener implements ChangeListener {
    final MainWindow owner;

    SliderBindListener(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        JSlider slider = (JSlider)e.getSource();
        JSlider target = owner.getSliderPanel().getRightSliders().getSlider();
        // Writing only when the values differ ends the exchange when a mirrored listener copies
        // values back the other way.
        if (slider.getValue() != target.getValue()) {
            target.setValue(slider.getValue());
        }
    }
}
