/*
 * Passes every ActionEvent it receives, unchanged, to the handleAction method of the
 * ActionReceiver given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder11 implements ActionListener {
   public final ActionReceiver target;

   @Override
   public void actionPerformed(ActionEvent event) {
      this.target.handleAction(event);
   }

   public ActionForwarder11(ActionReceiver target) {
      this.target = target;
   }
}
