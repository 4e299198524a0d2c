package unnamed;

public class ValueFactory2
implements
	Lookup2
{
	private Timeline backend;


	public Element ofName(final String name) {
		return ValueFactory.ofName(name);
	}	//	ofName()


	public Element createWithType(final int type,
										   final String image,
										   final String style)
	{
		return ValueFactory.create(type,
										   image,
										   style);
	}	//	createWithType()


	public Element ofArray(final String[] array) {
		return ValueFactory.ofArray(array);
	}	//	ofArray()

	public
	ElementWrapper wrap(
										final Element it,
										final KeyframeList buffer
	) {
		return new WrapperImpl(buffer,
													  it);
	}


	public Element ofText(final String txt)
	{
		return ValueFactory.ofText(txt);
	}	//	ofText()


	public Element createCode2(final int code, 
										  final String type, 
										  final String strokeName) 
	{
		return ValueFactory.create(2,
												code,
												type,
												strokeName);
	}

	public Element createCode6(final int code,
	                                  final String type,
	                                  final String strokeName)
	{
		return ValueFactory.create(6,
												code,
												type,
												strokeName);
	}


	public Element createCode1(final int code,
	                                  final String type,
	                                  final String strokeName)
	{
		return ValueFactory.create(1,
												code,
												type,
												strokeName);
	}


	public Element createRange(final int min, 
										  final int max, 
	                                   final String code, 
	                                   final String strokeName) 
	{
		return ValueFactory.create(min,
												max,
												code,
												strokeName);
	}


	public ValueFactory2(final Timeline theBackend) {
		this.backend = theBackend;
	}


	public Element createTyped(final int id,
	                                  final String image,
	                                  final String side, 
									  final String style
	)
	{
		return ValueFactory.create(id,
												 image,
												 side,
												 style);
	}
}
