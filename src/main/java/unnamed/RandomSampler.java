/*
 * Picks a pair of chromosomes. Each member comes from drawing size distinct chromosomes at random
 * from the population and keeping the fittest of that subset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RandomSampler implements SelectionPolicy
{
    private int size;
    
    /**
     * Draws without replacement: each pick is removed from a working copy of the chromosome list,
     * so a subset never repeats a member and the population's own list is left as it was.
     */
    private Chromosome sampleSubset(final ListPopulation sampleSet) throws LocalizedArgumentException2 {
        // A size larger than the population is refused before any drawing.
        if (sampleSet.getPopulationSize() < size) {
            throw new LocalizedArgumentException2(ErrorConstants.SAMPLE_SIZE_EXCEEDS_POPULATION, new Object[] { size, sampleSet.getPopulationSize() });
        }
        final ListPopulation result = new SampledPopulation(this, size);
        final List<Chromosome> remaining = new ArrayList<Chromosome>(sampleSet.getChromosomes());
        for (int i = 0; i < size; ++i) {
            // The random source comes from Evolver.getRandom(); the bound shrinks by one after
            // each pick, so the index always stays valid.
            final int randomSelection = Evolver.getRandom().nextInt(remaining.size());
            result.addChromosome(remaining.get(randomSelection));
            remaining.remove(randomSelection);
        }
        return result.getFittestChromosome();
    }
    
    public int getSize() {
        return size;
    }
    
    public void setSize(final int size) {
        this.size = size;
    }
    
    public RandomSampler(final int size) {
        this.size = size;
    }
    
    /**
     * The two draws are independent, so both members of the pair may be the same chromosome.
     */
    public ChromosomePair sample(final Population sampleSet) throws LocalizedArgumentException2 {
        return new ChromosomePair(sampleSubset((ListPopulation)sampleSet), sampleSubset((ListPopulation)sampleSet));
    }
}
