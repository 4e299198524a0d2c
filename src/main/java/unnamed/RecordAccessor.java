package unnamed;

/** Gives access to the records of a source that image segments are read from (see {@link ReaderContext}). */
public class RecordAccessor {
}
