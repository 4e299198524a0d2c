/*
 * Checks a caching layer over a workbook using proxy test doubles. Cells of sheet S are copied on
 * first access, later reads of the same row and column return the same copy, and cells the sheet
 * lacks are refused. refreshAll then writes the copies back in row, then column, order. The
 * workbook proxy answers only the four resolve calls and throws with the method name for any other
 * call.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class CachingProviderTest {

	/** A workbook of one sheet "S" whose cells exist in rows 0..9 (a test double of the program's workbook). */
	private static ObjectResolver workbook(Lookup sheet) {
		return (ObjectResolver) Proxy.newProxyInstance(ObjectResolver.class.getClassLoader(),
				new Class<?>[] { ObjectResolver.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "resolveIndex": return 0;
					case "resolveName": return "S";
					case "resolveType": return sheet;
					// Index lookup succeeds only for the exact sheet object handed in; any other
					// object gets -1.
					case "resolveIndexOf": return args[0] == sheet ? 0 : -1;
					default: throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	private static Element cell(int row, int column) {
		return (Element) Proxy.newProxyInstance(Element.class.getClassLoader(), new Class<?>[] { Element.class },
				(proxy, method, args) -> method.getName().equals("getValue") ? row + ":" + column : null);
	}

	/** A sheet's cells are copied once, read through the copy, and written back in row and column order. */
	@Test
	void copiedCellsAreKeptAndWrittenInOrder() {
		Lookup sheet = (row, column) -> row < 10 ? cell(row, column) : null;
		CachingProvider provider = new CachingProvider(workbook(sheet));
		CachedElement b3 = provider.resolveValue("S", 2, 1);
		CachedElement a1 = provider.resolveValue("S", 0, 0);
		assertSame(b3, provider.resolveValue("S", 2, 1));
		assertSame(b3, provider.resolveComponent("S", 2, 1));
		assertEquals("2:1", b3.getKey());
		assertEquals("5:5", provider.resolveComponent("S", 5, 5).getValue());
		assertEquals(0, provider.resolveIndexOf(provider.resolveType(0)));
		// The sheet lambda gives null for row 12, and the provider throws rather than caching a
		// missing cell.
		assertThrows(UnsupportedOperationException.class, () -> provider.resolveValue("S", 12, 0));

		List<Object> written = new ArrayList<>();
		provider.refreshAll(name -> new Table() {
			public TableRow getRow(int index) { return null; }
			public TableRow addRow(int index) {
				return new TableRow() {
					public TableCell getCell(int column) { return null; }
					public TableCell addCell(int column) { return value -> written.add(value); }
				};
			}
		});
		// b3 was fetched before a1, yet a1 at row 0 comes first, so the write-back follows
		// position and not access order; the cell at 5,5, read only through resolveComponent, is
		// not written.
		assertEquals(List.of(a1, b3), written);
	}
}
