package unnamed;

/**
 * Decides whether a request has to wait.
 */
public interface Limiter {

	/// Returns true when the request is over the limit.
	boolean tryAcquire(Request r);
}
