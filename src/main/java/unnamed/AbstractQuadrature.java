/*
 * Base for integrators that leave the ODE evaluation step abstract and hand all matrix work to a
 * DerivativeTransformer chosen by order. Both constructors pass their settings unchanged to
 * AbstractFilterModel and then fetch the transformer for the same order. They differ only in
 * taking scalar or per-component tolerances. createMatrix builds a DenseMatrix3 from x and y,
 * integrate updates a matrix from new x and y, and process shifts one; each is a single call on
 * that transformer.
 */
package unnamed;

public abstract class AbstractQuadrature extends AbstractFilterModel {
	
	/**
	 * Creates a new instance
	 */
	public AbstractQuadrature(
			String name,
			int order,
			int count,
			double minValue,
			double maxValue,
			double absLimit, 
			double relLimit
	) throws IllegalArgumentException {
		
		super(
				name,
				order,
				count,
				minValue,
				maxValue,
				absLimit,
				relLimit
		);
			
		// solver2 is final and assigned in both constructors, so every instance has its
		// transformer before any method can use it.
		this.solver2 = DerivativeTransformer.getInstance( order );
	}
	
	/**
	 * Creates a new instance
	 */
	public AbstractQuadrature(
			String name,
			int order,
			int count,
			double minValue,
			double maxValue,
			double[] absLimit, 
			double[] relLimit
	) throws IllegalArgumentException {
		
		super(
				name,
				order,
				count,
				minValue,
				maxValue,
				absLimit,
				relLimit
		);
			
		this.solver2 = DerivativeTransformer.getInstance( order );
	}
	
	public void integrate(double[] x, double[] y, DenseMatrix3 matrix) {
		this.solver2.update(x, y, matrix);
	}
	
	/**
	 * Evaluates the given system from a start state to an end state
	 */
	@Override
	public abstract double evaluate(
			OdeSystem system,
			double start,
			double[] initialState,
			double end,
			double[] finalState
	) throws EvaluationException, LocalizedException;
	
	@Override
	public DenseMatrix3 createMatrix(double[] x, double[][] y) {
		return this.solver2.initialize(x, y );
	}
	
	public DenseMatrix3 process(DenseMatrix3 matrix) {
		return this.solver2.shift( matrix );
	}
	
	private final DerivativeTransformer solver2;
	
}
