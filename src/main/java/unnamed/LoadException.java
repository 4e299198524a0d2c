/*
 * Exception type whose four constructors pass message and cause straight to BaseException.
 */
package unnamed;

public class LoadException extends BaseException {
   public LoadException(String message) {
      super(message);
   }

   public LoadException(String message, Throwable cause) {
      super(message, cause);
   }

   public LoadException() {
   }

   public LoadException(Throwable cause) {
      super(cause);
   }
}
