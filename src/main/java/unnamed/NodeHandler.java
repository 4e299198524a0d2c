/*
 * Declares per-cell callbacks taking a CellPosition for enter, exit, update, handle creation,
 * transform and priority, plus reset.
 */
package unnamed;

public interface NodeHandler {

	void onEnter(CellPosition at);

	void onExit(CellPosition at);

	void onUpdate(CellPosition at);

	TypedValue createHandle(CellPosition at);

	CellPosition transform(CellPosition at);

	int priority(CellPosition at);

	void reset();
}
