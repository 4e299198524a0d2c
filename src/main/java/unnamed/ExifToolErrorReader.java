package unnamed;

import java.io.BufferedReader;

import solvazo.Log;

/** Reads ExifTool's error stream line by line and logs each line that does not contain the filtered text. */
public class ExifToolErrorReader implements Runnable {

  public BufferedReader reader = null;

  public ExifToolErrorReader(BufferedReader readerIn) {
    reader = readerIn;
  }

  @Override
  public void run() {
    try {
      String line = null;
      while ((line = reader.readLine()) != null) {
        if (line.contains(KeyLookup.decode(""))) {
          // do nothing
        } else {
          Log.warn("ExifTool error: " + line);
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

}
