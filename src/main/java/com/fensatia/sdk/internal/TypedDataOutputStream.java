/*
 * Serializes values in a tagged binary layout on top of DataOutputStream: writeObject picks a
 * one-byte type tag from the runtime class, and arrays and Vectors add a two-byte element count
 * before their elements. The public writeVector writes a leading Integer as a short header, then
 * recurses through writeObject for nested Vectors. The typed writers emit the same tag-plus-value
 * pairs directly. Counts above 65535 are refused with a shared exception because they must fit in
 * an unsigned short.
 */
package com.fensatia.sdk.internal;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * <p/>
 * A DataOutputStream that also writes a type tag for each value.
 */
public final class TypedDataOutputStream extends DataOutputStream implements FieldTypes {
    /**
     * One instance is created once and rethrown on every overflow, so its stack trace points to
     * class initialization rather than to the failing write.
     */
    private static final UnsupportedEncodingException SIZE_EXCEEDED = new UnsupportedEncodingException("Size exceed 2 bytes.");

    public TypedDataOutputStream(OutputStream out) {
        super(out);
    }

    /**
     * Layout shared by the private array writers: a two-byte count, then each element at its fixed
     * DataOutput width (1 for boolean, 2 for char and short, 4 for int and float, 8 for long and
     * double). An oversized array fails before its count is written, though writeObject has
     * already emitted the tag bytes.
     */
    private void writeBooleans(boolean array[]) throws IOException {
        if (array.length > 65535) {
            throw SIZE_EXCEEDED;
        }

        super.writeShort(array.length);

        for (int i = 0; i < array.length; i++) {
            super.writeBoolean(array[i]);
        }
    }

    private void writeChars(char array[]) throws IOException {
        if (array.length > 65535) {
            throw SIZE_EXCEEDED;
        }

        super.writeShort(array.length);

        for (int i = 0; i < array.length; i++) {
            super.writeChar(array[i]);
        }
    }

    private void writeDoubles(double array[]) throws IOException {
        if (array.length > 65535) {
            throw SIZE_EXCEEDED;
        }

        super.writeShort(array.length);

        for (int i = 0; i < array.length; i++) {
            super.writeDouble(array[i]);
        }
    }

    private void writeFloats(float array[]) throws IOException {
        if (array.length > 65535) {
            throw SIZE_EXCEEDED;
        }

        super.writeShort(array.length);

        for (int i = 0; i < array.length; i++) {
            super.writeFloat(array[i]);
        }
    }

    private void writeInts(int array[]) throws IOException {
        if (array.length > 65535) {
            throw SIZE_EXCEEDED;
        }

        super.writeShort(array.length);

        for (int i = 0; i < array.length; i++) {
            super.writeInt(array[i]);
        }
    }

    private void writeLongs(long array[]) throws IOException {
        if (array.length > 65535) {
            throw SIZE_EXCEEDED;
        }

        super.writeShort(array.length);

        for (int i = 0; i < array.length; i++) {
            super.writeLong(array[i]);
        }
    }

    private void writeShorts(short array[]) throws IOException {
        if (array.length > 65535) {
            throw SIZE_EXCEEDED;
        }

        super.writeShort(array.length);

        for (int i = 0; i < array.length; i++) {
            super.writeShort(array[i]);
        }
    }

    /**
     * Each element contributes only its value field, as one byte.
     */
    private void writeTags(UnsignedByte[] array) throws IOException {
        if (array.length > 65535) {
            throw SIZE_EXCEEDED;
        }

        super.writeShort(array.length);

        for (int i = 0; i < array.length; i++) {
            // A null element fails here with NullPointerException after the count is already
            // written.
            super.writeByte(array[i].value);
        }
    }

    /**
     * Each element contributes only its value field, as a two-byte short.
     */
    private void writeInfos(Info[] array) throws IOException {
        if (array.length > 65535) {
            throw SIZE_EXCEEDED;
        }

        super.writeShort(array.length);

        for (int i = 0; i < array.length; i++) {
            super.writeShort(array[i].value);
        }
    }

    private void writeUTFs(java.lang.String array[]) throws IOException {
        if (array.length > 65535) {
            throw SIZE_EXCEEDED;
        }

        super.writeShort(array.length);

        for (int i = 0; i < array.length; i++) {
            // Each string carries its own two-byte length of modified UTF-8 bytes.
            // DataOutputStream throws UTFDataFormatException above 65535 encoded bytes, and a null
            // element throws NullPointerException.
            super.writeUTF(array[i]);
        }
    }

    /**
     * <p/>
     * Write a vector of types; the first element is written as a short header.
     *
     * @param vector Vector to write.
     * @throws IOException
     */
    public final void writeVector(Vector vector) throws IOException {
        // The Vector must be non-empty and start with an Integer, or elementAt or the cast throws;
        // that Integer's low 16 bits form the header. For [5, "a", true] the bytes are 00 05,
        // count 00 02, then 0B 00 01 61 and 01 01.
        super.writeShort(((Integer) vector.elementAt(0)).intValue());
        writeVector(vector, 1);
    }

    /**
     * <p/>
     * Write count.
     *
     * @throws IOException
     */
    public final void writeCount(int x) throws IOException {
        // writeShort keeps only the low 16 bits, so 70000 is written as 4464 and -1 as FF FF.
        super.writeShort(x);
    }

    /**
     * <p/>
     * Write length.
     *
     * @throws IOException
     */
    public final void writeLength(int x) throws IOException {
        super.writeShort(x);
    }

    /**
     * <p/>
     * Write a vector of types.
     *
     * @param vector     Vector to write.
     * @param elemOffset Elements offset.
     * @throws IOException
     */
    private void writeVector(Vector vector, int elemOffset) throws IOException {
        if (vector != null) {
            // elemOffset skips leading elements the caller has already written, and the count
            // covers only the rest, so size 3 with offset 1 gives 2.
            int size = vector.size() - elemOffset;

            if (size > 65535) {
                throw SIZE_EXCEEDED;
            }
            super.writeShort(size);
            for (int i = elemOffset; i < elemOffset + size; i++) {
                writeObject(vector.elementAt(i));
            }
        } else {
            // A null Vector is encoded as a zero count, the same bytes as an empty one, so a
            // reader cannot tell them apart.
            super.writeShort(0);
        }
    }

    /**
     * <p/>
     * Infer the type of the object and serialize it.
     *
     * @param obj Object to inferType and write.
     * @throws IOException
     */
    private void writeObject(java.lang.Object obj) throws IOException {
        // Nulls nested inside a Vector land here too, failing after earlier elements and the
        // enclosing count have already been written.
        if (obj == null) {
            throw new NullPointerException("Object is null, cannot determine type.");
        }
        // Each value is prefixed with a one-byte tag: 1 boolean, 2 byte, 3 char, 4 double, 5
        // float, 6 int, 7 long, 8 short, 9 UnsignedByte, 10 Info, 11 String, 12 Vector. Tag 13 marks
        // an array and is followed by the element tag.
        if (obj instanceof Boolean) {
            boolean valueBool = ((Boolean) obj).booleanValue();

            super.writeByte(1);
            super.writeBoolean(valueBool);
        } else if (obj instanceof UnsignedByte) {
            // UnsignedByte and Info send only their value field; writeByte keeps the low 8 bits
            // and writeShort the low 16.
            int code = ((UnsignedByte) obj).value;

            super.writeByte(9);
            super.writeByte(code);
        } else if (obj instanceof Byte) {
            byte b = ((Byte) obj).byteValue();

            super.writeByte(2);
            super.writeByte(b);
        } else if (obj instanceof Character) {
            char ch = ((Character) obj).charValue();

            super.writeByte(3);
            super.writeChar(ch);
        } else if (obj instanceof java.lang.Double) {
            double d = ((java.lang.Double) obj).doubleValue();

            super.writeByte(4);
            super.writeDouble(d);
        } else if (obj instanceof java.lang.Float) {
            float f = ((java.lang.Float) obj).floatValue();

            super.writeByte(5);
            super.writeFloat(f);
        } else if (obj instanceof Integer) {
            int i = ((Integer) obj).intValue();

            super.writeByte(6);
            super.writeInt(i);
        } else if (obj instanceof Long) {
            long l = ((Long) obj).longValue();

            super.writeByte(7);
            super.writeLong(l);
        } else if (obj instanceof Info) {
            int code = ((Info) obj).value;

            super.writeByte(10);
            super.writeShort(code);
        } else if (obj instanceof Short) {
            short s = ((Short) obj).shortValue();

            super.writeByte(8);
            super.writeShort(s);
        } else if (obj instanceof java.lang.String) {
            java.lang.String str = (java.lang.String) obj;

            super.writeByte(11);
            super.writeUTF(str);
        } else if (obj instanceof Vector) {
            Vector vector = (Vector) obj;

            // A Vector nested in a Vector gets tag 12 and then the same count-and-elements layout,
            // recursing through writeObject for each element.
            super.writeByte(12);
            writeVector(vector, 0);
        } else if (obj instanceof boolean[]) {
            boolean array[] = (boolean[]) obj;

            super.writeByte(13);
            super.writeByte(1);
            writeBooleans(array);
        } else if (obj instanceof byte[]) {
            byte array[] = (byte[]) obj;

            super.writeByte(13);
            super.writeByte(2);

            if (array.length > 65535) {
                throw SIZE_EXCEEDED;
            }

            super.writeShort(array.length);
            // Written in one bulk call after the count, so new byte[]{7} becomes 0D 02 00 01 07.
            if (array.length > 0) {
                super.write(array);
            }
        } else if (obj instanceof char[]) {
            char array[] = (char[]) obj;

            super.writeByte(13);
            super.writeByte(3);
            writeChars(array);
        } else if (obj instanceof double[]) {
            double array[] = (double[]) obj;

            super.writeByte(13);
            super.writeByte(4);
            writeDoubles(array);
        } else if (obj instanceof float[]) {
            float array[] = (float[]) obj;

            super.writeByte(13);
            super.writeByte(5);
            writeFloats(array);
        } else if (obj instanceof int[]) {
            int array[] = (int[]) obj;

            super.writeByte(13);
            super.writeByte(6);
            // For new int[]{1, 2} this writes 0D 06 00 02 00 00 00 01 00 00 00 02, twelve bytes in
            // all.
            writeInts(array);
        } else if (obj instanceof long[]) {
            long array[] = (long[]) obj;

            super.writeByte(13);
            super.writeByte(7);
            writeLongs(array);
        } else if (obj instanceof short[]) {
            short array[] = (short[]) obj;

            super.writeByte(13);
            super.writeByte(8);
            writeShorts(array);
        } else if (obj instanceof UnsignedByte[]) {
            UnsignedByte[] array = (UnsignedByte[]) obj;

            super.writeByte(13);
            super.writeByte(9);
            writeTags(array);
        } else if (obj instanceof Info[]) {
            Info[] array = (Info[]) obj;

            super.writeByte(13);
            super.writeByte(10);
            writeInfos(array);
        } else if (obj instanceof java.lang.String[]) {
            java.lang.String[] array = (java.lang.String[]) obj;

            super.writeByte(13);
            super.writeByte(11);
            writeUTFs(array);
        } else if (obj instanceof Vector[]) {
            Vector[] array = (Vector[]) obj;

            // Unlike the other arrays, the tag pair is written inside writeVectors, and each
            // Vector in the array has no tag of its own, only its count and elements.
            writeVectors(array);
        } else {
            // Any other class, such as an Object[] or a List, ends here before any byte is written
            // for it.
            throw new IOException("Unsupported type.");
        }
    }

    /**
     * The typed writers reuse writeObject's tags so a reader decodes both the same way. Note that
     * a typed byte shares tag 9 with UnsignedByte, and a typed short shares tag 10 with Info.
     */
    public final void writeTypedInt(int i) throws IOException {
        super.writeByte(6);
        super.writeInt(i);
    }

    public final void writeTypedByte(int b) throws IOException {
        // Only the low 8 bits of b are written, so 300 goes out as 2C.
        super.writeByte(9);
        super.writeByte(b);
    }

    public final void writeTypedShort(int s) throws IOException {
        // Only the low 16 bits of s are kept, so 65536 is written as 00 00.
        super.writeByte(10);
        super.writeShort(s);
    }

    public final void writeTypedString(java.lang.String str) throws IOException {
        super.writeByte(11);
        // A null str throws NullPointerException after tag 11 has already been written.
        super.writeUTF(str);
    }

    public final void writeTypedBytes(byte[] array) throws IOException {
        super.writeByte(13);
        super.writeByte(2);

        // The tag pair precedes this check, so on overflow the stream already holds 0D 02.
        if (array.length > 65535) {
            throw SIZE_EXCEEDED;
        }

        super.writeShort(array.length);
        if (array.length > 0) {
            super.write(array);
        }
    }

    private void writeVectors(Vector array[]) throws IOException {
        super.writeByte(13);
        super.writeByte(12);

        if (array.length > 65535) {
            throw SIZE_EXCEEDED;
        }

        super.writeShort(array.length);
        for (int i = 0; i < array.length; i++) {
            Vector vector = array[i];
            // A null entry stops the write at index i, after the array count and the earlier
            // vectors have gone out.
            if (vector == null) {
                throw new NullPointerException(new StringBuilder().append("Item at index ").append(i).append(" is null.").toString());
            }
            writeVector(vector, 0);
        }
    }
}
