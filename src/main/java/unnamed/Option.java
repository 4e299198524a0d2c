package unnamed;

public abstract class Option<T> {
	
	// -----------------------------------------------------------------------
	// Public
	// -----------------------------------------------------------------------
	
	/**
	 * Get an empty Option
	 */
	@SuppressWarnings("unchecked")
	public static <T> Option<T> empty() {
		return (Option<T>) EMPTY;
	}
	
	/**
	 * Wrap a value in an Option
	 */
	public static <T> Option<T> of( T t, ElementBuilder elementBuilder ) {
		return new ValueResult<T>( t, elementBuilder, null );
	}
	
	/**
	 * Abstracts {@link #filterWithMessage(ItemStore, String)} with an empty message.
	 *
	 * @param filter the filter
	 * @return the boolean
	 */
	public final  boolean filter( ItemStore<T> filter ) {
		return filterWithMessage( filter, "" );
	}
	
	/**
	 * Abstracts {@link #map(Mapper)}
	 * @param mapper
	 * @return the new mapped Option
	 */
	public final <U> Option<U> transform( OptionStep<? super T, U> mapper ) {
		return map( mapper );
	}

	
	// -----------------------------------------------------------------------
	// Inheritance
	// -----------------------------------------------------------------------
	
	/**
	 * Check if element matches pred.
	 *
	 * @param predicate the predicate
	 * @param message the message for failing predicates
	 * @return the boolean
	 */
	public abstract boolean filterWithMessage( ItemStore<T> predicate, String message );

	/**
	 * Maps t if present.
	 *
	 * @param mapper the mapper
	 * @return the new mapped Option
	 */
	public abstract <U> Option<U> map( OptionStep<? super T, U> mapper );
	
	public Option( AccessMarker marker ) {
		this();
	}
	
	
	// -----------------------------------------------------------------------
	// Private
	// -----------------------------------------------------------------------
	
	public static final EmptyOption<Object> EMPTY = new EmptyOption<>( null );

	@SuppressWarnings("unused")
	private Option() {
		
	}
}
