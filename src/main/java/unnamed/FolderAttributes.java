package unnamed;

/**
 * The settings of a folder, as its settings file holds them.
 */
public class FolderAttributes extends PropertyStore {
}
