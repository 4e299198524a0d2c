/*
 * Splits a character stream into tokens for a parser, using two lexical modes. In mode 0 text runs
 * become kind 1, and "$" or "#" directly followed by "{" become kinds 2 and 3 and switch to mode
 * 1. In mode 1 fixed operators and keywords go through hand-written character switches, while
 * names, numbers and quoted strings go through a table-driven NFA; "}" (kind 17) returns to mode
 * 0. getNextToken drives both modes: it finds the longest match, pushes back characters read past
 * it, builds a Node2 with makeToken and either returns it or drops it silently. The match methods
 * share curChar, matchedKind, matchedOffset and the state stack, so only one match may run at a
 * time.
 */
package unnamed;

import java.io.IOException;
import java.io.PrintStream;

/**
 * One scanner instance owns a CharStream and mutable match state, so each instance serves a single
 * input at a time and must not be shared across threads.
 */
public class TokenScanner implements ParserHooks
{
	// character class bitsets used by the NFA matchers
	public static final long[] setsLow = { 0x0L, 0x0L, 0xffffffffffffffffL, 0xffffffffffffffffL };
	/**
	 * Each array is a 256-bit set read by matchSetHigh and matchSetLow: index i holds bits for
	 * characters 64*i to 64*i+63 of one page of the character space.
	 */
	public static final long[] setsHigh =
	{ 0xffffffffffffffffL, 0xffffffffffffffffL, 0xffffL, 0x0L };
	public static final long[] setsUnicode =
	{ 0xffffffffffffffffL, 0xffffffffffffffffL, 0x0L, 0x0L };
	public static final long[] setsExtra =
	{ 0x1ff00000fffffffeL, 0xffffffffffffc000L, 0xffffffffL, 0x600000000000000L };
	public static final long[] setsMid =
	{ 0x0L, 0x0L, 0x0L, 0xff7fffffff7fffffL };
	public static final long[] setsNext =
	{ 0x0L, 0xffffffffffffffffL, 0xffffffffffffffffL, 0xffffffffffffffffL };
	public static final long[] setsAux =
	{ 0xfffffffffffffffeL, 0xffffffffffffffffL, 0xffffffffffffffffL, 0xffffffffffffffffL };
	public static final long[] setsTail =
	{ 0x3fffffffffffL, 0x0L, 0x0L, 0x0L };
	/**
	 * Flat list of NFA state numbers; addStateRange and pushStates copy an inclusive slice of it
	 * onto the stack, so addStateRange(4, 8) adds the states stored at indices 4 through 8.
	 */
	public static final int[] stateSeqs =
	{ 0, 1, 3, 5, 11, 12, 13, 18, 19, 31, 32, 34, 35, 36, 23, 24, 26, 27, 28, 23, 24, 26, 31, 32, 34, 3, 4, 16, 17, 20, 21, 27, 28, 35, 36 };
	/**
	 * Indexed by token kind; a non-null entry is the fixed text given to every token of that kind,
	 * and null makes makeToken copy the matched text from the stream instead.
	 */
	public static final String[] tokenImages =
	{ "", null, TokenLiterals.decode(""),
			ImageText.decode(""), null, null, null, null,
			null, null, null, null,
			null, null, TokenLiterals.decode(""),
			ImageText.decode(""), TokenLiterals.decode(""), "", "",
			ImageText.decode(""), TokenLiterals.decode(""),
			ImageText.decode(""), TokenLiterals.decode(""), "", "", "",
			ImageText.decode(""), "", TokenLiterals.decode(""),
			ImageText.decode(""), TokenLiterals.decode(""), ImageText.decode(""), TokenLiterals.decode(""),
			ImageText.decode(""), TokenLiterals.decode(""), ImageText.decode(""), TokenLiterals.decode(""),
			ImageText.decode(""), TokenLiterals.decode(""),
			ImageText.decode(""), TokenLiterals.decode(""),
			ImageText.decode(""), TokenLiterals.decode(""),
			ImageText.decode(""), TokenLiterals.decode(""), "", "", "",
			ImageText.decode(""), TokenLiterals.decode(""), ImageText.decode(""),
			"", TokenLiterals.decode(""), null, null, null, null, null, null, };
	public static final String[] lexStateNames =
	{ ImageText.decode(""), TokenLiterals.decode(""), };
	/**
	 * Indexed by token kind; -1 keeps the current lexical state, any other value becomes the new
	 * state after that kind is matched, so kinds 2 and 3 switch to state 1 and kind 17 switches
	 * back to 0.
	 */
	public static final int[] nextStateOf =
	{ -1, -1, 1, 1, -1, -1, -1, -1,
			-1, -1, -1, -1, -1, -1, -1, -1,
			-1, 0, -1, -1, -1, -1, -1, -1,
			-1, -1, -1, -1, -1, -1, -1, -1,
			-1, -1, -1, -1, -1, -1, -1, -1,
			-1, -1, -1, -1, -1, -1, -1, -1,
			-1, -1, -1, -1, -1, -1, -1, -1,
			-1, -1, -1, };
	public PrintStream debugStream = System.out;
	/**
	 * Two halves of 38 slots: the NFA reads states for the current character from one half and
	 * pushes states for the next character into the other, then swaps them.
	 */
	private final int[] stateStack = new int[76];
	/**
	 * Per NFA state, the generation in which it was last pushed; addState skips a state already
	 * stamped with the current generation, so each state is added at most once per character.
	 */
	private final int[] seenAt = new int[38];
	/**
	 * Advanced once per character in both NFA loops; when it reaches Integer.MAX_VALUE,
	 * resetStates restarts it so old stamps in seenAt can never equal a live generation.
	 */
	public int generation;
	public int stackTop;
	/**
	 * Best token kind so far, or Integer.MAX_VALUE for none; a smaller kind wins among matches
	 * ending at the same position, and a later end position always replaces an earlier one.
	 */
	public int matchedKind;
	/**
	 * Zero-based index, relative to the token start, of the last character of the best match;
	 * getNextToken pushes back everything read after it.
	 */
	public int matchedOffset;
	public char curChar;
	public int lexState = 0;
	public int defaultLexState = 0;
	public CharStream charStream;

	/**
	 * Builds the scanner and then applies setLexState, so a state outside 0..1 throws Captions
	 * here rather than failing later.
	 */
	public TokenScanner(CharStream stream, int lexState)
	{
		this(stream);
		setLexState(lexState);
	}

	/**
	 * Resets position and state for a new stream and clears all seenAt stamps; the mode returns to
	 * defaultLexState, not the mode last in use.
	 */
	public void reInit(CharStream stream)
	{
		stackTop = 0;
		matchedOffset = 0;
		lexState = defaultLexState;
		charStream = stream;
		resetStates();
	}

	// start of a match in lexical state 1: operators and keyword prefixes
	private final int matchState1()
	{
		// Fixed tokens start here. setKind finishes a one-character token, moveToState records a
		// kind and keeps scanning in the NFA, and matchFromStart follows a bitmask of candidate
		// kinds that share this first character. For '!' kind 37 is recorded first; if '='
		// follows, the candidate bit 0x800000000L picks setKind(1, 35), so "!=" wins as the longer
		// match.
		switch (curChar)
		{
		case '!':
			matchedKind = 37;
			return matchFromStart(34359738368L);
		case '%':
			return setKind(0, 51);
		case '&':
			return matchFromStart(549755813888L);
		case '(':
			return setKind(0, 19);
		case ')':
			return setKind(0, 20);
		case '*':
			return setKind(0, 45);
		case '+':
			return setKind(0, 46);
		case ',':
			return setKind(0, 24);
		case '-':
			return setKind(0, 47);
		case '.':
			// '.' is kind 18 by itself, but scanning continues from NFA state 1, so following
			// digits extend it into the longer kind 10 match.
			return moveToState(0, 18, 1);
		case '/':
			return setKind(0, 49);
		case ':':
			// ':' alone is kind 23; NFA state 8 lets a following name turn it into the longer kind
			// 54 match.
			return moveToState(0, 23, 8);
		case '<':
			matchedKind = 27;
			return matchFromStart(2147483648L);
		case '=':
			return matchFromStart(8589934592L);
		case '>':
			matchedKind = 25;
			return matchFromStart(536870912L);
		case '?':
			return setKind(0, 48);
		case '[':
			return setKind(0, 21);
		case ']':
			return setKind(0, 22);
		case 'a':
			return matchFromStart(1099511627776L);
		case 'd':
			return matchFromStart(1125899906842624L);
		case 'e':
			return matchFromStart(8813272891392L);
		case 'f':
			return matchFromStart(32768L);
		case 'g':
			return matchFromStart(1140850688L);
		case 'i':
			return matchFromStart(17592186044416L);
		case 'l':
			return matchFromStart(4563402752L);
		case 'm':
			return matchFromStart(4503599627370496L);
		case 'n':
			return matchFromStart(343597449216L);
		case 'o':
			return matchFromStart(4398046511104L);
		case 't':
			return matchFromStart(16384L);
		case '|':
			return matchFromStart(2199023255552L);
		case '}':
			return setKind(0, 17);
		default:
			// Any other character starts the NFA at state 0 with the token at position 0.
			return runMatcher(0, 0);
		}
	}

	// start of a match in lexical state 0
	private final int matchState0()
	{
		// '$' and '#' may begin a brace opener, and a backslash is kind 4 by itself before state 2
		// of the second NFA checks for a second backslash. Everything else starts a text run from
		// state 7.
		switch (curChar)
		{
		case '#':
			return matchAfterBrace(8L);
		case '$':
			return matchAfterBrace(4L);
		case '\\':
			return moveTo(0, 4, 2);
		default:
			return runSecondNfa(7, 0);
		}
	}

	public TokenScanner(CharStream stream)
	{
		charStream = stream;
	}

	// NFA simulation for lexical state 1 (38 states)
	private final int runMatcher(int startState, int pos)
	{
		// Both halves begin empty: the start state fills the low half and new states are pushed
		// from slot 38 upward.
		stackTop = 38;
		int curState = 0, newState = 1;
		stateStack[0] = startState;
		int minKind = Integer.MAX_VALUE;
		for (;;)
		{
			// Every character gets a fresh generation, so addState's duplicate check applies only
			// within one step.
			if (++generation == Integer.MAX_VALUE)
			{
				resetStates();
			}
			// Characters are split into three bands. Codes below 64 test bit curChar of a mask,
			// codes 64 to 127 test bit curChar & 63, and higher codes look up per-page sets
			// through matchSetHigh or matchSetLow.
			if (curChar < '@')
			{
				long l = 1L << curChar;
				do
				{
					// States for this character are popped from the top down to curState, and any
					// state they reach is pushed at stackTop for the next character.
					switch (stateStack[--newState])
					{
					case 0:
						if ((0x3ff000000000000L & l) != 0)
						{
							if (minKind > 9)
							{
								minKind = 9;
							}
							addStateRange(4, 8);
						}
						else if ((0x1800000000L & l) != 0)
						{
							if (minKind > 53)
							{
								minKind = 53;
							}
							addState(6);
						}
						else if (curChar == '\'')
						{
							// A quote opens a string body; the slices of stateSeqs added here and
							// in states 22 and 30 loop through the body until a closing quote
							// reaches state 26 or 34 and records kind 12.
							addStateRange(9, 13);
						}
						else if (curChar == '\"')
						{
							addStateRange(14, 18);
						}
						else if (curChar == ':')
						{
							// Pushed directly rather than through addState, so no generation stamp
							// is set for state 8 here.
							stateStack[stackTop++] = 8;
						}
						else if (curChar == '.')
						{
							addState(1);
						}

						break;
					case 1:
						if ((0x3ff000000000000L & l) == 0)
						{
							break;
						}
						if (minKind > 10)
						{
							minKind = 10;
						}
						addStatePair(1, 2);
						break;
					case 3:
						if ((0x280000000000L & l) != 0)
						{
							addState(4);
						}
						break;
					case 4:
						if ((0x3ff000000000000L & l) == 0)
						{
							break;
						}
						if (minKind > 10)
						{
							minKind = 10;
						}
						addState(4);
						break;
					case 5:
						if ((0x1800000000L & l) == 0)
						{
							break;
						}
						if (minKind > 53)
						{
							minKind = 53;
						}
						addState(6);
						break;
					case 6:
						if ((0x3ff001000000000L & l) == 0)
						{
							break;
						}
						if (minKind > 53)
						{
							minKind = 53;
						}
						addState(6);
						break;
					case 7:
						if (curChar == ':')
						{
							stateStack[stackTop++] = 8;
						}
						break;
					case 8:
						if ((0x1800000000L & l) == 0)
						{
							break;
						}
						if (minKind > 54)
						{
							minKind = 54;
						}
						addState(9);
						break;
					case 9:
						if ((0x3ff001000000000L & l) == 0)
						{
							break;
						}
						if (minKind > 54)
						{
							minKind = 54;
						}
						addState(9);
						break;
					case 10:
						if ((0x3ff000000000000L & l) == 0)
						{
							break;
						}
						if (minKind > 9)
						{
							minKind = 9;
						}
						addStateRange(4, 8);
						break;
					case 11:
						if ((0x3ff000000000000L & l) == 0)
						{
							break;
						}
						if (minKind > 9)
						{
							minKind = 9;
						}
						addState(11);
						break;
					case 12:
						if ((0x3ff000000000000L & l) != 0)
						{
							addStatePair(12, 13);
						}
						break;
					case 13:
						if (curChar != '.')
						{
							break;
						}
						if (minKind > 10)
						{
							minKind = 10;
						}
						addStatePair(14, 15);
						break;
					case 14:
						if ((0x3ff000000000000L & l) == 0)
						{
							break;
						}
						if (minKind > 10)
						{
							minKind = 10;
						}
						addStatePair(14, 15);
						break;
					case 16:
						if ((0x280000000000L & l) != 0)
						{
							addState(17);
						}
						break;
					case 17:
						if ((0x3ff000000000000L & l) == 0)
						{
							break;
						}
						if (minKind > 10)
						{
							minKind = 10;
						}
						addState(17);
						break;
					case 18:
						if ((0x3ff000000000000L & l) != 0)
						{
							addStatePair(18, 19);
						}
						break;
					case 20:
						if ((0x280000000000L & l) != 0)
						{
							addState(21);
						}
						break;
					case 21:
						if ((0x3ff000000000000L & l) == 0)
						{
							break;
						}
						if (minKind > 10)
						{
							minKind = 10;
						}
						addState(21);
						break;
					case 22:
						if (curChar == '\"')
						{
							addStateRange(14, 18);
						}
						break;
					case 23:
						if ((~0x400000000L & l) != 0)
						{
							addStateRange(19, 21);
						}
						break;
					case 25:
						if (curChar == '\"')
						{
							addStateRange(19, 21);
						}
						break;
					case 26:
						if (curChar == '\"' && minKind > 12)
						{
							minKind = 12;
						}
						break;
					case 27:
						if ((~0x400000000L & l) != 0)
						{
							addStatePair(27, 28);
						}
						break;
					case 29:
						if ((~0x400000000L & l) != 0 && minKind > 13)
						{
							minKind = 13;
						}
						break;
					case 30:
						if (curChar == '\'')
						{
							addStateRange(9, 13);
						}
						break;
					case 31:
						if ((~0x8000000000L & l) != 0)
						{
							addStateRange(22, 24);
						}
						break;
					case 33:
						if (curChar == '\'')
						{
							addStateRange(22, 24);
						}
						break;
					case 34:
						if (curChar == '\'' && minKind > 12)
						{
							minKind = 12;
						}
						break;
					case 35:
						if ((~0x8000000000L & l) != 0)
						{
							addStatePair(35, 36);
						}
						break;
					case 37:
						if ((~0x8000000000L & l) != 0 && minKind > 13)
						{
							minKind = 13;
						}
						break;
					default:
						break;
					}
				} while (newState != curState);
			}
			else if (curChar < '\u0080')
			{
				long l = 1L << (curChar & 077);
				do
				{
					switch (stateStack[--newState])
					{
					case 0:
					case 6:
						if ((0x7fffffe87fffffeL & l) == 0)
						{
							break;
						}
						if (minKind > 53)
						{
							minKind = 53;
						}
						addState(6);
						break;
					case 2:
						if ((0x2000000020L & l) != 0)
						{
							pushStates(25, 26);
						}
						break;
					case 8:
					case 9:
						if ((0x7fffffe87fffffeL & l) == 0)
						{
							break;
						}
						if (minKind > 54)
						{
							minKind = 54;
						}
						addState(9);
						break;
					case 15:
						if ((0x2000000020L & l) != 0)
						{
							pushStates(27, 28);
						}
						break;
					case 19:
						if ((0x2000000020L & l) != 0)
						{
							pushStates(29, 30);
						}
						break;
					case 23:
						if ((~0x10000000L & l) != 0)
						{
							addStateRange(19, 21);
						}
						break;
					// A backslash inside a quoted body moves to the paired state, and a second
					// backslash there returns to the body states, so one backslash pair stays
					// inside the string.
					case 24:
						if (curChar == '\\')
						{
							stateStack[stackTop++] = 25;
						}
						break;
					case 25:
						if (curChar == '\\')
						{
							addStateRange(19, 21);
						}
						break;
					case 27:
						if ((~0x10000000L & l) != 0)
						{
							pushStates(31, 32);
						}
						break;
					case 28:
						if (curChar == '\\')
						{
							stateStack[stackTop++] = 29;
						}
						break;
					case 29:
					case 37:
						if ((~0x10000000L & l) != 0 && minKind > 13)
						{
							minKind = 13;
						}
						break;
					case 31:
						if ((~0x10000000L & l) != 0)
						{
							addStateRange(22, 24);
						}
						break;
					case 32:
						if (curChar == '\\')
						{
							stateStack[stackTop++] = 33;
						}
						break;
					case 33:
						if (curChar == '\\')
						{
							addStateRange(22, 24);
						}
						break;
					case 35:
						if ((~0x10000000L & l) != 0)
						{
							pushStates(33, 34);
						}
						break;
					case 36:
						if (curChar == '\\')
						{
							stateStack[stackTop++] = 37;
						}
						break;
					default:
						break;
					}
				} while (newState != curState);
			}
			else
			{
				int i2 = (curChar & 0xff) >> 6;
				long l2 = 1L << (curChar & 077);
				int i1 = (curChar >> 8) >> 6;
				long l1 = 1L << ((curChar >> 8) & 077);
				do
				{
					switch (stateStack[--newState])
					{
					case 0:
					case 6:
						if (!matchSetHigh((curChar >> 8), i1, i2, l1, l2))
						{
							break;
						}
						if (minKind > 53)
						{
							minKind = 53;
						}
						addState(6);
						break;
					case 8:
					case 9:
						if (!matchSetHigh((curChar >> 8), i1, i2, l1, l2))
						{
							break;
						}
						if (minKind > 54)
						{
							minKind = 54;
						}
						addState(9);
						break;
					case 23:
						if (matchSetLow((curChar >> 8), i1, i2, l1, l2))
						{
							pushStates(19, 21);
						}
						break;
					case 27:
						if (matchSetLow((curChar >> 8), i1, i2, l1, l2))
						{
							pushStates(31, 32);
						}
						break;
					case 29:
					case 37:
						if (matchSetLow((curChar >> 8), i1, i2, l1, l2) && minKind > 13)
						{
							minKind = 13;
						}
						break;
					case 31:
						if (matchSetLow((curChar >> 8), i1, i2, l1, l2))
						{
							pushStates(22, 24);
						}
						break;
					case 35:
						if (matchSetLow((curChar >> 8), i1, i2, l1, l2))
						{
							pushStates(33, 34);
						}
						break;
					default:
						break;
					}
				} while (newState != curState);
			}
			// A match was completed by this character, so it becomes the best result, ending at
			// pos, and minKind is cleared for the next step.
			if (minKind != Integer.MAX_VALUE)
			{
				matchedKind = minKind;
				matchedOffset = pos;
				minKind = Integer.MAX_VALUE;
			}
			pos++;
			// Swaps the halves: the states just pushed become the ones to read, and stackTop moves
			// to the start of the half just read. Tracing the first step: curState 0 becomes 38,
			// stackTop becomes 0, and the loop stops if nothing was pushed past slot 38.
			if ((newState = stackTop) == (curState = 38 - (stackTop = curState)))
			{
				break;
			}
			try
			{
				curChar = charStream.readChar();
			}
			catch (IOException ioe)
			{
				// End of input ends the match with what was found so far; getNextToken pushes back
				// any extra characters.
				break;
			}
		}
		// pos counts characters read for this match, which getNextToken compares with
		// matchedOffset + 1 to decide how much to push back.
		return pos;
	}

	/**
	 * Unlike addStateRange, pushes each state without the seenAt check, so a state can appear
	 * twice in one step.
	 */
	private final void pushStates(int start, int end)
	{
		do
		{
			stateStack[stackTop++] = stateSeqs[start];
		}
		while (start++ != end);
	}

	/**
	 * Called when a fixed-token path can go no further after stage + 1 characters, with bits
	 * holding the kinds still possible. It returns the NFA state that should continue the match,
	 * or -1 to stop. When some of those kinds are name-like words, it also records kind 53 at
	 * offset stage, so that a prefix such as "fals" is still kept as a name.
	 */
	private final int recordKind(int stage, long bits)
	{
		switch (stage)
		{
		case 0:
			if ((bits & 0x800000L) != 0)
			{
				return 8;
			}
			if ((bits & 0x40000L) != 0)
			{
				return 1;
			}
			if ((bits & 0x141d555401c000L) != 0)
			{
				matchedKind = 53;
				return 6;
			}
			return -1;
		case 1:
			if ((bits & 0x41554000000L) != 0)
			{
				return 6;
			}
			if ((bits & 0x1419400001c000L) != 0)
			{
				matchedKind = 53;
				matchedOffset = 1;
				return 6;
			}
			return -1;
		case 2:
			if ((bits & 0x14014000000000L) != 0)
			{
				return 6;
			}
			if ((bits & 0x18000001c000L) != 0)
			{
				matchedKind = 53;
				matchedOffset = 2;
				return 6;
			}
			return -1;
		case 3:
			if ((bits & 0x14000L) != 0)
			{
				return 6;
			}
			if ((bits & 0x180000008000L) != 0)
			{
				matchedKind = 53;
				matchedOffset = 3;
				return 6;
			}
			return -1;
		case 4:
			if ((bits & 0x80000008000L) != 0)
			{
				return 6;
			}
			if ((bits & 0x100000000000L) != 0)
			{
				matchedKind = 53;
				matchedOffset = 4;
				return 6;
			}
			return -1;
		case 5:
			if ((bits & 0x100000000000L) != 0)
			{
				matchedKind = 53;
				matchedOffset = 5;
				return 6;
			}
			return -1;
		case 6:
			if ((bits & 0x100000000000L) != 0)
			{
				matchedKind = 53;
				matchedOffset = 6;
				return 6;
			}
			return -1;
		case 7:
			if ((bits & 0x100000000000L) != 0)
			{
				matchedKind = 53;
				matchedOffset = 7;
				return 6;
			}
			return -1;
		case 8:
			if ((bits & 0x100000000000L) != 0)
			{
				matchedKind = 53;
				matchedOffset = 8;
				return 6;
			}
			return -1;
		default:
			return -1;
		}
	}

	public void setDebugStream(PrintStream debugStream)
	{
		this.debugStream = debugStream;
	}

	/**
	 * Chooses the set by the high byte: page 0 uses setsLow for the low byte, and any other page
	 * is tested as a whole with one bit of setsAux.
	 */
	private static final boolean matchSetLow(int page, int i1, int i2, long l1, long l2)
	{
		switch (page)
		{
		case 0:
			return (setsLow[i2] & l2) != 0L;
		default:
			if ((setsAux[i1] & l1) != 0L)
			{
				return true;
			}
			return false;
		}
	}

	private final void addStatePair(int s, int e)
	{
		addState(s);
		addState(e);
	}

	/**
	 * Turns the stage-0 candidates into a second-NFA start state, possibly recording kind 1, and
	 * continues from position state + 1.
	 */
	private final int matchStringAfter(int state, long active)
	{
		return (runSecondNfa(matchSingle(state, active), state + 1));
	}

	/**
	 * Records newKind as a match ending at offset, then runs the first NFA from newState on the
	 * next character so a longer match can replace it; at end of input the recorded match stands
	 * and offset + 1 characters count as read.
	 */
	private final int moveToState(int offset, int newKind, int newState)
	{
		matchedKind = newKind;
		matchedOffset = offset;
		try
		{
			curChar = charStream.readChar();
		}
		catch (IOException e)
		{
			return offset + 1;
		}
		return runMatcher(newState, offset + 1);
	}

	/**
	 * Copies begin and end line and column from the stream, so the stream's token bounds must
	 * still describe the match when this is called.
	 */
	public Node2 makeToken()
	{
		Node2 result;
		String image;
		result = (Node2.newToken(matchedKind));
		result.kind = matchedKind;
		if ((image = tokenImages[matchedKind]) == null)
		{
			result.text = (charStream.getImage());
		}
		else
		{
			result.text = (image);
		}
		result.beginLine = (charStream.getBeginLine());
		result.beginColumn = (charStream.getBeginColumn());
		result.endLine = (charStream.getEndLine());
		result.endColumn = (charStream.getEndColumn());
		return result;
	}

	/**
	 * Adds the states at stateSeqs indices start through end inclusive; start must not exceed end,
	 * or the loop runs past the slice.
	 */
	private final void addStateRange(int start, int end)
	{
		do
		{
			addState(stateSeqs[start]);
		}
		while (start++ != end);
	}

	/**
	 * Ends the match immediately with no further reads, returning the number of characters
	 * consumed: offset + 1.
	 */
	private final int setKind(int offset, int newKind)
	{
		matchedKind = newKind;
		matchedOffset = offset;
		return offset + 1;
	}

	// NFA simulation for lexical state 0 (8 states)
	private final int runSecondNfa(int startState, int pos)
	{
		// Same double-buffered loop as runMatcher, using two halves of 8 slots at the bottom of
		// stateStack; every accepting step here records kind 1.
		stackTop = 8;
		int curState = 0, newState = 1;
		stateStack[0] = startState;
		int minKind = Integer.MAX_VALUE;
		for (;;)
		{
			if (++generation == Integer.MAX_VALUE)
			{
				resetStates();
			}
			if (curChar < '@')
			{
				long l = 1L << curChar;
				do
				{
					switch (stateStack[--newState])
					{
					case 0:
						if ((~0x1800000000L & l) == 0)
						{
							break;
						}
						if (minKind > 1)
						{
							minKind = 1;
						}
						addStateRange(0, 3);
						break;
					case 2:
						if ((0x1800000000L & l) == 0)
						{
							break;
						}
						if (minKind > 1)
						{
							minKind = 1;
						}
						addStateRange(0, 3);
						break;
					case 3:
						if (curChar == '$')
						{
							stateStack[stackTop++] = 4;
						}
						break;
					case 4:
						if ((~0x1000000000L & l) == 0)
						{
							break;
						}
						if (minKind > 1)
						{
							minKind = 1;
						}
						addStateRange(0, 3);
						break;
					case 5:
						if (curChar == '#')
						{
							stateStack[stackTop++] = 6;
						}
						break;
					case 6:
						if ((~0x800000000L & l) == 0)
						{
							break;
						}
						if (minKind > 1)
						{
							minKind = 1;
						}
						addStateRange(0, 3);
						break;
					case 7:
						if ((~0x1800000000L & l) != 0)
						{
							if (minKind > 1)
							{
								minKind = 1;
							}
							addStateRange(0, 3);
						}
						else if ((0x1800000000L & l) != 0)
						{
							if (minKind > 1)
							{
								minKind = 1;
							}
						}
						// State 7 both accepts the character as text and, for '$' or '#', pushes
						// states 6 or 4. A brace opener is not accepted by state 7; these states
						// accept only what their masks allow after '$' or '#'.
						if (curChar == '#')
						{
							stateStack[stackTop++] = 6;
						}
						else if (curChar == '$')
						{
							stateStack[stackTop++] = 4;
						}
						break;
					default:
						break;
					}
				} while (newState != curState);
			}
			else if (curChar < '\u0080')
			{
				long l = 1L << (curChar & 077);
				do
				{
					switch (stateStack[--newState])
					{
					case 0:
						if ((~0x10000000L & l) == 0)
						{
							break;
						}
						if (minKind > 1)
						{
							minKind = 1;
						}
						addStateRange(0, 3);
						break;
					case 1:
						if (curChar == '\\')
						{
							stateStack[stackTop++] = 2;
						}
						break;
					case 2:
						if (curChar != '\\')
						{
							break;
						}
						if (minKind > 1)
						{
							minKind = 1;
						}
						addStateRange(0, 3);
						break;
					case 4:
					case 6:
						if ((0xf7ffffffffffffffL & l) == 0)
						{
							break;
						}
						if (minKind > 1)
						{
							minKind = 1;
						}
						addStateRange(0, 3);
						break;
					case 7:
						if ((~0x10000000L & l) != 0)
						{
							if (minKind > 1)
							{
								minKind = 1;
							}
							addStateRange(0, 3);
						}
						else if (curChar == '\\')
						{
							stateStack[stackTop++] = 2;
						}
						break;
					default:
						break;
					}
				} while (newState != curState);
			}
			else
			{
				int i2 = (curChar & 0xff) >> 6;
				long l2 = 1L << (curChar & 077);
				int i1 = (curChar >> 8) >> 6;
				long l1 = 1L << ((curChar >> 8) & 077);
				do
				{
					switch (stateStack[--newState])
					{
					case 0:
					case 4:
					case 6:
					case 7:
						if (!matchSetLow((curChar >> 8), i1, i2, l1, l2))
						{
							break;
						}
						if (minKind > 1)
						{
							minKind = 1;
						}
						addStateRange(0, 3);
						break;
					default:
						break;
					}
				} while (newState != curState);
			}
			if (minKind != Integer.MAX_VALUE)
			{
				matchedKind = minKind;
				matchedOffset = pos;
				minKind = Integer.MAX_VALUE;
			}
			pos++;
			// Swaps halves of size 8 just as runMatcher does with 38, and stops when no state was
			// pushed.
			if ((newState = stackTop) == (curState = 8 - (stackTop = curState)))
			{
				break;
			}
			try
			{
				curChar = charStream.readChar();
			}
			catch (IOException e)
			{
				break;
			}
		}
		return pos;
	}

	/**
	 * Chooses the set by the high byte: five pages have their own 256-bit tables for the low byte,
	 * and other pages are tested as a whole through setsExtra.
	 */
	private static final boolean matchSetHigh(int page, int i1, int i2, long l1, long l2)
	{
		switch (page)
		{
		case 48:
			return (setsNext[i2] & l2) != 0L;
		case 49:
			return (setsHigh[i2] & l2) != 0L;
		case 51:
			return (setsUnicode[i2] & l2) != 0L;
		case 0:
			return (setsMid[i2] & l2) != 0L;
		case 61:
			return (setsTail[i2] & l2) != 0L;
		default:
			if ((setsExtra[i1] & l1) != 0L)
			{
				return true;
			}
			return false;
		}
	}

	private final void addStatePairAt(int index)
	{
		addState(stateSeqs[index]);
		addState(stateSeqs[index + 1]);
	}

	/**
	 * Pushing only when the stamp differs from generation keeps each state to at most one copy per
	 * step, which bounds the pushes per step by the 38 states.
	 */
	private final void addState(int stateNo)
	{
		if (seenAt[stateNo] != generation)
		{
			stateStack[stackTop++] = stateNo;
			seenAt[stateNo] = generation;
		}
	}

	/**
	 * Reads the second character and narrows active, the set of kinds still possible. A
	 * two-character operator ends with setKind, a two-letter keyword uses moveToState so longer
	 * names still win, and a longer word passes the narrowed set to matchAfterChar3. At end of
	 * input, recordKind stage 0 keeps any one-character match.
	 */
	private final int matchFromStart(long active)
	{
		try
		{
			curChar = charStream.readChar();
		}
		catch (IOException e)
		{
			recordKind(0, active);
			return 1;
		}
		switch (curChar)
		{
		case 'm':
			return matchAfterChar3(active, 8796093022208L);
		case 'n':
			return matchAfterChar3(active, 18691697672192L);
		case 'a':
			return matchAfterChar3(active, 32768L);
		case 'e':
			// With 'e', the active bit shows which first character came before, so one case serves
			// several words whose second letter is 'e'.
			if ((active & 0x40000000L) != 0)
			{
				return moveToState(1, 30, 6);
			}
			else if ((active & 0x100000000L) != 0)
			{
				return moveToState(1, 32, 6);
			}
			else if ((active & 0x1000000000L) != 0)
			{
				return moveToState(1, 36, 6);
			}
			break;
		case 'q':
			if ((active & 0x400000000L) != 0)
			{
				return moveToState(1, 34, 6);
			}
			break;
		case 't':
			if ((active & 0x4000000L) != 0)
			{
				return moveToState(1, 26, 6);
			}
			else if ((active & 0x10000000L) != 0)
			{
				return moveToState(1, 28, 6);
			}
			break;
		case 'r':
			if ((active & 0x40000000000L) != 0)
			{
				return moveToState(1, 42, 6);
			}
			else
			{
				return matchAfterChar3(active, 16384L);
			}
		case 'i':
			return matchAfterChar3(active, 1125899906842624L);
		case '|':
			if ((active & 0x20000000000L) != 0)
			{
				return setKind(1, 41);
			}
			break;
		case 'o':
			return matchAfterChar3(active, 4503874505277440L);
		case '&':
			if ((active & 0x8000000000L) != 0)
			{
				return setKind(1, 39);
			}
			break;
		case '=':
			if ((active & 0x20000000L) != 0)
			{
				return setKind(1, 29);
			}
			else if ((active & 0x80000000L) != 0)
			{
				return setKind(1, 31);
			}
			else if ((active & 0x200000000L) != 0)
			{
				return setKind(1, 33);
			}
			else if ((active & 0x800000000L) != 0)
			{
				return setKind(1, 35);
			}
			break;
		case 'u':
			return matchAfterChar3(active, 65536L);
		default:
			break;
		}
		// No candidate continues with this character, so the one-character prefix is handed to the
		// NFA.
		return matchStep(0, active);
	}

	/**
	 * Each of these narrowing steps works alike: intersect active with the kinds that allow this
	 * character, fall back to matchStep for the previous stage with the old set if none remain,
	 * otherwise read the next character. For "false", 'f', 'a', 'l' and 's' keep bit 0x8000 alive
	 * until 'e' calls moveToState(4, 15, 6), and a further name character then makes it kind 53.
	 */
	private final int matchAfterChar2(long old1, long active)
	{
		if ((active &= old1) == 0L)
		{
			return matchStep(1, old1);
		}
		try
		{
			curChar = charStream.readChar();
		}
		catch (IOException e)
		{
			recordKind(2, active);
			return 3;
		}
		switch (curChar)
		{
		case 'e':
			if ((active & 0x4000L) != 0)
			{
				return moveToState(3, 14, 6);
			}
			break;
		case 'l':
			if ((active & 0x10000L) != 0)
			{
				return moveToState(3, 16, 6);
			}
			break;
		case 't':
			return matchAfterS(active, 26388279066624L);
		case 's':
			return matchAfterS(active, 32768L);
		default:
			break;
		}
		return matchStep(2, active);
	}

	private final int matchAfterChar3(long old2, long active)
	{
		if ((active &= old2) == 0L)
		{
			return matchStep(0, old2);
		}
		try
		{
			curChar = charStream.readChar();
		}
		catch (IOException e)
		{
			recordKind(1, active);
			return 2;
		}
		switch (curChar)
		{
		case 'v':
			if ((active & 0x4000000000000L) != 0)
			{
				return moveToState(2, 50, 6);
			}
			break;
		case 't':
			if ((active & 0x4000000000L) != 0)
			{
				return moveToState(2, 38, 6);
			}
			break;
		case 'd':
			if ((active & 0x10000000000L) != 0)
			{
				return moveToState(2, 40, 6);
			}
			else if ((active & 0x10000000000000L) != 0)
			{
				return moveToState(2, 52, 6);
			}
			break;
		case 'u':
			return matchAfterChar2(active, 16384L);
		case 's':
			return matchAfterChar2(active, 17592186044416L);
		case 'l':
			return matchAfterChar2(active, 98304L);
		case 'p':
			return matchAfterChar2(active, 8796093022208L);
		default:
			break;
		}
		return matchStep(1, active);
	}

	private final int moveTo(int offset, int newKind, int newState)
	{
		matchedKind = newKind;
		matchedOffset = offset;
		try
		{
			curChar = charStream.readChar();
		}
		catch (IOException e)
		{
			return offset + 1;
		}
		return runSecondNfa(newState, offset + 1);
	}

	/**
	 * Fills every seenAt entry with Integer.MIN_VALUE and sets generation one above it, so no
	 * state looks already added.
	 */
	private final void resetStates()
	{
		generation = -2147483647;
		int i = 38;
		while (i-- > 0)
		{
			seenAt[i] = Integer.MIN_VALUE;
		}
	}

	/**
	 * Stage 0 of the mode-0 fixed path: active 0x4 from '$' or 0x8 from '#' records kind 1 and
	 * starts the second NFA in state 4 or 6.
	 */
	private final int matchSingle(int state, long active)
	{
		switch (state)
		{
		case 0:
			if ((active & 0x10L) != 0)
			{
				return 2;
			}
			else if ((active & 0x4L) != 0)
			{
				matchedKind = 1;
				return 4;
			}
			else if ((active & 0x8L) != 0)
			{
				matchedKind = 1;
				return 6;
			}
			return -1;
		default:
			return -1;
		}
	}

	private final int matchAfterO(long old7, long active)
	{
		if ((active &= old7) == 0L)
		{
			return matchStep(6, old7);
		}
		try
		{
			curChar = charStream.readChar();
		}
		catch (IOException e)
		{
			recordKind(7, active);
			return 8;
		}
		switch (curChar)
		{
		case 'o':
			return matchAfterF(active, 17592186044416L);
		default:
			break;
		}
		return matchStep(7, active);
	}

	/**
	 * Handles '$' or '#' in mode 0: a following '{' makes the two-character kind 2 or 3, and
	 * anything else goes back to text scanning after the first character. At end of input the
	 * single character is recorded as kind 1.
	 */
	private final int matchAfterBrace(long active)
	{
		try
		{
			curChar = charStream.readChar();
		}
		catch (IOException e)
		{
			matchSingle(0, active);
			return 1;
		}
		switch (curChar)
		{
		case '{':
			if ((active & 0x4L) != 0)
			{
				return setKind(1, 2);
			}
			else if ((active & 0x8L) != 0)
			{
				return setKind(1, 3);
			}
			break;
		default:
			break;
		}
		return matchStringAfter(0, active);
	}

	public void reInit(CharStream stream, int lexState)
	{
		reInit(stream);
		setLexState(lexState);
	}

	/**
	 * Continues in the NFA from position state + 1, the number of characters already consumed on
	 * the fixed path; a -1 start state adds nothing, so the loop stops after the current
	 * character.
	 */
	private final int matchStep(int state, long active)
	{
		return runMatcher(recordKind(state, active), state + 1);
	}

	private final int matchAfterC(long old4, long active)
	{
		if ((active &= old4) == 0L)
		{
			return matchStep(4, old4);
		}
		try
		{
			curChar = charStream.readChar();
		}
		catch (IOException e)
		{
			recordKind(5, active);
			return 6;
		}
		switch (curChar)
		{
		case 'c':
			return matchAfterE(active, 17592186044416L);
		default:
			break;
		}
		return matchStep(5, active);
	}

	private final int matchAfterE(long old5, long active)
	{
		if ((active &= old5) == 0L)
		{
			return matchStep(5, old5);
		}
		try
		{
			curChar = charStream.readChar();
		}
		catch (IOException e)
		{
			recordKind(6, active);
			return 7;
		}
		switch (curChar)
		{
		case 'e':
			return matchAfterO(active, 17592186044416L);
		default:
			break;
		}
		return matchStep(6, active);
	}

	/**
	 * Loops until a kind flagged in tokenKinds is matched, dropping silent kinds along the way. A
	 * failed beginToken yields a kind 0 token, and a position where nothing matches throws
	 * Captions.
	 */
	public Node2 getNextToken()
	{
		int endPos = 0;
		Node2 running = null;
		EOFLoop: for (;;)
		{
			try
			{
				curChar = charStream.beginToken();
			}
			catch (IOException e)
			{
				matchedKind = 0;
				running = makeToken();
				return running;
			}
			switch (lexState)
			{
			case 0:
				matchedKind = Integer.MAX_VALUE;
				matchedOffset = 0;
				endPos = matchState0();
				break;
			case 1:
				try
				{
					// backup(0) pushes nothing back; the loop then restarts the token past each
					// character whose bit is set in the mask, and end of input during this skip
					// returns through the kind 0 path.
					charStream.backup(0);
					while (curChar <= ' ' && ((0x100002600L) & (1L << curChar)) != 0L)
					{
						curChar = charStream.beginToken();
					}
				}
				catch (IOException e)
				{
					continue;
				}
				matchedKind = Integer.MAX_VALUE;
				matchedOffset = 0;
				endPos = matchState1();
				// If nothing longer matched, a single character not otherwise recognised becomes
				// kind 58, so mode 1 never stops on an unknown character.
				if (matchedOffset == 0 && matchedKind > 58)
				{
					matchedKind = 58;
				}
				break;
			default:
				break;
			}
			if (matchedKind != Integer.MAX_VALUE)
			{
				// Returns characters read past the match; for example endPos 5 with matchedOffset
				// 2 backs up 2, leaving 3 characters in the token.
				if (matchedOffset + 1 < endPos)
				{
					charStream.backup(endPos - matchedOffset - 1);
				}
				// The kind selects word kind >> 6 and bit kind & 63; a kind with its bit set is
				// returned as a token.
				if ((tokenKinds[matchedKind >> 6] & 1L << (matchedKind & 077)) != 0L)
				{
					running = makeToken();
					if (nextStateOf[matchedKind] != -1)
					{
						lexState = nextStateOf[matchedKind];
					}
					return running;
				}
				else
				{
					// Silent kinds can still change the mode before the loop starts the next
					// token.
					if (nextStateOf[matchedKind] != -1)
					{
						lexState = nextStateOf[matchedKind];
					}

				}
			}
			else
			{
				break EOFLoop;
			}
		}
		int error_line = charStream.getEndLine();
		int error_column = charStream.getEndColumn();
		String error_after = null;
		boolean EOFSeen = false;
		// Probes one character ahead: success means the error is not at end of input, and the
		// character read is pushed back again.
		try
		{
			charStream.readChar();
			charStream.backup(1);
		}
		catch (IOException e1)
		{
			EOFSeen = true;
			// At end of input the reported position moves past the last character, or to column 0
			// of the next line if it was a line break.
			error_after = endPos <= 1 ? "" : charStream.getImage();
			if (curChar == '\n' || curChar == '\r')
			{
				error_line++;
				error_column = 0;
			}
			else
			{
				error_column++;
			}
		}
		if (!EOFSeen)
		{
			charStream.backup(1);
			error_after = endPos <= 1 ? "" : charStream.getImage();
		}
		// Reports whether input had ended, the mode, the position and the text scanned before the
		// failing character.
		throw new Captions(EOFSeen, lexState, error_line, error_column, error_after, curChar, 0);
	}

	/**
	 * Fifth-character step; 'e' and 'y' finish two keywords with moveToState, and 'a' leads the
	 * remaining longer word on to matchAfterN.
	 */
	private final int matchAfterS(long old1, long active)
	{
		if ((active &= old1) == 0L)
		{
			return (matchStep(2, old1));
		}
		try
		{
			curChar = charStream.readChar();
		}
		catch (IOException e)
		{
			recordKind(3, active);
			return 4;
		}
		switch (curChar)
		{
		case 'e':
			if ((active & 0x8000L) != 0)
			{
				return moveToState(4, 15, 6);
			}
			break;
		case 'y':
			if ((active & 0x80000000000L) != 0)
			{
				return moveToState(4, 43, 6);
			}
			break;
		case 'a':
			return matchAfterN(active, 17592186044416L);
		default:
			break;
		}
		return matchStep(3, active);
	}

	private final int matchAfterN(long old2, long active)
	{
		if ((active &= old2) == 0L)
		{
			return matchStep(3, old2);
		}
		try
		{
			curChar = charStream.readChar();
		}
		catch (IOException e)
		{
			recordKind(4, active);
			return 5;
		}
		switch (curChar)
		{
		case 'n':
			return matchAfterC(active, 17592186044416L);
		default:
			break;
		}
		return matchStep(4, active);
	}

	// kinds whose bit is set are returned as tokens, the others are consumed silently
	public static final long[] tokenKinds =
	{ 324259173170673167L, };
	public static final long[] maskBits =
	{ 0x1f0L, };

	/**
	 * Only modes 0 and 1 exist; any other value throws Captions and leaves the mode unchanged.
	 */
	public void setLexState(int lexState)
	{
		if (lexState >= 2 || lexState < 0)
		{
			throw new Captions(TokenLiterals.decode("") + lexState + ImageText.decode(""), 2);
		}
		else
		{
			this.lexState = lexState;
		}
	}

	/**
	 * Last step of the longest keyword path; a final 'f' records kind 44 at offset 9, and NFA
	 * state 6 still lets a longer name replace it.
	 */
	private final int matchAfterF(long old8, long active)
	{
		if ((active &= old8) == 0L)
		{
			return matchStep(7, old8);
		}
		try
		{
			curChar = charStream.readChar();
		}
		catch (IOException e)
		{
			recordKind(8, active);
			return 9;
		}
		switch (curChar)
		{
		case 'f':
			if ((active & 0x100000000000L) != 0)
			{
				return moveToState(9, 44, 6);
			}
			break;
		default:
			break;
		}
		return matchStep(8, active);
	}
}
