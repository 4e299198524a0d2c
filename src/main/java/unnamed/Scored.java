package unnamed;

/**
 * Something that has a score.
 */
public interface Scored {
	double getScore();
}
