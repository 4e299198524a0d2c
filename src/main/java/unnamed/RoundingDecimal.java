/*
 * A BigFloat rounded to getDigitCount() decimal digits under the field's rounding mode.
 * Constructing from a double, a String or another BigFloat rounds at once. The newInstance
 * factories create values in the same field; mixing fields with different radix digit counts
 * raises flag 1 and passes a zero of kind 3 to trap. nextAfter steps by one unit in the last kept
 * digit. roundToPrecision does the digit-level rounding and returns 0, 8, 4 or 16.
 */
package unnamed;

public class RoundingDecimal extends BigFloat {
	public RoundingDecimal(NumberFactory factory, byte value) {
		super(factory, value);
	}

	public RoundingDecimal(NumberFactory factory, int value) {
		super(factory, value);
	}

	@Override
	public BigFloat newInstance(int value) {
		return new RoundingDecimal(this.getField(), value);
	}

	@Override
	public BigFloat newInstance(BigFloat value) {
		if (this.getField().getRadixDigits() != value.getField().getRadixDigits()) {
			this.getField().raiseFlags(1);
			BigFloat result = this.newInstance(this.getZero());
			result.kind = 3;
			return this.trap(1, "newInstance", value, result);
		} else {
			return new RoundingDecimal(value);
		}
	}

	public RoundingDecimal(NumberFactory factory, long value) {
		super(factory, value);
	}

	@Override
	public BigFloat newInstance() {
		return new RoundingDecimal(this.getField());
	}

	public RoundingDecimal(NumberFactory factory) {
		super(factory);
	}

	@Override
	public BigFloat newInstance(byte sign, byte special) {
		return new RoundingDecimal(this.getField(), sign, special);
	}

	@Override
	public BigFloat newInstance(byte value) {
		return new RoundingDecimal(this.getField(), value);
	}

	public int getDigitCount() {
		// Gives four decimal digits per radix digit, minus three; for example, 5 radix digits give
		// 17 decimal digits.
		return this.getRadixDigits() * 4 - 3;
	}

	@Override
	public BigFloat newInstance(String value) {
		return new RoundingDecimal(this.getField(), value);
	}

	public RoundingDecimal(NumberFactory factory, double value) {
		super(factory, value);
		this.roundToPrecision(0);
	}

	public RoundingDecimal(NumberFactory factory, byte sign, byte special) {
		super(factory, sign, special);
	}

	@Override
	public BigFloat newInstance(long value) {
		return new RoundingDecimal(this.getField(), value);
	}

	@Override
	public BigFloat nextAfter(BigFloat target) {
		if (this.getField().getRadixDigits() != target.getField().getRadixDigits()) {
			this.getField().raiseFlags(1);
			BigFloat result = this.newInstance(this.getZero());
			result.kind = 3;
			return this.trap(1, "nextAfter", target, result);
		}

		boolean up = false;
		if (this.lessThan(target)) {
			up = true;
		}

		if (this.equals(target)) {
			return this.newInstance(target);
		}

		// The step takes this value's sign, so for negative values the direction flips to keep the
		// step pointing at the target.
		if (this.lessThan(this.getZero())) {
			up = !up;
		}

		BigFloat result;
		if (up) {
			// One unit in the last kept digit is 10^(intLog10 − digitCount + 1); with 17 digits
			// and a value near 1, that is 10^−16.
			BigFloat increment = this.power10(this.intLog10() - this.getDigitCount() + 1);
			increment = this.copySign(increment, this);
			if (this.equals(this.getZero())) {
				// From zero, the step is the power10K result for exponent −32767 minus the digit
				// array length minus one.
				increment = this.power10K(-32767 - this.digits.length - 1);
			}

			if (increment.equals(this.getZero())) {
				result = this.copySign(this.newInstance(this.getZero()), this);
			} else {
				result = this.add(increment);
			}
		} else {
			// Below an exact power of ten the spacing is ten times finer, so the step is divided
			// by 10^digitCount instead of 10^(digitCount−1).
			BigFloat increment = this.power10(this.intLog10());
			increment = this.copySign(increment, this);
			if (this.equals(increment)) {
				increment = increment.divide(this.power10(this.getDigitCount()));
			} else {
				increment = increment.divide(this.power10(this.getDigitCount() - 1));
			}

			if (this.equals(this.getZero())) {
				increment = this.power10K(-32767 - this.digits.length - 1);
			}

			if (increment.equals(this.getZero())) {
				result = this.copySign(this.newInstance(this.getZero()), this);
			} else {
				result = this.subtract(increment);
			}
		}

		// Flag 16 is raised and trap called when the step changes the classify() result to 1, or
		// turns a non-zero value into zero.
		if (result.classify() == 1 && this.classify() != 1) {
			this.getField().raiseFlags(16);
			result = this.trap(16, "nextAfter", target, result);
		}

		if (result.equals(this.getZero()) && !this.equals(this.getZero())) {
			this.getField().raiseFlags(16);
			result = this.trap(16, "nextAfter", target, result);
		}

		return result;
	}

	// Digits are stored in base 10000, four decimal digits per element.
	@Override
	public int roundToPrecision(int inexactBits) {
		int topWord = this.digits[this.digits.length - 1];
		// A zero top word returns 0 with no rounding.
		if (topWord == 0) {
			return 0;
		}

		// Counts significant decimal digits. For example, three words with top word 12 start at 12
		// digits and end at 10 after two leading zeros are dropped.
		int usedDigits = this.digits.length * 4;
		int divisor = 1000;
		while (divisor > topWord) {
			divisor /= 10;
			usedDigits--;
		}

		int precision = this.getDigitCount();
		// The excess digits to drop are split into a word index and a power of ten within that
		// word; an excess of 5 gives position 1 and divisor 10.
		int excess = usedDigits - precision;
		int position = excess / 4;
		divisor = 1;
		for (int index = 0; index < excess % 4; index++) {
			divisor *= 10;
		}

		int word = this.digits[position];
		// With nothing to drop at a word boundary and precision equal to 4·length−3, rounding
		// falls back to BigFloat's.
		if (divisor <= 1 && precision == 4 * this.digits.length - 3) {
			return super.roundToPrecision(inexactBits);
		}

		// Only whether discarded is zero matters; it collects the incoming inexactBits and every
		// dropped remainder and lower word.
		int discarded = inexactBits;
		int roundDigit;
		// When the cut falls on a word boundary, the rounding digit is the top digit of the word
		// below, and the rest of that word counts as discarded.
		if (divisor == 1) {
			roundDigit = this.digits[position - 1] / 1000 % 10;
			this.digits[position - 1] %= 1000;
			discarded |= this.digits[position - 1];
		} else {
			// Otherwise the rounding digit is the highest dropped digit in this word; for example,
			// word 1234 with divisor 100 gives digit 3, and 4 goes into discarded.
			roundDigit = word * 10 / divisor % 10;
			discarded |= word % (divisor / 10);
		}

		for (int index = 0; index < position; index++) {
			discarded |= this.digits[index];
			this.digits[index] = 0;
		}

		this.digits[position] = word / divisor * divisor;
		boolean increment;
		// The switch decides whether to add one unit at the kept position to the magnitude.
		// CEILING adds only for positive signs, and the default branch only for negative ones.
		// HALF_EVEN and HALF_ODD settle exact ties on the parity of the last kept digit, word /
		// divisor.
		switch (this.getField().getRoundingMode()) {
			case DOWN:
				increment = false;
				break;
			case UP:
				increment = roundDigit != 0 || discarded != 0;
				break;
			case HALF_UP:
				increment = roundDigit >= 5;
				break;
			case HALF_DOWN:
				increment = roundDigit > 5;
				break;
			case HALF_EVEN:
				increment = roundDigit > 5 || roundDigit == 5 && discarded != 0 || roundDigit == 5 && discarded == 0 && (word / divisor & 1) == 1;
				break;
			case HALF_ODD:
				increment = roundDigit > 5 || roundDigit == 5 && discarded != 0 || roundDigit == 5 && discarded == 0 && (word / divisor & 1) == 0;
				break;
			case CEILING:
				increment = this.sign == 1 && (roundDigit != 0 || discarded != 0);
				break;
			default:
				increment = this.sign == -1 && (roundDigit != 0 || discarded != 0);
				break;
		}

		if (increment) {
			// Adds divisor at the kept position and carries in base 10000. A carry out of the top
			// word shifts the digits and becomes the new top word.
			int carry = divisor;
			for (int index = position; index < this.digits.length; index++) {
				int sum = this.digits[index] + carry;
				carry = sum / 10000;
				this.digits[index] = sum % 10000;
			}

			if (carry != 0) {
				this.shiftLeft();
				this.digits[this.digits.length - 1] = carry;
			}
		}

		// An exponent below −32767 raises and returns 8, and one above 32768 raises and returns 4.
		// Exact results return 0; otherwise flag 16 is raised and returned.
		if (this.exponent < -32767) {
			this.getField().raiseFlags(8);
			return 8;
		}

		if (this.exponent > 32768) {
			this.getField().raiseFlags(4);
			return 4;
		}

		if (roundDigit == 0 && discarded == 0) {
			return 0;
		}

		this.getField().raiseFlags(16);
		return 16;
	}

	public RoundingDecimal(NumberFactory factory, String value) {
		super(factory, value);
		this.roundToPrecision(0);
	}

	@Override
	public BigFloat newInstance(double value) {
		return new RoundingDecimal(this.getField(), value);
	}

	public RoundingDecimal(BigFloat value) {
		super(value);
		this.roundToPrecision(0);
	}
}
