package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A collection of {@link SampleEntry} objects.
 *
 * @see SampleEntry
 */
@Deprecated
public class SampleSet2 {

    final private List<SampleEntry> entries = new ArrayList<SampleEntry>();
    private boolean prepared;

    /**
     * Selects the best matching sample from all contained samples.
     *
     * @param query the query point to select for
     * @return {@code true} if a match was found, otherwise {@code false}
     * @throws OptimizationException if it is the cause of a solver failure
     * @throws LocalizedException if the entries fail otherwise
     * @see #getBestScore()
     * @see SampleEntry#matches(Tunable)
     */
    public boolean selectBest(Tunable query) throws OptimizationException, LocalizedException {
        try {
            best = null;

            if (entries.isEmpty()) {
                return false;
            }

            if (!prepared) {
                for (SampleEntry sampleSet2 : entries) {
                    sampleSet2.prepare(query);
                }
                prepared = true;
            }

            for (SampleEntry sampleSet2 : entries) {
                if (sampleSet2.matches(query)) {
                    if (best == null) {
                        best = sampleSet2;
                    } else {
                        if (query.isReady()) {
                            // Ready query: prefer the lowest score
                            if (sampleSet2.getScore() < best.getScore()) {
                                best = sampleSet2;
                            }
                        }
                        else {
                            // Otherwise prefer the highest score
                            if (sampleSet2.getScore() > best.getScore()) {
                                best = sampleSet2;
                            }
                        }
                    }
                }
            }

            return best != null;
        }
        catch (SolverException e) {
            Throwable cause = e.getCause();

            if (cause != null && cause instanceof OptimizationException) {
                throw (OptimizationException) cause;
            }

            throw new LocalizedException(e);
        }
        catch (ConvergenceException e) {
            throw new LocalizedException(e);
        }
    }
    /**
     * Evaluates every entry with the given argument and objective values.
     *
     * @param tunable the function argument (variable)
     * @param objectives the objective values
     * @throws LocalizedException if an entry fails
     * @see SampleEntry#evaluate(double, double[])
     */
    public void applyAll(double tunable, double[] objectives) throws LocalizedException {
        try {
            for (SampleEntry sampleSet2 : entries) {
                sampleSet2.evaluate(tunable, objectives);
            }
        }
        catch (SolverException e) {
            throw new LocalizedException(e);
        }
    }

    public boolean anyAccepts(double tunable, double[] objectives) throws LocalizedException {
        try {
            boolean anyAccepts = false;

            for (SampleEntry sampleSet2 : entries) {
                if (sampleSet2.accepts(tunable, objectives)) {
                    anyAccepts = true;
                }
            }

            return anyAccepts;
        }
        catch (SolverException e) {
            throw new LocalizedException(e);
        }
    }

    public void add(Interpolant integrandA, double codomain, double integrandB, int a) {
        entries.add(new SampleEntry(integrandA, codomain, integrandB, a));
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    private SampleEntry best = null;

    /**
     * Gets the score of the entry chosen by the last call to {@link #selectBest(Tunable)}.
     *
     * @return the score of the best matching entry, or {@code NaN} if none was selected
     * @see #selectBest(Tunable)
     * @see SampleEntry#getScore()
     */
    public double getBestScore() {
        return best == null ? Double.NaN : best.getScore();
    }

    /**
     * Returns the interpolants of all entries.
     *
     * @return an unmodifiable collection of interpolants
     */
    public Collection<Interpolant> getElements() {
        List<Interpolant> ret = new ArrayList<Interpolant>();

        for (SampleEntry sampleSet2 : entries) {
            ret.add(sampleSet2.getInterpolant());
        }

        return Collections.unmodifiableCollection(ret);
    }

    /**
     * Gets the contained entries.
     *
     * @return the backing collection of entries
     */
    public Collection<SampleEntry> getEntries() {
        return entries;
    }

    /**
     * Checks if any entry reports success.
     *
     * @return {@code true} if any entry reports success, otherwise {@code false}
     */
    public boolean hasMatch() {
        for (SampleEntry sampleSet2 : entries) {
            if (sampleSet2.isSuccess()) {
                return true;
            }
        }
        return false;
    }

    public void clear() {
        entries.clear();
    }

    // XORs the characters, from the end, alternately with two keys
    public static String unscramble(Object obscured) {
        int seed = (3 ^ 5) << 4 ^ (2 ^ 5);
        String str = (String) obscured;
        int length = str.length();
        char[] chars = new char[length];
        int key1 = (2 ^ 5) << 4 ^ 2 << 1;
        int i = length - 1;
        int key2 = 4 << 4 ^ (3 ^ 5) << 1;

        while (i >= 0) {
            chars[i] = (char) (str.charAt(i--) ^ key2);
            if (i >= 0) {
                chars[i] = (char) (str.charAt(i--) ^ key1);
            }
        }

        return new String(chars);
    }

    public static String decode(String s) { return s; }
}
