/*
 * Holds version numbers in public fields filled in by other code and renders them as text: major
 * and minor on the first line, then a line with the build number whose label depends on format,
 * ending with a blank line.
 */
package unnamed;

public class VersionInfo {
   public int major;
   public int build;
   public int minor;
   private final DecoderContext source;
   public int format;

   public VersionInfo(DecoderContext source) {
      this.source = source;
   }

   public String toString() {
      StringBuilder text = (new StringBuilder()).append("");
      StringBuilder builder = (new StringBuilder()).append(text).append(Hashtable.decode((Object)""));
      int number = this.major;
      text = builder.append(number).append(com.drew.metadata.COn.H("")).append(Hashtable.decode((Object)""));
      number = this.minor;
      text = text.append(number).append("\n");
      // A format of 0 selects one label and any other value selects the other.
      if(this.format == 0) {
         builder = (new StringBuilder()).append(text).append(com.drew.metadata.COn.H(""));
      } else {
         builder = (new StringBuilder()).append(text).append(Hashtable.decode((Object)""));
      }

      text = builder.append(com.drew.metadata.COn.H("")).append(this.build).append("\n");
      return text.append("\n").toString();
   }
}
