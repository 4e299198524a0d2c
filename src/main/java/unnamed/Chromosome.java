package unnamed;

/**
 * A candidate solution of a genetic algorithm, ranked by its fitness.
 */
public abstract class Chromosome implements Comparable<Chromosome> {

	/** How good the solution is: higher is better. */
	public abstract double fitness();

	/**
	 * Ascending by fitness, so a sort puts the best chromosome last.
	 */
	public int compareTo(Chromosome other) {
		return Double.compare(fitness(), other.fitness());
	}
}
