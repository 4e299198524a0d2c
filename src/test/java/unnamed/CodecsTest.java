/*
 * Exercises a set of text and byte codecs: encode and decode round trips, and errors on malformed
 * escapes or wrong argument types. It also covers phonetic matching of names and stream wrappers
 * that encode on write and decode on read. Each test builds its codecs fresh, so nothing is shared
 * between tests.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CodecsTest {

	@Test
	void quotedPrintableEncodesUnsafeBytesAndDecodesThemBack() throws Exception {
		QuotedPrintableCodec qp = new QuotedPrintableCodec("UTF-8");
		String encoded = qp.transformString("a=b é");
		// "=" is itself escaped as =3D, and é becomes its two UTF-8 bytes C3 and A9, each written
		// as =XX; the space and plain letters pass through.
		assertEquals("a=3Db =C3=A9", encoded);
		assertEquals("a=b é", qp.decodeString(encoded));
	}

	@Test
	void quotedPrintableRefusesABrokenEscape() {
		QuotedPrintableCodec qp = new QuotedPrintableCodec("UTF-8");
		// "G1" is not two hex digits, "a=" ends in the middle of an escape, and the next call
		// passes an Integer; all three raise DataException2.
		assertThrows(DataException2.class, () -> qp.decodeString("a=G1"));
		assertThrows(DataException2.class, () -> qp.decodeString("a="));
		assertThrows(DataException2.class, () -> qp.decodeObject(1));
	}

	@Test
	void colognePhoneticCodesSoundAlikeNamesTheSame() throws Exception {
		KolnerPhonetic cologne = new KolnerPhonetic();
		// The endings dt and tt, and dt and d, give the same code, while Brandt and Schmidt give
		// different codes.
		assertTrue(cologne.sameSound("Schmidt", "Schmitt"));
		assertTrue(cologne.sameSound("Brandt", "Brand"));
		assertFalse(cologne.sameSound("Brandt", "Schmidt"));
		assertThrows(CodecException.class, () -> cologne.encodeObject(1));
	}

	@Test
	void keyedAlphabetSkipsLettersPastZ() {
		KeyedAlphabet keyed = new KeyedAlphabet("abcdefghijklmnopqrstuvwxyz");
		// ü lies past z in the key alphabet, so it is dropped rather than replaced.
		assertEquals("Mmler", keyed.transformString("M\u00fcller"));
	}

	@Test
	void encodedWordsCarryTheCharsetAndComeBack() throws Exception {
		StringCodec words = new StringCodec("UTF-8");
		String word = words.transformString("héllo");
		// The result is an encoded word that begins with =?UTF-8? and ends with ?=. encode turns
		// such a word back into text, and raises IllegalArgumentException for plain text.
		assertTrue(word.startsWith("=?UTF-8?") && word.endsWith("?="));
		assertEquals("héllo", words.encode(word));
		assertThrows(IllegalArgumentException.class, () -> words.encode("héllo"));
		assertThrows(CodecException.class, () -> new StringCodec("no-such-charset").transformString("x"));
	}

	@Test
	void quotedWordsEscapeUnsafeBytesAndComeBack() throws Exception {
		UrlCodec q = new UrlCodec("UTF-8");
		q.setSpaceAsPlus(true);
		String word = q.transformString("a b=é?");
		// The substring is the part between the last ? before the closing ?= and that ?=. With
		// setSpaceAsPlus the space becomes _, and =, é and ? are written as hex escapes.
		assertEquals("a_b=3D=C3=A9=3F", word.substring(word.lastIndexOf('?', word.length() - 3) + 1, word.length() - 2));
		assertEquals("a b=é?", q.decodeString(word));
		assertThrows(DataException2.class, () -> q.decodeString("plain"));
	}

	@Test
	void binaryCodecWritesEachBitAsADigitAndReadsItBack() throws Exception {
		BitCodec bits = new BitCodec();
		// The bytes come out last byte first, each most significant bit first: 5 gives 00000101
		// and 0x80 gives 10000000.
		assertEquals("0000010110000000", BitCodec.toBinaryString(new byte[] { (byte) 0x80, 5 }));
		assertArrayEquals(new byte[] { (byte) 0x80, 5 }, (byte[]) bits.decodeObject("0000010110000000"));
		assertArrayEquals(new byte[] { 'a' }, bits.decodeBytes(bits.transform(new byte[] { 'a' })));
		assertThrows(CodecException.class, () -> bits.encodeObject("x"));
	}

	@Test
	void codecComparatorOrdersByTheEncodedForm() {
		TransformingComparator bySound = new TransformingComparator(new KolnerPhonetic());
		// The comparator compares phonetic codes, so names that sound alike compare as 0; the
		// Integer 1 also compares equal to "Schmidt".
		assertEquals(0, bySound.compare("Schmidt", "Schmitt"));
		assertTrue(bySound.compare("Brandt", "Schmidt") != 0);
		assertEquals(0, bySound.compare(1, "Schmidt"));
	}

	@Test
	void soundCodeMatchesNamesThatSoundAlike() throws Exception {
		TextNormalizer sound = new TextNormalizer();
		// Stephenson codes to STFNSN, padded with 1s to ten characters.
		assertEquals("STFNSN1111", sound.transformString("Stephenson"));
		assertTrue(sound.equalsNormalized("Stevenson", "Stephenson"));
		// Thompson and Tomson give different codes, so equalsNormalized is false.
		assertFalse(sound.equalsNormalized("Thompson", "Tomson"));
		assertThrows(CodecException.class, () -> sound.encodeObject(1));
	}

	@Test
	void codecStreamsEncodeOnWriteAndDecodeOnRead() throws Exception {
		java.io.ByteArrayOutputStream b64 = new java.io.ByteArrayOutputStream();
		try (KeyedOutputStream out = new KeyedOutputStream(b64)) {
			out.write("time-lapse".getBytes("UTF-8"));
		}
		// KeyedOutputStream writes Base64 text. "time-lapse" is ten bytes, so the last group holds
		// one byte plus two = pads.
		assertEquals("dGltZS1sYXBzZQ==", b64.toString("UTF-8").trim());
		// FilterStreamReader decodes that Base64 back into the original bytes.
		byte[] back = new FilterStreamReader(new java.io.ByteArrayInputStream(b64.toByteArray())).readAllBytes();
		assertEquals("time-lapse", new String(back, "UTF-8"));
		java.io.ByteArrayOutputStream b32 = new java.io.ByteArrayOutputStream();
		try (EncryptingOutputStream out = new EncryptingOutputStream(b32)) {
			out.write(new byte[] { 'f' });
		}
		// EncryptingOutputStream writes Base32: the single byte 'f' gives two characters plus six
		// = pads, filling an eight-character block.
		assertEquals("MY======", b32.toString("UTF-8").trim());
	}
}
