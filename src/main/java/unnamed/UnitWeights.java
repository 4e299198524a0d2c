/*
 * Configures QuadratureBase with a decoded name, empty value and matrix arrays, a single weight of
 * 1.0, a fresh ScaledUpdateState and the given value. Every instance shares the same static
 * arrays.
 */
package unnamed;

public class UnitWeights extends QuadratureBase {

	public UnitWeights( double value ) {
		
		super( 
				MessageDecoder.decode(""), 
				emptyValues, 
				emptyMatrix, 
				unitWeights, 
				new ScaledUpdateState(),
				value 
		); 
	}
	
	private static final double[] emptyValues = new double[0];
	
	private static final double[][] emptyMatrix = new double[0][];
	
	private static final double[] unitWeights = new double[] {1.0};
}
