package unnamed;

import java.util.Locale;

/**
 * This class is similar to {@link LocalizedException} but is an
 * {@link IllegalArgumentException}, so it is a {@link RuntimeException}.
 *
 */
public class LocalizedArgumentException extends IllegalArgumentException implements Localizable {
	
	/**
	 * Specific message pattern; may be null.
	 */
	private final LocalizedString messageFormat;
	private final LocalizedString fallbackFormat;
	
	/**
	 * Arguments.
	 */
	private final Object[] arguments;
	
	private static final long serialVersionUID = -6024911025449780478L;

	/**
	 * Create an instance using a pattern and the relevant arguments.
	 * @param messageFormat specific format specifier, may be null
	 * @param fallbackFormat general format specifier
	 * @param arguments values for the message
	 */
	public LocalizedArgumentException(LocalizedString messageFormat, LocalizedString fallbackFormat, Object ... arguments)
	{
		this.messageFormat = messageFormat;
		this.fallbackFormat = fallbackFormat;
		this.arguments = Titles.copyArguments(arguments);
	}
	
	public LocalizedArgumentException(LocalizedString defaultFormat, Object ... arguments) {      
	    this(null, defaultFormat, arguments);
	} 
	
	public LocalizedString getMessageFormat() {
	    return messageFormat;
	}   
	      
	public LocalizedString getFallbackFormat() {
	    return fallbackFormat;
	}   
	
	/**
	 * 
	 * @return shallow copy
	 */
	public Object[] getArguments() {
	    return this.arguments.clone();
	}
	
	/**
	 * Returns the message in the default Locale.
	 */
	@Override
	public String getLocalizedMessage()
	{
		return formatMessage(Locale.getDefault());
	}
	
	public String formatMessage(Locale locale)
	{
		return MessageBuilder2.format(locale, this.messageFormat, this.fallbackFormat, this.arguments);
	}
	
	/**
	 * Returns the message in English Locale.
	 * @see #getLocalizedMessage() 
	 */
	@Override
	public String getMessage()
	{
		return formatMessage(Locale.US);
	}
}
