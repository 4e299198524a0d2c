/*
 * Fits a generalized least-squares model: fitModel validates and stores the observations,
 * coefficient rows and weight matrix, and the other methods derive error, covariance and gain from
 * them through the weight matrix's inverse, which is cached until setDesign replaces the matrix.
 */
package unnamed;

public class LinearEstimator extends Estimator
{
		private Matrix design, cachedInverse;
		
		public LinearEstimator()
		{}

		public void fitModel(double[] i, double[][] m, double[][] d)
		{
			validateSample(m, i);
			setMeasurement(i);
			setSourceVector(m);
			validateCovariance(m, d);
			setDesign(d);	
		}
		
		@Override
		public double computeError()
		{		
			Vector2 reduced = getResidual();
			final double residual = reduced.dotProduct(getInverse().operate(reduced));
			// Degrees of freedom are rows minus columns; with equal counts the double division
			// yields infinity or NaN.
			double normalization = coefficients.getRowCount()-coefficients.getColumnCount();
		
			return residual/normalization;
		}
		
		// inverse is cached until setDesign replaces the matrix
		public Matrix getInverse()
		{
			if (cachedInverse == null)
				cachedInverse = (new Decomposition(design)).createSolver().getInverse();
				
			return cachedInverse;
		}
		
		public void setDesign(double[][] d)
		{
			this.design = new DenseMatrix3(d);
			this.cachedInverse = null;
		}
		
		@Override
		public Matrix getCovariance()
		{
			Matrix pre = getInverse();
			Matrix component = coefficients.transpose().multiply(pre).multiply(coefficients);
			Matrix cov = (new Decomposition(component)).createSolver().getInverse();
		
			return cov;
		}
		
		@Override
		public Vector2 getGain()
		{
			Matrix pre = getInverse();
			// This local shadows the field and holds the coefficient transpose, so the result is
			// (CᵀW⁻¹C)⁻¹CᵀW⁻¹ applied to observations.
			Matrix design = coefficients.transpose();
			Matrix component = design.multiply(pre).multiply(coefficients);
			Matrix cov = (new Decomposition(component)).createSolver().getInverse();
		
			return cov.multiply(design).multiply(pre).operate(observations);
		}
}
