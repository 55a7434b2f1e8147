/*
 * Screen state for the ECG list. Loaded holds a non-null list of ECG records and a flag for
 * whether a load is still running, and it is the type sent through the view model's event channel.
 */
package app.syveren;

import com.welremex.calbelio.ui.models.ProfileMinimizedEcgModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class SyveRenState {

    public static final class Loaded extends SyveRenState {

        public final List<ProfileMinimizedEcgModel> ecgsList;
        public final boolean loading;

        public Loaded(List<ProfileMinimizedEcgModel> ecgsList, boolean loading) {
            super();
            Intrinsics.checkNotNullParameter(ecgsList, "ecgsList");
            this.ecgsList = ecgsList;
            this.loading = loading;
        }
    }
}
