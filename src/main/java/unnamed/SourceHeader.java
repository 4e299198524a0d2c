package unnamed;

/** The header of a source that image segments are read from (see {@link ReaderContext}). */
public class SourceHeader {
}
