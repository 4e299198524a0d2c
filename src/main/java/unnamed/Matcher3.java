/*
 * Declares a single test that decides whether a Value is accepted.
 */
package unnamed;

public interface Matcher3
{
    boolean accepts(Value value);
}
