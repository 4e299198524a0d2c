/*
 * Forwards each ActionEvent unchanged to one fixed ActionTarget, so that target can be registered
 * anywhere an ActionListener is expected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate implements ActionListener {
  public final ActionTarget target;

  @Override
  public void actionPerformed(final ActionEvent e) {
    target.handleAction(e);
  }

  public ActionDelegate(final ActionTarget target) {
    this.target = target;
  }
}
