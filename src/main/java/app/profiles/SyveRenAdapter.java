/*
 * Lists ECG summaries as cards that show a formatted date, with optional markers for findings and
 * for new information, and reports taps through a callback. onCreateViewHolder inflates a card and
 * passes it the adapter's callback and hideIndicators flag. onBindViewHolder fills in the date,
 * attaches an EcgItemClickListener for the row's model, and sets the marker visibility and the
 * date font. When hideIndicators is set, both markers are hidden and the font is left as it is.
 */
package app.profiles;

import androidx.core.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welremex.calbelio.ui.models.ProfileMinimizedEcgModel;
import com.shltelemedicine.smartheartpro.R;

import app.databinding.EcgDetailBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.DateFormatter;

import java.util.Date;
import java.util.List;

public final class SyveRenAdapter extends RecyclerView.Adapter<SyveRenAdapter.EcgViewHolder> {
    public List<ProfileMinimizedEcgModel> ecgs;
    /**
     * Copied into each holder when the holder is created, so a later change affects only holders
     * made afterwards.
     */
    public boolean hideIndicators;
    public Function1<? super ProfileMinimizedEcgModel, Unit> onEcgClick;
    
    
    public SyveRenAdapter(List<ProfileMinimizedEcgModel> ecgsList, Function1<? super ProfileMinimizedEcgModel, Unit> onEcgClick, boolean hideIndicators) {
        super();
        Intrinsics.checkNotNullParameter(ecgsList, "ecgsList");
        this.ecgs = ecgsList;
        this.onEcgClick = onEcgClick;
        this.hideIndicators = hideIndicators;
    }
    
    /**
     * Holds only the binding inflated most recently; bind reads each holder's own binding.
     */
    public EcgDetailBaseBinding binding;
    
    @Override
    public int getItemCount() {
        return this.ecgs.size();
    }
    
    @Override
    public SyveRenAdapter.EcgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int defaultId = EcgDetailBaseBinding.defaultId;
        binding = DataBindingUtil.inflate(inflater, R.layout.ecg_item_dialog, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        EcgDetailBaseBinding itemBinding = this.binding;
        if (itemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Function1<? super ProfileMinimizedEcgModel, Unit> callback = onEcgClick;
        return new SyveRenAdapter.EcgViewHolder(itemBinding, callback, hideIndicators);
    }
    
    @Override
    public void onBindViewHolder(EcgViewHolder holder, int i) {
        ProfileMinimizedEcgModel ecgModel = ecgs.get(i);
        Intrinsics.checkNotNullParameter(ecgModel, "profileMinimizedEcg");
        final EcgDetailBaseBinding binding = holder.binding;
        Date dateTime = ecgModel.getEcgDateTime();
        // A null date time gives empty text.
        binding.valueText.setText(dateTime == null ? null : DateFormatter.formatDate(dateTime));
        // A fresh listener on each bind ties the card to the model now at this position.
        binding.cardLayout.setOnClickListener(new EcgItemClickListener(holder, ecgModel));
        // 8 is View.GONE and 0 is View.VISIBLE, so hidden markers take no space in the layout.
        if (holder.hideIndicators) {
            binding.orangeCircleText.setVisibility(8);
            binding.titleText.setVisibility(8);
        } else {
            // The title marker depends only on findings, and the circle and font depend only on
            // new info. For example, findings true and new info false give a visible title, no
            // circle and the regular font.
            if (ecgModel.getHasFindings()) {
                binding.titleText.setVisibility(0);
            } else {
                binding.titleText.setVisibility(8);
            }
            EcgDetailBaseBinding binding2;
            TextView dateText;
            int fontRes;
            // New ECGs get a medium font, already seen ones a regular one
            if (ecgModel.getHasNewInfo()) {
                binding.orangeCircleText.setVisibility(0);
                binding2 = holder.binding;
                dateText = binding2.valueText;
                Intrinsics.checkNotNullExpressionValue(dateText, "binding.ecgDateTv");
                fontRes = R.font.roboto_medium;
            } else {
                binding.orangeCircleText.setVisibility(8);
                binding2 = holder.binding;
                dateText = binding2.valueText;
                Intrinsics.checkNotNullExpressionValue(dateText, "binding.ecgDateTv");
                fontRes = R.font.roboto_regular;
            }
            // The font is set in both branches, so a recycled card does not keep the medium font
            // of an earlier new ECG.
            dateText.setTypeface(ResourcesCompat.getFont(dateText.getContext(), fontRes));
        }
    }
    
    public static final class EcgViewHolder extends RecyclerView.ViewHolder {
        public final EcgDetailBaseBinding binding;
        public Function1<? super ProfileMinimizedEcgModel, Unit> onEcgClick;
        public final boolean hideIndicators;
        
        public EcgViewHolder(EcgDetailBaseBinding binding, Function1<? super ProfileMinimizedEcgModel, Unit> cb, boolean hideIndicator) {
            super(binding.getRoot());
            // The Kotlin check throws if cb is null, so every holder has a click handler.
            Intrinsics.checkNotNullParameter(cb, "cb");
            this.binding = binding;
            this.onEcgClick = cb;
            this.hideIndicators = hideIndicator;
        }
    }
}
