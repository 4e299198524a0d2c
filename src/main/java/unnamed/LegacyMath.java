/*
 * Deprecated interface that groups numeric helpers. It declares exact int and long addition and
 * multiplication, two power overloads, division, rounding to long, evaluation, sampling from a
 * collection, combinations of n and k, and string descriptions and labels. Overflow-type failures
 * are declared as BoundedRange, and other failures as EvaluationException, InfiniteValueException
 * or NanDefaultModel.
 */
package unnamed;

import java.util.Collection;

/**
 * Math helpers.
 */
@Deprecated
public interface LegacyMath {

    String describe(int j) throws EvaluationException;

    double divide(double d1, double d2) throws
            EvaluationException;

    double power(double baseW, double w, boolean z) throws BoundedRange,
            InfiniteValueException, NanDefaultModel;

    double evaluate(double d) throws EvaluationException;

    long multiplyExact(long from, long to) throws BoundedRange;

    long roundToLong(double number) throws EvaluationException;

    long addExact(long i1, long i2) throws BoundedRange;

    int multiplyExact(int digits, int digits1)  throws BoundedRange;

    Object[] sample(Collection<?> values, int i) throws BoundedRange,
            EvaluationException;

    String label(int row) throws EvaluationException;

    int addExact(int a, int b) throws BoundedRange;

    int[] combination(int n, int k) throws BoundedRange,
            EvaluationException;

    double power(double d1, double d2) throws BoundedRange,
            InfiniteValueException, NanDefaultModel;
}
