/*
 * Each new instance takes the next number from a static counter that starts at 1.
 */
package unnamed;

public final class UniqueId {
    public final int instanceId;
    private static int nextId = 1;

    UniqueId() {
        this.instanceId = UniqueId.nextId++;
    }
}
