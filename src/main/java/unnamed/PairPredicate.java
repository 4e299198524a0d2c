/*
 * Deprecated callback that tests an index together with two values of the same type.
 */
package unnamed;

@Deprecated
public interface PairPredicate<PAIR> {
    boolean test(int i, PAIR k, PAIR v);
}
