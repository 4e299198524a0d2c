package unnamed;

/**
 * Wraps a tool input value.
 */
public class ConfiguredNumber extends ConfiguredValue {
	
	private static final long SERIAL_VERSION = 20121211L;
	
	/**
	 * Construct an tool input value with an initial value
	 * @param v - the initial value
	 */
	public ConfiguredNumber( Number v ) {
		super( v );
		this.getStatus().setCode( ErrorConstants.NUMBER_CODE );
	}

}
