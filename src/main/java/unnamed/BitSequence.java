package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The implementation of {@link Genome} which holds a binary sequence. <br>
 * 
 * The class mainly extends here the {@link ListGenome}. 
 * The class stores internally a list of bits, i.e. Integer values. Only
 * 0 or 1 may occur. <br>
 * 
 * For general information about this class, see {@link Genome}
 * and {@link ListGenome}.
 */
public abstract class BitSequence extends ListGenome<Integer>
{

	/**
	 * The constructor that does nothing more than using the super class
	 * constructor.
	 * 
	 * @param bits
	 *            a list of 0 and 1 values that specify the binary sequence
	 * @throws InvalidGenomeException
	 *             if the given parameters contain illegal items
	 */
	public BitSequence(List<Integer> bits) throws InvalidGenomeException
	{
		super(bits);
	}

	/**
	 * A method that creates randomly a list of binary values.
	 * 
	 * @param size
	 *            the desired size of the list
	 * @return a list of randomly set 0 and 1 values
	 */
	public static List<Integer> randomBits(int size)
	{
		List<Integer> bits = new ArrayList<Integer>(size);
		for (int i = 0; i < size; i++) {
			bits.add(Evolver.getRandom().nextInt(2));
		}
		return bits;
	}

	/**
	 * The constructor that does nothing more than using the super class
	 * constructor.
	 * 
	 * @param bits
	 *            an array of 0 and 1 values that specify the binary sequence.
	 * @throws InvalidGenomeException
	 *             if the given parameters contain illegal items
	 */
	public BitSequence(Integer[] bits) throws InvalidGenomeException
	{
		super(bits);
	}

	/**
	 * Checks if the given items are valid, i.e. 0 or 1.
	 * 
	 * @param seq
	 *            the list of the items that are checked.
	 * @throws InvalidGenomeException
	 *             if the given parameters contain illegal items
	 */
	@Override
	public void validateBits(List<Integer> seq) throws InvalidGenomeException
	{
		for (Integer bit : seq) {
			if (bit < 0 || bit > 1) {
				throw new InvalidGenomeException(ErrorConstants.INVALID_BINARY_VALUE,
						bit);
			}
		}
		
	}

	@Override
	public boolean isSameAs(Genome other) {
		// a comparison is only possible between instances of
		// BitSequence
		if(!(other instanceof BitSequence)) {
			return false;
		}
		BitSequence sequence = (BitSequence)other;
		
		if(this.getLength() != sequence.getLength()) {
			return false;
		}
		
		for(int i = 0; i < getBits().size(); i++) {
			if(!getBits().get(i).equals(sequence.getBits().get(i))) {
				return false;
			}
		}
		
		return true;
	}

}
