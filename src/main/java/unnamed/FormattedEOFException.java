package unnamed;

import java.io.EOFException;
import java.util.Locale;

public final class FormattedEOFException extends EOFException {

   /** The pattern. */
   public final LocalizedString pattern;

   /** The arguments. */
   public final Object[] arguments;

   /* (non-Javadoc)
     * @see java.lang.Throwable#getMessage()
     */
   @Override
   public String getMessage() {
      return ExceptionFactory.format(Locale.US, pattern, arguments);
   }

   /**
    * Create an exception.
    *
    * @param pattern   Format pattern.
    * @param arguments Format arguments.
    */
   public FormattedEOFException(final LocalizedString pattern, final Object[] arguments) {
      super();
      this.pattern = pattern;
      this.arguments = arguments;
   }

   /* (non-Javadoc)
     * @see java.lang.Throwable#getLocalizedMessage()
     */
   @Override
   public String getLocalizedMessage() {
      return ExceptionFactory.format(Locale.getDefault(), pattern, arguments);
   }

   private static final long serialVersionUID = 6067985859347601503L;
}
