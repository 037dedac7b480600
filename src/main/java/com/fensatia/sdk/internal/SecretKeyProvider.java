/*
 * Supplies a secret key kept in a java.security.KeyStore. getCachedKey caches the key statically
 * and fills the cache on first use through loadKey, which reads the stored entry via
 * loadKeyFromStore and falls back to generateKey. isKeyPresent checks for the alias and its
 * secret-key entry, and isInsideSecureHardware asks a key factory for the cached key's KeyInfo.
 * Every keystore type, provider, algorithm, alias, block mode and padding name is built at runtime
 * by decodeValue, which maps each character through reflectively loaded static methods and can
 * then rotate and reverse the result. Each keystore method advances the shared counters slotA and
 * slotB by additions mod 128, and their parity steers some branches.
 */
package com.fensatia.sdk.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;

public final class SecretKeyProvider
{
  /**
   * Read by decodeChunk when it builds reflective method names; set by initDecodeTable during
   * static initialization.
   */
  public static byte[] decodeTable = null;
  public static int keyMask = 0;
  /**
   * Filled lazily by getCachedKey and read directly by isInsideSecureHardware; it stays null until
   * the first getCachedKey call.
   */
  private static SecretKey cachedKey;
  /**
   * Passed with every character to the first reflective helper in decodeValue; set by initSeed.
   */
  private static int seed;
  /**
   * Advanced only by decodeValue, with each step storing a sum mod 128, so the value stays in
   * 0..127.
   */
  private static int decodeCounter;
  private static int decodeState;
  /**
   * Shared by the keystore methods: each call sets one slot from the other plus a constant, mod
   * 128, so both slots stay in 0..127.
   */
  private static int slotA;
  private static int slotB;
  private static final java.lang.String keyAlias;
  private static final java.lang.String keyName;

  static {
    // Both initializers must run before the first decodeValue call, because decoding reads seed
    // and the method-name builder reads decodeTable.
    initDecodeTable();
    decodeCounter = 0;
    decodeState = 1;
    slotA = 0;
    slotB = 1;
    initSeed();
    int aliasRotation = (android.os.Process.myTid() >> 22) + 1;
    int aliasLength = TextUtils.indexOf("", '0') + 19;
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    // The sign of the timeout is subtracted from 202, so a positive timeout gives an offset of
    // 201.
    int aliasOffset = 202 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
    java.lang.Object[] aliasOut = new java.lang.Object[1];
    decodeValue(aliasRotation, aliasLength, "", aliasOffset, false, aliasOut);
    // Decoded once at class load and interned.
    keyAlias = ((java.lang.String) aliasOut[0]).intern();
    int nameRotation = 5 - (ViewConfiguration.getJumpTapTimeout() >> 16);
    int nameLength = (ViewConfiguration.getScrollBarSize() >> 8) + 15;
    int nameOffset = TextUtils.getCapsMode("", 0, 0) + 198;
    java.lang.Object[] nameOut = new java.lang.Object[1];
    decodeValue(nameRotation, nameLength, "", nameOffset, false, nameOut);
    keyName = ((java.lang.String) nameOut[0]).intern();
    // slotB is 1 at this point, so next is 72 and slotA leaves static initialization as 72.
    int next = slotB + 71;
    slotA = next % 128;
    int parity = next % 2;
  }

  /**
   * Loads a fresh KeyStore, then checks that the first decoded alias is listed and that getEntry
   * returns a non-null secret-key entry for the second decoded alias; a KeyStoreException,
   * NoSuchAlgorithmException or UnrecoverableEntryException from these lookups yields false.
   */
  public static boolean isKeyPresent() {
      int ignored = 2 % 2;
      KeyStore localKeyStore = loadKeyStore();
      boolean present = false;
      check: {
          try
          {
              int aliasRotation = 1 - View.combineMeasuredStates(0, 0);
              int aliasLength = 18 - View.MeasureSpec.getMode(0);
              int aliasOffset = 201 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
              java.lang.Object[] aliasOut = new java.lang.Object[1];
              decodeValue(aliasRotation, aliasLength, "", aliasOffset, false, aliasOut);
              if (!localKeyStore.containsAlias(((java.lang.String) aliasOut[0]).intern()))
              {
                  // A missing alias jumps straight to the slot update, with present still false.
                  break check;
              }
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              int entryRotation = 1 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              int entryLength = 19 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
              int entryOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 201;
              java.lang.Object[] entryOut = new java.lang.Object[1];
              decodeValue(entryRotation, entryLength, "", entryOffset, false, entryOut);
              // The cast to SecretKeyEntry throws ClassCastException, which is not caught here, if
              // the entry is of another kind.
              if ((KeyStore.SecretKeyEntry) localKeyStore.getEntry(((java.lang.String) entryOut[0]).intern(), null) == null) {
                  break check;
              }
          }
          catch (KeyStoreException|NoSuchAlgorithmException|UnrecoverableEntryException localKeyStoreException)
          {
              return present;
          }
          int next = slotB + 113;
          slotA = next % 128;
          // Only this branch sets present: slotB + 113 must be even, meaning slotB is odd; for
          // example, slotB 1 gives 114, which sets present and makes slotA 114.
          if (next % 2 == 0) {
              present = true;
          }
      }
      int after = slotA + 53;
      slotB = after % 128;
      int afterParity = after % 2;
      return present;
  }

  /**
   * Returns the key in cachedKey and calls loadKey only while the cache is still null, so later
   * calls never touch the keystore.
   */
  public static SecretKey getCachedKey()
  {
      int ignored = 2 % 2;
      int next = slotB + 41;
      slotA = next % 128;
      int parity = next % 2;
      if (cachedKey == null)
      {
          cachedKey = loadKey();
          int after = slotA + 23;
          slotB = after % 128;
          if (after % 2 == 0) {
              int unusedRemainder = 2 % 5;
          }
      }
      return cachedKey;
  }

  /**
   * Looks up a SecretKeyFactory for the cached key's algorithm and a decoded provider, gets the
   * key's KeyInfo, and reports whether the key material sits in secure hardware; lookup failures
   * come back wrapped in RuntimeException.
   */
  public static boolean isInsideSecureHardware()
  {
    int ignored = 2 % 2;
    int next = slotA + 101;
    slotB = next % 128;
    int parity = next % 2;
    boolean bool;
      try
      {
          // Reads cachedKey directly, so getCachedKey must run first; with a null cache,
          // getAlgorithm throws NullPointerException.
          java.lang.String algorithm = cachedKey.getAlgorithm();
          int providerRotation = 5 - (ViewConfiguration.getTapTimeout() >> 16);
          int providerLength = 15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
          int providerOffset = View.getDefaultSize(0, 0) + 198;
          java.lang.Object[] providerOut = new java.lang.Object[1];
          decodeValue(providerRotation, providerLength, "", providerOffset, false, providerOut);
          SecretKeyFactory lhs = SecretKeyFactory.getInstance(algorithm, ((java.lang.String) providerOut[0]).intern());
          KeyInfo rhs = (KeyInfo)lhs.getKeySpec(cachedKey, KeyInfo.class);
          bool= rhs.isInsideSecureHardware();
    }
    catch (InvalidKeySpecException|NoSuchAlgorithmException|NoSuchProviderException localNoSuchProviderException)
    {
      throw new RuntimeException(localNoSuchProviderException);
    }
    int after = slotB + 25;
    slotA = after % 128;
    if (after % 2 != 0) {
      int crash = 60 / 0;
    }
    return bool;
  }

  /**
   * Tries the stored key first and generates a new one only when loadKeyFromStore returns null.
   */
  private static SecretKey loadKey()
  {
      int ignored = 2 % 2;
      int next = slotB + 9;
      slotA = next % 128;
      if (next % 2 != 0) {
          loadKeyFromStore();
          ((SecretKeyProvider) null).superHashCode();
          throw null;
      }
      SecretKey localObject = loadKeyFromStore();
      if (localObject == null) {
          int after = slotA + 119;
          slotB = after % 128;
          if (after % 2 == 0) {
              generateKey();
              ((SecretKeyProvider) null).superHashCode();
              throw null;
          }
          localObject = generateKey();
      }
      return localObject;
  }

  /**
   * Returns the stored secret key, or null when isKeyPresent reports none; any KeyStore, entry or
   * algorithm exception is wrapped in RuntimeException.
   */
  private static SecretKey loadKeyFromStore()
  {
      int ignored = 2 % 2;
      GeneralSecurityException failure;
      failed: {
          KeyStore localKeyStore;
          present: {
              try
              {
                  // These never-taken throws let the catch below name checked exceptions that the
                  // rest of the try block does not throw, which Java would otherwise reject.
                  if (false) {
                      throw (KeyStoreException) null;
                  }
                  if (false) {
                      throw (UnrecoverableEntryException) null;
                  }
                  if (false) {
                      throw (NoSuchAlgorithmException) null;
                  }
                  // isKeyPresent loads its own second KeyStore instance; this one serves only the
                  // getEntry call below.
                  localKeyStore = loadKeyStore();
                  if (isKeyPresent()) {
                      break present;
                  }
              }
              catch (KeyStoreException|UnrecoverableEntryException|NoSuchAlgorithmException localKeyStoreException)
              {
                  failure = localKeyStoreException;
                  break failed;
              }
              int next = slotB + 81;
              slotA = next % 128;
              if (next % 2 != 0) {
                  throw null;
              }
              // No key is present; loadKey treats this null as the signal to generate one.
              return null;
          }
          int next = slotB + 31;
          slotA = next % 128;
          int parity = next % 2;
          try
          {
              int aliasRotation = Gravity.getAbsoluteGravity(0, 0) + 1;
              int aliasLength = 18 - TextUtils.indexOf("", "", 0, 0);
              int aliasOffset = TextUtils.indexOf("", "", 0, 0) + 201;
              java.lang.Object[] aliasOut = new java.lang.Object[1];
              decodeValue(aliasRotation, aliasLength, "", aliasOffset, false, aliasOut);
              // A null protection parameter is passed, so the entry is read without a password.
              return ((KeyStore.SecretKeyEntry) localKeyStore.getEntry(((java.lang.String) aliasOut[0]).intern(), null))
                      .getSecretKey();
          }
          catch (KeyStoreException|UnrecoverableEntryException|NoSuchAlgorithmException localKeyStoreException)
          {
              failure = localKeyStoreException;
          }
      }
      throw new RuntimeException(failure);
  }

  /**
   * Creates a 256-bit key under a decoded alias, using a KeyGenerator for a decoded algorithm and
   * provider, limited to one decoded block mode and one decoded padding; provider or parameter
   * failures are wrapped in RuntimeException.
   */
  private static SecretKey generateKey()
  {
    int ignored = 2 % 2;
    SecretKey localObject1;
    try
    {
      int algorithmRotation = (ViewConfiguration.getPressedStateDuration() >> 16) + 3;
      int algorithmLength = 3 - KeyEvent.normalizeMetaState(0);
      int algorithmOffset = 169 - View.MeasureSpec.makeMeasureSpec(0, 0);
      java.lang.Object[] algorithmOut = new java.lang.Object[1];
      decodeValue(algorithmRotation, algorithmLength, "", algorithmOffset, false, algorithmOut);
      java.lang.String algorithm = ((java.lang.String) algorithmOut[0]).intern();
      int providerRotation = (ViewConfiguration.getJumpTapTimeout() >> 16) + 5;
      int providerLength = 15 - View.MeasureSpec.getMode(0);
      int providerOffset = Color.rgb(0, 0, 0) + 16777414;
      java.lang.Object[] providerOut = new java.lang.Object[1];
      decodeValue(providerRotation, providerLength, "", providerOffset, false, providerOut);
      KeyGenerator localKeyGenerator = KeyGenerator.getInstance(algorithm, ((java.lang.String) providerOut[0]).intern());
      long elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos();
      // The alias rotation is the sign of elapsedRealtimeNanos: 1 for any positive reading and 0
      // only at zero.
      int aliasRotation = elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1;
      float minVolume = AudioTrack.getMinVolume();
      int aliasLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 18;
      int aliasOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 201;
      java.lang.Object[] aliasOut = new java.lang.Object[1];
      decodeValue(aliasRotation, aliasLength, "", aliasOffset, false, aliasOut);
      java.lang.String alias = ((java.lang.String) aliasOut[0]).intern();
      // purposes 3 = encrypt | decrypt
      KeyGenParameterSpec.Builder localObject2 = new KeyGenParameterSpec.Builder(alias, 3).setKeySize(256);
      java.lang.String[] arrayOfString = new java.lang.String[1];
      int modeRotation = 1 - TextUtils.getCapsMode("", 0, 0);
      int modeLength = 3 - Color.argb(0, 0, 0, 0);
      int modeOffset = 168 - Color.green(0);
      java.lang.Object[] modeOut = new java.lang.Object[1];
      decodeValue(modeRotation, modeLength, "", modeOffset, false, modeOut);
      arrayOfString[0] = ((java.lang.String) modeOut[0]).intern();
      KeyGenParameterSpec.Builder withBlockModes = localObject2.setBlockModes(arrayOfString);
      java.lang.String[] paddings = new java.lang.String[1];
      int paddingRotation = android.os.Process.getGidForName("") + 9;
      int paddingLength = 9 - TextUtils.getCapsMode("", 0, 0);
      int paddingOffset = TextUtils.indexOf("", "", 0, 0) + 195;
      java.lang.Object[] paddingOut = new java.lang.Object[1];
      decodeValue(paddingRotation, paddingLength, "", paddingOffset, false, paddingOut);
      paddings[0] = ((java.lang.String) paddingOut[0]).intern();
      // build() fixes the alias, purposes, size, block mode and padding into the spec, and init
      // must apply it before generateKey.
      localKeyGenerator.init(withBlockModes.setEncryptionPaddings(paddings).build());
      localObject1 = localKeyGenerator.generateKey();
    }
    catch (NoSuchAlgorithmException|NoSuchProviderException|InvalidAlgorithmParameterException localNoSuchAlgorithmException)
    {
      throw new RuntimeException(localNoSuchAlgorithmException);
    }
    int next = slotB + 29;
    slotA = next % 128;
    if (next % 2 != 0) {
      ((SecretKeyProvider) null).superHashCode();
      throw null;
    }
    return localObject1;
  }

  /**
   * Creates a KeyStore of the decoded type and loads it with a null parameter; each call returns a
   * new instance, and any failure is wrapped in RuntimeException.
   */
  private static KeyStore loadKeyStore()
  {
      int ignored = 2 % 2;
      int next = slotA + 105;
      slotB = next % 128;
      int parity = next % 2;
    KeyStore localKeyStore;
    try
    {
      int typeRotation = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 5;
      int typeLength = 15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
      int typeOffset = 198 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
      java.lang.Object[] typeOut = new java.lang.Object[1];
      decodeValue(typeRotation, typeLength, "", typeOffset, false, typeOut);
      localKeyStore = KeyStore.getInstance(((java.lang.String) typeOut[0]).intern());
      // A KeyStore must be loaded before containsAlias or getEntry can be used; otherwise those
      // calls throw KeyStoreException.
      localKeyStore.load(null);
    }
    catch (KeyStoreException|CertificateException|NoSuchAlgorithmException|IOException localKeyStoreException)
    {
      throw new RuntimeException(localKeyStoreException);
    }
    int after = slotA + 29;
    slotB = after % 128;
    int afterParity = after % 2;
    return localKeyStore;
  }

  // Decodes an obfuscated string; each character passes through reflectively loaded helpers.
  private static void decodeValue(int rotation, int length, java.lang.String encoded, int offset, boolean reverse, java.lang.Object[] out) {
    // Each output character starts as offset plus the input character and is then replaced by what
    // the first cached static method returns for that value and seed.
    try {
      int ignored = 2 % 2;
      char[] cArr = encoded != null ? encoded.toCharArray() : null;
      DecodeState state = new DecodeState();
      char[] cArr2 = new char[length];
      state.index = 0;
      while (state.index < length) {
        state.current = cArr[state.index];
        cArr2[state.index] = (char) (offset + state.current);
        int i3 = state.index;
        char c = cArr2[i3];
        int seedValue = seed;
        char charValue;
        try {
          java.lang.Object[] autoCompData = new java.lang.Object[2];
          autoCompData[1] = seedValue;
          autoCompData[0] = (int) c;
          // The Method is looked up once, from a class given by ReflectionCache.loadClass and a
          // name built by decodeChunk, and is then reused from ReflectionCache.methods under this
          // fixed key.
          java.lang.Object reloadDrawable = ReflectionCache.methods.get(1121658429);
          if (reloadDrawable == null) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int classId = 2163 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            char classKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 32740);
            float minVolume = AudioTrack.getMinVolume();
            Class<?> target = (Class<?>) ReflectionCache.loadClass(classId, classKey,
                    51 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            byte b = (byte) 0;
            byte b2 = b;
            java.lang.Object[] nameOut = new java.lang.Object[1];
            decodeChunk(b, b2, b2, nameOut);
            reloadDrawable = target.getMethod((java.lang.String) nameOut[0], int.class, int.class);
            ReflectionCache.methods.put(1121658429, reloadDrawable);
          }
          // Called statically with the character and the seed, both boxed as Integer; the result
          // is unboxed from a Character.
          charValue = (Character) ((Method) reloadDrawable).invoke(null, autoCompData);
        } catch (Throwable th) {
          // Method.invoke wraps the helper's exception in InvocationTargetException, so rethrowing
          // the cause brings up the helper's own throwable.
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        cArr2[i3] = charValue;
        try {
          java.lang.Object[] destval = new java.lang.Object[2];
          destval[1] = state;
          destval[0] = state;
          // The second cached method gets the same state object as both arguments; nothing else in
          // this loop changes state.index, so the loop ends only if this call advances it.
          java.lang.Object reloadDrawable = ReflectionCache.methods.get(1427793762);
          if (reloadDrawable == null) {
            Class<?> target = (Class<?>) ReflectionCache.loadClass(2557 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (char) (android.text.AndroidCharacter.getMirror('0') - 48),
                    TextUtils.getCapsMode("", 0, 0) + 33);
            byte b = (byte) 0;
            byte b2 = (byte) (b + 1);
            java.lang.Object[] nameOut = new java.lang.Object[1];
            decodeChunk(b, b2, (byte) (b2 - 1), nameOut);
            reloadDrawable = target.getMethod((java.lang.String) nameOut[0], java.lang.Object.class,
                    java.lang.Object.class);
            ReflectionCache.methods.put(1427793762, reloadDrawable);
          }
          ((Method) reloadDrawable).invoke(null, destval);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
      }
      // Rotates left by rotation; for example, length 5 and rotation 2 turn abcde into cdeab,
      // moving the first two characters to the end. rotation must not exceed length, or arraycopy
      // throws IndexOutOfBoundsException.
      if (rotation > 0) {
        int next = decodeCounter + 31;
        decodeState = next % 128;
        int parity = next % 2;
        state.rotation = rotation;
        char[] rotated = new char[length];
        java.lang.System.arraycopy(cArr2, 0, rotated, 0, length);
        java.lang.System.arraycopy(rotated, 0, cArr2, length - state.rotation, state.rotation);
        java.lang.System.arraycopy(rotated, state.rotation, cArr2, 0, length - state.rotation);
      }
      if (reverse) {
        int next = decodeCounter + 111;
        decodeState = next % 128;
        int parity = next % 2;
        char[] reversed = new char[length];
        state.index = 0;
        while (state.index < length) {
          int step = decodeCounter + 3;
          decodeState = step % 128;
          int stepParity = step % 2;
          // reversed[i] takes cArr2[length - 1 - i]; here too, the index moves only through the
          // reflective call below.
          reversed[state.index] = cArr2[(length - state.index) - 1];
          try {
            java.lang.Object[] destval = new java.lang.Object[2];
            destval[1] = state;
            destval[0] = state;
            // Uses the same cache key as the first loop, so whichever loop runs first stores the
            // Method and the other reuses it.
            java.lang.Object reloadDrawable = ReflectionCache.methods.get(1427793762);
            if (reloadDrawable == null) {
              Class<?> target = (Class<?>) ReflectionCache.loadClass(2558 - (ViewConfiguration.getTouchSlop() >> 8),
                      (char) (android.os.Process.myPid() >> 22),
                      33 - (ViewConfiguration.getTouchSlop() >> 8));
              byte b = (byte) 0;
              byte b2 = (byte) (b + 1);
              java.lang.Object[] nameOut = new java.lang.Object[1];
              decodeChunk(b, b2, (byte) (b2 - 1), nameOut);
              reloadDrawable = target.getMethod((java.lang.String) nameOut[0], java.lang.Object.class,
                      java.lang.Object.class);
              ReflectionCache.methods.put(1427793762, reloadDrawable);
            }
            ((Method) reloadDrawable).invoke(null, destval);
          } catch (Throwable th2) {
            Throwable cause2 = th2.getCause();
            if (cause2 != null) {
              throw cause2;
            }
            throw th2;
          }
        }
        cArr2 = reversed;
      }
      java.lang.String result = new java.lang.String(cArr2);
      int last = decodeState + 95;
      decodeCounter = last % 128;
      int lastParity = last % 2;
      out[0] = result;
    } catch (Throwable th3) {
      // Any throwable, checked ones included, leaves decodeValue unwrapped through rethrow.
      throw rethrow(th3);
    }
  }

  /**
   * Builds a string of 1 - 3 * sizeKey bytes: the first byte is startKey + 97, and each later byte
   * subtracts decodeTable[i2] from the one before, with i2 starting at indexKey * 4 + 4.
   */
  private static void decodeChunk(int sizeKey, int startKey, byte indexKey, java.lang.Object[] out) {
    byte[] realdecodeTable = decodeTable;
    int i3 = startKey + 97;
    int i2 = indexKey * 4 + 4;
    int size = 1 - sizeKey * 3;
    byte[] value = new byte[size];
    int i4 = 0;

    if (realdecodeTable == null) {
      i3 += -size;
      i2 = i2 + 1;
    }
    while (true) {
      value[i4] = (byte) i3;
      i4++;
      // With size 1, as every call from decodeValue passes sizeKey 0, the loop returns after the
      // first byte and never reads decodeTable.
      if (i4 == size) {
        // The high-byte String constructor with 0 maps each byte b to the char b & 0xff, so every
        // byte becomes one char in 0..255.
        out[0] = new java.lang.String(value, 0);
        return;
      }
      i3 = i3 + -realdecodeTable[i2];
      i2 = i2 + 1;
    }
  }

  /**
   * Must run before decodeValue, which passes seed to the character helper; the static block
   * ensures this order.
   */
  static void initSeed() {
      seed = -1785552158;
  }

  /**
   * Called first in the static block, before any name is decoded.
   */
  static void initDecodeTable() {
      decodeTable = new byte[]{};
      keyMask = 248;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the throwable leaves as it is; the method never
      // returns, and callers write throw rethrow(...) only so the compiler sees that path end.
      throw (T) thrown;
  }

  private int superHashCode() {
      return super.hashCode();
  }
}
