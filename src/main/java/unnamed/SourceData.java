package unnamed;

/** The data of a source that image segments are read from (see {@link ReaderContext}). */
public class SourceData {
}
