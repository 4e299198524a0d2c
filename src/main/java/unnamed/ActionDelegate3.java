/*
 * Adapts a RenderDialog to ActionListener by passing each action event, unchanged, to the dialog's
 * onOptionChanged method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate3
        implements ActionListener {

    public final RenderDialog target;

    public ActionDelegate3(RenderDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.target.onOptionChanged(event);
    }
}
