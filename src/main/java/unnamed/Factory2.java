/*
 * Generic supplier contract: get() takes no arguments and returns a T.
 */
package unnamed;

/**
 * 工厂接口
 */
public interface Factory2<T> {
	T get();
}
