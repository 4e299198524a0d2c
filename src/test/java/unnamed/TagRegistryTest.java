/*
 * Checks that TagRegistry reads a byte stream into typed record objects, picking each class from
 * the record's type code. Codes it does not know become UnknownElement. Writing every record back
 * must reproduce the input byte for byte, and a stream cut short must throw.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class TagRegistryTest {

	/**
	 * Builds a stream of a number, a text with non-ASCII characters, a symbol table and one raw
	 * record of an unregistered type.
	 */
	private static byte[] stream() throws Exception {
		ShortRecord number = new ShortRecord();
		number.setValue((short) 7);
		StringAttribute text = new StringAttribute();
		text.setText("caf\u00e9 \u03bb");
		SymbolTable table = new SymbolTable();
		table.intern(new Symbol("dawn"));
		table.intern(new Symbol("dusk"));
		// The duplicate "dawn" is interned again. The test later expects "dusk" at slot 1, so the
		// duplicate takes no new slot.
		table.intern(new Symbol("dawn"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(number.toByteArray());
		out.write(text.toByteArray());
		out.write(table.toByteArray());
		// Two-byte type, two-byte little-endian length 3, then 3 data bytes.
		out.write(new byte[] { 0x77, 0x77, 3, 0, 1, 2, 3 });
		return out.toByteArray();
	}

	@Test
	void readsRecordsByTypeAndWritesThemBack() throws Exception {
		byte[] bytes = stream();
		List<Header> records = TagRegistry.readElements(new ByteArrayInputStream(bytes));

		assertEquals(Arrays.asList(ShortRecord.class, StringAttribute.class, SymbolTable.class, UnknownElement.class),
				Arrays.asList(records.stream().map(Object::getClass).toArray()));
		assertEquals(7, ((ShortRecord) records.get(0)).getValue());
		assertEquals("caf\u00e9 \u03bb", ((StringAttribute) records.get(1)).getText());
		SymbolTable table = (SymbolTable) records.get(2);
		assertEquals("dusk", table.getSymbol(1).getName());
		assertEquals(2, table.getOffset());
		ByteArrayOutputStream again = new ByteArrayOutputStream();
		for (Header record : records) {
			again.write(record.toByteArray());
		}
		// A byte-exact round trip, including the unknown record and the duplicate intern.
		assertArrayEquals(bytes, again.toByteArray());
	}

	@Test
	void intTagIsWrittenBackWithItsFourDataBytes() throws Exception {
		// Type id with a zero high byte, little-endian length 4, then the four data bytes 1 to 4.
		byte[] bytes = { (byte) IntTag.TYPE_ID, 0, 4, 0, 1, 2, 3, 4 };
		List<Header> records = TagRegistry.readElements(new ByteArrayInputStream(bytes));

		assertEquals(IntTag.class, records.get(0).getClass());
		assertArrayEquals(bytes, records.get(0).toByteArray());
	}

	@Test
	void styleRecordsOfAWorkbookAreReadAndWrittenBack() throws Exception {
		// Both records share one type. The second record's 7 data bytes end in the 2-character
		// text "ok", and that record is read as ShortRecord2.
		byte[] bytes = { (byte) 0x93, 2, 4, 0, 0x10, (byte) 0x80, 3, (byte) 0xFF, (byte) 0x93, 2, 7, 0, 0x15, 0, 2, 0, 0, 'o', 'k' };
		List<Header> records = TagRegistry.readElements(new ByteArrayInputStream(bytes));

		assertEquals("ok", ((ShortRecord2) records.get(1)).getText());
		ByteArrayOutputStream again = new ByteArrayOutputStream();
		again.write(records.get(0).toByteArray());
		again.write(records.get(1).toByteArray());
		assertArrayEquals(bytes, again.toByteArray());
	}

	@Test
	void newSpecialRecordIsWrittenAndReadBack() throws Exception {
		byte[] bytes = new SpecialRecord().toByteArray();
		List<Header> records = TagRegistry.readElements(new ByteArrayInputStream(bytes));

		// A new SpecialRecord writes a 4-byte header and 19 data bytes.
		assertEquals(4 + 19, bytes.length);
		assertArrayEquals(bytes, records.get(0).toByteArray());
	}

	@Test
	void labelRecordReadsBackWhatItWrote() throws Exception {
		LabelRecord label = new LabelRecord();
		label.setOrdinal(5);
		label.setLabel("dusk");
		ShortRecord number = new ShortRecord();
		number.setValue((short) 7);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(label.toByteArray());
		out.write(number.toByteArray());

		// The label record must use up exactly its own bytes, or the number after it would be
		// misread.
		List<Header> records = TagRegistry.readElements(new ByteArrayInputStream(out.toByteArray()));
		LabelRecord back = (LabelRecord) records.get(0);
		assertEquals(5, back.getOrdinal());
		assertEquals("dusk", back.getLabel());
		assertEquals(7, ((ShortRecord) records.get(1)).getValue());
	}

	@Test
	void truncatedRecordIsAnError() throws Exception {
		byte[] bytes = stream();
		// Dropping the final byte leaves the last record short of its stated length.
		assertThrows(CodecException3.class,
				() -> TagRegistry.readElements(new ByteArrayInputStream(Arrays.copyOf(bytes, bytes.length - 1))));
	}
}
