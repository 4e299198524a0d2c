package unnamed;

import java.util.Iterator;

/**
 * Interns Symbol values into a Pool, giving one index per distinct symbol. count rises on every
 * intern call, and offset rises only when a new symbol is added. A table is built either empty or
 * from a Reader2, whose first two ints set count and offset before readItems receives offset and
 * the reader. accept writes the pool through PagedTableWriter and caches the values and offsets it
 * produces; buildSubset needs that cache, so accept must run first.
 */
public final class SymbolTable extends BaseTable {
	public static final short TAG = 0xFC; // 252
	public static final int BASE_OFFSET = 4;
	public static final int LIMIT = 8216;
	public static final int SIZE = 12;
	private Pool<Symbol> items;
	private static final Symbol emptySymbol = new Symbol("");
	private SymbolReader itemReader;
	private int count;
	private int offset;

	public int[] cachedValues;
	public int[] offsets;

	public SymbolTable() {
		count = 0;
		offset = 0;
		items = new Pool<Symbol>();
		itemReader = new SymbolReader(items);
	}

	public SymbolTable(Reader2 reader) {
		this.count = reader.readInt();
		this.offset = reader.readInt();
		items = new Pool<Symbol>();
		itemReader = new SymbolReader(items);

		itemReader.readItems(offset, reader);
	}

	public int getCount() {
		return count;
	}

	public int getOffset() {
		return offset;
	}

	public SymbolReader getItems() {
		return itemReader;
	}

	public Iterator<Symbol> iterator() {
		return items.iterator();
	}

	public int getSize() {
		// Passes the pool size through Encoder.encode; getSize_items returns the raw size.
		return Encoder.encode(items.size());
	}

	public int getSize_items() {
		return items.size();
	}

	public int intern(Symbol symbol) {
		// Counts every call, even one whose symbol is already present.
		count += 1;

		// Null is replaced by the shared emptySymbol, so all nulls intern to one index.
		Symbol symbolToPut = symbol != null ? symbol : emptySymbol;
		// For example, interning A, B and then A again returns 0, 1 and 0, leaving count at 3 and
		// offset at 2.
		int index = items.indexOf(symbolToPut);

		if (index != -1) {
			return index;
		}

		// The new index is the pool size before the symbol is added.
		index = items.size();
		offset += 1;
		SymbolReader.add(items, symbolToPut);
		return index;
	}

	public Symbol getSymbol(int index) {
		return items.get(index);
	}

	@Override
	public short getTypeCode() {
		return TAG;
	}

	@Override
	public void accept(Visitor2 visitor) {
		PagedTableWriter writer = new PagedTableWriter(items, getCount(), getOffset());
		writer.write(visitor);

		// Cached after the write so that buildSubset can use them.
		cachedValues = writer.getCachedValues();
		offsets = writer.getOffsets();
	}

	public Encoder buildSubset(int offset) {
		// Throws until accept has filled the cache.
		if (cachedValues == null || cachedValues == null) {
			throw new IllegalStateException(TableText.decode(""));
		}

		Encoder localLaArray = new Encoder();
		localLaArray.setType((short) 0x8);

		// Works on clones so the cache stays unchanged, and shifts each value by the parameter,
		// which hides the field offset. For example, values {0,5} with offset 10 become {10,15},
		// while the offsets are copied unchanged.
		int[] laValuesCopy = (int[]) cachedValues.clone();
		int[] laOffsetsCopy = (int[]) offsets.clone();

		for (int i = 0; i < laValuesCopy.length; i++) {
			laValuesCopy[i] += offset;
		}

		localLaArray.setData(laValuesCopy, laOffsetsCopy);
		return localLaArray;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(TableText.decode(""));
		buffer.append(TableLabels.decode("")).append(Integer.toHexString(getCount())).append("\n");
		buffer.append(TableText.decode("")).append(Integer.toHexString(getOffset())).append("\n");

		for (int i = 0; i < items.size(); i++) {
			Symbol symbol = items.get(i);
			buffer.append(TableLabels.decode("") + i + TableText.decode("")).append(symbol.getName()).append("\n");
		}
		buffer.append(TableLabels.decode(""));
		return buffer.toString();
	}

	public Symbol get(int index) {
		return getSymbol(index);
	}
}
