/*
 * Converts a BufferedImage's raster from a source ICC color space into the main window's target
 * color space, but only while color management is switched on in the settings. The three transform
 * methods all end in convertColorSpace: transformToDefault uses the main window's default space as
 * the source, and transformWithProfile first wraps a profile in an ICC_ColorSpace. A missing
 * source space falls back to that default. Whenever conversion is off, lacks a space or throws,
 * the image passed in is returned as it was.
 */
package solvazo.photo;

import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.WritableRaster;
import java.util.HashMap;
import java.util.Map;

import solvazo.SolvaZoMain;
import solvazo.Log;
import solvazo.settings.LRTSettings;

// This class converts images to the correct color space
public class ColorProfileUtil {

    public static BufferedImage transformToDefault(BufferedImage bImage) {
        return transformTo(bImage, SolvaZoMain.mainWindow.defaultColorSpace);
    }

    public static BufferedImage transformTo(BufferedImage bImage, ICC_ColorSpace dstColorProfileSpace) {
        return convertColorSpace(bImage, dstColorProfileSpace, SolvaZoMain.mainWindow.targetColorSpace);
    }

    /**
     * A null profile leaves dstColorSpace null, and convertColorSpace then replaces it with the
     * main window's default space.
     */
    public static BufferedImage transformWithProfile(BufferedImage bImage, ICC_Profile dstColorProfile) {

        ICC_ColorSpace dstColorSpace = null;

        if (dstColorProfile != null) {
            dstColorSpace = new ICC_ColorSpace(dstColorProfile);
        }

        return transformTo(bImage, dstColorSpace);

    }

    public static BufferedImage convertColorSpace(BufferedImage bi, ICC_ColorSpace profile, ICC_ColorSpace target) {

        // A null image gives null back before any settings or color spaces are read.
        if (bi == null) {
            return null;
        }

        ICC_ColorSpace dstColorProfileSpace = profile;

        // Treats profile as the source space of the pixels; passing null means the default space.
        if (dstColorProfileSpace == null) {
            dstColorProfileSpace = SolvaZoMain.mainWindow.defaultColorSpace;
        }

        // With color management off, the image is returned untouched even if both spaces are set.
        if (LRTSettings.getInstance().colorManagementActive) {
            if (target != null && dstColorProfileSpace != null) {
                try {

                    ColorConvertOp colorConvertOp;

                    Map<RenderingHints.Key, Object> hintsMap = new HashMap<RenderingHints.Key, Object>();
                    hintsMap.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

                    // The quality rendering hint asks ColorConvertOp for its more accurate
                    // conversion path rather than a faster one.
                    colorConvertOp = new ColorConvertOp(dstColorProfileSpace, target, new RenderingHints(hintsMap));

                    WritableRaster raster;
                    // A null destination makes ColorConvertOp allocate a new raster, so the raster
                    // of the incoming image is not overwritten.
                    raster = colorConvertOp.filter(bi.getRaster(), null);
                    ComponentColorModel cm = new ComponentColorModel(dstColorProfileSpace, false, false, Transparency.OPAQUE, DataBuffer.TYPE_BYTE);

                    // bi is reassigned only after every step succeeds, so an exception anywhere in
                    // the try leaves the caller with the unconverted image.
                    bi = new BufferedImage(cm, raster, cm.isAlphaPremultiplied(), null);
                } catch (Exception e) {
                    Log.logError(jj2000.j2k.nUl.H(""), e);
                }
            }
        }

        return bi;
    }

    /**
     * Same backward, alternating XOR walk as in ByteHolder, but with this class's own pair of
     * masks.
     */
    public static String xorDecode(Object paramString) {
        String str = (String) paramString;
        int i = str.length();
        char[] arrayOfChar = new char[i];
        int j = 5 << 1 ^ (3 ^ 5) << 4;
        int k = 2 << 3 ^ (2 ^ 5);
        int m = i - 1;
        while (m >= 0) {
            arrayOfChar[m] = ((char) (k ^ str.charAt(m--)));
            if (m < 0) {
                break;
            }
            arrayOfChar[m] = ((char) (j ^ str.charAt(m--)));
        }
        return new String(arrayOfChar);
    }
}
