package unnamed;

public final class NumericFunction extends Mapper {

   public static final ArraySlicer INSTANCE = new NumericFunction();


   public Value apply(int row, int column, Value argument) {
      double result;
      try {
         argument = OperandEvaluator.resolve(argument, row, column);
         if(argument instanceof NamedToken) {
            return (Value)argument;
         }

         result = OperandEvaluator.toDouble((Value)argument);
      } catch (OperationException e) {
         return e.toValue();
      }

      return new IntConstant(result);
   }

   private NumericFunction() {}

}
