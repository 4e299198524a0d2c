/*
 * Represents a number as the unevaluated sum head + tail of two doubles, with value caching their
 * rounded sum, giving about twice double precision. The one-argument constructor splits a double
 * exactly into head and tail. multiply uses those halves to recover the rounding error of a
 * product, and reciprocal refines 1/value with one correction step. pow raises to integer powers
 * by binary exponentiation and uses the reciprocal for negative exponents.
 */
package unnamed;

public class DoubleDouble {

  public static final DoubleDouble NAN = new DoubleDouble(Double.NaN, 0.0);
  public static final DoubleDouble POSITIVE_INFINITY = new DoubleDouble(Double.POSITIVE_INFINITY, 0.0);
  public static final DoubleDouble NEGATIVE_INFINITY = new DoubleDouble(Double.NEGATIVE_INFINITY, 0.0);

  private final double value;

  private final double head;

  private final double tail;

  public DoubleDouble reciprocal() {
    double y = 1.0 / value;

    DoubleDouble v = new DoubleDouble(y);

    DoubleDouble vs = multiply(v);

    double r = vs.head -1.0 + vs.tail;

    if (Double.isNaN(r)) {
      return v;
    } else {
      // One Newton correction: r measures how far value * v is from 1, and subtracting r/value
      // from the tail cancels most of that error.
      return new DoubleDouble(v.head, v.tail - r / value);
    }
  }

  public static double getValue(DoubleDouble a) {
    return a.value;
  }

  public DoubleDouble(double high, double low) {
    // value is high + low, except when high is zero; then low is used, and -0.0 is kept when both
    // parts are zero and high is -0.0.
    this((high == 0.0)?((low == 0.0 && Double.doubleToRawLongBits(high) == Long.MIN_VALUE)?-0.0:low):high + low, high, low);
  }

  private DoubleDouble powLong(long n) {
       DoubleDouble r = new DoubleDouble(1.0);

    DoubleDouble p = new DoubleDouble(value, head, tail);

    long power = n;

    while (power != 0L) {
      if ((power & 0x1L)!=0L) {
        r = r.multiply(p);
      }
      power >>>= 1;
      p = p.multiply(p);
    }

    // A NaN result while value itself is not NaN means the products left the double range. The
    // limit is returned instead: zero with value's sign for |value| < 1, -∞ for a negative value
    // with odd n, and +∞ otherwise.
    if (Double.isNaN(r.value)) {
      if(Double.isNaN(value)) {
        return NAN;
      }
      if (MathUtil.abs(value) < 1.0) {
        return new DoubleDouble(MathUtil.copySign(0.0, value), 0.0);
      }

      if (value<0.0 &&(n&0x1L)== 1L) {
        return NEGATIVE_INFINITY;
      }

      return POSITIVE_INFINITY;
    }

    return r;

  }

  public static DoubleDouble pow(DoubleDouble x, long n) {
    return n < 0L ? x.reciprocal().powLong(-n) : x.powLong(n);
  }

  public DoubleDouble multiply(DoubleDouble y) {
    DoubleDouble z = new DoubleDouble(value * y.value);

    double t = tail * y.tail -
    (z.value - head * y.head - tail * y.head - head * y.tail);

    return new DoubleDouble(z.head, z.tail + t);
  }

  public DoubleDouble(double value, double head, double tail) {
    this.value = value;

    this.head = head;

    this.tail = tail;
  }

  public DoubleDouble(double value) {

    this.value = value;
    // Clearing the low 27 mantissa bits leaves a head short enough that head-by-head products are
    // exact, while tail keeps the exact remainder.
    this.head = Double.longBitsToDouble(Double.doubleToRawLongBits(value) & 0xfffffffff8000000L);

    tail = value - head;

  }

}
