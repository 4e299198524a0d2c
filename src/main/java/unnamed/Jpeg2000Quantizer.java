package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import jj2000.j2k.quantization.GuardBitsSpec;
import jj2000.j2k.quantization.QuantStepSizeSpec;
import jj2000.j2k.quantization.QuantTypeSpec;

/**
 * JPEG 2000 quantizer working on the code blocks delivered by its source.
 */
public class Jpeg2000Quantizer extends ImageArea {

	/**
	 * Mask for the mantissa in the packed step size.
	 */
	public final static int MANTISSA_MASK = 0x7FF;

	/**
	 * Default number of levels.
	 */
	public final static int DEFAULT_LEVELS = 5;

	/**
	 * Number of value bits of an int.
	 */
	public final static int WORD_BITS = 31;

	/**
	 * Position of the exponent in the packed step size.
	 */
	public final static int EXPONENT_SHIFT = 11;

	/**
	 * The last float block read from the source.
	 */
	private FloatCodingParameter floatValues;

	/**
	 * The number of guard bits per tile and component.
	 */
	private GuardBitsSpec guardBits;

	/**
	 * The quantization type per tile and component.
	 */
	private QuantTypeSpec quantizationType;

	/**
	 * The quantization step per tile and component.
	 */
	private QuantStepSizeSpec quantizationStep;

	/**
	 * Logarithm of 2
	 */
	private static double LOG2 = Math.log(2);

	public Jpeg2000Quantizer(IntHpaOps ops, J2KImageWriteParamJava params) {
		super(ops);
		this.quantizationType = params.getQuantizationType();
		this.quantizationStep = (QuantStepSizeSpec) (Object) params.getQuantizationStep();
		this.guardBits = (GuardBitsSpec) (Object) params.getGuardBits();
	}

	/**
	 * Returns the range bits of a node: the maximum over its leaves.
	 */
	private int rangeBits(TileRequest node, int component) {
		int max, tmp;

		// Add guard bits size
		max = (Integer) guardBits.getTileCompVal(tileIndex, component);

		if (!node.isNode) {
			return (max - 1) + source.getNomRangeBits(component) + node.anGainExp;
		}
		else {
			max = rangeBits(node.getFirstChild(), component);

			if ((tmp = rangeBits(node.getSecondChild(), component)) > max) {
				max = tmp;
			}

			if ((tmp = rangeBits(node.getThirdChild(), component)) > max) {
				max = tmp;
			}

			if ((tmp = rangeBits(node.getFourthChild(), component)) > max) {
				max = tmp;
			}

			return max;
		}
	}

	/**
	 * Returns the number of bits needed for the given component in the current tile. Without
	 * quantization these are the range bits.
	 *
	 * @param c The component index
	 * @return The maximum number of bits over all leaves of the tree of the component.
	 */
	public int bitsForLevel(int c) {
		WaveletNode node = getTreeRoot(tileIndex, c);
		if (isReversible(tileIndex, c)) {
			return rangeBits(node, c);
		} else {
			if (isDerived(tileIndex, c)) {
				return stepBits(node, tileIndex, c);
			} else {
				return quantBits(node, tileIndex, c);
			}
		}
	}

	/**
	 * Returns the number of guard bits for a tile and component.
	 *
	 * @param c The tile index
	 * @param i The component index
	 * @return the number of guard bits
	 */
	public int getGuardBits(int c, int i) {
		return (Integer) guardBits.getTileCompVal(c, i);
	}

	/**
	 * Reads the next block of the component from the source and quantizes it into {@code dest}.
	 *
	 * @return the quantized block, or null if the source has no more blocks
	 */
	public final CodingParameter computeParameter(int level, CodingParameter dest){
		int range, shift, tmp, i, w, h;
		int[] iData;
		float[] fData=null;
		float stp, sc;
		WaveletNode curNode;

		// Get guard bits
		range = (Integer) guardBits.getTileCompVal(tileIndex, level);

		// Integer data from the source
		boolean intBlock = source.getDataType(tileIndex, level) == 3;

		if (dest==null) dest = new IntCodingParameter();

		FloatCodingParameter nfValues = floatValues;

		if(intBlock) {
			dest = source.nextIntBlock(level,dest);
			if (dest == null)
				return null;
			iData = (int[])dest.getValue();
		}
		else {
			nfValues = (FloatCodingParameter)source.nextFloatBlock(level,nfValues);
			if(nfValues == null) {
				floatValues.setValue((Object) null);
				return null;
			}

			floatValues = nfValues;
			fData = (float[])(nfValues.getValue());
			iData = (int[])dest.getValue();

			if(iData == null || iData.length < ((nfValues.startX)*(nfValues.mode))) {
				// Data has not been allocated, allocate it
				iData = new int[(nfValues.startX)*(nfValues.mode)];
				dest.setValue(iData);
			}

			dest.offsetX=nfValues.offsetX;
			dest.startY=nfValues.startY;
			dest.coder=nfValues.coder;
			dest.tileHeight=nfValues.tileHeight;
			dest.tileWidth=nfValues.tileWidth;
			dest.startX=nfValues.startX;
			dest.mode=nfValues.mode;
			dest.ratio=nfValues.ratio;
			dest.levelCount=0;
			dest.depth=dest.startX;
		}

		w = dest.startX;
		h = dest.mode;
		curNode = dest.coder;

		if(isReversible(tileIndex,level)) {
			// No quantization
			dest.component = range - 1 + source.getNomRangeBits(level) + curNode.anGainExp;

			// Shift and store sign and absolute value
			shift = 31 - dest.component;
			dest.weight=1<<shift;
			for(i=(w*h)-1;i>=0;i--) {
				tmp = iData[i] << shift;
				iData[i] = tmp < 0 ? 0x80000000 | -tmp : tmp;
			}
		}else {
			float step = (Float)quantizationStep.getTileCompVal(tileIndex, level);
			if (isDerived(tileIndex, level)) { // Derived
				dest.component = range - 1 + curNode.level - (int)Math.floor(Math.log(step)/LOG2);
				stp = step / (1<<(curNode.level));
			} else { // Expounded
				dest.component = range - 1 - (int)Math.floor(Math.log(step/(curNode.value * (1<<(curNode.anGainExp))))/LOG2);
				stp = step / (curNode.value * (1<<(curNode.anGainExp)));
			}
			shift = 31 - dest.component;

			// Use the step size as it is stored packed
			stp = decodeStep(encodeStep(stp));

			sc = 1f/((1L<<source.getNomRangeBits(level) + curNode.anGainExp) * stp)
				*(1 << shift - source.getFractionBits(level));
			dest.weight=sc;

			dest.scale=(1L<<source.getNomRangeBits(level) + curNode.anGainExp) * stp;

			// Scale and store sign and absolute value
			if(intBlock) {
				for(i=(w*h)-1;i>=0;i--) {
					tmp=(int)(iData[i]*sc);
					iData[i] = tmp<0 ? 0x80000000 | (-tmp) : tmp;
				}

			}else{
				i = (w*h)-1;
				int curpos=nfValues.levelCount+(h-1)*nfValues.depth+w-1;
				int buffOrg=w*(h-1);

				// Rows are read backwards from the float block
				while(i>=0){
					for(;i>=buffOrg;i--){
						tmp=(int)(fData[curpos]*sc);
						iData[i] = tmp<0 ? 0x80000000 | (-tmp) : tmp;
						curpos--;
					}
					curpos-=nfValues.depth-w;
					buffOrg-=w;
				}
			}
		}
		return dest;
	}

	/**
	 * Returns the number of magnitude bits of a node with derived quantization: the maximum over
	 * its leaves.
	 *
	 * @return The maximum number of bits needed for the integer representation of the leaf
	 *         coefficients.
	 */
	private int stepBits(TileRequest node, int component, int level) {
		int max, tmp;

		// Add guard bits size
		max = (Integer) guardBits.getTileCompVal(component, level);

		if(!node.isNode) {
			float stepf = (Float)quantizationStep.getTileCompVal(component, level);
			return (max - 1 + (node).level - (int)Math.floor(Math.log(stepf)/LOG2));
		} else {
			max = stepBits(node.getFirstChild(), component, level);

			if ((tmp = stepBits(node.getSecondChild(), component, level)) > max) {
				max = tmp;
			}

			if ((tmp = stepBits(node.getThirdChild(), component, level)) > max) {
				max = tmp;
			}

			if ((tmp = stepBits(node.getFourthChild(), component, level)) > max) {
				max = tmp;
			}

			return max;
		}
	}

	/**
	 * Returns true if the quantization is derived for the given tile and component.
	 *
	 * @param c The tile index
	 * @param i The component index
	 * @return true if the quantization is derived
	 */
	public boolean isDerived(int c, int i) {
		return quantizationType.isDerived(c, i);
	}

	/**
	 * Returns the number of magnitude bits of a node with expounded quantization: the maximum
	 * over its leaves.
	 *
	 * @return The maximum number of bits needed for the integer representation of the leaf
	 *         coefficients.
	 */
	private int quantBits(TileRequest node, int component, int level) {
		int max, tmp;

		// Add guard bits size
		max = (Integer) guardBits.getTileCompVal(component, level);

		if(!node.isNode) {
			return (max - 1 - (int)Math.floor(Math.log((Float)quantizationStep.getTileCompVal(component, level)/
					( ((WaveletNode)node).value * (1<<(node.anGainExp))))/LOG2))   ;
		} else {
			max = quantBits(node.getFirstChild(), component, level);

			if ((tmp = quantBits(node.getSecondChild(), component, level)) > max) {
				max = tmp;
			}

			if ((tmp = quantBits(node.getThirdChild(), component, level)) > max) {
				max = tmp;
			}

			if ((tmp = quantBits(node.getFourthChild(), component, level)) > max) {
				max = tmp;
			}

			return max;
		}
	}

	/**
	 * Converts the step size into an integer-packed representation with 11 bits of mantissa
	 * and 5 bits of exponent.
	 *
	 * @param step The step size to represent
	 */
	public static int encodeStep(float step) {
		int mant, expn;

		expn = (int) Math.ceil(-Math.log(step) / LOG2);
		if (expn > WORD_BITS) {
			return (0xF800);
		}
		mant = (int) (((-step * (-1 << expn)) - 1.0f) * 2048.0f + 0.5f);

		return expn << EXPONENT_SHIFT | mant;
	}

	/**
	 * Extracts the step size from its packed representation.
	 *
	 * @param step The packed step size.
	 * @return The step size in floating-point format
	 */
	private static float decodeStep(int step) {
		return (-1.0f - (step & MANTISSA_MASK) / 2048.0f) / (-1 << ((step >> EXPONENT_SHIFT) & 0x1F));
	}

	/**
	 * Returns the quantization types.
	 *
	 * @return The quantization types
	 */
	public QuantTypeSpec getQuantizationType() {
		return quantizationType;
	}

	/**
	 * Sets the weight of a node and, for inner nodes, of all nodes below it, unless already set.
	 */
	public void setWeight(WaveletNode node, int level){
		if(node.weight > 0f)
			return;

		if(!node.isNode) {
			if(isReversible(tileIndex, level))
				node.weight = (float)Math.pow(2.0, -(source.getNomRangeBits(level) << 1)) * node.value * node.value;
			else{
				float stp = (Float)quantizationStep.getTileCompVal(tileIndex, level);
				if(isDerived(tileIndex, level))
					node.weight = stp*stp*(float)Math.pow(2.0, node.anGainExp - node.level << 1) * node.value * node.value;
				else
					node.weight = stp*stp;
			}
		} else {
			setWeight((WaveletNode)node.getFirstChild(),level);
			setWeight((WaveletNode)node.getThirdChild(),level);
			setWeight((WaveletNode)node.getSecondChild(),level);
			setWeight((WaveletNode)node.getFourthChild(),level);

			node.weight=1.0f;
		}
	}

	public CodingParameter quantize(final int level, final CodingParameter destination) {
		return computeParameter(level, destination);
	}

	/**
	 * Returns true if the given tile and component are not quantized.
	 *
	 * @param c The tile index
	 * @param i The component index
	 * @return true if no quantization is done
	 */
	public boolean isReversible(int c, int i) {
		return quantizationType.isReversible(c, i);
	}

}
