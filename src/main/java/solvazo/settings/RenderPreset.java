/*
 * Holds one render preset as mutable fields with defaults, plus static helpers that turn its
 * numeric codes into display labels. Every constructor gives the instance an ID from newId, and
 * the copy constructor duplicates all other values. toString joins nine of the fields, and getKey
 * and toEncodedString both build on it, so the width, file prefix and bitrate fields never affect
 * them. A second set of accessors (container, codec name, resolution, source mode, overlay mode,
 * source type) reads and writes the same fields as the primary ones, and describe serializes the
 * whole object through NullText2.
 */
package solvazo.settings;

import com.twelvemonkeys.util.CollectionUtil;

import unnamed.LicenseParser;
import unnamed.NullText2;
import unnamed.TypeToken;
import unnamed.Separators;

public class RenderPreset {

  /**
   * Set by every constructor through newId. setId can overwrite it, and it is left out of
   * toString.
   */
  private String ID;

  private String name = "";

  private String encoder = "";

  private int outputResV = 1080;

  private int outputQuality = 1;

  private String frameRate = "";

  /**
   * Default 1 matches none of the eight branches in speedLabel, so a new preset's speedText is the
   * empty literal returned at the end of that method.
   */
  private float speed = 1;

  private String subSampling = "";

  private int videoRange = 0;

  private int gamut = 0;

  /** Values of the render settings of earlier versions: output width, file prefix, bitrate. */
  private int width = 0;

  private String filePrefix = "";

  private int bitrate = 0;

  public RenderPreset() {
    this.ID = newId();
  }

  /**
   * Copies all twelve value fields, including width, filePrefix and bitrate. The String fields end
   * up shared with the source, which is harmless because Java strings are immutable.
   */
  public RenderPreset(RenderPreset source) {
    this.ID = newId();  // the clone gets a new ID

    this.ID = newId();
    this.name = source.name;
    this.encoder = source.encoder;
    this.outputResV = source.outputResV;
    this.outputQuality = source.outputQuality;
    this.frameRate = source.frameRate;
    this.speed = source.speed;
    this.subSampling = source.subSampling;
    this.videoRange = source.videoRange;
    this.gamut = source.gamut;
    this.width = source.width;
    this.filePrefix = source.filePrefix;
    this.bitrate = source.bitrate;
  }

  /**
   * width, filePrefix and bitrate have setters but no getters here. They are also absent from
   * toString, so changing them leaves getKey and toEncodedString unchanged.
   */
  public void setWidth(int width) {
    this.width = width;
  }

  public void setFilePrefix(String filePrefix) {
    this.filePrefix = filePrefix;
  }

  public void setBitrate(int bitrate) {
    this.bitrate = bitrate;
  }

  public String getId() {
    return ID;
  }

  public void setId(String id) {
    this.ID = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getEncoder() {
    return encoder;
  }

  public String getSubSampling() {
    return subSampling;
  }

  public void setEncoder(String encoder) {
    this.encoder = encoder;
  }

  public int getOutputResV() {
    return this.outputResV;
  }

  public void setOutputResV(int outputResV) {
    this.outputResV = outputResV;
  }

  public int getOutputQuality() {
    return outputQuality;
  }

  public String getFrameRate() {
    return frameRate;
  }

  public float getSpeed() {
    return speed;
  }

  public int getVideoRange() {
    return videoRange;
  }

  public int getGamut() {
    return gamut;
  }

  public void setOutputQuality(int outputQuality) {
    this.outputQuality = outputQuality;
  }

  public void setFrameRate(String frameRate) {
    this.frameRate = frameRate;
  }

  public void setSpeed(float speed) {
    this.speed = speed;
  }

  public void setSubSampling(String subSampling) {
    this.subSampling = subSampling;
  }

  public void setVideoRange(int videoRange) {
    this.videoRange = videoRange;
  }

  public void setGamut(int gamut) {
    this.gamut = gamut;
  }

  /**
   * Joins name, encoder, outputResV, outputQuality, frameRate, speed, subSampling, videoRange and
   * gamut with single spaces. For example, name "HD", encoder "h264", 1080, quality 1, frame rate
   * "25", speed 1, subsampling "420", range 0 and gamut 0 give "HD h264 1080 1 25 1.0 420 0 0".
   * The float prints as "1.0", and two presets with equal values but different IDs produce the
   * same text.
   */
  public String toString() {
    return name + " " + encoder + " " + outputResV + " " + outputQuality + " " + frameRate + " " + speed + " " + subSampling + " " + videoRange + " " + gamut; 
  }

  /**
   * Encodes the same text that getKey returns, so it changes whenever any of the nine fields in
   * toString changes.
   */
  public String toEncodedString() {
    return LicenseParser.encode(toString());
  }

  /**
   * Creates a new ID from the current time in milliseconds.
   */
  public String newId() {
    // Only millisecond resolution is used, so two presets built within the same millisecond
    // receive equal IDs. Constructors call this instance method before any field has been copied.
    long l = System.currentTimeMillis();
    return LicenseParser.encode(l + "");
  }
  
  /**
   * Codes 0, 1, 3, 4 and 5 each have their own branch. Code 2 and every other value fall through
   * to the default branch.
   */
  public static String qualityLabel(int qualityPref) {
    switch (qualityPref) {
      case 0:
        return Separators.decode("");
      case 1:
        return CollectionUtil.H("");
      case 3:
        return Separators.decode("");
      case 4:
        return CollectionUtil.H("");
      case 5:
        return Separators.decode("");
      default:
        return CollectionUtil.H("");
    }
  }

  public String qualityText() {
    return qualityLabel(this.outputQuality);
  }

  /**
   * Only code 1 gets a label. Every other code returns the empty literal held in description.
   */
  public static String presetResolutionLabel(int videoPreset) {
    String description = "";

    if (videoPreset == 1)
      description = CollectionUtil.H("");

    return description;
  }
  
  /**
   * Code 1 selects one label, and every other value, including 0 and negatives, selects the other.
   */
  public static String presetQualityLabel(int qualityPref) {
    if (qualityPref == 1)
      return Separators.decode("");
    else
      return CollectionUtil.H("");
  }

  public static String presetRangeLabel(int rangePreset) {
    if (rangePreset == 1)
      return Separators.decode("");
    else
      return CollectionUtil.H("");
  }

  /**
   * Uses exact float equality. The eight listed values are powers of two and are stored exactly,
   * so a speed set to one of them matches. A computed speed that differs by rounding, or the
   * normal speed 1, falls through to the empty literal.
   */
  public static String speedLabel(float speed) {
    if (speed == 0.0625f)
      return Separators.decode("");
    if (speed == 0.125f)
      return  CollectionUtil.H("");
    if (speed == 0.25f)
      return Separators.decode("");
    if (speed == 0.5f)
      return CollectionUtil.H("");
    if (speed == 2)
      return Separators.decode("");
    if (speed == 4)
      return CollectionUtil.H("");
    if (speed == 8)
      return Separators.decode("");
    if (speed == 16)
      return CollectionUtil.H("");
    return "";
  }

  public String speedText() {
    
    return speedLabel(this.speed);
    
  }

  // Reverses the XOR encoding used for embedded strings, working from the last character.
  public static String decode(Object encoded) {
    // Rebuilds the text from its last character backwards. Positions at an even distance from the
    // end are XORed with firstKey and those in between with secondKey. For a three-character
    // input, index 2 uses firstKey, index 1 uses secondKey and index 0 uses firstKey. A null
    // argument fails at length(), and a non-String argument fails at the cast.
    Object value = encoded;
    int spareKey = 3 << 3 ^ 1;
    String text;
    int length = (text = (String) value).length();
    char[] chars = new char[length];
    int secondKey = 2 << 3;
    int index;
    int position = index = length - 1;
    int firstKey = 5 << 3 ^ 5;
    for (; position >= 0; position = index) {
      int current = index;
      char ch = text.charAt(current);
      index--;
      chars[current] = (char) (ch ^ firstKey);
      // This break is needed when the length is odd: after the first character the index reaches
      // -1, and reading the pair partner would go out of range.
      if (index < 0) {
        break;
      }
      int next = index;
      index--;
      chars[next] = (char) (text.charAt(next) ^ secondKey);
    }
    return new String(chars);
  }

  /**
   * Both gamut labels read the gamut code. This one goes through presetResolutionLabel, so only
   * gamut 1 yields a non-empty label, while gamutLabelAlt goes through presetQualityLabel and
   * labels every code.
   */
  public String gamutLabel() {
    String gamutLabel = presetResolutionLabel(this.gamut);
    return gamutLabel;
  }

  public String gamutLabelAlt() {
    String gamutLabel = presetQualityLabel(this.gamut);
    return gamutLabel;
  }

  public String rangeLabel() {
    String rangeLabel = presetRangeLabel(this.videoRange);
    return rangeLabel;
  }
  
  /**
   * Builds a new NullText2 adapter on every call and serializes this instance with it.
   */
  public String describe() {
    NullText2 gson = new NullText2();
    TypeToken adapter = gson.standardOptions().create();
    return adapter.toJson(this);
  }

  // the names the render dialog uses for the preset's values
  public String getKey() {
    // Identical to toString, so keys collide for presets that differ only in ID or in the width,
    // prefix and bitrate fields.
    return toString();
  }

  public String getSourceType() {
    return subSampling;
  }

  public void setSourceType(String sourceType) {
    setSubSampling(sourceType);
  }

  /**
   * The container aliases share outputQuality. For example, setContainer(2) followed by
   * getOutputQuality() returns 2, and qualityText then takes the default branch.
   */
  public int getContainer() {
    return outputQuality;
  }

  public void setContainer(int container) {
    setOutputQuality(container);
  }

  public String getCodecName() {
    return encoder;
  }

  public void setCodecName(String codecName) {
    setEncoder(codecName);
  }

  public int getResolution() {
    return outputResV;
  }

  public void setResolution(int resolution) {
    setOutputResV(resolution);
  }

  public int getSourceMode() {
    return videoRange;
  }

  public void setSourceMode(int sourceMode) {
    setVideoRange(sourceMode);
  }

  public int getOverlayMode() {
    return gamut;
  }

  public void setOverlayMode(int overlayMode) {
    setGamut(overlayMode);
  }

  /**
   * The static aliases delegate directly to the matching label helpers. overlayModeName uses the
   * resolution label, just as gamutLabel does.
   */
  public static String containerName(int container) {
    return qualityLabel(container);
  }

  public static String sourceModeName(int sourceMode) {
    return presetRangeLabel(sourceMode);
  }

  public static String overlayModeName(int overlayMode) {
    return presetResolutionLabel(overlayMode);
  }

  public static String speedName(float speed) {
    return speedLabel(speed);
  }

  /**
   * Only casts its argument. A null argument is returned as null, and any non-String argument
   * throws ClassCastException.
   */
  public static String unmask(Object s) {
    return (String) s;
  }

}
