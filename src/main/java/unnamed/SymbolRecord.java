package unnamed;

/** A cell record whose value is a number (a number cell, or a formula's number result): a {@link NumericRecord}. */
public interface SymbolRecord extends NumericRecord {
}
