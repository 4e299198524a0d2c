/*
 * Holds chromosomes in an array list that refuses to grow past a limit fixed at construction.
 * Callers add one at a time, read the list through a read-only view, and ask for the greatest
 * chromosome by its natural ordering.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A population kept in a list, up to its limit.
 */
public class ListPopulation implements Population {
	private final List<Chromosome> chromosomes = new ArrayList<Chromosome>();
	private final int limit;

	public ListPopulation(int limit) {
		// A limit of zero or less is rejected, so every population can hold at least one
		// chromosome.
		if (limit <= 0) throw new EvaluationException(limit);
		this.limit = limit;
	}

	public int getPopulationSize() {
		return chromosomes.size();
	}

	public List<Chromosome> getChromosomes() {
		return Collections.unmodifiableList(chromosomes);
	}

	public void addChromosome(Chromosome chromosome) {
		// When full, the error reports the size the add would have reached against the limit, e.g.
		// 6 against 5.
		if (chromosomes.size() >= limit) throw new BoundedRange(ErrorConstants.TOO_LARGE, chromosomes.size() + 1, limit, true);
		chromosomes.add(chromosome);
	}

	public Chromosome getFittestChromosome() {
		// An empty population has no fittest member and gives null; otherwise Collections.max
		// relies on Chromosome's own ordering.
		return chromosomes.isEmpty() ? null : Collections.max(chromosomes);
	}
}
