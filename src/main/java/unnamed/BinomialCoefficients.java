/*
 * Builds polynomials from cached triangular coefficient tables, one table per family, each seeded
 * with the rows for degrees 0 and 1. computeRow grows a table on demand by a three-term recurrence
 * under the class lock, then copies the requested row into a Polynomial. The four public getters
 * differ only in the table and CoefficientGenerator they pass. Rows keep coefficients in ascending
 * power order and stay cached for later calls.
 */
package unnamed;

import java.util.ArrayList;

public class BinomialCoefficients {
   private static final ArrayList<ValueKind2> baseCache;
   private static final ArrayList<ValueKind2> evenCache;
   private static final ArrayList<ValueKind2> extraCache;
   private static final ArrayList<ValueKind2> oddCache;

   static {
      baseCache = new ArrayList<ValueKind2>();
      baseCache.add(ValueKind2.ONE);
      baseCache.add(ValueKind2.ZERO);
      baseCache.add(ValueKind2.ONE);
      extraCache = new ArrayList<ValueKind2>();
      extraCache.add(ValueKind2.ONE);
      extraCache.add(ValueKind2.ZERO);
      extraCache.add(ValueKind2.TWO);
      oddCache = new ArrayList<ValueKind2>();
      oddCache.add(ValueKind2.ONE);
      oddCache.add(ValueKind2.ONE);
      oddCache.add(ValueKind2.MINUS_ONE);
      evenCache = new ArrayList<ValueKind2>();
      evenCache.add(ValueKind2.ONE);
      evenCache.add(ValueKind2.ZERO);
      evenCache.add(ValueKind2.ONE);
   }

   public static Polynomial getRow(int degree) {
      return computeRow(degree, baseCache, new ValueSetProvider());
   }

   private static synchronized Polynomial computeRow(int degree, ArrayList<ValueKind2> coefficients, CoefficientGenerator generator) {
      // the table stores rows 0..d in (d + 1) * (d + 2) / 2 entries
      int maxDegree = (int)TrigMath.floor(TrigMath.sqrt(2 * coefficients.size())) - 1;

      synchronized (BinomialCoefficients.class) {
         if (degree > maxDegree) {
            extendTable(degree, maxDegree, generator, coefficients);
         }
      }

      // Row d starts after rows 0..d-1, at d(d+1)/2; degree 3 starts at index 6.
      int start = degree * (degree + 1) / 2;
      double[] row = new double[degree + 1];

      for(int i = 0; i <= degree; ++i) {
         row[i] = coefficients.get(start + i).doubleValue();
      }

      return new Polynomial(row);
   }

   public static Polynomial getDiagonalRow(int degree) {
      return computeRow(degree, extraCache, new DiagonalRowGenerator());
   }

   public static Polynomial getEvenRow(int degree) {
      return computeRow(degree, evenCache, new EvenRowGenerator());
   }

   public static Polynomial getOddRow(int degree) {
      return computeRow(degree, oddCache, new OddRowGenerator());
   }

   private BinomialCoefficients() {
   }

   private static void extendTable(int degree, int maxDegree, CoefficientGenerator generator, ArrayList<ValueKind2> coefficients) {
      // Starts at the row maxDegree-1; each pass moves previousStart and start forward by one row,
      // so they address rows k-1 and k.
      int start = (maxDegree - 1) * maxDegree / 2;

      for (int k = maxDegree; k < degree; ++k) {
         int previousStart = start;
         start += k;
         ValueKind2[] factors = generator.generate(k);
         ValueKind2 current = coefficients.get(start);
         ValueKind2 previous = coefficients.get(previousStart);
         // Appends row k+1 as P(k+1) = (f0 + f1 x) P(k) - f2 P(k-1), with factors[0..2] from the
         // generator. Entry 0 has no shifted term, the middle entries use all three terms, and the
         // last two entries have no term from row k-1.
         coefficients.add(current.multiply(factors[0]).subtract(previous.multiply(factors[2])));

         for (int i = 1; i < k; ++i) {
            ValueKind2 lower = current;
            current = coefficients.get(start + i);
            previous = coefficients.get(previousStart + i);
            coefficients.add(current.multiply(factors[0]).add(lower.multiply(factors[1])).subtract(previous.multiply(factors[2])));
         }

         ValueKind2 lower = current;
         current = coefficients.get(start + k);
         coefficients.add(current.multiply(factors[0]).add(lower.multiply(factors[1])));
         coefficients.add(current.multiply(factors[1]));
      }

   }
}
