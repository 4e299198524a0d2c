/*
 * A ChangeListener that, on every change event, repaints its owning EllipsePanel and the static
 * coordsLabel shared through EllipsePanel.
 */
package solvazo.photo;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class RepaintListener implements ChangeListener {

    final  EllipsePanel owner;
    
    RepaintListener(EllipsePanel owner) {
        this.owner = owner;
    }
    
    @Override
    public void stateChanged(ChangeEvent ce) {
        // Both repaints happen on each event, so the label stays in step with the panel.
        owner.repaint();
        EllipsePanel.coordsLabel.repaint();
    }
    
}
