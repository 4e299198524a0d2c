/*
 * Reads every remaining byte of a record as consecutive six-byte table entries and writes them
 * back in the same order. getDataSize reports six bytes per entry, matching what was read.
 */
package unnamed;

/**
 * Record holding a table of fixed six-byte entries.
 */
public final class RecordTable extends Record
{
	private final TableEntry[] rows;
	public static final short RECORD_TYPE = 0xb6;
	
	
	public RecordTable(Reader2 src)
	{
		final int length = src.remaining();
		
		// A remainder means a partial entry: 20 bytes leave 2 over and are rejected, while 18
		// bytes give 3 entries and 0 bytes give an empty table.
		if (length % 6 != 0) {
			throw new CodecException3(RecordLabels.decode((Object) "") + length);
		}
		
		final int count   = (length / 6);
		final TableEntry[] rows = new TableEntry[count];
		
		for (int i = 0; i < rows.length; i++) {
			rows[i] = new TableEntry(src);
		}
		
		this.rows = rows;
	}
	
	
	@Override
	public void write(Writer2 out)
	{
		for (int i = 0; i < this.rows.length; i++) {
			this.rows[i].write(out);
		}
	}
	
	
	@Override
	public short getTypeCode()
	{
		return RecordTable.RECORD_TYPE;
	}
	
	
	@Override
	public int getDataSize()
	{
		return (this.rows.length * 6);
	}
	
	
	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		
		buffer.append(TableLabels.decode(""));
		
		for (int i = 0; i < this.rows.length; i++) {
			// Each line shows the entry's zero-based index before the entry's own text.
			buffer.append(RecordLabels.decode((Object) "")).append(i).append(TableLabels.decode(""));
			this.rows[i].appendTo(buffer);
			buffer.append('\n');
		}
		
		buffer.append(RecordLabels.decode((Object) ""));
		return buffer.toString();
	}
}
