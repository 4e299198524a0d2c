/*
 * Holds one captured image with its file and a timestamp, as public mutable fields with matching
 * getters and setters; the constructor fills all three from its arguments.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;

public class CapturedFrame{
    public BufferedImage image;
    public long timestamp;
		public File file;

    public void setTimestamp(long timestamp){
        this.timestamp=timestamp;
    }

    public void setImage(BufferedImage image){
        this.image=image;
    }

		public void setFile(File file){
				this.file=file;
		}
    public BufferedImage getImage(){
        return image;
    }

    public long getTimestamp(){
        return timestamp;
    }

    public CapturedFrame(MediaSource media, BufferedImage image, File file, long timestamp){
        this.image=image;
				this.file=file;
        this.timestamp=timestamp;
    }

		public File getFile(){
				return file;
		}
}
