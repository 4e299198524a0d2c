/*
 * Forwards every action event it receives, unchanged, to the target panel's onSharpnessDecrease
 * method and keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder17 
        implements ActionListener  {
    
    public final TimelapseSettingsPanel target;

    public ActionForwarder17(TimelapseSettingsPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed( final ActionEvent event ) {
        target.onSharpnessDecrease( event );
    }
    
}
