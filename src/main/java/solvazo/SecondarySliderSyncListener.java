/*
 * Copies the value of the slider that fired the event onto the slider of the compare panel's first
 * view.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SecondarySliderSyncListener implements ChangeListener {
    final MainWindow window;

    SecondarySliderSyncListener(MainWindow mainWindow) {
        window = mainWindow;
    }

    @Override
    public void stateChanged(ChangeEvent changeEvent) {
        JSlider leftBar = (JSlider) changeEvent.getSource();
        JSlider rightBar = window.getComparePanel()
                                 .getFirstView()
                                 .getSlider();

        // Setting the value only when it differs avoids needless change events and stops an
        // endless loop if the other slider mirrors back.
        if (leftBar.getValue() != rightBar.getValue()) {
            rightBar.setValue(leftBar.getValue());
        }
    }
}
