package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines data bindings for a wrapped class
 */
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.FIELD, ElementType.TYPE } )
public @interface ClassBinding {
	
	/**
	 * Whether to enable the binding
	 */
	public boolean enabled() default true;
	
	/**
	 * Type to wrap
	 */
	public Class<?> type();
}
