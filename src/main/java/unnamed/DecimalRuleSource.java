/*
 * Builds Gauss-Legendre points and weights to 34 significant digits. Each order brackets its roots
 * with the cached rule one order lower from getRule, and only the negative half is searched, then
 * mirrored.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * The Gauss-Legendre rules worked out in decimal arithmetic of 34 digits: each point found by bisection between
 * the points of the rule one smaller, as {@link GaussLegendreRule} does in doubles.
 */
public class DecimalRuleSource extends QuadratureRuleCache<BigDecimal> {
    private final MathContext mc = MathContext.DECIMAL128;
    private final BigDecimal two = new BigDecimal(2);

    /** The Legendre polynomials of degree order - 1 and order at x. */
    private BigDecimal[] legendre(int order, BigDecimal x) {
        BigDecimal previous = BigDecimal.ONE;
        BigDecimal value = x;
        for (int n = 1; n < order; n++) {
            // Recurrence (n + 1) P(n+1) = (2n + 1) x P(n) - n P(n-1), starting from P0 = 1 and P1
            // = x.
            BigDecimal next = new BigDecimal(2 * n + 1).multiply(x, mc).multiply(value, mc)
                    .subtract(new BigDecimal(n).multiply(previous, mc), mc).divide(new BigDecimal(n + 1), mc);
            previous = value;
            value = next;
        }
        return new BigDecimal[] { previous, value };
    }

    @Override
    public Pair4<BigDecimal[], BigDecimal[]> computeRule(int order) throws DimensionException3 {
        // Order 1 ends the recursion: one point, 0, with weight 2.
        if (order == 1) {
            return new Pair4<BigDecimal[], BigDecimal[]>(new BigDecimal[] { BigDecimal.ZERO }, new BigDecimal[] { two });
        }
        BigDecimal[] parents = getRule(order - 1).getFirst();
        BigDecimal[] points = new BigDecimal[order];
        BigDecimal[] weights = new BigDecimal[order];
        BigDecimal half = new BigDecimal("0.5");
        int orderBy2 = order / 2;
        for (int i = 0; i < orderBy2; i++) {
            // Roots of consecutive orders interlace, so each root lies between -1 or one
            // lower-order root and the next. When the half holds one root, the bracket reaches 1.
            BigDecimal low = i == 0 ? BigDecimal.ONE.negate() : parents[i - 1];
            BigDecimal high = orderBy2 == 1 ? BigDecimal.ONE : parents[i];
            BigDecimal valueLow = legendre(order, low)[1];
            BigDecimal middle = low.add(high).multiply(half).round(mc);
            BigDecimal[] p = legendre(order, middle);
            // Bisection keeps the sign change inside the bracket until it is no wider than one ulp
            // of the midpoint.
            while (high.subtract(low).compareTo(middle.ulp()) > 0) {
                if (valueLow.signum() * p[1].signum() <= 0) {
                    high = middle;
                } else {
                    low = middle;
                    valueLow = p[1];
                }
                middle = low.add(high).multiply(half).round(mc);
                p = legendre(order, middle);
            }
            // The weight is 2(1 - x²) / (n (P(n-1) - x P(n)))², shared by the mirrored point.
            BigDecimal pol = new BigDecimal(order).multiply(p[0].subtract(middle.multiply(p[1], mc), mc), mc);
            BigDecimal weight = two.multiply(BigDecimal.ONE.subtract(middle.multiply(middle, mc), mc), mc)
                    .divide(pol.multiply(pol, mc), mc);
            points[i] = middle;
            weights[i] = weight;
            points[order - i - 1] = middle.negate();
            weights[order - i - 1] = weight;
        }
        if (order % 2 != 0) {
            // At x = 0 the weight is 2 / (n P(n-1)(0))², with P(n-1)(0) built as alternating
            // products of odd over even numbers. Order 3 gives center -1/2, oc -1.5 and weight
            // 8/9.
            BigDecimal center = BigDecimal.ONE;
            for (int i = 1; i < order; i += 2) {
                center = center.negate().multiply(new BigDecimal(i), mc).divide(new BigDecimal(i + 1), mc);
            }
            BigDecimal oc = new BigDecimal(order).multiply(center, mc);
            points[orderBy2] = BigDecimal.ZERO;
            weights[orderBy2] = two.divide(oc.multiply(oc, mc), mc);
        }
        return new Pair4<BigDecimal[], BigDecimal[]>(points, weights);
    }
}
