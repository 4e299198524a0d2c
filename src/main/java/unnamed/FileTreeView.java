package unnamed;

/**
 * The folder-tree look of a file chooser ({@link FileTreeChooserUI}); the chooser dialog keeps a UI of this kind.
 */
public interface FileTreeView extends Marker5 {
}
