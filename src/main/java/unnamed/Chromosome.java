package unnamed;

/**
 * A candidate solution of a genetic algorithm.
 */
public abstract class Chromosome {
}
