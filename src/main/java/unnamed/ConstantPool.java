package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawing records of a sheet ({@link CodeBuilder}'s): found by record id, containers searched through.
 */
public class ConstantPool {

	private final List<BinaryRecord> records = new ArrayList<BinaryRecord>();

	public void add(BinaryRecord record) {
		records.add(record);
	}

	/** The first record with the id, or null. */
	public BinaryRecord find(short id) {
		return find(records, id);
	}

	/**
	 * Depth first: a record is tested before its children, and an earlier sibling's whole subtree
	 * before a later sibling.
	 */
	private static BinaryRecord find(List<BinaryRecord> records, short id) {
		for (BinaryRecord record : records) {
			if (record.getSize() == id) {
				return record;
			}
			BinaryRecord child = find(record.getChildren(), id);
			if (child != null) {
				return child;
			}
		}
		return null;
	}
}
