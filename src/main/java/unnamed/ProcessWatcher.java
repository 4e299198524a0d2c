/*
 * Declares liveness and exit checks on a Process, plus an exit value.
 */
package unnamed;

public interface ProcessWatcher {
    public boolean isAlive(Process process);
    
    public boolean hasExited(Process process);
    
    public int getExitValue();
}
