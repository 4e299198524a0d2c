package unnamed;

public class FoldingFunction implements Evaluable {

   public final double initialValue;
   public final Function2D combiner;
   public final MathFunction mapper;

   /**
    * Create a folding function from a mapping function and a combining function.
    * <p/>
    * Assuming x is an array [x0, x1, ..., xn-1], and mapper = f(x) and combiner = g(a, b):
    * <pre>
    * gResult = initialValue;
    * for (j = 0 to (n-1) inclusive) {
    *   gResult = g(gResult, f(x[j]));
    * }</pre>
    *
    * @param mapper       A {@link MathFunction} value
    * @param initialValue A double value
    * @param combiner     A {@link Function2D} value
    */
   public FoldingFunction(final MathFunction mapper, final double initialValue, final Function2D combiner) {
      this.mapper = mapper;
      this.initialValue = initialValue;
      this.combiner = combiner;
   }

   /**
    * Folds the mapped input values with the combiner, starting from the initial value.
    *
    * @param input the input data to be folded across
    * @return the output of the combiner continuously applied to the input
    * @throws EvaluationException2        if an error occurs evaluating
    * @throws IllegalArgumentException if the functions reject a value
    */
   public double evaluate(final double[] input) throws EvaluationException2, IllegalArgumentException {

      double result = initialValue;
      for(final double d : input) {
         result = combiner.evaluate(result, mapper.evaluate(d));
      }
      return result;
   }
}
