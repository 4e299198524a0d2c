package unnamed;

/**
 * Changes a chromosome at random.
 */
public interface Mutation {
	Chromosome mutate(Chromosome chromosome);
}
