package unnamed;

import java.util.Locale;

/**
 * The kind of names that the phonetic rules ({@link RuleSet}) and {@link IdentifierSplitter} work on;
 * each has its own rule files, languages and stop words.
 */
public enum Variant {
    FILTERED, LAST_PART, PREFIXED;

    /** The name that the variant's rule files are kept under. */
    public String getName() {
        // Locale.ROOT keeps the lower-casing the same in every default locale, e.g. PREFIXED gives
        // "prefixed".
        return name().toLowerCase(Locale.ROOT);
    }
}
