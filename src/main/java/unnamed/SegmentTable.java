package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet's shared and array formulas. A formula cell that points at a shared formula joins that formula's group
 * ({@link CellRange}) until the group's cells take its tokens as their own.
 */
public final class SegmentTable {

	private final List<CellRange> groups = new ArrayList<CellRange>();
	private final List<Entry2> arrays = new ArrayList<Entry2>();

	/** The shared formulas with the first cell of each (the formula cell read before it), and the array formulas. */
	public static SegmentTable of(Item[] shared, Pair[] firstCells, Entry2[] arrays) {
		return new SegmentTable(shared, firstCells, arrays);
	}

	private SegmentTable(Item[] shared, Pair[] firstCells, Entry2[] arrays) {
		// firstCells must be at least as long as shared; the two are paired by index.
		for (int i = 0; i < shared.length; i++) {
			groups.add(new CellRange(shared[i], firstCells[i]));
		}
		for (Entry2 array : arrays) {
			this.arrays.add(array);
		}
	}

	/** Joins the cell to the group of the shared formula whose first cell is {@code first}. */
	public Item open(Coordinate first, ItemSlot cell) {
		for (CellRange group : groups) {
			if (group.matchesCell(first.getX(), first.getY())) {
				group.add(cell);
				return group.getSheet();
			}
		}
		// A cell that names a first cell with no shared formula is an error; the message describes
		// that first cell.
		throw new IllegalStateException(first.describe());
	}

	/** The group's cells take the shared formula's tokens, and the shared formula goes. */
	public void release(Item shared) {
		for (int i = 0; i < groups.size(); i++) {
			// Matched by identity, not equals.
			if (groups.get(i).getSheet() == shared) {
				// Taken out before finish, so later lookups no longer see the group; an unknown
				// formula is ignored.
				groups.remove(i).finish();
				return;
			}
		}
	}

	/** The array formula whose first cell is at row, column. */
	public Entry2 lookup(int row, int column) {
		for (Entry2 array : arrays) {
			if (array.isFirstCell(row, column)) {
				return array;
			}
		}
		return null;
	}

	public void store(Entry2 array) {
		arrays.add(array);
	}

	/** Takes out the array formula that covers the cell and gives its area. */
	public Header3 allocate(int row, int column) {
		for (Entry2 array : arrays) {
			Header3 area = array.getHeader();
			// Bounds are inclusive: first and second bound the rows, third and fourth the columns.
			if (row >= area.getFirst() && row <= area.getSecond() && column >= area.getThird() && column <= area.getFourth()) {
				// The loop returns right after removing, so iteration never goes on over the
				// changed list.
				arrays.remove(array);
				return area;
			}
		}
		throw new IllegalArgumentException(new Pair(row, column).toA1());
	}

	/** The shared or array formula record written after the cell, when the cell is the first of its area. */
	public Header headerFor(ItemSlot cell) {
		for (CellRange group : groups) {
			if (group.matchesCell(cell.getCount(), cell.getFlag())) {
				return group.getSheet();
			}
		}
		// A shared formula wins over an array formula; null when the cell starts neither.
		return lookup(cell.getCount(), cell.getFlag());
	}
}
