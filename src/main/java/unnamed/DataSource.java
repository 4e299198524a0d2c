/*
 * Numeric data source loaded from a File or a URL, both of which may throw IOException; getResult
 * and getScore declare IllegalStateException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.List;

public interface DataSource {
   public boolean isReady();
   public double[] getValues();
   public Measurements getResult() throws IllegalStateException;
   public List<DataEntry> getEntries();
   public void loadFile(File file) throws IOException;
   public double getScore() throws IllegalStateException;
   public void loadUrl(URL url) throws IOException;

   public int getStatus();
   public void setValues(double[] values);
}
