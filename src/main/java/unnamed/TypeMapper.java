/*
 * Maps an input Value to an integer constant according to its kind.
 */
package unnamed;

public final class TypeMapper
extends Mapper {



   public
   TypeMapper () { }



   public Value evaluate (int type, int block, Value input)
   {
      // An Array gives its intValue and a Marker gives 1; any other input returns UNKNOWN_VALUE.
      int n;
      if (input instanceof Array) {
         n = ((Array) input).intValue ();
      } else if (input instanceof Marker) {
         n = 1;
      } else {
         return Constants2.UNKNOWN_VALUE;
      }

      return new IntConstant (n);
   }
}
