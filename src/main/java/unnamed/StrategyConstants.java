/*
 * Holds one shared ArraySlicer instance per strategy, created when the class initializes, so every
 * use of a constant gets the same object. ENABLED and DISABLED are TruncatedFilter instances built
 * with true and false. Constructing a subclass only passes false, false to EmptyArrays.
 */
package unnamed;

public abstract class StrategyConstants extends EmptyArrays {

    public static final ArraySlicer STRATEGY_1 = new SumFunction2();
    public static final ArraySlicer STRATEGY_2 = new DirectSlicer();
    public static final ArraySlicer STRATEGY_3 = new StepSlicer();
    public static final ArraySlicer STRATEGY_4 = new ArrayStatistic();
    public static final ArraySlicer STRATEGY_5 = new RangeSlicer();
    public static final ArraySlicer STRATEGY_6 = new WindowSlicer();
    public static final ArraySlicer STRATEGY_7 = new SummaryFunction();
    public static final ArraySlicer STRATEGY_8 = new SpanSlicer();
    public static final ArraySlicer STRATEGY_9 = new ArrayMeanFunction();
    public static final ArraySlicer STRATEGY_10 = new MeanFunction();


    public static final ArraySlicer ENABLED = new TruncatedFilter(true);
    public static final ArraySlicer DISABLED = new TruncatedFilter(false);

    public StrategyConstants() {
        super(false, false);
    }

}
