package unnamed;

import java.util.List;

import javax.swing.JList;

/** Handles change events from the owner's selector and from its list. */
public class ListEventHandler implements
		ListChangeListener
{

	/// Owner
	public final ChooserPanel owner;

	/// Constructor
	private ListEventHandler(final ChooserPanel owner)
	{
		this.owner = owner;
	}

	/** Handle a change event, depending on which component caused it. */
	@Override
	public void handle(final ChangeEvent2 event)
	{
		// Skip until the change is complete
		if (!event.isComplete())
			return;

		if (event.getSource() == ChooserPanel.getSelector(owner))
		{
			// Selection changed: compare the old and the new value
			ChooserPanel.updateSelection(owner);
			final boolean oldState = ChooserPanel.isKnown(owner, event.getOldValue());
			final boolean newState = ChooserPanel.isKnown(owner, event.getNewValue());

			if (oldState != newState)
				ChooserPanel.getAction(owner).setEnabled(newState);
			else if (ChooserPanel.getAction(owner).isEnabled())
				ChooserPanel.getAction(owner).perform(null, null);
		}
		else
		{
			final ChangeEvent3 listEvent = (ChangeEvent3) event;
			if (listEvent.isPending())
				return;

			// Create the list and its model on first use
			if (ChooserPanel.getList(owner) == null)
			{
				ChooserPanel.setList(owner, (JList) ChooserPanel.getSelector(owner).createView(owner.getViewKey()));
				ChooserPanel.resetList(owner);
				ChooserPanel.setListModel(owner, new NameListModel(owner));
				ChooserPanel.getList(owner).setModel(ChooserPanel.getListModel(owner));
			}
			else
				ChooserPanel.resetList(owner);

			// Fill the list model with the new values
            ChooserPanel.getListModel(owner).setItems((List) listEvent.getNewValue(), true);
		}
	}

	public ListEventHandler(final ChooserPanel owner, final AccessTag tag)
	{
		this(owner);
	}
}
