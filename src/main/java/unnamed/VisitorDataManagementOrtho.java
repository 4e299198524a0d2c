package unnamed;

/**
 * The answers to the question whether to delete an entry.
 */
public enum VisitorDataManagementOrtho {
	/**
	 * CANCEL keeps the entry; OK deletes it.
	 */
	EDIT_DELETE_TECH_CANCEL, EDIT_DELETE_TECH_OK
}
