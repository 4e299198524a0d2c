/*
 * Static helpers for image files and in-memory images. readDimensions and isReadable probe a file
 * with the first ImageIO reader found for it, and toImage turns any Icon into an Image. writeImage
 * encodes a BufferedImage with the first writer that succeeds. When a source file is given, it
 * then runs an external command through the application's render context and checks that command's
 * output. The methods share no state, and each one opens and disposes its own streams and readers.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import solvazo.SolvaZoMain;
import solvazo.Log;

public class ImageUtils {
	
	/**
	 * Asks the first matching reader for the width and height of image index 0 without calling
	 * read. It returns null when the stream cannot be created, when no reader matches, or when
	 * reading the size throws.
	 */
	public static Dimension readDimensions(File f) {
		ImageInputStream is = null;
		try {
			is = ImageIO.createImageInputStream(f);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		Iterator<ImageReader> readers = ImageIO.getImageReaders(is);
		ImageReader r = null;
		if(readers.hasNext()) {
			r = readers.next();
			// seekForwardOnly and ignoreMetadata are both true, so the reader may skip over
			// metadata while it locates image 0.
			r.setInput(is, true, true);
			try {
				int width = r.getWidth(0);
				int height = r.getHeight(0);
				is.close();
				return new Dimension(width, height);
			} catch (IOException e) {
				e.printStackTrace();
			}finally{
				// The reader is released whether or not the size could be read.
				r.dispose();
			}
		}else
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		return null;
	}
	
	public static String unscramble(Object secured)
    {
        String text = (String)secured;
        int unscrambled = 1 << 3 ^ (3 ^ 5);
        int length = text.length();
        char[] buffer = new char[length];
        int WA = 5 << 4 ^ 3 << 1;
        
        int WB = 4 << 4 ^ 3 << 1;
        // Characters are XORed in pairs, starting from the end: the last character and every
        // second one before it use WA, and the characters between them use WB. For length 3,
        // indexes 2 and 0 use WA and index 1 uses WB, and the i < 0 check then ends the loop.
        for(int i = length - 1; i >= 0; i--)
        {
            buffer[i] = (char)(text.charAt(i--) ^ WA);
            if( i < 0) break;
            buffer[i] = (char)(text.charAt(i) ^ WB);
        }
        return new String(buffer);
    }
	/**
	 * Returns true only when the first reader for the file supports raster reading. Any exception,
	 * including NoSuchElementException from next() when no reader matches, is logged and yields
	 * false.
	 */
	public static boolean isReadable(File file) {
		try(ImageInputStream stream = ImageIO.createImageInputStream(file)) {
			ImageReader reader = ImageIO.getImageReaders(stream).next();
			reader.setInput(stream, true);
			if (reader.canReadRaster())
				return true;
			return false;
		} catch(Exception ex) {
			Log.info("Could not read JPG: "+file.getName()+" "+(ex.getMessage() != null ? ex.getMessage() : ""));
			return false;
		}   
	}

	/**
	 * An ImageIcon hands back its image directly. Any other icon is painted at 0,0 into an image
	 * compatible with the default screen, which needs a non-headless graphics environment.
	 */
	public static Image toImage(Icon icon) {
		if(icon instanceof ImageIcon)
			return ((ImageIcon) icon).getImage();
		int w = icon.getIconWidth();
		int h = icon.getIconHeight();

		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice gd = ge.getDefaultScreenDevice();
		GraphicsConfiguration gc = gd.getDefaultConfiguration();
		BufferedImage image = gc.createCompatibleImage(w, h);

		Graphics2D g = image.createGraphics();
		icon.paintIcon(null, g, 0, 0);

		g.dispose();
		return image;
	}


	/**
	 * Tries each writer for the chosen format in turn and stops at the first one that writes
	 * without an IOException. Success is judged afterwards by whether target exists. With a source
	 * file, the external command's output must also start with an expected prefix, or the method
	 * returns false.
	 */
	public static boolean writeImage(BufferedImage img, boolean tif, File source, File target) throws IOException {

		Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName(tif ? com.drew.lang.cOn.H("") : StringCipherA.decode(""));
		ImageWriter writer = null;
		if (!writers.hasNext())
			return false;
		while (writers.hasNext()) {
			writer = writers.next();
			// When tif is set, the TwelveMonkeys TIFF writer is skipped, so another registered
			// TIFF writer must handle the format.
			if (tif && writer instanceof com.twelvemonkeys.imageio.plugins.tiff.TIFFImageWriter)
				continue;
			Log.log("Writing composition with writer: " + writer.getClass().getName());
			try (ImageOutputStream ios = ImageIO.createImageOutputStream(target)) {
				final ImageWriteParam param = writer.getDefaultWriteParam();
				// The image metadata is the writer's default for img's type, and no stream
				// metadata is passed to write.
				IIOMetadata metadata = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(img), param);
				writer.setOutput(ios);
				writer.write(null, new IIOImage(img, null, metadata), param);
				break;
			} catch (IOException ex) {
				//Ignore writer and try next
			} finally {
				// Runs after every attempt, including the successful one that breaks out of the
				// loop.
				writer.dispose();
			}

		}
		if (target.exists()) {
			if (source != null) {
				Log.log(com.drew.lang.cOn.H(""));
					 String cmd[] = { StringCipherA.decode(""), com.drew.lang.cOn.H(""), source.getPath(), target.getPath(),
					 StringCipherA.decode("")};
					 
					 // Windows line breaks in the command output are replaced and the result is
					 // trimmed before the prefix check below.
					 String err = SolvaZoMain.getInstance().getRenderContext().render(cmd).replace("\r\n", com.drew.lang.cOn.H("")).trim();
				
				if(!(err.startsWith(StringCipherA.decode("")))) {
					Log.info("Could not attach ICC profile to file: "+err);
					return false;
				}
				
			} else
				Log.info(com.drew.lang.cOn.H(""));
			return true;
		}
		return false;
	}
}
