/*
 * Gives access to the views of a messages screen (a spacer, a scroll view, an input bar, a send
 * icon and a message container) plus the DeepLinkProfileViewModel whose state they show.
 * MessagesBindingImpl implements setViewModel, watches three StateFlows of that model, and
 * forwards clicks to it.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import app.home.tasks.DeepLinkProfileViewModel;

public abstract class MessagesBaseBinding extends ViewDataBinding {
    public DeepLinkProfileViewModel viewModel;

    public final AppCompatImageView sendIcon;

    public final LinearLayoutCompat inputBar;

    public final LinearLayoutCompat messageContainer;

    public final View spacer;

    public final ScrollView messagesScroll;

    public abstract void setViewModel(DeepLinkProfileViewModel viewModel);

    /**
     * Parameters follow the order in which MessagesBindingImpl takes views from its slot array,
     * not the field order.
     */
    public MessagesBaseBinding(final Object bindingComponent, final View view, final View spacer, final ScrollView messagesScroll, final LinearLayoutCompat inputBar, final AppCompatImageView sendIcon, final LinearLayoutCompat messageContainer) {
        // Three observable slots, one for each StateFlow that MessagesBindingImpl watches.
        super(bindingComponent, view, 3);

        this.spacer = spacer;
        this.messagesScroll = messagesScroll;
        this.inputBar = inputBar;
        this.sendIcon = sendIcon;
        this.messageContainer = messageContainer;
    }

    public static final int LAYOUT_ID = 0;

    /** Inflates fragment_home and binds it through the app's mapper. */
    public static MessagesBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.shltelemedicine.smartheartpro.R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessagesBaseBinding inflate(LayoutInflater inflater) {
        // Shorthand for inflating with no parent, unattached.
        return inflate(inflater, null, false);
    }
}
