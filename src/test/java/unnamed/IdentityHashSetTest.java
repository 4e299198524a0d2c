package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

class IdentityHashSetTest {

	/** An element whose hash code is always 0, so that any two of them collide. */
	private static Element colliding() {
		return (Element) Proxy.newProxyInstance(Element.class.getClassLoader(), new Class<?>[] { Element.class },
				(proxy, method, args) -> method.getName().equals("hashCode") ? 0 : null);
	}

	/** After the first of two colliding elements is removed, adding the second again keeps it once. */
	@Test
	void addingAgainAfterRemovingACollidingElementKeepsItOnce() {
		Element a = colliding();
		Element b = colliding();
		IdentityHashSet set = new IdentityHashSet();
		set.add(a);
		set.add(b);
		set.remove(a);
		set.add(b);
		assertArrayEquals(new Element[] { b }, set.toArray());
	}
}
