package pairing;

import app.base.BaseFragViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PairingResultHandler extends Lambda implements Function1 {
    public final PairingViewModel viewModel;

    @Override
    public final Object invoke(Object p1) {
        int result = ((Number) p1).intValue();
        // Loading is hidden for every result, before branching.
        BaseFragViewModel.hideLoading(this.viewModel);
        // 10 means failure and 12 means success. Any other value, in practice 11 from the
        // receiver, means the system dialog is showing, so the timeout timer is cancelled.
        if (result != 10) {
            if (result == 12) {
                bf.a_2.a.a("Dialog Pairing Result - Success");
                this.viewModel.isDialogVisible.h(Boolean.FALSE);
                b2.b_2.m(aa.a_2.E(this.viewModel), wd.k_2.a, 0, new PairingSuccessBlock(this.viewModel, null), 2);
            } else {
                bf.a_2.a.a("Dialog Pairing Result - Dialog is Visible, Canceling Timer");
                this.viewModel.timeoutTimer.cancel();
                this.viewModel.isDialogVisible.h(Boolean.TRUE);
            }
        } else {
            bf.a_2.a.a("Dialog Pairing Result - Failed");
            this.viewModel.isDialogVisible.h(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    public PairingResultHandler(PairingViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
