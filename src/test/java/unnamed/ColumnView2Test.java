package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ColumnView2Test {

	/** A cell of a grid area; cells beyond the area's edges still resolve, as blanks do. */
	private record Cell(int row, int column) implements Value {
	}

	/** An area of the given size whose cells resolve to their own coordinates. */
	private static Array area(int rows, int columns) {
		return new Array() {
			public int getLength() { return rows; }
			public boolean isFull() { return rows == 1; }
			public boolean isEmpty() { return columns == 1; }
			public int getCapacity() { return columns; }
			public Value slice(int row, int column) { return new Cell(row, column); }
			public Array grow(int amount) { throw new UnsupportedOperationException(); }
			public Array trim(int newLength) { throw new UnsupportedOperationException(); }
		};
	}

	@Test
	void getPastTheLastEntryIsRejected() {
		ColumnView2 view = new ColumnView2(area(3, 3), 0);
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> view.get(view.size()));
	}

	@Test
	void viewOfALaterRowSpansTheColumns() {
		ColumnView2 view = new ColumnView2(area(3, 2), 2);
		assertEquals(2, view.size());
		assertEquals(new Cell(2, 1), view.get(1));
	}
}
