package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Performs a multi-point crossover.
 *
 * @param <T> generic type of the {@link ListChromosome}
 */
public class MultiPointCrossover<T> implements Crossover {
    
    private final int crossoverPoints;
    
    /**
     * {@inheritDoc}
     */
    @Override
    public ChromosomePair crossover(final Chromosome first, final Chromosome second) throws DimensionException3, LocalizedArgumentException2 {
        if (first instanceof ListChromosome && second instanceof ListChromosome) {
            return crossover((ListChromosome<T>) first, (ListChromosome<T>) second);
        } else {
            throw new LocalizedArgumentException2(ErrorConstants.UNSUPPORTED_CHROMOSOME_TYPE);
        }
    }
    
    /**
     * @return the number of points along the chromosomes at which cross-over occurs
     */
    public int getCrossoverPoints() {
        return crossoverPoints;
    }
    
    /**
     * Creates a new instance of {@code MultiPointCrossover} with {@code N} crossover points.
     * 
     * @param crossoverPoints the number crossover points, should be greater than 0
     * @throws EvaluationException if the number of crossover points is less than 1
     */
    public MultiPointCrossover(final int crossoverPoints) throws EvaluationException {
        if (crossoverPoints <= 0) {
            throw new EvaluationException(crossoverPoints);
        }
        this.crossoverPoints = crossoverPoints;
    }
    
    private ChromosomePair crossover(final ListChromosome<T> first, final ListChromosome<T> second) throws DimensionException3, BoundedRange {
        final int length = first.getLength();
        if (length != second.getLength()) {
            throw new DimensionException3(second.getLength(), length);
        }
        if (crossoverPoints >= length) {
            throw new BoundedRange(crossoverPoints, length, false);
        }
        final List<T> parent1 = first.getRepresentation();
        final List<T> parent2 = second.getRepresentation();
        final List<T> a = new ArrayList<T>(length), b = new ArrayList<T>(length);
        final Randomizer random = Evolver.getRandom();
        int crossoverPointsLeft = crossoverPoints;
        int lastIndex = 0;
        List<T> childA = a, childB = b, tmp;
        for (int c = 0; c < crossoverPoints; c++, crossoverPointsLeft--) {
            // leave room for the remaining crossover points
            int nextc = 1 + lastIndex + random.nextInt(length - lastIndex - crossoverPointsLeft);
            for (int i = lastIndex; i < nextc; i++) {
                childA.add(parent1.get(i));
                childB.add(parent2.get(i));
            }
            tmp = childA;
            childA = childB;
            childB = tmp;
            lastIndex = nextc;
        }
        for (int i = lastIndex; i < length; i++) {
            childA.add(parent1.get(i));
            childB.add(parent2.get(i));
        }
        return new ChromosomePair(
            first.withRepresentation(a),
            second.withRepresentation(b)
        );
    }
    
}
