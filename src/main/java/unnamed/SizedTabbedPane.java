/*
 * Tabbed pane that sizes its preferred height to the selected tab: 25 for the tab strip, plus the
 * header rows and any positive visible height.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.JTabbedPane;

public class SizedTabbedPane extends JTabbedPane {
	public SizedTabbedPane() {
		this.setBorder(null);	
	}
	
	@Override
	public Dimension getPreferredSize() {
		// The selected tab must be a RowPanelContainer; otherwise this cast throws.
		RowPanelContainer panelContainer = (RowPanelContainer) this.getSelectedComponent();
		int visibleHeight =  panelContainer.getVisibleHeight();
		final int TAB_HEIGHT = 25;
		int height =  TAB_HEIGHT; // adjust for tab
		height += panelContainer.getHeaderRowsHeight();
		
		if (visibleHeight > 0) {
			height += visibleHeight;			
		}

		return new Dimension(this.getSize().width, height);
	}
	
	
	public static final int TAB_LEFT  = 0;
	public static final int TAB_RIGHT = 1;
}
