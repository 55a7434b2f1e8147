/*
 * Handles a tap on one row of the share-email list. It passes the row's address to the holder's
 * callback, then records the row as selected in the adapter and asks the adapter to rebind every
 * row so the highlight moves.
 */
package app.profiles;

import android.view.View;

import app.session.UserAccount;
import kotlin.jvm.internal.Intrinsics;

public final class EmailItemClickListener implements View.OnClickListener {
    public final ShareEmailAdapter.ShareEmailViewHolder holder;
    public final UserAccount email;
    public final ShareEmailAdapter adapter;
    public final int position;

    public EmailItemClickListener(ShareEmailAdapter.ShareEmailViewHolder holder, UserAccount sharedECGEmail, ShareEmailAdapter shareEmailAdapter, int position) {
        this.holder = holder;
        this.email = sharedECGEmail;
        this.adapter = shareEmailAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ShareEmailAdapter.ShareEmailViewHolder shareEmailViewHolder = this.holder;
        UserAccount sharedECGEmail = this.email;
        ShareEmailAdapter shareEmailAdapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(shareEmailViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(sharedECGEmail, "$sharedECGEmail");
        Intrinsics.checkNotNullParameter(shareEmailAdapter, "this$1");
        // Only the address string is passed on, not the whole account.
        shareEmailViewHolder.onEmailClick.invoke(sharedECGEmail.email);
        // The position was captured at bind time. Tapping the third row stores 2, and the rebind
        // paints row 2 in the selected colour and all other rows white.
        shareEmailAdapter.selectedPosition = position;
        shareEmailAdapter.notifyDataSetChanged();
    }

}
