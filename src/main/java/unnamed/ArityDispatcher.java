/*
 * Routes an argument array by its length: three values go to combine, and four go to the abstract
 * six-argument evaluate that subclasses supply.
 */
package unnamed;

public abstract class ArityDispatcher implements ThreeWayOperator, ResultFunction
{
	public final Value evaluate(Value[] exprs, int listTag, int parenTag)
	{
		Value e;
		switch (exprs.length)
		{

		case 3:
		    e =  combine(listTag, parenTag, exprs[0], exprs[1], exprs[2]);
		    return e;

		case 4:
		    e = evaluate(listTag, parenTag, exprs[0], exprs[1], exprs[2], exprs[3]);
		    return e;
		}
		// Any other length, including an empty array, yields Constants2.NONE rather than an
		// exception.
		Value result =  Constants2.NONE;

		return result;
	}

	public abstract Value evaluate(int listTag, int parenTag, Value arg0, Value arg1, Value arg2, Value arg3);
}
