package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;

/**
 * A list of files; its selected file can be dragged out as a file list.
 */
public class DataModel extends JList {
	/**
	 * Public and mutable, and held apart from the JList's own model.
	 */
	public final List<File> items = new ArrayList<>();
	public File selectedItem;
}
