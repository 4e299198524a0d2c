/*
 * Lazily builds and caches, for each exponent e from 0 to 349, an 80-bit reciprocal of base^e with
 * its binary exponent, plus base^e cut to at most 68 bits. The base is parsed from a decoded
 * string.
 */
package unnamed;

import java.math.BigInteger;

public final class CachedPowerOfTen {
   public final int binaryExponent;
   public final BigInteger scaledPower;
   public final int precisionBits;
   private static final CachedPowerOfTen[] cache = new CachedPowerOfTen[350];
   public final BigInteger reciprocal;
   private static final BigInteger base = new BigInteger(com.drew.metadata.pcx.NUL.H(""));

   public static CachedPowerOfTen of(int exponent) {
      CachedPowerOfTen cached = cache[exponent];
      if(cached != null) {
         return cached;
      } else {
         cached = new CachedPowerOfTen(exponent);
         cache[exponent] = cached;
         return cached;
      }
   }

   private CachedPowerOfTen(int exponent) {
      BigInteger power = base.pow(exponent);
      int powerBits = power.bitLength();
      int shift = 80 + powerBits;
      BigInteger shifted = BigInteger.ONE.shiftLeft(shift);
      BigInteger quotient = shifted.divide(power);
      // reciprocal kept to 80 significant bits
      int excess = quotient.bitLength() - 80;
      this.reciprocal = quotient.shiftRight(excess);
      powerBits -= excess;
      // With exponent 0 the values are: power 1, quotient 2^81, excess 2, reciprocal 2^79 and
      // binaryExponent −79, so reciprocal × 2^binaryExponent is 1. The extra −exponent term makes
      // the pair stand for 1/(base^e · 2^e), just as scaledPower × 2^precisionBits stands for
      // base^e · 2^e.
      this.binaryExponent = -(powerBits + exponent + 80);
      int truncation = power.bitLength() - 68;
      if(truncation > 0) {
         this.precisionBits = exponent + truncation;
         this.scaledPower = power.shiftRight(truncation);
      } else {
         this.precisionBits = exponent;
         this.scaledPower = power;
      }

   }
}
