package unnamed;

/**
 * Is told when a record starts and ends being written.
 */
public interface RecordWriter2 {

	/** The record starts at {@code offset}. */
	void onEvent(int offset, short recordId, BinaryRecord record);

	/** The record, started at an earlier offset, ends at {@code offset} after {@code size} bytes. */
	void onEventWithArg(int offset, short recordId, int size, BinaryRecord record);

	/* callers use other names for the same two events */

	default void beforeRecordSerialize(int offset, short recordId, BinaryRecord record) {
		// Each alias only forwards, so implementing onEvent and onEventWithArg covers all six
		// names; overriding an alias changes that name alone.
		onEvent(offset, recordId, record);
	}

	default void beginRecord(int offset, short recordId, BinaryRecord record) {
		onEvent(offset, recordId, record);
	}

	default void markStart(int offset, short recordId, BinaryRecord record) {
		onEvent(offset, recordId, record);
	}

	/**
	 * The end aliases pass size through unchanged to onEventWithArg.
	 */
	default void afterRecordSerialize(int offset, short recordId, int size, BinaryRecord record) {
		onEventWithArg(offset, recordId, size, record);
	}

	default void endRecord(int offset, short recordId, int size, BinaryRecord record) {
		onEventWithArg(offset, recordId, size, record);
	}

	default void markEnd(int offset, short recordId, int size, BinaryRecord record) {
		onEventWithArg(offset, recordId, size, record);
	}
}
