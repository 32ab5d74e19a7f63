/*
 * Holds two int formats as an immutable value; height() returns the capture format and width()
 * returns the analysis format.
 */
package unnamed;

public final class FormatComboValue extends FormatComboBase {
   private final int imageCaptureFormat;
   private final int imageAnalysisFormat;

   public FormatComboValue(int imageCaptureFormat, int imageAnalysisFormat) {
      this.imageCaptureFormat = imageCaptureFormat;
      this.imageAnalysisFormat = imageAnalysisFormat;
   }

   @Override
   public int height() {
      return this.imageCaptureFormat;
   }

   @Override
   public int width() {
      return this.imageAnalysisFormat;
   }

   @Override
   public String toString() {
      return "FormatCombo{imageCaptureFormat=" + this.imageCaptureFormat + ", imageAnalysisFormat=" + this.imageAnalysisFormat + "}";
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof FormatComboBase)) {
         return false;
      } else {
         FormatComboBase other = (FormatComboBase)o;
         // Compares through the base type's accessors, so any FormatComboBase with a matching
         // height() and width() equals this one.
         return this.imageCaptureFormat == other.height() && this.imageAnalysisFormat == other.width();
      }
   }

   @Override
   public int hashCode() {
      // For formats 2 and 3: 1 times 1000003 is 1000003, XOR 2 gives 1000001, then multiplying by
      // 1000003 wraps in int arithmetic before the XOR with 3.
      int h = 1;
      h *= 1000003;
      h ^= this.imageCaptureFormat;
      h *= 1000003;
      h ^= this.imageAnalysisFormat;
      return h;
   }
}
