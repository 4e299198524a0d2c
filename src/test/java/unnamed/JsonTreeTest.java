/*
 * Exercises the JSON tree. TokenIterator reads several top-level values from one string in turn,
 * Node4 prints back as compact JSON and copies deeply with content equality, and ValueArray and
 * the lenient short adapter handle their edge cases.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;

class JsonTreeTest {

	@Test
	void readsValuesOneAfterAnotherAndWritesThemBack() {
		// The input holds two top-level values separated by whitespace, and each call to next
		// consumes one of them.
		TokenIterator values = new TokenIterator("{\"a\":[1,true,null,\"x\"]} 2.5");
		Node4 first = values.next();
		assertEquals("{\"a\":[1,true,null,\"x\"]}", first.toString());
		ValueArray a = first.getObject().get("a").getArrayItems();
		assertEquals(1, a.get(0).toInt());
		assertTrue(a.get(1).toBoolean());
		assertTrue(a.get(2).isNull());
		assertEquals(2.5, values.next().toDouble());
		// After the last value, hasNext is false and next throws NoSuchElementException, as the
		// Iterator contract requires.
		assertFalse(values.hasNext());
		assertThrows(NoSuchElementException.class, values::next);
	}

	@Test
	void brokenInputIsAParseError() {
		// Labels is the exception type reported for the mismatched closing brace.
		assertThrows(Labels.class, () -> new TokenIterator("[1}").next());
	}

	@Test
	void aSingleItemArrayReadsAsItsItemOnlyThen() {
		ValueArray one = new ValueArray();
		one.addNumber(7);
		assertEquals(7, one.toInt());
		one.addString("b");
		// Once the array holds two items, the single-item conversion no longer applies and toInt
		// throws IllegalStateException.
		assertThrows(IllegalStateException.class, one::toInt);
	}

	@Test
	void copiesAreDeepAndEqual() {
		Node4 tree = new TokenIterator("[{\"k\":[1]}]").next();
		Node4 copy = tree.copyItem();
		assertEquals(tree, copy);
		// Appending to the copy's innermost array must leave the original unchanged, which shows
		// the copy goes all the way down.
		copy.getArrayItems().get(0).getObject().get("k").getArrayItems().addNumber(2);
		assertNotEquals(tree, copy);
	}

	@Test
	void theNullSafeAdapterWritesAndReadsNull() throws Exception {
		Adapter<Number> shorts = new ShortTypeAdapter().asLenient();
		assertEquals("null", shorts.toText(null));
		assertNull(shorts.readString("null"));
		assertEquals((short) 12, shorts.readString("12"));
		// 1.5 is not a whole number, so the short adapter throws JsonFormatException.
		assertThrows(JsonFormatException.class, () -> shorts.readString("1.5"));
	}
}
