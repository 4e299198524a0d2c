/*
 * Evaluates to the current system time, converted by DateUtils.fromDate into an integer constant.
 */
package unnamed;

import java.util.Date;

public final class NowFunction extends AbstractDispatcher {

	public Value createWindow(int row, int col) {
		Date time = new Date(System.currentTimeMillis());
		return new IntConstant(DateUtils.fromDate(time));
	}
}
