/*
 * Solver settings for level, size and convergence parameters, plus evaluate, which takes an
 * Objective, a GoalType and a lookahead array and returns a Measurable.
 */
package unnamed;

public abstract interface SolverConfig
{
	abstract public void setLevel(int level);
	abstract public void setParams(ConvergenceChecker params);
	abstract public int getOrder();
	abstract public void setSize(int size);
	abstract public ConvergenceChecker getParams();
	abstract public int getSize();
	abstract public Measurable evaluate(Objective point, GoalType t, double[] lookahead) throws FunctionCallException, MathException2, IllegalArgumentException;
	abstract public int getLevel();
	abstract public int getDepth();
}
