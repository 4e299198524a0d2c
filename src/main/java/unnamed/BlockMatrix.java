package unnamed;

/**
 * Matrix of blocks, each holding two rows of samples.
 */

public class BlockMatrix extends jj2000.j2k.ModuleSpec {

  /** 
   * Get the second row of samples of the given block.
   * 
   * @param row the row of block
   * @param col the column of block
   * 
   * @return The block's second row of samples
   */
  public Sample[] getSecondRow (int row, int col)
  {
    return ((Sample[][]) getTileCompVal(row, col))[1];
  }

  /**
   * Get a string version of the block matrix of samples.
   * 
   * @return the String
   */
  public String toString()
  {
    String result;
    result = ""
      + com.drew.metadata.cON.H((Object) "")+nTiles+Separators.get("")+nComp
      + com.drew.metadata.cON.H((Object) "");
    for(int row = 0; row < nTiles; row++){
      for(int col = 0; col < nComp; col++){
        Sample[][] samples = (Sample[][]) getTileCompVal(row, col);
        result += Separators.get("")+row+
          com.drew.metadata.cON.H((Object) "")+col+Separators.get("");
        result += com.drew.metadata.cON.H((Object) "");
        for(int k = 0; k < samples[0].length; k++){
          result += Separators.get("")+samples[0][k];
        }
        result += com.drew.metadata.cON.H((Object) "");
        for(int k = 0; k < samples[1].length; k++){
          result += Separators.get("")+samples[1][k];
        }
        result += "\n";
      }
    }
    return result;
  }

  /** 
   * Get the value of the first sample of the given block.
   * 
   * @param row the row of block
   * @param col the column of block
   * 
   * @return The value of the first sample
   */
  public int getValue(int row, int col)
  {

    return ((Sample[][]) getTileCompVal(row, col))[0][0].getRank();
  }

  /**
   * BlockMatrix Constructor
   * 
   * @param rows the number of rows
   * @param cols the number of columns
   * @param filler the filler value
   */
  public BlockMatrix(int rows, int cols, byte filler)
  {
    super( rows, cols, filler);
  }


  /** 
   * Get the first row of samples of the given block.
   * 
   * @param row the row of block
   * @param col the column of block
   * 
   * @return The block's first row of samples
   */
  public Sample[] getFirstRow (int row, int col)
  {
    return ( (Sample[][]) getTileCompVal(row, col))[0];
  }

  public boolean isConsistent(int row, int col){
    Sample[] first = getFirstRow(row,col);
    Sample[] second = getSecondRow(row,col);

    for (int k = first.length - 1; k >= 0; k--){
      if (!first[k].isValid() || !second[k].isValid()) return false;
    }
    return true;
  }
}
