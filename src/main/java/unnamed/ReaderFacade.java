/*
 * Static entry point that reads XML documents through XmlReader, writes them through XmlWriter,
 * and reports a version read once from classpath manifests. The write methods accept only
 * XmlDocumentImpl and reject other documents with UnsupportedOperationException. Overloads without
 * options or settings pass null. A replaceable default DocumentCache lives in a static field.
 */
package unnamed;

import com.twelvemonkeys.util.CollectionUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.jar.Attributes;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ReaderFacade
{
    private static DocumentCache defaultCache = new DefaultDocumentCache();
    private static VersionInfo cachedFactory = null;

    /**
     * Must run before each cast to XmlDocumentImpl in the write methods, so a foreign XmlDocument
     * gets this exception instead of ClassCastException.
     */
    private static void checkWritable(XmlDocument doc) {
        if (!(doc instanceof XmlDocumentImpl))
            throw new UnsupportedOperationException(Quaternion.decodeText(""));
    }

    public static void resetDefaultCache()
    {
        // Later calls to getDefaultCache see the new cache; references obtained earlier keep the
        // old one.
        defaultCache = new DefaultDocumentCache();
    }

    public static void write(XmlDocument doc, OutputStream out) throws FlagException {
        write(doc, out, null);
    }

    public static XmlDocument read(byte[] xml) throws FlagException {
        return read(xml, null);
    }

    public static String writeToString(XmlDocument doc, WriterSettings settings) throws FlagException {
        checkWritable(doc);
        return XmlWriter.writeToString((XmlDocumentImpl)doc, settings);
    }

    public static byte[] writeToBytes(XmlDocument doc, WriterSettings settings) throws FlagException {
        checkWritable(doc);
        return XmlWriter.writeToBytes((XmlDocumentImpl)doc, settings);
    }

    public static void write(XmlDocument doc, OutputStream out, WriterSettings settings) throws FlagException {
        checkWritable(doc);
        XmlWriter.write((XmlDocumentImpl)doc, out, settings);
    }

    public static XmlDocument read(InputStream in) throws FlagException {
        return read(in, null);
    }

    /**
     * Synchronized, so the lazy build runs once and every later call returns the same cached
     * object.
     */
    public static synchronized VersionInfo factory() {
        if (cachedFactory == null)
        {
            // These defaults, and the initial version text, remain when no manifest qualifies or
            // an IOException ends the scan.
            int major = 5;
            int minor = 0;
            int point = 0;
            String version = CollectionUtil.H("");
            try
            {
                Enumeration iterator = ReaderFacade.class.getClassLoader().getResources(Quaternion.decodeText(""));

                // A manifest is skipped unless one main attribute has the expected value and
                // another is present. The first one whose version text matches the pattern
                // supplies major, minor and point from groups 1 to 3 and ends the scan.
                while (iterator.hasMoreElements())
                {
                    URL source = (URL)iterator.nextElement();

                    Manifest manifest = new Manifest(source.openStream());

                    Attributes attributes = manifest.getMainAttributes();

                    if ((!CollectionUtil.H("").equals(attributes.getValue(Quaternion.decodeText(""))))
                            || (attributes.getValue(CollectionUtil.H("")) == null))
                        continue;
                    version = attributes.getValue(Quaternion.decodeText(""));

                    Pattern pattern = Pattern.compile(CollectionUtil.H(""));
                    Matcher matcher = pattern.matcher(version);
                    if (!matcher.find())
                        continue;
                    major = Integer.parseInt(matcher.group(1));
                    minor = Integer.parseInt(matcher.group(2));
                    point = Integer.parseInt(matcher.group(3));
                    break;
                }
            }
            catch (IOException e)
            {
            }

            // Built even after a failed scan, from the defaults or the values gathered so far; the
            // version text is appended to a prefix from Quaternion.decodeText.
            cachedFactory = new BasicVersionInfo(major, minor, point, Quaternion.decodeText("") + version);
        }
        return cachedFactory;
    }

    public static XmlDocument read(String xml, FormatOptions options) throws FlagException {
        return XmlReader.read(xml, options);
    }

    public static DocumentCache getDefaultCache() {
        return defaultCache;
    }

    public static XmlDocument read(String xml) throws FlagException {
        return read(xml, null);
    }

    /**
     * Prevents instantiation; every member is static.
     */
    private ReaderFacade()
    {
    }

    public static XmlDocument read(InputStream in, FormatOptions options) throws FlagException
    {
        return XmlReader.read(in, options);
    }

    public static XmlDocument read(byte[] xml, FormatOptions options) throws FlagException {
        return XmlReader.read(xml, options);
    }

    public static String toXml(Config2 config, WriterSettings settings) throws FlagException {
        // ArgumentValidator.checkInstance runs before the cast to MetadataDocument.
        ArgumentValidator.checkInstance(config);
        return MetadataFactory.serializeToString((MetadataDocument) config, settings);
    }

    public static Config2 fromXml(byte[] xml, FormatOptions options) throws FlagException {
        // The result of read is returned directly, which relies on XmlDocument being a Config2.
        return read(xml, options);
    }

    public static XmlDocument create()
    {
        // Returns a fresh XmlDocumentImpl, the only kind the write methods accept.
        return new XmlDocumentImpl();
    }
}
