package unnamed;

/**
 * Mixes two chromosomes into two children.
 */
public interface Crossover {
	/**
	 * Returns both children as one pair; the parents are passed in order.
	 */
	ChromosomePair crossover(Chromosome first, Chromosome second);
}
