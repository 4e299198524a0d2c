/*
 * Computes powers, logarithms, exponentials and trigonometric and inverse trigonometric results
 * for BigFloat values. Each call takes its constants (pi, ln2, e and stored constant pairs) from
 * the argument's context and hands the result back through withValue. Public methods first reduce
 * the argument by sign, reciprocal, modulo 2*pi or binary exponent, then pass it to shared series
 * loops that stop when a partial sum stops changing or an iteration cap is hit. Several helpers
 * carry a number as a two-element array whose elements sum to it; splitHalves makes such pairs and
 * the pair helpers combine them. Error paths set the context mode to 1 before calling raise.
 */
package unnamed;

import com.twelvemonkeys.lang.Validate;

/**
 * High-precision elementary functions (power, logarithm, exponential and trigonometric functions) over
 * {@link BigFloat} values.
 *
 * <p>Several routines work on pairs of values whose sum is the represented number, which keeps a correction term
 * next to the main value while the series are evaluated.
 */
public class BigMath {
    /**
     * Operation label that pow passes to raise on each of its error returns.
     */
    private static final String POW = "pow";

    /**
     * Only static members are used, so no instance is ever created.
     */
    private BigMath() {
    }


    /**
     * Uses the form atan(sqrt(1 - a^2) / a); for a = 0.5 that is atan(0.866 / 0.5) = atan(1.732),
     * about pi/3.
     */
    public static BigFloat acos(BigFloat aN) {
        boolean lb = false;
        // The sign is read from the argument as passed in, before the quotient step replaces aN.
        if (aN.isBelow(aN.zero())) lb = true;

        aN = BigFloat.quotient(aN, aN.one());
        BigFloat acotn = BigMath.atan(aN.one().subtract(aN.multiply(aN)).sqrt().divide(aN));
        if (lb) {
            // For a negative argument, the atan result is subtracted from pi.
            acotn = aN.context().pi().subtract(acotn);
        }
        return aN.withValue(acotn);
    }

    /**
     * The checks run in a fixed order: context digits, x equal to 0 and to 1, NaN, zero base, sign
     * stripping, the classify() == 1 cases, a negative base with a fractional exponent, and only
     * then the computation. Because x == 0 is checked before NaN, a NaN base raised to 0 still
     * returns one.
     */
    public static BigFloat pow(BigFloat aN, BigFloat x) {

        // Operands whose contexts have different digit counts are not combined; an error value
        // with kind 3 goes to raise.
        if (aN.context().digits() != x.context().digits()) {
            aN.context().setMode(1);
            BigFloat errFloat = aN.withValue(aN.zero());
            errFloat.kind = 3;
            return aN.raise(1, POW, aN, errFloat);
        }

        BigFloat result;
        BigFloat zero = aN.zero();
        BigFloat one = aN.one();
        BigFloat two = aN.two();
        boolean negAN = false;

        // Basic checks
        if (x.equals(zero)) { // x = 0; a^0 = 1
            return aN.withValue(one);
        }
        if (x.equals(one)) { // x = 1; a^1 = a
            // With exponent 1 a NaN base does not come back unchanged; it goes to raise.
            if (aN.isNaN()) {

                aN.context().setMode(1);
                return aN.raise(1, POW, aN, aN);
            } else return aN;
        }

        // This point is reached only when x is neither 0 nor 1.
        if (aN.isNaN() || x.isNaN()) {
            aN.context().setMode(1);
            return aN.raise(1, POW, aN, aN.rational((byte) 1, (byte) 3));
        }

        // Continue with normal basic checks
        if (aN.equals(zero)) {
            if (BigFloat.quotient(one, aN).isAbove(zero)) {
                if (x.isAbove(zero)) return aN.withValue(zero);
                return aN.withValue(aN.rational((byte) 1, (byte) 1));
            } else {
                // Odd-integer test: x classifies as 0, has no fraction and is not divisible by 2.
                // For x = 3, 3 mod 2 is 1, so a positive x returns a negated zero.
                if (x.classify() == 0 && x.integerPart().equals(x) && !x.mod(two).equals(zero)) {
                    if (x.isAbove(zero)) return aN.withValue(zero.negate());
                    return aN.withValue(aN.rational((byte) -1, (byte) 1));
                }
                if (x.isAbove(zero)) return aN.withValue(zero);
                return aN.withValue(aN.rational((byte) 1, (byte) 1));
            }
        }

        // The base is made positive here. negAN is used later to reject fractional exponents and
        // to restore the sign for odd integer exponents.
        if (aN.isBelow(zero)) {
            negAN = true;
            aN = aN.negate();
        }

        // Special cases, a>1, x= +-inf; a<1, x= +-inf; a=1, x= +-inf
        if (aN.isAbove(one) && x.classify() == 1) {
            // When aN > 1 and x classifies as 1, a positive x is returned itself and a negative x
            // gives zero.
            if (x.isAbove(zero)) result = x; else result = aN.withValue(zero);
            return result;
        }
        if (aN.isBelow(one) && x.classify() == 1) {
            if (x.isAbove(zero)) result = aN.withValue(zero); else result = aN.withValue(BigFloat.quotient(x, one));
            return result;
        }
        if (aN.equals(one) && x.classify() == 1) {
            aN.context().setMode(1);
            return aN.raise(1, POW, aN, aN.rational((byte) 1, (byte) 3));
        }
        if (aN.classify() == 1) { // a = inf
            if (negAN) {

                // Same odd-integer test as for a zero base, applied when aN also classifies as 1.
                if (x.classify() == 0 && x.integerPart().equals(x) && !x.mod(two).equals(zero)) {
                    if (x.isAbove(zero)) return aN.withValue(aN.rational((byte) -1, (byte) 1));
                    else return aN.withValue(zero.negate());
                }
                if (x.isAbove(zero)) return aN.withValue(aN.rational((byte) 1, (byte) 1));
                else return aN.withValue(zero);
            } else if (x.isAbove(zero)) return aN;
            else return aN.withValue(zero);
        }

        // negative base with a non-integer exponent
        if (negAN && !x.integerPart().equals(x)) {
            aN.context().setMode(1);
            return aN.raise(1, POW, aN, aN.rational((byte) 1, (byte) 3));
        }
        // Exponents inside these bounds are split into an integer part, raised by pair powering,
        // and a fraction. Other exponents go through exp(log(aN) * x).
        if (x.isBelow(aN.scaleBy(100000000)) && x.isAbove(aN.scaleBy(-100000000))) {
            BigFloat xInt, xRem, xE, xP5;
            xInt = x.integerPart();
            int k = xInt.toInt();
            xRem = x.subtract(xInt);

            if (!xRem.equals(zero)) {
                xE = xRem.multiply(log(aN));
                // Whole multiples of ln2 are moved out of xE into a power of two. For aN = 8 and x
                // = 2.5: xE = 0.5 * 2.079 = 1.04, xP5 = 1, xRem = 0.347, and the result is 8^2 *
                // 2^1 * exp(0.347), which is about 181.
                xP5 = xE.divide(aN.context().ln2()).integerPart();
                xRem = xE.subtract(xP5.multiply(aN.context().ln2()));
                result = powPairInt(splitHalves(aN), k);
                result = result.multiply(powInt(two, xP5.toInt()));
                result = result.multiply(exp(xRem));
            } else result = powPairInt(splitHalves(aN), k);
        } else {
            result = exp(log(aN).multiply(x));
        }

        // An odd integer exponent on a negative base flips the sign back. For (-2)^3, the value 8
        // is computed and then negated to -8.
        if (negAN && x.integerPart().equals(x) && !x.mod(two).equals(zero)) {
            result = result.negate();
        }
        return aN.withValue(result);
    }

    /**
     * Uses the form atan(a / sqrt(1 - a^2)); a = 0.5 gives atan(0.577), about pi/6.
     */
    public static BigFloat asin(BigFloat aN) {
        return atan(aN.divide((aN.one().subtract(aN.multiply(aN))).sqrt()));
    }

    /**
     * Reduces the argument in three steps: a negative value is mirrored, a value above 1 is
     * replaced by its reciprocal, and a value above limitL2 is shifted down by pi/8. The result is
     * then summed by atanSeries, and each step is undone in reverse order.
     */
    public static BigFloat atan(BigFloat aN) {

        BigFloat a = aN.zero();
        BigFloat b = aN.one();

        BigFloat[] lf = aN.context().sqrt2Pair();
        BigFloat[] pf = aN.context().piPair();

        boolean negF1 = false, negF2 = false, negO8 = false;
        // limitL2 is sqrt(2) - 1, about 0.4142, formed from both parts of the pair.
        BigFloat limitL2 = lf[0].subtract(b).add(lf[1]);
        BigFloat na = new BigFloat(aN);

        if (na.isBelow(a)) {
            negF1 = true;
            na = na.negate();
        }

        if (na.isAbove(b)) {
            negF2 = true;
            na = b.divide(na);
        }

        if (na.isAbove(limitL2)) {
            negO8 = true;
            BigFloat[] l2 = {lf[0].subtract(b), lf[1]};
            BigFloat[] pd = splitHalves(na);
            BigFloat[] qd = BigMath.dividePairs(pd, l2);
            qd[0] = qd[0].add(b);
            pd[0] = pd[0].subtract(l2[0]);
            pd[1] = pd[1].subtract(l2[1]);
            // With qd = 1 + na*t from the pair product and pd = na - t, multiplyPairs gives (na -
            // t) / (1 + na*t). For na = 1 this is 0.4142, whose series value pi/8 plus the later
            // pi/8 gives pi/4.
            pd = BigMath.multiplyPairs(pd, qd);
            na = (pd[0].add(pd[1]));
        }
        a = atanSeries(na);

        if (negO8) {
            a = a.add(pf[0].divideBy(8)).add(pf[1].divideBy(8));
        }
        if (negF2) {
            // Undoes the reciprocal step as pi/2 - a, adding the two halves of the pi pair
            // separately.
            a = ((pf[0].divideBy(2))).subtract(a).add(pf[1].divideBy(2));
        }
        if (negF1) a = a.negate();

        return aN.withValue(a);
    }

    /**
     * Binary powering. Each outer round squares a fresh copy of a up to the largest power of two
     * not above e, multiplies that into the result and subtracts it from e. For e = 5, the first
     * round uses a^4 and leaves e = 1, and the second uses a^1. A negative exponent takes the
     * reciprocal at the end.
     */
    public static BigFloat powInt(BigFloat a, int e) {

        boolean negExp = false;
        BigFloat result = a.one();


        if (e == 0) return result;
        if (e < 0) {
            e = -e;
            negExp = true;
        }
        do {
            BigFloat p = new BigFloat(a);
            BigFloat q;
            int mult = 1, v;
            do {
                q = new BigFloat(p);
                v = mult;
                p = p.multiply(p);
                mult *= 2;
            }
            while (e > mult);
            p = q;
            mult = v;
            e -= mult;
            result = result.multiply(p);
        } while (e >= 1);
        if (negExp) {

            result = a.one().divide(result);
        }

        return a.withValue(result);
    }

    /**
     * Rejects zero, negative and NaN input through raise, and returns an input classifying as 1
     * unchanged.
     */
    public static BigFloat log(BigFloat aN) {
        int n = 0;

        if (aN.equals(aN.zero()) || aN.isBelow(aN.zero()) || aN.isNaN()) {
            aN.context().setMode(1);
            return aN.raise(1, StringUtil.text(""), aN, aN.rational((byte) 1, (byte) 3));
        }
        if (aN.classify() == 1)
            return aN;
        BigFloat ab = new BigFloat(aN);
        // The binary exponent r is divided out of the value and later restored through the 4*r
        // terms.
        int r = ab.binaryExponent();
        ab = ab.divide(powInt(aN.scaleBy(10000), r));
        int lead = ab.leadingPart().toInt();

        // Halves lead until it is at most 2; n counts these halvings, and the value is then
        // divided by 2^n.
        while (lead > 2) {
            lead >>= 1;
            ++n;
        }

        BigFloat[] xPair = BigMath.splitHalves(ab);
        BigFloat[] Pow2 = {powInt(aN.two(), n)};
        xPair[0] = xPair[0].divide(Pow2[0]);
        xPair[1] = xPair[1].divide(Pow2[0]);

        Pow2[0] = aN.parse(Validate.H_3(""));
        // Keeps halving the pair while its sum exceeds the parsed bound, and counts each halving
        // in n.
        while ((xPair[0].add(xPair[1])).isAbove(Pow2[0])) {
            xPair[0] = xPair[0].divideBy(2);
            xPair[1] = xPair[1].divideBy(2);
            n = n + 1;
        }

        BigFloat[] exppf = BigMath.expPair(xPair);
        // Adds logPairA multiplied by (n + 4r) and logPairB multiplied by 4r. dividePairs forms
        // the product of pairs, so these calls multiply rather than divide.
        BigFloat[] resultTemp = {aN.parse("" + (n + 4 * r)), aN.zero()};
        resultTemp = BigMath.dividePairs(aN.context().logPairA(), resultTemp);
        exppf[0] = (exppf[0].add(resultTemp[0]));
        exppf[1] = (exppf[1].add(resultTemp[1]));
        resultTemp[0] = aN.parse("" + 4 * r);
        resultTemp[1] = aN.zero();
        resultTemp = BigMath.dividePairs(aN.context().logPairB(), resultTemp);
        exppf[0] = (exppf[0].add(resultTemp[0]));
        exppf[1] = (exppf[1].add(resultTemp[1]));
        exppf[0] = exppf[0].add(exppf[1]);

        return aN.withValue(exppf[0]);
    }

    public static BigFloat cos(BigFloat aN) {

        BigFloat a = aN.context().pi();
        BigFloat b = aN.zero();

        // After mod 2*pi a negative remainder is mirrored; no sign flag is needed because the
        // series used is even.
        BigFloat reduced = aN.mod(a.timesInt(2));
        boolean negFlag = false;
        if (reduced.isBelow(b)) {
            reduced = reduced.negate();
        }
        // Past pi/2 the argument becomes pi - reduced and the sign flips. For an input of 4, this
        // gives -0.858, and the even series of that, about 0.654, is negated to -0.654.
        if (reduced.isAbove(a.divideBy(2))) {
            reduced = a.subtract(reduced);
            negFlag = true;
        }
        // Below pi/4, atanPair sums the even series 1 - s^2/2! + s^4/4! - ...; otherwise
        // atanPairSeries sums the odd series on pi/2 - reduced.
        if (reduced.isBelow(a.divideBy(4))) {
            BigFloat[] zb = {reduced, b};
            a = atanPair(zb);
        } else {
            BigFloat[] pz = aN.context().piPair();
            BigFloat[] zb = {pz[0].divideBy(2).subtract(reduced), pz[1].divideBy(2)};
            a = atanPairSeries(zb);
        }
        if (negFlag) a = a.negate();

        return aN.withValue(a);
    }

    public static BigFloat sin(BigFloat aN) {
        boolean neg = false;

        BigFloat a = aN.context().pi();
        BigFloat b = aN.zero();

        BigFloat reduced = aN.mod(a.timesInt(2));

        if (reduced.isBelow(b)) {
            reduced = reduced.negate();
            neg = true;
        }

        // For an input of 4 this yields pi - 4 = -0.858, which is below pi/4. The odd series then
        // gives about -0.757.
        if (reduced.isAbove(a.divideBy(2))) reduced = a.subtract(reduced);

        if (reduced.isBelow(a.divideBy(4))) a = atanPairSeries(BigMath.splitHalves(reduced));
        else {
            BigFloat[] pz = aN.context().piPair();
            BigFloat[] zb = {pz[0].divideBy(2).subtract(reduced), pz[1].divideBy(2)};
            a = atanPair(zb);
        }
        if (neg) a = a.negate();
        return aN.withValue(a);
    }

    public static BigFloat tan(BigFloat aN) {
        return sin(aN).divide(cos(aN));
    }

    /**
     * e^p comes from powInt on the context's e, and the fraction goes through sinSeries, which
     * sums x^r/r!. For 2.5: 7.389 * 1.6487, about 12.18.
     */
    public static BigFloat exp(BigFloat aN) {
        BigFloat a = aN.integerPart();
        BigFloat a2 = aN.subtract(a);
        int p = a.toInt();
        // Integer parts beyond these bounds return early, one way for each sign, before powInt is
        // reached.
        if (p > 0x7ffffffe) return aN.rational((byte) 1, (byte) 1);
        if (p < -0x7ffffffe) return aN.underflow();
        // exp(i) => exp(2^p)*exp(r)
        a = powInt(aN.context().e(), p);
        // exp(r)
        a = a.multiply(sinSeries(a2));
        return a;
    }

    public static BigFloat sinSeries(BigFloat aN) {

        BigFloat sd = aN.one(), sd2 = aN.one(), i = aN.one();
        BigFloat pc = new BigFloat(sd);

        // Each term multiplies in x and divides by r, so term r is x^r/r!. For x = 1 the sums run
        // 2, 2.5, 2.667 and so on. The loop stops when a term no longer changes the sum, or after
        // 89 terms.
        for (int r = 1; r < 90; ++r) {
            sd2 = sd2.multiply(aN);
            i = i.divideBy(r);
            sd = (sd.add((sd2.multiply(i))));
            if (sd.equals(pc)) {
                break;
            }
            pc = new BigFloat(sd);
        }
        return sd;
    }

    /**
     * Splits {@code a} into a high part and a lower remainder, so that
     * {@code p[0] + p[1]} reconstructs the original value.
     *
     * @param a The argument.
     * @return a pair of arguments whose sum equals the original value {@code a}.
     */
    public static BigFloat[] splitHalves(BigFloat a) {
        // Adding and then subtracting p2, a scaled-up copy of a, drops a's low-order part through
        // rounding; p[1] takes back what was dropped.
        BigFloat[] p = new BigFloat[2];
        BigFloat p2 = a.multiply(a.pow2(a.bits() / 2));
        p[0] = (a.add(p2).subtract(p2));
        p[1] = a.subtract(p[0]);
        return p;
    }

    /**
     * Forms the product of the two pair sums: a0*b0 becomes the high part and the cross terms plus
     * a1*b1 become the low part.
     */
    public static BigFloat[] dividePairs(BigFloat[] pair1, BigFloat[] pair2) {
        BigFloat[] pf = new BigFloat[2];

        pf[1] = pair1[0].zero();
        pf[0] = pair1[0].multiply(pair2[0]);
        // When the high product classifies as 1 or equals zero, the pair returns with a zero low
        // part.
        if (pf[0].classify() == 1 || pf[0].equals(pf[1])) return pf;
        pf[1] = pair1[0].multiply(pair2[1]).add(pair1[1].multiply(pair2[0])).add(pair1[1].multiply(pair2[1]));
        return pf;

    }

    /**
     * Forms the quotient of the pair sums. The high part is a0/b0, and the low part is (a1*b0 -
     * a0*b1) / (b0^2 + b0*b1); added together these give exactly (a0+a1) / (b0+b1).
     */
    public static BigFloat[] multiplyPairs(BigFloat[] pair1, BigFloat[] pair2) {

        BigFloat[] pf = new BigFloat[2];

        pf[0] = (pair1[0].divide(pair2[0]));
        pf[1] = (pair1[1].multiply(pair2[0])).subtract(pair1[0].multiply(pair2[1]));
        pf[1] = pf[1].divide((pair2[0].multiply(pair2[0])).add(pair2[0].multiply(pair2[1])));
        return pf;
    }

    public static BigFloat[] expPair(BigFloat[] aNumberPair) {

        BigFloat[] pf = new BigFloat[2];
        BigFloat xPair1, it, prevValue;
        int k = 1;
        // The value q is a quarter of the pair's sum.
        BigFloat theLimit = aNumberPair[0].divideBy(4).add(aNumberPair[1].divideBy(4));
        BigFloat numeratorShift = aNumberPair[0].parse(StringUtil.text(""));
        BigFloat denominatorShift = aNumberPair[0].parse(Validate.H_3(""));
        xPair1 = (theLimit.add(numeratorShift)).divide(theLimit.add(denominatorShift));
        pf[0] = new BigFloat(xPair1);
        pf[1] = new BigFloat(xPair1);

        prevValue = new BigFloat(pf[0]);
        // Sums y + y^3/3 + y^5/5 + ... for y = (q + c1) / (q + c2). It stops when the sum repeats
        // or after 10000 rounds, then doubles the sum and splits it into a pair.
        for (int r = 0; r < 10000; ++r) {
            pf[1] = pf[1].multiply(xPair1);
            pf[1] = pf[1].multiply(xPair1);
            k += 2;
            it = (pf[1].divideBy(k));
            pf[0] = pf[0].add(it);
            if (pf[0].equals(prevValue)) break;
            prevValue = new BigFloat(pf[0]);
        }
        pf[0] = pf[0].multiply(aNumberPair[0].two());
        pf = splitHalves(pf[0]);

        return pf;
    }

    /**
     * Splits a decimal string into a head holding the first digits()/2*4 counted digits and a
     * tail. The tail is the same string with every digit before the cut set to '0'.
     */
    public static BigFloat[] parseDecimalPair(NumberFactory factory, String digitString) {

        final BigFloat[] result = new BigFloat[2];
        boolean zeroes = true;
        int position = 0;
        int declength = 0;
        char[] declimit = new char[digitString.length()];

        for (int i = 0; i < declimit.length; i++) {
            declimit[i] = digitString.charAt(i);
            if (declimit[i] >= '1' && declimit[i] <= '9') zeroes = false;
            // At the decimal point the count is rounded up to a multiple of 4, for example from 5
            // to 8. Leading zeros before it are no longer skipped.
            if (declimit[i] == 0x2e) {
                declength += ((4 * 100) - declength) % 4;
                zeroes = false;
            }

            // The limit is checked before the current character is counted, so the character at
            // position belongs to the tail.
            if (declength == factory.digits() / 2 * 4) {
                position = i;
                break;
            }
            if (declimit[i] >= '0' && declimit[i] <= '9' && (!zeroes)) ++declength;
        }
        result[0] = factory.parse(new String(declimit, 0, position));

        for (int i = 0; i < declimit.length; i++) {
            declimit[i] = digitString.charAt(i);
            if ((declimit[i] >= '0') && (declimit[i] <= '9') && (i < position))
                declimit[i] = '0';
        }
        result[1] = factory.parse(new String(declimit));
        return result;
    }

    /**
     * Sums x - x^3/3 + x^5/5 - ... with k below 90. It stops when a term leaves the sum unchanged.
     */
    public static BigFloat atanSeries(BigFloat aN) {
        int k;
        BigFloat atanSum, xn, p;
        atanSum = new BigFloat(aN);
        xn = new BigFloat(atanSum);
        p = new BigFloat(atanSum);
        for (k = 3; (k < 90); k += 2) {
            xn = xn.multiply(aN);
            xn = xn.multiply(aN);
            xn = xn.negate(); // -sign
            atanSum = atanSum.add((xn.divideBy(k)));
            if (atanSum.equals(p)) {
                break;
            }
            p = new BigFloat(atanSum);
        }
        return atanSum;
    }

    public static BigFloat atanPair(BigFloat[] aN) {
        int k;
        BigFloat atanSum, xn, p, one = aN[0].one();
        BigFloat a1a2 = (aN[0].add(aN[1]));
        a1a2 = (a1a2.multiply(a1a2)); //an^2
        atanSum = one;
        xn = one;
        BigFloat ii = one;

        p = new BigFloat(atanSum);
        for (k = 2; (k < 90); k += 2) {
            xn = xn.multiply(a1a2);
            xn = xn.negate();
            // The divisor (k-1)*k turns ii into 1/k!, for example 1/2 and then 1/24. For s = 0.5
            // the sum is 1 - 0.125 + 0.0026, about 0.8776.
            ii = ii.divideBy((k - 1) * (k));
            atanSum = atanSum.add((xn.multiply(ii)));

            if (atanSum.equals(p)) {
                break;
            }
            p = new BigFloat(atanSum);
        }
        return atanSum;
    }

    public static BigFloat atanPairSeries(BigFloat[] aN) {
        BigFloat atanSum, xn;

        BigFloat a1a2 = (aN[0].add(aN[1]));
        BigFloat an2 = (a1a2.multiply(a1a2)); //an^2
        atanSum = a1a2;
        xn = a1a2;
        BigFloat ii = aN[0].one();
        BigFloat p = new BigFloat(atanSum);
        // Builds s - s^3/3! + s^5/5! - ... from odd powers of s. For s = 0.5 the sum is 0.5 -
        // 0.0208 + 0.0003, about 0.4794.
        for (int k = 3; (k < 90); k += 2) {
            xn = xn.multiply(an2); // x3 x5 x7 x9...
            xn = xn.negate();
            ii = (ii.divideBy((k - 1) * (k)));
            atanSum = atanSum.add(xn.multiply(ii));

            if (atanSum.equals(p)) {
                break;
            }
            p = new BigFloat(atanSum);
        }
        return atanSum;
    }

    /**
     * Pair version of powInt in which dividePairs does the multiplying. For e = 6, the first round
     * uses the pair to the fourth power and the second the pair squared. An exponent of 0 returns
     * one.
     */
    public static BigFloat powPairInt(BigFloat[] aN, int e) {

        boolean negExp = false;
        BigFloat[] a = new BigFloat[2];
        BigFloat[] result = new BigFloat[2];

        result[0] = aN[0].one();
        result[1] = aN[0].zero();
        if (e == 0) return result[0].add(result[1]);
        if (e < 0) {
            e = -e;
            negExp = true;
        }
        do {
            a[0] = new BigFloat(aN[0]);
            a[1] = new BigFloat(aN[1]);
            int mult = 1;
            // square while the next power of two still fits into the exponent
            while (mult * 2 <= e) {
                a = dividePairs(a, a);
                mult *= 2;
            }
            e -= mult;
            result = dividePairs(result, a);
        } while (e >= 1);
        result[0] = (result[0].add(result[1]));

        // A negative exponent is handled as the reciprocal of the collapsed sum.
        if (negExp) result[0] = (aN[0].one().divide(result[0]));
        return result[0];
    }

}
