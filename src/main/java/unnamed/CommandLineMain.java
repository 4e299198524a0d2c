/*
 * Command-line entry point that prints a banner, requires exactly two arguments and picks one of
 * two modes by matching the first argument against two option strings; the last argument is the
 * command. Any other input prints usage and exits with status 0, and a failed check of the command
 * exits with -1. It then creates a job and, depending on a flag from a shared instance, either
 * prints a message built around the job or runs two steps on it after two null checks. An
 * exception's message is reported rather than rethrown.
 */
package unnamed;

import com.allatori.IIiIiiiiII;
import com.allatori.iIIIIiIiIi;
import com.allatori.iIIIiiiIII;
import com.allatori.iiIIIiiiiI;
import com.allatori.iiiIIIIIii;
import com.allatori.iiiiIiIIii;
import com.allatori.iiiiiiIiIi;

public class CommandLineMain extends iiiiiiIiIi {

	public static void main(String[] args) {

		System.out.println(IIiIIIIIIi());
		// b is false for the first option and true for the second, and is checked together with
		// the command.
		boolean b = false;
		String command = null;

		// Status 0 is used for usage errors as well as for success.
		if (args.length != 2) {
			printUsage();
			System.exit(0);
		}

		if (iIIIIiIiIi.IIiIIIIIIi(ArgumentEvaluator.decode((Object) "")).equals(args[0])) {
			b = false;
			// args.length - 1 is 1 here, because exactly two arguments are required.
			command = args[args.length - 1];
		} else if (iiiiIiIIii
				.IIiIIIIIIi(StringTableD.decode(""))
				.equals(args[0])) {
			b = true;
			command = args[args.length - 1];
		} else {
			printUsage();
			System.exit(0);
		}

		if (!IIiIIIIIIi(command, b)) {
			System.exit(-1);
		}

		try {
			iiIIIiiiiI indx = ClasspathPublisher.createJob();

			if (IIiIiiiiII.IIiIIIIIIi().IIiIIIIIIi()) {

				if (IIiIiiiiII.IIiIIIIIIi().IIiIIIIIIi() == null) {
					iIIIiiiIII.iIIIIIIIiI(iIIIIiIiIi.IIiIIIIIIi(ArgumentEvaluator
							.decode((Object) "")));
					System.exit(0);
				}
				System.out.println(new StringBuilder()
						.insert(0, iiiiIiIIii
								.IIiIIIIIIi(StringTableD.decode("")))
						.append(IIiIIIIIIi(indx))
						.append(iIIIIiIiIi.IIiIIIIIIi("")).toString());

			} else {

				if (IIiIiiiiII.IIiIIIIIIi().IIiIIIIIIi() == null) {
					iIIIiiiIII.iIIIIIIIiI(iiiiIiIIii.IIiIIIIIIi(ArgumentEvaluator
							.decode((Object) "")));
					System.exit(0);
				}
				if (IIiIiiiiII.IIiIIIIIIi().iIiiIIIiII() == null) {
					iIIIiiiIII.iIIIIIIIiI(iIIIIiIiIi.IIiIIIIIIi(StringTableD.decode("")));
					System.exit(0);
				}
				IIiIIIIIIi(indx);
				iiIiiIiiii(indx);
			}

		} catch (Exception e) {

			// Only the message is reported; the stack trace is dropped and execution goes on to
			// the final call.
			iIIIiiiIII.iIIIIIIIiI(e.getMessage());
		}

		IIiIiiiiII.IIiIIIIIIi();
	}

	private static void printUsage() {
		System.out
				.println(new StringBuilder()
						.insert(0,
								iiiIIIIIii.iIiiIIIiII())
						.append(iiiiIiIIii
								.IIiIIIIIIi(StringTableD
										.decode("")))
						.append(iiiIIIIIii.IIiIIIIIIi()).toString());
		System.out.println(iIIIIiIiIi.IIiIIIIIIi(ArgumentEvaluator.decode((Object) "")));
		System.out.println(iiiiIiIIii.IIiIIIIIIi(StringTableD.decode("")));
		System.out.println(iIIIIiIiIi.IIiIIIIIIi(ArgumentEvaluator.decode((Object) "")));
		System.out.println(iiiiIiIIii.IIiIIIIIIi(StringTableD.decode("")));
	}
}
