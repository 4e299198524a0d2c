/*
 * Declares mod for int, long and double, pow for long and double, and helpers for square root,
 * floor division, rounding, formatting and ranges.
 */
package unnamed;

import java.util.Collection;

public interface NumberOps {
    long mod( long a, long b );
    long pow(long a, long b);
    Object[] toArray(Collection<?> a, int size );

    double mod(double a, double b);
    double pow(double a, double b);
    double sqrt(double a);

    int mod(int a, int b);
    String format(int a);
    int[] range(int start, int end);
    int floorDiv(int a, int b);

    String toLabel(int a);
    long roundToLong(double a);
}
