/*
 * Copies the value of the slider that fired the event onto the slider of the compare panel's
 * second view.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderSyncListener2 implements ChangeListener {
    final MainWindow window;

    @Override
    public void stateChanged(ChangeEvent changeEvent) {
        JSlider horizontalBar = (JSlider) changeEvent.getSource();
        JSlider verticalBar = window.getComparePanel()
                                    .getSecondView()
                                    .getSlider();

        // Setting the value only when it differs avoids redundant events and stops a feedback loop
        // between linked sliders.
        if (horizontalBar.getValue() != verticalBar.getValue()) {
            verticalBar.setValue(horizontalBar.getValue());
        }
    }

    SliderSyncListener2(MainWindow mainWindow) {
        window = mainWindow;
    }
}
