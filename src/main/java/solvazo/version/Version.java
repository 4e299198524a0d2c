/*
 * Holds the converter version text and two channel records, and moves them to and from JSON
 * through NullText2 adapters. load builds a new instance from the JSON found at a URL. save parses
 * JSON text and copies its two fields into this instance, and toJson writes this instance back
 * out. normalizeVersion reshapes a version string, and getVolumeName reports the file store name
 * of a path.
 */
package solvazo.version;

import com.drew.lang.AUX;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import unnamed.NullText2;
import unnamed.TypeToken;
import unnamed.StringTableD;

public class Version {
  
  private String dngConverterVersion = "";
  
  /**
   * MAIN sits at index 0 and BETA at index 1, so getChannel(ChannelVersion.BETA) works. save
   * replaces this array with whatever array the parsed object holds.
   */
  private ChannelVersion channel[] = new ChannelVersion[] { 
      new ChannelVersion(ChannelVersion.MAIN, AUX.H("")),
      new ChannelVersion(ChannelVersion.BETA, StringTableD.decode(""))
  };
  
  public Version() {
    
  }
  
  /**
   * There is no bounds check, so an ID outside the current array throws
   * ArrayIndexOutOfBoundsException.
   */
  public ChannelVersion getChannel(int id) { return this.channel[id]; }

  public String getDngConverterVersion() { return dngConverterVersion; }

  public String asString() { return getDngConverterVersion(); }
  
  public String toJson() {
    NullText2 gson = new NullText2();
    TypeToken adapter = gson.outputOptions().standardOptions().create();
    return adapter.toJson(this);
  }
  
  /**
   * Parses the given JSON text rather than writing anything. It registers the instance provider so
   * that channel records are created blank before they are filled, then copies only
   * dngConverterVersion and the channel array.
   */
  public void save(String onlineVersionString) {
    NullText2 gson = new NullText2();
    TypeToken adapter = gson.registerTypeAdapter(ChannelVersion.class, new ChannelVersionInstanceProvider()).standardOptions().create();
    Version online = adapter.fromJson(onlineVersionString, Version.class);
    this.dngConverterVersion = online.dngConverterVersion;
    this.channel = online.channel;
  }
  
  /**
   * Any failure while connecting or parsing propagates to the caller after the finally block has
   * closed the readers.
   */
  public static Version load(URL versionUrl) throws Exception  {

    Version versionInfo;

    InputStreamReader inputStreamReader = null;
    BufferedReader bufferedReader = null;

    try {

      NullText2 gson = new NullText2();
      TypeToken adapter = gson.standardOptions().create();

      URLConnection connection = versionUrl.openConnection();
      connection.setDoInput(true);
      // Disabling caches makes the connection fetch the current version data instead of a cached
      // copy.
      connection.setUseCaches(false);
      InputStream inputStream = connection.getInputStream();
      // No charset is given, so the platform default charset decodes the response.
      inputStreamReader = new InputStreamReader(inputStream);
      bufferedReader = new BufferedReader(inputStreamReader);

      versionInfo = adapter.fromJson(bufferedReader, Version.class);

    } finally {
      try {
        // Closing the BufferedReader also closes the reader it wraps. The second close then finds
        // that reader already closed, and close errors are only printed, not thrown.
        if (bufferedReader != null)
          bufferedReader.close();
        if (inputStreamReader != null)
          inputStreamReader.close();
      } catch (IOException e) {
        e.printStackTrace();
      }

    }
    return versionInfo;
  }


  public static String normalizeVersion(String v) {
    // replaceFirst treats its first argument as a regular expression and only replaces the first
    // match. The two calls run in order, so the second sees the output of the first.
    v = v.replaceFirst(AUX.H(""), StringTableD.decode(""));
    v = v.replaceFirst(AUX.H(""), StringTableD.decode(""));
    // The cut happens only when the search string occurs after position 0. The cut ends one
    // character before the position of the second decoded string.
    if (v.indexOf(AUX.H("")) > 0)
      v = v.substring(0, v.indexOf(StringTableD.decode("")) - 1);
    return v;
  }
  

  /** The name of the volume (file store) that path lies on; a blank when it cannot be told. */
  public static String getVolumeName(String path) {
    try {
      // Paths.get can reject a malformed path, and getFileStore throws when the path does not
      // exist. Both cases fall into the catch block.
      return java.nio.file.Files.getFileStore(java.nio.file.Paths.get(path)).name();
    } catch (Exception e) {
      return "";
    }
  }
}
