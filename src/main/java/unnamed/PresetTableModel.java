/*
 * Backs a six-column table with a list of RenderPreset, one row per preset. Each add, replace or
 * remove fires the matching row event so the table redraws. getPresets hands out the list itself,
 * so changes made through it fire no event.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import solvazo.Messages;
import solvazo.settings.RenderPreset;

/**
 * The render presets of the render dialog's table, one a row: name, resolution, codec, container, frame rate, speed.
 */
public class PresetTableModel extends AbstractTableModel {
	private final ArrayList<RenderPreset> presets = new ArrayList<>();

	public ArrayList<RenderPreset> getPresets() {
		return presets;
	}

	public RenderPreset getPreset(int row) {
		return presets.get(row);
	}

	public void addPreset(RenderPreset preset) {
		presets.add(preset);
		// A new preset is always the last row, so its index is size minus one.
		fireTableRowsInserted(presets.size() - 1, presets.size() - 1);
	}

	public void replacePreset(int row, RenderPreset preset) {
		presets.set(row, preset);
		fireTableRowsUpdated(row, row);
	}

	public void removePreset(int row) {
		presets.remove(row);
		// Later rows shift up by one, and the event names only the removed index.
		fireTableRowsDeleted(row, row);
	}

	@Override
	public int getRowCount() {
		return presets.size();
	}

	@Override
	public int getColumnCount() {
		return 6;
	}

	@Override
	public String getColumnName(int column) {
		return Messages.translate("");
	}

	@Override
	public Object getValueAt(int row, int column) {
		RenderPreset p = presets.get(row);
		switch (column) {
		case 0:
			return p.getName();
		case 1:
			return p.getResolution();
		case 2:
			return p.getCodecName();
		case 3:
			return RenderPreset.containerName(p.getContainer());
		case 4:
			return p.getFrameRate();
		default:
			// Any column past 4, which is column 5 with six columns, shows the speed text.
			return p.speedText();
		}
	}
}
