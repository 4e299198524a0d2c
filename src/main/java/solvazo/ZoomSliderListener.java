/*
 * Change listener that passes the slider's value to the main window's zoom.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ZoomSliderListener implements ChangeListener {
    final MainWindow owner;

    ZoomSliderListener(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        JSlider source = (JSlider)e.getSource();
        // While the window is busy, changes are dropped rather than queued, so the zoom can lag
        // the slider until it moves again.
        if (!owner.isBusy()) {
            int value = source.getValue();
            owner.setZoom(value);
        }
    }
}
