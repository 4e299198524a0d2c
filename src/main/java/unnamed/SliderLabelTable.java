package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JSlider;

/**
 * Creates a label table for use with a slider, renders labels with the
 * specified value and minimum. 
 *
 */
public class SliderLabelTable extends Hashtable 
                         implements PropertyChangeListener{

	public final LabeledSlider slider;
	
	
	/* 
	 * This boolean value is just an indicator as to weather 
	 * or not the user is using a specified minimum
	 * or the default
	 */
	public boolean atMinimum;
	public int value=0, minimum=0;
	

	/**
	 * @param slider
	 * @param currentValue the value to move the knob to 
	 * @param min the minimum value to render the labels (int)
	 */
	public SliderLabelTable(LabeledSlider slider, int currentValue, int min) {
		super();
		this.slider = slider;
		atMinimum = false;
		value = currentValue;
		minimum = min;
		atMinimum = minimum == slider.getMinimum();
		slider.addLabels(this, value, minimum);
	}


	@Override
	public void propertyChange(PropertyChangeEvent arg0) {
		if(arg0.getPropertyName().equals(SliderStrings.decode((Object) "")) && atMinimum){
			minimum = slider.getMinimum();
			
		}
		if(arg0.getPropertyName().equals(com.drew.metadata.AuX.H("")) ||
				arg0.getPropertyName().equals("")){
			Enumeration keys = slider.getLabelTable().keys();
			Object key = null;
			
			Hashtable table = new Hashtable();
			while(keys.hasMoreElements()){
				key = keys.nextElement();
				Object next = slider.getLabelTable().get(key);
				if(!(next instanceof SliderTickLabel)){
					table.put(key, next);
				}
				
				
			}
		
			
			this.clear();
			 slider.addLabels(this, value, minimum);
			 keys = table.keys();
			while(keys.hasMoreElements()){
				key = keys.nextElement();
				this.put(key, table.get(key));
				
			}
			((JSlider)arg0.getSource()).setLabelTable(this);
			
		}
	

	}

}
