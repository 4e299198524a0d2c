/*
 * Ranks an array of doubles from 1 upward. apply pairs each value with its position and handles
 * NaN according to the ties strategy: FIXED keeps NaN and reports NaN ranks, MAXIMAL and MINIMAL
 * replace it with positive or negative infinity, and REMOVED drops it. It then sorts, gives each
 * sorted value a rank from its position, and passes every run of equal values to assignTiedRanks,
 * which rewrites it according to the ranking type. The sampler is left null only by the
 * constructors that use AVERAGE, which never reads it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class NaturalRanker implements VectorFunction2 {
   private final TiesStrategy tiesStrategy;
   
   public static final RankingType DEFAULT_RANKING_TYPE = RankingType.AVERAGE;
   
   private final RankingType rankingType;
   
   public static final TiesStrategy DEFAULT_TIES_STRATEGY = TiesStrategy.MAXIMAL;
   
   private final Sampler sampler;
   
   /**
    * Writes the same rank into every listed position of ranks.
    */
   private void assignToIndices(double[] ranks, List<Integer> indices, double value) {
      for (Iterator<Integer> it = indices.iterator(); it.hasNext();) {
         int index = it.next().intValue();
         ranks[index] = value;
      } 
   }
   
   public NaturalRanker(RandomSource rng) {
      this.rankingType = RankingType.RANDOM;
      this.tiesStrategy = DEFAULT_TIES_STRATEGY;
      this.sampler = new InverseSampler(rng);
   }
   
   private boolean hasNaN(IndexedValue[] values) {
      for (int k = 0; k < values.length; k++) {
         if (Double.isNaN(values[k].getValue()))
            return true; 
      } 
      return false;
   }
   
   /**
    * Positions come from collectNaNIndices on the unsorted array, so they are original indices
    * into ranks.
    */
   private void markNaN(double[] ranks, List<Integer> nanPositions) {
      if (nanPositions.size() == 0)
         return; 
      for (Iterator<Integer> it = nanPositions.iterator(); it.hasNext();) {
         int index = it.next().intValue();
         ranks[index] = Double.NaN;
      } 
   }
   
   public NaturalRanker(TiesStrategy strategy, RandomSource rng) {
      this.tiesStrategy = strategy;
      this.rankingType = RankingType.RANDOM;
      this.sampler = new InverseSampler(rng);
   }
   
   public NaturalRanker() {
      this.rankingType = DEFAULT_RANKING_TYPE;
      this.tiesStrategy = DEFAULT_TIES_STRATEGY;
      this.sampler = null;
   }
   
   /**
    * tiedIndices lists the original positions of one run of equal values in sorted order; every
    * entry still holds the run's first rank, because apply raises rank only on a strictly greater
    * value. With first rank 3 and two ties: SEQUENTIAL gives 3 and 4, AVERAGE gives (6 + 2 - 1) /
    * 2 = 3.5, MAXIMUM gives 4, and MINIMUM gives 3.
    */
   private void assignTiedRanks(double[] ranks, List<Integer> tiedIndices) {
      long start;
      int offset;
      double firstRank = ranks[tiedIndices.get(0).intValue()];
      int tieCount = tiedIndices.size();
      switch (this.rankingType) {
         case SEQUENTIAL:
            start = TrigMath.round(firstRank);
            offset = 0;
            for (Iterator<Integer> it = tiedIndices.iterator(); it.hasNext(); ) {
               int index = it.next().intValue();
               ranks[index] = (start + offset++);
            } 
            break;
         case AVERAGE:
            assignToIndices(ranks, tiedIndices, (2.0D * firstRank + tieCount - 1.0D) / 2.0D);
            break;
         case MAXIMUM:
            assignToIndices(ranks, tiedIndices, firstRank + tieCount - 1.0D);
            break;
         case MINIMUM:
            assignToIndices(ranks, tiedIndices, firstRank);
            break;
         case RANDOM:
            start = TrigMath.round(firstRank);
            for (Iterator<Integer> it = tiedIndices.iterator(); it.hasNext(); ) {
               int index = it.next().intValue();
               // Each tied entry gets its own sampler.nextLong(start, start + tieCount - 1) draw.
               ranks[index] = this.sampler.nextLong(start, start + tieCount - 1L);
            } 
            break;
         default:
            throw new MathRuntimeException();
      } 
   }
   
   public NaturalRanker(TiesStrategy strategy, RankingType type) {
      this.tiesStrategy = strategy;
      this.rankingType = type;
      this.sampler = new InverseSampler();
   }
   
   public NaturalRanker(TiesStrategy strategy) {
      this.tiesStrategy = strategy;
      this.rankingType = DEFAULT_RANKING_TYPE;
      this.sampler = null;
   }
   
   public NaturalRanker(RankingType type) {
      this.rankingType = type;
      this.tiesStrategy = DEFAULT_TIES_STRATEGY;
      this.sampler = new InverseSampler();
   }
   
   public RankingType getRankingType() {
      return this.rankingType;
   }
   
   public TiesStrategy getTiesStrategy() {
      return this.tiesStrategy;
   }
   
   public double[] apply(double[] data) {
      // Records the original position with each value, so ranks can be written back in input order
      // after sorting.
      IndexedValue[] ranked = new IndexedValue[data.length];
      for (int i = 0; i < data.length; i++)
         ranked[i] = new IndexedValue(data[i], i); 
      List<Integer> nanPositions = null;
      switch (this.tiesStrategy) {
         case FIXED:
            nanPositions = collectNaNIndices(ranked);
            break;
         case MAXIMAL:
            replaceNaN(ranked, Double.POSITIVE_INFINITY);
            break;
         case MINIMAL:
            replaceNaN(ranked, Double.NEGATIVE_INFINITY);
            break;
         case REMOVED:
            ranked = removeNaN(ranked);
            break;
         default:
            throw new MathRuntimeException();
      } 
      // Orders by IndexedValue's natural ordering.
      Arrays.sort(ranked);
      double[] ranks = new double[ranked.length];
      int rank = 1;
      // Assumes at least one value remains; an empty input, or one that is all NaN under REMOVED,
      // makes ranked[0] throw ArrayIndexOutOfBoundsException.
      ranks[ranked[0].getIndex()] = rank;
      List<Integer> tiesTrace = new ArrayList<Integer>();
      tiesTrace.add(Integer.valueOf(ranked[0].getIndex()));
      for (int i = 1; i < ranked.length; i++) {
         // A strictly greater value starts a new run, and rank jumps to i + 1, skipping past
         // earlier ties; e.g. {5, 2, 2, 9} sorts to 2, 2, 5, 9, gets raw ranks 1, 1, 3, 4, and
         // under AVERAGE ends as {3, 1.5, 1.5, 4}.
         if (Double.compare(ranked[i].getValue(), ranked[i - 1].getValue()) > 0) {
            rank = i + 1;
            if (tiesTrace.size() > 1)
               assignTiedRanks(ranks, tiesTrace); 
            tiesTrace = new ArrayList<Integer>();
            tiesTrace.add(Integer.valueOf(ranked[i].getIndex()));
         } else {
            tiesTrace.add(Integer.valueOf(ranked[i].getIndex()));
         } 
         ranks[ranked[i].getIndex()] = rank;
      } 
      // The last run has no greater value after it to trigger assignment, so it is handled here.
      if (tiesTrace.size() > 1)
         assignTiedRanks(ranks, tiesTrace); 
      // Whatever ranks the NaN positions received in sorting are replaced with NaN.
      if (this.tiesStrategy == TiesStrategy.FIXED)
         markNaN(ranks, nanPositions); 
      return ranks;
   }
   
   /**
    * Drops NaN entries and lowers the index of each later entry once for every NaN before it, so
    * kept indices stay dense and fit the shorter ranks array; e.g. {4, NaN, 1} keeps (4, 0) and
    * (1, 1). Writes the re-indexed entries into the passed array itself.
    */
   private IndexedValue[] removeNaN(IndexedValue[] values) {
      if (!hasNaN(values))
         return values; 
      IndexedValue[] kept = new IndexedValue[values.length];
      int keptCount = 0;
      for (int k = 0; k < values.length; k++) {
         if (Double.isNaN(values[k].getValue())) {
            for (int m = k + 1; m < values.length; m++)
               values[m] = new IndexedValue(values[m].getValue(), values[m].getIndex() - 1); 
         } else {
            kept[keptCount] = new IndexedValue(values[k].getValue(), values[k].getIndex());
            keptCount++;
         } 
      } 
      IndexedValue[] result = new IndexedValue[keptCount];
      System.arraycopy(kept, 0, result, 0, keptCount);
      return result;
   }
   
   private List<Integer> collectNaNIndices(IndexedValue[] values) {
      ArrayList<Integer> positions = new ArrayList<Integer>();
      for (int i = 0; i < values.length; i++) {
         if (Double.isNaN(values[i].getValue()))
            positions.add(Integer.valueOf(i)); 
      } 
      return positions;
   }
   
   /**
    * Replaces entries in place with their original index kept, so NaN ranks as the largest value
    * under MAXIMAL and the smallest under MINIMAL, tying with real infinities.
    */
   private void replaceNaN(IndexedValue[] values, double replacement) {
      for (int i = 0; i < values.length; i++) {
         if (Double.isNaN(values[i].getValue()))
            values[i] = new IndexedValue(replacement, values[i].getIndex()); 
      } 
   }
}
