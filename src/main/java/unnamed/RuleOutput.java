package unnamed;

/**
 * What a phonetic rule ({@link RuleSet}) gives for the text it matches: one or more sounds
 * ({@link Candidate}), each for some languages.
 */
public interface RuleOutput {

    /**
     * Each candidate is one sound that the match can give.
     */
    Iterable<Candidate> getTerms();
}
