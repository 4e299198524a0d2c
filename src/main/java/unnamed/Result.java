package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The outcome of resolving an expression: whether it has a value, the value, and the objects and
 * properties it went through.
 */
public final class Result {
	private final Status status;
	private final Object value;
	private final List<?> bindings;

	public Result(Status status, Object value, List<?> bindings) {
		this.status = status;
		this.value = value;
		// Null becomes an empty list; otherwise a read-only view, so later changes to the caller's
		// list still show.
		this.bindings = bindings == null ? Collections.emptyList() : Collections.unmodifiableList(bindings);
	}

	public Status getStatus() {
		return status;
	}

	public Object getValue() {
		// Callers must check the status before asking for the value.
		if (status == Status.UNAVAILABLE) {
			throw new UnsupportedOperationException();
		}
		return value;
	}

	public List<?> getBindings() {
		return bindings;
	}
}
