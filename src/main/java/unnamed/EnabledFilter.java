package unnamed;

public final class EnabledFilter implements Filter {
   public boolean accepts(Item2 item) {
      return item.isEnabled();
   }
}
