package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the status animation and the status text of the ECG status bar (ecg_status_bar). It binds
 * no variables; EcgStatusBarView drives both views itself.
 */
public abstract class EcgStatusBarViewBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;

    public final TextView statusText;

    public EcgStatusBarViewBinding(Object bindingComponent, View root, LottieAnimationView animationView, TextView statusText) {
        super(bindingComponent, root, 0);
        this.animationView = animationView;
        this.statusText = statusText;
    }
}
