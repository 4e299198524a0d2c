package unnamed;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A simple message lookup util
 */
public class MessageLookup {
	
	/**
	 * Get the cache
	 * @return Map - a String/ResourceBundle
	 */
	private static Map currentCache() {
	  Map	currentCache = (Map)cache.get();
	  if( null == currentCache ) {
	     currentCache = new HashMap();
	     setCache( currentCache );
	  }
	  return currentCache;
	}
	
	/**
	 * Reference to ThreadLocal used to store cache
	 */
	private static ThreadLocal	cache = new CacheThreadLocal();
	
	/**
	 * We don't want individual instances
	 */
	private MessageLookup() {}
	
	/**
	 * Set the cache
	 */
	private static void setCache( Map newCache ) {
	  cache.set( newCache );
	}
	
	/**
	 * Return a message by its key using the given lock for determining the locale
	 * @param aLock - the document lock
	 * @param aKey - the message key
	 * @return String - string result
	 */
	public static String format( Lock aLock, String aKey ) {
		return format( aLock, aKey, null );
	}

	/**
	 * Return a message by its key using the given lock for determining the locale
	 * and the arguments to format the message with
	 * @param aLock - the document lock
	 * @param aKey - the message key
	 * @param aArguments - the message arguments
	 * @return String - string result
	 */
	public static String format( Lock aLock, String aKey, Object[] aArguments ) {
		String pattern = "";
    ResourceBundle bundle = null;
    Locale locale = null;
    
    if( null != aLock && null != aKey ) {

		  locale = aLock.getLocale();
	  	if( null == locale ) {
	    	locale = Locale.getDefault();
	    }
	    
	    if( null != locale ) {
	      bundle = null;
	      Map currentCache = currentCache();
	      if( null == (bundle = ( ResourceBundle )currentCache.get( locale.toString() )) ) {
	    	  bundle = ResourceBundle.getBundle(StringLookup.decode(""), locale );
	    	  currentCache.put( locale.toString(), bundle );
	      }
	      if( null != bundle ) {
			    try {
				    pattern = bundle.getString( aKey );
				    if( null != aArguments ) {
				    	pattern = MessageFormat.format( pattern, aArguments );
				    }
			    }
			    catch( IllegalArgumentException ia ) {
			      pattern = TrueLabel.decode("") + aKey;
			    }		    
			    catch( MissingResourceException mse ) {
			      pattern = StringLookup.decode("") + aKey + TrueLabel.decode("");
			    }		    			    
			    catch( Exception e ) {
			    	pattern = StringLookup.decode("") + aKey + TrueLabel.decode("");
			    }
	      }
	    }
    }
		return pattern;
	}
}
