/*
 * Parses a command-line argument array into five boolean flags and one input file, all held in
 * final fields. Arguments that start with a fixed prefix are matched against known option strings,
 * and one of those options sets a system property instead of a flag. Any other argument is taken
 * as the input file, which must exist and must be the final argument. parse throws
 * SettingsException on an unknown option, on a missing or misplaced file, or when no file is
 * given.
 */
package unnamed;

import java.io.File;

public final class CommandLineOptions
{
    public static CommandLineOptions parse( final String[] args)
        throws SettingsException
    {
        boolean doFlagA = false;
        boolean doFlagB = false;
        boolean doFlagC = false;
        boolean doFlagD = false;
        boolean doFlagE = false;
        File files = null;

        final int L = args.length;
        for ( int pargs= 0; pargs < L; ++pargs)
        {
            final String arg = args[pargs];
            // The else-if chain tests options in order and the first match wins, so a prefixed
            // argument that matches none of them aborts parsing.
            if ( arg.startsWith( ParseStringTable.decode( "" )))
            {
                if ( OptionStrings.decode( ""			).equals( arg)) { doFlagA = true;		    }
                else if ( ParseStringTable.decode( ""			).equals( arg)) {	doFlagB = true;				}
                else if ( OptionStrings.decode( ""	).equals( arg)) { doFlagC = true; }
                else if ( ParseStringTable.decode( ""		).equals( arg)) { System.setProperty( OptionStrings.decode( ""),ParseStringTable.decode( "" )); }
                else if ( OptionStrings.decode( ""		).equals( arg)) { doFlagD = true;								}
                else if ( ParseStringTable.decode( ""		).equals( arg)) { doFlagE = true; }
                else  throw new SettingsException( OptionStrings.decode( "" )+arg+"" );
            }
            else
            {
                files = new File( arg);
                // Existence is checked before position, so a missing file reports that error even
                // when more arguments follow it.
                if ( ! files.exists()) throw new SettingsException( ParseStringTable.decode( "" )+arg+OptionStrings.decode( "" ));

                // the file must be the last argument
                if (( pargs + 1) < L)  throw new SettingsException( ParseStringTable.decode( "" ));
            }
        }
        // Reached with files still null only when no non-prefixed argument was given, which
        // includes an empty args array.
        if ( files == null)  throw new SettingsException( OptionStrings.decode( "" ));
        return new CommandLineOptions( doFlagA, doFlagB, doFlagC, doFlagD, doFlagE, files);
    }
    
    private CommandLineOptions( final boolean flagA
                          , final boolean flagB
                          , final boolean flagC
                          , final boolean flagD
                          , final boolean flagE
                          , final File inputFile
                          )
    {
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.flagD = flagD;
        this.flagE = flagE;
        
        this.inputFile = inputFile;
    }
    
    /** 
     * @return true if the first flag option was given.
     */
    public boolean isFlagA()
    {
        return this.flagA;
    }

    /** 
     * @return true unless the second flag option was given.
     */
    public boolean isNotFlagB()               
    {
        return !this.flagB;
    }
    
    /**
     * @return true if the third flag option was given.
     */
    public boolean isFlagC()
    {
        return this.flagC;
    }

    /** 
     * @return true if the fourth flag option was given.
     */
    public boolean isFlagD()
    {
        return this.flagD;
    }          

    /** 
     * @return true if the fifth flag option was given.
     */
    public boolean isFlagE()
    {
        return this.flagE;
    }          
    
    /** The file named on the command line. */
    public File getInputFile()
    {
        return this.inputFile;
    }

    private final boolean flagA;
    private final boolean flagB;
    private final boolean flagC;
    private final boolean flagD;
    private final boolean flagE;
    private final File inputFile;
}
