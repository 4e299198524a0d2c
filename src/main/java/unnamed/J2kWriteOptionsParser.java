package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.util.StringTokenizer;

/**
 * This is the options parser for the J2K writer plug-in, which extends the
 * <tt>TileComponentSpec</tt> class, which specifies the interface for
 * managing options.
 */
public class J2kWriteOptionsParser extends TileComponentSpec implements CodingConstants {

    /**
     * Initializes an instance of the option specs (for compressing) based on an
     * options string and various encoding parameters.
     *
     * @param numTiles Number of tiles in the image
     *
     * @param numComp Number of components in the image
     *
     * @param refDataType the data type passed on to the superclass
     *
     * @param subbandSet the filters per tile and component
     *
     * @param param the writer parameters
     *
     * @param options If <code>null</code>, the default options are set.
     *
     * @throws IllegalArgumentException if the options string is malformed
     */
   public J2kWriteOptionsParser(int numTiles, int numComp, byte refDataType,
               ConvolverSpec subbandSet, J2KImageWriteParamJava param, String options) {
        super(numTiles, numComp, refDataType);
        
       /*
        * The parsing is performed by sequentially decoding the options string
        * from left (could be seen as a left-to-right automaton).
        */
       optionString = options;
        // First check if options is null.
       if (options == null) {
           // Set the default options for single and multi component case
           if (numComp < 3) {
               setOption(com.drew.metadata.bmp.NUL.H(""));
               return;
           }
           else {
               if (param.getLossless()) {
                   setOption(CodecStrings.get(""));
                   return;
               }
               else {
                   // Check if there are different kernel lengths
                   // for the components
                   int c;
                   int[] kl = new int[componentCount];
                   for (c = 0; c < 3; c++) {
                       kl[c] = ((AbstractConvolver[][]) subbandSet.getComponentDefault(c))
                           [0][0].getKernelLength();
                   }
                   boolean diff = false;
                   for (c = 1; c < 3; c++) {
                       if (kl[c] != kl[0])
                           diff = true;
                   }
                   if (diff) 
                       setOption(com.drew.metadata.bmp.NUL.H(""));
                   else { 
                       if (((AbstractConvolver[][]) subbandSet.getComponentDefault(0))
                           [0][0].getKernelLength() == 0) {
                           setOption(CodecStrings.get(""));
                       }
                       else {
                           setOption(com.drew.metadata.bmp.NUL.H(""));
                       }
                   }
                   // Check tile specific options
                   for (int t = 0; t < numTiles; t++) {
                       kl = new int[componentCount];
                       for (c = 0; c < 3; c++) {
                           kl[c] = ((AbstractConvolver[][]) subbandSet.getTileComponentValue(t, c))
                               [0][0].getKernelLength();
                       }
                       diff = false;
                       for (c = 1; c < componentCount; c++) {
                           if (kl[c] != kl[0])
                               diff = true;
                       }
                       if (diff) {
                           setOption(t, CodecStrings.get(""));
                       }
                       else {
                           if (((AbstractConvolver[][]) subbandSet.getTileComponentValue(t, 0))
                               [0][0].getKernelLength() == 0)
                               setOption(t, com.drew.metadata.bmp.NUL.H(""));
                           else {
                               setOption(t, CodecStrings.get(""));
                           }
                       }
                   }
                   return;
               }
           }
       }
      // These variables determine which index, if any, was given for the
      // options to be parsed.
      boolean [] tileIdxs = null;
      StringTokenizer stk;
      // 0 if no index was given, 2 after a tile index
      int idxType = 0;
      
      if (options.equalsIgnoreCase(com.drew.metadata.bmp.NUL.H("")))
          options = CodecStrings.get("");
        
      // Creates a tokenizer to separate the string into words
      stk = new StringTokenizer(options);
        
      while (stk.hasMoreTokens()) {
          
          String tok = stk.nextToken();
          switch(tok.charAt(0)) {
              case 'c':
                  throw 
                  new IllegalArgumentException
                      (com.drew.metadata.bmp.NUL.H(""));

              case 't':   // A tile index specified
                  tileIdxs = parseFlags(tok, tileCount);
                  idxType = (idxType == 1) ? 3 : 2;
                  break;
                    
                  default:    // Parse options
                  if (tok.equals(CodecStrings.get(""))) {
                     if (idxType == 0) {
                         setOption(com.drew.metadata.bmp.NUL.H(""));
                     }
                     else {
                         if (idxType == 2) {
                            for (int i = tileIdxs.length - 1; i >= 0; i--)
                               if (tileIdxs[i])
                                  setOption(i, CodecStrings.get(""));
                         }
                     }
                  }
                    else if (tok.equals(com.drew.metadata.bmp.NUL.H(""))) {
                        if (numComp < 3) {
                            setOption(CodecStrings.get(""));
                            break;
                        }
                        if (idxType == 0) {
                            setOption(com.drew.metadata.bmp.NUL.H(""));                        
                        } else {
                            if (idxType == 2) {
                                for (int i = tileIdxs.length - 1; i >= 0; i--) {
                                    if (tileIdxs[i]) {
                                        if (commonComponentValue(i, subbandSet) == 1) {
                                            setOption(i, CodecStrings.get(""));
                                        } else {
                                            setOption(i, com.drew.metadata.bmp.NUL.H(""));
                                        }
                                    }
                                }
                            }
                        }
                    }
                  else {
                     throw
                        new 
                           IllegalArgumentException
                            (CodecStrings.get("")+options);
                  }
                  idxType = 0;
                  tileIdxs = null;
                  break;
          }
      }// end of while
        
        // If no global option was specified, set it and, with three or more
        // components, default the tiles without an option of their own
        if (this.getOptions() == null) {
            this.setOption(com.drew.metadata.bmp.NUL.H(""));
            for (int t = 0; numComp >= 3 && t < numTiles; t++) {
                // Check for tile's option specification
                if (!this.hasOption(t)) {
                    // No option for a specific tile
                    int [] kl = new int[componentCount];
                    for (int c1 = 0; c1 < 3; c1++) {
                        kl[c1] = ((AbstractConvolver[][]) subbandSet.getTileComponentValue(t, c1))
                            [0][0].getKernelLength();
                    }
                    boolean diff = false;
                    for (int j = 1; j < componentCount; j++) {
                        if (kl[j] != kl[0])
                            diff = true;
                    }
                    if (diff) 
                        setOption(t, CodecStrings.get(""));
                    else { 
                        if (((AbstractConvolver[][]) subbandSet.getTileComponentValue(t, 0))[0][0].getKernelLength()==0) {
                            setOption(t, com.drew.metadata.bmp.NUL.H(""));
                        }
                        else {
                            setOption(t, CodecStrings.get(""));
                        }
                    }
                }
            }
        }
        
        // Finally check that all tile options have been correctly specified
        for (int t = numTiles - 1; t >= 0; t--) {
            if (!((String)this.getOption(t)).equals(com.drew.metadata.bmp.NUL.H(""))) {
                if (((String)this.getOption(t)).equals(CodecStrings.get(""))) {
                    switch (commonComponentValue(t, subbandSet)) {
                        case 0:
                            if (this.hasOption(t)) {
                                throw new IllegalArgumentException
                                    (com.drew.metadata.bmp.NUL.H("") + t);
                            }
                            setOption(t, CodecStrings.get(""));
                            break;

                        case 1:
                        break;

                        default : throw new IllegalArgumentException
                            (com.drew.metadata.bmp.NUL.H(""));
                    }
                } else {
                    switch (commonComponentValue(t, subbandSet)) {
                        case 0:
                            break;
                        case 1:
                            if (this.hasOption(t)) {
                                throw new IllegalArgumentException
                                    (CodecStrings.get("") + t);
                            }
                            setOption(t, com.drew.metadata.bmp.NUL.H(""));
                            break;

                        default : throw new IllegalArgumentException
                            (CodecStrings.get(""));
                    }
                }
            }
        }// end of for

   }// end of constructor

    /**
    * This function which is used to determine if there is a common kernel
    * length for all components in the given tile for either the main header
    * or a tile given by the tile index.
    *
    * @param tileIdx the current tile being processed, if -1 then the main
    * header elements are to be analyzed
    *
    * @throws IllegalArgumentException if the kernel lengths differ
    */
   private int commonComponentValue(int tileIdx, ConvolverSpec subbandSet) {
      int [] kl = new int[componentCount];
        int c = 0;
        for (; c < componentCount; c++) {
            AbstractConvolver[][] values = tileIdx == -1 ?
                (AbstractConvolver[][])subbandSet.getComponentDefault(c) :
                (AbstractConvolver[][])subbandSet.getTileComponentValue(tileIdx, c);
            kl[c] = values[0][0].getKernelLength();
        }
        boolean diff = false;
        for (c = 1; c < componentCount; c++) {
            if (kl[c] != kl[0])
                diff = true;
        }
        if (diff) {
            throw new IllegalArgumentException
                (com.drew.metadata.bmp.NUL.H(""));
        }
        return kl[0];
   }


    private String options = null;
}
