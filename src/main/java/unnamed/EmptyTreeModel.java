package unnamed;

import java.io.File;
import java.util.Comparator;

import javax.swing.tree.DefaultTreeModel;

/**
 * A tree model with no nodes; it also orders folders by their names, ignoring case.
 */
public class EmptyTreeModel extends DefaultTreeModel implements Comparator<File> {
	public EmptyTreeModel() {
		super(null);
	}

	@Override
	public int compare(File a, File b) {
		// Names equal apart from case fall back to the whole path, so two different files never
		// compare as equal.
		int c = a.getName().compareToIgnoreCase(b.getName());
		return c != 0 ? c : a.compareTo(b);
	}
}
