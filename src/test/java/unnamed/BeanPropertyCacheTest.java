/*
 * Exercises property access by expression and by dotted chain on a small bean that fires change
 * events, and on a Swing combo box. A "${...}" expression is read, written, typed and listened to
 * through BeanPropertyCache, and text around the placeholder turns it into a composed string. A
 * PropertyChain follows each bean along its path, so its listener moves to a new friend when the
 * link changes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

class BeanPropertyCacheTest {

    /** A bean that tells of changes of its name. */
    public static final class Person {
        /**
         * Holds the listeners that the cache registers through the public add and remove methods
         * below; each setter fires through it with the old and new value.
         */
        private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
        private String name;
        private Person friend;

        Person(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            String old = this.name;
            this.name = name;
            // PropertyChangeSupport skips the event when old and new are equal and non-null, so
            // the counts checked in the tests rely on each setter call changing the value.
            changes.firePropertyChange("name", old, name);
        }

        public Person getFriend() {
            return friend;
        }

        public void setFriend(Person friend) {
            Person old = this.friend;
            this.friend = friend;
            changes.firePropertyChange("friend", old, friend);
        }

        public void addPropertyChangeListener(PropertyChangeListener l) {
            changes.addPropertyChangeListener(l);
        }

        public void removePropertyChangeListener(PropertyChangeListener l) {
            changes.removePropertyChangeListener(l);
        }
    }

    @Test
    void expressionPropertyReadsWritesAndFollowsItsBean() {
        Person p = new Person("Ann");
        BeanPropertyCache<Object, Object> name = BeanPropertyCache.forProperty("${name}");
        assertTrue(name.containsKey(p));
        assertTrue(name.isPresent(p));
        assertEquals("Ann", name.get(p));
        assertEquals(String.class, name.getValueType(p));

        List<ChangeEvent2> heard = new ArrayList<>();
        // Registers on this bean only; the rename by the setter and the write through put must
        // each reach the list, giving two events.
        name.addBeanListener(p, heard::add);
        p.setName("Bo");
        assertEquals(1, heard.size());
        assertEquals("Ann", heard.get(0).getOldValue());
        assertEquals("Bo", heard.get(0).getNewValue());
        name.put(p, "Cy");
        assertEquals("Cy", p.getName());
        assertEquals(2, heard.size());

        BeanPropertyCache<Object, Object> greeting = BeanPropertyCache.forProperty("Hi ${name}");
        assertEquals("Hi Cy", greeting.get(p));
        // Text around the placeholder makes the value a composed string, so it is not reported as
        // present even though it can still be read.
        assertFalse(greeting.isPresent(p));
        // The dotted expression first resolves who in the map, then reads name from the Person it
        // finds.
        assertEquals("Cy", BeanPropertyCache.forProperty("${who.name}").get(Map.of("who", p)));
        assertFalse(name.containsKey(new Object()));
        // An object with no name property is not a key, and reading from it throws rather than
        // returning null.
        assertThrows(UnsupportedOperationException.class, () -> name.get(new Object()));
    }

    @Test
    void comboSelectionIsFollowedThroughItsAdapter() {
        JComboBox<String> combo = new JComboBox<>(new String[] {"a", "b"});
        BeanPropertyCache<Object, Object> selected = BeanPropertyCache.forProperty("${selectedItem}");
        List<Object> heard = new ArrayList<>();
        // Selecting index 1 must reach this listener exactly once, carrying "b" as the new value.
        selected.addBeanListener(combo, e -> heard.add(e.getNewValue()));
        combo.setSelectedIndex(1);
        assertEquals(List.of("b"), heard);
    }

    @Test
    void propertyChainFollowsEachObjectOnTheWay() {
        Person a = new Person("A");
        Person b = new Person("B");
        PropertyChain<Object, Object> friendName = PropertyChain.forProperty("friend.name");
        // With no friend set, the chain stops at null, so a is not yet a key.
        assertFalse(friendName.containsKey(a));
        a.setFriend(b);
        assertEquals("B", friendName.get(a));
        assertTrue(friendName.isPresent(a));

        List<Object> heard = new ArrayList<>();
        // Trace of heard: B2 comes from b while b is the friend; C comes when the friend link
        // moves to c; b's later rename to B3 adds nothing because b is off the path; C2 comes from
        // the write through the chain, which lands on c.
        friendName.addBeanListener(a, e -> heard.add(e.getNewValue()));
        b.setName("B2");
        Person c = new Person("C");
        a.setFriend(c);
        b.setName("B3");
        friendName.put(a, "C2");
        assertEquals("C2", c.getName());
        assertEquals(List.of("B2", "C", "C2"), heard);
    }
}
