package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the components of a kind inside a container.
 */
public class ComponentFinder {

	/** The components of type inside container, at any depth, in the order they are laid out. */
	public static List<Component> findAll(Class<?> type, Container container) {
		List<Component> found = new ArrayList<>();
		for (Component c : container.getComponents()) {
			// A matching container is still searched, so nested matches follow their parent, depth
			// first.
			if (type.isInstance(c))
				found.add(c);
			if (c instanceof Container)
				found.addAll(findAll(type, (Container) c));
		}
		return found;
	}
}
