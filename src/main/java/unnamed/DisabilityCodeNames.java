package unnamed;

import java.util.ResourceBundle;

/**
 * Names of the cause-of-incapacity codes, read from the bundle zenvator/codes, where they are
 * keyed by the two-digit code.
 */
class DisabilityCodeNames {

    String getDisabilityName(int code) {
        // Code 5 is looked up as key "05"; a missing key throws MissingResourceException.
        return ResourceBundle.getBundle("zenvator/codes").getString(String.format("%02d", code));
    }
}
