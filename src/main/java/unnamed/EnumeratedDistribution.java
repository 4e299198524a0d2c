/*
 * Draws random items from a finite list of weighted categories. The constructor checks each
 * weight, normalizes the weights through ArrayUtils.normalize with target 1.0 and builds a
 * running-sum table from the result. sampleOne looks up a uniform draw in that table, and the
 * array samplers call it repeatedly. The random source is shared by all draws and is reset by
 * reseed.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EnumeratedDistribution<T> implements Serializable {
    private static final long serialVersionUID = 20123308L;
    private final List<T> categories;
    private final double[] probabilities;
    /**
     * Running sums of probabilities: for 0.2, 0.5 and 0.3 it holds 0.2, 0.7 and 1.0.
     */
    private final double[] cumulativeProbabilities;
    public final Randomizer random;

    public EnumeratedDistribution(Randomizer rng, List<Pair4<T, Double>> pmf)
            throws NumberWrapper, MathException2, InfiniteValueException, NanDefaultModel {
        random = rng;
        categories = new ArrayList<T>(pmf.size());
        double[] pdf = new double[pmf.size()];
        for (int i = 0; i < pmf.size(); i++) {
            final Pair4<T, Double> category = pmf.get(i);
            categories.add(category.getFirst2());
            final double prob = category.getSecond2();
            // Negative, infinite and NaN weights each throw their own exception; zero weights are
            // allowed.
            if (prob < 0) {
                throw new NumberWrapper(category.getSecond2());
            }
            if (Double.isInfinite(prob)) {
                throw new InfiniteValueException(prob);
            }
            if (Double.isNaN(prob)) {
                throw new NanDefaultModel();
            }
            pdf[i] = prob;
        }
        probabilities = ArrayUtils.normalize(pdf, 1.0);
        cumulativeProbabilities = new double[probabilities.length];
        double sum = 0;
        for (int i = 0; i < probabilities.length; i++) {
            sum += probabilities[i];
            cumulativeProbabilities[i] = sum;
        }
    }

    public EnumeratedDistribution(List<Pair4<T, Double>> pmf)
            throws NumberWrapper, MathException2, InfiniteValueException, NanDefaultModel {
        // Uses a new Well19937Generator as the random source.
        this(new Well19937Generator(), pmf);
    }

    public void reseed(long seed) {
        random.setSeed(seed);
    }

    public T[] sample(int sampleSize, T[] singletons) throws EvaluationException {
        if (sampleSize <= 0) {
            throw new EvaluationException(ErrorConstants.NOT_POSITIVE_SAMPLE_COUNT, sampleSize);
        }
        if (singletons == null) {
            throw new NullArgumentException(ErrorConstants.NULL_ARGUMENT);
        }
        Object[] out;
        // A given array that is long enough is filled in place, and entries past sampleSize are
        // left as they were. A shorter array only supplies the element type for a new array.
        if (singletons.length < sampleSize) {
            out = (Object[]) Array.newInstance(singletons.getClass().getComponentType(), sampleSize);
        } else {
            out = singletons;
        }
        for (int i = 0; i < sampleSize; i++) {
            out[i] = sampleOne();
        }
        return (T[]) out;
    }

    public Object[] sampleArray(int sampleSize) throws EvaluationException {
        if (sampleSize <= 0) {
            throw new EvaluationException(ErrorConstants.NOT_POSITIVE_SAMPLE_COUNT, sampleSize);
        }
        final Object[] out = new Object[sampleSize];
        for (int i = 0; i < sampleSize; i++) {
            out[i] = sampleOne();
        }
        return out;
    }

    public T sampleOne() {
        final double rand = random.nextDouble();
        // A miss returns -(insertion point) - 1, which is turned back into the first index whose
        // running sum exceeds rand. For sums 0.2, 0.7, 1.0 and rand 0.65 that is index 1, the
        // second category.
        int index = Arrays.binarySearch(cumulativeProbabilities, rand);
        if (index < 0) {
            index = -index - 1;
        }
        if (index >= 0 &&
                index < probabilities.length &&
                rand < cumulativeProbabilities[index]) {
            return categories.get(index);
        }
        // Any draw not matched above falls back to the last category.
        return categories.get(categories.size() - 1);
    }

    public double probability(T singleton) {
        double probability = 0;
        for (int i = 0; i < probabilities.length; i++) {
            // Every matching entry is added, so a category listed twice gets the sum of its
            // weights; null matches only null.
            if ((singleton == null && categories.get(i) == null) ||
                    (singleton != null && singleton.equals(categories.get(i)))) {
                probability += probabilities[i];
            }
        }
        return probability;
    }

    public List<Pair4<T, Double>> getPmf() {
        final List<Pair4<T, Double>> pmf = new ArrayList<Pair4<T, Double>>(probabilities.length);
        for (int i = 0; i < probabilities.length; i++) {
            pmf.add(new Pair4<T, Double>(categories.get(i), probabilities[i]));
        }
        return pmf;
    }
}
