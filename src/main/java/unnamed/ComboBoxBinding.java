package unnamed;

import com.twelvemonkeys.io.enc.EncoderStream;

import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * ComboBoxBinding
 * Represents a selection-list/value-property binding for combo boxes
 *
 */
public final class ComboBoxBinding<E, SS,TS> extends BaseBinding<SS,List<E>, TS, List> implements Host
{
    /* Combo box. */
    private JComboBox comboBox;

    /* Mutably-bound value property. */
    private ListProperty<TS> valueProperty;

    /* Key resolver which resolves the combo box on the binding target. */
    private KeyResolver<TS,? extends JComboBox> resolver;

    /* List model for selectable items. */
    private SelectableListModel model;

    private EventHandler handler = new EventHandler( this, null);

    /**
     * Ascertains whether the resolver has a non-null value for the mapped key.
     *
     * @return true if the current combo-box has a valid selection; otherwise false.
     */
    private boolean hasValidSelection()
    {
        return ( resolver.isSet( this.getKey()) && resolver.getValue( getKey()) != null );
    }

    /**
     * Determines whether the specified object is a valid value.
     *
     * @param arg argument to analyze.
     *
     * @return true if the specified object is a valid value; otherwise false.
     */
    private boolean isValidValue( Object arg )
    {
        return ( arg != null && arg != ChangeEvent2.EMPTY );
    }

    /**
     * Binds the current selection list to the associated value property.
     */
    @Override
    public void bind()
    {
        valueProperty.setEnabled( hasValidSelection() );
        resolver.addListener( getKey(), handler);

        // Initialize value property.
        valueProperty.setValue( null, handler );
        super.bind();
    }

    /**
     * Creates an instance of {@code ComboBoxBinding}.
     *
     * @param mode mode of binding.
     * @param source binding source (context).
     * @param sourceResolver key resolver which resolves the element list on the source.
     * @param target binding target.
     * @param targetResolver key resolver which resolves instance of {@code JComboBox} on the binding target.
     * @param targetKey key which maps to writable property on the binding target.
     *
     * @throws IllegalArgumentException if {@code targetResolver} is {@code null}.
     */
    public ComboBoxBinding(
                                 final UpdateMode mode,
                                 SS source,
                                 KeyResolver<SS, List<E>> sourceResolver,
                                 TS target,
                                 KeyResolver<TS, ? extends JComboBox> targetResolver,
                                 String targetKey)
    {
        // Required binding mode for target property.
        super( ( mode == UpdateMode.NONE ? UpdateMode.DEFAULT : mode), source, sourceResolver, target, new ListProperty<>(), targetKey );
        if ( targetResolver == null )
        {
            throw new IllegalArgumentException( EncoderStream.H( "" ) );
        }
        resolver = targetResolver;
        valueProperty = (ListProperty<TS>) getProperty();
    }

    /**
     * Releases all critical resources associated with this types' instance.
     */
    private void release()
    {
        if (comboBox == null)
        {
            return;
        }
        comboBox.setSelectedItem( null);
        comboBox.setModel(new DefaultComboBoxModel<Object>());
        model.setItems( null, comboBox.isEditable());
        comboBox = null;
        model = null;
    }

    /**
     * Unbinds the current selection list from the associated value property.
     */
    @Override
    public void unbind()
    {
        valueProperty.unsetValue( null, handler );
        resolver.removeListener( getKey(), handler);
        valueProperty.setEnabled( false );
        this.release();
        super.unbind();
    }

    // what its EventHandler reads and sets
    static KeyResolver getResolver(ComboBoxBinding binding) {
        return binding.resolver;
    }

    static ListProperty getValueProperty(ComboBoxBinding binding) {
        return binding.valueProperty;
    }

    static JComboBox getComboBox(ComboBoxBinding binding) {
        return binding.comboBox;
    }

    static SelectableListModel getModel(ComboBoxBinding binding) {
        return binding.model;
    }

    static void setView(ComboBoxBinding binding, JComboBox comboBox, SelectableListModel model) {
        binding.comboBox = comboBox;
        binding.model = model;
    }

    static boolean isValidValue(ComboBoxBinding binding, Object value) {
        return binding.isValidValue(value);
    }

    static void release(ComboBoxBinding binding) {
        binding.release();
    }
}
