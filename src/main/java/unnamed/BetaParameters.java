package unnamed;

/** The two shape parameters of a beta distribution. */
public interface BetaParameters {

	/**
	 * The first shape parameter, paired with getBeta; no range is set here.
	 */
	double getAlpha();

	double getBeta();
}
