package unnamed;

/**
 * Makes the values that a {@link LazyComponent} resolves: their names, their tables and the values themselves.
 */
public interface ValueFactory {
	String getName(int index);

	ValueTable createTable(int index);

	/**
	 * index picks the value, as in getName and createTable.
	 */
	ValueHolder createValue(ValueTable table, int index, int byteOrderCode, int group, ValueOwner owner);
}
