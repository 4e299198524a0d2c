package unnamed;

import java.io.Serializable;

/**
 * Implements the Cooley-Tukey fast Fourier transform using a radix
 * 2 algorithm.
 * <p>
 * The radix 2 algorithm is applicable only when the length of the data
 * set is a power of 2.
 */
public class ComplexFourierTransform implements Serializable {

    /**
     * Version identifier
     */
    public static final long SERIAL_VERSION_ID = 5138259215438106000L;

    /**
     * Cached sines and cosines used as twiddle factors.
     */
    private Twiddles twiddles = new Twiddles();

    /**
     * Transforms a copy of a multidimensional data set along each of its axes.
     *
     * @param dataSet the data set to be transformed; it is copied first
     * @param inverse selects the transform applied along each axis
     * @return the transformed data set
     * @throws IllegalArgumentException if a dimension length is not a
     *    power of 2, or is zero.
     */
    public Object transformMultidimensional(Object dataSet, boolean inverse)
        throws IllegalArgumentException {
        MultiDimArray dataStructure =
            new MultiDimArray(dataSet);
        dataStructure =
            (MultiDimArray)dataStructure.clone();

        int[] dims = dataStructure.getDims();

        for (int dim = 0; dim < dims.length; dim++) {
            int[] position = {
            };
            transformRecursive(dataStructure, inverse, dim, position);
        }

        return dataStructure.getData();

    }

    /**
     * Computes an FFT of a complex data set and does NOT scale.
     * The direction follows the current setup of the {@link Twiddles}.
     *
     * <p>
     * This is suitable for transforming functions represented by complex
     * sampled data.
     *
     * @param dataSet the data to be transformed.
     * @return the transformed data set
     * @throws IllegalArgumentException if the dataset length is not a
     *    power of 2, or is zero.
     */
    public Complex[] computeFft(Complex [] dataSet)
        throws IllegalArgumentException {

        int nSize = dataSet.length;
        Complex [] transData = new Complex[nSize];

        checkArrayLength(dataSet);

        if (nSize == 1) {
            transData[0] = dataSet[0];
            return transData;
        } else if (nSize == 2) {
            transData[0] = dataSet[0].add(dataSet[1]);
            transData[1] = dataSet[0].subtract(dataSet[1]);
        } else {

            //data is rearranged into bit-reversal ordering
            int j = 0;
            for (int i = 0; i < nSize; i++) {
                transData[i] = dataSet[j];
                int ndx = nSize >> 1;
                while (j >= ndx && ndx > 0) {
                    j -= ndx;
                    ndx >>= 1;
                }
                j += ndx;
            }
            //the first pass performs the multiplications in
            //a more efficient way because any number to the power
            //of one is itself and one to any power is one
            for (int i = 0; i < nSize; i += 4) {
                Complex temp1 = transData[i].add(transData[i + 1]);
                Complex temp2 = transData[i + 2].add(transData[i + 3]);
                Complex temp3 = transData[i].subtract(transData[i + 1]);
                Complex temp4 = transData[i + 2].subtract(transData[i + 3]);
                Complex temp5 = temp3.add(temp4.multiply(Complex.I));
                Complex temp6 = temp3.subtract(temp4.multiply(Complex.I));
                transData[i] = temp1.add(temp2);
                transData[i + 2] = temp1.subtract(temp2);
                transData[i + 1] = twiddles.isInverse() ? temp6 : temp5;
                transData[i + 3] = twiddles.isInverse() ? temp5 : temp6;
            }
            //4 or more points
            for (int irec = 4; irec < nSize; irec <<= 1) {
                int factor = nSize / (irec << 1);
                for (int i = 0; i < nSize; i += irec << 1) {
                    for (int j2 = 0; j2 < irec; j2++) {
                        int iTw = j2 * factor;
                        double wjr = twiddles.getReal(iTw);
                        double wji = twiddles.getImaginary(iTw);
                        //complex number multiply
                        Complex tmp1 =
                            new Complex(
                                        transData[irec + i + j2].getReal() * wjr
                                        -
                                        transData[irec + i + j2]
                                        .getImaginary() * wji,
                                        transData[irec + i + j2].getReal() * wji
                                        +
                                        transData[irec + i + j2]
                                        .getImaginary() * wjr);
                        transData[irec + i + j2] =
                            transData[i + j2].subtract(tmp1);
                        transData[i + j2] = transData[i + j2].add(tmp1);
                    }
                }
            }
        }
        return transData;
    }

    /**
     * Samples a function and computes a forward FFT of the samples,
     * scaled by {@code 1 / TrigMath.sqrt(nSize)}.
     *
     * @param rFun the function to sample.
     * @param rLo the lower bound of the interval (inclusive).
     * @param rHi the upper bound of the interval (exclusive).
     * @param nSize the number of sample points in {@code [rLo, rHi)}.
     * @return the transformed data set
     * @exception FunctionCallException if the function callback throws
     * @throws IllegalArgumentException if the sample count is not a
     *    power of 2, or the interval or the sample count is invalid.
     */
    public Complex[] forwardTransformFunction(UnivariateFunction rFun,
                                              double rLo,
                                              double rHi,
                                              int nSize)
        throws FunctionCallException, IllegalArgumentException {
        //sample the function
        double[] finF = ComplexFourierTransform.sampleFunction(rFun, rLo, rHi, nSize);
        double factor =  1.0 / TrigMath.sqrt(nSize);
        Complex[] foutF = realTransform(finF,false);
        return ComplexFourierTransform.scaleComplexArray(foutF, factor);
    }

    /**
     * Computes a forward FFT transform
     * of a complex data set. Does NOT scale the results.
     *
     * @param cFun the data to be transformed.
     * @return the transformed data set
     * @throws IllegalArgumentException if the dataset length is not a
     *    power of 2, or is zero.
     */
    public Complex[] forwardComplexTransform(Complex[] cFun)
        throws IllegalArgumentException {
        twiddles.computeRoots(cFun.length);
        return computeFft(cFun);
    }


    //*************************************************************************
    //                          Validation methods
    //*************************************************************************

    public static void requirePowerOfTwo(double[] v)
        throws IllegalArgumentException {
        if (!ComplexFourierTransform.isPowerOfTwo(v.length)) {
            throw ExceptionFactory.illegalArgument(ErrorKeys.NOT_POWER_OF_TWO, v.length);
        }
    }

    //*************************************************************************
    //                          Scaling methods
    //*************************************************************************

    /**
     * Scales the array.
     * @param arr the array is modified.
     * @param lambda the scale value.
     * @return the scaled input array.
     */
    public static Complex[] scaleComplexArray(final Complex [] arr,
                                              final double lambda) {
        for (int i = 0; i < arr.length; i++) {
            arr[i] = new Complex(lambda * arr[i].getReal(),
                                 lambda * arr[i].getImaginary());
        }
        return arr;
    }

    /**
     *  Recursively transforms the data structure along one axis.
     *  Used as an element in {@link #transformMultidimensional(Object, boolean)}.
     *
     * @param dataStructure multidimensional data structure to be transformed.
     * @param inverse true to use {@link #inverseComplexTransform(Complex[])},
     *     false to use {@link #reverseComplexTransform(Complex[])}.
     * @param axis the axis to transform along.
     * @param indexArray the current index in the array (as it is filled
     *    recursively).
     */
    private void transformRecursive(
                                    MultiDimArray dataStructure,
                                    boolean inverse,
                                    final int axis,
                                    int[] indexArray)
        throws IllegalArgumentException {

        //transpose array and transform with FFT
        int[] dims = dataStructure.getDims();
        if (indexArray.length == dims.length) {

          /* A complex vector with length defined by
           * the size of the transform axis.
           */
          Complex [] tempTransformArray = new Complex[dims[axis]];
          Complex [] temp = null;
          for (int i = 0; i < dims[axis]; i++) {
              indexArray[axis] = i;
              tempTransformArray[i] = dataStructure.getAt(indexArray);
          }
          if (inverse) {
              temp = inverseComplexTransform(tempTransformArray);
          } else {
              temp = reverseComplexTransform(tempTransformArray); //not inverse
          }
          for (int i = 0; i < dims[axis]; i++) {
              indexArray[axis] = i;
              dataStructure.setAt(temp[i], indexArray);
          }
        } else {
          int[] newIndex = new int[indexArray.length + 1];
          System.arraycopy(indexArray, 0, newIndex, 0, indexArray.length);

          if (indexArray.length == axis) {
            // Array is at the transform axis, look for first index
            newIndex[axis] = 0;
            transformRecursive(dataStructure, inverse, axis, newIndex);
          } else {
            for (int i = 0; i < dims[indexArray.length]; i++) {
              // Work on next index until all indexes are included in the array
              newIndex[indexArray.length] = i;
              transformRecursive(dataStructure, inverse, axis, newIndex);
            }
          }
        }
        return;
    }

    /**
     * Computes a forward FFT transform of a real data set
     * and scales the result by 1 / N.
     *
     * @param f the real data array of length a power of 2.
     * @return the complex data array of length N.
     * @throws IllegalArgumentException if the number of data points is not
     * a power of two.
     */
    public Complex[] forwardRealTransform(double[] f)
        throws IllegalArgumentException {
        double factor = 1.0 / (double)(f.length);
        Complex[] foutF = realTransform(f,false);
        return ComplexFourierTransform.scaleComplexArray(foutF, factor);
    }

    /**
     * Scales the array.
     * @param arr the array is modified.
     * @param lambda the scale value.
     * @return the scaled input array.
     */
    public static double[] scaleArray(final double [] arr,
                                      final double lambda) {
        for (int i = 0; i < arr.length; i++) {
            arr[i] *= lambda;
        }
        return arr;
    }

    /**
     * Check the low and high values.
     * @param rLo - the lower bound.
     * @param rHi - the upper bound.
     * @exception IllegalArgumentException - throws when a low value
     * is greater than or equal to a high value.
     */
    public static void checkRange(double rLo,
                                  double rHi)
        throws IllegalArgumentException {
        if (rLo >= rHi) {
            throw ExceptionFactory.illegalArgument(ErrorKeys.LOWER_NOT_BELOW_UPPER, rLo,rHi);
        }
    }

    /**
     * Computes an inverse FFT transform
     * of a function and scales the result by {@code 1 / TrigMath.sqrt(nSize)}.
     *
     * @param rFun the function to transform.
     * @param rLo the lower bound of the interval (inclusive).
     * @param rHi upper bound of the interval (exclusive).
     * @param nSize the number of sample points in {@code [rLo, rHi)}.
     * @exception FunctionCallException if the function callback throws
     * @throws IllegalArgumentException - if the lower bound is
     * greater than or equal to the upper bound
     * @return the inverse transformed data set
     * @throws IllegalArgumentException if the dataset length is not a
     *    power of 2, or is zero.
     */
    public Complex[] inverseTransformFunction(UnivariateFunction rFun,
                                              double rLo,
                                              double rHi,
                                              int nSize)
        throws FunctionCallException, IllegalArgumentException {
        double[] finF =
            ComplexFourierTransform.sampleFunction(rFun, rLo, rHi, nSize);
        double factor =  1.0 / TrigMath.sqrt(nSize);
        Complex[] foutF = realTransform(finF,true);
        return ComplexFourierTransform.scaleComplexArray(foutF, factor);
    }

    /**
     * Computes an inverse FFT transform
     * of real sampled data and scales the result by {@code 1 / TrigMath.sqrt(N)}.
     *
     * @param x the real data array of length a power of 2.
     * @return the transformed data set as complex numbers.
     * @throws IllegalArgumentException if the dataset length is not a
     *    power of 2, or is zero.
     */
    public Complex[] inverseRealTransform(double[] x)
        throws IllegalArgumentException {
        double ilen = 1.0 / TrigMath.sqrt(x.length);
        Complex[] foutF = realTransform(x,true);
        return ComplexFourierTransform.scaleComplexArray(foutF, ilen);
    }

    /**
     * Computes an inverse FFT transform
     * of a complex data set and scales the results by 1/N.
     *
     * @param cFun the data to be transformed.
     * @return the transformed data set
     * @throws IllegalArgumentException if the dataset length is not a
     *    power of 2, or is zero.
     */
    public Complex[] inverseComplexTransformScaled(Complex[] cFun)
        throws IllegalArgumentException {
        twiddles.computeRoots(-cFun.length);
        double factor = 1.0 / cFun.length;
        return ComplexFourierTransform.scaleComplexArray(computeFft(cFun), factor);
    }

    /**
     * Computes a forward FFT transform
     * of real data and scales the result by {@code 1 / TrigMath.sqrt(N)}.
     *
     * @param finF the real data array of length a power of 2.
     * @return the complex data array of length N.
     * @throws IllegalArgumentException if the number of data points is not
     * a power of two.
     */
    public Complex[] forwardRealTransformScaled(double[] finF)
        throws IllegalArgumentException {
        double factor =  1.0 / TrigMath.sqrt(finF.length);
        Complex[] foutF = realTransform(finF,false);
        return ComplexFourierTransform.scaleComplexArray(foutF, factor);
    }

    /**
     * Computes an inverse FFT transform
     * of a complex data set and scales the results by {@code 1 / TrigMath.sqrt(N)}.
     *
     * @param cFun the data to be transformed.
     * @return the transformed data set
     * @throws IllegalArgumentException if the dataset length is not a
     *    power of 2, or is zero.
     */
    public Complex[] reverseComplexTransform(Complex[] cFun)
        throws IllegalArgumentException {
        twiddles.computeRoots(-cFun.length);
        double factor = 1.0 / TrigMath.sqrt(cFun.length);
        return ComplexFourierTransform.scaleComplexArray(computeFft(cFun), factor);
    }

    /**
     * Samples a function and computes a forward FFT of the samples.
     * Does NOT scale the result.
     *
     * @param rFun the function to sample.
     * @param rLo the lower bound of the interval (inclusive).
     * @param rHi the upper bound of the interval (exclusive).
     * @param nSize the number of sample points in {@code [rLo, rHi)}.
     * @return the transformed data set
     * @exception FunctionCallException if the function callback throws
     * @throws IllegalArgumentException if the dataset length is not a
     *    power of 2, or is zero.
     */
    public Complex[] forwardSampledFunctionUnscaled(UnivariateFunction rFun,
                                                    double rLo,
                                                    double rHi,
                                                    int nSize)
        throws FunctionCallException, IllegalArgumentException {
        //sample the function
        double[] finF =
            ComplexFourierTransform.sampleFunction(rFun, rLo, rHi, nSize);
        return realTransform(finF,false);
    }


    /**
     * Sample a function at {@code nSize} equally spaced points from
     * the interval {@code [rLo, rHi)}.
     *
     * @param rFun the function to sample
     * @param rLo the lower bound of the interval (inclusive)
     * @param rHi the upper bound of the interval (exclusive)
     * @param nSize the number of sample points in {@code [rLo, rHi)}.
     * @return an array of dimension {@code nSize}
     * @exception FunctionCallException if the function callback throws
     * an exception
     * @throws IllegalArgumentException if {@code nSize <= 0}
     * @throws IllegalArgumentException if the lower bound is
     * greater than or equal to the upper bound
     */
    public static double[] sampleFunction(UnivariateFunction rFun,
                                          double rLo,
                                          double rHi,
                                          int nSize)
        throws FunctionCallException, IllegalArgumentException {
        if (nSize <= 0) {
            throw ExceptionFactory.illegalArgument(ErrorKeys.NOT_STRICTLY_POSITIVE, nSize);
        }

        ComplexFourierTransform.checkRange(rLo,rHi);

        double[] ydata = new double[nSize];
        double dOffset = (rHi - rLo) / nSize;
        for (int i = 0; i < nSize; i++) {
            double t = rLo + i * dOffset;
            ydata[i] = rFun.value(t);
        }
        return ydata;
    }

    /**
     * Computes an inverse FFT transform
     * of a function and scales the result by 1 / N.
     *
     * @param rFun the function to transform.
     * @param rLo the lower bound of the interval (inclusive).
     * @param rHi upper bound of the interval (exclusive).
     * @param nSize the number of sample points in {@code [rLo, rHi)}.
     * @exception FunctionCallException if the function callback throws
     * @throws IllegalArgumentException - if the lower bound is
     * greater than or equal to the upper bound
     * @return the inverse transformed data set
     * @throws IllegalArgumentException if the dataset length is not a
     *    power of 2, or is zero.
     */
    public Complex[] inverseFunctionTransform(UnivariateFunction rFun,
                                              double rLo,
                                              double rHi,
                                              int nSize)
        throws FunctionCallException, IllegalArgumentException {
        //sample the function
        double[] finF =
            ComplexFourierTransform.sampleFunction(rFun, rLo, rHi, nSize);
        double factor = 1.0 / nSize;
        Complex[] foutF = realTransform(finF,true);
        return ComplexFourierTransform.scaleComplexArray(foutF, factor);
    }

    /**
     * Check the length of an array is a power of two.
     * @param v - the array
     * @exception IllegalArgumentException - throws when the
     * length of the array is not a power of two.
     */
    public static void checkArrayLength(Object [] v)
        throws IllegalArgumentException {
        if (!ComplexFourierTransform.isPowerOfTwo(v.length)) {
            throw ExceptionFactory.illegalArgument(ErrorKeys.NOT_POWER_OF_TWO, v.length);
        }
    }

    /**
     * Computes a transform of a complex data set, using the same twiddle
     * setup as {@link #forwardComplexTransform(Complex[])}, and scales the
     * results by {@code 1 / TrigMath.sqrt(N)}.
     *
     * @param cFun the data to be transformed.
     * @return the transformed data set
     * @throws IllegalArgumentException if the dataset length is not a
     *    power of 2, or is zero.
     */
    public Complex[] inverseComplexTransform(Complex[] cFun)
        throws IllegalArgumentException {
        twiddles.computeRoots(cFun.length);
        double factor =  1.0 / TrigMath.sqrt(cFun.length);
        return ComplexFourierTransform.scaleComplexArray(computeFft(cFun), factor);
    }

    /**
     * Computes a forward FFT transform
     * of a real data set. Does NOT scale the result.
     *
     * @param f the real data array of length a power of 2.
     * @return the complex data array of length N.
     * @throws IllegalArgumentException if the number of data points is not
     * a power of two.
     */
    public Complex[] forwardRealUnscaled(double[] f)
        throws IllegalArgumentException {
        return realTransform(f, false);
    }

    //*************************************************************************
    //                              Transforms
    //*************************************************************************

    /**
     * A real input-to-complex output transform. The output has the
     * length of the input; its upper half holds the conjugates of the
     * lower half.
     * @param in - the input data array.
     * @param inverse - selects the inverse transform.
     * @exception IllegalArgumentException if the number of data points
     * is not a power of two.
     * @return the complex output array.
     */
    public Complex[] realTransform(double[] in, boolean inverse)
        throws IllegalArgumentException {

        ComplexFourierTransform.requirePowerOfTwo(in);

        Complex[] out = new Complex[in.length];
        if (in.length == 1) {
            out[0] = new Complex(in[0], 0.0);
            return out;
        }
        int halfLength = in.length >> 1;

        //make a complex array of half the length
        Complex[] d = new Complex[halfLength];

        //only have N/2 complex numbers sequentially
        for (int i = 0; i < halfLength; i++) {
          d[i] = new Complex(in[2*i], in[2 * i + 1]);
        }

        //modify scaling on the twiddles for use in the complex transform
        twiddles.computeRoots(inverse ? -halfLength : halfLength);
        //use the complex xformer to make the 1/2 size xform
        d = computeFft(d);
        //set the twiddles up for the full length
        twiddles.computeRoots(inverse ? -halfLength<<1 : halfLength<<1);

        //fix the first term
        out[0] = new Complex(2.0 * (d[0].getReal() +
                                            d[0].getImaginary()),
                                     0.0);
        //the middle term
        out[halfLength] = new Complex(2.0 * (d[0].getReal() -
                                                     d[0].getImaginary()),
                                              0.0);


        // now we want the other terms
        for (int k = 1; k < halfLength; k++) {
            Complex u = d[k].add(d[halfLength - k].conjugate());
            Complex v = d[k].subtract(d[halfLength - k].conjugate());
            Complex g = new Complex(-twiddles.getImaginary(k), twiddles.getReal(k));
            Complex g1 = v.multiply(g);
            Complex h = u.subtract(g1);
            out[k] = h;
            out[(halfLength*2) - k] = out[k].conjugate();
        }

        return ComplexFourierTransform.scaleComplexArray(out, 0.5);
    }

    //*************************************************************************
    //                     Boolean validation methods
    //*************************************************************************
    /**
     * Returns true if this an integral power of two.
     * @param n  a natural number
     * @return true if this is a power of two.
     */
    public static boolean isPowerOfTwo(long n) {
        return n > 0 && (n & (n - 1)) == 0;
    }
}
