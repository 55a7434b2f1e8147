/*
 * Sends a tap on one ECG row to the click callback held by that row's view holder, passing the
 * row's model. SyveRenAdapter creates one listener per bind, so each listener carries the holder
 * and model from that bind.
 */
package app.profiles;

import android.view.View;

import com.welremex.calbelio.ui.models.ProfileMinimizedEcgModel;

import kotlin.jvm.internal.Intrinsics;

public final class EcgItemClickListener implements View.OnClickListener {
    public final SyveRenAdapter.EcgViewHolder ecgViewHolder;
    public final ProfileMinimizedEcgModel ecgModel;

    public EcgItemClickListener(SyveRenAdapter.EcgViewHolder ecgViewHolder, ProfileMinimizedEcgModel profileMinimizedEcgModel) {
        this.ecgViewHolder = ecgViewHolder;
        this.ecgModel = profileMinimizedEcgModel;
    }

    @Override
    public final void onClick(View view) {
        SyveRenAdapter.EcgViewHolder ecgViewHolder = this.ecgViewHolder;
        ProfileMinimizedEcgModel profileMinimizedEcgModel = this.ecgModel;
        // The Kotlin checks throw if either captured value is null, before any callback runs.
        Intrinsics.checkNotNullParameter(ecgViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(profileMinimizedEcgModel, "$profileMinimizedEcg");
        // This is the callback the adapter handed over when it created the holder, so every row of
        // one adapter reports to the same handler.
        ecgViewHolder.onEcgClick.invoke(profileMinimizedEcgModel);
    }

}
