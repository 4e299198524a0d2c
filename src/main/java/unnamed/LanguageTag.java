/*
 * Holds two shared instances, ROOT and DEFAULT. of() returns one of them when the key matches its
 * text and creates a new instance otherwise. The constructors are private, so of() and these
 * constants are the only sources of instances.
 */
package unnamed;

public class LanguageTag extends CodeTable {
    public static final LanguageTag ROOT = new LanguageTag(PrimaryPrefixes.decode(""), OperationException.decode(""));
    public static final LanguageTag DEFAULT = new LanguageTag(PrimaryPrefixes.decode(""), OperationException.decode(""));

    public static LanguageTag of(String k) {
        if (matches(k, OperationException.decode(""))) {
            return ROOT;
        }
        if (matches(k, PrimaryPrefixes.decode(""))) {
            return DEFAULT;
        }
        return new LanguageTag(k, OperationException.decode(""));
    }

    private LanguageTag(String prefix, String suffix) {
        super(prefix, suffix);
    }

    private LanguageTag(String[] prefix, String suffix) {
    super(prefix, suffix);
}

}
