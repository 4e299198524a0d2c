package solvazo;

/**
 * The answer to the batch's question about the sequences of a folder: the option chosen, and whether it
 * applies to the sequences done before too.
 */
class ConfirmResult {
	/**
	 * owner is the batch that asked the question.
	 */
	final TimelapseProcessor owner;
	final int option;
	final boolean applyToAll;

	ConfirmResult(TimelapseProcessor owner, int option, boolean applyToAll) {
		this.owner = owner;
		this.option = option;
		this.applyToAll = applyToAll;
	}
}
