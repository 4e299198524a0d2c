/*
 * Holds a reference area as four Float coordinates, x1, y1, x2 and y2, stored in that order at
 * indexes 0 to 3, together with a flag that marks whether the area was customized. A new instance
 * starts from the default coordinates in the settings, and the constructors, setters and
 * resetToDefaults overwrite them. The area can also be parsed from a delimited string. getLeft,
 * getTop, getRight, getBottom and isActive are aliases for the plain accessors. sameAs compares
 * two instances by all four values and the flag.
 */
package solvazo.photo;

import java.util.Arrays;

import solvazo.settings.LRTSettings;

import unnamed.SettingsText;

public class ReferencePoints {
    /**
     * Each instance gets its own array, filled from the settings defaults when the object is
     * built; later changes to those defaults reach it only through resetToDefaults.
     */
    private Float[] values = {LRTSettings.getInstance().defaultReferenceX1, LRTSettings.getInstance().defaultReferenceY1, LRTSettings.getInstance().defaultReferenceX2, LRTSettings.getInstance().defaultReferenceY2};

    private boolean customized = false;

    public ReferencePoints(float x1, float y1, float x2, float y2, boolean customized) {
        values[0] = x1;
        values[1] = y1;
        values[2] = x2;
        values[3] = y2;
        this.customized = customized;
    }
    
    
    
    public ReferencePoints() {
    }

    
    /**
     * Token 0 is skipped and tokens 1 to 4 become x1, y1, x2 and y2. Fewer than five tokens throws
     * ArrayIndexOutOfBoundsException, a token that is not a number throws NumberFormatException,
     * and a null string throws NullPointerException.
     */
    public ReferencePoints(String referenceArea, boolean areaCustomized) {
        String[] coordinateString = referenceArea.split(SettingsText.decode(""));
        
        values[0] = Float.parseFloat(coordinateString[1]);
        values[1] = Float.parseFloat(coordinateString[2]);
        values[2] = Float.parseFloat(coordinateString[3]);
        values[3] = Float.parseFloat(coordinateString[4]);
        
        customized = areaCustomized;
    }

    /**
     * Each getter unboxes its Float, so a null stored through setValue shows up here as a
     * NullPointerException.
     */
    public float getX1() {
        return values[0];
    }

    public float getY1() {
        return values[1];
    }
    public float getX2() {
        return values[2];
    }

    public float getY2() {
        return values[3];
    }

    public void setX1(float x1) {
        values[0] = x1;
    }

    public void setY1(float y1) {
        values[1] = y1;
    }

    public void setX2(float x2) {
        values[2] = x2;
    }


    public void setY2(float y2) {
        values[3] = y2;
    }

    /**
     * Reads the settings again at call time and clears the customized flag.
     */
    public void resetToDefaults() {
        values[0] = LRTSettings.getInstance().defaultReferenceX1;
        values[1] = LRTSettings.getInstance().defaultReferenceY1;
        values[2] = LRTSettings.getInstance().defaultReferenceX2;
        values[3] = LRTSettings.getInstance().defaultReferenceY2;
        this.customized = false;
    }

    public void resetControlSet() {
        resetToDefaults();
    }

    /**
     * @return the customized
     */
    public boolean isCustomized() {
        return customized;
    }

    /**
     * @param customized the customized to set
     */
    public void setCustomized(boolean customized) {
        this.customized = customized;
    }

    /**
     * Returns the internal array itself, so a caller's writes change this object.
     */
    Float[] getValues() {
        return values;
    }

    /**
     * i must be 0 to 3, in the order x1, y1, x2, y2; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setValue(int i, Float val) {
        values[i] = val;
    }
    
    @Override
    public String toString() {
        return ""+this.getX1() + ""+ this.getY1()+ ""+ this.getX2()+ ""+this.getY2()+ ""+isCustomized();
    }
    
    public boolean sameAs(ReferencePoints comparePoints) {
        // Arrays.equals on Float[] uses Float.equals, so NaN matches NaN while 0.0 and -0.0
        // differ; a null argument throws NullPointerException.
        return (Arrays.equals(comparePoints.getValues(), values) && (comparePoints.isCustomized() == isCustomized()));
    }

    /**
     * Same backward, alternating XOR walk as in ByteHolder, with this class's own pair of masks.
     */
    public static String xorDecode(Object paramString)
  {
    String str = (String)paramString;
    int i = str.length();
    char[] arrayOfChar = new char[i];
    int j = 1 + (2 << 2) ^ (2 ^ 5) << 4;
    int k = 4 << 1 ^ 4 << 4;
    int m = i - 1;
    while (m >= 0)
    {
      arrayOfChar[m] = ((char)(k ^ str.charAt(m--)));
      if (m < 0) {
        break;
      }
      arrayOfChar[m] = ((char)(j ^ str.charAt(m--)));
    }
    return new String(arrayOfChar);
  }

    // the names the preview panel and the table use for the area's edges
    public float getLeft() {
        return getX1();
    }

    public float getTop() {
        return getY1();
    }

    public float getRight() {
        return getX2();
    }

    public float getBottom() {
        return getY2();
    }

    public boolean isActive() {
        return isCustomized();
    }

    public static String decode(String s) { return s; }
}
