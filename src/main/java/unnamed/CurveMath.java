package unnamed;

public class CurveMath
{
    /* Catmull-Rom spline basis matrix */
    private static final float m00 = -0.5f;
    private static final float m01 = 1.5f;
    private static final float m02 = -1.5f;
    private static final float m03 = 0.5f;
    private static final float m10 = 1.0f;
    private static final float m11 = -2.5f;
    private static final float m12 = 2.0f;
    private static final float m13 = -0.5f;
    private static final float m20 = -0.5f;
    private static final float m21 = 0.0f;
    private static final float m22 = 0.5f;
    private static final float m23 = 0.0f;
    private static final float m30 = 0.0f;
    private static final float m31 = 1.0f;
    private static final float m32 = 0.0f;
    private static final float m33 = 0.0f;

    public static final float TWO_PI = 6.2831855f;
    public static final float QUARTER_PI = 0.7853982f;
    public static final float PI = 3.1415927f;
    public static final float HALF_PI = 1.5707964f;

    /**
     * Returns 1 - sqrt(1 - s*s).
     */
    public static float easeInCircle(float s)
    {
        return 1 - (float) Math.sqrt(1-(s*s));
    }

    /**
     * Returns sqrt(1 - (1-s)*(1-s)), the mirror image of easeInCircle.
     */
    public static float easeOutCircle(float s)
    {
        s = 1 - s;
        return (float) Math.sqrt(1-(s*s));
    }

    /**
     * Returns 0 if x is less than edge, otherwise it returns 1
     */
    public static float step(float edge, float x)
    {
        return x < edge ? 0.f : 1.f;
    }

    /**
     * Clamps the value between two values
     */
    public static float clamp(float x, float min, float max)
    {
        if ( x<min ) return min;
        if ( x>max ) return max;
        return x;
    }

    /**
     * The input is a linear interpolation value between 0.0 and 1.0.
     */
    public static int lerpInt(float s, int a, int b)
    {
        return (int) (a+s*(b-a));
    }

    /**
    * Takes only fractional portion of value.  Periodic function wrap.
    */    
    public static float wrapFloat(float x, float wrapSize)
    {
        int xi = (int)(x/wrapSize);
        x = x-(float)xi*wrapSize;
        if ( x<0 )
        {
            x += wrapSize;
        }
        return x;
    }
    
    /**
    * Uses Hermite interpolation to shape the curve.  This starts slowly,
    * speeds up in the middle, then slows down at the end.
    */
    public static float smoothstep(float a, float b, float x)
    {
        if ( x<a ) return 0;
        if ( x>=b ) return 1;
        x = (x-a)/(b-a);
        return x*x*(3-2*x);
    }

    /**
     * Catmull-Rom interpolation through the given values; u from 0 to 1
     * spans the points between the first and the last one.
     */
    public static float catmullRomFloats(float u, int nPoints, float [] v)
    {
        int offset = nPoints -3;
        if ( offset<1 ) throw new IllegalArgumentException(MessageStrings.decode(""));
        u = clamp(u, 0f, 1f);
        u = u*offset;
        int i = (int)u;
        if ( i>nPoints-4 ) i = nPoints -4;
        u = u -i;
        float p0 = v[i+0];
        float p1 = v[i+1];
        float p2 = v[i+2];
        float p3 = v[i+3];
        
        float a3f = -0.5f*p0 + 1.5f*p1 - 1.5f*p2 + 0.5f*p3;
        float a2f = 1.f*p0 - 2.5f*p1 + 2.f*p2 - 0.5f*p3;
        float a1f = -0.5f*p0 + 0.f*p1 + 0.5f*p2 + 0.f*p3;
        float a0f = 0.f*p0 + 1.f*p1 + 0.f*p2 + 0.f*p3;
        float x = ((a3f*u + a2f)*u + a1f)*u + a0f;
        return x;
    }

    /**
    * Perform linear interpolation between two ARGB color values.
    *
    * @param s Interpolation value (0 to 1)
    * @param argbA First color value
    * @param argbB Second color value
    */
    public static int blendArgb(float s, int argbA, int argbB)
    {
        int sa0 = (argbA>>24)&0xFF;
        int sr0 = (argbA>>16)&0xFF;
        int sg0 = (argbA>>8)&0xFF;
        int sb0 = argbA&0xFF;
        
        int sa1 = (argbB>>24)&0xFF;
        int sr1 = (argbB>>16)&0xFF;
        int sg1 = (argbB>>8)&0xFF;
        int sb1 = argbB&0xFF;

        int ra = lerpInt(s, sa0, sa1);
        int rr = lerpInt(s, sr0, sr1);
        int rg = lerpInt(s, sg0, sg1);
        int rb = lerpInt(s, sb0, sb1);

        return ra<<24|rr<<16|rg<<8|rb;
    }
    
    /**
    * Interpolate between the given colors 
    * using the CatmullRom method.  The parameter U goes
    * from 0 to 1 across the points between the first and the last one.
    * The outer points give vectors for the tangent.
    * They must contain at least 4 values!
    */
    public static int catmullRomArgb(float u, int nPoints, int [] v)
    {
        int offset = nPoints -3;
        if ( offset<1 ) throw new IllegalArgumentException(MessageStrings.decode(""));

        u = clamp(u, 0f, 1f);
        u = u*offset;
        int i = (int)u;
        if ( i>nPoints-4 ) i = nPoints -4;
        u = u -i;

        int result = 0;

        for ( int j=0; j<4; j++)
        {
            int shift = j*8;
            float p0 = (float)((v[i+0]>>shift)&0xFF);
            float p1 = (float)((v[i+1]>>shift)&0xFF);
            float p2 = (float)((v[i+2]>>shift)&0xFF);
            float p3 = (float)((v[i+3]>>shift)&0xFF);

            float a3f = -0.5f*p0 + 1.5f*p1 - 1.5f*p2 + 0.5f*p3;
            float a2f = 1.f*p0 - 2.5f*p1 + 2.f*p2 - 0.5f*p3;
            float a1f = -0.5f*p0 + 0.f*p1 + 0.5f*p2 + 0.f*p3;
            float a0f = 0.f*p0 + 1.f*p1 + 0.f*p2 + 0.f*p3;
            int x = (int)(((a3f*u + a2f)*u + a1f)*u + a0f);
            if ( x<0 ) x=0; else if ( x>255 ) x = 255;
            result = result|((x&0xFF)<<shift);
        }
        return result;
    }
    
    /**
     * Uses an input value between 0 and 1 to generate a value that goes
     * linearly up from zero to halfway then linearly back to zero.  Values
     * outside of that range uses floating point wraparound with this shape.
     */
    public static float triangleWave(float a)
    {
        a = wrapFloat(a, 1f);
        if ( a<0.5 ) return (float)2*a;
        return (float)2*(1-a);
    }

    /**
     * Uses Hermite shape to create a continuous plateau of value 1.0 between two transitions.
     * If x is outside of the range f1 to f4 then the value is zero.  If x is
     * between f2 and f3 then the curve sits at 1.  If x is between f1 and f2, or f3 and f4,
     * then the curve follows a Hermite crossover type shape.
     */
    public static float smoothBand(float f1, float f2, float f3, float f4, float x)
    {
        if ( x<f1 ) return 0;
        if ( x>=f4 ) return 0;
        if ( x<f2 )
        {
            x = (x-f1)/(f2-f1);
            return x*x*(3-2*x);
        }
        else if ( x<f3 )
        {
            return 1.f;
        }
        else
        {
            x = (x-f3)/(f4-f3);
            return 1-x*x*(3-2*x);
        }
    }

    /**
     * Gain function: bends the curve symmetrically around the midpoint, controlled by k.
     */
    public static float gainCurve(float x, float k)
    {
        float g = ((1.f/k)-2)*(1-2*x);
        if ( x<0.5 ) return x/(g+1);
        return (g-x)/(g-1);
    }

    public static float biasCurve(float x, float k)
    {
        return x/(((1.f/k)-2)*(1-x)+1);
    }

    public static int wrapInt(int x, int wrapSize)
    {
        int xi = x/wrapSize;
        x = x-xi*wrapSize;
        if ( x<0 ) return x+wrapSize;
        return x;
    }

    public static int clampInt(int x, int min, int max)
    {
        if ( x<min ) return min;
        if ( x>max ) return max;
        return x;
    }

    public static double wrapDouble(double x, double wrapSize)
    {
        int xi = (int)(x/wrapSize);
        x = x-(double)xi*wrapSize;
        if ( x<0 )
        {
            x += wrapSize;
        }
        return x;
    }

    public static int luminance(int argb0)
    {
        // Extract values
        int r0 = (argb0>>16)&0xFF;
        int g0 = (argb0>>8)&0xFF;
        int b0 = (argb0>>0)&0xFF;
        return (int)(0.299f*r0 + 0.587f*g0 + 0.114f*b0);
    }

    /**
     * Resamples a gradient into an array of colors of the desired size.
     * 
     * @param argbSrc The array of colors representing the gradient
     * @param argbDest The area of the array to output gradient into
     * @param nDest The number of gradient entries desired in the destination. 
     * @param offset Offset of starting index within the area to process
     * @param step Step between gradient entries within the area to process
     * @param fmarkers The marker positions, in destination index units, of the source entries.
     */
    public static void resampleGradient(
            int [] argbSrc, int [] argbDest,
            int nDest, int offset, int step, float [] fmarkers)
    {
        int ai = offset;
        int outi = offset;
        int monthsIn = argbSrc.length;
        
        float [] months = new float[nDest+2];
        
        /* Map every destination index to a fractional source position */
        int iCurrure = 0;
        for (int i=0; i<nDest; i++)
        {
            /* Find current i-interval */
            while ( fmarkers[iCurrure+1]<i ) iCurrure++;
            
            float frac = (float)i -fmarkers[iCurrure];
            frac = frac/(fmarkers[iCurrure+1] - fmarkers[iCurrure]);
            months[i] = (float)iCurrure+frac;
        }
        months[nDest] = (float)nDest;
        
        float r0 = 1.f;
        float hourF1 = months[1];
        float nIn = hourF1;

        float r1 = 0;
        float g1 = 0;
        float b1 = 0;
        float a1 = 0;
        
        int argb2 = argbSrc[ai];
        int a0 = (argb2>>24)&0xFF;
        int r0i = (argb2>>16)&0xFF;
        int g0i = (argb2>>8)&0xFF;
        int b0i = argb2&0xFF;
        ai += step;
        
        argb2 = argbSrc[ai];
        int a2 = (argb2>>24)&0xFF;
        int r2 = (argb2>>16)&0xFF;
        int g2 = (argb2>>8)&0xFF;
        int b2 = argb2&0xFF;
        ai += step;

        int i = 1;
        while ( i<=nDest )
        {
            float r = (float)r0*r0i+(1-r0)*r2;
            float g = (float)r0*g0i+(1-r0)*g2;
            float b = (float)r0*b0i+(1-r0)*b2;
            float a = (float)r0*a0+(1-r0)*a2;
            
            if ( r0<nIn )
            {
                a1 += a*r0;
                r1 += r*r0;
                g1 += g*r0;
                b1 += b*r0;
                nIn -= r0;
                r0 = 1;
                
                a0 = a2;
                r0i = r2; g0i = g2; b0i = b2;
                if ( ai<monthsIn )
                {
                    argb2 = argbSrc[ai];
                }
                a2 = (argb2>>24)&0xFF;
                r2 = (argb2>>16)&0xFF;
                g2 = (argb2>>8)&0xFF;
                b2 = argb2&0xFF;
                ai += step;
            }
            else
            {
                a1 += a*nIn;
                r1 += r*nIn;
                g1 += g*nIn;
                b1 += b*nIn;
                
                /* Output new bucket */
                argbDest[outi] = ((int)Math.min(a1/hourF1, 255.f))<<24|((int)Math.min(r1/hourF1, 255.f))<<16
                        |((int)Math.min(g1/hourF1, 255.f))<<8|(int)Math.min(b1/hourF1, 255.f);
                outi += step;
                
                r1 = 0;
                g1 = 0;
                b1 = 0;
                a1 = 0;
                r0 -= nIn;
                nIn = months[i+1]-months[i];
                hourF1 = nIn;
                i++;
            }
       }
    }
    
    public static float lerp(float u, float v0, float v1)
    {
        float s = v0+u*(v1-v0);
        return s;
    }
    
    public static int blendArgbPair(float iHour, float startMonth,
                                    int [] argb)
    {
        int a00 = (argb[0]>>24)&0xFF;
        int r00 = (argb[0]>>16)&0xFF;
        int g00 = (argb[0]>>8)&0xFF;
        int b00 = (argb[0]>>0)&0xFF;
        int a01 = (argb[1]>>24)&0xFF;
        int r01 = (argb[1]>>16)&0xFF;
        int g01 = (argb[1]>>8)&0xFF;
        int b01 = (argb[1]>>0)&0xFF;
        int a10 = (argb[2]>>24)&0xFF;
        int r10 = (argb[2]>>16)&0xFF;
        int g10 = (argb[2]>>8)&0xFF;
        int b10 = (argb[2]>>0)&0xFF;
        int a11 = (argb[3]>>24)&0xFF;
        int r11 = (argb[3]>>16)&0xFF;
        int g11 = (argb[3]>>8)&0xFF;
        int b11 = (argb[3]>>0)&0xFF;
        
        float s0 = 1.f - iHour;
        float t0 = 1.f - startMonth;
        float top = s0*a00 + iHour*a01;
        float bottom = s0*a10 + iHour*a11;
        int a = (int)(t0*top + startMonth*bottom);
        top = s0*r00 + iHour*r01;
        bottom = s0*r10 + iHour*r11;
        int r = (int)(t0*top + startMonth*bottom);
        top = s0*g00 + iHour*g01;
        bottom = s0*g10 + iHour*g11;
        int g = (int)(t0*top + startMonth*bottom);
        top = s0*b00 + iHour*b01;
        bottom = s0*b10 + iHour*b11;
        int b = (int)(t0*top + startMonth*bottom);
        int processedColor = (a<<24) |
                (r<<16) |
                (g<<8)  |
                b;
        return processedColor;
    }
    
    public static float inRange(float x0, float x1, float x)
    {
        if ( x<x0 ) return 0.f;
        if ( x>=x1 ) return 0.f;
        return 1.f;
    }
    
    /**
     * Returns the spline interpolated value from a given table in O(n) time in the table size.
     * 
     * @param x value for which to interpolate into the table
     * @param xyTableSize total size of one of the two arrays
     * @return the interpolated value
     */
    public static int splineIntCurve(int x, int xyTableSize, int[] xTable, int[] yTable)
    {
    	int endIndex = xyTableSize - 3;
    	if (endIndex < 1)
    		throw new IllegalArgumentException(Logger3.decode(""));

    	int xIndex = 0;
    	while (xIndex < endIndex && xTable[xIndex+1] <= x)
    		++xIndex;

    	int offset = (xIndex > xyTableSize - 3) ? (xyTableSize - 3) : xIndex;
    	float u = (float)(x - xTable[offset]) / (float)(xTable[offset + 1] - xTable[offset]);

        offset -= 1;
        if (offset < 0)
        {
        	offset = 0;
        	u = 0f;
        }
        int result = 0;

        for (int j = 0; j < 4; j++)
        {
            int shift = j * 8;
            float pt0 = (float)((yTable[offset + 0] >> shift) & 0xFF);
            float pt1 = (float)((yTable[offset + 1] >> shift) & 0xFF);
            float pt2 = (float)((yTable[offset + 2] >> shift) & 0xFF);
            float pt3 = (float)((yTable[offset + 3] >> shift) & 0xFF);
            
            float a3f = -0.5f * pt0 + 1.5f * pt1 - 1.5f * pt2 + 0.5f * pt3;
            float a2f = 1.0f * pt0 - 2.5f * pt1 + 2.0f * pt2 - 0.5f * pt3;
            float a1f = -0.5f * pt0 + 0.0f * pt1 + 0.5f * pt2 + 0.0f * pt3;
            float a0f = 0.0f * pt0 + 1.0f * pt1 + 0.0f * pt2 + 0.0f * pt3;
            int value = (int)(((a3f * u + a2f) * u + a1f) * u + a0f);
            if (value < 0)
            	value = 0;
            else if (value > 255)
            	value = 255;
            result = result | ((value & 0xFF) << shift);
        }
        return result;
    }
    
    /**
     * Returns the spline interpolated value from a given table in O(n) time in the table size.
     * 
     * @param x value for which to interpolate into the table
     * @param xyTableSize total size of one of the two arrays
     * @return the interpolated value
     */
    public static float splineFloatCurve(float x, int xyTableSize, int[] xTable, int[] yTable)
    {
    	int endIndex = xyTableSize - 3;
    	if (endIndex < 1)
    		throw new IllegalArgumentException(Logger3.decode(""));

    	int xIndex = 0;
    	while (xIndex < endIndex && xTable[xIndex+1] <= x)
    		++xIndex;

    	int offset = (xIndex > xyTableSize - 3) ? (xyTableSize - 3) : xIndex;
    	float u = (float)(x - xTable[offset]) / (float)(xTable[offset + 1] - xTable[offset]);
    	
    	--offset;
        if (offset < 0)
        {
        	offset = 0;
        	u = 0f;
        }
        float pt0 = (float)yTable[offset + 0];
        float pt1 = (float)yTable[offset + 1];
        float pt2 = (float)yTable[offset + 2];
        float pt3 = (float)yTable[offset + 3];
        
        float a3f = -0.5f * pt0 + 1.5f * pt1 - 1.5f * pt2 + 0.5f * pt3;
        float a2f = 1.0f * pt0 - 2.5f * pt1 + 2.0f * pt2 - 0.5f * pt3;
        float a1f = -0.5f * pt0 + 0.0f * pt1 + 0.5f * pt2 + 0.0f * pt3;
        float a0f = 0.0f * pt0 + 1.0f * pt1 + 0.0f * pt2 + 0.0f * pt3;
        return (((a3f * u + a2f) * u + a1f) * u + a0f);
    }

	public static String xorString(Object x) {
		int x2 = (0x03 << 3) ^ 0x03;
		String xs = (String) x;
		int l = xs.length();
		char[] out = new char[l];
		int x0 = ((0x02 ^ 0x05) << 4) ^ ((0x03 ^ 0x05) << 1);
		int pos = l - 1;
		int x1 = (0x05 << 4) ^ (0x04 << 1);
		while (pos >= 0) {
			out[pos] = (char)(xs.charAt(pos--) ^ x1);
			if (pos < 0) {
				break;
			}
			out[pos] = (char)(xs.charAt(pos--) ^ x0);
		}				
		return new String(out);
	}
}
