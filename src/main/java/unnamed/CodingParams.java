package unnamed;

public class CodingParams implements Cloneable
{
	
	
	public ModeSpec modeSpec;
	
	
	public StepSpec stepSpec;
	
	public GuardSpec guardSpec;
	
	
	public BlockMatrix blockMatrix;
	
	
	public jj2000.j2k.aUX auxL;
	
	
	public FilterSpec filterSpec;
	
	
	public TransformSpec transformSpec;
				   
	
	public jj2000.j2k.NUL nulC;
	
	
	public jj2000.j2k.NUL nulB;
	
	
	public QualitySpec qualitySpec;
	
	
	public SizeSpec sizeSpec;
	
	
	public jj2000.j2k.aUX auxA;
	
	
	public jj2000.j2k.aUX auxI;
	
	
	public jj2000.j2k.NUL nulM;
	
	
	public jj2000.j2k.NUL nulK;
	
	
	public jj2000.j2k.NUL nulF;
	
	
	public jj2000.j2k.NUL nulG;
	
	
	public jj2000.j2k.NUL nulL;
	

	public CodingParams(int nt, int nc)
	{
		// Create coding parameters
		this.modeSpec = new ModeSpec(nt,nc,(byte)2);
		this.stepSpec = new StepSpec(nt,nc,(byte)2);
		this.guardSpec = new GuardSpec(nt,nc,(byte)2);
		this.blockMatrix = new BlockMatrix(nt,nc,(byte)2);
		this.auxL = new jj2000.j2k.aUX(nt,nc,(byte)2);
		this.filterSpec = new FilterSpec(nt,nc,(byte)2);
		this.nulC = new jj2000.j2k.NUL(nt,nc,(byte)2);
		this.nulB = new jj2000.j2k.NUL(nt,nc,(byte)2);
		this.qualitySpec = new QualitySpec(nt,nc,(byte)2);
		this.sizeSpec = new SizeSpec(nt,nc,(byte)2,this.auxL);
		this.auxA = new jj2000.j2k.aUX(nt,nc,(byte)1);
		this.auxI = new jj2000.j2k.aUX(nt,nc,(byte)1);
		this.nulM = new jj2000.j2k.NUL(nt,nc,(byte)1);
		this.nulK = new jj2000.j2k.NUL(nt,nc,(byte)1);
		this.nulF = new jj2000.j2k.NUL(nt,nc,(byte)1);
		this.nulG = new jj2000.j2k.NUL(nt,nc,(byte)1);
		this.nulL = new jj2000.j2k.NUL(nt,nc,(byte)1);

		this.nulG.H(new Boolean(false));
	}
	
	public CodingParams copy(){
		CodingParams cp;
		try{
			cp = (CodingParams)this.clone();
		}catch(CloneNotSupportedException e){
			throw new Error(CloneMessages.get((Object) ""));
		}
		cp.modeSpec = (ModeSpec)this.modeSpec.H_3();
		cp.stepSpec = (StepSpec)this.stepSpec.H_3();
		cp.guardSpec = (GuardSpec)this.guardSpec.H_3();
		cp.blockMatrix =
			(BlockMatrix)this.blockMatrix.H_3();
		cp.auxL = (jj2000.j2k.aUX)this.auxL.H_3();
		cp.filterSpec = (FilterSpec)this.filterSpec.H_3();
		if(this.transformSpec != null)
			cp.transformSpec = (TransformSpec)this.transformSpec.H_3();
		return cp;
	}

}
