/*
 * Collects points into a Collections2 engine built from the given Optimizer and fits them on
 * build: an FwhmEstimator made from the engine's points supplies the starting parameters for
 * engine.fit with a new FitFunction, and the fitted coefficients become a FittedCurve.
 */
package unnamed;

/**
 * Builds a {@link FittedCurve} from the points held by a {@link Collections2} engine.
 * 
 */
public class OptimizerFacade {

    private final Collections2 engine;

    public OptimizerFacade(final Optimizer cache) {
        this.engine = new Collections2(cache);
    }
    
    public FwhmEstimator create(DoubleTriple [] data) {
        return new FwhmEstimator(data);
    }

    public void setBounds(final double start, final double low, final double high) {
        engine.addPoint(start, low, high);
    }
    
    /**
     * Adds a point with 1.0 as its first value; for example setBounds(2, 3) adds (1.0, 2, 3).
     */
    public void setBounds(final double low, final double high) {
        setBounds(1.0d, low, high);
    }

    public FittedCurve build() throws EvaluationException2, FittingException {
        
        final FwhmEstimator estimator = create(engine.getPoints());
        final double [] coefficients = engine.fit(new FitFunction(), estimator.getParameters());
        FittedCurve func = new FittedCurve(coefficients);
        return func;
    }

    /**
     * Decodes the string by XOR-ing its characters, from the end, with two
     * alternating keys.
     */
    public static String unscramble(final Object in) {
        Object source = in;
        int spareKey = 4 << 4 ^ (2 << 2 ^ 1);
        String strIn = (String) source;
        int length = strIn.length();
        char[] temp = new char[length];
        int evenKey = 2 << 3 ^ (3 ^ 5);
        int oddKey = (3 ^ 5) << 4 ^ 1 << 1;
        // Same backward, alternating XOR walk as the other unscramble methods, with different key
        // values; the last index uses oddKey and the one before it evenKey.
        int x = length - 1;
        while (x >= 0) {
            temp[x] = (char) (strIn.charAt(x) ^ oddKey);
            x--;
            if (x < 0) {
                break;
            }
            temp[x] = (char) (strIn.charAt(x) ^ evenKey);
            x--;
        }

        return new String(temp);
    }

    /**
     * Returns its argument unchanged.
     */
    public static String decode(String s) {
        return s;
    }
}
