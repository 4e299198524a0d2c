/*
 * Holds one set of coding specifications, all built from the same nt and nc in the constructor,
 * and copy produces a new set with its own copies of the main specs. Ten specs are created with
 * type argument 2 and seven with 1. sizeSpec is handed auxL when it is created. transformSpec is
 * not built here, so it stays null until assigned, and copy duplicates it only when it is set.
 */
package unnamed;

import jj2000.j2k.entropy.CBlkSizeSpec;
import jj2000.j2k.image.CompTransfSpec;
import jj2000.j2k.quantization.GuardBitsSpec;
import jj2000.j2k.quantization.QuantStepSizeSpec;
import jj2000.j2k.quantization.QuantTypeSpec;

public class CodingParams implements Cloneable
{
	
	
	public QuantTypeSpec modeSpec;
	
	
	public QuantStepSizeSpec stepSpec;
	
	public GuardBitsSpec guardSpec;
	
	
	public BlockMatrix blockMatrix;
	
	
	public jj2000.j2k.IntegerSpec auxL;
	
	
	public CompTransfSpec filterSpec;
	
	
	public NamedNode transformSpec;
				   
	
	public jj2000.j2k.ModuleSpec nulC;
	
	
	public jj2000.j2k.ModuleSpec nulB;
	
	
	public CBlkSizeSpec qualitySpec;
	
	
	public CodingOptionsParser sizeSpec;
	
	
	public jj2000.j2k.IntegerSpec auxA;
	
	
	public jj2000.j2k.IntegerSpec auxI;
	
	
	public jj2000.j2k.ModuleSpec nulM;
	
	
	public jj2000.j2k.ModuleSpec nulK;
	
	
	public jj2000.j2k.ModuleSpec nulF;
	
	
	public jj2000.j2k.ModuleSpec nulG;
	
	
	public jj2000.j2k.ModuleSpec nulL;
	

	/**
	 * nt and nc are passed unchanged to each of the seventeen spec constructors, so every spec is
	 * sized for the same values.
	 */
	public CodingParams(int nt, int nc)
	{
		// Create coding parameters
		this.modeSpec = new QuantTypeSpec(nt,nc,(byte)2);
		this.stepSpec = new QuantStepSizeSpec(nt,nc,(byte)2);
		this.guardSpec = new GuardBitsSpec(nt,nc,(byte)2);
		this.blockMatrix = new BlockMatrix(nt,nc,(byte)2);
		this.auxL = new jj2000.j2k.IntegerSpec(nt,nc,(byte)2);
		this.filterSpec = new CompTransfSpec(nt,nc,(byte)2);
		this.nulC = new jj2000.j2k.ModuleSpec(nt,nc,(byte)2);
		this.nulB = new jj2000.j2k.ModuleSpec(nt,nc,(byte)2);
		this.qualitySpec = new CBlkSizeSpec(nt,nc,(byte)2);
		this.sizeSpec = new CodingOptionsParser(nt,nc,(byte)2,this.auxL);
		this.auxA = new jj2000.j2k.IntegerSpec(nt,nc,(byte)1);
		this.auxI = new jj2000.j2k.IntegerSpec(nt,nc,(byte)1);
		this.nulM = new jj2000.j2k.ModuleSpec(nt,nc,(byte)1);
		this.nulK = new jj2000.j2k.ModuleSpec(nt,nc,(byte)1);
		this.nulF = new jj2000.j2k.ModuleSpec(nt,nc,(byte)1);
		this.nulG = new jj2000.j2k.ModuleSpec(nt,nc,(byte)1);
		this.nulL = new jj2000.j2k.ModuleSpec(nt,nc,(byte)1);

		// nulG is the only spec that gets a default value here, a Boolean false.
		this.nulG.setDefault(new Boolean(false));
	}
	
	public CodingParams copy(){
		CodingParams cp;
		try{
			// Object.clone copies shallowly, so every field at first refers to the same spec
			// object as the original. The lines below replace six fields with copies, or seven
			// when transformSpec is set. The others stay shared with the original, for example
			// qualitySpec, sizeSpec, auxA, auxI and the nul specs.
			cp = (CodingParams)this.clone();
		}catch(CloneNotSupportedException e){
			// This exception cannot occur because the class implements Cloneable. The checked
			// exception is turned into an Error, so copy declares no exception.
			throw new Error(CloneMessages.get((Object) ""));
		}
		cp.modeSpec = (QuantTypeSpec)this.modeSpec.getCopy();
		cp.stepSpec = (QuantStepSizeSpec)this.stepSpec.getCopy();
		cp.guardSpec = (GuardBitsSpec)this.guardSpec.getCopy();
		cp.blockMatrix =
			(BlockMatrix)this.blockMatrix.getCopy();
		cp.auxL = (jj2000.j2k.IntegerSpec)this.auxL.getCopy();
		cp.filterSpec = (CompTransfSpec)this.filterSpec.getCopy();
		if(this.transformSpec != null)
			cp.transformSpec = (NamedNode)this.transformSpec.getCopy();
		return cp;
	}

}
