/*
 * Offers one matches overload per kind of item, plus the argument-free checks matchesAll and
 * matchesNothing.
 */
package unnamed;

/**
 * Tests records, directories and values.
 */
public interface Matcher2 {
    public boolean matches( SizedRecord duplicate );
    public boolean matches( IfdDirectory directory );
    public boolean matchesAll();
    public boolean matchesNothing();
    public boolean matches(DataValue tag);
}
