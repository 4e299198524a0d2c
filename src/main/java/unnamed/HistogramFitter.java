/*
 * Scores how close an image's luma distribution is to uniform. fitScore builds a normalized
 * cumulative luma histogram, fits a least-squares line to it over levels 0 to 255, and returns one
 * minus the root mean square residual. All state lives in public fields that each fitScore call
 * resets, so fitLine and getRMSE depend on getCumulativeHistogram having filled cum_hist first.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class HistogramFitter
{
	
	public double slope;
	public double intercept;
	public PixelReader mapper;
	public double[] cum_hist;
	
	
	private void fitLine()
	{
		double[][] m = new double[256][2];
		double [][] mT = new double[2][256];
		m = getDesignMatrix();
		mT = Transpose(m);
		
		double mT00 = multRowCol(mT, m, 0, 0);
		double mT01 = multRowCol(mT, m, 0, 1);
		double mT10 = multRowCol(mT, m, 1, 0);
		double mT11 = multRowCol(mT, m, 1, 1);
		
		double mT0Y = multRowCol(mT, cum_hist, 0);
		double mT1Y = multRowCol(mT, cum_hist, 1);
		
		// The normal equations are solved by Cramer's rule; with x = 0..255 the sums are mT00 =
		// 256, mT01 = mT10 = 32640 and mT11 = 5559680, giving a determinant of 357908480.
		double dMatrix = (mT00 * mT11) - (mT01 * mT10);
		slope = ((mT00 * mT1Y) - (mT10 * mT0Y)) / dMatrix;
		intercept = (mT0Y - (mT01 * slope)) / mT00;
	}
	
	public double fitScore(BufferedImage img)
	{
		cum_hist = new double[256];
		intercept = slope = 0;
		mapper = new PixelReader(img);
		getCumulativeHistogram(img);
		fitLine();
		
		// A uniform image gives cum_hist[i] = (i+1)/256, an exact line, so the score is 1; an
		// image with no pixels leaves cum_hist all zero and also scores 1.
		return 1-getRMSE();
	}
	
	private double multRowCol(double[][] a, double[] b, int row)
	{
		double retValue = 0;
		for (int i = 0; i < 256; i++)
		{
			retValue += a[row][i] * b[i];
		}
		return retValue;
	}
	
	private double multRowCol(double[][] a, double[][] b, int row, int col)
	{

		double retValue = 0;
		for (int i = 0; i < 256; i++)
		{
			retValue += a[row][i] * b[i][col];
		}
		return retValue;
	}
	
	private double predict(double x) 
	{
		return intercept + (slope * x);
	}

	private double[][] Transpose(double[][] matrix)
	{
		double[][] transpose = new double[2][256];
		for(int i=0; i<2; i++)
			for(int j=0; j<256; j++)
				transpose[i][j] = matrix[j][i];
		return transpose;
	}

	private double[][] getDesignMatrix()
	{
		double[][] m = new double[256][2];
		for(int i=0; i<256; i++)
		{
			m[i][0] = 1;
			m[i][1] = i;
		}
		return m;
	}

	private double getRMSE()
	{
		double sse = 0;
		for(int i=0; i<256; i++)
		{
			sse += Math.pow(cum_hist[i] - predict((double)i), 2D);
		}
		sse/=256D;
		return Math.sqrt(sse);
	}

	private double[] getCumulativeHistogram(BufferedImage img)
	{
		double factor = 1D / ((double)img.getWidth() * img.getHeight());
		int x, y;
		for(x=0; x<256; x++)
		{
			cum_hist[x] = 0.0D;
		}
		for(x=0; x<img.getWidth(); x++)
		{
			for(y=0; y<img.getHeight(); y++)
			{
				// getLuma must return 0..255, or this index is out of bounds.
				cum_hist[mapper.getLuma(x, y)] += factor;
			}
		}
		for(x=0; x<255; x++)
		{
			cum_hist[x+1]+=cum_hist[x];
		}
		return cum_hist;
		
	}

}
