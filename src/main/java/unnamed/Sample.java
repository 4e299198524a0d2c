/*
 * Abstract base whose subclasses implement a forward and an inverse stage, each taking eleven
 * arguments (objects in the first, fifth and ninth places and ints elsewhere), and report a rank
 * through getRank.
 */
package unnamed;

public abstract class Sample implements ShapeCodes, FilterProperties
{
    public abstract void forwardStage(Object firstArg, int secondArg, int thirdArg, int fourthArg, Object fifthArg, int sixthArg, int seventhArg, int eighthArg, Object ninthArg, int tenthArg,
                                      int eleventhArg);
    
    public abstract void inverseStage(Object woahThisIsFourthArgument, int firstArg, int secondArg, int thirdArg, Object theOthersDontMoveOkay, int thatsCruel, int dontDoThatPlease, int doYouWantToDie, Object theonlyOneThatIsntMoving,
	                       int gore, int karpfhen);

    /** The type of the samples the filter works on. */
    public abstract int getRank();
}
