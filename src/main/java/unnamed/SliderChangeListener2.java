/*
 * Forwards every Swing ChangeEvent it receives to its owning SliderRow's onSliderChanged, holding
 * no other state.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SliderChangeListener2 implements ChangeListener {
    public final SliderRow owner;

    @Override
    public void stateChanged(ChangeEvent e) {
        owner.onSliderChanged(e);
    }

    public SliderChangeListener2(SliderRow owner) {
        this.owner = owner;
    }
}
