/*
 * Reads a single value from a properties resource located relative to ResourceBase. Any failure,
 * including a missing resource whose null stream makes load throw, prints the class and exception
 * to standard error and returns a fallback text instead of throwing; clazz is used only in that
 * message.
 */
package unnamed;

import java.io.InputStream;
import java.util.Properties;

import javax.annotation.Nonnull;

public final class PropertyLoader
{
    public static String loadProperty(@Nonnull Class<?> clazz) {
        try {
            InputStream is = ResourceBase.class
                    .getResourceAsStream(MinMaxPyramid.decode(""));
            Properties p = new Properties();
            p.load(is);
            is.close();
            return p
                    .getProperty(TextKeyTable
                            .decode(""));
        } catch (Exception e) {
            System.err.printf(
                    MinMaxPyramid.decode("")
                    , clazz, e);
            return TextKeyTable.decode("");
        }
    }

    private PropertyLoader() {
        /* empty */
    }
}
