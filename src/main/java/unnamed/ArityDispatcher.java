package unnamed;

public abstract class ArityDispatcher implements ThreeWayOperator, ResultFunction
{
	public final Expression combineArray(Expression[] exprs, int listTag, int parenTag)
	{
		Expression e;
		switch (exprs.length)
		{

		case 3:
		    e =  combine(listTag, parenTag, exprs[0], exprs[1], exprs[2]);
		    return e;

		case 4:
		    e = combine(listTag, parenTag, exprs[0], exprs[1], exprs[2], exprs[3]);
		    return e;
		}
		Expression result =  Constants2.NONE;

		return result;
	}
}
