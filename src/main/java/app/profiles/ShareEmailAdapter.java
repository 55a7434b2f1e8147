/*
 * Shows user accounts as rows, each with the address and a formatted date, and tracks one selected
 * row. onCreateViewHolder inflates a row and gives it the adapter's single email callback.
 * onBindViewHolder fills the row in and attaches an EmailItemClickListener that carries the row
 * position. That listener writes selectedPosition and triggers a full rebind, and binding reads
 * selectedPosition to choose each row's background. The email list and selectedPosition are the
 * state the adapter shares with its listeners.
 */
package app.profiles;

import androidx.core.content.ContextCompat;
import timber.log.Timber;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welremex.calbelio.application.App;
import com.shltelemedicine.smartheartpro.R;

import app.session.UserAccount;
import app.databinding.BaseProfileReferenceBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ShareEmailAdapter extends RecyclerView.Adapter<ShareEmailAdapter.ShareEmailViewHolder> {
    public List<UserAccount> emails;
    public Function1<? super String, Unit> onEmailClick;
    /**
     * -1 matches no row index, so every row is drawn white until a row is tapped.
     */
    public int selectedPosition = -1;
    
    /**
     * Initialize adapter to show email list in share ecg
     */
    public ShareEmailAdapter(ArrayList<UserAccount> emails, Function1<? super String, Unit> cb) {
        this.emails = emails;
        onEmailClick = cb;
    }
    
    /**
     * Holds only the binding inflated most recently; each holder keeps its own reference, and
     * binding reads that one.
     */
    public BaseProfileReferenceBinding binding;
    
    @Override
    public int getItemCount() {
        return this.emails.size();
    }
    
    @Override
    public ShareEmailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Timber.Forest.d("onCreateViewHolder: is called");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int noVariableId = BaseProfileReferenceBinding.NO_VARIABLE_ID;
        // Inflated with attachToParent false because the RecyclerView attaches the row view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.share_email_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        BaseProfileReferenceBinding itemBinding = this.binding;
        if (itemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Function1<? super String, Unit> callback = onEmailClick;
        // Every holder gets the same callback the adapter was built with.
        return new ShareEmailAdapter.ShareEmailViewHolder(itemBinding, callback);
    }
    
    @Override
    public void onBindViewHolder(ShareEmailViewHolder holder, int i) {
        Timber.Forest.d("onBindViewHolder: is called");
        UserAccount sharedECGEmail = emails.get(i);
        Intrinsics.checkNotNullParameter(sharedECGEmail, "sharedECGEmail");
        final BaseProfileReferenceBinding binding = holder.binding;
        binding.referenceText.setText(sharedECGEmail.email);
        TextView dateText = binding.profileText;
        // The timestamp is taken as milliseconds since the epoch, which is the meaning of
        // Date(long).
        Date date = new Date(sharedECGEmail.timestamp);
        App app = App.instance;
        Context appContext = App.Companion.getApp();
        // The short date format of the application context follows the device locale and settings,
        // so the same timestamp can read differently on different devices.
        String formattedDate = DateFormat.getDateFormat(appContext).format(date);
        Intrinsics.checkNotNullExpressionValue(formattedDate, "dateFormat.format(this)");
        dateText.setText(formattedDate);
        // A new listener on each bind captures the current i, so a recycled row reports its new
        // position, not an old one.
        binding.rootLayout.setOnClickListener(new EmailItemClickListener(holder, sharedECGEmail, this, i));
        // Highlight the selected row
        View rowView;
        // Both branches set a colour, so a recycled row that was once selected is reset to white.
        if (selectedPosition == i) {
            rowView = binding.rootLayout;
            Context context = rowView.getContext();
            int colorRes = R.color.selected_email_in_share_ecg;
            rowView.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        } else {
            rowView = binding.rootLayout;
            Context context = rowView.getContext();
            int colorRes = R.color.white;
            rowView.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        }
    }
    
    public final class ShareEmailViewHolder extends RecyclerView.ViewHolder {
        public final BaseProfileReferenceBinding binding;
        public Function1<? super String, Unit> onEmailClick;
        
        public ShareEmailViewHolder(BaseProfileReferenceBinding binding, Function1<? super String, Unit> cb) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(ShareEmailAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(cb, "cb");
            this.binding = binding;
            this.onEmailClick = cb;
        }
    }
}
