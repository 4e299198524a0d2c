/*
 * The first limit calls to tryAcquire increment count and return false; every later call returns
 * true, and count never resets.
 */
package unnamed;

public class RateLimiter implements Limiter
{
	private int count = 0;
	
	private final int limit;
	
	public RateLimiter(int limit)
	{
		if (limit <= 0)
			throw new IllegalArgumentException(MessageDecoder.decode(""));
		
		this.limit = limit;
	}
	
	@Override
	public boolean tryAcquire(Request r)
	{
		if (count < limit)
		{
			count++;
			
			return false;
		}
	
		return true;
	}
	
	public int getCount()
	{
		return count;
	}
}
