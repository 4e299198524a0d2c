/*
 * Static helpers for smoothing value arrays, plus a character transform. fitSamples fits a curve
 * over positions, retries with a period parsed from the fitter's error message, patches NaN
 * results and tells the user if anything failed. The fill methods overwrite the array they are
 * given with its clamped mean or a straight line, and return it.
 */
package solvazo;

import unnamed.CurveFitter;
import unnamed.Dialogs;
import unnamed.FloatFormatter;
import unnamed.StringDecoderF;
import unnamed.StringDecoderG;

public class MathUtils {
	
	  /**
	   * XORs each character with one of two fixed keys, alternating backwards from the last
	   * character, which always takes the first key; applying it twice returns the input.
	   */
	  public static String transformText(Object value1)
	  {
		final String value=(String)value1;
		int decoy = 1 << 3 ^ 2;
          char[] result = new char[value.length()];
          // alternate between two keys, starting at the last character
          int i=value.length()-1;
          while (i>=0)
          {
        	  result[i]=(char)(value.charAt(i) ^ (4 << 4 ^ (2 << 2 ^ 1)));
        	  i--;
        	  if (i<0)
        		  break;
          	  result[i]=(char)(value.charAt(i) ^ ((2 ^ 5) << 4 ^ (2 << 2 ^ 3)));
          	  i--;
          }
          return new String(result);
      }

	public static double[] fillWithMean(double[] values) {
		return fillWithMeanOffset(values, 0);
	}

	/**
	 * Fits a curve to the given values and warns the user if fitting fails.
	 * @return fitted values
	 */
	public static double[] fitSamples(int outCount, int[] index, double[] values, double weight) {
		// set if fitting fails
		boolean failed=false;
		
		// prepare input array
		double[] x=new double[index.length];
		for (int j=0;j<x.length;j++)
			x[j]=j;
		
		// Computed in int arithmetic before widening, so 10 outputs over 4 indices give 2.0.
		double period = outCount / (index.length);
		Log.debug(""+FloatFormatter.format((float)period));
		try
		{
			// The curve's x values are just the positions 0..n-1, not the contents of index.
			CurveFitter fit = new CurveFitter(period*weight, 0, 1e-20);
			values = fit.fit(x, values);
		}
		catch (Exception e)
		{
			// curve fitting failed
			// read suggested value from exception
			String s=e.getMessage();
			final String prefix=StringDecoderF.decode("");
			final String postfix=StringDecoderG.decode("");
			int idx1=s.indexOf(prefix);
			int idx2=s.indexOf(postfix);
			if (prefix.isEmpty())
				failed=true; // hidden (blank) markers: no suggested value to read
			else if (idx1>-1 && idx2 >-1)
			{
				// Parses the text from 17 characters past the first marker up to one character
				// before the second marker, then refits with that period plus 0.001.
				s=s.substring(idx1+17, idx2-1);
				double period2 = Double.parseDouble(s);
				try
				{
					CurveFitter fit = new CurveFitter(period2+0.001, 0, 1e-20);
					values = fit.fit(x, values);
				}
				catch (Exception e2)
				{
					// failed
					failed=true;
				}
			}
			else
			{
				// otherwise read the value from another position in the message
				String suggested="";
				idx1=s.indexOf(StringDecoderF.decode(""));
				if (idx1 >  0)
				{
					suggested=s.substring(idx1+8, s.length());
				}
				else
				{
					idx1=s.indexOf(StringDecoderG.decode(""));
					suggested=s.substring(idx1+1, s.length()-1);
				}
				if (!suggested.equals(""))
				{
					double period2=Double.parseDouble (suggested);
					try
					{
						CurveFitter fit = new CurveFitter(weight*period/(period2+0.001f), 0, 1e-20);
						values = fit.fit(x, values);
					}
					catch (Exception e2)
					{
						// failed
						failed=true;
					}
				}
			}
		}
		
		// handle NaN
		double lastValue=0f;
		// Each NaN takes the last valid value before it, or 0 at the start, and marks the fit as
		// failed; for example NaN, 0.4, NaN becomes 0, 0.4, 0.4.
		for (int i=0; i<values.length; i++)
		{
			if (Double.isNaN(values[i]))
			{
				values[i]=lastValue;
				failed=true;
			}
			else
				lastValue=values[i];
		}
		

		// inform the user
		if (failed)
		{
			Dialogs.showMessage(
					SolvaZoMain.mainWindow,
					Messages.translate(
							StringDecoderF.decode("")),
						Messages.translate(StringDecoderG.decode("")),
						0);
			Log.info(StringDecoderF.decode(""));
		}
		return values;

	}

	public static double[] fillLinear(double[] values) {
		double v1 = values[0];
		double v2 = values[values.length - 1];
		// Rebuilds a straight line between the first and last values; for example 0.2, ?, ?, 0.8
		// gives slope 0.2 and then 0.2, 0.4, 0.6, 0.8. At least two values are needed.
		double slope = (v2 - v1) / (values.length - 1);

		for (int i = 0; i < values.length; i++) {
			values[i] = v1 + slope * (i);
		}
		return values;
	}

	public static double[] fillWithMeanOffset(double[] values, double offset) {
		double v = 0;
		for (int i = 0; i < values.length; i++) {
			v += values[i];
		}

		// mean plus offset, clamped to [0, 1]
		v /= values.length;
		// For 0.2 and 0.6 with offset 0.5, the mean 0.4 becomes 0.9; with offset 0.8 it would
		// clamp to 1.
		v += offset;
		if (v > 1) {
			v = 1;
		} else if (v < 0) {
			v = 0;
		}

		for (int i = 0; i < values.length; i++) {
			values[i] = v;
		}
		return values;
	}

}
