package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class IdentifierSplitter {

    private final boolean compound;
    private final RuleMode settings;
    private final WordDictionary dictionary;
    private final Variant language;

    /**
     * Words per variant. They are removed from the split input, or for {@link Variant#PREFIXED}
     * checked as leading words.
     */
    private static final Map<Variant, Set<String>> stopWords = new EnumMap<>(Variant.class);

    static {
        stopWords.put(Variant.FILTERED, Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
                PhraseTable.decode(""), StringTable.decode(""), PhraseTable.decode(""), StringTable.decode(""),
                PhraseTable.decode(""), StringTable.decode("")
        ))));
        stopWords.put(Variant.LAST_PART, Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
                PhraseTable.decode(""), StringTable.decode(""), PhraseTable.decode(""), StringTable.decode(""),
                PhraseTable.decode(""), StringTable.decode(""), PhraseTable.decode(""), StringTable.decode(""),
                PhraseTable.decode(""), StringTable.decode(""), PhraseTable.decode(""), StringTable.decode(""),
                "", PhraseTable.decode(""), StringTable.decode(""), PhraseTable.decode("")
        ))));
        stopWords.put(Variant.PREFIXED, Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
                StringTable.decode(""), PhraseTable.decode(""), StringTable.decode(""), PhraseTable.decode(""),
                StringTable.decode(""), PhraseTable.decode(""), StringTable.decode(""), PhraseTable.decode(""),
                StringTable.decode(""), PhraseTable.decode(""), "", StringTable.decode(""),
                PhraseTable.decode(""), StringTable.decode("")
        ))));
    }

    private static CharSequence wrapChars(CharSequence sequence) {
        // One slot per possible sub-range of the sequence
        CharSequence[][] characters = new CharSequence[sequence.length()][sequence.length()];
        return new CachedSequence(sequence, characters);
    }

    /**
     * Converts an original identifier using the filter the dictionary detects for it.
     *
     * @param original the original identifier
     * @return the converted identifier
     */
    public String convert(String original) {
        NameFilter filter = getDictionary()
                .detect(original);

        return convertWith(original, filter);
    }

    /**
     * Gets the rule mode of this converter.
     *
     * @return the relevant {@link RuleMode}.
     */
    public RuleMode getSettings() {
        return settings;
    }

    /**
     * Returns true if the split words are joined and converted together, otherwise false.
     *
     * @return true or false
     */
    public boolean isCompound() {
        return compound;
    }

    /**
     * Joins a list of strings together
     *
     * @param strings   the strings to join
     * @param separator separator between each string
     * @return the joined string
     */
    private static String join(Iterable<String> strings, String separator) {
        StringBuilder result = new StringBuilder();
        Iterator<String> iterator = strings.iterator();
        if (iterator.hasNext()) {
            result.append(iterator.next());
        }
        while (iterator.hasNext()) {
            result.append(separator).append(iterator.next());
        }
        return result.toString();
    }

    /**
     * Gets the dictionary of the variant.
     *
     * @return The dictionary
     */
    public WordDictionary getDictionary() {
        return dictionary;
    }

    /**
     * Constructs a converter. The settings cannot be {@link RuleMode#BASE}.
     *
     * @param language The variant
     * @param settings the {@link RuleMode} (cannot be {@link RuleMode#BASE}).
     * @param compound True if the split words are converted together
     */
    public IdentifierSplitter(Variant language, RuleMode settings, boolean compound) {
        if (settings == RuleMode.BASE) {
            throw new IllegalArgumentException(StringTable.decode("") + RuleMode.BASE);
        }
        this.language = language;
        this.settings = settings;
        this.compound = compound;
        this.dictionary = WordDictionary.forVariant(language);
    }

    /**
     * Returns the variant of this converter
     *
     * @return The variant
     */
    public Variant getLanguage() {
        return this.language;
    }

    /**
     * Converts an original identifier using the given name filter.
     *
     * @param original the original identifier
     * @param filter   the name filter
     * @return the converted identifier
     */
    public String convertWith(String original, NameFilter filter) {
        List<RuleSet> ruleSets = RuleSet.rulesFor(this.language, RuleMode.BASE, filter);
        List<RuleSet> firstPass = RuleSet.rulesNamed(this.language, this.settings, StringTable.decode(""));
        List<RuleSet> secondPass = RuleSet.rulesFor(this.language, this.settings, filter);

        List<String> substrings = new ArrayList<>();
        String trimmed = original.toLowerCase(Locale.ENGLISH)
                .replace('-', ' ')
                .trim();
        if (language == Variant.PREFIXED) {
            // A leading prefix yields the conversions of the rest and of the rejoined form
            if (trimmed.length() >= 2) {
                String substring = trimmed.substring(0, 2);
                if (substring.equals(PhraseTable.decode(""))) {
                    String restWord = trimmed.substring(2);
                    String join = StringTable.decode("") + restWord;
                    return PhraseTable.decode("") + convert(restWord) + StringTable.decode("") + convert(join)
                            + PhraseTable.decode("");
                }
            }
            for (String stopword : stopWords.get(language)) {
                if (trimmed.startsWith(stopword + StringTable.decode(""))) {
                    String restWord = trimmed.substring(stopword.length() + 1);
                    String join = stopword + restWord;
                    return PhraseTable.decode("") + convert(restWord) + StringTable.decode("") + convert(join)
                            + PhraseTable.decode("");
                }
            }
        }
        List<String> subsections = Arrays.asList(trimmed.split(StringTable.decode("")));
        switch (this.language) {
            case FILTERED:
                substrings.addAll(subsections);
                substrings.removeAll(stopWords.get(language));
                break;
            case LAST_PART:
                for (String sectionString : subsections) {
                    String[] letters = sectionString.split("");
                    substrings.add(letters[letters.length - 1]);
                }
                substrings.removeAll(stopWords.get(language));
                break;
            case PREFIXED:
                substrings.addAll(subsections);
                break;
            default:
                throw new IllegalStateException(PhraseTable.decode("") + this.language);
        }

        if (compound) {
            trimmed = join(substrings, StringTable.decode(""));
        } else {
            if (substrings.size() <= 1) {
                trimmed = subsections.iterator().next();
            } else {
                StringBuilder builder = new StringBuilder();
                for (String string : substrings) {
                    builder.append("").append(convert(string));
                }
                return builder.substring(1);
            }
        }

        ResultBuilder result = ResultBuilder.empty(filter);

        CharSequence characters = wrapChars(trimmed);
        int position = 0;
        while (position < characters.length()) {
            TokenScanner2 tokenScanner = new TokenScanner2(ruleSets, characters, result, position).scan();
            position = tokenScanner.getPosition();
            result = tokenScanner.getResult();
        }

        result = applyRules(result, firstPass);
        result = applyRules(result, secondPass);

        return result.asText();
    }

    private ResultBuilder applyRules(ResultBuilder partialResult, List<RuleSet> ruleSets) {
        if (ruleSets == null) {
            throw new NullPointerException(PhraseTable.decode(""));
        } else if (ruleSets.isEmpty()) {
            return partialResult;
        }
        Set<Candidate> pathList = new TreeSet<>(Candidate.ORDER);
        for (Candidate path : partialResult.getEntries()) {
            ResultBuilder intermediate = ResultBuilder.empty(path.getFilter());
            CharSequence characters = wrapChars(path.getText());

            int position = 0;
            while (position < characters.length()) {
                TokenScanner2 scanner = new TokenScanner2(ruleSets, characters, intermediate, position).scan();
                boolean success = scanner.isFound();
                intermediate = scanner.getResult();
                if (!success) {
                    intermediate = intermediate.append(characters.subSequence(position, position + 1));
                }
                position = scanner.getPosition();
            }
            pathList.addAll(intermediate.getEntries());
        }
        return new ResultBuilder(pathList, null);
    }

}
