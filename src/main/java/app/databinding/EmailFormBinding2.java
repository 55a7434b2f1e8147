/*
 * Binds a login form's three text fields and submit button to a LoginViewModel in both directions.
 * executeBindings reads the view model's isValid, name, email and password flows into the views
 * and registers for their changes. onFieldChange turns each emission into a dirty bit, and the
 * three InverseBindingListener fields push typed text back into the same flows. A submit click
 * launches a request coroutine in the view model's scope. All flag reads and writes happen inside
 * synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.shltelemedicine.smartheartpro.R;

import app.customerservice.LoginViewModel;
import app.customerservice.SendRequestCoroutine;
import ui.listener.ClickListener;

public final class EmailFormBinding2 extends TextInputBinding implements ClickListener.IntCallback {
  /**
   * Maps the remaining layout view ids to slots 5–15 of the 16-slot array; slots 0–4 hold the
   * root, the two AppCompatEditText fields, the email input and the submit button.
   */
  public static final SparseIntArray sViews;
  
  public final AppCompatEditText firstEdit;
  
  public InverseBindingListener emailWatcher;
  
  public InverseBindingListener firstWatcher;
  
  public final ClickListener mCallback11;
  
  /**
   * Dirty bits: 1 isValid flow, 2 name, 4 email, 8 password, 16 view model replaced, 32 full
   * invalidation.
   */
  public long mDirtyFlags;
  
  public InverseBindingListener secondWatcher;
  
  public final AppCompatEditText secondEdit;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViews = sparseIntArray;
    sparseIntArray.put(R.id.max_width_wrapper_for_large_screens, 5);
    sViews.put(R.id.appCompatImageView5, 6);
    sViews.put(R.id.textView48, 7);
    sViews.put(R.id.textView49, 8);
    sViews.put(R.id.constraintLayout20, 9);
    sViews.put(R.id.textView6, 10);
    sViews.put(R.id.divider23, 11);
    sViews.put(R.id.desc_tv, 12);
    sViews.put(R.id.divider24, 13);
    sViews.put(R.id.textView52, 14);
    sViews.put(R.id.email_layout, 15);
  }
  
  public EmailFormBinding2(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 16, null, sViews));
  }
  
  private EmailFormBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramObject) {
    super(paramDataBindingComponent, paramView, (TextInputEditText)paramObject[3], (MaterialButton)paramObject[4]);
    // Inverse binding for the email field: copies its current text into the view model's email
    // flow, and does nothing when there is no view model or the flow is null.
    this.emailWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
          String str = TextViewBindingAdapter.getTextString(EmailFormBinding2.this.inputField);
          LoginViewModel loginViewModel = EmailFormBinding2.this.viewModel;
          if (loginViewModel != null) {
            MutableStateFlow observableValue = loginViewModel.email;
            if (observableValue != null)
              observableValue.setValue(str); 
          } 
        }
      };
    // Same as the email watcher, but copies firstEdit into the name flow.
    this.firstWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
          String str = TextViewBindingAdapter.getTextString(EmailFormBinding2.this.firstEdit);
          LoginViewModel loginViewModel = EmailFormBinding2.this.viewModel;
          if (loginViewModel != null) {
            MutableStateFlow observableValue = loginViewModel.name;
            if (observableValue != null)
              observableValue.setValue(str); 
          } 
        }
      };
    // Same again, copying secondEdit into the password flow.
    this.secondWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
          String str = TextViewBindingAdapter.getTextString(EmailFormBinding2.this.secondEdit);
          LoginViewModel loginViewModel = EmailFormBinding2.this.viewModel;
          if (loginViewModel != null) {
            MutableStateFlow observableValue = loginViewModel.password;
            if (observableValue != null)
              observableValue.setValue(str); 
          } 
        }
      };
    // Overwritten with 32 by invalidateAll at the end of the constructor.
    this.mDirtyFlags = -1L;
    // Clears the tags the layout put on the bound views; the root is then tagged with this binding
    // so the binding can be found from the view.
    this.inputField.setTag(null);
    this.submitButton.setTag(null);
    ((ConstraintLayout)paramObject[0]).setTag(null);
    this.firstEdit = (AppCompatEditText)paramObject[1];
    this.firstEdit.setTag(null);
    this.secondEdit = (AppCompatEditText)paramObject[2];
    this.secondEdit.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    // Must exist before the first bind pass, which attaches it to the submit button; onItemClick
    // ignores the id 1.
    this.mCallback11 = new ClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    long l;
    synchronized (this) {
      // Snapshots and clears the flags under the lock, so a change arriving mid-pass sets fresh
      // bits for the next pass instead of being lost.
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    LoginViewModel loginViewModel = this.viewModel;
    boolean bool1 = false;
    String email = null, name = null, password = null;
    // 63 covers all six bits. Each inner mask is 32|16 plus one flow bit, so a new view model or a
    // full invalidation re-reads every flow, while an emission re-reads only its own. For example,
    // a name emission gives l = 2, and only the 50 branch runs.
    if ((l & 63L) != 0L) {
      if ((l & 49L) != 0L) {
        MutableStateFlow observableValue;
        if (loginViewModel != null) {
          observableValue = loginViewModel.isValid;
        } else {
          observableValue = null;
        } 
        // Registers the flow under local id 0, which is the paramInt1 that onFieldChange later
        // receives for it.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, observableValue);
        // safeUnbox maps a null value to false, so bool1 stays false when there is no view model.
        bool1 = ViewDataBinding.safeUnbox((observableValue != null) ? (Boolean)observableValue.getValue() : null);
      } 
      if ((l & 50L) != 0L) {
        MutableStateFlow observableValue;
        if (loginViewModel != null) {
          observableValue = loginViewModel.name;
        } else {
          observableValue = null;
        } 
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, observableValue);
        if (observableValue != null)
          name = (String)observableValue.getValue(); 
      } 
      if ((l & 52L) != 0L) {
        MutableStateFlow observableValue;
        if (loginViewModel != null) {
          observableValue = loginViewModel.email;
        } else {
          observableValue = null;
        } 
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, observableValue);
        if (observableValue != null)
          email = (String)observableValue.getValue(); 
      } 
      if ((l & 56L) != 0L) {
        MutableStateFlow observableValue;
        if (loginViewModel != null) {
          observableValue = loginViewModel.password;
        } else {
          observableValue = null;
        } 
        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, observableValue);
        password = (observableValue != null) ? (String)observableValue.getValue() : null;
      } 
    } 
    // Each text setter runs on its own flow bit or on bits 16 or 32.
    // TextViewBindingAdapter.setText skips the update when the text is unchanged, which keeps
    // two-way updates from looping.
    if ((l & 52L) != 0L)
      TextViewBindingAdapter.setText(this.inputField, email); 
    // Watchers and the click listener are attached only on full invalidation (bit 32), which the
    // constructor triggers once.
    if ((l & 32L) != 0L) {
      TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.emailWatcher);
      this.submitButton.setOnClickListener(this.mCallback11);
      TextViewBindingAdapter.setTextWatcher(this.firstEdit, null, null, null, this.firstWatcher);
      TextViewBindingAdapter.setTextWatcher(this.secondEdit, null, null, null, this.secondWatcher);
    } 
    if ((l & 49L) != 0L)
      adapters.BindingAdapters.setEnabled(this.submitButton, bool1); 
    if ((l & 50L) != 0L)
      TextViewBindingAdapter.setText(this.firstEdit, name); 
    if ((l & 56L) != 0L)
      TextViewBindingAdapter.setText(this.secondEdit, password); 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      boolean bool;
      if (this.mDirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      } 
      return bool;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 32L;
    } 
    requestRebind();
  }
  
  /**
   * paramInt1 is the local id used at registration (0 isValid, 1 name, 2 email, 3 password), and
   * these map to bits 1, 2, 4 and 8. Only a field id of 0 marks the binding dirty and returns
   * true; any other field id or unknown local id returns false.
   */
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    boolean bool = false;
    if (paramInt1 != 0) {
      if (paramInt1 != 1) {
        if (paramInt1 != 2) {
          if (paramInt1 != 3)
            return false; 
          if (paramInt2 == 0) {
            synchronized (this) {
              this.mDirtyFlags |= 0x8L;
              bool = true;
            } 
          } 
          return bool;
        } 
        if (paramInt2 == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            bool = true;
          } 
        } 
        return bool;
      } 
      if (paramInt2 == 0) {
        synchronized (this) {
          this.mDirtyFlags |= 0x2L;
          bool = true;
        } 
      } 
      return bool;
    } 
    if (paramInt2 == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        bool = true;
      } 
    } 
    return bool;
  }
  
  @Override
  public final void onItemClick(int paramInt) {
    LoginViewModel loginViewModel = this.viewModel;
    if (loginViewModel != null)
      BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> {
        new SendRequestCoroutine(loginViewModel).send();
        return Unit.INSTANCE;
      }); 
  }
  
  @Override
  public final void setViewModel(LoginViewModel paramLoginViewModel) {
    this.viewModel = paramLoginViewModel;
    // Bit 16 makes the next pass re-read all four flows and move their registrations to the new
    // view model.
    synchronized (this) {
      this.mDirtyFlags |= 0x10L;
    } 
    notifyChange();
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
