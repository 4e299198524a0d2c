/*
 * Abstract holder of an optional bounding rectangle; toString formats whatever getBounds returns,
 * including null.
 */
package unnamed;

import com.twelvemonkeys.image.CopyDither;

import java.awt.Rectangle;

import javax.annotation.CheckForNull;

public abstract class TableContent {
    @CheckForNull
    public abstract Rectangle getBounds();

    @Override
    public String toString() {
        return String.format(CopyDither.H(""), getBounds());
    }
}
