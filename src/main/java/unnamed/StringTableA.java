package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A selection of a mesh's vertices; each kind of selector fills it from the mesh in its own way.
 */
public abstract class StringTableA {
	public final NodeTree tree;
	/**
	 * Keeps the order of adding, and a vertex added twice is held once.
	 */
	public final Set<Tool> children = new LinkedHashSet<Tool>();

	public StringTableA(NodeTree tree) {
		this.tree = tree;
	}

	/** Fills the selection from the mesh. */
	public abstract StringTableA flatten();

	/** Empties the selection. */
	public void prepare() {
		children.clear();
	}

	/** The vertices selected. */
	public Collection<Tool> getTools() {
		// The live set, not a copy: changes to it change the selection.
		return children;
	}

	/** The mesh. */
	public NodeTree getOwner() {
		return tree;
	}
}
