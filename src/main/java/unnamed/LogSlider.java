package unnamed;

import java.beans.PropertyChangeListener;
import java.util.Hashtable;

import javax.swing.BoundedRangeModel;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.plaf.SliderUI;

/**
 * A JSlider that represents its values not linearly, 
 * but logarithmically. 
 */
public class LogSlider extends LabeledSlider
{
	public void addLabels(Hashtable labels, int numberOfLabels, int ratio)
    {
         for (int j = ratio; j <= getMaximum(); j *= numberOfLabels)
         {
             labels.put(j, new SliderTickLabel("" + j, 0));
         }
    }

    @Override
    public Hashtable createStandardLabels(int increment, int start)
    {
        if (start > getMaximum() || start < getMinimum())
        {
            throw new IllegalArgumentException(MessageStrings.decode((Object) ""));
        }

        if (increment <= 0)
        {
            throw new IllegalArgumentException(
                LabelStrings.decode(""));
        }

        SliderLabelTable table =
            new SliderLabelTable(this, increment, start);

        if (getLabelTable() != null
            && (getLabelTable() instanceof PropertyChangeListener))
        {
            removePropertyChangeListener
                ((PropertyChangeListener)getLabelTable());
        }

        addPropertyChangeListener(table);
        return table;
    }


	/**
	 * Creates a LogSlider with an enabled {@link SliderUIImpl}
	 * 
	 * The various constructors just replicate JSlider's.
	 */
	public LogSlider(){
		super();
		SliderUI sliderUI = new SliderUIImpl(this);
		if (sliderUI != null) {
			try {
				setUI(sliderUI);
			} catch (Throwable ex) {
				// fall back to default slider UI, do nothing
			}
		}
	}

	/**
	 * Creates a LogSlider with an enabled {@link SliderUIImpl}
	 * 
	 * The various constructors just replicate JSlider's.
	 */
	public LogSlider(int orientation, int min, int max, int value) {
		super(orientation, min, max, value);
		SliderUI sliderUI = new SliderUIImpl(this);
		setUI(sliderUI);
	}

	/**
	 * Creates a LogSlider with an enabled {@link SliderUIImpl}
	 * 
	 * The various constructors just replicate JSlider's.
	 */
	public LogSlider(int min, int max, int value) {
		super(min, max, value);
		SliderUI sliderUI = new SliderUIImpl(this);
		setUI(sliderUI);

	}

	/**
	 * Creates a LogSlider with an enabled {@link SliderUIImpl}
	 * 
	 * The various constructors just replicate JSlider's.
	 */
	public LogSlider(BoundedRangeModel brm) {

		super(brm);
		SliderUI sliderUI = new SliderUIImpl(this);
		setUI(sliderUI);

	}

	/**
	 * Creates a LogSlider with an enabled {@link SliderUIImpl}
	 * 
	 * The various constructors just replicate JSlider's.
	 */
	public LogSlider(int min, int max) {
		super(min, max);
		SliderUI sliderUI = new SliderUIImpl(this);
		setUI(sliderUI);
	}

	/**
	 * Creates a LogSlider with an enabled {@link SliderUIImpl}
	 * 
	 * The various constructors just replicate JSlider's.
	 */
	public LogSlider(int orientation) {
		super(orientation);
		SliderUI sliderUI = new SliderUIImpl(this);
		setUI(sliderUI);
	}

 	// sample usage and test code
 	public static void main(String[] args) {
 		
 		JFrame frame = new JFrame();
 		frame.setSize(408, 408);

 		JSlider slider = new LogSlider(100, 10000000, 1000);
 		JLabel label = new JLabel();
 		
 		slider.setPaintTicks(true);
 		slider.setPaintLabels(true);
 		slider.setMajorTickSpacing(10);
 		slider.setMinorTickSpacing(10);
 		
        slider.addChangeListener(new SliderValueLabelUpdater(slider, label));
 		frame.getContentPane().setLayout(new BoxLayout(frame.getContentPane(), BoxLayout.Y_AXIS));
 		frame.getContentPane().add(slider);
 		frame.getContentPane().add(label);
 		
 		frame.setVisible(true);

 		SliderUIImpl ui = (SliderUIImpl) slider.getUI();
 		
 		for (int i=10; i <= 100000; i*= 10)
 			System.out.println("" + i + " xPos: " + ui.xPositionForValue(i) + " valueFor: " + ui.valueForXPosition(ui.xPositionForValue(i)));
 	}

    
}
