package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The sounds ({@link Candidate}) that a conversion has built so far: each rule that matches
 * ({@link TokenScanner2}) extends every one of them by each of the rule's sounds.
 */
public final class ResultBuilder {

    /**
     * Held as given, not copied; the methods shown never change it but return a new builder.
     */
    private final Set<Candidate> entries;

    /**
     * The second argument is not used.
     */
    public ResultBuilder(Set<Candidate> entries, Object unused) {
        this.entries = entries;
    }

    /** One empty sound for the languages of {@code filter}. */
    public static ResultBuilder empty(NameFilter filter) {
        Set<Candidate> entries = new LinkedHashSet<Candidate>();
        entries.add(new Candidate("", filter));
        return new ResultBuilder(entries, null);
    }

    public Set<Candidate> getEntries() {
        return entries;
    }

    /** Each sound followed by {@code text}. */
    public ResultBuilder append(CharSequence text) {
        // Insertion order is kept, and candidates equal under Candidate's equals are merged.
        Set<Candidate> next = new LinkedHashSet<Candidate>();
        for (Candidate c : entries) {
            next.add(c.append(text));
        }
        return new ResultBuilder(next, null);
    }

    /** Each sound followed by each of a rule's sounds, for the rule's languages (or the sound's, when the rule holds for any). */
    public ResultBuilder transition(RuleOutput output) {
        Set<Candidate> next = new LinkedHashSet<Candidate>();
        for (Candidate left : entries) {
            // Every left sound pairs with every rule sound: 2 sounds and a rule of 3 give up to 6.
            for (Candidate right : output.getTerms()) {
                NameFilter filter = right.getFilter() == LanguageSet.ANY_LANGUAGE ? left.getFilter() : right.getFilter();
                next.add(new Candidate(left.getText().toString() + right.getText(), filter));
            }
        }
        return new ResultBuilder(next, null);
    }

    /** The sounds, joined by '|'. */
    public String asText() {
        StringBuilder sb = new StringBuilder();
        for (Candidate c : entries) {
            if (sb.length() > 0) {
                sb.append('|');
            }
            sb.append(c.getText());
        }
        return sb.toString();
    }
}
