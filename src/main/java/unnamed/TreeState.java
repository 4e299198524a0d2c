package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;

/**
 * Keeps which rows of a tree are expanded, as text, to expand them again after the tree's model changed.
 */
public final class TreeState {
	private TreeState() {
	}

	/** The expanded rows from row on, as their numbers joined by commas. */
	public static String capture(JTree tree, int row) {
		List<String> rows = new ArrayList<>();
		for (int i = row; i < tree.getRowCount(); i++)
			if (tree.isExpanded(i))
				rows.add(String.valueOf(i));
		return String.join(",", rows);
	}

	public static void restore(JTree tree, int row, String state) {
		// Null or empty text means nothing to expand.
		if (state == null || state.isEmpty())
			return;
		// The numbers were taken with every row expanded. Expanding in ascending order shifts only
		// later rows, so each number finds its row.
		for (String s : state.split(","))
			tree.expandRow(Integer.parseInt(s));
	}
}
