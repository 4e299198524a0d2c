/*
 * Dispatches an argument array to the one- or two-argument evaluator by its length. Any other
 * count, including zero, yields the shared error value instead of a result.
 */
package unnamed;

public abstract class ArrayArgFunction implements FormulaFunction, MultiArgFunction{
public final Value evaluate(Value[]input,int srcRowIndex,int srcColumnIndex){
switch(input.length){
case 1:{
return evaluateUnary(srcRowIndex,srcColumnIndex,input[0]);
}
case 2:{
return evaluateBinary(srcRowIndex,srcColumnIndex,input[0],input[1]);
}
default:
break;
}
return Constants2.ERROR_VALUE;
}

public abstract Value evaluateUnary(int srcRowIndex,int srcColumnIndex,Value arg0);

public abstract Value evaluateBinary(int srcRowIndex,int srcColumnIndex,Value arg0,Value arg1);
}
