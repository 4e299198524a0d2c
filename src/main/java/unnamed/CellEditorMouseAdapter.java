/*
 * Ends editing on its NumberCellEditor whenever a mouse button is pressed or clicked; a click
 * follows its press, so stopCellEditing then runs twice.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class CellEditorMouseAdapter extends MouseAdapter {
	public final NumberCellEditor editor;

	public CellEditorMouseAdapter(final NumberCellEditor editor) {
		this.editor = editor;
	}

	@Override
	public void mouseClicked(final MouseEvent e) {
		this.editor.stopCellEditing();
	}

	@Override
	public void mousePressed(final MouseEvent e) {
		this.editor.stopCellEditing();
	}
}
