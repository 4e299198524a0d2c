/*
 * A runner whose run counts three evaluations is executed twice under a limit of 3, which shows
 * that each execute restarts the count; under a limit of 2, the third count throws
 * LimitExceededException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class AbstractTaskRunnerTest {

	@Test
	void runStopsPastTheLimitAndEachExecuteStartsTheCountAgain() throws Exception {
		PointValuePair result = new PointValuePair();
		AbstractTaskRunner runner = new AbstractTaskRunner() {
			public PointValuePair run() throws MessageException {
				for (int i = 0; i < 3; i++) {
					incrementCount();
				}
				return result;
			}
		};
		runner.setLimit(3);
		assertSame(result, runner.execute(null, List.of(), GoalType.MINIMIZE, true));
		assertSame(result, runner.execute(null, List.of(), GoalType.MINIMIZE, true));
		assertEquals(3, runner.getCount());
		runner.setLimit(2);
		assertThrows(LimitExceededException.class, () -> runner.execute(null, List.of(), GoalType.MINIMIZE, true));
	}
}
