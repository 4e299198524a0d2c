package unnamed;

import java.util.Locale;

/**
 * The kind of phonetic rules ({@link RuleSet}): {@link #BASE} are the rules that turn letters into sounds,
 * which every conversion applies first.
 */
public enum RuleMode {
    BASE;

    /** The name that the mode's rule files are kept under. */
    public String getName() {
        // Locale.ROOT keeps the lower-cased name the same whatever the default locale is.
        return name().toLowerCase(Locale.ROOT);
    }
}
