package testing;

import app.base.BaseFragViewModel;

/**
 * View model of the TestFrag1 test screen. It only proves that Koin builds a BaseFragViewModel
 * for the screen; the screen shows no data from it.
 */
public final class TestViewModel extends BaseFragViewModel {

    @Override
    public String getCustomScreenIndication() {
        return "Test";
    }
}
