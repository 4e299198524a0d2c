/*
 * Maps an AWT Font to a FontDescriptor through a properties table and caches descriptors by
 * resolved name. The table is loaded on the first call and kept in a static field. It comes from a
 * file named by a system property when that property is set, and otherwise from a resource next to
 * FontDescriptor.
 */
package unnamed;

import java.awt.Font;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class FontLoader
{
    private static Properties properties;
    private static Map<String, FontDescriptor> cache = new HashMap<>();

    public static FontDescriptor resolveFont(Font font) {
        InputStream propertyStream = null;
        // Loading runs only while properties is null, so if it fails, properties stays null and
        // the next call tries again.
        if (properties == null) {
            try {
                String alt;
                Properties loaded = new Properties();
                alt = null;
                try {
                    alt = System.getProperty(FontResourceText.decode(""));
                } catch (SecurityException e) {
                    // property not readable; the bundled resource is used instead
                }
                // A set but nonexistent path fails with FileNotFoundException rather than falling
                // back to the bundled resource.
                if (alt != null) {
                    File file = new File(alt);
                    if (!file.exists()) {
                        throw new FileNotFoundException(FontStyleText.decode("")
                                + file.getAbsolutePath());
                    }
                    propertyStream = new FileInputStream(file);
                } else {
                    propertyStream = FontDescriptor.class
                            .getResourceAsStream(FontResourceText.decode(""));
                    if (propertyStream == null) {
                        throw new FileNotFoundException(FontStyleText.decode(""));
                    }
                }
                loaded.load(propertyStream);
                properties = loaded;
            } catch (IOException e) {
                // Every IOException, including the FileNotFoundExceptions above, reaches the
                // caller as an unchecked RuntimeException.
                throw new RuntimeException(
                        FontResourceText.decode(
                                "") + e.getMessage());
            } finally {
                // Closes whichever stream was opened, on success or failure, and ignores a failing
                // close.
                if (propertyStream != null) {
                    try {
                        propertyStream.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        }
        String name = font.getName();
        String props;
        props = "";
        if (font.isPlain()) {
            props += FontStyleText.decode("");
        }
        if (font.isBold()) {
            props += FontResourceText.decode("");
        }
        if (font.isItalic()) {
            props += FontStyleText.decode("");
        }
        // The styled name is used only when the bare name has no entry and the styled one does, so
        // a font listed without style variants keeps its plain name.
        if (properties.get(FontDescriptor.propertyKey(name)) == null
                && properties.get(FontDescriptor.propertyKey(name + "" + props)) != null) {
            name += "" + props;
        }
        // Caching by resolved name means later calls for the same name return the same descriptor
        // instance.
        if (cache.get(name) == null) {
            FontDescriptor descriptor = FontDescriptor.load(name, properties);
            cache.put(name, descriptor);
            return descriptor;
        }
        return cache.get(name);
    }
}
