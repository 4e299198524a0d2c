package unnamed;

/** How tied values share their ranks. */
public enum RankingType {
	SEQUENTIAL,
	MINIMUM,
	MAXIMUM,
	AVERAGE,
	RANDOM
}
