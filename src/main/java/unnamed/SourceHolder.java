/*
 * Pairs a Source with a value passed to BaseEntry; createRequest always returns null.
 */
package unnamed;

public class SourceHolder extends BaseEntry {

    public final Source source;

    public Request createRequest() { return null; }

    public SourceHolder(Source source, int value) {
        super(value);
        this.source = source;
    }

}
