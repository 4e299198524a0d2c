/*
 * Every getOperator call returns one shared SquaredNormFunction, created once when the class
 * loads.
 */
package unnamed;

public final class SingletonProvider extends OperatorSupplier{
private static final Operator INSTANCE=new SquaredNormFunction();
public Operator getOperator(){
return INSTANCE;
}
}
