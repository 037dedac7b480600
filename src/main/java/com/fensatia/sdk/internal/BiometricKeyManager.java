/*
 * Keeps one RSA signing key under a fixed alias in a platform key store, creating it on demand and
 * supplying its private key, a signing Signature and its certificate chain. getKeyStore opens and
 * caches the store, hasKey checks for the alias, and generateNewPrivateKey builds a 2048-bit key
 * that needs user authentication, with time-limited reuse when the fingerprint policy allows
 * fallback. The key store type and generator provider names come from unscramble, which rebuilds
 * strings from keyChars through reflectively loaded helper methods. Each instance caches its
 * private key and key store, while the static counters and tables are shared by all instances.
 */
package com.fensatia.sdk.internal;

import android.media.AudioTrack;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fensatia.sdk.MultifactorConfig;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.RSAKeyGenParameterSpec;

public final class BiometricKeyManager {
    /**
     * Every lookup, generation, certificate store and delete uses this alias, so a key saved under
     * a different alias would no longer be found by hasKey or getPrivateKey.
     */
    private static final String ALIAS = "BiometricKey";
    /**
     * Byte source walked by decodeName; initTables assigns it from the static initializer before
     * any decoding can run.
     */
    public static byte[] stringKeyTable = null;
    public static int stringKeyOffset = 0;
    // Counters advanced while strings are decoded
    private static int decodeIndex;
    private static int decodeStep;
    // Counters advanced as the key methods run
    private static int flowIndex;
    private static int flowStep;
    private static char[] keyChars;
    /**
     * Cached private key, filled by getPrivateKey, prepareKey or generation; deleteKey removes
     * only the store entry and leaves this field as it is.
     */
    private PrivateKey privateKey;
    /**
     * Opened lazily by getKeyStore; storeCertificates reads this field directly, so some earlier
     * call must have gone through getKeyStore.
     */
    private KeyStore keyStore;
    /**
     * Its fingerprint policy decides whether createSignature initialises the Signature and how
     * generated keys allow authentication reuse; prepareKey overwrites it from the global SDK
     * config.
     */
    private final MultifactorConfig config;

    static {
        // Must run before unscramble or decodeName, which read stringKeyTable and keyChars.
        initTables();
        decodeIndex = 0;
        decodeStep = 1;
        flowIndex = 0;
        flowStep = 1;
        keyChars = new char[]{};
    }

    /**
     * Does no key store work; the store is opened only when a key method first needs it.
     */
    public BiometricKeyManager(MultifactorConfig config) {
        this.config = config;
    }

    /**
     * Creates a key only when the alias is absent, so an existing key and its certificates are
     * kept.
     */
    public final void ensureAuthReady()
            throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException,
            UnrecoverableKeyException {
        int field = flowIndex + 41;
        flowStep = field % 128;
        if (field % 2 == 0) {
            hasKey();
            throw null;
        }
        // hasKey also answers false when the store can't be opened, in which case prepareKey still
        // tries to generate a key.
        if (hasKey()) {
            return;
        }
        prepareKey();
        int field2 = flowStep + 11;
        flowIndex = field2 % 128;
        if (field2 % 2 != 0) {
            int i = 34 / 0;
        }
    }

    /**
     * Returns the cached key if present; otherwise loads it from the store with a null password
     * when the alias exists, or generates a new one, and caches the result for later calls.
     */
    public final PrivateKey getPrivateKey() throws CertificateException, NoSuchAlgorithmException, KeyStoreException,
            IOException, UnrecoverableKeyException, NoSuchProviderException, InvalidAlgorithmParameterException {
        int field = flowStep + 107;
        flowIndex = field % 128;
        cached: {
            if (field % 2 != 0) {
                PrivateKey key = privateKey;
                int i = 20 / 0;
                if (key != null) {
                    break cached;
                }
            } else if (privateKey != null) {
                break cached;
            }
            if (hasKey()) {
                int field2 = flowStep + 57;
                flowIndex = field2 % 128;
                if (field2 % 2 != 0) {
                    privateKey = (PrivateKey) getKeyStore().getKey(ALIAS, null);
                    ((BiometricKeyManager) null).superHashCode();
                    throw null;
                }
                privateKey = (PrivateKey) getKeyStore().getKey(ALIAS, null);
            } else {
                // Unlike prepareKey, this path generates with the policy already in config and
                // doesn't refresh it from the global SDK config.
                privateKey = generateNewPrivateKey();
            }
        }
        PrivateKey key = privateKey;
        int field3 = flowStep + 37;
        flowIndex = field3 % 128;
        int i = field3 % 2;
        return key;
    }

    /**
     * Only under the FINGERPRINT_ONLY policy is the Signature initialised with the private key;
     * for any other policy it is returned without initSign, so the caller must initialise it
     * before signing.
     */
    public final Signature createSignature()
            throws NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException, KeyStoreException,
            IOException, InvalidKeyException, NoSuchProviderException, InvalidAlgorithmParameterException {
        int field = flowStep + 119;
        flowIndex = field % 128;
        Signature s;
        if (field % 2 != 0) {
            s = Signature.getInstance("");
            MultifactorConfig.FingerprintPolicy policy = config.getFingerprintPolicy();
            MultifactorConfig.FingerprintPolicy fingerprintOnly = MultifactorConfig.FingerprintPolicy.FINGERPRINT_ONLY;
            int i = 38 / 0;
            if (policy != fingerprintOnly) {
                return s;
            }
        } else {
            s = Signature.getInstance("");
            if (config.getFingerprintPolicy() != MultifactorConfig.FingerprintPolicy.FINGERPRINT_ONLY) {
                return s;
            }
        }
        int field2 = flowStep + 1;
        flowIndex = field2 % 128;
        int i2 = field2 % 2;
        // getPrivateKey may create the key here if none exists yet, and that key requires user
        // authentication before it can sign.
        s.initSign(getPrivateKey());
        return s;
    }

    /**
     * Makes sure a key exists, then reads its certificate chain; if the alias has no chain, a
     * fresh key is generated under the same alias and the chain is read once more, and a
     * CertificateException is thrown if it is still missing.
     */
    public final Certificate[] getCertificateChain() throws CertificateException, NoSuchAlgorithmException,
            KeyStoreException, IOException, NoSuchProviderException, InvalidAlgorithmParameterException,
            UnrecoverableKeyException {
        int field = flowIndex + 75;
        flowStep = field % 128;
        if (field % 2 == 0) {
            hasKey();
            ((BiometricKeyManager) null).superHashCode();
            throw null;
        }
        if (!hasKey()) {
            prepareKey();
            int field2 = flowStep + 87;
            flowIndex = field2 % 128;
            int i = field2 % 2;
        }
        Certificate[] certificateChain = getKeyStore().getCertificateChain(ALIAS);
        // A null chain means the store has no certificate entry for the alias, so prepareKey
        // generates a new key and the following read gets that key's chain.
        if (certificateChain == null) {
            int field2 = flowStep + 67;
            flowIndex = field2 % 128;
            if (field2 % 2 != 0) {
                prepareKey();
                certificateChain = getKeyStore().getCertificateChain(ALIAS);
                int i = 13 / 0;
            } else {
                prepareKey();
                certificateChain = getKeyStore().getCertificateChain(ALIAS);
            }
        }
        if (certificateChain == null) {
            throw new CertificateException("Could not load biometric certificate");
        }
        return certificateChain;
    }

    /**
     * Writes the current private key together with the given chain as the entry for the alias, so
     * later getCertificateChain calls return these certificates.
     */
    final void storeCertificates(Certificate[] certificates) throws CertificateException, UnrecoverableKeyException,
            NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException, InvalidAlgorithmParameterException,
            IOException {
        int field = flowIndex + 119;
        flowStep = field % 128;
        int i = field % 2;
        // The keyStore field is read before getPrivateKey is evaluated, so a previous call must
        // already have opened the store; getPrivateKey may itself generate a key if none exists.
        keyStore.setKeyEntry(ALIAS, getPrivateKey(), null, certificates);
        int field2 = flowIndex + 105;
        flowStep = field2 % 128;
        if (field2 % 2 == 0) {
            int i2 = 75 / 0;
        }
    }

    /**
     * Always generates a new key, replacing the cached one; the global fingerprint policy is
     * copied into config first so the key's authentication settings follow the current SDK
     * configuration.
     */
    final void prepareKey() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException,
            UnrecoverableKeyException {
        int field = flowStep + 113;
        flowIndex = field % 128;
        int i = field % 2;
        // Must precede generateNewPrivateKey, which reads the policy from config to choose the
        // authentication parameters.
        config.setFingerprintPolicy(com.fensatia.sdk.TransaktSDK.getConfig().getMultifactorConfig().getFingerprintPolicy());
        privateKey = generateNewPrivateKey();
        int field2 = flowIndex + 21;
        flowStep = field2 % 128;
        int i2 = field2 % 2;
    }

    /**
     * Removes the alias only when it exists; a failed delete is only logged at debug level and is
     * not reported to the caller.
     */
    final void deleteKey() {
        int field = flowStep + 15;
        flowIndex = field % 128;
        int i = field % 2;
        if (hasKey()) {
            try {
                getKeyStore().deleteEntry(ALIAS);
            } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
                LoggerHolder.log(Log.DEBUG, "Could not delete Key");
                int field2 = flowIndex + 13;
                flowStep = field2 % 128;
                int i2 = field2 % 2;
                return;
            }
            int field2 = flowIndex + 107;
            flowStep = field2 % 128;
            int i2 = field2 % 2;
            return;
        }
        int field2 = flowIndex + 13;
        flowStep = field2 % 128;
        int i2 = field2 % 2;
    }

    /**
     * Builds a 2048-bit RSA key pair inside the store, with exponent F4 (65537), SHA-256 digests,
     * PKCS1 signature padding and user authentication required; purpose 6 combines the sign and
     * decrypt flags of KeyProperties.
     */
    private PrivateKey generateNewPrivateKey()
            throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException,
            UnrecoverableKeyException {
        int[] keyData = {};
        Object[] result = new Object[1];
        unscramble("", keyData, true, result);
        // The provider name is rebuilt by unscramble and interned before use.
        KeyPairGenerator instance = KeyPairGenerator.getInstance("RSA", ((String) result[0]).intern());

        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(ALIAS, 6)
                .setDigests("SHA-256")
                .setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4))
                .setSignaturePaddings("PKCS1")
                .setUserAuthenticationRequired(true);
        // Only ALLOW_FALLBACK sets a validity window; under any other policy no window is set, so
        // each use of the key needs its own authentication.
        if (config.getFingerprintPolicy() == MultifactorConfig.FingerprintPolicy.ALLOW_FALLBACK) {
            if (Build.VERSION.SDK_INT >= 30) {
                int field = flowStep + 47;
                flowIndex = field % 128;
                if (field % 2 != 0) {
                    builder.setUserAuthenticationParameters(37, 5);
                } else {
                    // A 15-second window in which type 3 accepts either device credential or
                    // strong biometric authentication.
                    builder.setUserAuthenticationParameters(15, 3);
                }
            } else {
                // Before API 30 only a duration can be given: one authentication unlocks the key
                // for 15 seconds.
                builder.setUserAuthenticationValidityDurationSeconds(15);
                int field = flowIndex + 65;
                flowStep = field % 128;
                int i = field % 2;
            }
        }
        instance.initialize(builder.build());

        // Only the private key handle is returned; the public key stays reachable through the
        // certificate chain stored with the entry.
        PrivateKey aPrivate = instance.generateKeyPair().getPrivate();
        return aPrivate;
    }

    /**
     * Opens the store once, with the type name rebuilt by unscramble, and calls load(null), which
     * initialises it without an input stream; the instance is cached in keyStore for later calls.
     */
    private KeyStore getKeyStore()
            throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        int index = flowIndex;
        int field = index + 1;
        flowStep = field % 128;
        int i = field % 2;
        if (this.keyStore == null) {
            // Get the key store
            int field2 = index + 1;
            flowStep = field2 % 128;
            Object storeType;
            if (field2 % 2 == 0) {
                int[] keyData = {};
                Object[] result = new Object[1];
                unscramble("", keyData, false, result);
                storeType = result[0];
            } else {
                int[] keyData = {};
                Object[] result = new Object[1];
                unscramble("", keyData, true, result);
                storeType = result[0];
            }
            KeyStore instance = KeyStore.getInstance(((String) storeType).intern());
            instance.load(null);
            this.keyStore = instance;
            int field3 = flowStep + 93;
            flowIndex = field3 % 128;
            int i2 = field3 % 2;
        }
        KeyStore store = this.keyStore;
        int field4 = flowIndex + 35;
        flowStep = field4 % 128;
        if (field4 % 2 == 0) {
            throw null;
        }
        return store;
    }

    /**
     * Any exception while opening or querying the store is reported as false, so callers treat it
     * the same as a missing key.
     */
    private boolean hasKey() {
        int field = flowIndex + 35;
        flowStep = field % 128;
        int i = field % 2;
        boolean containsAlias;
        try {
            containsAlias = getKeyStore().containsAlias(ALIAS);
        } catch (NoSuchAlgorithmException | CertificateException | IOException | KeyStoreException e) {
            return false;
        }
        int field2 = flowStep + 69;
        flowIndex = field2 % 128;
        if (field2 % 2 != 0) {
            throw null;
        }
        return containsAlias;
    }

    // Rebuilds a string from keyChars using the given parameters and stores it in result[0]
    private static void unscramble(String mask, int[] params, boolean reverse, Object[] result) {
        // params holds offset, count, delta and rotation in that order, so it needs at least four
        // entries, and offset plus count must lie within keyChars.
        try {
            Object maskValue = mask;
            if (mask != null) {
                int field = decodeIndex + 45;
                decodeStep = field % 128;
                int i = field % 2;
                // The mask is turned into one byte per character with ISO-8859-1 so each position
                // can be tested against 1 below.
                maskValue = mask.getBytes("ISO-8859-1");
            }
            byte[] maskBytes = (byte[]) maskValue;
            IndexHolder cursor = new IndexHolder();
            int offset = params[0];
            int count = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] chars = keyChars;
            if (chars != null) {
                int length = chars.length;
                char[] decoded = new char[length];
                // Each character of keyChars is first mapped through a helper method that takes an
                // int and returns a Character.
                for (int n = 0; n < length; n++) {
                    int field = decodeIndex + 123;
                    decodeStep = field % 128;
                    int i = field % 2;
                    char c = chars[n];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        // The Method is found by reflection only on the first miss and then kept
                        // in methodCache under this key, so later characters skip the lookup.
                        Object method = ReflectiveLoader.methodCache.get(-1240128369);
                        if (method == null) {
                            int classId = 1166 - ExpandableListView.getPackedPositionChild(0L);
                            float minVolume = AudioTrack.getMinVolume();
                            Class loaded = (Class) ReflectiveLoader.loadClass(classId,
                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    53 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte seed = (byte) 0;
                            byte size = (byte) seed;
                            Object[] name = new Object[1];
                            decodeName(seed, size, (byte) size, name);
                            method = loaded.getMethod((String) name[0], int.class);
                            ReflectiveLoader.methodCache.put(-1240128369, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflective calls wrap the helper's exception, so the cause is rethrown
                        // when present to surface the helper's own error.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[n] = charValue;
                }
                chars = decoded;
            }
            // Takes count characters starting at offset; the later steps all work on this slice.
            char[] out = new char[count];
            System.arraycopy(chars, offset, out, 0, count);
            if (maskBytes != null) {
                char[] mixed = new char[count];
                cursor.index = 0;
                char previous = '\0';
                while (cursor.index < count) {
                    // A mask byte of 1 picks one two-argument helper and any other value picks a
                    // second one; both receive the current character and the previously produced
                    // one.
                    if (maskBytes[cursor.index] == 1) {
                        int position = cursor.index;
                        char current = out[cursor.index];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectiveLoader.methodCache.get(-1549393305);
                            if (method == null) {
                                int classId = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1622;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class loaded = (Class) ReflectiveLoader.loadClass(classId,
                                        (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                        - 1), 34 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                byte seed = (byte) 2;
                                byte size = (byte) (seed - 2);
                                Object[] name = new Object[1];
                                decodeName(seed, size, (byte) size, name);
                                method = loaded.getMethod((String) name[0], int.class, int.class);
                                ReflectiveLoader.methodCache.put(-1549393305, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mixed[position] = charValue;
                    } else {
                        int position = cursor.index;
                        char current = out[cursor.index];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectiveLoader.methodCache.get(-444549319);
                            if (method == null) {
                                int classId = (ViewConfiguration.getTouchSlop() >> 8) + 1220;
                                char mark = (char) TextUtils.indexOf("", "", 0, 0);
                                long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
                                Class loaded = (Class) ReflectiveLoader.loadClass(classId,
                                        mark, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 60);
                                byte seed = (byte) 1;
                                byte size = (byte) (seed - 1);
                                Object[] name = new Object[1];
                                decodeName(seed, size, (byte) size, name);
                                method = loaded.getMethod((String) name[0], int.class, int.class);
                                ReflectiveLoader.methodCache.put(-444549319, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mixed[position] = charValue;
                    }
                    // Each output character feeds the next step, so every position depends on
                    // everything produced before it.
                    previous = mixed[cursor.index];
                    // cursor.index is advanced only by this reflective call, so the while loop
                    // relies on it to move to the next position.
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectiveLoader.methodCache.get(637199292);
                        if (method == null) {
                            int classId = (android.os.Process.myTid() >> 22) + 1167;
                            char mark = (char) Gravity.getAbsoluteGravity(0, 0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class loaded = (Class) ReflectiveLoader.loadClass(classId,
                                    mark, 54 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                            byte size = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName((byte) 6, size, (byte) size, name);
                            method = loaded.getMethod((String) name[0], Object.class, Object.class);
                            ReflectiveLoader.methodCache.put(637199292, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                out = mixed;
            }
            // Rotates left by rotation places, e.g. "abcde" with rotation 2 gives split 3; "ab"
            // moves to positions 3 and 4 and "cde" to positions 0 to 2, giving "cdeab".
            if (rotation > 0) {
                int field = decodeIndex + 97;
                decodeStep = field % 128;
                int i = field % 2;
                char[] copy = new char[count];
                System.arraycopy(out, 0, copy, 0, count);
                int split = count - rotation;
                System.arraycopy(copy, 0, out, split, rotation);
                System.arraycopy(copy, rotation, out, 0, split);
            }
            // Reverses the slice, e.g. "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[count];
                cursor.index = 0;
                while (cursor.index < count) {
                    reversed[cursor.index] = out[count - cursor.index - 1];
                    cursor.index++;
                }
                out = reversed;
            }
            // Subtracts params[2] from every character, e.g. with delta 1 the character 'b'
            // becomes 'a'.
            if (delta > 0) {
                int n = 0;
                while (true) {
                    cursor.index = n;
                    if (cursor.index >= count) {
                        break;
                    }
                    int field = decodeStep + 75;
                    decodeIndex = field % 128;
                    int i = field % 2;
                    out[cursor.index] = (char) (out[cursor.index] - params[2]);
                    n = cursor.index + 1;
                }
            }
            result[0] = new String(out);
        } catch (Throwable undeclared) {
            // Passes any throwable on unchanged, including checked ones that this method doesn't
            // declare.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a byte array of 1 - length*4 entries, each byte being the previous one minus the next
     * table byte, starting from seed plus 104, and turns it into a String with a zero high byte
     * per character; with length 0 the loop stops after the first byte and never reads the table.
     */
    private static void decodeName(int seed, short length, int offset, Object[] result) {
        int value = seed + 104;
        int size = length * 4;
        byte[] table = stringKeyTable;
        int position = 4 - offset * 2;
        byte[] bytes = new byte[1 - size];
        int last = 0 - size;
        int index;
        if (table == null) {
            int next = position;
            index = 0;
            next++;
            value = position + -last;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                result[0] = new String(bytes, 0);
                return;
            }
            byte b = table[position];
            index++;
            position++;
            value += -b;
        }
    }

    /**
     * Called only from the static initializer, before decodeName can read the table.
     */
    static void initTables() {
        stringKeyTable = new byte[]{};
        stringKeyOffset = 184;
    }

    /**
     * The cast to the type parameter is erased, so the throwable is thrown as it is; the
     * RuntimeException return type lets callers write throw rethrow(e) and satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
