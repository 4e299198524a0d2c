package unnamed;

/**
 * A value made by a {@link ValueFactory}: it holds a text record, which it may not have yet.
 */
public interface ValueHolder {

    /** The record held, or null; the caller names the record type it holds. */
    <R extends BaseRecord> R getRecord();

    /**
     * The record may be set after the holder is made.
     */
    void setRecord(BaseRecord record);
}
