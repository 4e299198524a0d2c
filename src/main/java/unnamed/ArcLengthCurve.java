/*
 * Maps an arc length to a point on a smooth curve through the given points. The curve has one
 * cubic segment per pair of neighbouring points, and its parameter t runs from 0 to sampleCount -
 * 1. configure must run before pointAtLength, because it creates the sample cache that
 * pointAtLength extends. pointAtLength grows that cache in steps of at most maxStep length,
 * walking the curve in chordTolerance parameter steps. It then searches the cache and walks the
 * remaining distance from the nearest cached sample.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ArcLengthCurve
{
   
   // walks the curve in fixed parameter steps until the travelled chord length reaches the requested length
   private CurveSample sampleArc( float t, float length, float chordTolerance )
   {
      float[] p0 = evaluate( t );
      float accumulator = 0;
      float[] tmp;
      while ( accumulator < length && t < sampleCount )
      {
         tmp = evaluate( t += chordTolerance );
         accumulator += distance( p0, tmp );
         p0 = tmp;
      }

      final CurveSample result = new CurveSample( p0[0], p0[1], 0 );
      result.length = accumulator;
      result.t = t;
      return result;
   }

   private static float distance( final float[] v1, final float[] v2 )
   {
      final float xDiff = v2[0] - v1[0];
      final float yDiff = v2[1] - v1[1];
      float tmp = xDiff * xDiff + yDiff * yDiff;
      return (float)Math.sqrt( tmp );
   }

   public float[] pointAtLength( float length )
   {
      CurveSample top = samples.get( samples.size() - 1 );
      while ( top.length < length && length != 0 )
      {

         final float needed = length - top.length;
         final float step = Math.min( needed, maxStep );
         CurveSample calculated = sampleArc( top.t, step, chordTolerance );

         // A step that reached the end of the parameter range stops extension, so requests past
         // the curve's end resolve from the last sample reached.
         if ( calculated.t >= sampleCount )
            break;
         else
         {
            // Only near-full steps are cached, so a short tail step moves top forward without
            // being added. The length is made cumulative after the add, and the cached object sees
            // that change. Example: with maxStep 10 and a request of 25, samples at about 10 and
            // 20 are cached, and the tail near 25 is not.
            if ( calculated.length > 0.95f * maxStep )
               samples.add( calculated );
            calculated.length += top.length;
            top = calculated;
         }
      }

      // binary search over the cached samples for the range around the requested length
      int lower = 0;
      int upper = samples.size() - 1;
      CurveSample current;
      do
      {
         final int pivot = ( upper + lower ) / 2;
         current = samples.get( pivot );
         if ( current.length < length )
         {
            if ( lower == pivot )
            {
               break;
            }
            else
            {
               lower = pivot;
            }
         } else
         {
            if ( upper == pivot )
            {
               break;
            }
            else
            {
               upper = pivot;
            }
         }
      } while ( true );

      // Takes the last cached sample whose cumulative length does not exceed the request, then
      // walks the remainder from that sample's t.
      for ( int i = lower; i <= upper; ++i )
      {
         final CurveSample candidate = samples.get( i );
         if ( !( candidate.length <= length ) )
            break;
         current = candidate;
      }
      final float remainingLength = length - current.length;
      float t = current.t;
      current = sampleArc( t, remainingLength, chordTolerance );

      return new float[] { current.x, current.y };
   }

   public final int getSampleCount()
   {
      return sampleCount;
   }

   public final float[] evaluate( final float t )
   {
      final float[] result = new float[2];
      evaluateInto( t, result );
      return result;
   }

   public void configure( float maxStep, float chordTolerance )
   {
      this.maxStep = maxStep;
      this.chordTolerance = chordTolerance;
      final float startX = xSplines[0].evaluate( 0 );
      final float startY = ySplines[0].evaluate( 0 );
      samples = new ArrayList<CurveSample>();
      samples.add( new CurveSample( startX, startY, 0 ) );
   }

   public final void evaluateInto( float t, final float[] buffer )
   {
      if ( t < 0 )
         t = 0;
      // Clamps t just below the last index so that the segment index is at most sampleCount - 2.
      // With 5 points, t = 7 gives segment 3 with s near 1, and t = 2.25 gives segment 2 with s =
      // 0.25.
      if ( t >= sampleCount - 1 )
         t = sampleCount - 1 - Math.ulp( sampleCount - 1 );
      final int i = (int)t;
      final float s = t - i;
      buffer[0] = xSplines[i].evaluate( s );
      buffer[1] = ySplines[i].evaluate( s );
   }

   public static String decode( final Object encoded )
   {
      // A non-String argument fails this cast with ClassCastException.
      final String source = (String)encoded;
      final int length = source.length();
      final char[] chars = new char[length];
      final int oddKey = ( 4 << 4 ) ^ ( 3 << 1 );
      final int evenKey = ( 1 << 3 ) ^ 2;
      // characters are processed from the end, alternating between the two keys
      int i = length - 1;
      while ( i >= 0 )
      {
         chars[i] = (char)( source.charAt( i ) ^ evenKey );
         i--;
         if ( i < 0 )
            break;
         chars[i] = (char)( source.charAt( i ) ^ oddKey );
         i--;
      }
      return new String( chars );
   }

   public ArcLengthCurve( float[][] pts )
   {
      sampleCount = pts.length;
      final float x[] = new float[sampleCount];
      final float y[] = new float[sampleCount];

      for ( int i = 0; i < sampleCount; ++i )
      {
         x[i] = pts[i][0];
         y[i] = pts[i][1];
      }

      // Passes the segment count, one less than the point count. Entry i of each array is the
      // segment that evaluateInto uses for t in [i, i+1).
      xSplines = SplineFitter.fit( sampleCount - 1, x );
      ySplines = SplineFitter.fit( sampleCount - 1, y );
   }

   private final CubicPolynomial[] xSplines;
   private final CubicPolynomial[] ySplines;
   public final int sampleCount;
   private float chordTolerance;
   private float maxStep;
   /**
    * Holds cumulative lengths in ascending order. It is null until configure runs, and each
    * configure call resets it.
    */
   private List<CurveSample> samples;

    public static String xorSwapChars(String s) {
        return s;
    }
}
