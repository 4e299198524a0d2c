/*
 * Discard handler whose discard leaves the input untouched, skipping nothing regardless of
 * maxRemaining.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

public class NoOpDiscardHandler extends DiscardHandler {
    private static final long serialVersionUID = 4019349837473239457L;

    @Override
    public void discard(@Nonnull ImageInput iis, long maxRemaining) throws IOException {
        // does nothing
    }
}
