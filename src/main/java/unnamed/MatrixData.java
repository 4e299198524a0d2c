/*
 * Holds public int and float matrices; size() always returns 0.
 */
package unnamed;

public class MatrixData
extends
	XorTextDecoder
{
	public int size()
	{return 0;}
	
    /** Integer data matrix. */
    public int[][] intData;
    public float[][] floatData; 
}
