/*
 * Routes a call by the number of arguments: two go to the abstract evaluate, three go to combine,
 * and any other count yields NullValue.INVALID.
 */
package unnamed;

public abstract class ArityDispatcher2 implements MultiArgFunction, ThreeWayOperator
{
   public final Value evaluate( Value args[], int x, int y )
   {
      switch ( args.length )
      {
      case 2:
         return evaluate( x, y, args[0], args[1] );
      case 3:
         return combine( x, y, args[0], args[1], args[2] );
      default:
         return NullValue.INVALID;
      }
   }

   public abstract Value evaluate( int x, int y, Value arg0, Value arg1 );
}
