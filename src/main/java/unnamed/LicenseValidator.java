package unnamed;

public class LicenseValidator implements de.schlichtherle.license.CipherParam {

    /**
     * Returns the product name given by the license manager's handler.
     * 
     * @return The product name.
     */
    @Override
    public String getKeyPwd() {
        return holder.handler.getProductId();
    }
    public final LicenseManager holder;

    /**
     * Constructs a new {@code LicenseValidator}.
     * 
     * @param holder the license manager.
     */
    public LicenseValidator(final LicenseManager holder) {
        this.holder = holder;
    }
}
