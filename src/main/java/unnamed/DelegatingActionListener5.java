/*
 * Action listener that forwards every action event unchanged to the owning CompositionDialog's
 * decreaseCropStart method, so the dialog holds the actual handling.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DelegatingActionListener5 implements ActionListener {

    public DelegatingActionListener5 (CompositionDialog owner) {
        this.owner = owner;
    }
    
    public final CompositionDialog owner;

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.decreaseCropStart(evt);
    }
}
