/*
 * Zero-argument function that GuidanceDialog uses as its lazy view-model initializer. Each invoke
 * asks Koin's root scope for a GuidanceViewModel tied to the given ViewModelStoreOwner, with the
 * other arguments null, and returns it.
 */
package guidance;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.java.KoinJavaComponent;

public final class ViewModelInitializer extends Lambda implements Function0 {
  public final ViewModelStoreOwner owner;

  public ViewModelInitializer(ViewModelStoreOwner owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    return ViewModelLazyKt.getLazyViewModelForClass(Reflection.getOrCreateKotlinClass(GuidanceViewModel.class), owner,
            KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(), null, null, null, null).getValue();
  }
}
