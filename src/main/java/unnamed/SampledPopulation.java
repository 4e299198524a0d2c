package unnamed;

/**
 * The sample a {@link RandomSampler} draws from a population.
 */
public class SampledPopulation extends ListPopulation {
	public SampledPopulation(RandomSampler sampler, int size) {
		super(size);
	}
}
