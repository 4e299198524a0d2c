/*
 * ActionListener that passes every action event unchanged to the given SettingsPanel's
 * confirmAndSave.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate9 implements ActionListener {
   public final SettingsPanel target;

   @Override
   public void actionPerformed(ActionEvent event) {
      this.target.confirmAndSave(event);
   }

   public ActionDelegate9(SettingsPanel target) {
      this.target = target;
   }
}
