/*
 * Rule holding a fixed boolean flag; matches runs the base check but returns false for every
 * candidate.
 */
package unnamed;

public class FlaggedRule extends BaseRule
{
    private final boolean flag;
    
    public FlaggedRule(final boolean flag) {
        this.flag = flag;
    }
    
    public boolean matches(final IfdDirectory candidateObject) {
        super.matches(candidateObject);
        return false;
    }
    
    public boolean getFlag() {
        return this.flag;
    }
}
