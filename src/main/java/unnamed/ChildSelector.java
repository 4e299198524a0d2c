package unnamed;

/**
 * Picks one of the candidate values.
 */
public interface ChildSelector {
    public Value evaluate(Value[] candidates, EvaluationContext context);
}
