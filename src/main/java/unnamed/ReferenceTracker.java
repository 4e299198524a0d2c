package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds an owner plus current and previous ArcSegment2 values, and collects in a list the model of
 * each segment set on it, along with any listener added directly. findShared compares two
 * trackers' lists by identity to find a Composite that both hold.
 */
public class ReferenceTracker {


    private final Element3 owner;

    private final List<Composite> listeners;

    private ArcSegment2 current;

    private ArcSegment2 previous;



    public ReferenceTracker(final Element3 owner) {
	    this.owner = owner;
	    this.previous = null;
	    this.current = null;
	    this.listeners = new ArrayList<Composite>();
	}


    public Element3 getOwner() {
		return owner;
	}


    public ArcSegment2 getCurrent() {
		return current;
	}


    public void setCurrent(final ArcSegment2 current) {
		// Each setter appends the model even if it is already listed, so the list can hold
		// duplicates; a null segment throws when getModel is called.
		this.current = current;
		addListener(current.getModel());
	}


    public ArcSegment2 getPrevious() {
		return previous;
	}


    public void setPrevious(final ArcSegment2 previous) {
		this.previous = previous;
		addListener(previous.getModel());
	}


    /**
     * Scans this list in order and, for each entry, the other tracker's list. The first common
     * entry in this tracker's order wins, and null means none was found.
     */
    public Composite findShared(final ReferenceTracker tracker) {

	    // Return the first of this.listeners that is also, by identity,
	    // one of the other tracker's listeners
	    for(Iterator other =  listeners.iterator(); other.hasNext();) {
		final Composite o =  (Composite)other.next();

		for(Iterator i =  tracker.listeners.iterator(); i.hasNext();) {
		    final Composite j =  (Composite)i.next();

		    if (o == j ) {
			return o;
		    }

		}

	    }

	    return null;

	}


    public void addListener(final Composite c) {
	    this.listeners.add(c);
	}

}
