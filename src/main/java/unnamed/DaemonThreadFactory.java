/*
 * Makes the same threads as the parent factory, but marked daemon so they never keep the JVM
 * alive.
 */
package unnamed;

public class DaemonThreadFactory extends NamedThreadFactory {
    @Override
    public Thread newThread(Runnable r, String name) {
        Thread t = super.newThread(r, name);
        t.setDaemon(true);
        return t;
    }
}
