/*
 * Holds a result that one thread sets, either as a plain int value or as a TimeoutException
 * together with its code, while other threads poll isDone or wait in await or awaitTimeout, which
 * sleep in 50 ms steps until done turns true. Both getters throw IllegalStateException until then.
 */
package unnamed;

/**
 * Asynchronous result implementation.
 */
public class AsyncResult implements PendingResult, Callback {
    private volatile int value = 0xDEADBEEF;
    private volatile boolean done = false;
    private volatile TimeoutException result;
    private static final int POLL_INTERVAL_MS = 50;

    public boolean isDone() {
        return done;
    }

    public int getValue() {
        if ( !done ) throw new IllegalStateException( ResultMessages.toStringValue("") );
        return value;
    }

    public TimeoutException getResult() {
        if ( !done ) throw new IllegalStateException( ResultStateMessages.toStringValue("") );
        return result;
    }

    public void setValue( int value ) {
        this.value = value;
        result = null;
        // done is written last, so a reader that sees it true also sees the value and result
        // written before it.
        done = true;
    }
    
    public void setResult( TimeoutException result ) {
        this.value = result.getCode();
        this.result = result;
        done = true;
    }
    
    public void await() throws InterruptedException {
        while ( !isDone() ) {
            Thread.sleep( POLL_INTERVAL_MS );
        }
    }

    /**
     * Returns silently when the time runs out, so callers must check isDone afterwards; the wait
     * can overrun ms by up to one poll interval.
     */
    public void awaitTimeout( long ms ) throws InterruptedException {
        long expire_time = System.currentTimeMillis() + ms;
        
        while ( !isDone() && ( System.currentTimeMillis() < expire_time ) ) {
            Thread.sleep( POLL_INTERVAL_MS );
        }
    }
}
