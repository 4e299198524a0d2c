/*
 * Holds the release record of one update channel: its ID, name, version, build number, date,
 * download locations, notes link and description. The fields have getters only, so values come
 * from the constructors or from deserialization, which the instance provider creates from the
 * no-argument constructor. MAIN and BETA double as the positions of the two default records in
 * Version's channel array.
 */
package solvazo.version;

public class ChannelVersion {

  /**
   * Version indexes its channel array with these IDs, so MAIN must stay 0 and BETA must stay 1
   * while the array is built in that order.
   */
  public static final int MAIN = 0;
  public static final int BETA = 1;

  /**
   * Defaults of -1 for id and buildNo stay in place whenever neither the two-argument constructor
   * nor the parsed data supplies a value.
   */
  private int id = -1;

  private String name = "";

  private String version = "";
  
  private boolean active = true;
  
  private int buildNo = -1;

  private String date = "";

  private String downloadUrl = "https://vendor.example/download";

  private String releaseNotesUrl = "https://vendor.example/blog/";

  private String downloadFileMac = "";

  private String downloadFileWin = "";

  private String description = "";

  /**
   * Leaves id at -1 and name empty. Deserialization fills the fields after creation.
   */
  public ChannelVersion() {
    this.version = "";
  }
  
  public ChannelVersion(int id, String name) {
    this.id = id;
    this.name = name;
  }

  public String getVersion() {
    return version;
  }

  public int getBuildNo() { return buildNo; }

  public boolean isActive() { return active; }
  
  public String getDownloadFileWin() {
    return downloadFileWin;
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getDate() {
    return date;
  }

  public String getDownloadUrl() {
    return downloadUrl;
  }

  public String getReleaseNotesUrl() {
    return releaseNotesUrl;
  }

  public String getDownloadFileMac() {
    return downloadFileMac;
  }

  public String getDescription() {
    return description;
  }

  // Reverses the XOR encoding used for embedded strings, working from the last character.
  public static String decode(Object encoded) {
    // Uses the same back-to-front alternating XOR as RenderPreset.decode but with different keys,
    // so text prepared for one decoder does not read correctly through the other.
    Object value = encoded;
    int spareKey = 5 << 3 ^ (3 ^ 5);
    String text;
    int length = (text = (String) value).length();
    char[] chars = new char[length];
    int secondKey = (3 ^ 5) << 4 ^ 5;
    int index;
    int position = index = length - 1;
    int firstKey = (2 ^ 5) << 4 ^ 3;
    for (; position >= 0; position = index) {
      int current = index;
      char ch = text.charAt(current);
      index--;
      chars[current] = (char) (ch ^ firstKey);
      if (index < 0) {
        break;
      }
      int next = index;
      index--;
      chars[next] = (char) (text.charAt(next) ^ secondKey);
    }
    return new String(chars);
  }
}
