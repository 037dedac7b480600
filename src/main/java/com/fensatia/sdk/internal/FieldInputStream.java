/*
 * Decodes a tagged binary field format on top of DataInputStream. Each field is a one-byte type
 * tag followed by its big-endian value; tag 12 is a counted list of fields and tag 13 an array
 * whose next byte gives the element tag. copyCollection reads a leading unsigned short and then a
 * counted list through copyFields and copyAs, which recurse for nested lists. The public
 * readTyped-style methods check one expected tag and return the bare value. Failures are rethrown
 * as new IOExceptions whose messages gain a context prefix at each level.
 */
package com.fensatia.sdk.internal;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public final class FieldInputStream extends DataInputStream implements FieldTypes {

    public FieldInputStream(InputStream inputStream) {
        super(inputStream);
    }

    /**
     * Every array reader first takes an unsigned 16-bit element count. An array therefore holds 0
     * to 65535 elements, and it is allocated in full before any element is read.
     */
    private boolean[] readBooleanArray() throws IOException {
        boolean[] result = new boolean[super.readUnsignedShort()];
        for (int i = 0; i < result.length; i++)
            result[i] = super.readBoolean();
        return result;
    }

    /**
     * Reads a counted byte array. A zero count returns an empty array without reading further, and
     * too few remaining bytes make readFully throw EOFException.
     */
    private byte[] copyFields() throws IOException {
        byte[] result = new byte[super.readUnsignedShort()];
        if (result.length > 0)
            super.readFully(result);
        return result;
    }

    private char[] readCharArray() throws IOException {
        char[] result = new char[super.readUnsignedShort()];

        for (int i = 0; i < result.length; i++)
            result[i] = super.readChar();

        return result;
    }

    private short[] readShortArray() throws IOException {
        short[] result = new short[super.readUnsignedShort()];

        for (int i = 0; i < result.length; i++)
            result[i] = super.readShort();

        return result;
    }

    /**
     * Reads a bare count with no type tag. Bytes 01 00 give 256 and FF FF give 65535; the result
     * is never negative.
     */
    public final int copyCount() throws IOException {
        return super.readUnsignedShort();
    }

    /**
     * Only the failure's message survives the rewrap, after description and a space. The original
     * exception type, such as EOFException, and its stack are not kept.
     */
    public final int readCountWithContext(java.lang.String description) throws IOException {
        try {
            return super.readUnsignedShort();
        } catch (IOException exception) {
            throw new IOException(description + " " + exception.getMessage());
        }
    }

    public final int copyCountWithContext(java.lang.String description) throws IOException {
        try {
            // DataInputStream.readUnsignedShort is final, so this unqualified call behaves exactly
            // like the one in readCountWithContext.
            return readUnsignedShort();
        } catch (IOException exception) {
            throw new IOException(description + " " + exception.getMessage());
        }
    }

    public final Vector copyCollection() throws IOException {
        Vector result = new Vector();
        // Element 0 is the leading unsigned short as an Integer, and the decoded fields follow.
        // For example, bytes 00 05 00 02 06 00 00 00 07 01 01 give [5, 7, true].
        result.addElement(new Integer(super.readUnsignedShort()));
        return copyFields(result);
    }

    /**
     * Appends the fields to the given vector in stream order and returns that same vector. The
     * first field that fails stops the read with an exception.
     */
    private Vector copyFields(Vector vector) throws IOException {
        int copyCount = copyCountWithContext("Could not read field count.");

        for (int i = 0; i < copyCount; i++) {
            try {
                vector.addElement(copyAs());
            } catch (IOException exception) {
                // Field numbers in the message start at one, so a failure on the first field reads
                // "Could not read field 1." followed by the inner message.
                throw new IOException("Could not read field " + (i + 1) + ". "
                        + exception.getMessage());
            }
        }

        return vector;
    }

    /**
     * Reads one tag byte, then exactly the bytes that tag needs. Returns a boxed value, a String,
     * an array or a Vector.
     */
    private java.lang.Object copyAs() throws IOException {
        int type = -1;
        java.lang.Object result = null;

        try {
            // readByte is signed, so tag bytes of 0x80 and above arrive negative and fall to the
            // default case. Storing the tag in type lets the catch block name it.
            switch (type = super.readByte()) {
                case 1:
                    result = super.readBoolean() ? Boolean.TRUE : Boolean.FALSE;
                    break;

                case 2:
                    result = new Byte(super.readByte());
                    break;

                case 3:
                    result = new Character(super.readChar());
                    break;

                case 4:
                    result = new java.lang.Double(super.readDouble());
                    break;

                case 5:
                    result = new java.lang.Float(super.readFloat());
                    break;

                case 6:
                    result = new Integer(super.readInt());
                    break;

                case 7:
                    result = new Long(super.readLong());
                    break;

                case 8:
                    result = new Short(super.readShort());
                    break;

                case 9:
                    // Unsigned byte values (0 to 255) and unsigned short values (0 to 65535) are
                    // wrapped in UnsignedByte and Info rather than plain numbers.
                    result = new UnsignedByte(super.readUnsignedByte());
                    break;

                case 10:
                    result = new Info(super.readUnsignedShort());
                    break;

                case 11:
                    result = super.readUTF();
                    break;

                case 12:
                    // A list field has its own count and tagged fields after the tag. Because it
                    // recurses through copyFields and copyAs, nesting depth is limited only by the
                    // call stack.
                    result = copyFields(new Vector());
                    break;

                case 13:
                    // The element tag uses the same codes as scalar fields. An unsigned short
                    // count and the untagged elements follow it.
                    switch (super.readByte()) {
                        case 1:
                            result = readBooleanArray();
                            break;

                        case 2:
                            result = copyFields();
                            break;

                        case 3:
                            result = readCharArray();
                            break;

                        case 4:
                            double[] doubleResult = new double[super.readUnsignedShort()];
                            for (int j = 0; j < doubleResult.length; j++)
                                doubleResult[j] = super.readDouble();
                            result = doubleResult;
                            break;

                        case 5:
                            float[] floatResult = new float[super.readUnsignedShort()];
                            for (int j = 0; j < floatResult.length; j++)
                                floatResult[j] = super.readFloat();
                            result = floatResult;
                            break;

                        case 6:
                            int[] intResult = new int[super.readUnsignedShort()];
                            for (int j = 0; j < intResult.length; j++)
                                intResult[j] = super.readInt();
                            result = intResult;
                            break;

                        case 7:
                            long[] longResult = new long[super.readUnsignedShort()];
                            for (int j = 0; j < longResult.length; j++)
                                longResult[j] = super.readLong();
                            result = longResult;
                            break;

                        case 8:
                            result = readShortArray();
                            break;

                        case 9:
                            UnsignedByte[] unsignedByteResult = new UnsignedByte[super
                                    .readUnsignedShort()];
                            for (int j = 0; j < unsignedByteResult.length; j++)
                                unsignedByteResult[j] = new UnsignedByte(super.readUnsignedByte());
                            result = unsignedByteResult;
                            break;

                        case 10:
                            Info[] infoResult = new Info[super
                                    .readUnsignedShort()];
                            for (int j = 0; j < infoResult.length; j++)
                                infoResult[j] = new Info(super
                                        .readUnsignedShort());
                            result = infoResult;
                            break;

                        case 11:
                            java.lang.String[] stringResult = new java.lang.String[super
                                    .readUnsignedShort()];
                            for (int j = 0; j < stringResult.length; j++)
                                stringResult[j] = super.readUTF();
                            result = stringResult;
                            break;

                        case 12:
                            Vector[] vectorResult = new Vector[super
                                    .readUnsignedShort()];
                            // Each element carries its own count and tagged fields, read the same
                            // way as a tag 12 field.
                            for (int j = 0; j < vectorResult.length; j++)
                                vectorResult[j] = copyFields(new Vector());
                            result = vectorResult;
                            break;

                        case 13:
                            // An element tag of 13 is rejected, so arrays are one level deep.
                            throw new IOException(
                                    "Nested arrays not supported yet.");

                        default:
                            // This message reports the outer tag, 13, not the unknown element tag.
                            throw new IOException("Invalid field type, found type " + type + ".");
                    }
                    break;

                default:
                    throw new IOException("Invalid field type, found type " + type + ".");
            }
        } catch (IOException exception) {
            // Tags index FIELD_TYPE_NAMES starting at one, so a failed int (tag 6) is reported
            // with FIELD_TYPE_NAMES[5]. Every nested copyAs adds its own prefix, so a failure deep
            // inside lists yields a chain of prefixes. Tags outside the range are rethrown
            // unchanged.
            if (type > 0 && type <= FIELD_TYPE_NAMES.length)
                throw new IOException("Failed to read  " + FIELD_TYPE_NAMES[type - 1] + " field. "
                        + exception.getMessage());
            throw exception;
        }
        return result;
    }

    /**
     * Overloads DataInputStream.readInt(). This form first requires tag byte 6, while the
     * inherited no-argument form reads four untagged bytes. The tag byte is consumed even when it
     * does not match.
     */
    public final int readInt(java.lang.String description) throws IOException {
        try {
            if (super.readByte() != 6)
                throw new IOException("Expected int.");
            return super.readInt();
        } catch (IOException exception) {
            throw new IOException(description + " " + exception.getMessage());
        }
    }

    public final int readTypedUnsignedByte(java.lang.String description) throws IOException {
        try {
            if (super.readByte() != 9)
                throw new IOException("Expected unsigned byte.");
            return super.readUnsignedByte();
        } catch (IOException exception) {
            throw new IOException(description + " " + exception.getMessage());
        }
    }

    public final int readTypedUnsignedShort(java.lang.String description) throws IOException {
        try {
            if (super.readByte() != 10)
                throw new IOException("Expected unsigned short.");
            return super.readUnsignedShort();
        } catch (IOException exception) {
            throw new IOException(description + " " + exception.getMessage());
        }
    }

    public final java.lang.String readTypedUTF(java.lang.String description) throws IOException {
        try {
            if (super.readByte() != 11)
                throw new IOException("Expected UTF8 String.");
            return super.readUTF();
        } catch (IOException exception) {
            throw new IOException(description + " " + exception.getMessage());
        }
    }

    /**
     * Requires tag 13 and then element tag 2 before reading the counted bytes. Each check consumes
     * its byte, so after a mismatch the stream is no longer at a field boundary.
     */
    public final byte[] readByteArrayField() throws IOException {
        if (super.readByte() != 13)
            throw new IOException("Expected array.");
        if (super.readByte() != 2)
            throw new IOException("Expected bytes.");
        return copyFields();
    }

    /**
     * Prefixes description to the message of any failure from the overload without a description.
     */
    public final byte[] readByteArrayField(java.lang.String description) throws IOException {
        try {
            return readByteArrayField();
        } catch (IOException exception) {
            throw new IOException(description + " " + exception.getMessage());
        }
    }

}
