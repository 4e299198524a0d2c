/*
 * Implements Lookup2 by forwarding each factory call to static ValueFactory3 methods, except wrap,
 * which builds a WrapperImpl. The constructor stores the given Timeline in backend.
 */
package unnamed;

public class ValueFactory2
implements
	Lookup2
{
	private Timeline backend;


	public LookupResult ofName(final String name) {
		return ValueFactory3.ofName(name);
	}	//	ofName()


	public LookupResult createWithType(final int type,
										   final String image,
										   final String style)
	{
		return ValueFactory3.create(type,
										   image,
										   style);
	}	//	createWithType()


	public LookupResult ofArray(final String[] array) {
		return ValueFactory3.ofArray(array);
	}	//	ofArray()

	public
	Binding wrap(
										final LookupResult it,
										final KeyframeList buffer
	) {
		// The order is reversed for WrapperImpl: buffer first, then the lookup result.
		return new WrapperImpl(buffer,
													  it);
	}


	public LookupResult ofText(final String txt)
	{
		return ValueFactory3.ofText(txt);
	}	//	ofText()


	public LookupResult createCode2(final int code, 
										  final String type, 
										  final String strokeName) 
	{
		// createCode1, createCode2 and createCode6 share one int-int-String-String overload and
		// differ only in the leading 1, 2 or 6; code goes in the second int slot.
		return ValueFactory3.create(2,
												code,
												type,
												strokeName);
	}

	public LookupResult createCode6(final int code,
	                                  final String type,
	                                  final String strokeName)
	{
		return ValueFactory3.create(6,
												code,
												type,
												strokeName);
	}


	public LookupResult createCode1(final int code,
	                                  final String type,
	                                  final String strokeName)
	{
		return ValueFactory3.create(1,
												code,
												type,
												strokeName);
	}


	public LookupResult createRange(final int min, 
										  final int max, 
	                                   final String code, 
	                                   final String strokeName) 
	{
		// Uses the same overload with min first and max second, so createRange(2, c, t, s) passes
		// exactly what createCode2(c, t, s) passes.
		return ValueFactory3.create(min,
												max,
												code,
												strokeName);
	}


	public ValueFactory2(final Timeline theBackend) {
		this.backend = theBackend;
	}


	public LookupResult createTyped(final int id,
	                                  final String image,
	                                  final String side, 
									  final String style
	)
	{
		// Passes one int and three Strings, which reaches a different create overload than
		// createRange.
		return ValueFactory3.create(id,
												 image,
												 side,
												 style);
	}
}
