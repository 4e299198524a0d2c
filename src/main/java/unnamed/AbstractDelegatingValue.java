/*
 * Wraps a ComparisonOperator given at construction and forwards its kind, int test and boolean
 * test to it. Subclasses supply only describe(), which toString() places after the operator's
 * symbol.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.DiscreteAlphaIndexColorModel;

/**
 * Base class whose checks are delegated to a {@link ComparisonOperator}.
 */
public abstract class AbstractDelegatingValue
implements
	Matcher3
{
	/**
	 * Set once in the constructor; getValue, contains, acceptsFlag and toString all call it, so a
	 * null delegate makes them throw NullPointerException.
	 */
	private final ComparisonOperator delegate;

	public abstract String describe();


    public final int getValue()
	{
		return delegate.getKind();
	}

	public final boolean contains(final int type)
	{
		return delegate.test(type);
	}


	public AbstractDelegatingValue(
			final ComparisonOperator theID) {
		delegate = theID;
	} //	AbstractDelegatingValue()


	@Override
	public final String toString()
	{
		final StringBuffer sb = new StringBuffer(64);
		sb.append(getClass().getName()).append(XorStringException.decodeXor(""));
		sb.append(delegate.getSymbol());
		sb.append(describe());
		sb.append(DiscreteAlphaIndexColorModel.H(""));
		return sb.toString();
	} //	toString()


	public final boolean
	acceptsFlag(final boolean type)
	{
		return delegate.evaluateBool(type);
	}
}
