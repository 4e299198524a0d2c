package unnamed;

/** An iterative algorithm with a limit on its iterations. */
public interface Model {

	void setMaxIterations(int count);
}
