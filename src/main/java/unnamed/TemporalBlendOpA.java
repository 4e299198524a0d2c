/*
 * Annuity operation returning Annuity.futureValue of its arguments, passed through in order.
 */
package unnamed;

public final class TemporalBlendOpA
extends AnnuityOperation

{
	/**
	 * {@inheritDoc} 
	 */
	@Override
	public double getResult(double future, double number, double payment, double rate, boolean type)
	{
		return Annuity.futureValue(future, number, payment, rate, type);
	}
}
