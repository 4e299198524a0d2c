/*
 * Applies the selected row's preset only once a selection settles, but refreshes the preset
 * buttons on every selection event.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/* 
    Forwards the preset table's selection changes to the dialog.
*/
public class PresetSelectionListener implements ListSelectionListener {
	public final RenderDialog ui;

	public PresetSelectionListener(RenderDialog ui) {
		this.ui = ui;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		// getSelectedRow is -1 when nothing is selected, which skips applying.
		if (!e.getValueIsAdjusting() && ui.presetTable.getSelectedRow() >= 0)
			ui.applyPreset(ui.presetModel.getPreset(ui.presetTable.getSelectedRow()));
		ui.refreshPresetButtons();
	}
}
