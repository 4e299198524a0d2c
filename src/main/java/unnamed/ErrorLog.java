/*
 * Collects failure messages under a log name and can optionally throw on the first one. The check
 * methods compare a value against an inclusive range, an expected value, a set of allowed values,
 * or a second byte array. On failure they build a message and pass it to addMessage, which stores
 * it and throws DataException when the log was built with throwOnError. printTo writes the name,
 * then the messages numbered from 1, or a single line when there are none. toString and
 * printToConsole both route through printTo.
 */
package unnamed;

import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

public class ErrorLog
{
    /**
     * Messages in the order they were added, kept even when addMessage throws.
     */
    private final ArrayList messages;
    /**
     * Fixed at construction; the one-argument constructor and newDefault both set it to false.
     */
    private final boolean throwOnError;
    private final String name;

    public boolean checkRange(String name, int min, int max, int value)
        throws DataException
    {
        boolean result;

        // Both bounds are inclusive: with min 0 and max 10, the values 0 and 10 pass, while 11
        // adds a message and returns false.
        result = (value >= min && value <= max);

        if (!result)
        {
            addMessage(name + "" + FormatException.text("") + min
                + MessageFormatter.message("")

                + value + FormatException.text("") + max
                + MessageFormatter.message(""));
        }

        return result;
    }


    public ErrorLog(String name)
    {
        messages = new ArrayList();

        this.name = name;
        throwOnError = false;
    }

    /**
     * Builds a log that keeps collecting messages instead of throwing.
     */
    public final static ErrorLog newDefault()
    {
        return new ErrorLog(
            MessageFormatter.message(""),
            false);
    }

    public void reportValue(String label, int value)
        throws DataException
    {
        String desc;

        desc = label + "" + describeValue(value);

        addMessage(desc);
    }

    private String describeValue(int v)
    {
        String result;

        // Gives the value in decimal and then via Integer.toHexString; negative values show in hex
        // as their 32-bit two's complement, so -1 becomes ffffffff.
        result = v + FormatException.text("")
            + Integer.toHexString(v) + MessageFormatter.message("");

        return result;
    }

    public boolean checkValue(String name, int expected, int value)
        throws DataException
    {
        boolean result;

        // Reuses the set check with a one-element array, so the failure message takes the
        // single-option form without the extra text around the list.
        result = checkInArray(name, new int[] { expected }, value);

        return result;
    }

    public String toString()
    {
        StringWriter writer;
        PrintWriter pw;

        writer = new StringWriter();
        pw = new PrintWriter(writer);
        printTo(pw);

        return writer.getBuffer().toString();
    }

    public void printTo(PrintWriter pw)
    {
        int i;

        pw.println(FormatException.text("") + name);

        if (messages.size() == 0)
            pw.println(MessageFormatter.message(""));
        else for (i = 0; i < messages.size(); i++)
            pw.println("\t" + (i + 1) + "" + messages.get(i));

        pw.println("");
        // The flush is needed because printToConsole wraps System.out in a new writer that it
        // never flushes or closes, so buffered text would otherwise not appear.
        pw.flush();
    }

    public boolean checkBytesEqual(String name, byte[] a, byte[] b)
        throws DataException
    {
        boolean result;

        result = true;

        // A length mismatch is reported on its own; no bytes are compared in that case.
        if (a.length != b.length)
        {
            result = false;
            addMessage(name + ""
                + FormatException.text("") + a.length
                + MessageFormatter.message("") + b.length
                + FormatException.text(""));
        }
        else for (int i = 0; i < a.length; i++)
            if (a[i] != b[i])
            {
                result = false;
                // Bytes are widened as signed values, so a byte 0xFF is described as -1 and
                // ffffffff.
                addMessage(name + "" + MessageFormatter.message("")
                    + describeValue((int)a[i])
                    + FormatException.text("") + describeValue((int)b[i])
                    + MessageFormatter.message(""));
                // Stops at the first differing byte, so each call adds at most one message.
                break;
            }

        return result;
    }

    public void addMessage(String s)
        throws DataException
    {
        messages.add(s);

        // The message is stored before the throw, so it stays in the log even when the caller
        // catches the exception.
        if (throwOnError)
            throw new DataException(s);
    }

    public void printToConsole()
    {
        OutputStreamWriter outWriter;
        PrintWriter pw;

        outWriter = new OutputStreamWriter(System.out);
        pw = new PrintWriter(outWriter);

        printTo(pw);
    }

    public boolean checkInArray(String name, int[] options, int value)
        throws DataException
    {
        boolean result;
        StringBuffer sb;

        result = false;
        sb = new StringBuffer();

        // Linear scan that stops at the first equal option; an empty options array always fails
        // and still produces a message.
        for (int i = 0; i < options.length && !result; i++)
            if (value == options[i])
                result = true;

        if (!result)
        {
            sb.append(name + "" + FormatException.text("")
                );

            // The extra text around the list is appended only when there are two or more options.
            if (options.length > 1)
                sb.append("");

            for (int i = 0; i < options.length; i++)
            {
                if (i > 0)
                    sb.append(MessageFormatter.message(""));

                sb.append(describeValue(options[i]));
            }

            if (options.length > 1)
                sb.append("");

            sb.append(FormatException.text("") + describeValue(value)
                + MessageFormatter.message(""));

            addMessage(sb.toString());
        }

        return result;
    }

    public ErrorLog(String name, boolean throwOnError)
    {
        messages = new ArrayList();
        this.name = name;
        this.throwOnError = throwOnError;
    }
}
