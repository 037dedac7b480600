/*
 * Confirms that a native component is present and working by handing it a random number drawn per
 * instance and checking that the same number comes back, then reports the outcome to a callback as
 * an integer code. The native entry point is reached by reflection: HiddenClassLoader.loadClass
 * supplies a class, decodeKeyA or decodeKeyB rebuilds the method name from the static key bytes,
 * and the resolved Method is stored in HiddenClassLoader.methodCache under a fixed integer key so
 * later calls skip the lookup. The static initializer has to fill keyBytesA and keyBytesB before
 * any decoding, because both decoders read them. decodeString turns an int array into text through
 * a block loop whose round step is also called reflectively, and it supplies the log prefix used
 * when linking fails.
 */
package com.fensatia.sdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.SecureRandom;

public final class NativeNonceCheck implements getForegroundTintList {
   /**
    * Key bytes read by decodeKeyA; filled by initKeyA during class initialization.
    */
   public static byte[] keyBytesA = null;
   public static int keyOffsetA = 0;
   /**
    * Key bytes read by decodeKeyB; filled by initKeyB during class initialization.
    */
   public static byte[] keyBytesB = null;
   public static int keyOffsetB = 0;
   /**
    * Read by decodeString as (sequence + n) % 128, with the result written into flag; the shown
    * code assigns sequence only in the static initializer.
    */
   private static int sequence;
   private static int flag;
   /**
    * Read by AppMultifactor as (stateA + n) % 128, with the result written into stateB; stateA is
    * assigned only in the static initializer.
    */
   private static int stateA;
   private static int stateB;
   /**
    * Source keys for decodeString; each entry is passed through a reflective int-to-int method
    * before it is used. It starts empty.
    */
   private static int[] authIds;
   /**
    * Drawn once per instance, and final, so the value compared after the native call is the same
    * one that was sent.
    */
   private final int nonce = new SecureRandom().nextInt();
   private final Context appContext;

   static {
      // The two init calls fill the key arrays that the decoders read, so they must run before any
      // instance method can decode a name.
      initKeyB();
      sequence = 0;
      flag = 1;
      initKeyA();
      stateA = 0;
      stateB = 1;
      authIds = new int[]{};
   }

   public NativeNonceCheck(Context context) {
      // Kept so it can be passed as the first argument of the native method.
      appContext = context;
   }

   // The native side has to echo the random nonce back; any other value fails the check.
   @Override
   public final void AppMultifactor(getForegroundGravity callback) {
      // Any throwable that escapes the body, checked or not, is rethrown unchanged through
      // sneakyThrow, so the signature need not declare it.
      try {
         int zero = 2 % 2;
         // With stateA at 0 this gives 21, so stateB becomes 21; parity does not affect the flow.
         int counter = stateA + 21;
         stateB = counter % 128;
         int parity = counter % 2;
         Throwable error;
         // A link error breaks out of this block to the logging path; every other outcome either
         // returns inside it or propagates to the outer catch.
         nativeCheck: {
            try {
               Context context = appContext;
               int expected = this.nonce;
               int echoed;
               try {
                  // Argument order matches the getMethod lookup below: Context first, then the int
                  // nonce.
                  java.lang.Object[] args = new java.lang.Object[2];
                  args[1] = expected;
                  args[0] = context;
                  java.lang.Object method = HiddenClassLoader.methodCache.get(102296404);
                  // The class and method are resolved only on a cache miss; afterwards the cached
                  // Method under the same key is reused.
                  if (method == null) {
                     java.lang.Class type = (java.lang.Class) HiddenClassLoader.loadClass(TextUtils.getOffsetBefore("",
                           0) + 274, (char) ExpandableListView.getPackedPositionGroup(0L), 57 - Color.alpha(0));
                     byte first = (byte) 0;
                     byte second = (byte) first;
                     java.lang.Object[] nameHolder = new java.lang.Object[1];
                     // With first and second both 0 and offset -1, decodeKeyA starts at position 3
                     // and builds a name of 6 bytes.
                     decodeKeyA(first, second, (byte) (second - 1), nameHolder);
                     // The method is static, which is why invoke is called with a null receiver.
                     method = type.getMethod((java.lang.String) nameHolder[0], Context.class, int.class);
                     HiddenClassLoader.methodCache.put(102296404, method);
                  }
                  echoed = (Integer) ((Method) method).invoke(null, args);
               } catch (Throwable invocationError) {
                  Throwable cause = invocationError.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw invocationError;
               }
               // Code 1 tells the callback that the native side answered with a different value.
               if (echoed != this.nonce) {
                  callback.values(1);
                  return;
               }
            } catch (UnsatisfiedLinkError | NoClassDefFoundError linkError) {
               error = linkError;
               break nativeCheck;
            }
            int nextCounter = stateA + 33;
            stateB = nextCounter % 128;
            int nextParity = nextCounter % 2;
            try {
               // Code 0 reports success; the surrounding catch also routes link errors thrown from
               // inside the callback to the logging path.
               callback.values(0);
               return;
            } catch (UnsatisfiedLinkError | NoClassDefFoundError linkError) {
               error = linkError;
            }
         }
         StringBuilder builder = new StringBuilder();
         int[] encodedPrefix = {};
         // For any PID below 2^22 the shift gives 0, so the decoded prefix is cut to 57
         // characters.
         int prefixLength = (android.os.Process.myPid() >> 22) + 57;
         java.lang.Object[] decoded = new java.lang.Object[1];
         decodeString(encodedPrefix, prefixLength, decoded);
         // The log message is the decoded prefix followed by the link error's message, and the
         // callback then receives code 5.
         LoggerHolder.log(Log.ERROR,
               builder.append(((java.lang.String) decoded[0]).intern()).append(error.getLocalizedMessage()).toString());
         callback.values(5);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   // Decrypts an encoded string block by block with a 16-round Feistel network.
   private static void decodeString(int[] encoded, int length, java.lang.Object[] result) {
      try {
         int zero = 2 % 2;
         CipherState state = new CipherState();
         char[] block = new char[4];
         // Each encoded int yields two chars, so the buffer is twice the input length; length
         // later picks how many of them form the string.
         char[] output = new char[encoded.length * 2];
         int[] keys = NativeNonceCheck.authIds;
         // Each key is replaced by the reflective method's result, so the round keys are derived
         // values rather than the raw authIds entries.
         if (keys != null) {
            int counter = sequence + 41;
            flag = counter % 128;
            int keyCount;
            int[] converted;
            int index;
            // The parity of sequence + 41 picks the starting index; with sequence 0 the sum is 41,
            // which is odd, so conversion starts at 0. An even sum would start at 1 and leave slot
            // 0 as 0.
            if (counter % 2 == 0) {
               keyCount = keys.length;
               converted = new int[keyCount];
               index = 1;
            } else {
               keyCount = keys.length;
               converted = new int[keyCount];
               index = 0;
            }
            for (; index < keyCount; index++) {
               int key = keys[index];
               int value;
               try {
                  java.lang.Object[] args = {key};
                  java.lang.Object method = HiddenClassLoader.methodCache.get(-643627885);
                  if (method == null) {
                     java.lang.Class type = (java.lang.Class) HiddenClassLoader.loadClass(331
                           - TextUtils.getOffsetAfter("", 0), (char) (59309 - TextUtils.getOffsetAfter("", 0)),
                           34 - ExpandableListView.getPackedPositionGroup(0L));
                     byte first = (byte) 0;
                     byte second = (byte) first;
                     java.lang.Object[] nameHolder = new java.lang.Object[1];
                     decodeKeyB(first, second, (byte) (second + 1), nameHolder);
                     method = type.getMethod((java.lang.String) nameHolder[0], int.class);
                     HiddenClassLoader.methodCache.put(-643627885, method);
                  }
                  value = (Integer) ((Method) method).invoke(null, args);
               } catch (Throwable invocationError) {
                  Throwable cause = invocationError.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw invocationError;
               }
               converted[index] = value;
            }
            keys = converted;
         }
         // roundKeys is sized from the converted key list, but it is filled from a second,
         // separate conversion of authIds below.
         int keyCount = keys.length;
         int[] roundKeys = new int[keyCount];
         int[] sourceKeys = NativeNonceCheck.authIds;
         if (sourceKeys != null) {
            int sourceCount = sourceKeys.length;
            int[] converted = new int[sourceCount];
            for (int index = 0; index < sourceCount; index++) {
               int key = sourceKeys[index];
               int value;
               try {
                  java.lang.Object[] args = {key};
                  java.lang.Object method = HiddenClassLoader.methodCache.get(-643627885);
                  if (method == null) {
                     java.lang.Class type = (java.lang.Class) HiddenClassLoader.loadClass(331
                           - Gravity.getAbsoluteGravity(0, 0), (char) (59308 - TextUtils.indexOf("", '0', 0)),
                           34 - (android.os.Process.myPid() >> 22));
                     byte first = (byte) 0;
                     byte second = (byte) first;
                     java.lang.Object[] nameHolder = new java.lang.Object[1];
                     decodeKeyB(first, second, (byte) (second + 1), nameHolder);
                     method = type.getMethod((java.lang.String) nameHolder[0], int.class);
                     HiddenClassLoader.methodCache.put(-643627885, method);
                  }
                  value = (Integer) ((Method) method).invoke(null, args);
               } catch (Throwable invocationError) {
                  Throwable cause = invocationError.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw invocationError;
               }
               converted[index] = value;
            }
            sourceKeys = converted;
         }
         // The block loop reads roundKeys[0] through roundKeys[17], so the key list must hold at
         // least 18 entries.
         java.lang.System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
         state.position = 0;
         int counter = sequence + 103;
         flag = counter % 128;
         int parity = counter % 2;
         // Each block consumes two ints, so encoded must have an even length for the position + 1
         // read to stay in range.
         while (state.position < encoded.length) {
            block[0] = (char) (encoded[state.position] >> 16);
            block[1] = (char) encoded[state.position];
            block[2] = (char) (encoded[state.position + 1] >> 16);
            block[3] = (char) encoded[state.position + 1];
            // Because char is unsigned, the high half shifted left by 16 plus the low half
            // rebuilds the original int; for example 0x12345678 splits into 0x1234 and 0x5678 and
            // recombines to 0x12345678.
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // prepareKeys runs on roundKeys before and after every block, so the key array passes
            // through it twice per block.
            CipherState.prepareKeys(roundKeys);
            // Each round XORs left with its round key, feeds roundFunction's result and the state
            // to a reflective call that returns the new right half, and then moves the old right
            // half into left.
            for (int round = 0; round < 16; round++) {
               state.left ^= roundKeys[round];
               int mixed = CipherState.roundFunction(state.left);
               int value;
               try {
                  java.lang.Object[] args = new java.lang.Object[4];
                  args[3] = state;
                  args[2] = state;
                  args[1] = mixed;
                  args[0] = state;
                  java.lang.Object method = HiddenClassLoader.methodCache.get(-1426972332);
                  if (method == null) {
                     java.lang.Class type = (java.lang.Class) HiddenClassLoader.loadClass(1690
                           - KeyEvent.getDeadChar(0, 0),
                           (char) (ExpandableListView.getPackedPositionType(0L) + 48849),
                           -16777182 - Color.rgb(0, 0, 0));
                     byte first = (byte) 0;
                     byte second = (byte) first;
                     java.lang.Object[] nameHolder = new java.lang.Object[1];
                     decodeKeyB(first, second, (byte) second, nameHolder);
                     method = type.getMethod((java.lang.String) nameHolder[0], java.lang.Object.class, int.class,
                           java.lang.Object.class, java.lang.Object.class);
                     HiddenClassLoader.methodCache.put(-1426972332, method);
                  }
                  value = (Integer) ((Method) method).invoke(null, args);
               } catch (Throwable invocationError) {
                  Throwable cause = invocationError.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw invocationError;
               }
               state.left = state.right;
               state.right = value;
            }
            // Swapping back cancels the swap done by the last round, and keys 16 and 17 are then
            // XORed into the two halves.
            int previousLeft = state.left;
            state.left = state.right;
            state.right = previousLeft;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            int finalLeft = state.left;
            int finalRight = state.right;
            // The unsigned shift keeps the high 16 bits free of sign extension before they are
            // split into chars.
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            CipherState.prepareKeys(roundKeys);
            // Output offsets are position * 2, which stays in step with the two-ints-per-block
            // input.
            output[state.position * 2] = block[0];
            output[state.position * 2 + 1] = block[1];
            output[state.position * 2 + 2] = block[2];
            output[state.position * 2 + 3] = block[3];
            // Nothing else in the loop changes state.position, so this reflective call on the
            // state is what the loop relies on to move it forward and end.
            try {
               java.lang.Object[] args = new java.lang.Object[2];
               args[1] = state;
               args[0] = state;
               java.lang.Object method = HiddenClassLoader.methodCache.get(2123512459);
               if (method == null) {
                  int classOffset = View.resolveSizeAndState(0, 0, 0) + 2704;
                  char classKey = (char) TextUtils.getOffsetBefore("", 0);
                  long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                  java.lang.Class type = (java.lang.Class) HiddenClassLoader.loadClass(classOffset, classKey,
                        43 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  java.lang.Object[] nameHolder = new java.lang.Object[1];
                  decodeKeyB(first, second, (byte) (second + 2), nameHolder);
                  method = type.getMethod((java.lang.String) nameHolder[0], java.lang.Object.class,
                        java.lang.Object.class);
                  HiddenClassLoader.methodCache.put(2123512459, method);
               }
               ((Method) method).invoke(null, args);
            } catch (Throwable invocationError) {
               Throwable cause = invocationError.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw invocationError;
            }
         }
         // Only the first length chars are kept, so any padding from the last block is dropped.
         result[0] = new java.lang.String(output, 0, length);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Builds a string of second * 3 + 6 bytes that starts from 118 - first * 3; each following byte
    * is the previous one minus data[position] minus 3. position begins at offset + 5 when it is
    * first used as an index.
    */
   private static void decodeKeyA(byte first, byte second, int offset, java.lang.Object[] result) {
      int position = offset + 4;
      byte[] data = keyBytesA;
      int span = second * 3;
      int current = 118 - first * 3;
      byte[] output = new byte[span + 6];
      int lastIndex = span + 5;
      int index = -1;
      if (data == null) {
         current = current + -lastIndex - 3;
      }
      while (true) {
         index++;
         position++;
         output[index] = (byte) current;
         if (index == lastIndex) {
            // The hibyte constructor maps each byte to a char whose high byte is 0.
            result[0] = new java.lang.String(output, 0);
            return;
         }
         current = current + -data[position] - 3;
      }
   }

   /**
    * Produces 1 - first * 4 bytes; the first byte is third + 119 and each later byte subtracts the
    * next key byte. With first 0 the result is a single character.
    */
   private static void decodeKeyB(short first, int second, byte third, java.lang.Object[] result) {
      byte[] data = keyBytesB;
      int current = third + 119;
      int length = 1 - first * 4;
      int position = 4 - second * 3;
      byte[] output = new byte[length];
      decode: {
         int step;
         int cursor;
         int written;
         // When no key bytes are set, the first subtraction uses the output length as its step.
         if (data == null) {
            step = length;
            cursor = position;
            written = 0;
         } else {
            int slot = 0;
            written = slot + 1;
            output[slot] = (byte) current;
            // A one-byte result stops here, before any key byte is read.
            if (written == length) {
               break decode;
            }
            step = data[position];
            cursor = position;
            position = current;
         }
         while (true) {
            cursor++;
            int slot = written;
            position += -step;
            written = slot + 1;
            output[slot] = (byte) position;
            if (written == length) {
               break;
            }
            step = data[cursor];
         }
      }
      // Uses the same hibyte constructor as decodeKeyA, so each byte becomes one char.
      result[0] = new java.lang.String(output, 0);
   }

   static void initKeyA() {
      // Runs from the static initializer; keyOffsetA is assigned here together with the bytes.
      keyBytesA = new byte[]{};
      keyOffsetA = 46;
   }

   static void initKeyB() {
      // Runs from the static initializer before initKeyA; keyOffsetB is assigned here together
      // with the bytes.
      keyBytesB = new byte[]{};
      keyOffsetB = 80;
   }

   // Rethrows a checked throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and is erased at runtime, so the original throwable is thrown
      // as it is. Callers write "throw sneakyThrow(...)" so the compiler sees a throw, although
      // this method never returns normally.
      throw (T) thrown;
   }
}
