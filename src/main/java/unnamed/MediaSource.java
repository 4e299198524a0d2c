package unnamed;

/**
 * Where captured frames come from (a folder of photos, a camera).
 */
public interface MediaSource {
}
