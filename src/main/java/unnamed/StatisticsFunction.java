package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * <code>mode()</code> implementation.
 */
public final class StatisticsFunction implements ValueFunction {

  public StatisticsFunction() {
    super();
  }

  /**
   * Compute the mode of given data.
   *
   * @param v data
   * @return the most frequent value
   * @throws OperationException if there are no repetitions
   * @throws NullPointerException if <code>v == null</code>
   */
  static public double mode(final double[] v) throws OperationException {
    if (v.length < 2) {
      throw new OperationException(Constants2.NUM_ERROR);
    } else {
      // fill the array with ones
      final int[] m = new int[v.length];
      Arrays.fill(m, 1);
      // update the counts of repeating values
      for (int i = 0, imax = v.length; i < imax; ++i) {
        for (int j = i + 1, jmax = v.length; j < jmax; ++j) {
          if (v[i] == v[j]) {
            ++m[i];
          }
        }
      }
      // find the number that has the highest count
      double result = 0.0d;
      int max = 0;
      for (int i = 0, imax = m.length; i < imax; ++i) {
        if (m[i] > max) {
          max = m[i];
          result = v[i];
        }
      }
      // only a repeated value is a mode
      if (max > 1) {
        return result;
      } else {
        throw new OperationException(Constants2.NUM_ERROR);
      }
    }

  }

  /**
   * Add value(s) from operand to list of <code>double</code>s.
   *
   * @param in operand
   * @param out container for <code>double</code>s extracted from operand
   * @param deep if <code>false</code> only one level of arrays will be accepted
   * @throws OperationException if there are no numbers in the operand AND
   * <code>deep ~ true</code>
   */
  private static void collectScalars( final Value in, final List<Double> out, final boolean deep ) throws OperationException {
    if ( in instanceof Constants2 ) {
      throw new OperationException((Constants2)in);
    } else if ( in instanceof Literal || in == UnitValue.INSTANCE || in instanceof NamedToken ) {
      if ( deep ) {
        throw OperationException.invalidValue();
      }
    } else if ( in instanceof IntConstant ) {
      out.add( new Double( ((IntConstant)in).getValue() ) );
    } else {
      throw new RuntimeException( Separators2.decode("") + in.getClass().getName() + FormatMessages.decode("") );
    }
  }

  private static void flattenInto( final Value in, final List<Double> out ) throws OperationException {
    if ( in instanceof Array ) {
      final Array array = (Array)in;
      final int
        columns = array.getColumnCount(),
        rows = array.getRowCount();
      for ( int row = 0; row < rows; ++row ) {
        for ( int column = 0; column < columns; ++column ) {
          final Value val = array.getValue( row, column );
          collectScalars( val, out, false );
        }
      }
    } else if ( in instanceof Marker ) {
      final Marker ref = (Marker)in;
      collectScalars( ref.resolve(), out, true );
    } else {
      collectScalars( in, out, true );
    }
  }

  /**
   * Compute mode on given operands.
   *
   * @param args formula arguments
   * @param firstRow index of first row in formula
   * @param firstCol index of first column in formula
   * @return the mode or an error token
   */
  public Value evaluate( Value[] args, int firstRow, int firstCol ) {
    double retval;
    try {
      final List<Double> params = new java.util.ArrayList<Double>();
      for ( int i = 0; i < args.length; ++i ) {
        final Value in = args[i];
        flattenInto( in, params );
      }
      // Double[] -> double[]
      final double[] val = new double[ params.size() ];
      for ( int i = 0; i < val.length; ++i ) {
        val[i] = ((Double)params.get( i )).doubleValue();
      }
      // compute the result
      retval = StatisticsFunction.mode( val );
    } catch ( OperationException exc ) {
      return exc.getErrorValue();
    }
    return new IntConstant( retval );
  }

}
