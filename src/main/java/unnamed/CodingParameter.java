/*
 * Holds one set of coding settings as public fields. Weight, scale and ratio default to 1, and
 * quantType and index default to 0. Subclasses supply the kind and the value. toString picks a
 * label by kind and joins it with the tile, offset, depth, start, mode, level, coder, quantization
 * and index fields into one string.
 */
package unnamed;

public abstract class CodingParameter {
  public abstract int getKind();
  public abstract Object getValue();
  public abstract void setValue(Object value);
  public double weight;
  public double scale;
  public float ratio;
  public int quantType;
  public int index;
  public int component;
  public int startX;
  public int startY;
  public int offsetX;
  public int tileHeight;
  public int depth;
  public int tileWidth;
  public int levelCount;
  public int mode;
  public WaveletNode coder;
  public String toString() {
    String modeBits = "";
    // Only kinds 0, 1, 3 and 4 get a label; any other kind leaves the label empty in the result.
    switch (getKind()) {
      case 4:
        modeBits = ParamStrings.decode("");
      break;
      case 1:
        modeBits = ParamStrings.decode("");
      break;
        case 3:
        modeBits = jj2000.j2k.util.nuL.H("");
      break;
        case 0:
        modeBits = jj2000.j2k.util.nuL.H("");
      break;
    }
    StringBuffer dims = new StringBuffer()
      .append(jj2000.j2k.util.nuL.H(""))
        .append(tileHeight).append(ParamStrings.decode("")).append(tileWidth)
            .append(jj2000.j2k.util.nuL.H("")).append(offsetX).append("").append(depth)
        .append(ParamStrings.decode("")).append(startY)
            .append(jj2000.j2k.util.nuL.H("")).append(startX)
        .append(ParamStrings.decode("")).append(mode)
            .append(jj2000.j2k.util.nuL.H("")).append(levelCount)
        .append(ParamStrings.decode("")).append(modeBits)
            .append(jj2000.j2k.util.nuL.H("")).append(coder)
        .append(ParamStrings.decode("")).append(quantType)
            .append(jj2000.j2k.util.nuL.H("")).append(index);
    return dims.toString();
  }
  public CodingParameter() {
    scale = 1;
    ratio = 1;
    weight = 1;
    quantType = 0;
    index = 0;
  }
}
