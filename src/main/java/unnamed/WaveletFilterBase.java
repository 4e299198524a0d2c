/*
 * A base for wavelet filter stages over an image source. create always returns a
 * DefaultWaveletFilter whose last two arguments are 0. getTable returns the shared two-row string
 * table itself, not a copy, so a caller's change reaches every other user.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;
import com.twelvemonkeys.io.enc.EncoderStream;

public abstract class WaveletFilterBase extends AbstractTileLayout implements FilterDefinition,
IntHpaOps{
public static final char DEFAULT_CHAR='W';
private static final String[][]table={
{EncoderStream.H(""),
FormatStrings.decode(""),
EncoderStream.H(""),
FormatStrings.decode("")
},
{EncoderStream.H(""),
FormatStrings.decode(""),
EncoderStream.H(""),
FormatStrings.decode("")
}
};
public static WaveletFilterBase create(ImageSource source,
J2KImageWriteParamJava std){
((Integer)std.getDecompositionLevel().getDefault()).intValue();
return new DefaultWaveletFilter(source,std,0,0);
}
public static String[][]getTable(){
return table;
}
public static final int DEFAULT_LEVEL=0;
public WaveletFilterBase(ImageSource c){
super(c);
}
}
