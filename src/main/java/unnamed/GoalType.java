package unnamed;

/** Whether an optimizer looks for the lowest or the highest value. */
public enum GoalType {
	MAXIMIZE,
	MINIMIZE
}
