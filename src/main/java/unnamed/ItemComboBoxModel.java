/*
 * Combo box model over SliderEntry items. It displays a rewritten description string for each
 * item, while getItemAt and getEntry still hand back the stored SliderEntry.
 */
package unnamed;

import com.twelvemonkeys.image.SubsamplingFilter;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

public class ItemComboBoxModel extends DefaultComboBoxModel {

	public ItemComboBoxModel(Vector<SliderEntry> items) {
		super(items);
	}

	/**
	 * Gets the element at <code>index</code>
	 */
	@Override
	public Object getElementAt(int index) {
		// Out-of-range indices give null rather than throwing. In range, the description goes
		// through a regex removal and then a literal replacement.
		if (index >= 0 && index < getSize()) {
			SliderEntry currentItemVO = (SliderEntry) super.getElementAt(index);
			String description = currentItemVO.getDescription();
			String rv = description.replaceAll(SubsamplingFilter.H(""), "");
			rv = rv.replace(ObjectFormatter.decodeString((Object) ""), SubsamplingFilter.H(""));
			return rv;
		}
		return null;
	}

	/**
	 * Returns the stored SliderEntry itself, not getElementAt's display string; getEntry is the
	 * same call.
	 */
	public SliderEntry getItemAt(int index) {
		return (SliderEntry) super.getElementAt(index);
	}

	public SliderEntry getEntry(int index) {
		return getItemAt(index);
	}
}
