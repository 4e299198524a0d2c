/*
 * Adds a builder command to the build spec of the project selected in the workbench, unless
 * hasBuilder already finds a matching command. execute gets the project through getProject and
 * checks hasBuilder. It then copies the build spec into a list, inserts the new command, and
 * writes the description back to the project. Every path returns null.
 */
package unnamed;

import com.allatori.IIiiIIIiiI;
import com.allatori.iIiiiiiiIi;
import com.twelvemonkeys.lang.Validate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class AddBuilderHandler extends AbstractHandler implements IHandler {

	/**
	 * Adapts the selection's first element to IProject. A selection that is not structured yields
	 * null, which execute treats as nothing to do.
	 */
	public static IProject getProject(ExecutionEvent event) {
		ISelection selection = HandlerUtil.getCurrentSelection(
				event);
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			Object firstElement = structuredSelection.getFirstElement();
			return Platform.getAdapterManager().getAdapter(firstElement,
					IProject.class);
		} else {
			return null;
		}
	}

	public Object execute(final ExecutionEvent event) {
		AddBuilderHandler handler = this;
		IProject project = getProject(event);
		if (project != null) {
			try {
				// Nothing is written when a matching command already exists, so repeated runs do
				// not stack commands.
				if (!hasBuilder(project)) {
					IProjectDescription description = project.getDescription();
					ICommand command = description.newCommand();
					command.setBuilderName(IIiiIIIiiI.IIiIIIIIIi(TextResolver.decode("")));
					// The spec is copied into an ArrayList because the list from Arrays.asList is
					// fixed-size and cannot take add(index, element).
					List<ICommand> commands = (new ArrayList<ICommand>());
					commands.addAll(Arrays
							.asList(description.getBuildSpec()));
					// Insert after the matching builder, or at the end
					int index = 0;
					Iterator<ICommand> iterator;
					for (iterator = commands.iterator();
						 iterator.hasNext(); ) {
						// index is incremented before the comparison, so a match at position p
						// leaves index p+1 and the new command lands right after it. For example,
						// spec [A,B,C] matching B gives index 2. With no match, index ends at the
						// list size and the command is appended; an empty spec gives index 0.
						index++;
						ICommand existing = iterator.next();
						if (iIiiiiiiIi.IIiIIIIIIi(
								Validate.H_3(""))
								.equals(
										existing.getBuilderName())) {
							break;
						}
					}

					commands.add(index, command);
					description.setBuildSpec(commands
							.toArray(new ICommand[commands
							.size()]));
					// Without this call, the edited description has no effect on the project.
					project.setDescription(description, null);
					return null;
				}
			} catch (CoreException e) {
				// A failure from getDescription or setDescription is only printed.
				e.printStackTrace();
			}
		}
		return null;
	}

	public static final boolean hasBuilder(final IProject project) {
		IProject target = project;
		try {
			// A CoreException here is swallowed and reported as false, so execute will still try
			// to add the builder.
			ICommand[] buildSpec = target.getDescription().getBuildSpec();
			for (ICommand command : buildSpec) {
				if (IIiiIIIiiI.IIiIIIIIIi(
						Validate.H_3(""))
						.equals(
								command.getBuilderName())) {
					return true;
				}
			}
		} catch (CoreException ignore) {
			// ignore
		}
		return false;
	}

}
