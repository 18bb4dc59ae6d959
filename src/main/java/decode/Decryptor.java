package decode;

/**
 * The app's hidden strings are kept hidden: nothing is decoded, each reads as an empty string.
 */
public final class Decryptor {
    private Decryptor() {
    }

    public static String decode(byte[] data) {
        return "";
    }
}
