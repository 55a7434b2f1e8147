/*
 * Binds the language selection screen to a DeviceScanViewModel whose scanResult LiveData holds the
 * chosen language. executeBindings() registers scanResult as local field 0 and uses its value to
 * check and style the English button. On a full pass it also sets checkedListener on the radio
 * group. onRadioChecked saves English, clears the cached info links, sets scanResult and launches
 * a coroutine. While scanResult is observed, its new value returns through onFieldChange as bit 0
 * and restyles the button in the next pass.
 */
package app.databinding;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.core.content.ContextCompat;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import com.welremex.calbelio.ui.models.GlobalFunctions;
import model.enums.Language;
import scan.viewmodel.DeviceScanViewModel;
import scan.viewmodel.OnCheckedChangedCoroutineKt;
import ui.listener.RadioGroupListener;

public final class LanguageSelectionBindingImpl extends LanguageSelectionBinding implements RadioGroupListener.RadioCheckCallback {

    public static final SparseIntArray viewIdMap;
    /**
     * Built in the constructor from this binding and set on languageGroup in the bit 2 pass.
     */
    public final RadioGroupListener checkedListener;
    // Bit 0: language value changed, bit 1: view model changed, bit 2: initial binding
    public long dirtyFlags;

    public LanguageSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Requests 6 slots: 0 is the root layout, 1 the radio group, 2 the English button, and 3
        // to 5 come from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private LanguageSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] os) {
        super(bindingComponent, root, (RadioButton) os[2], (ConstraintLayout) os[0], (RadioGroup) os[1]);
        this.dirtyFlags = -1L;
        View divider19 = (View) os[5];
        ConstraintLayout maxWidthWrapper = (ConstraintLayout) os[3];
        TextView textView54 = (TextView) os[4];
        this.englishButton.setTag(null);
        this.rootLayout.setTag(null);
        this.languageGroup.setTag(null);
        root.setTag(com.shltelemedicine.smartheartpro.R.id.dataBinding, this);
        // Created before invalidateAll(), because the flag invalidateAll() sets (bit 2) is what makes executeBindings() attach this
        // listener.
        this.checkedListener = new RadioGroupListener(this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 4 (bit 2) remains, replacing the -1 from the constructor; masks 7 and 4 both
            // include it, so the first pass does everything.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int flag) {
        // Only local field 0 is observed: the scanResult that executeBindings() passes with id 0.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelScanResult((LiveData) obj, flag);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change during the pass schedules
            // another pass rather than being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DeviceScanViewModel viewModel = this.viewModel;
        boolean viewModelMisLanguageEnglishJavaLangObjectJavaLangObject = false;
        // 7 covers all three bits. For example, setViewModel leaves 2, so 2 & 7 runs this block
        // and the styling, while 2 & 4 is 0 and the listener is not set again.
        if ((dirtyFlags2 & 7) != 0) {
            LiveData<Language> mScanResult = viewModel != null ? viewModel.scanResult : null;
            // Re-registering under id 0 stops observing a previous view model's LiveData and
            // starts on the new one; a null view model leaves nothing observed.
            updateLiveDataRegistration(0, mScanResult);
            Language scanResult = mScanResult != null ? mScanResult.getValue() : null;
            // A null view model or value compares unequal to English, so the button ends up
            // unchecked and styled as not selected.
            viewModelMisLanguageEnglishJavaLangObjectJavaLangObject = scanResult == Language.English;
        }
        if ((dirtyFlags2 & 7) != 0) {
            RadioButton englishButton = this.englishButton;
            // The selected language is shown bold in black, otherwise normal in grey
            if (viewModelMisLanguageEnglishJavaLangObjectJavaLangObject) {
                Context context = englishButton.getContext();
                englishButton.setTextColor(ContextCompat.getColor(context, com.shltelemedicine.smartheartpro.R.color.black));
                englishButton.setTypeface(null, Typeface.BOLD);
            } else {
                englishButton.setTypeface(null, Typeface.NORMAL);
                Context context = englishButton.getContext();
                englishButton.setTextColor(ContextCompat.getColor(context, com.shltelemedicine.smartheartpro.R.color.unnamed_color_707070));
            }
            englishButton.setChecked(viewModelMisLanguageEnglishJavaLangObjectJavaLangObject);
        }
        if ((dirtyFlags2 & 4) != 0) {
            this.languageGroup.setOnCheckedChangeListener(this.checkedListener);
        }
    }

    // Maps the layout's view IDs to their indexes in the bound views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(com.shltelemedicine.smartheartpro.R.id.max_width_wrapper_for_large_screens, 3);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.textView54, 4);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.divider19, 5);
    }

    @Override
    public final void setViewModel(DeviceScanViewModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized (this) {
            // Bit 1 makes the next pass re-read scanResult from the new model. notifyChange()
            // informs this binding's observers, and requestRebind() schedules the pass.
            this.dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    /**
     * Acts only for fieldId 0, a change of the whole value, and ORs in bit 0 without clearing
     * other pending bits; returning true lets the base class schedule a rebind.
     */
    private boolean onChangeViewModelScanResult(LiveData<Language> scanResult, int fieldId) {
        boolean propertyFound = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                propertyFound = true;
            }
        }
        return propertyFound;
    }

    @Override
    public final void onRadioChecked(RadioGroup rg, int checkId) {
        // rg and checkId are not read, so any checked change selects English.
        DeviceScanViewModel viewModel = this.viewModel;
        // Ignored while no view model is set. The language is saved and the cached info links are dropped
        // before scanResult changes and before the coroutine is launched.
        if (viewModel != null) {
            Language language = Language.English;
            GlobalFunctions.INSTANCE.saveLanguage("en");
            viewModel.generalApi.stateModel.infoLinksList = null;
            // While scanResult is observed as local field 0, this new value sets bit 0 and leads
            // to a restyle of the button.
            viewModel.scanResult.setValue(language);
            // The coroutine runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> OnCheckedChangedCoroutineKt.onCheckedChangedCoroutine(viewModel, continuation));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, so the view model must be given through setViewModel.
        return false;
    }
}
