/*
 * Change listener that copies the source slider's value to the slider of the main window's left
 * slider group, mirroring the right-side binding.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Синхронизация значения между двумя ползунками.
 */
class SliderSyncListener implements ChangeListener {
    final MainWindow owner;

    SliderSyncListener(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        JSlider source = (JSlider)e.getSource();
        JSlider other = owner.getSliderPanel().getLeftSliders().getSlider();
        // The value is written only when it differs, so two listeners that copy into each other
        // stop once both sliders agree.
        if (source.getValue() != other.getValue()) {
            other.setValue(source.getValue());
        }
    }
}
