package unnamed;

/**
 * The chromosomes of one generation.
 */
public interface Population {
	int getPopulationSize();

	void addChromosome(Chromosome chromosome);

	/**
	 * The single best chromosome of the generation.
	 */
	Chromosome getFittestChromosome();
}
