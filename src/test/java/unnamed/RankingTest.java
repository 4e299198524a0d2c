/*
 * Ranks one data set containing ties and NaN under two strategies.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class RankingTest {

	private static final double[] DATA = { 20, 17, 30, 42.3, 17, 50, Double.NaN, 17 };

	@Test
	void tiesShareTheirAverageRankAndNaNRanksHighest() {
		// The three 17s fill ranks 1 to 3 and share 2. Then 20 is 4, and NaN counts as the
		// largest, 8.
		assertArrayEquals(new double[] { 4, 2, 5, 6, 2, 7, 8, 2 }, new NaturalRanker().apply(DATA), 0);
	}

	@Test
	void tiesTakeTheirLowestRankAndNaNIsRemoved() {
		// REMOVED drops NaN, so seven ranks remain, and MINIMUM gives each 17 rank 1.
		assertArrayEquals(new double[] { 4, 1, 5, 6, 1, 7, 1 },
				new NaturalRanker(TiesStrategy.REMOVED, RankingType.MINIMUM).apply(DATA), 0);
	}
}
