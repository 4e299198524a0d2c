package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

/**
 * A table that handles its own right clicks (the popup trigger): handleMouse is called for each of them.
 */
public abstract class BaseTableHandler extends JTable {

	protected BaseTableHandler(TableModel model) {
		super(model);
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// On press the right button alone is enough, since some platforms flag the popup
				// trigger only on release.
				if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e))
					handleMouse(e);
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				// Where the platform flags the trigger on release, a right click calls handleMouse
				// twice, once for each event.
				if (e.isPopupTrigger())
					handleMouse(e);
			}
		});
	}

	protected abstract void handleMouse(MouseEvent event);
}
