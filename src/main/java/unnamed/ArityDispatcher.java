package unnamed;

public abstract class ArityDispatcher implements ThreeWayOperator, ResultFunction
{
	public final Value combineArray(Value[] exprs, int listTag, int parenTag)
	{
		Value e;
		switch (exprs.length)
		{

		case 3:
		    e =  combine(listTag, parenTag, exprs[0], exprs[1], exprs[2]);
		    return e;

		case 4:
		    e = combine(listTag, parenTag, exprs[0], exprs[1], exprs[2], exprs[3]);
		    return e;
		}
		Value result =  Constants2.NONE;

		return result;
	}
}
