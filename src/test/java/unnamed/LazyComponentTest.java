/*
 * Checks that LazyComponent asks its factory for the value table only when the first value is
 * requested, and only once, and that its name comes from the factory for its index.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class LazyComponentTest {

	/** The factory's table is made once, on the first value asked for, and handed with each value after. */
	@Test
	void tableIsMadeOnceOnFirstUse() {
		// A one-element array lets the anonymous factory count its createTable calls.
		int[] tables = new int[1];
		ValueFactory factory = new ValueFactory() {
			public String getName(int index) {
				return "v" + index;
			}

			public ValueTable createTable(int index) {
				tables[0]++;
				return new ValueTable() {
				};
			}

			public ValueHolder createValue(ValueTable table, int index, int order, int group, ValueOwner owner) {
				return null;
			}
		};
		LazyComponent component = new LazyComponent(factory, null, 2);
		assertEquals("v2", component.getName());
		// Asking for the name alone does not create the table.
		assertEquals(0, tables[0]);
		component.getValue(0, 0);
		component.getValue(1, 0);
		assertEquals(1, tables[0]);
		// A negative index is rejected when the component is constructed.
		assertThrows(IllegalArgumentException.class, () -> new LazyComponent(factory, null, -1));
	}
}
