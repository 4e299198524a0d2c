/*
 * A tree node whose value is a String literal. setText removes a set of backslash escapes, and
 * getValue returns the text without its first and last characters, computed once and then cached.
 */
package unnamed;

public final class TypeNode extends TreeNode3 {
   private String unquoted;
   
   public TypeNode(int id) {
      super(id);
   }
   
   @Override
   public void setText(String value) {
      // With no backslash present the text is stored unchanged.
      if (value.indexOf('\\') == -1) {
         this.text = value;
         return;
      } 
      int length = value.length();
      StringBuffer buffer = new StringBuffer(length);
      for (int i = 0; i < length; i++) {
         char current = value.charAt(i);
         if (current == '\\' && i + 1 < length) {
            char escaped = value.charAt(i + 1);
            // Only escaped backslash, double quote, single quote, # and $ collapse to the bare
            // character, e.g. a\$b becomes a$b; any other backslash, including a trailing one,
            // stays as written.
            if (escaped == '\\' || escaped == '"' || escaped == '\'' || escaped == '#' || escaped == '$') {
               current = escaped;
               i++;
            } 
         } 
         buffer.append(current);
      } 
      this.text = buffer.toString();
   }
   
   @Override
   public Class getType(Context3 context) throws StoreException {
      return String.class;
   }
   
   @Override
   public Object getValue(Context3 context) throws StoreException {
      return getUnquoted();
   }
   
   public String getUnquoted() {
      // Cached on first call and never reset, so a later setText does not change it; text shorter
      // than two characters makes substring throw.
      if (this.unquoted == null)
         this.unquoted = this.text.substring(1, this.text.length() - 1); 
      return this.unquoted;
   }
}
