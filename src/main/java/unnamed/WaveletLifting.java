/*
 * A float lifting filter built on six constants. liftForward reads separate low and high arrays
 * and writes them interleaved into data, with low values at even positions and high values at odd
 * positions. It scales first and then applies four lifting passes. liftInverse rescales its two
 * inputs in place and builds an interleaved output with the passes' parities swapped. Each pass
 * updates one parity from its two neighbours of the other parity, and a neighbour missing at
 * either end is replaced by doubling the one that exists.
 */
package unnamed;

public class WaveletLifting extends FloatLiftingFilter
{

	public static final float GAMMA		= -1.5861343f;

	public static final float DELTA		= -0.052980117f;

	public static final float BETA		= 0.44350687f;

	public static final float ALPHA		= 0.8829111f;

	public static final float SCALE_LOW		= 0.8128931f;

	public static final float SCALE_HIGH	= 1.2301741f;


	/** {@inheritDoc} */
	@Override
	public void liftForward(float[] lowData, int loff, int countLow, int lstride,
			float[] highData, int hoff, int countHigh, int hstride,
			float[] data, int uoff, int stride)
	{
		// count is the number of interleaved samples; output position k sits at uoff + k*stride,
		// so even positions step by dstStride.
		int count = countLow + countHigh;

		int loffRun = loff;

		int hoffRun = hoff;

		int dstStride = 2 * stride;

		int uoffRun = uoff;

		// With one sample the low value is copied unscaled, and the count checks skip every later
		// pass. Position 0 has no high neighbour on its left, so high[0] counts twice.
		if (count > 1)
		{
			// left boundary
			data[uoffRun] = lowData[loffRun] / SCALE_LOW - 2 * BETA * highData[hoffRun]
					/ SCALE_HIGH;

			// calculate low coeff
			loffRun += lstride;

			hoffRun += hstride;

			uoffRun += dstStride;

			// Fills even positions 2, 4, … below count-1. With count 5, position 2 uses high[0]
			// and high[1], and the boundary step then sets position 4 from high[1] doubled.
			for (int i = 2; i < count - 1; i += 2)
			{
				data[uoffRun] = lowData[loffRun] / SCALE_LOW - BETA
						* (highData[hoffRun - hstride] + highData[hoffRun])
						/ SCALE_HIGH;

				loffRun += lstride;
				uoffRun += dstStride;
				hoffRun += hstride;
			}

			// right boundary
			if (count % 2 == 1 && count > 2)
			{
				data[uoffRun] = lowData[loffRun] / SCALE_LOW - 2 * BETA
						* highData[hoffRun - hstride] / SCALE_HIGH;
			}
		}
		else
			data[uoff] = lowData[loff];

		// calculate high coeff
		int lowPos = loff; // pos in lowData-Array

		hoffRun = hoff; // pos in highData-Array

		uoffRun = uoff + stride; // pos in data-Array

		// Odd positions read the even values just written, so the even pass must come first. With
		// count 4, the loop sets position 1 and the boundary step sets position 3 from position 2
		// alone.
		for (int i = 1; i < count - 1; i += 2)
		{
			data[uoffRun] = highData[hoffRun] / SCALE_HIGH - ALPHA
					* (data[uoffRun - stride] + data[uoffRun + stride]);

			uoffRun += dstStride;
			hoffRun += hstride;
			lowPos += lstride;
		}

		// right boundary
		if (count % 2 == 0)
		{
			data[uoffRun] = highData[hoffRun] / SCALE_HIGH - 2 * ALPHA * data[uoffRun
					- stride];
		}

	
		// first update step
		uoffRun = uoff;

		// The first update changes even positions by DELTA times their odd neighbours, doubling
		// the single neighbour at an edge.
		if (count > 1)
		{
			data[uoffRun] -= 2 * DELTA * data[uoffRun + stride];
		}

		// calculate low coeff
		uoffRun += dstStride;

		for (int i = 2; i < count - 1; i += 2)
		{
			data[uoffRun] -= DELTA * (data[uoffRun - stride] + data[uoffRun + stride]);

			uoffRun += dstStride;
		}

		// right boundary
		if (count % 2 == 1 && count > 2)
		{
			data[uoffRun] -= 2 * DELTA * data[uoffRun - stride];
		}

		
		// second update step
		uoffRun = uoff + stride;

		// The second update changes odd positions by GAMMA, using the even values the first update
		// just changed, so the order of the two updates matters.
		for (int i = 1; i < count - 1; i += 2)
		{
			data[uoffRun] -= GAMMA * (data[uoffRun - stride] + data[uoffRun + stride]);

			uoffRun += dstStride;
		}

		// right boundary
		if (count % 2 == 0)
		{
			data[uoffRun] -= 2 * GAMMA * data[uoffRun - stride];
		}
	}

	/** 
	 * @see unnamed.FloatLiftingFilter#liftInverse(float[], int, int, int, float[], int, int, int, float[], int, int)
	 */
	@Override
	public void liftInverse(float[] data, int uoff, int countLow, int stride,
			float[] highData, int hoff, int countHigh, int hstride,
			float[] dataOutData, int loff, int lstride)
	{
		// Low values come from data at stride, and the interleaved result goes to dataOutData at
		// lstride.
		int count = countLow + countHigh;

		int uoffRun = uoff;

		int hoffRun = hoff;

		int lstride2 = 2 * lstride;

		// divides every value in the input arrays by the scale factor
		if (count != 1)
		{
			// These divisions change the caller's arrays. count >> 1 entries of each array are
			// divided, and an odd count divides one extra high entry, so count 5 scales two low
			// and three high values. With count 1, only high[0] is halved.
			for (int i = 0; i < count >> 1; i++)
			{
				data[uoffRun] /= SCALE_LOW;
				highData[hoffRun] /= SCALE_HIGH;

				uoffRun += stride;
				hoffRun += hstride;
			}

			if (count % 2 == 1)
			{
				// for odd case
				highData[hoffRun] /= SCALE_HIGH;
			}
		}
		else
			// for count equal 1
			highData[hoff] /= (1.0f + 1.0f);

		// odd output positions from the low coeff
		uoffRun = uoff; // pos in data-Array

		int highPos = hoff; // pos in high-Array

		int loffRun = loff + lstride; // pos in dataOutData-Array

		// Odd outputs are data minus BETA times the surrounding high pair. With count 5, out[1]
		// uses high[0] and high[1], and out[3] uses high[1] and high[2].
		for (int i = 1; i < count - 1; i += 2)
		{
			dataOutData[loffRun] = data[uoffRun] - BETA
					* (highData[highPos] + highData[highPos + hstride]);

			loffRun += lstride2;
			uoffRun += stride;
			highPos += hstride;
		}

		// With an even count, the last odd position has one high neighbour, which counts twice.
		if (count % 2 == 0 && count > 1)
			dataOutData[loffRun] = data[uoffRun] - 2 * BETA * highData[highPos];

		// even output positions from the high coeff
		highPos = hoff;

		loffRun = loff;

		// Position 0 doubles its right odd neighbour; with a single sample it is just the halved
		// high value.
		if (count > 1)
			dataOutData[loffRun] = highData[highPos] - 2 * ALPHA * dataOutData[loffRun + lstride]; 

		else
			dataOutData[loffRun] = highData[highPos];

		loffRun += lstride2;
		highPos += hstride;

		// Even positions depend on the odd outputs above. With count 5, out[2] uses out[1] and
		// out[3], and the boundary step sets out[4] from out[3].
		for (int i = 2; i < count - 1; i += 2)
		{
			dataOutData[loffRun] = highData[highPos] - ALPHA
					* (dataOutData[loffRun - lstride] + dataOutData[loffRun + lstride]);

			loffRun += lstride2;
			highPos += hstride;
		}

		if (count % 2 == 1 && count > 1)
		{
			dataOutData[loffRun] = highData[highPos] - 2 * ALPHA
					* dataOutData[loffRun - lstride];
		}

	
		// first update step
		loffRun = loff + lstride;

		for (int i = 1; i < count - 1; i += 2)
		{
			dataOutData[loffRun] -= DELTA
					* (dataOutData[loffRun - lstride] + dataOutData[loffRun + lstride]);

			loffRun += lstride2;
		}

		if (count % 2 == 0 && count > 1)
		{
			dataOutData[loffRun] -= 2 * DELTA * dataOutData[loffRun - lstride];
		}

		// second update step
		loffRun = loff;

		// The GAMMA update of the even positions runs last, reading the odd values the DELTA pass
		// just changed.
		if (count > 1)
			dataOutData[loffRun] -= 2 * GAMMA * dataOutData[loffRun + lstride];

		loffRun += lstride2;

		for (int i = 2; i < count - 1; i += 2)
		{
			dataOutData[loffRun] -= GAMMA
					* (dataOutData[loffRun - lstride] + dataOutData[loffRun + lstride]);

			loffRun += lstride2;
		}

		if (count % 2 == 1 && count > 1)
			dataOutData[loffRun] -= 2 * GAMMA * dataOutData[loffRun - lstride];
		
	}

	/** {@inheritDoc} */
	@Override
	public int getTapCount()
	{
		return 4;
	}

	/** {@inheritDoc} */
	@Override
	public boolean isValidSize(int width, int height, int level)
	{
		// Even levels need width ≥ 2 and height ≥ 1, while odd levels need both ≥ 2, so width 2
		// with height 1 passes at level 0 but fails at level 1.
		if (level % 2 == 0)
			return width >= 2 && height >= 1;
		return width >= 2 && height >= 2;
	}

	/** {@inheritDoc} */
	@Override
	public int getBlockSize()
	{
		return 4;
	}

	/** {@inheritDoc} */
	@Override
	public int getChannels()
	{
		return 1;
	}

	/** {@inheritDoc} */
	@Override
	public int getDepth()
	{
		return 3;
	}

	/** {@inheritDoc} */
	@Override
	public int getOverlap()
	{
		return 4;
	}

	/** {@inheritDoc} */
	@Override
	public int getAlignment()
	{
		return 3;
	}

	/** {@inheritDoc} */
	@Override
	public int getPadding()
	{
		return 3;
	}

	/** {@inheritDoc} */
	@Override
	public int getDelay()
	{
		return 3;
	}

	/** {@inheritDoc} */
	@Override
	public int getStride()
	{
		return 4;
	}

	/** {@inheritDoc} */
	@Override
	public boolean isInPlace()
	{
		return false;
	}

	/**
	  * @see java.lang.Object#toString()
	  */
	@Override
	public String toString()
	{
		return TextDecoder.decode("");
	}
}
