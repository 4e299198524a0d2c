/*
 * Value that wraps one IndexTriple. Its toString shows the class name and the triple's first and
 * last index, with decoded strings as delimiters around and between them.
 */
package unnamed;

public final class PairWrapper implements Value {
   private final IndexTriple payload;

   @Override
   public String toString() {
      StringBuffer text = new StringBuffer(64);
      text.append(this.getClass().getName()).append(ToStringPrefix.decode(""));
      text.append(this.payload.getFirst()).append(StringDecoder.decode("")).append(this.payload.getLastIndex());
      text.append(ToStringPrefix.decode(""));
      return text.toString();
   }

   public IndexTriple getPayload() {
      return this.payload;
   }

   public PairWrapper(IndexTriple payload) {
      this.payload = payload;
   }
}
