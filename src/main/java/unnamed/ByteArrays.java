package unnamed;

/** Utility class to handle array of bytes. */
public final class ByteArrays {

  /**
   * This field must stay declared above UNSAFE_AVAILABLE. Static initializers run in order, and
   * the flag reads helper.
   */
  private static ByteAccess helper = new ByteAccess();

  /**
   * Fixed once, at class load.
   */
  public static final boolean UNSAFE_AVAILABLE = helper.isUnsafeAvailable();

  private ByteArrays() {}

  /**
   * Only meant for an index already known to be bad. A negative size throws instead of returning a
   * message.
   */
  public static String badPositionIndex(int index, int size, String desc) {
    if (index < 0) {
      return String.format("%s (%s) must not be negative", desc, index);
    } else if (size < 0) {
      throw new IllegalArgumentException("negative size: " + size);
    } else { // index > size
      return String.format("%s (%s) must not be greater than size (%s)", desc, index, size);
    }
  }

  public static String badPositionIndexes(int start, int end, int size) {
    // start is checked before end. When both are out of range, only start is reported.
    if (start < 0 || start > size) {
      return badPositionIndex(start, size, "start index");
    }
    if (end < 0 || end > size) {
      return badPositionIndex(end, size, "end index");
    }
    // end < start
    return String.format("end index (%s) must not be less than start index (%s)", end, start);
  }

  public static void checkPositionIndexes(int start, int end, int size) {
    // start == end == size passes, so an empty range at the end is accepted.
    if (start < 0 || end < start || end > size) {
      throw new IndexOutOfBoundsException(badPositionIndexes(start, end, size));
    }
  }

  public static void copyBytes(byte[] src, int srcPos, byte[] dst, int dstPos) {
    helper.copyBytes(src, srcPos, dst, dstPos);
  }

  /**
   * Returns true if the ranges given in each array with the given length are equal.
   *
   * @throws NullPointerException if either array is null
   * @throws IndexOutOfBoundsException if either segment goes out of range of the array
   * @param array1 First array.
   * @param offset1 Start of the range in the first array.
   * @param array2 Second array
   * @param offset2 Start of the range in the second array.
   * @param length Number of bytes to check in each array.
   * @return true if the ranges are equal, false otherwise.
   */
  public static boolean rangeEquals(
      byte[] array1, int offset1, byte[] array2, int offset2, int length) {
    // A negative length makes end < start and throws. If offset + length overflows int, end turns
    // negative and this also throws. Length 0 returns true after these checks.
    checkPositionIndexes(offset1, offset1 + length, array1.length);
    checkPositionIndexes(offset2, offset2 + length, array2.length);
    for (int i = 0; i < length; i++) {
      if (array1[offset1 + i] != array2[offset2 + i]) {
        return false;
      }
    }
    
    return true;
  }

  public static int readInt(byte[] bytes, int offset) {
    return helper.readInt(bytes, offset);
  }

  public static int readUnsignedShort(byte[] bytes, int offset) {
    return helper.readUnsignedShort(bytes, offset);
  }

  public static long readLong(byte[] bytes, int offset) {
    return helper.readLong(bytes, offset);
  }

  public static int readShortElement(short[] array, int offset) {
    return helper.readShortElement(array, offset);
  }

}
