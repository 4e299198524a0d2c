/*
 * Base type for functions of one double variable: subclasses supply evaluate(x), and value(x)
 * simply forwards to it. Shared singleton instances cover common functions. Every singleton except
 * tan, which is set in its declaration, is created in the static block. Combinator methods each
 * return a new wrapper object holding this function and its argument, so expressions are built as
 * trees of such objects. The fold methods instead produce an Evaluable through FoldingFunction,
 * pairing this function with a Function2D combiner and a starting value.
 */
package unnamed;

public abstract class MathFunction implements Copyable {
   public static final MathFunction constantOne;
   public static final MathFunction sine;
   public static final MathFunction cosine;
   public static final MathFunction negate;
   public static final MathFunction special;
   public static final MathFunction sqrt;
   public static final MathFunction identity;
   public static final MathFunction square;
   public static final MathFunction doubleMapper;
   public static final MathFunction cube;
   public static final MathFunction exp;
   public static final MathFunction log;
   public static final MathFunction abs;
   public static final MathFunction tan = new TanFunction();
   public static final MathFunction atan;
   public static final MathFunction sinh;
   public static final MathFunction cosh;
   public static final MathFunction tanh;
   public static final MathFunction reciprocal;
   public static final MathFunction floor;
   public static final MathFunction ceil;
   public static final MathFunction round;
   public static final MathFunction signum;
   public static final MathFunction log10;
   public static final MathFunction asin;
   public static final MathFunction acos;
   public static final MathFunction forwarding;

   static {
      cube = new CubeFunction();
      square = new SquareFunction();
      asin = new AsinFunction();
      abs = new AbsFunction();
      log10 = new Log10Function();
      signum = new SignumFunction();
      sqrt = new SqrtFunction();
      negate = new NegateFunction();
      cosh = new CoshFunction();
      log = new NaturalLogarithm();
      floor = new FloorFunction();
      round = new RoundFunction();
      doubleMapper = new DoubleMapper();
      sine = new SineFunction2();
      cosine = new CosineFunction();
      reciprocal = new ReciprocalFunction();
      special = new SpecialFunction();
      identity = new IdentityFunction();
      acos = new AcosFunction();
      constantOne = new ConstantOneFunction();
      exp = new ExpFunction();
      atan = new AtanFunction();
      forwarding = new ForwardingFunction();
      sinh = new SinhFunction();
      ceil = new CeilFunction();
      tanh = new TanhFunction();
   }

   /**
    * The exponent is stored in the PowerFunction2 wrapper alongside this function.
    */
   public MathFunction power(double exponent) {
      return new PowerFunction2(this, exponent);
   }

   public MathFunction then(Copyable next) {
      return new ThenFunction(this, next);
   }

   public MathFunction chain(Copyable other) {
      return new ChainFunction(this, other);
   }

   public MathFunction sum(Copyable other) {
      return new SumFunction(this, other);
   }

   public MathFunction divide(Copyable divisor) {
      return new DivideFunction(this, divisor);
   }

   /**
    * The combiner is passed between the two operands, so CompositeFunction receives (this,
    * combiner, other).
    */
   public MathFunction compose(Copyable other, Function2D combiner) {
      return new CompositeFunction(this, combiner, other);
   }

   /**
    * Uses the caller's combiner with a starting value of 0.0.
    */
   public Evaluable fold(Function2D combiner) {
      return this.foldFrom(combiner, 0.0D);
   }

   /**
    * Same as fold, but uses the shared Function2DDefaults.DEFAULT combiner instead of a
    * caller-supplied one.
    */
   public Evaluable foldDefault() {
      return this.foldFrom(Function2DDefaults.DEFAULT, 0.0D);
   }

   /**
    * All fold variants end here. Note the argument order FoldingFunction expects: function,
    * initial value, then combiner.
    */
   public Evaluable foldFrom(Function2D combiner, double initial) {
      return new FoldingFunction(this, initial, combiner);
   }

   public MathFunction times(Copyable factor) {
      return new TimesFunction(this, factor);
   }

   public MathFunction plus(Copyable other) {
      return new PlusFunction(this, other);
   }

   public MathFunction scaled(double factor) {
      return new ScaledFunction2(this, factor);
   }

   /**
    * Pairs the default combiner with a caller-chosen start value, unlike foldDefault, which always
    * starts at 0.0.
    */
   public Evaluable evaluateWith(double initial) {
      return this.foldFrom(Function2DDefaults.DEFAULT, initial);
   }

   public abstract double evaluate(double x) throws EvaluationException2;

   /**
    * Subclasses only implement evaluate; value exists so callers can use either name.
    */
   public double value(double x) throws EvaluationException2 {
      return this.evaluate(x);
   }
}
