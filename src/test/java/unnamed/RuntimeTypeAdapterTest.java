/*
 * Checks which adapter RuntimeTypeAdapter uses for a Sub passed as a Base, and that it reads a
 * Base back.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;

import org.junit.jupiter.api.Test;

import com.google.gson.Gson;

class RuntimeTypeAdapterTest {
	static class Base {
		int a = 1;
	}

	static class Sub extends Base {
		int b = 2;
	}

	/** A value of a subtype is written with its own fields; an adapter of the declared type's own is kept. */
	@Test
	void writesTheRuntimeTypeUnlessTheDeclaredAdapterIsItsOwn() throws IOException {
		TypeToken registry = new TypeToken(new Gson());
		Adapter<Base> reflective = new ReflectiveAdapter<>(new Gson(), Base.class);
		RuntimeTypeAdapter<Base> adapter = new RuntimeTypeAdapter<>(registry, reflective, Base.class);
		// Sub's own field b is written before the inherited field a.
		assertEquals("{\"b\":2,\"a\":1}", adapter.toText(new Sub()));
		// The unknown name n and its mixed array do not stop a from being read.
		assertEquals(5, adapter.readString("{\"a\":5,\"n\":[1.5,null,true]}").a);

		Adapter<Base> own = new Adapter<Base>() {
			@Override
			public void writeTo(JsonWriter out, Base value) throws IOException {
				out.value("own");
			}

			@Override
			public Base readFrom(JsonReader in) {
				return null;
			}
		};
		// An adapter that is not the reflective one is kept, so even a Sub is written as own.
		assertEquals("\"own\"", new RuntimeTypeAdapter<>(registry, own, Base.class).toText(new Sub()));
	}
}
