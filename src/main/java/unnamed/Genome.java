package unnamed;

/**
 * A chromosome that can tell whether another holds the same genes.
 */
public interface Genome {
	/**
	 * Genes are compared, not identity, so two distinct chromosomes may be the same.
	 */
	boolean isSameAs(Genome other);
}
