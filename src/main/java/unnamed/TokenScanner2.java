package unnamed;

import java.util.List;

/**
 * Scans a text by matching a list of {@link RuleSet} objects at the current position.
 *
 * @see RuleSet
 * @see ResultBuilder
 */
public final class TokenScanner2 {
    final private CharSequence input;
    final private List<RuleSet> rules;

    private int position;
    private ResultBuilder state;

    private boolean matched;

    public TokenScanner2(List<RuleSet> ruleSets, CharSequence text, ResultBuilder state, int position) {
        if (ruleSets == null) {
            throw new NullPointerException(ScannerMessages.unscramble(""));
        }

        rules = ruleSets;
        this.state = state;
        this.input = text;
        this.position = position;
    }

    public ResultBuilder getState() {
        return state;
    }

    // Advances past the first rule matching at the current position, or by one character if none matches
    public TokenScanner2 advance() {
        int patternLength = 0;
        matched = false;

        for (RuleSet rule : rules) {
            String pattern = rule.getPattern();
            patternLength = pattern.length();

            if (rule.matchesAt(input, position)) {
                state = state.transition(rule.getRule());
                matched = true;
                break;
            }
        }

        if (!matched) {
            patternLength = 1;
        }

        position += patternLength;

        return this;
    }

    public boolean isMatched() {
        return matched;
    }

    public int getPosition() {
        return position;
    }

    // The names IdentifierSplitter drives the scanner under.
    public TokenScanner2 scan() {
        return advance();
    }

    public ResultBuilder getResult() {
        return getState();
    }

    public boolean isFound() {
        return isMatched();
    }
}
