/*
 * Lists the preview states. Running carries an active flag. Starting and Stopped each hold a
 * single shared instance, so code can compare them by reference.
 */
package ecg.viewmodel;

public abstract class PreviewState {

   public static final class Running extends PreviewState {
      public final boolean active;

      public Running(boolean active) {
         this.active = active;
      }
   }

   public static final class Starting extends PreviewState {
      /**
       * The static block creates this one instance when the class is first initialised.
       */
      public static final PreviewState.Starting INSTANCE;

      static {
         PreviewState.Starting instance = new PreviewState.Starting();
         INSTANCE = instance;
      }
   }

   public static final class Stopped extends PreviewState {
      public static final PreviewState.Stopped INSTANCE;

      static {
         PreviewState.Stopped instance = new PreviewState.Stopped();
         INSTANCE = instance;
      }
   }
}
