/*
 * FunctionHandler fixed to Function2 that adds no members of its own.
 */
package unnamed;

public interface FunctionSpec extends FunctionHandler<Function2> {
}
