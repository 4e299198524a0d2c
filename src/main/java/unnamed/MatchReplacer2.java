/*
 * Rewrites one matched token for the StringBuffer being built, choosing the rewrite by the token's
 * first character. Field tokens are lowercased and recorded in the shared ReplacementContext.
 * Other text is escaped with the context's quote pattern.
 */
package unnamed;

import java.util.regex.Matcher;

public class MatchReplacer2 implements MatchReplacer {
   public final ReplacementContext context;

   public String replace(Matcher matcher, String token, FormatOptions2 options, StringBuffer output) {
      // The length before anything is appended, recorded as the start offset of any field this
      // token adds.
      int position = output.length();
      char first = token.charAt(0);
      switch(first) {
      case '\n':
         return Messages5.decode("");
      case '\"':
         // Drops the enclosing quotes; the inside is then escaped below.
         token = token.substring(1, token.length() - 1);
         break;
      case '*':
         if(token.length() > 1) {
            token = ColoredTextFormatter.tripleDigit(token);
         }
         break;
      case '0':
      case 'h':
      case 'm':
      case 's':
         token = token.toLowerCase();
         ReplacementContext.addField(this.context, token.charAt(0), position, token.length());
         return token;
      case '[':
         if(token.length() < 3) {
            break;
         } else {
            if(ReplacementContext.getOptionalGroup(this.context) != null) {
               throw new IllegalArgumentException(Strings4.decode(""));
            }

            token = token.toLowerCase();
            // The two brackets are excluded, so "[SS]" records field 's' of length 2 and returns
            // "ss". Only one bracketed group is allowed per context.
            int length = token.length() - 2;
            ReplacementContext.setOptionalGroup(this.context, ReplacementContext.addField(this.context, token.charAt(1), position, length));
            return token.substring(1, 1 + length);
         }
      case '\\':
         token = token.substring(1);
         break;
      case '_':
         return null;
      }

      return ReplacementContext.quotePattern().matcher(token).replaceAll(Strings4.decode(""));
   }

   private MatchReplacer2(ReplacementContext context) {
      this.context = context;
   }

   public MatchReplacer2(ReplacementContext context, Placeholder placeholder) {
      this(context);
   }
}
