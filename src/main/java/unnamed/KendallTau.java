package unnamed;

import java.util.Arrays;

/**
 * Computes Kendall's tau-b rank correlation.
 *
 * <p>The value pairs of two vectors are sorted by their first and then their
 * second value, ties are counted, and the discordant pairs are counted as the
 * inversions of a merge sort on the second values.
 */
public class KendallTau
{
	private final Metric matrix;

	private static long pairCount(long n) { // sum of 1..n
		return n * (n + 1L) / 2L;
	}

	public KendallTau()
	{
		this.matrix = null;
	}

	/**Overload Constructor*/
	public KendallTau(double[][] observations)
	{
		this(MatrixChecks.createMatrix(observations));
	}

	/**Overload Constructor*/
	public KendallTau(Metric covarianceMatrix)
	{
		this.matrix = computeKernel(covarianceMatrix);
	}

	public Metric getCorrelationMatrix()
	{
		return this.matrix;
	}

	/***
	 * computes Kendall's tau-b between each pair of column vectors of the input matrix
	 * @param vectors         -  matrix of column vectors to analyze
	 * @return matrix containing the pair-wise tau-b values of the input columns
	 */
	public Metric computeKernel(Metric vectors)
	{
		final int n = vectors.getColumnCount();
		Metric matrix = new DenseMatrix2(n, n);

		for (int i = 0; i < n; i++) {
			for (int j = 0; j < i; j++) {
				double tau = kendallTau(vectors.getColumn(i), vectors.getColumn(j));
				matrix.setEntry(i, j, tau);
				matrix.setEntry(j, i, tau);
			}
			matrix.setEntry(i, i, 1.0);
		}
		return matrix;
	}

	public Metric computeArrayKernel(double[][] vectors)
	{
		return computeKernel(new DenseMatrix2(vectors));
	}

	/***
	 * compute Kendall's tau-b similarity measure between two vectors
	 * @param x input vector
	 * @param y input vector
	 * @return Kendall's tau-b similarity measure
	 * @throws DimensionException3 if x and y have different dimension
	 */
	public double kendallTau(double[] x, double[] y) throws DimensionException3
	{
		/**Input checks*/
		if (x.length != y.length)
		{
			throw new DimensionException3(x.length, y.length );
		}
		final int n = x.length;
		long numPairs = pairCount(n - 1);

		// Step 1: pair the values and sort by first, then by second value
		Pair4<Double, Double>[] orderedPair = new Pair4[n];
		for (int i = 0; i < n; i++)
		{
			orderedPair[i] = new Pair4<>(x[i], y[i]);
		}
		Arrays.sort(orderedPair, new KendallPairComparator(this));

		// Step 2: count pairs tied in the first value and pairs tied in both values
		long numFirstTiedVar=0;
		long numPairTiedVar=0;
		long numOrderTiesVar=1;
		long numSameOrderTiesVar=1;
		Pair4<Double, Double> prevPair = orderedPair[0];		// start from first element
		for (int i = 1; i < n; i++)
		{
			Pair4<Double, Double> thisPair = orderedPair[i];
			if (thisPair.getFirst().equals(prevPair.getFirst()))
			{
				numOrderTiesVar = numOrderTiesVar + 1;

				if (thisPair.getSecond().equals(prevPair.getSecond()))
					numSameOrderTiesVar = numSameOrderTiesVar + 1;
				else
				{
					numPairTiedVar += pairCount(numSameOrderTiesVar-1);
					numSameOrderTiesVar=1;
				}
			}
			else
			{
				numFirstTiedVar += pairCount(numOrderTiesVar-1);
				numOrderTiesVar=1;

				numPairTiedVar += pairCount(numSameOrderTiesVar-1);
				numSameOrderTiesVar=1;
			}
			prevPair = thisPair;
		}

		// last run
		numFirstTiedVar += pairCount(numOrderTiesVar-1);
		numPairTiedVar += pairCount(numSameOrderTiesVar-1);

		// Step 3: bottom-up merge sort on the second value, counting inversions
		long inversions=0;
		Pair4<Double, Double> newArray[] = new Pair4[n];

		for (int i=1; i<n; i+=i)	// run length 1, 2, 4, 8, ...
		{
			for (int j=0; j<n; j+=i+i)	// start of each pair of runs
			{
				int l,r,k;
				l = j;
				r = MathUtil.min(j +i,n);
				int m=r;
				k=MathUtil.min(m +i,n);
				int pos = j;

				while(l<m || r<k)
				{
					if(l < m && (r>=k || orderedPair[l].getSecond().compareTo(orderedPair[r].getSecond())<=0))
					{
						newArray[pos] = orderedPair[l];
						l++;
					}
					else
					{
						newArray[pos] = orderedPair[r];
						r++;
						inversions += m - l; // left entries still waiting are inverted with this one
					}
					pos++;
				}
			}

			Pair4<Double, Double>[] b=orderedPair;
			orderedPair =newArray;
			newArray=b;
		}

		// Step 4: count pairs tied in the second value, using the array sorted by it
		long numIndTiedVar = 0, prevTiesForVar = 1;

		for (int i = 1; i < n; i++)
		{
			if (orderedPair[i].getSecond().equals(orderedPair[i - 1].getSecond()))
				++prevTiesForVar;
			else
			{
				numIndTiedVar += pairCount(prevTiesForVar-1);
				prevTiesForVar = 1; //reset
			}
		}
		numIndTiedVar += pairCount(prevTiesForVar-1);

		double tau =((numPairs-numFirstTiedVar-numIndTiedVar+numPairTiedVar-2*inversions)/ MathUtil.sqrt((double)(numPairs-numFirstTiedVar)*(numPairs-numIndTiedVar)));

		return tau;
	}
	
	// Decodes from the end, XOR-ing characters alternately with two keys.
	public static String xorDecode(Object aObject)
	{
		String aString = (String) aObject;
		int n = aString.length();
		char[] c = new char[n];
		int x = (2^5) << 4 ^ 3<<1;
		int y = (2^5) << 4 ^ (2^5);
		while (--n >= 0)
		{
			c[n] = (char) ((aString.charAt(n) ^ x));
			if (--n < 0)
				break;
			c[n] = (char) ((aString.charAt(n) ^ y));
		}
		
		return new String(c);
	}
}
