package solvazo.photo;

import java.util.Arrays;
import java.util.List;

/**
 * Lists all supported file formats
 */
public abstract class MyImageFileFilter {
    protected final List extensionList;
    protected final String[] extensions;
    protected final String[] altExtensions = {com.drew.imaging.jpeg.nul.H(""), com.drew.imaging.jpeg.nul.H("")};
    
    
    protected final List altExtensionList;

    public MyImageFileFilter() {
        extensions = new String[]{com.drew.imaging.jpeg.nul.H(""), com.drew.imaging.jpeg.nul.H(""), com.drew.imaging.jpeg.nul.H(""),
                com.drew.imaging.jpeg.nul.H(""), com.drew.imaging.jpeg.nul.H(""),
                com.drew.imaging.jpeg.nul.H(""), com.drew.imaging.jpeg.nul.H(""),
                com.drew.imaging.jpeg.nul.H(""), com.drew.imaging.jpeg.nul.H(""),
                com.drew.imaging.jpeg.nul.H(""), com.drew.imaging.jpeg.nul.H(""),
                com.drew.imaging.jpeg.nul.H(""), com.drew.imaging.jpeg.nul.H(""), com.drew.imaging.jpeg.nul.H(""),
                com.drew.imaging.jpeg.nul.H(""), com.drew.imaging.jpeg.nul.H(""), com.drew.imaging.jpeg.nul.H(""),
                com.drew.imaging.jpeg.nul.H(""), com.drew.imaging.jpeg.nul.H(""), com.drew.imaging.jpeg.nul.H(""),
                com.drew.imaging.jpeg.nul.H(""), com.drew.imaging.jpeg.nul.H(""), com.drew.imaging.jpeg.nul.H(""),
                com.drew.imaging.jpeg.nul.H("")};
        altExtensionList = Arrays.asList(altExtensions);
        extensionList = Arrays.asList(extensions);
    }
    
}
