package unnamed;

/** The context that image segments are read in. */
public class ReaderContext {
}
