/*
 * Converts one argument to a number. It resolves the argument at the given row and column and
 * passes text tokens back unchanged. Any other value becomes its double wrapped in IntConstant,
 * and conversion errors come back as their error value.
 */
package unnamed;

public final class NumericFunction extends Mapper {

   public static final ArraySlicer INSTANCE = new NumericFunction();


   public Value evaluate(int row, int column, Value argument) {
      double result;
      try {
         argument = ArgumentEvaluator.resolve(argument, row, column);
         if(argument instanceof NamedToken) {
            return (Value)argument;
         }

         result = ArgumentEvaluator.toDouble((Value)argument);
      } catch (OperationException e) {
         return e.toValue();
      }

      return new IntConstant(result);
   }

   private NumericFunction() {}

}
