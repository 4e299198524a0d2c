/*
 * On any action, resets the camera motion panel's controls by calling setControlValues(50, 0, 60,
 * false).
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DefaultSizeListener implements ActionListener {

   public final CameraMotionPanel frame;

   @Override
   public void actionPerformed(ActionEvent event) {
      this.frame.setControlValues(50, 0, 60, false);
   }

   public DefaultSizeListener(CameraMotionPanel frame) {
      this.frame = frame;
   }
}
