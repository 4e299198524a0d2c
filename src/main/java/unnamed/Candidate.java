package unnamed;

import java.util.Collections;
import java.util.Comparator;

/**
 * A sound (text) for the languages of a filter: what a rule gives, and one result of a conversion.
 */
public final class Candidate implements RuleOutput {

    /** Orders candidates by their text. */
    public static final Comparator<Candidate> ORDER = new Comparator<Candidate>() {
        public int compare(Candidate a, Candidate b) {
            // Compares text only and ignores filter. Two candidates with the same text compare
            // equal, so a sorted set keeps just one of them.
            return a.getText().toString().compareTo(b.getText().toString());
        }
    };

    private final CharSequence text;
    private final NameFilter filter;

    public Candidate(CharSequence text, NameFilter filter) {
        this.text = text;
        this.filter = filter;
    }

    public CharSequence getText() {
        return text;
    }

    public NameFilter getFilter() {
        return filter;
    }

    /** This text followed by {@code more}, for the same languages. */
    public Candidate append(CharSequence more) {
        // Builds a new String each time, and the new candidate keeps the same filter.
        return new Candidate(text.toString() + more, filter);
    }

    public Iterable<Candidate> getTerms() {
        // A candidate is a rule output with a single term, itself.
        return Collections.singleton(this);
    }

    @Override
    public String toString() {
        return text + "[" + filter + "]";
    }
}
