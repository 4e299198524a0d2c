package unnamed;

import java.awt.Color;
import java.util.Random;

/**
 * Color blending and special effects.
 */
public class ColorBlend {
  // blend operation codes
  static final public int MODE_NORMAL = 0;
  static final public int MODE_NONE = 1;
  static final public int MODE_DARKEN = 2;
  static final public int MODE_LIGHTEN = 3;
  static final public int MODE_ADD = 4;
  static final public int MODE_SUBTRACT = 5;
  static final public int MODE_HUE_SAT = 6;
  static final public int MODE_MULTIPLY = 7;
  static final public int MODE_HUE = 8;
  static final public int MODE_SATURATION = 9;
  static final public int MODE_VALUE = 10;
  static final public int MODE_COLOR = 11;
  static final public int MODE_SCREEN = 12;
  static final public int MODE_AVERAGE = 13;
  static final public int MODE_OVERLAY = 14;
  static final public int MODE_WHITE = 15;
  static final public int MODE_ALPHA_CHANNEL = 16;
  static final public int MODE_DISSOLVE = 17;
  static final public int MODE_ALPHA = 18;
  static final public int MODE_ALPHA_MASK = 19;
  static final public int MODE_INVERT_ALPHA = 20;

  // random source for the dissolve mode
  static private Random random = new Random();

  static public int interpolate( int color1, int color2, float position ) {
    return clamp( ( int )( color1 + (position)*(color2-color1) ) );
  }

  /**
   * Make sure color component is in legal range 0..255
   */
  static public int clamp( int v ) {
    if ( v < 0 ) {
      return 0;
    } else if ( v > 255 ) {
      return 255;
    } else {
      return v;
    }
  }

  /**
   * Render red + green + blue components and return gray
   */
  static public int gray( int color ) {
    // decode source color
    final int red = ( color >> 16 ) & 0xFF;
    final int green = ( color >> 8 ) & 0xFF;
    final int blue = color & 0xFF;
    // convert to gray
    return ( red + green + blue ) / 3;
  }

  /**
   * Compare two colors with given tolerance for deltas
   */
  static public boolean isSimilar( int color1, int color2, int maxDelta ) {
    // decode colors
    final int red1 = ( color1 >> 16 ) & 0xFF;
    final int green1 = ( color1 >> 8 ) & 0xFF;
    final int blue1 = ( color1 ) & 0xFF;
    final int red2 = ( color2 >> 16 ) & 0xFF;
    final int green2 = ( color2 >> 8 ) & 0xFF;
    final int blue2 = ( color2 ) & 0xFF;
    // compute diffs
    return ( Math.abs( red1 - red2 ) <= maxDelta )
      && ( Math.abs( green1 - green2 ) <= maxDelta )
      && ( Math.abs( blue1 - blue2 ) <= maxDelta );
  }

  /**
   * Blend with a mask
   */
  static public int blendWithMask( int bg, int fg, int mode, int fg_opacity, int mask ) {
    return ( fg & ~mask ) | blend( bg & mask, fg, mode, fg_opacity );
  }

  // workspace used as HSB color quantity
  static private final float[]
    hsbSrc = new float[3],
    hsbDest = new float[3];

  /**
   * Blend source over destination using the given mode
   */
  static public int blend( int src, int dest, int mode, int opacity ) {
    // consider special cases
    if ( mode == MODE_NORMAL ) {
      return src;
    }
    // decode components
    int srcOpacity = ( src >> 24 ) & 0xFF;
    int srcRed = ( src >> 16 ) & 0xFF;
    int srcGreen = ( src >> 8 ) & 0xFF;
    int srcBlue = src & 0xFF;
    final int destOpacity = ( dest >> 24 ) & 0xFF;
    final int destRed = ( dest >> 16 ) & 0xFF;
    final int destGreen = ( dest >> 8 ) & 0xFF;
    final int destBlue = dest & 0xFF;
    // do the blending
    switch ( mode ) {
      // transparent layer changes nothing
    case MODE_NONE:
      break;
      // select darker color
    case MODE_DARKEN:
      srcRed = Math.min( srcRed, destRed );
      srcGreen = Math.min( srcGreen, destGreen );
      srcBlue = Math.min( srcBlue, destBlue );
      break;
      // select lighter color
    case MODE_LIGHTEN:
      srcRed = Math.max( srcRed, destRed );
      srcGreen = Math.max( srcGreen, destGreen );
      srcBlue = Math.max( srcBlue, destBlue );
      break;
      // sum two colors
    case MODE_ADD:
      srcRed = clamp( srcRed + destRed );
      srcGreen = clamp( srcGreen + destGreen );
      srcBlue = clamp( srcBlue + destBlue );
      break;
      // invert and compute color distance
    case MODE_SUBTRACT:
      srcRed = clamp( destRed - srcRed );
      srcGreen = clamp( destGreen - srcGreen );
      srcBlue = clamp( destBlue - srcBlue );
      break;
      // absolute difference
    case MODE_HUE_SAT:
      srcRed = clamp( Math.abs( srcRed - destRed ) );
      srcGreen = clamp( Math.abs( srcGreen - destGreen ) );
      srcBlue = clamp( Math.abs( srcBlue - destBlue ) );
      break;
      // multiply two color parts
    case MODE_MULTIPLY:
      srcRed = clamp( srcRed * destRed / 255 );
      srcGreen = clamp( srcGreen * destGreen / 255 );
      srcBlue = clamp( srcBlue * destBlue / 255 );
      break;
      // replace some part of HSB color
    case MODE_HUE:
    case MODE_SATURATION:
    case MODE_VALUE:
    case MODE_COLOR:
      Color.RGBtoHSB( srcRed, srcGreen, srcBlue, hsbSrc );
      Color.RGBtoHSB( destRed, destGreen, destBlue, hsbDest );
      // combine
      switch ( mode ) {
      case MODE_HUE:
          hsbDest[0] = hsbSrc[0];
          break;
        case MODE_SATURATION:
          hsbDest[1] = hsbSrc[1];
          break;
        case MODE_VALUE:
          hsbDest[2] = hsbSrc[2];
          break;
        case MODE_COLOR:
          hsbDest[0] = hsbSrc[0];
          hsbDest[1] = hsbSrc[1];
          break;
      }
      // decode color
      src = Color.HSBtoRGB( hsbDest[0], hsbDest[1], hsbDest[2] );
      srcRed = ( src >> 16 ) & 0xFF;
      srcGreen = ( src >> 8 ) & 0xFF;
      srcBlue = src & 0xFF;
      break;
      // lighter, texture
    case MODE_SCREEN:
      srcRed = 255 - ( 255 - srcRed ) * ( 255 - destRed ) / 255;
      srcGreen = 255 - ( 255 - srcGreen ) * ( 255 - destGreen ) / 255;
      srcBlue = 255 - ( 255 - srcBlue ) * ( 255 - destBlue ) / 255;
      break;
      // type of blur
    case MODE_AVERAGE:
      srcRed = ( srcRed + destRed ) / 2;
      srcGreen = ( srcGreen + destGreen ) / 2;
      srcBlue = ( srcBlue + destBlue ) / 2;
      break;
      // increase contrast
    case MODE_OVERLAY:
      int screenRed = 255 - ( 255 - srcRed ) * ( 255 - destRed ) / 255;
      int mulRed = srcRed * destRed / 255;
      srcRed = ( screenRed * srcRed + mulRed * ( 255 - srcRed ) ) / 255;
      int screenGreen = 255 - ( 255 - srcGreen ) * ( 255 - destGreen ) / 255;
      int mulGreen = srcGreen * destGreen / 255;
      srcGreen = ( screenGreen * srcGreen + mulGreen * ( 255 - srcGreen ) ) / 255;
      int screenBlue = 255 - ( 255 - srcBlue ) * ( 255 - destBlue ) / 255;
      int mulBlue = srcBlue * destBlue / 255;
      srcBlue = ( screenBlue * srcBlue + mulBlue * ( 255 - srcBlue ) ) / 255;
      break;
      // white color
    case MODE_WHITE:
      srcRed = 255;
      srcGreen = 255;
      srcBlue = 255;
      break;
      // randomly take the destination color
    case MODE_DISSOLVE:
      if ( ( random.nextInt() & 0xFF ) <= srcOpacity ) {
        srcRed = destRed;
        srcGreen = destGreen;
        srcBlue = destBlue;
      }
      break;
      // scale destination by source alpha
    case MODE_ALPHA:
      srcRed = clamp( destRed * srcOpacity / 255 );
      srcGreen = clamp( destGreen * srcOpacity / 255 );
      srcBlue = clamp( destBlue * srcOpacity / 255 );
      srcOpacity = clamp( destOpacity * srcOpacity / 255 );
      return (srcOpacity<<24) | (srcRed<<16) | (srcGreen<<8) | srcBlue;
      // multiply destination alpha by source alpha
    case MODE_ALPHA_MASK:
      final int alpha = srcOpacity * destOpacity / 255;
      return (alpha << 24) | (destRed<<16) | (destGreen<<8) | destBlue;
      // gray from inverted source alpha
    case MODE_INVERT_ALPHA:
      final int invertedOpacity = (255 - srcOpacity);
      return (srcOpacity << 24) | (invertedOpacity<<16) | (invertedOpacity<<8) | invertedOpacity;
    }
    // when opacity is partial or source is transparent
    if ( (opacity!=255) || (srcOpacity!=255) ) {
      // compute proportions
      srcOpacity = srcOpacity * opacity / 255;
      int destOpacityProp = (255 - srcOpacity)*destOpacity / 255;
      // compute new color
      srcRed = clamp( ( srcRed*srcOpacity + destRed*destOpacityProp )/255 );
      srcGreen = clamp( ( srcGreen*srcOpacity + destGreen*destOpacityProp ) / 255 );
      srcBlue = clamp( ( srcBlue*srcOpacity + destBlue*destOpacityProp ) / 255 );
      srcOpacity = clamp( srcOpacity + destOpacityProp );
    }
    // pack and return all the components
    return ( srcOpacity << 24 ) | ( srcRed << 16 ) | ( srcGreen << 8 ) | srcBlue;
  }

  /**
   * Fake opacity for non-alpha blend modes
   */
  static public int blendOpaque( int src, int dest, int mode ) {
    return blend( src, dest, mode, 255 );
  }
}
