package unnamed;

import java.util.List;

/**
 * A rule's output of several alternative sounds.
 */
public final class TermList implements RuleOutput {

    private final List<Candidate> terms;

    public TermList(List<Candidate> terms) {
        this.terms = terms;
    }

    /**
     * Gives the caller's list as it was passed in, without a copy.
     */
    public Iterable<Candidate> getTerms() {
        return terms;
    }
}
