/*
 * Mutable pose of an enabled flag, a zoom and three vectors, built empty, reset to zeros, or
 * copied from another pose.
 */
package unnamed;

public class PoseState {

    /** Full copy of this pose. */
    public PoseState( final PoseState pose ) {
        enabled = pose.enabled;
        zoom = pose.zoom;
        // Calls copy() on each vector instead of sharing the reference, so the source pose's
        // vectors must be non-null.
        position = pose.position.copy();
        up = pose.up.copy();
        target = pose.target.copy();
    }

    public float zoom;

    public ReadableVector2F position;

    public ReadableVector2F target;

    /** True if this pose is enabled. */
    public boolean enabled;

    public ReadableVector2F up;

    public String toString() {
        String text = solvazo.ProjectManager.decodeString( "" )+enabled;
        // Position, zoom and target appear only when enabled, and up is never printed.
        if( enabled ) {
            text += Messages5.decodeString( "" )+position+solvazo.ProjectManager.decodeString( "" )+zoom+Messages5.decodeString( "" )+target;
        }
        return text;
    }

    public PoseState() {
    }

    /** Reset or initialization of a pose object. */
    public void reset() {
        enabled = false;
        zoom = 0.f;
        position = new Vector2F();
        up = new Vector2F();
        target = new Vector2F();
    }
}
