/*
 * Returns an IntConstant one above its input: a window index, the dimension when there are no
 * arguments, or a Transformable's height or a Marker's start. Any other input gives
 * Constants2.NONE.
 */
package unnamed;

/**
 * The successor operator.
 */
public final class SuccessorOperator implements WindowFactory, EvalFunction {

  @Override
  public Value applyOne(int v, int depth, Value computed) {
    final int cv;

    // Transformable is checked first, so a value that is both uses its height; Integer.MAX_VALUE
    // wraps around to MIN_VALUE.
    if (computed instanceof Transformable) {
      cv = ((Transformable) computed).getHeight();
    } else if (computed instanceof Marker) {
      cv = ((Marker) computed).getStart();
    } else {
      return Constants2.NONE;
    }

    return new IntConstant(cv + 1);
  }

  @Override
  public Value applyArray(Value[] args, int dimension, int depth) {
    switch (args.length) {
    case 0:
      return new IntConstant(dimension + 1);
    case 1:
      return applyOne(dimension, depth, args[0]);
    default:
      return Constants2.NONE;
    }
  }

  @Override
  public Value createWindow(int v, int depth) {
    return new IntConstant(v + 1);
  }
}
