package unnamed;

/**
 * A message pattern that exceptions format with their arguments.
 */
public interface MessagePattern extends LocalizedString {
}
