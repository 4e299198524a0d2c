package unnamed;

/**
 * Picks one of the candidate values.
 */
public interface ChildSelector {
    public Value select(Value[] candidates, SelectionContext context);
}
