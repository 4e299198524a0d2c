package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;

/**
 * A panel that carries other panels into a message dialog, which DialogResizeListener makes resizable.
 */
public class PanelHost extends javax.swing.JPanel {

	public PanelHost(Component center, Component south) {
		// BorderLayout gives the centre all spare space; the south part keeps its preferred
		// height.
		super(new BorderLayout());
		add(center, BorderLayout.CENTER);
		add(south, BorderLayout.SOUTH);
	}
}
