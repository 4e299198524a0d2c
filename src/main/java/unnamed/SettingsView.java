package unnamed;

/**
 * View showing settings.
 */
public interface SettingsView {

    /**
     * @return true if enabled
     */
    boolean isEnabled();

    /**
     * Returns the title
     */
    String getTitle();

    /**
     * Sets the label
     * 
     * @param label
     *            String parameter.
     */
    void setLabel( String label );

    /**
     * @return true if visible
     */
    boolean isVisible();

    /**
     * Sets a hint
     * 
     * @param hint
     *            String parameter.
     */
    void setHint( String hint );

    /**
     * Sets whether the view is visible.
     * 
     * @param visible
     *            visibility
     */
    void setVisible( boolean visible );

    /**
     * Returns the priority.
     */
    int getPriority();

    /**
     * Returns the label
     */
    String getLabel();

    /**
     * Sets a description
     * 
     * @param description
     *            String parameter.
     */
    void setDescription( String description );

    /**
     * Returns the hint
     */
    String getHint();

    /**
     * Returns the description.
     */
    String getDescription();

    /**
     * Sets the priority.
     * 
     * @param priority
     *            the priority
     */
    void setPriority( int priority );
}
