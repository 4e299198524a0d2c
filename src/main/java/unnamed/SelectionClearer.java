/*
 * Calls clearSelection on the DataModel given at construction for every list selection event it
 * receives.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SelectionClearer implements ListSelectionListener {
	public final DataModel table;
	
	@Override
	public void valueChanged(ListSelectionEvent e) {
		table.clearSelection();
	}
	
	public SelectionClearer(DataModel table) {
		this.table = table;
	}
}
