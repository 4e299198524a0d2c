/*
 * Logger that discards everything: every log overload and logMessage has an empty body, and
 * isEnabled reports false for every level. It can be passed wherever a Logger4 is needed but no
 * output is wanted. A call site that tests isEnabled before formatting its arguments then does no
 * formatting work at all.
 */
package unnamed;

public class NullLogger extends Logger4
{
    /**
     * Ignores every argument, including the throwable; nothing is stored, printed or rethrown.
     */
    @Override
	public void log(int level, Object p0, Object p1, Object p2, Object p3, Throwable p4)
    {

    }

    @Override
	public void log(int level, Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Throwable tr)
    {

    }

    @Override
	public void log(int level, Object p0, Object p1, Throwable tr)
    {

    }

    /**
     * False for any level, so guarded call sites skip building messages entirely.
     */
    @Override
	public boolean isEnabled(int level)
    {
        return false;
    }

    @Override
	public void log(int level, Object o1, Object o2, Object o3, Throwable tr)
    {

    }

    @Override
	public void log(int level, Object o)
    {

    }

    @Override
	public void log(int level, Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Throwable tr)
    {

    }

    /**
     * The message is never formatted, so its placeholders are neither resolved nor checked against
     * the arguments.
     */
    @Override
	public void log(int level, String message, Object p1)
    {

    }

    @Override
	public void log(int level, String message, Object p1, Object p2)
    {

    }

    @Override
    public void log(int level, Object p0, Object p1, Object p2)
    {

    }

    @Override
    public void log(int level, Object p0, Object p1, Object p2, Object p3, Object p4, Object p5)
    {

    }

    @Override
    public void log(int level, Object p0, Object p1, Object p2, Object p3)
    {

    }

    @Override
    public void log(int level, Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6,
            Object p7, Throwable tr)
    {

    }

    @Override
    public void log(int level, Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6,
            Object p7)
    {

    }

    @Override
    public void log(int level, Object object, Throwable p0)
    {

    }

    @Override
    public void log(int level, String message, Object p0, Object p1, Object p2)
    {

    }

    /**
     * Drops the message; unlike the log overloads, it takes no level and has no enabled check to
     * consult.
     */
    @Override
    public void logMessage(String message)
    {

    }

    @Override
    public void log(int level, Object p0, Object p1, Object p2, Object p3, Object p4)
    {

    }

    @Override
    public void log(int level, Object p0, Object p1, Object p2, Object p3, Object p4, Throwable p5)
    {

    }

    @Override
    public void log(int level, Object p0, Object p1)
    {

    }

    @Override
    public void log(int level, Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6)
    {

    }

    @Override
    public void log(int level, String message, Object p0, Object p1, Object p2, Object p3)
    {

    }
}
