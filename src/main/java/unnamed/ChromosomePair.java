package unnamed;

/**
 * Two chromosomes, as a crossover takes and gives them.
 */
public class ChromosomePair {
	private final Chromosome first;
	private final Chromosome second;

	/**
	 * Both are kept as given, without checks or copies.
	 */
	public ChromosomePair(Chromosome first, Chromosome second) {
		this.first = first;
		this.second = second;
	}

	public Chromosome getFirst() {
		return first;
	}

	public Chromosome getSecond() {
		return second;
	}
}
