package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** A sheet's cell records by row, and its default row height, as its rows ({@link Track}) keep them. */
public class CellStore {

	/**
	 * The TreeMap keeps rows in ascending order.
	 */
	private final Map<Integer, List<Counter>> rows = new TreeMap<Integer, List<Counter>>();

	/**
	 * 0xFF is 255, which fits a short: a default of 255 twips.
	 */
	private short defaultValue = 0xFF;

	public void put(int row, Counter record) {
		List<Counter> cells = rows.get(row);
		if (cells == null) {
			cells = new ArrayList<Counter>();
			rows.put(row, cells);
		}
		cells.add(record);
	}

	public void remove(int row, Counter record) {
		List<Counter> cells = rows.get(row);
		if (cells != null) {
			// Removes only the first equal record. An emptied list stays in the map.
			cells.remove(record);
		}
	}

	/** The records of a row, in the order they came. */
	public List<Counter> get(int row) {
		List<Counter> cells = rows.get(row);
		// An unknown row gets a new list that is not stored, so adding to it stores nothing. A
		// known row returns the stored list itself.
		return cells == null ? new ArrayList<Counter>() : cells;
	}

	/** The default row height in twips. */
	public short getDefaultValue() {
		return defaultValue;
	}
}
