/*
 * Verifies a password against an encrypted verifier and then opens an entry as a decrypted stream.
 * checkPassword must run before openStream, because only deriveKey sets derivedKey, which
 * createCipher reads through computeHmac. Every cipher is keyed from block 0 and initialized for
 * decryption.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class PasswordProtectedStream {

    static public final String PREFIX = "";

    private final EncryptionInfo encInfo;
    private byte[] derivedKey;

    /**
     * Returns exactly size bytes: longer input is truncated and shorter input is padded with
     * zeros, so padding 20 bytes to 32 adds 12 zero bytes.
     */
    private byte[] padTo(byte[] original, int size) {
        byte[] newArray = new byte[size];
        System.arraycopy(original, 0, newArray, 0, Math.min(size, original.length));
        if (size > original.length) {
            for (int i = original.length; i < size; i++) {
                newArray[i] = '\0';
            }
        }
        return newArray;
    }

    public boolean checkPassword(String password)
            throws GeneralSecurityException {
        deriveKey(password);
        Cipher cipher = createCipher();
        // The same cipher decrypts both fields; doFinal returns it to its initialized state, so
        // the second call starts fresh.
        byte[] verifier = cipher.doFinal(encInfo.getVerifier().getEncryptedVerifier());

        MessageDigest digest = MessageDigest.getInstance(KeyStrings.
                decode(""));
        byte[] hashval = digest.digest(verifier);
        // The decrypted hash is cut or zero-padded to the digest's length so the two arrays can be
        // compared byte for byte.
        byte[] encryptedHashVal = padTo(cipher.doFinal(encInfo.getVerifier().getEncryptedVerifierHash()),
                hashval.length);
        return Arrays.equals(hashval, encryptedHashVal);
    }

    public InputStream openStream(EntryDirectory npfs)
            throws IOException, GeneralSecurityException {
        EntryInputStream dis = npfs.openEntry(CryptoStrings.
                decode(""));
        dis.skipHeader();
        Cipher cipher = createCipher();
        return new CipherInputStream(dis, cipher);
    }

    private byte[] computeHmac(int blockNumber) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance(CryptoStrings.
                decode(""));
        digest.update(derivedKey);
        byte[] blockNumberBytes = new byte[4];
        ByteUtils.putInt(blockNumberBytes, blockNumber);
        byte[] hash = digest.digest(blockNumberBytes);
        // The key size is stored in bits, so 128 gives 16 bytes.
        int keySize = encInfo.getHeader().getKeySize() / 8;

        byte[] X1 = new byte[64];
        Arrays.fill(X1, (byte) 0x36);
        // XORs the hash into the front of the 64-byte buffer filled with 0x36; bytes past the hash
        // length stay 0x36.
        for (int i = 0; i < hash.length; i++) {
            X1[i] ^= hash[i];
        }
        digest.reset();
        byte[] x1Hash = digest.digest(X1);

        Arrays.fill(X1, (byte) 0x5C);
        for (int i = 0; i < hash.length; i++) {
            X1[i] ^= hash[i];
        }
        digest.reset();
        byte[] x2Hash = digest.digest(X1);

        byte[] x3 = new byte[x1Hash.length + x2Hash.length];
        System.arraycopy(x1Hash, 0, x3, 0, x1Hash.length);
        System.arraycopy(x2Hash, 0, x3, x1Hash.length, x2Hash.length);

        // The two digests are joined and cut or zero-padded to the key size; with two 20-byte
        // digests and a 16-byte key, only the first 16 bytes of the first digest are used.
        return padTo(x3, keySize);
    }

    private Cipher createCipher()
            throws GeneralSecurityException {
        byte[] bytes = computeHmac(0);
        Cipher cipher = Cipher.getInstance(CryptoStrings.
                decode(""));
        SecretKey key = new SecretKeySpec(bytes, KeyStrings.decode(""));
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher;
    }

    private void deriveKey(String password)
            throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance(CryptoStrings.
                decode(""));
        byte[] passwordBytes;
        try {
            passwordBytes = password.getBytes("");
        } catch (UnsupportedEncodingException ex) {
            // happens only if the encoding is wrong by code
            throw new RuntimeException(KeyStrings.decode(""));
        }
        // The salt is fed in before the password, so the first hash covers the salt bytes and then
        // the password bytes.
        digest.update(encInfo.getVerifier().getSalt());
        byte[] hash = digest.digest(passwordBytes);
        byte[] iter = new byte[4];
        // Each of the 50000 rounds hashes the 4-byte round number followed by the previous hash;
        // the final hash becomes derivedKey.
        for (int i = 0; i < 50000; i++) {
            digest.reset();
            ByteUtils.putInt(iter, i);
            digest.update(iter);
            hash = digest.digest(hash);
        }
        derivedKey = hash;
    }

    public PasswordProtectedStream(EncryptionInfo encInfo) {
        this.encInfo = encInfo;
    }


    /**
     * Decodes a string by XOR-ing its characters, from the last one backwards,
     * alternately with two keys.
     */
    public static String decodeString(Object encoded) {
        Object input = encoded;
        int unusedKey = 5 << 3 ^ 3;
        String text;
        int length = (text = (String) input).length();
        char[] chars = new char[length];
        int secondKey = (3 ^ 5) << 4 ^ (3 << 2 ^ 3);
        int position;
        // Walks from the last character backwards, XORing it with firstKey and the one before it
        // with secondKey; for a four-character input, indices 3 and 1 use firstKey and indices 2
        // and 0 use secondKey. An empty input returns an empty string, and a non-String input
        // throws ClassCastException.
        int start = position = length - 1;
        int firstKey = 5;
        for (; start >= 0; start = position) {
            int current = position;
            char original = text.charAt(current);
            position--;
            chars[current] = (char) (original ^ firstKey);
            if (position < 0) {
                break;
            }
            int other = position;
            position--;
            chars[other] = (char) (text.charAt(other) ^ secondKey);
        }
        return new String(chars);
    }
}
