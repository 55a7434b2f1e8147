/*
 * Lists the scan states; Idle is a single shared instance created during static class
 * initialisation.
 */
package scan.viewmodel;

public abstract class ScanState {

   public static final class Idle extends ScanState {
      public static final ScanState.Idle INSTANCE;

      static {
         ScanState.Idle instance = new ScanState.Idle();
         INSTANCE = instance;
      }
   }
}
