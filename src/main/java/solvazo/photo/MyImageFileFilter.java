/*
 * Base for the image filters: it builds two arrays of extension strings from decode helpers and
 * exposes each as a List. Subclasses check membership with contains, which compares with equals,
 * so an entry matches only an exact string.
 */
package solvazo.photo;

import java.util.Arrays;
import java.util.List;

import unnamed.SegmentReader;

/**
 * Lists all supported file formats
 */
public abstract class MyImageFileFilter {
    /**
     * A raw List made by Arrays.asList: it has a fixed size and is backed by extensions, so
     * writing into that array changes what the list contains.
     */
    protected final List extensionList;
    protected final String[] extensions;
    /**
     * A field initializer, so it is filled before the constructor body builds the lists from it.
     */
    protected final String[] altExtensions = {SegmentReader.decode(""), com.drew.imaging.jpeg.nul.H("")};
    
    
    protected final List altExtensionList;

    public MyImageFileFilter() {
        // Twenty-four entries, alternating between the two decode helpers.
        extensions = new String[]{SegmentReader.decode(""), com.drew.imaging.jpeg.nul.H(""), SegmentReader.decode(""),
                com.drew.imaging.jpeg.nul.H(""), SegmentReader.decode(""),
                com.drew.imaging.jpeg.nul.H(""), SegmentReader.decode(""),
                com.drew.imaging.jpeg.nul.H(""), SegmentReader.decode(""),
                com.drew.imaging.jpeg.nul.H(""), SegmentReader.decode(""),
                com.drew.imaging.jpeg.nul.H(""), SegmentReader.decode(""), com.drew.imaging.jpeg.nul.H(""),
                SegmentReader.decode(""), com.drew.imaging.jpeg.nul.H(""), SegmentReader.decode(""),
                com.drew.imaging.jpeg.nul.H(""), SegmentReader.decode(""), com.drew.imaging.jpeg.nul.H(""),
                SegmentReader.decode(""), com.drew.imaging.jpeg.nul.H(""), SegmentReader.decode(""),
                com.drew.imaging.jpeg.nul.H("")};
        // Both lists are fixed-size views; add or remove on them throws
        // UnsupportedOperationException.
        altExtensionList = Arrays.asList(altExtensions);
        extensionList = Arrays.asList(extensions);
    }
    
}
