/*
 * Generates pseudo-random bits with the 624-word Mersenne Twister. Constructors and setSeed fill
 * state through initState or initByArray, and a long seed is split into its high and low 32-bit
 * halves and mixed in as a two-word array. nextBits rebuilds the whole state once index reaches
 * 624, then tempers and returns one word per call. A null seed array falls back to the current
 * time.
 */
package unnamed;

import java.io.Serializable;

public class MersenneTwister extends AbstractBitGenerator implements Serializable {
   private static final long serialVersionUID = 8661194735290153518L;
   
   /**
    * Word table; index is the next word nextBits will temper.
    */
   private int[] state = new int[624];
   
   private static final int MIDDLE = 397;
   
   private int index;
   
   private static final int STATE_SIZE = 624;
   
   private static final int[] MAG01 = new int[] { 0, -1727483681 };
   
   @Override
   public int nextBits(int bits) {
      // An index of 624 means every word has been used. The three steps rebuild all words in
      // place; the loop split at 227 (624 - 397) lets the k + 397 partner wrap to k + 397 - 624,
      // and word 623 pairs with word 0.
      if (this.index >= 624) {
         int mixed;
         int next = this.state[0];
         for (int k = 0; k < 227; k++) {
            int current = next;
            next = this.state[k + 1];
            // Top bit of word k joined with the low 31 bits of word k + 1; its lowest bit decides
            // whether the nonzero MAG01 entry is xored in.
            mixed = current & Integer.MIN_VALUE | next & Integer.MAX_VALUE;
            this.state[k] = this.state[k + 397] ^ mixed >>> 1 ^ MAG01[mixed & 0x1];
         } 
         for (int k = 227; k < 623; k++) {
            int current = next;
            next = this.state[k + 1];
            mixed = current & Integer.MIN_VALUE | next & Integer.MAX_VALUE;
            this.state[k] = this.state[k + 397 - 624] ^ mixed >>> 1 ^ MAG01[mixed & 0x1];
         } 
         mixed = next & Integer.MIN_VALUE | this.state[0] & Integer.MAX_VALUE;
         this.state[623] = this.state[396] ^ mixed >>> 1 ^ MAG01[mixed & 0x1];
         this.index = 0;
      } 
      // The shifts and masks below temper the raw word so its bits are spread before output.
      int y = this.state[this.index++];
      y ^= y >>> 11;
      y ^= y << 7 & 0x9D2C5680;
      y ^= y << 15 & 0xEFC60000;
      y ^= y >>> 18;
      // Keeps the top bits of the tempered word, e.g. bits = 8 returns y >>> 24, in 0..255; bits =
      // 0 shifts by 32, which Java reduces to 0, so all 32 bits come back.
      return y >>> 32 - bits;
   }
   
   public MersenneTwister(int[] seed) {
      initByArray(seed);
   }
   
   @Override
   public void initState(int seed) {
      long value = seed;
      this.state[0] = (int)value;
      // Leaves index at 624 after the loop, so the first nextBits call rebuilds the state before
      // any output.
      this.index = 1;
      while (this.index < 624) {
         // Each word comes from the previous one; + binds tighter than &, so the mask keeps the
         // unsigned 32-bit sum before the int cast.
         value = 1812433253L * (value ^ value >> 30L) + this.index & 0xFFFFFFFFL;
         this.state[this.index] = (int)value;
         this.index++;
      } 
   }
   
   @Override
   public void setSeed(long seed) {
      // e.g. seed 0x0000000500000007L becomes the array {5, 7}.
      initByArray(new int[] { (int)(seed >>> 32L), (int)(seed & 0xFFFFFFFFL) });
   }
   
   public MersenneTwister(long seed) {
      setSeed(seed);
   }
   
   public MersenneTwister(int seed) {
      initState(seed);
   }
   
   public MersenneTwister() {
      setSeed(System.currentTimeMillis());
   }
   
   @Override
   public void initByArray(int[] seed) {
      if (seed == null) {
         setSeed(System.currentTimeMillis());
         return;
      } 
      initState(19650218);
      int i = 1;
      int j = 0;
      // Runs TrigMath.max(624, seed.length) steps; i cycles 1..623, copying word 623 into word 0
      // whenever it wraps, while j cycles through the seed.
      int remaining = TrigMath.max(624, seed.length);
      while (remaining != 0) {
         // Rebuilds the int's unsigned 32-bit value in a long, equal to state[i] & 0xFFFFFFFFL.
         long current = this.state[i] & 0x7FFFFFFFL | ((this.state[i] < 0) ? 2147483648L : 0L);
         long previous = this.state[i - 1] & 0x7FFFFFFFL | ((this.state[i - 1] < 0) ? 2147483648L : 0L);
         long mixed = current ^ (previous ^ previous >> 30L) * 1664525L;
         mixed = mixed + seed[j] + j;
         this.state[i] = (int)(mixed & 0xFFFFFFFFL);
         i++;
         j++;
         if (i >= 624) {
            this.state[0] = this.state[623];
            i = 1;
         } 
         if (j >= seed.length)
            j = 0; 
         remaining--;
      } 
      for (remaining = 623; remaining != 0; remaining--) {
         long current = this.state[i] & 0x7FFFFFFFL | ((this.state[i] < 0) ? 2147483648L : 0L);
         long previous = this.state[i - 1] & 0x7FFFFFFFL | ((this.state[i - 1] < 0) ? 2147483648L : 0L);
         long mixed = current ^ (previous ^ previous >> 30L) * 1566083941L;
         mixed -= i;
         this.state[i] = (int)(mixed & 0xFFFFFFFFL);
         i++;
         if (i >= 624) {
            this.state[0] = this.state[623];
            i = 1;
         } 
      } 
      // Only the top bit of word 0 feeds generation, so setting just that bit keeps the state from
      // being all zero.
      this.state[0] = Integer.MIN_VALUE;
   }
}
