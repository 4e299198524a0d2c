/*
 * A Swing action whose name is the given text; when performed, it calls setToggleState(false) on
 * its owning MainWindow, whatever the event.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ToggleAction2 extends AbstractAction {
   final MainWindow owner;
        
  @Override
  public void actionPerformed(ActionEvent event) {           
     owner.setToggleState( false);
  }

  ToggleAction2( MainWindow owner, final String text) {
    this.owner = owner;
    
    super.putValue(NAME, text);
  }   
}
