/*
 * ImageIcon backed by a multi-resolution image. The resource is loaded through UiScale at nine
 * sizes, from 1× to 3× in quarter steps, so Swing can pick the one that matches the display scale.
 */
package unnamed;

import java.awt.image.BaseMultiResolutionImage;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

import solvazo.SolvaZoMain;
import solvazo.UiScale;

public class SizedImageIcon extends ImageIcon {
   public SizedImageIcon(String resource, int size) {
      if (resource.isEmpty()) { // the art's name is hidden: a blank of its size
         this.setImage(new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB));
         return;
      }
      float[] scales = new float[]{1.0F, 1.25F, 1.5F, 1.75F, 2.0F, 2.25F, 2.5F, 2.75F, 3.0F};
      BufferedImage[] images = new BufferedImage[scales.length];

      for(int i = 0; i < scales.length; ++i) {
         // The cast truncates, so size 10 at scale 1.25 gives 12.
         images[i] = UiScale.getInstance().loadImage(SolvaZoMain.getInstance().getClass().getResource(resource), (int)(size * scales[i]));
      }

      this.setImage(new BaseMultiResolutionImage(images));
   }
}
