package unnamed;

/** The two shape parameters of a beta distribution. */
public interface BetaParameters {

	void setAlpha(double alpha);

	double getAlpha();

	void setBeta(double beta);

	double getBeta();
}
