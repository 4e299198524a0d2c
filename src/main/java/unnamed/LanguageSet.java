package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * The languages that a {@link Variant}'s rules are written for ({@link RuleSet} reads one rule file per
 * language), and the filter that lets every language through.
 */
public final class LanguageSet {

    /** The filter of a sound that holds for any language. */
    public static final NameFilter ANY_LANGUAGE = new NameFilter() {
        public boolean isUniversal() { return false; }
        // Its union with any filter is itself, since it already matches every name.
        public NameFilter union(NameFilter other) { return this; }
        public boolean isEmpty() { return false; }
        public String describe() { return RuleSet.ANY_KEY; }
        // Every name matches.
        public boolean matches(String name) { return true; }
        @Override public String toString() { return RuleSet.ANY_KEY; }
    };

    private final Set<String> languages;

    public LanguageSet(Set<String> languages) {
        // A read-only view: later changes to the given set still show through it.
        this.languages = Collections.unmodifiableSet(languages);
    }

    /**
     * The languages of a variant. Their list is not in the program (the rule files are kept under
     * hidden names), so a variant has none here and only its shared rules apply.
     */
    public static LanguageSet forType(Variant variant) {
        // Each call makes a new, empty set, whatever the variant.
        return new LanguageSet(Collections.<String>emptySet());
    }

    public Set<String> getLanguages() {
        return languages;
    }
}
