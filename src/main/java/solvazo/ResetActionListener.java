/*
 * Restores the settings panel held statically on MainWindow to its defaults whenever the action
 * fires.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener implements ActionListener  {
		@Override
		public void actionPerformed(ActionEvent e) {
			MainWindow.settingsPanel.resetDefaults();
		}

		ResetActionListener(MainWindow window) {
		}
	}
