package unnamed;

/**
 * A map whose entries {@link MapEntryIterator} walks.
 */
public class EntryMap {
	/**
	 * Final, so the map keeps the same table for its whole life.
	 */
	public final TableMap entries = new TableMap();
}
