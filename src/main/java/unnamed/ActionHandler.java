/*
 * Shows a single-selection list of project files in a scroll pane. It is filled from the
 * constructor's array and refilled from the ProjectManager by reload.
 */
package unnamed;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import solvazo.ProjectManager;

/** The list of the projects to choose from; reload lists the manager's projects again. */
public class ActionHandler extends JPanel {
	private final ProjectManager manager;
	private final DefaultListModel<File> projects = new DefaultListModel<>();
	private final JList<File> list = new JList<>(projects);

	public ActionHandler(File[] files, ProjectManager manager) {
		super(new BorderLayout());
		this.manager = manager;
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		add(new JScrollPane(list), BorderLayout.CENTER);
		setFiles(files);
	}

	/**
	 * A null array leaves the list empty. Otherwise the first entry is selected, so
	 * getSelectedFile returns a file whenever the list has one.
	 */
	private void setFiles(File[] files) {
		projects.clear();
		if (files != null)
			for (File f : files)
				projects.addElement(f);
		if (!projects.isEmpty())
			list.setSelectedIndex(0);
	}

	/**
	 * Returns null when the list is empty.
	 */
	public File getSelectedFile() {
		return list.getSelectedValue();
	}

	public void reload() {
		setFiles(manager.listProjects());
	}
}
