package unnamed;

/** The column class of the photo table's slider columns (those without a label of their own). */
public class SliderValue {
}
