package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A chromosome made of a fixed-length list of genes.
 */
public abstract class ListChromosome<T> extends Chromosome {
	private final List<T> representation;

	protected ListChromosome(List<T> representation) {
		// Copied, then wrapped: later changes to the caller's list do not reach it, and it cannot
		// be changed through getRepresentation.
		this.representation = Collections.unmodifiableList(new ArrayList<T>(representation));
	}

	public List<T> getRepresentation() {
		return representation;
	}

	public int getLength() {
		return representation.size();
	}

	/** A chromosome of the same kind with the given genes. */
	public abstract ListChromosome<T> withRepresentation(List<T> representation);
}
