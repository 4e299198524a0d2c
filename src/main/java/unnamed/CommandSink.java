/*
 * Receives work through overloads of a single submit method: one ResultSource, an array of them,
 * or a row range with a depth, optionally with a ComponentInfo or a Value.
 */
package unnamed;

public interface CommandSink {
	void submit(int depth, int startRow, int endRow, ComponentInfo param,
			ResultSource operation);

	void submit();

	void submit(int depth, int startRow, int endRow, ResultSource operation);

	void submit(ResultSource[] operations);

	void submit(ResultSource operation, Value element);

	void submit(ComponentInfo param, ResultSource operation);

	void submit(ResultSource operation);

	void submit(int depth, int startRow, int endRow, Value value);

	void submit(ResultSource operation, int atRow);
}
