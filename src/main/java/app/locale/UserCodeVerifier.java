/*
 * Checks a stored user code against a hash of the current coin state. currentUserHash runs MD5
 * over the coin string joined with the used-coins label, and isCodeValid compares the result with
 * the code saveUserCode stored together with the high-resolution flag.
 */
package app.locale;

import app.progress.CoinManager;
import app.progress.LevelStats;
import app.resources.HostActivity;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public abstract class UserCodeVerifier {

    private static boolean flagOne = false;
    private static boolean flagTwo = false;
    private static boolean flagThree = false;
    private static boolean flagFour = false;
    private static boolean flagFive = false;

    private static HashMap cache = new HashMap();

    public static String currentUserHash() {
        LevelStats stats = HostActivity.getInstance().getLevels();
        if(stats != null)
            return md5(stats.getCoinString().concat(CoinManager.getUsedCoinsLabel()));
        return "";
    }

    /**
     * Cases: flag 0 with no code is valid; flag 1 with no code is invalid; flag 1 with no hash
     * (levels are null) is valid; flag 1 with a matching hash is valid. Anything else is invalid,
     * including flag 0 with a code or any other flag value.
     */
    public static boolean isCodeValid() {
        String usedCode = PrefsStore.getUserCode();
        int hasHires = PrefsStore.getHighResolutionFlag();
        if(hasHires == 0 && usedCode.length() == 0)
            return true;
        if(hasHires == 1) {
            String currentHash = currentUserHash();
            if(usedCode.length() == 0) return false;
            if(currentHash.length() == 0) return true;
            if(currentHash.equals(usedCode))
                return true;
        }
        return false;
    }

    /**
     * Returns 32 lowercase hex characters, with bytes taken in the platform default charset.
     * BigInteger drops leading zero digits, so a digest starting with byte 0x0a prints 31
     * characters and gets one "0" in front. Returns null only when MD5 is unavailable.
     */
    public static String md5(String input) {
        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            m.update(input.getBytes());
            byte[] digest = m.digest();
            BigInteger bigInt = new BigInteger(1,digest);
            String hashtext = bigInt.toString(16);
            // Now we need to zero pad it if you actually want the full 32 chars.
            while(hashtext.length() < 32 ){
                hashtext = "0"+hashtext;
            }
            return hashtext;
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
