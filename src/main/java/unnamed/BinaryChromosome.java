/*
 * A chromosome whose genes are integers 0 and 1; withGenes builds a new chromosome through
 * withRepresentation.
 */
package unnamed;

import java.util.List;

/**
 * A chromosome of bits (genes 0 and 1).
 */
public abstract class BinaryChromosome extends ListChromosome<Integer> {
	protected BinaryChromosome(List<Integer> genes) {
		super(genes);
		// Any null gene or value outside 0 to 1 throws, naming that gene.
		for (Integer g : genes)
			if (g == null || g < 0 || g > 1) throw new InvalidGenomeException(ErrorConstants.INVALID_BINARY_VALUE, g);
	}

	public List<Integer> getGenes() {
		return getRepresentation();
	}

	public ListChromosome<Integer> withGenes(List<Integer> genes) {
		return withRepresentation(genes);
	}
}
