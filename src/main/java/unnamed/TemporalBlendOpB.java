/*
 * Annuity operation returning Annuity.numberOfPeriods of its five arguments, passed through in the
 * same order.
 */
package unnamed;

public final class TemporalBlendOpB
extends AnnuityOperation
{
	/**
	 * {@inheritDoc} 
	 */
	@Override
	public double getResult(double future, double value, double number, double payment, boolean type)
	{
		return Annuity.numberOfPeriods(future, value, number, payment, type);
	}
}
