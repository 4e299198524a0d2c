/*
 * A JSlider that only adds a reference to its owning MainWindow, which is set once in the
 * constructor.
 */
package solvazo;

import javax.swing.JSlider;

class TimelapseSlider extends JSlider { final MainWindow owner;
   
   TimelapseSlider( MainWindow owner, int min, int max, int value, int start) {
      super(min, max, value, start);
      
      this.owner = owner;
      
   }  
}
