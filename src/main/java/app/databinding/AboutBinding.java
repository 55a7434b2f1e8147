/*
 * Binds the about screen's text views to five LiveData strings on an AboutViewModel, using a bit
 * set of dirty flags so that only views whose source changed are refreshed. Each LiveData is
 * registered under a local field id from 0 to 4. A change arrives in onFieldChange, which sets
 * that field's bit. executeBindings later snapshots and clears the bits, re-reads each marked
 * LiveData and pushes its value into the matching TextView. setViewModel and invalidateAll set
 * bits 32 and 64, which every refresh mask includes, so either one refreshes all five views;
 * mDirtyFlags is only touched inside synchronized blocks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import about.AboutViewModel;


import com.shltelemedicine.smartheartpro.R;

public final class AboutBinding extends DualTextBinding {

    /**
     * Maps the layout ids of views that carry no binding expression to their slots 6 to 14 in the
     * bindings array; slots 0 to 5 hold the bound views, which mapBindings locates by tag instead.
     */
    public static final SparseIntArray sViewsWithIds;

    public final TextView buildText;

    /**
     * Bit set of pending work: 1 build, 2 type, 4 version, 8 first and 16 second (one bit per
     * LiveData, matching its local field id), 32 for a replaced view model and 64 for a full
     * invalidation; zero means there is nothing to rebind.
     */
    public long mDirtyFlags;

    public final TextView typeText;

    public final TextView versionText;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.max_width_wrapper_for_large_screens, 6);
        sViewsWithIds.put(R.id.constraintLayout6, 7);
        sViewsWithIds.put(R.id.app_ver_tv, 8);
        sViewsWithIds.put(R.id.divider15, 9);
        sViewsWithIds.put(R.id.constraintLayout7, 10);
        sViewsWithIds.put(R.id.type_tv, 11);
        sViewsWithIds.put(R.id.textView57, 12);
        sViewsWithIds.put(R.id.textView59, 13);
        sViewsWithIds.put(R.id.textView58, 14);
    }

    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots cover the tagged views at 0 to 5 and the id-mapped views at 6 to 14; the
        // private constructor below casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[4]);
        this.mDirtyFlags = -1;
        TextView appVerTv = (TextView) bindings[8];
        ConstraintLayout constraintLayout6 = (ConstraintLayout) bindings[7];
        ConstraintLayout constraintLayout7 = (ConstraintLayout) bindings[10];
        View divider15 = (View) bindings[9];
        ConstraintLayout maxWidthWrapper = (ConstraintLayout) bindings[6];
        TextView textView57 = (TextView) bindings[12];
        TextView textView58 = (TextView) bindings[14];
        TextView textView59 = (TextView) bindings[13];
        TextView typeTv = (TextView) bindings[11];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find the bound views; the root then stores this
        // binding under R.id.dataBinding so it can be fetched from the view later.
        constraintLayout.setTag(null);
        this.versionText = (TextView) bindings[1];
        this.versionText.setTag(null);
        this.buildText = (TextView) bindings[2];
        this.buildText.setTag(null);
        this.typeText = (TextView) bindings[5];
        this.typeText.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass, which fills all five text views.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 64 alone is enough, because every mask in
            // executeBindings includes it, e.g. 97 = 64 + 32 + 1.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // build, 1 type, 2 version, 3 first, 4 second. Returning true lets the base class schedule
        // a rebind, and unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBuild((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelType((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelVersion((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelFirst((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelSecond((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBuild(LiveData<String> liveData, int fieldId) {
        // Only field id 0, the id the LiveData observer reports, counts as a change; bit 1 then
        // makes the next pass re-read firmwareVersion into buildText. The four handlers below
        // follow the same pattern with bits 2, 4, 8 and 16.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelType(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelVersion(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelFirst(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelSecond(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String versionValue;
        String buildValue;
        String typeValue;
        String firstValue;
        String secondValue;
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change flagged during the pass sets a fresh bit
        // and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AboutViewModel aboutViewModel = this.viewModel;
        // 127 covers every bit; with none set, every value stays null and no view is written.
        if ((dirtyFlags & 127) != 0) {
            // Each mask is the field's own bit plus 32 and 64. Example: only the title LiveData
            // changed, so dirtyFlags is 2; 2 & 97 is 0, so build is neither re-read nor
            // re-registered, while 2 & 98 is nonzero and only typeText is updated below.
            if ((dirtyFlags & 97) != 0) {
                LiveData<String> build = aboutViewModel != null ? aboutViewModel.firmwareVersion : null;
                // Re-registering on each pass points slot 0 at the current view model's LiveData;
                // with a null view model the registration is dropped and buildText is set to null.
                updateLiveDataRegistration(0, build);
                if (build != null) {
                    buildValue = build.getValue();
                } else {
                    buildValue = null;
                }
            } else {
                buildValue = null;
            }
            if ((dirtyFlags & 98) != 0) {
                LiveData<String> type = aboutViewModel != null ? aboutViewModel.title : null;
                updateLiveDataRegistration(1, type);
                if (type != null) {
                    typeValue = type.getValue();
                } else {
                    typeValue = null;
                }
            } else {
                typeValue = null;
            }
            if ((dirtyFlags & 100) != 0) {
                LiveData<String> version = aboutViewModel != null ? aboutViewModel.appVersion : null;
                updateLiveDataRegistration(2, version);
                if (version != null) {
                    versionValue = version.getValue();
                } else {
                    versionValue = null;
                }
            } else {
                versionValue = null;
            }
            if ((dirtyFlags & 104) != 0) {
                LiveData<String> first = aboutViewModel != null ? aboutViewModel.deviceVersion : null;
                updateLiveDataRegistration(3, first);
                if (first != null) {
                    firstValue = first.getValue();
                } else {
                    firstValue = null;
                }
            } else {
                firstValue = null;
            }
            if ((dirtyFlags & 112) != 0) {
                LiveData<String> second = aboutViewModel != null ? aboutViewModel.deviceId : null;
                updateLiveDataRegistration(4, second);
                if (second != null) {
                    secondValue = second.getValue();
                } else {
                    secondValue = null;
                }
            } else {
                secondValue = null;
            }
        } else {
            versionValue = null;
            buildValue = null;
            typeValue = null;
            firstValue = null;
            secondValue = null;
        }
        // The write masks repeat the read masks, so the null placeholders assigned to fields that
        // were not read are never written to a view.
        if ((dirtyFlags & 100) != 0) {
            TextViewBindingAdapter.setText(this.versionText, versionValue);
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.buildText, buildValue);
        }
        if ((dirtyFlags & 98) != 0) {
            TextViewBindingAdapter.setText(this.typeText, typeValue);
        }
        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.firstText, firstValue);
        }
        if ((dirtyFlags & 112) != 0) {
            TextViewBindingAdapter.setText(this.secondText, secondValue);
        }
    }

    @Override // app.databinding.DualTextBinding
    public void setViewModel(AboutViewModel aboutViewModel) {
        // Assigned before the flag so the pass requested below reads the new model; bit 32 forces
        // all five LiveData to be re-read and re-registered, and notifyChange tells observers of
        // this binding that its properties changed.
        this.viewModel = aboutViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
