/*
 * A fixed-size Operand whose elements are built on request by the subclass's createElement. get
 * checks that the index lies in 0 to size - 1 and throws IllegalArgumentException otherwise, so
 * createElement only receives valid indexes.
 */
package unnamed;

public abstract class IndexedSequence implements Operand
{
   public Value get( int index )
   {
      if ( index >= 0 && index < size )
         return createElement( index );
      else
         throw new IllegalArgumentException( BoundsStrings.decode("") + index + RangeStrings.decode("") + ( size - 1 ) + BoundsStrings.decode("") );
   }

   public abstract Value createElement( int i );

   @Override
   public final int size()
   {
      return size;
   }

   public IndexedSequence( int size )
   {
      super();
      this.size = size;
   }

   private final int size;
}
