/*
 * Replaces one matched token while counting: a token equal to one decoded string increments a
 * caller-shared counter and yields a decoded replacement, while any other token yields null.
 */
package unnamed;

import java.util.regex.Matcher;

public class CountingReplacer implements MatchReplacer {

   public final ReplacementSource source;
   /**
    * Only element 0 is written, so the caller can read the running count from its own array after
    * matching.
    */
   public final int[] counter;

   public CountingReplacer(ReplacementSource source, int[] counter) {
      this.source = source;
      this.counter = counter;
   }

   public String replace(Matcher matcher, String token, FormatOptions2 options, StringBuffer buffer) {
      if(token.equals(TokenDecoder.decode(""))) {
         ++this.counter[0];
         return BackgroundWorker.decode("");
      } else {
         return null;
      }
   }
}
