package unnamed;

import java.io.File;
import java.util.Date;
import java.util.prefs.Preferences;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.security.auth.x500.X500Principal;

import de.schlichtherle.license.DefaultLicenseParam;
import de.schlichtherle.license.LicenseContent;

/**
 * The program's licence, verified by truelicense against the handler's key store.
 * Without an installed licence that verifies, every check answers "unlicensed".
 */
public class LicenseManager {

	/** Level of a licence (its consumer amount) that opens the full version. */
	static final int FULL = 1;
	/** Level of a licence that opens the pro features too. */
	static final int PRO = 2;

	public final LicenseHandler handler;
	private final de.schlichtherle.license.LicenseManager manager;
	private LicenseContent content;

	public LicenseManager(LicenseHandler handler) {
		this.handler = handler;
		// Stays null when truelicense refuses the parameters; every method tests manager before
		// using it.
		de.schlichtherle.license.LicenseManager lm = null;
		try {
			lm = new de.schlichtherle.license.LicenseManager(new DefaultLicenseParam(handler.getName(),
					Preferences.userNodeForPackage(handler.getMainClass()), new KeyStore(this), new LicenseValidator(this)));
		} catch (IllegalArgumentException ex) {
			// truelicense refuses the handler's passwords: no licence can verify, the program stays unlicensed
		}
		manager = lm;
	}

	/** Verifies the installed licence; true when there is one and it holds. */
	public boolean loadLicense() {
		try {
			// Without a manager there is nothing to verify, so the program counts as unlicensed.
			content = manager != null ? manager.verify() : null;
		} catch (Exception ex) {
			// Any exception from verify clears content, so a failed check also drops a licence
			// loaded before.
			content = null;
		}
		return content != null;
	}

	/** Installs the licence file at path; true when it verifies. */
	public boolean loadLicense(String path) {
		try {
			content = manager != null ? manager.install(new File(path)) : null;
		} catch (Exception ex) {
			// A failed install likewise drops the licence that was loaded before.
			content = null;
		}
		return content != null;
	}

	public boolean isLicensed() {
		return content != null;
	}

	/**
	 * This and the next four answer the same as isLicensed: a licence verified or installed in
	 * this run.
	 */
	public boolean isValid() {
		return isLicensed();
	}

	public boolean isLoaded() {
		return isLicensed();
	}

	public boolean isLicenseValid() {
		return isLicensed();
	}

	public boolean isValidated() {
		return isLicensed();
	}

	public boolean isRegistered() {
		return isLicensed();
	}

	/** The subject this manager checks licences for. */
	public String getLabel() {
		// Without a manager the handler's name stands in for the subject.
		return manager != null ? manager.getLicenseParam().getSubject() : handler.getName();
	}

	private int level() {
		// The consumer amount is the level: 0 without a licence, 1 full, 2 or more pro.
		return isLicensed() ? content.getConsumerAmount() : 0;
	}

	public boolean isFullVersion() {
		return level() >= FULL;
	}

	public boolean isPro() {
		return level() >= PRO;
	}

	public boolean isConvertAllowed() {
		return isFullVersion();
	}

	public boolean isDngConverterEnabled() {
		return isFullVersion();
	}

	public boolean isNoteVisible() {
		return !isConvertAllowed();
	}

	public boolean isRestricted() {
		return !isFullVersion();
	}

	/** A licence with an end date that has passed. */
	public boolean isExpired() {
		// Compared with the current time on every call, so the answer can change while the program
		// runs.
		return isLicensed() && content.getNotAfter() != null && content.getNotAfter().before(new Date());
	}

	/** A licence with an end date that is still ahead. */
	public boolean isRenewable() {
		// False for a licence without an end date; such a licence counts under isSupported.
		return isLicensed() && content.getNotAfter() != null && !isExpired();
	}

	/** A licence without an end date. */
	public boolean isSupported() {
		return isLicensed() && content.getNotAfter() == null;
	}

	public boolean isActivated() {
		return isLicensed() && !isExpired();
	}

	/** A licence that was issued without a holder. */
	public boolean isOffline() {
		return isLicensed() && content.getHolder() == null;
	}

	/** A licence for a single system rather than a user. */
	public boolean isUnixLikeOs() {
		// True for an installed licence whose consumer amount is 0 or less, which is never the
		// full version.
		return isLicensed() && content.getConsumerAmount() < FULL;
	}

	public String getLicenseType() {
		return isLicensed() ? content.getConsumerType() : "";
	}

	public String getLicenseeName() {
		return holderPart(true);
	}

	public String getLicenseeDetails() {
		return holderPart(false);
	}

	public boolean hasAddition() {
		// Blank info counts as no addition, so getAddition then gives an empty string.
		return isLicensed() && content.getInfo() != null && !content.getInfo().trim().isEmpty();
	}

	public String getAddition() {
		return hasAddition() ? content.getInfo() : "";
	}

	/** The licence in short, for the licence panel. */
	public String getLicenseInfo() {
		if (!isLicensed())
			return "";
		// Name, details, type, issue date, and " - " with the end date only when there is one.
		return getLicenseeName() + " " + getLicenseeDetails() + " " + LicenseParser.describe(getLicenseType()) + " "
				+ content.getIssued() + (content.getNotAfter() != null ? " - " + content.getNotAfter() : "");
	}

	/** The common name of the holder (first), or the rest of the holder's name. */
	private String holderPart(boolean first) {
		X500Principal holder = isLicensed() ? content.getHolder() : null;
		if (holder == null)
			return "";
		try {
			StringBuilder rest = new StringBuilder();
			// LdapName lists the parts from the rightmost, so inserting each at the front restores
			// written order: "CN=x, O=y, C=z" gives name "x" and rest "y z".
			for (Rdn rdn : new LdapName(holder.getName()).getRdns()) {
				if (rdn.getType().equalsIgnoreCase("CN")) {
					if (first)
						return String.valueOf(rdn.getValue());
				} else if (!first) {
					rest.insert(0, rdn.getValue() + " ");
				}
			}
			return rest.toString().trim();
		} catch (InvalidNameException ex) {
			// A name LdapName cannot parse is shown whole as the name, with empty details.
			return first ? holder.getName() : "";
		}
	}
}
