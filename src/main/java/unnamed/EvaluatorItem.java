package unnamed;

/** One of the input items that {@link BoundedEvaluator#run} hands to its evaluation; nothing is called on it there. */
public interface EvaluatorItem {
}
