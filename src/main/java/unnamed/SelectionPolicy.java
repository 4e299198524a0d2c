package unnamed;

/**
 * Picks two parents from a population.
 */
public interface SelectionPolicy {
	/**
	 * Gives a pair of parents drawn from the given population.
	 */
	ChromosomePair sample(Population population);
}
