/*
 * Takes each thread from BaseThreadFactory and makes it a minimum-priority daemon that won't hold
 * the JVM open.
 */
package unnamed;

public class DaemonThreadFactory2 extends BaseThreadFactory {
	@Override
	public Thread newThread(Runnable r) {
		Thread t = super.newThread(r);
		t.setDaemon(true);
		t.setPriority(Thread.MIN_PRIORITY);
		return t;
	}
}
