package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * A chromosome of a fixed-length list of genes, checked when it is made.
 */
public abstract class ListGenome<T> extends ListChromosome<T> implements Genome {

	protected ListGenome(List<T> genes) throws InvalidGenomeException {
		super(genes);
		// Runs inside the constructor, before a subclass's own fields are set, so validateBits
		// must not rely on them.
		validateBits(genes);
	}

	protected ListGenome(T[] genes) throws InvalidGenomeException {
		this(Arrays.asList(genes));
	}

	/** Throws unless every gene is allowed. */
	public abstract void validateBits(List<T> genes) throws InvalidGenomeException;

	public List<T> getBits() {
		return getRepresentation();
	}
}
