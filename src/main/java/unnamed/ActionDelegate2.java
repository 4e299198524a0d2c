/*
 * Forwards every Swing action event unchanged to the owner's handleAction, so an ActionOwner can
 * be registered wherever an ActionListener is expected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate2 implements ActionListener {
  public final ActionOwner target;
  public ActionDelegate2(ActionOwner target) {
    this.target = target;
  }
  @Override
  public void actionPerformed(ActionEvent arg0) {
    target.handleAction(arg0);
  }
  
}
