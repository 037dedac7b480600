/*
 * Builds a per-install identifier by combining four fixed-length byte blocks bytewise: a string
 * read from Settings.Secure, a 256-bit secret kept in a password-protected KeyStore file in
 * app-private storage, the first signing certificate mixed with the package name, and a salt.
 * getAuthId drives the flow: it calls androidIdBytes, loadOrCreateSecret (readSecret, otherwise
 * generateSecret then storeSecret, both through openKeyStore) and signatureDigest, then folds the
 * blocks pairwise with combineBytes and caches the result. Names, aliases and the salt come from
 * decodeString, which needs the values set by initStringFields and initNumbers first. Most methods
 * advance the shared counters authState and buttonsState modulo 128, and the parity of the new
 * value picks between branches.
 */
package com.fensatia.sdk.internal;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioTrack;
import android.provider.Settings;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/**
 * Derives a device-bound identifier from the Android ID, a locally stored secret key,
 * the app signature and a salt.
 */
public class SignatureKeyStore {
    /**
     * Byte table that decodeName walks to build reflected method names; initStringFields assigns
     * it before any decoding, and decodeString passes its length as the base argument in one
     * lookup.
     */
    public static byte[] stringKey;
    public static int stringSeed = 0;
    private static char textCategory;
    /**
     * Result of the first getAuthId call; once non-null it is returned directly, so every caller
     * receives the same array object and a change made by one caller is seen by all later callers.
     */
    private static byte[] cachedId;
    /**
     * textSeed, titleSeed and textCategory are masks XORed into every character that decodeString
     * produces; initNumbers assigns them, so they hold their values only after the static block's
     * second call.
     */
    private static int textSeed;
    private static long titleSeed;
    /**
     * Parity counters used only inside decodeString; each is recomputed from the other as (value +
     * k) % 128, which keeps both in 0..127.
     */
    private static int oddEvenStateA = 0;
    private static int oddEvenStateB = 1;
    /**
     * Shared counters recomputed as (other + k) % 128 throughout the class. Example: with
     * authState at 0 the static block computes 0 + 91 = 91, stores 91 in buttonsState, and since
     * 91 is odd the block finishes without taking its branch.
     */
    private static int authState = 0;
    private static int buttonsState = 1;
    /**
     * Decoded once in the static initializer and interned, like the salt below.
     */
    private static final java.lang.String authIdName;
    private static final java.lang.String valuesName;
    static final java.lang.String emptyValue = "";
    /**
     * Decoded salt text; its bytes form the fourth block of the identifier and its characters
     * become passwordChars.
     */
    private static java.lang.String saltText;
    /**
     * The same characters protect the KeyStore file and the secret entry inside it, so a file
     * written under one salt must be read back with the same characters.
     */
    private static char[] passwordChars;

    static {
        // Both init calls come first because every decodeString call below reads stringKey and the
        // numeric masks they assign.
        initStringFields();
        initNumbers();
        int green = Color.green(0);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char authIdKey = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 33323);
        java.lang.Object[] authId = new java.lang.Object[1];
        // Each decode writes its string into a one-element array, which is then read back and
        // interned into a static field.
        decodeString(green, authIdKey, "", "", "\0\0\0\0", authId);
        authIdName = ((java.lang.String) authId[0]).intern();
        int valuesSeed = -238762014 - View.resolveSize(0, 0);
        char valuesKey = (char) (Color.blue(0) + 11137);
        java.lang.Object[] challenge = new java.lang.Object[1];
        decodeString(valuesSeed, valuesKey, "", "", "\0\0\0\0", challenge);
        valuesName = ((java.lang.String) challenge[0]).intern();
        int saltSeed = 1601610162 - TextUtils.indexOf("", '0', 0, 0);
        char saltKey = (char) (32025 - View.MeasureSpec.makeMeasureSpec(0, 0));
        java.lang.Object[] salt = new java.lang.Object[1];
        decodeString(saltSeed, saltKey, "", "", "\0\0\0\0", salt);
        saltText = ((java.lang.String) salt[0]).intern();
        // Must follow the salt decode, because passwordChars is copied from saltText.
        passwordChars = saltText.toCharArray();
        int i2 = authState + 91;
        buttonsState = i2 % 128;
        if (i2 % 2 == 0) {
            ((SignatureKeyStore) null).superHashCode();
            throw null;
        }
    }

    private SignatureKeyStore() {
    }

    public static byte[] getAuthId(Context ctx) {
        int i = 2 % 2;
        int i2 = authState + 75;
        buttonsState = i2 % 128;
        int i4 = i2 % 2;
        // The four inputs are gathered only on the first call; later calls skip the settings,
        // keystore and package lookups entirely.
        if (cachedId == null) {
            byte[] androidId = androidIdBytes(ctx);
            byte[] secret = loadOrCreateSecret(ctx);
            byte[] sigDigest = signatureDigest(ctx);
            byte[] salt = newByteArrayFrom(saltText.getBytes());
            // combineBytes sizes its result from its first argument and reads the second at the
            // same positions, so the identifier takes the length of the androidIdBytes block; when
            // every block is 32 bytes the result is 32 bytes.
            cachedId = combineBytes(combineBytes(androidId, secret), combineBytes(sigDigest, salt));
        }
        byte[] bArr = cachedId;
        int i5 = buttonsState + 33;
        authState = i5 % 128;
        int i6 = i5 % 2;
        return bArr;
    }

    /**
     * Returns the stored secret, or on first use generates one and persists it before returning,
     * so later runs derive the same identifier. If storeSecret throws, the new secret is neither
     * returned nor cached.
     */
    private static byte[] loadOrCreateSecret(Context ctx) {
        int i = 2 % 2;
        int i2 = buttonsState + 123;
        authState = i2 % 128;
        int i4 = i2 % 2;
        byte[] secret = readSecret(ctx);
        if (secret == null) {
            secret = generateSecret();
            storeSecret(ctx, secret);
            int i5 = buttonsState + 103;
            authState = i5 % 128;
            int i6 = i5 % 2;
        }
        int i7 = authState + 45;
        buttonsState = i7 % 128;
        if (i7 % 2 == 0) {
            ((SignatureKeyStore) null).superHashCode();
            throw null;
        }
        return secret;
    }

    /**
     * Creates a KeyGenerator for a decoded algorithm name, initializes it for a 256-bit key using
     * the object returned by fromString.valueOf() as the randomness source, and returns the raw
     * encoded key bytes. A missing algorithm becomes a RuntimeException that reaches getAuthId's
     * caller.
     */
    private static byte[] generateSecret() {
        int i = 2 % 2;
        int i2 = buttonsState + 13;
        authState = i2 % 128;
        int i3 = i2 % 2;
        byte[] encoded;
        try {
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The nested ternary reduces the timeout to its sign, -1, 0 or 1, before adding it to
            // the seed; the same sign pattern shapes most decode arguments in this class.
            int i4 = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 135926382;
            char c = (char) (9541 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
            java.lang.Object[] algorithm = new java.lang.Object[1];
            decodeString(i4, c, "", "", "\0\0\0\0", algorithm);
            KeyGenerator keyGen = KeyGenerator.getInstance(((java.lang.String) algorithm[0]).intern());
            keyGen.init(256, fromString.valueOf());
            encoded = keyGen.generateKey().getEncoded();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        int i5 = buttonsState + 41;
        authState = i5 % 128;
        int i6 = i5 % 2;
        return encoded;
    }

    /**
     * Loads the current store, or an empty one, adds the secret under a decoded alias, then
     * rewrites the whole store to an app-private file. Because the full store is written, any
     * entries already loaded from the file are kept.
     */
    private static void storeSecret(Context ctx, byte[] secret) {
        int i = 2 % 2;
        KeyStore ks = openKeyStore(ctx);
        try {
            int i2 = 135926382 - TextUtils.indexOf("", '0', 0, 0);
            char c = (char) (9541 - (ViewConfiguration.getTouchSlop() >> 8));
            java.lang.Object[] keyName = new java.lang.Object[1];
            decodeString(i2, c, "", "", "\0\0\0\0", keyName);
            // SecretKeySpec only wraps the raw bytes with an algorithm label; the label comes from
            // its own decode.
            SecretKeySpec secretKey = new SecretKeySpec(secret, ((java.lang.String) keyName[0]).intern());
            KeyStore.ProtectionParameter protParam = new KeyStore.PasswordProtection(passwordChars);
            KeyStore.SecretKeyEntry secretKeyEntry = new KeyStore.SecretKeyEntry(secretKey);
            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i3 = -238762013 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            char c1 = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 11136);
            java.lang.Object[] aliasName = new java.lang.Object[1];
            decodeString(i3, c1, "", "", "\0\0\0\0", aliasName);
            // setEntry replaces any entry already held under this alias, so a newly generated
            // secret overwrites the old one.
            ks.setEntry(((java.lang.String) aliasName[0]).intern(), secretKeyEntry, protParam);
            long actionTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
            int i4 = 1 - (actionTimeout2 < 0L ? -1 : actionTimeout2 == 0L ? 0 : 1);
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            char c2 = (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 33322);
            java.lang.Object[] fileName = new java.lang.Object[1];
            decodeString(i4, c2, "", "", "\0\0\0\0", fileName);
            // Mode 0 is Context.MODE_PRIVATE: the file is created or truncated and is visible only
            // to this app.
            OutputStream fos = ctx.openFileOutput(((java.lang.String) fileName[0]).intern(), 0);
            try {
                ks.store(fos, passwordChars);
            } catch (Throwable th) {
                if (fos != null) {
                    fos.close();
                    int i5 = authState + 109;
                    buttonsState = i5 % 128;
                    int i6 = i5 % 2;
                }
                throw th;
            }
            if (fos != null) {
                int i7 = buttonsState + 9;
                authState = i7 % 128;
                int i8 = i7 % 2;
                if (i8 == 0) {
                    fos.close();
                    return;
                }
                fos.close();
                ((SignatureKeyStore) null).superHashCode();
                throw null;
            }
        } catch (KeyStoreException | NoSuchAlgorithmException | CertificateException | IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Both branches perform the same lookup: open the store, check a decoded alias, and if present
     * fetch the key with passwordChars and return its encoded bytes. They differ only in how the
     * alias decode arguments are formed. Returning null means no entry yet, which makes
     * loadOrCreateSecret create one.
     */
    private static byte[] readSecret(Context ctx) {
        int i = 2 % 2;
        int i2 = authState + 45;
        buttonsState = i2 % 128;
        if (i2 % 2 == 0) {
            KeyStore ks = openKeyStore(ctx);
            try {
                int i4 = -238762014 >> View.MeasureSpec.makeMeasureSpec(0, 1);
                long threadTime = android.os.SystemClock.currentThreadTimeMillis();
                char c = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) * 17600);
                java.lang.Object[] aliasName = new java.lang.Object[1];
                decodeString(i4, c, "", "", "\0\0\0\0", aliasName);
                // containsAlias is checked first so that a missing entry leads to null rather than
                // a getKey call.
                if (ks.containsAlias(((java.lang.String) aliasName[0]).intern())) {
                    int i5 = -238762014 - KeyEvent.getDeadChar(0, 0);
                    char c1 = (char) (11137 - Color.green(0));
                    java.lang.Object[] keyName = new java.lang.Object[1];
                    decodeString(i5, c1, "", "", "\0\0\0\0", keyName);
                    // The name given to getKey comes from a decode separate from the alias checked
                    // above; the entry is read with the password it was stored under.
                    Key key = ks.getKey(((java.lang.String) keyName[0]).intern(), passwordChars);
                    return key.getEncoded();
                }
            } catch (UnrecoverableKeyException | NoSuchAlgorithmException | KeyStoreException e) {
                throw new RuntimeException(e);
            }
        } else {
            KeyStore ks2 = openKeyStore(ctx);
            try {
                int i8 = -238762014 - View.MeasureSpec.makeMeasureSpec(0, 0);
                long threadTime = android.os.SystemClock.currentThreadTimeMillis();
                char c = (char) (11138 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                java.lang.Object[] aliasName2 = new java.lang.Object[1];
                decodeString(i8, c, "", "", "\0\0\0\0", aliasName2);
                if (ks2.containsAlias(((java.lang.String) aliasName2[0]).intern())) {
                    int i9 = -238762014 - KeyEvent.getDeadChar(0, 0);
                    char c1 = (char) (11137 - Color.green(0));
                    java.lang.Object[] keyName2 = new java.lang.Object[1];
                    decodeString(i9, c1, "", "", "\0\0\0\0", keyName2);
                    Key key2 = ks2.getKey(((java.lang.String) keyName2[0]).intern(), passwordChars);
                    return key2.getEncoded();
                }
            } catch (UnrecoverableKeyException | NoSuchAlgorithmException | KeyStoreException e2) {
                throw new RuntimeException(e2);
            }
        }
        // Reached only when the alias is absent; the counters still advance before null is
        // returned.
        int i10 = authState + 109;
        int i11 = buttonsState = i10 % 128;
        int i12 = i10 % 2;
        int i13 = i11 + 103;
        authState = i13 % 128;
        int i14 = i13 % 2;
        return null;
    }

    /**
     * Creates a KeyStore of the platform default type and always loads it before returning, since
     * a KeyStore that was never loaded rejects entry operations. If the decoded file exists in the
     * app's files directory it is read with passwordChars; otherwise the store starts empty so
     * storeSecret can fill it and write it out.
     */
    private static KeyStore openKeyStore(Context ctx) {
        try {
            int i = 2 % 2;
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            int i2 = -1 - android.os.Process.getGidForName("");
            char c = (char) (View.combineMeasuredStates(0, 0) + 33323);
            java.lang.Object[] fileName = new java.lang.Object[1];
            decodeString(i2, c, "", "", "\0\0\0\0", fileName);
            // getFileStreamPath only builds a path inside the app's private files directory;
            // exists() chooses between reading the file and starting empty.
            if (ctx.getFileStreamPath(((java.lang.String) fileName[0]).intern()).exists()) {
                float minVolume = AudioTrack.getMinVolume();
                int i5 = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                char c1 = (char) (TextUtils.getOffsetAfter(emptyValue, 0) + 33323);
                java.lang.Object[] fileName2 = new java.lang.Object[1];
                decodeString(i5, c1, "", "", "\0\0\0\0", fileName2);
                InputStream fis = ctx.openFileInput(((java.lang.String) fileName2[0]).intern());
                try {
                    // A wrong password or a damaged file makes load throw, and that failure ends
                    // up as a RuntimeException.
                    keyStore.load(fis, passwordChars);
                } catch (Throwable th) {
                    if (fis != null) {
                        fis.close();
                        int i7 = authState + 119;
                        buttonsState = i7 % 128;
                        if (i7 % 2 == 0) {
                            int i8 = 2 % 3;
                        }
                    }
                    throw th;
                }
                if (fis != null) {
                    int i9 = authState + 123;
                    buttonsState = i9 % 128;
                    int i10 = i9 % 2;
                    if (i10 != 0) {
                        fis.close();
                        return keyStore;
                    }
                    fis.close();
                    ((SignatureKeyStore) null).superHashCode();
                    throw null;
                }
                return keyStore;
            }
            // A null stream initializes an empty store instead of reading one.
            keyStore.load(null, passwordChars);
            return keyStore;
        } catch (KeyStoreException | NoSuchAlgorithmException | CertificateException | IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Fetches this app's package info, takes the first signing certificate fitted to size by
     * newByteArrayFrom, and combines it with the package name bytes fitted the same way. Flags 64
     * is PackageManager.GET_SIGNATURES, which fills the signatures array read below.
     */
    private static byte[] signatureDigest(Context ctx) {
        java.lang.String packageName;
        int flags;
        int i = 2 % 2;
        int i2 = authState + 1;
        buttonsState = i2 % 128;
        if (i2 % 2 == 0) {
            packageName = ctx.getPackageName();
            flags = 21;
        } else {
            packageName = ctx.getPackageName();
            flags = 64;
        }
        byte[] sigBytes;
        try {
            sigBytes = newByteArrayFrom(
                    ctx.getPackageManager().getPackageInfo(packageName, flags).signatures[0].toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            KeyEvent.getModifierMetaStateMask();
            ViewConfiguration.getMaximumFlingVelocity();
            // If the package can't be found, a zero-filled 32-byte block stands in for the
            // certificate so the identifier can still be built.
            sigBytes = new byte[32];
        }
        // The package name block is read at the certificate block's positions, so the result has
        // the certificate block's length.
        byte[] id = combineBytes(sigBytes, newByteArrayFrom(packageName.getBytes()));
        int i5 = buttonsState + 39;
        authState = i5 % 128;
        if (i5 % 2 != 0) {
            ((SignatureKeyStore) null).superHashCode();
            throw null;
        }
        return id;
    }

    /**
     * Reads one string from Settings.Secure under a decoded key, substitutes an empty string when
     * the setting is absent, and returns its default-charset bytes fitted by newByteArrayFrom. The
     * two branches differ only in how the key's decode arguments are built.
     */
    private static byte[] androidIdBytes(Context ctx) {
        java.lang.String androidId;
        int i = 2 % 2;
        int i2 = buttonsState + 25;
        authState = i2 % 128;
        if (i2 % 2 != 0) {
            ContentResolver resolver = ctx.getContentResolver();
            int myPid = android.os.Process.myPid() % 98;
            float textSize = TypedValue.complexToFloat(1);
            char c = (char) (textSize > 2.0F ? 1 : textSize == 2.0F ? 0 : -1);
            java.lang.Object[] androidIdName = new java.lang.Object[1];
            decodeString(myPid, c, "", "", "\0\0\0\0", androidIdName);
            java.lang.String androidId2 = Settings.Secure.getString(resolver,
                    ((java.lang.String) androidIdName[0]).intern());
            // A null setting becomes an empty string so that getBytes below always has a string to
            // work on.
            if (androidId2 == null) {
                androidId = "";
            } else {
                int i3 = authState + 41;
                buttonsState = i3 % 128;
                androidId = androidId2;
                int i4 = i3 % 2;
            }
        } else {
            ContentResolver resolver2 = ctx.getContentResolver();
            int myPid2 = android.os.Process.myPid() >> 22;
            float label = TypedValue.complexToFloat(0);
            char c = (char) (label > 0.0F ? 1 : label == 0.0F ? 0 : -1);
            java.lang.Object[] androidIdName2 = new java.lang.Object[1];
            decodeString(myPid2, c, "", "", "\0\0\0\0", androidIdName2);
            java.lang.String androidId3 = Settings.Secure.getString(resolver2,
                    ((java.lang.String) androidIdName2[0]).intern());
            if (androidId3 == null) {
                androidId = "";
            } else {
                int i5 = authState + 41;
                buttonsState = i5 % 128;
                androidId = androidId3;
                int i6 = i5 % 2;
            }
        }
        return newByteArrayFrom(androidId.getBytes());
    }

    /**
     * Always returns a new fixed-size array, never the source itself. In the odd-counter branch it
     * is 32 bytes: the first min(32, length) source bytes are copied and the rest stay zero, so a
     * 20-byte source gives 20 copied bytes plus 12 zeros, and a 40-byte source keeps only bytes 0
     * to 31. The even branch allocates 79 bytes and copies up to 50 bytes starting at source index
     * 1.
     */
    private static byte[] newByteArrayFrom(byte[] src) {
        int i = 2 % 2;
        int i2 = authState + 107;
        buttonsState = i2 % 128;
        byte[] copy;
        if (i2 % 2 == 0) {
            copy = new byte[79];
            java.lang.System.arraycopy(src, 1, copy, 0, java.lang.Math.min(50, src.length));
        } else {
            copy = new byte[32];
            java.lang.System.arraycopy(src, 0, copy, 0, java.lang.Math.min(32, src.length));
        }
        int i4 = authState + 57;
        buttonsState = i4 % 128;
        if (i4 % 2 == 0) {
            ((SignatureKeyStore) null).superHashCode();
            throw null;
        }
        return copy;
    }

    /**
     * Produces an array as long as a, reading b at the same indices. The walk starts at the last
     * index or at a.length >> 1, depending on counter parity; at each step the parity picks either
     * XOR followed by a move down one, or AND followed by a jump up 51. The loop ends when the
     * index drops below zero. Example: a = {0x0F} and b = {0x33} on the XOR path give {0x3C}.
     */
    private static byte[] combineBytes(byte[] a, byte[] b) {
        int i = 2 % 2;
        int i2 = buttonsState + 37;
        authState = i2 % 128;
        byte[] myRet;
        int i4;
        if (i2 % 2 != 0) {
            myRet = new byte[a.length];
            i4 = a.length >> 1;
        } else {
            myRet = new byte[a.length];
            i4 = a.length - 1;
        }
        while (i4 >= 0) {
            int i5 = authState + 51;
            buttonsState = i5 % 128;
            if (i5 % 2 == 0) {
                myRet[i4] = (byte) (a[i4] & b[i4]);
                i4 += 51;
            } else {
                myRet[i4] = (byte) (a[i4] ^ b[i4]);
                i4--;
            }
        }
        return myRet;
    }

    /** Decodes an obfuscated string and stores the result in out[0]. */
    private static void decodeString(int seed, char key, java.lang.String data, java.lang.String keyText,
            java.lang.String tableText, java.lang.Object[] out) {
        // Any throwable raised inside, checked or not, leaves through rethrowUnchecked, so callers
        // see the original exception without declaring it.
        try {
            int i = 2 % 2;
            char[] tableChars = null;
            if (tableText != null) {
                int i3 = oddEvenStateA + 113;
                oddEvenStateB = i3 % 128;
                tableChars = tableText.toCharArray();
                if (i3 % 2 == 0) {
                    int i9 = 13 / 0;
                }
            }
            char[] keyChars = null;
            if (keyText != null) {
                int i4 = oddEvenStateA + 125;
                oddEvenStateB = i4 % 128;
                if (i4 % 2 == 0) {
                    keyText.toCharArray();
                    throw null;
                }
                keyChars = keyText.toCharArray();
            }
            char[] dataChars = null;
            if (data != null) {
                int i5 = oddEvenStateB + 21;
                oddEvenStateA = i5 % 128;
                if (i5 % 2 != 0) {
                    data.toCharArray();
                    throw null;
                }
                dataChars = data.toCharArray();
            }
            CipherState state = new CipherState();
            int keyLength = keyChars.length;
            char[] buf = new char[keyLength];
            int tableLength = tableChars.length;
            char[] copy = new char[tableLength];
            // buf and copy are working copies of the key and table characters. buf[0] is then
            // XORed with key and copy[2] offset by seed, so the same input strings decode
            // differently depending on each call site's arguments.
            java.lang.System.arraycopy(keyChars, 0, buf, 0, keyLength);
            java.lang.System.arraycopy(tableChars, 0, copy, 0, tableLength);
            buf[0] ^= key;
            copy[2] += (char) seed;
            int dataLength = dataChars.length;
            char[] numArr = new char[dataLength];
            state.index = 0;
            int i6 = oddEvenStateB + 81;
            oddEvenStateA = i6 % 128;
            int i7 = i6 % 2;
            // Produces one output character per data character; state.index serves both as the
            // loop counter and as the position written in numArr.
            while (state.index < dataLength) {
                int tableIndex;
                try {
                    java.lang.Object[] args = {state};
                    // Each reflected method is resolved once and cached in ReflectionCache.methods
                    // under a fixed int key, so loadClass and getMethod run only on the first
                    // lookup that misses.
                    java.lang.Object method = ReflectionCache.methods.get(1196467875);
                    if (method == null) {
                        method = ((java.lang.Class) ReflectionCache.loadClass(Color.green(0) + 3101,
                                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54582),
                                54 - (KeyEvent.getMaxKeyCode() >> 16))).getMethod("", java.lang.Object.class);
                        ReflectionCache.methods.put(1196467875, method);
                    }
                    // The first call derives from state the index into copy that is used twice
                    // below.
                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int keyIndex;
                try {
                    java.lang.Object[] args = {state};
                    java.lang.Object method = ReflectionCache.methods.get(981400470);
                    if (method == null) {
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        long uptime = android.os.SystemClock.uptimeMillis();
                        java.lang.Class resolved = (java.lang.Class) ReflectionCache.loadClass(
                                1100 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1),
                                (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 34);
                        byte zero = (byte) 0;
                        byte tableSize = (byte) stringKey.length;
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeName(zero, (byte) zero, tableSize, name);
                        method = resolved.getMethod((java.lang.String) name[0], java.lang.Object.class);
                        ReflectionCache.methods.put(981400470, method);
                    }
                    // The second call derives keyIndex, which selects the buf and copy slots
                    // rewritten at the end of this iteration.
                    keyIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // buf is indexed by state.index % 4, cycling through slots 0 to 3; for example,
                // index 6 reads buf[2].
                int i10 = buf[state.index % 4] * 32718;
                char c = copy[tableIndex];
                try {
                    java.lang.Object[] args = new java.lang.Object[3];
                    args[2] = (int) c;
                    args[1] = i10;
                    args[0] = state;
                    // This three-argument call receives state, the scaled buf value and the table
                    // character; state.value is read after the next call.
                    java.lang.Object method = ReflectionCache.methods.get(-1178379222);
                    if (method == null) {
                        int classId = MotionEvent.axisFromString("") + 839;
                        char classKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                        long threadTime = android.os.SystemClock.currentThreadTimeMillis();
                        java.lang.Class resolved = (java.lang.Class) ReflectionCache.loadClass(classId, classKey,
                                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 47);
                        byte zero = (byte) 0;
                        byte zeroByte = (byte) zero;
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeName(zero, zeroByte, (byte) zeroByte, name);
                        method = resolved.getMethod((java.lang.String) name[0], java.lang.Object.class, int.class,
                                int.class);
                        ReflectionCache.methods.put(-1178379222, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int i12 = buf[keyIndex] * 32718;
                char c2 = copy[tableIndex];
                char charValue;
                try {
                    java.lang.Object[] args = new java.lang.Object[2];
                    args[1] = (int) c2;
                    args[0] = i12;
                    java.lang.Object method = ReflectionCache.methods.get(223694968);
                    if (method == null) {
                        int classId = 2704 - (KeyEvent.getMaxKeyCode() >> 16);
                        char classKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                        long elapsed = android.os.SystemClock.elapsedRealtime();
                        java.lang.Class resolved = (java.lang.Class) ReflectionCache.loadClass(classId, classKey,
                                44 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1));
                        byte zero = (byte) 0;
                        byte zeroByte = (byte) zero;
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeName(zero, zeroByte, (byte) (zeroByte + 1), name);
                        method = resolved.getMethod((java.lang.String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(223694968, method);
                    }
                    // The fourth call returns the character stored into copy[keyIndex] below.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // These writes feed later iterations, so each output character depends on every
                // earlier one and the loop's steps must stay in this order.
                copy[keyIndex] = charValue;
                buf[keyIndex] = state.value;
                int index = state.index;
                char c3 = dataChars[state.index];
                // The output character is the new buf value XORed with the data character and the
                // three masks; each mask is first XORed with the same long constant, and the casts
                // keep only the low 16 bits.
                long mixed = buf[keyIndex] ^ c3 ^ (titleSeed ^ 0x62faafbea9801d7fL);
                numArr[index] = (char) (int) ((int) (textSeed ^ 0x62faafbea9801d7fL) ^ mixed
                        ^ (char) (int) (textCategory ^ 0x62faafbea9801d7fL));
                state.index++;
            }
            // The finished string goes back through out[0], since the method itself returns
            // nothing.
            out[0] = new java.lang.String(numArr);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /** Builds a method name from {@link #stringKey} and stores it in out[0]. */
    private static void decodeName(byte start, int count, short base, java.lang.Object[] out) {
        // value starts at 103 minus base, and each later byte subtracts one more table byte from
        // the running value, so every byte depends on all the bytes before it.
        int value = 103 - base;
        byte[] table = stringKey;
        int scaled = count * 4;
        int pos = 4 - start * 2;
        // The result holds 1 - 4*count bytes and the loop stops after writing index -4*count; with
        // count 0, as every caller passes, exactly one byte is written and the table is never
        // read.
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int idx;
        // Without a table, the first step subtracts pos itself instead of a table byte.
        if (table == null) {
            int step = pos;
            idx = 0;
            pos++;
            value += -step;
        } else {
            idx = 0;
        }
        while (true) {
            result[idx] = (byte) value;
            if (idx == last) {
                // String(byte[], int hibyte) turns each byte into a char with the given high byte,
                // here 0, so every char falls in 0 to 255.
                out[0] = new java.lang.String(result, 0);
                return;
            }
            idx++;
            byte step = table[pos];
            pos++;
            value += -step;
        }
    }

    /**
     * Assigns the table that decodeName walks; the static initializer calls this before any
     * decoding.
     */
    static void initStringFields() {
        stringKey = new byte[0];
        stringSeed = 57;
    }

    /**
     * Sets the three masks mixed into every decodeString output character, so it must run before
     * the first decode.
     */
    static void initNumbers() {
        textSeed = -1451221633;
        textCategory = (char) 43830;
        titleSeed = 7132206193316994431L;
    }

    /**
     * Because T is erased, the cast is never checked and the throwable is thrown as it is, even
     * when checked. The RuntimeException return type lets callers write throw
     * rethrowUnchecked(th), so the compiler treats that path as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /** Called on a null receiver to raise a NullPointerException. */
    private int superHashCode() {
        return super.hashCode();
    }
}
