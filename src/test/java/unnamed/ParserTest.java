/*
 * Parses expression text with Parser, then evaluates the root through a Context3 built on a Lock.
 * The Lock's primary resolver reads top-level names from a map and hands indexed access on a
 * non-null base to ArrayElementResolver. Its secondary resource is a shared MethodRegistry that
 * serves prefixed function calls. Tests cover literal text around expressions, precedence and
 * number kinds, mapped functions, method expressions, unknown names and syntax errors.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.beans.FeatureDescriptor;
import java.io.StringReader;
import java.util.Iterator;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ParserTest {

	/**
	 * Shared by all tests; the registration in callsMappedFunctions stays for later tests in the
	 * same run.
	 */
	private static final MethodRegistry FUNCTIONS = new MethodRegistry();

	// names read from a map, elements of arrays through the array resolver
	private static Lock lock(Map<String, Object> names) {
		PrimaryResource arrays = new ArrayElementResolver();
		PrimaryResource resolver = new PrimaryResource() {
			public Object getValue(Lock lock, Object base, Object property) {
				if (base != null) {
					return arrays.getValue(lock, base, property);
				}
				// Tells the lock whether the map held the name, before the value, or null, is
				// returned.
				lock.setFlagged(names.containsKey(property));
				return names.get(property);
			}
			public Class<?> getType(Lock lock, Object base, Object property) { return null; }
			public void setValue(Lock lock, Object base, Object property, Object value) { }
			public boolean isReadOnly(Lock lock, Object base, Object property) { return true; }
			public Iterator<FeatureDescriptor> getFeatureDescriptors(Lock lock, Object base) { return null; }
			public Class<?> getCommonPropertyType(Lock lock, Object base) { return null; }
		};
		return new Lock() {
			public PrimaryResource createPrimary() { return resolver; }
			public TextSeparator createSecondary() { return FUNCTIONS; }
			public TertiaryResource createTertiary() { return null; }
		};
	}

	private static Context3 context(Map<String, Object> names) {
		return new Context3(lock(names));
	}

	private static Object eval(String text, Map<String, Object> names) throws ParseException2 {
		// Each evaluation parses afresh and gets a new context.
		return new Parser(new StringReader(text)).parseRoot().getValue(context(names));
	}

	private static Object eval(String text) throws ParseException2 {
		return eval(text, Map.of());
	}

	@Test
	void parsesAndEvaluatesExpressions() throws ParseException2 {
		RootNode root = new Parser(new StringReader("${1 + 2 * 3}")).parseRoot();
		// A lone ${} expression evaluated with withLimit(0) yields the Long 7; mixed with text,
		// the result is a String.
		assertEquals(7L, root.withLimit(0).getValue(context(Map.of())));
		assertEquals("a 7 b", eval("a ${1 + 2 * 3} b"));
		// "" is empty and x[1] = 3 > 2.5, so the condition picks 'fine'; both quote styles are
		// accepted.
		assertEquals("fine", eval("#{empty s and x[1] > 2.5 ? 'fine' : \"bad\"}",
				Map.of("s", "", "x", new int[] {1, 3})));
		// names may hold letters beyond ASCII
		assertEquals("6", eval("${gr\u00f6\u00dfe * 2}", Map.of("gr\u00f6\u00dfe", 3)));
	}

	@Test
	void arithmeticTakesTheWidestKind() throws ParseException2 {
		// eval returns text; integer operands still divide to 2.5.
		assertEquals("2.5", eval("${5 / 2}"));
		assertEquals("1", eval("${7 mod 3}"));
		// -(1 - 2.5) = 1.5, times -1 = -1.5.
		assertEquals("-1.5", eval("${-(1 - 2.5)* -1}"));
		// 1 equals 1.0 across number kinds, and the word operators le, gt and not work like their
		// symbols.
		assertEquals("true", eval("${(2 - 1) == 1.0 && not (3 le 2) && 'b' gt 'a'}"));
		// 9999999999999999999 exceeds the long range, yet the sum stays exact.
		assertEquals("10000000000000000000", eval("${9999999999999999999 + 1}"));
	}

	@Test
	void callsMappedFunctions() throws Exception {
		// m:max is mapped to Math.max(int, int).
		FUNCTIONS.putMethod("m", "max", Math.class.getMethod("max", int.class, int.class));
		assertEquals("7", eval("${m:max(3, 1 + 6)}"));
		// An unmapped function throws StoreException.
		assertThrows(StoreException.class, () -> eval("${m:min(3, 7)}"));
	}

	@Test
	void methodExpressionCallsTheNamedMethod() {
		Lock lock = lock(Map.of("text", "time-lapse"));
		// The expected return type is String and the single parameter type is int.
		InvocableBase method = new MethodHandleRef("#{text.substring}", null, null, null, String.class,
				new Class[] {int.class});
		// "time-lapse".substring(5) = "lapse".
		assertEquals("lapse", method.invoke(lock, new Object[] {5}));
		assertEquals(String.class, method.resolve(lock).getReturnType());
		assertThrows(InvocationException.class,
				() -> new MethodHandleRef("#{text.noSuchMethod}", null, null, null, null, new Class[0]).invoke(lock, null));
	}

	@Test
	void unknownNameAndBadSyntax() throws ParseException2 {
		// An unknown name makes the whole result Lock.NO_VALUE instead of throwing.
		assertSame(Lock.NO_VALUE, eval("${1 + y}"));
		// A trailing operator is a syntax error.
		assertThrows(ParseException2.class, () -> eval("${1 +}"));
	}
}
