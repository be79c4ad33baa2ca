/*
 * Immutable pair of a boolean flag and a label string.
 */
package app.frame;

public final class FlaggedLabel {
   public final boolean flag;
   public final String label;

   public FlaggedLabel(boolean flag, String label) {
      this.flag = flag;
      this.label = label;
   }
}
