package unnamed;

/**
 * Tells from a word which languages ({@link NameFilter}) it may be in, for one {@link Variant}.
 * The word-to-language rules are not in the program, so every word may be in any language.
 */
public final class WordDictionary {

    private final Variant variant;

    private WordDictionary(Variant variant) {
        this.variant = variant;
    }

    public static WordDictionary forVariant(Variant variant) {
        return new WordDictionary(variant);
    }

    public NameFilter detect(String word) {
        // Always the any-language set; neither the word nor the variant narrows the languages.
        return LanguageSet.ANY_LANGUAGE;
    }
}
