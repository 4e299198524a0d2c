/*
 * Pair of shorts ordered by first and then second; it is read from a ByteInput and written to a
 * Writer2 in the same first-then-second order. Only first is final, so second can be changed after
 * construction.
 */
package unnamed;

/**
 * A simple class holding a pair of shorts
 */
public class ShortPair2 implements Comparable<ShortPair2> {
  public final short first;
  public short second;

  /**
   * @return Returns the second.
   */
  public short getSecond() {
    return second;
  }

  /**
   * @return Returns the first.
   */
  public short getFirst() {
    return first;
  }

  @Override
  public int compareTo(ShortPair2 other) {
    if (first == other.first && second == other.second) {
      return 0;
    } else if (first == other.first) {
      // Subtracting two shorts cannot overflow an int: the widest case is 32767 - (-32768) =
      // 65535.
      return second - other.second;
    } else {
      return first - other.first;
    }
  }

  @Override
  public boolean equals(Object oth) {
    if (!(oth instanceof ShortPair2)) {
      return false;
    }
    ShortPair2 other = (ShortPair2) oth;
    // Pairs are equal exactly when compareTo returns 0.
    return first == other.first && second == other.second;
  }

  public ShortPair2(short f, short s) {
    this.first = f;
    this.second = s;
  }

  public ShortPair2(ByteInput in) {
    // Java evaluates arguments left to right, so the first short read becomes first.
    this(in.readShort(), in.readShort());
  }

  public void writeTo(Writer2 w) {
    w.writeShort(first);
    w.writeShort(second);
  }

  @Override
  public String toString() {
    return PairLabels.decode("") + first + SampleSet2.decode("") + second;
  }

}
