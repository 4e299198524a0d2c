package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * PerformanceHint annotation can be attached to a type to give a
 * hint about the efficiency of the implementation.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface PerformanceHint {

	/**
	 * A hint, indicating that the annotated type is fast.
	 */
	public static final String FAST = "fast";

	/**
	 * A hint, indicating that the annotated type is strong.
	 */
	public static final String STRONG = "strong";

	String value();

}
