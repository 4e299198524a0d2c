/*
 * A character-sequence predicate that compiles its regular expression once and accepts any input
 * containing a match anywhere, because it uses find rather than a full match.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PatternFilter implements CharPredicate {

    public Pattern pattern;
    public final String regex;

    public PatternFilter(String regex) {
        this.regex = regex;
        this.pattern = Pattern.compile(this.regex);
    }

    @Override
    public boolean matches(CharSequence sequence) {
        Matcher matcher = pattern.matcher(sequence);
        return matcher.find();
    }
}
