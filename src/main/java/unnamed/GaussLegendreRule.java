/*
 * Computes n-point Gauss-Legendre nodes and weights on [-1, 1]. Order n is built from the order
 * n-1 rule obtained through `getRule`: the roots of the older rule bracket the new roots, each
 * found by bisection using the three-term Legendre recurrence. Only the first half of the nodes is
 * searched; each is mirrored with the same weight, and odd orders add a centre node at 0.
 */
package unnamed;

/**
 * Generates Gauss-Legendre abscissas and weights as Double values.
 */
public class GaussLegendreRule extends QuadratureRuleCache<Double>
{
    @Override
    public Pair4<Double[], Double[]> computeRule(final int order) throws DimensionException3
    {
        // Base case: one node at 0 with weight 2, the length of [-1, 1].
        if (order == 1) return new Pair4<Double[], Double[]>(
                new Double[] { 0.0 }, new Double[] { 2.0 });
        // Recurses down to order 1, so a rule of order n relies on every lower order.
        final Pair4<Double[], Double[]> prev = getRule(order - 1);
        final Double[] parents = prev.getFirst();
        final Double[] abscissas = new Double[order];
        final Double[] weights = new Double[order];
        int orderBy2 = order / 2;
        // fill in abscissas and weights for symmetric pairs of nodes
        for (int i = 0; i < orderBy2; i++)
        {
            // The outermost root is bracketed by -1, and each later root lies between two
            // consecutive roots of the lower-order rule.
            double low = i == 0 ? -1d : parents[i - 1];
            double high = orderBy2 == 1 ? 1d : parents[i];
            // we use Legendre polynomials
            double valueLowMinus1 = 1d, valueLow = low, valueLowPlus1 = 1d, valueHighMinus1 = 1d, valueHigh = high, valueHighPlus1 = 1d;

            for (int n = 1; n < order; n++)
            {
                // Bonnet recurrence: (n+1)P(n+1) = (2n+1)·x·P(n) − n·P(n−1). After the loop,
                // `valueLow` is P(order) at `low`. For example, order 2 at x = 0.5 gives
                // (3·0.5·0.5 − 1)/2 = −0.125.
                valueLowPlus1 = ((2 * n + 1) * low * valueLow - n * valueLowMinus1) / (n + 1);
                valueHighPlus1 = ((2 * n + 1) * high * valueHigh - n * valueHighMinus1) / (n + 1);
                valueLowMinus1 = valueLow;
                valueLow = valueLowPlus1;
                valueHighMinus1 = valueHigh;
                valueHigh = valueHighPlus1;
            }
            boolean critere = false;
            double middle = 0.5 * (low + high);
            double valueMiddleMinus1 = 1d, valueMiddle = middle, valueMiddlePlus1 = 1d;
            while (!critere)
            {
                // The loop stops once the bracket is no wider than one ulp of the midpoint. The
                // test runs before the final evaluation, so the last midpoint's polynomial values
                // are still computed for the weight.
                critere = high - low <= Math.ulp(middle);
                valueMiddleMinus1 = 1d;
                valueMiddle = middle;
                for (int n = 1; n < order; n++)
                {
                    valueMiddlePlus1 = ((2 * n + 1) * middle * valueMiddle - n * valueMiddleMinus1) / (n + 1);
                    valueMiddleMinus1 = valueMiddle;
                    valueMiddle = valueMiddlePlus1;
                }
                if (!critere)
                {
                    // A sign change, or a zero, between `low` and `middle` keeps the root in the
                    // lower half.
                    if (valueLow * valueMiddle <= 0)
                    {
                        high = middle;
                        valueHighMinus1 = valueMiddleMinus1;
                        valueHigh = valueMiddle;
                    }
                    else
                    {
                        low = middle;
                        valueLowMinus1 = valueMiddleMinus1;
                        valueLow = valueMiddle;
                    }
                    middle = 0.5 * (low + high);
                }
            }
            // `pol` equals (1 − x²)·P'(order) by the standard derivative identity, so the weight
            // becomes 2 / ((1 − x²)·P'²).
            double pol = order * (valueMiddleMinus1 - middle * valueMiddle);
            double weight = 2 * (1 - middle * middle) / (pol * pol);
            abscissas[i] = middle;
            weights[i] = weight;
            abscissas[order - i - 1] = -middle;
            weights[order - i - 1] = weight;
        }
        // generate the center point for odd nodes
        if (order % 2 != 0)
        {
            double center = 1d;
            // Forms P(order−1)(0) as a signed product of odd/even ratios. For order 3: center =
            // −1/2, and weight = 2/((3·−0.5)²) = 8/9.
            for (int i = 1; i < order; i += 2)
                center = -center * i / (i + 1);
            double weight = 2d / ((order * center) * (order * center));
            abscissas[(orderBy2)] = 0d;
            weights[(orderBy2)] = weight;
        }
        return new Pair4<Double[], Double[]>(abscissas, weights);
    }
}
