package unnamed;

import java.io.IOException;

public class LazyClassData {

    public final byte[] data;

    private LazyClassData parent;
    private boolean loadAttempted;
    private final CachedStreamSource loader;

    public LazyClassData(CachedStreamSource loader, byte[] data) {
        this.loader = loader;
        this.parent = null;
        this.loadAttempted = false;
        this.data = data;
    }

    public LazyClassData getParent() throws IOException {

        // Return it, if we already have it
        if (null != this.parent) {
            return this.parent;
        }

        // Same if we've already tried, but can't provide one
        if (this.loadAttempted) {
            return null;
        }

        // Try to load
        this.loadAttempted = true;
        this.parent = CachedStreamSource.load(this.loader);

        return this.parent;
    }
}
