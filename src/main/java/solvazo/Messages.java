/*
 * Looks up translated UI text in a resource bundle that is loaded lazily on first use and chosen
 * by the configured default language. A key that cannot be found is returned unchanged.
 */
package solvazo;

import java.util.ResourceBundle;

import solvazo.settings.LRTSettings;

import unnamed.KeyLookup;
import unnamed.CodedLabel;

public class Messages {

    private static ResourceBundle bundle = null;

    public static ResourceBundle getBundle() {
        if (bundle == null) {
            loadBundle();
        }
        return bundle;
    }

    public static String translate(String text) {
        String translation = text;
        try {
            // getString throws for a missing key or a null key. The catch prints the message and
            // keeps the key as the result.
            translation = (String) getBundle().getString(text);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }

        return translation;
    }

    public static void loadBundle() {
        String locale = LRTSettings.getInstance().defaultLanguage;
        // Compares the configured language against a chain of names, and the final branch is the
        // fallback bundle. Calling this method again replaces the cached bundle.
        if (locale.equals(("")))
            bundle = ResourceBundle.getBundle(CodedLabel.decodeString(""));
        else if (locale.equals(("")))
            bundle = ResourceBundle.getBundle(KeyLookup.decodeString(""));
        else if (locale.equals(("")))
            bundle = ResourceBundle.getBundle(CodedLabel.decodeString(""));
        else if (locale.equals(("")))
            bundle = ResourceBundle.getBundle(KeyLookup.decodeString(""));
        else if (locale.equals(("")))
            bundle = ResourceBundle.getBundle(CodedLabel.decodeString(""));
        else if (locale.equals(("")))
            bundle = ResourceBundle.getBundle(KeyLookup.decodeString(""));
        else if (locale.equals(("")))
            bundle = ResourceBundle.getBundle(CodedLabel.decodeString(""));
        else
            bundle = ResourceBundle.getBundle(KeyLookup.decodeString(""));

    }
}
