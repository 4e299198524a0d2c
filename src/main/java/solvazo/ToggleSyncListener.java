package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

/**
 * Keeps the sync toggle of the sync panel in the state of the source toggle.
 *
 */
class ToggleSyncListener implements ActionListener {
		/*
		 * (non-Javadoc)
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			JToggleButton s1=(JToggleButton)e.getSource();
		 	JToggleButton s2=frame.getSyncPanel().getSyncToggle();
			if (s1.isSelected()!=s2.isSelected())
		 		s2.setSelected(s1.isSelected());
		}
	
		ToggleSyncListener(MainWindow window) {
			frame=window;
		}

		final MainWindow frame;
		
	}
