/*
 * ActionListener that passes every action event, unchanged, to the onButtonAction method of the
 * ButtonDialog given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder15 implements ActionListener {

    public final ButtonDialog target;

    public ActionForwarder15( final ButtonDialog target ) {
        this.target = target;
    }

    @Override
    public void actionPerformed( ActionEvent e ) {
        target.onButtonAction( e );
    }

}
