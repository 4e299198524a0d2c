package unnamed;

/** An optimizer of a function of several variables, as {@link OptimalSearch} implements it. */
public interface SearchOptimizer {

	WeightedArray search(int maxEval, Function4 f, GoalType goal, SearchOption... options);
}
