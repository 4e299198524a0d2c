/*
 * An index-out-of-bounds error whose message is built on each request from a pattern and its
 * arguments. getMessage formats with the US locale, and getLocalizedMessage uses the default
 * locale.
 */
package unnamed;

import java.util.Locale;

public final class LocalizedIndexException
extends ArrayIndexOutOfBoundsException{
public LocalizedIndexException(LocalizedString pattern, Object[] arguments){
this.pattern=pattern;
this.arguments=arguments;
}
public String getMessage(){
return ExceptionFactory.format(Locale.US,pattern,arguments);
}
public String getLocalizedMessage(){
return ExceptionFactory.format(Locale.getDefault(),pattern,arguments);
}
public final Object[]arguments;
private static final long serialVersionUID=6718518191249632175L;
public final LocalizedString pattern;
}
