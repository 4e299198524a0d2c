package unnamed;

import java.util.Date;

public final class NowFunction extends NoArgFunction {

	public Value currentDateValue(int row, int col) {
		Date time = new Date(System.currentTimeMillis());
		return new IntConstant(DateConversion.toSerialDate(time));
	}
}
