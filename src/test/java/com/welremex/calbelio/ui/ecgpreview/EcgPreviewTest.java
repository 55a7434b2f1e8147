/*
 * Takes the simulated device from the electrode screen into the ECG preview and checks the nine
 * lead charts, the hint for a noisy lead, a second preview, the start of recording, and the
 * timeout when frames come too slowly. toPreview connects the device and presses preview. binding
 * reads the preview fragment's chart binding, and icon gives the drawable resource a chart's
 * status icon was created from, read through Robolectric's shadow.
 */
package com.welremex.calbelio.ui.ecgpreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import app.databinding.EcgChartsBinding;

import com.github.mikephil.charting.data.Entry;
import com.shltelemedicine.smartheartpro.R;
import com.welremex.calbelio.ui.preview.ChartItem;

import java.util.List;
import java.util.concurrent.TimeUnit;

import model.enums.ErrorType;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import testing.DeviceTest;

public class EcgPreviewTest extends DeviceTest {

    private EcgChartsBinding binding() {
        return ((EcgPreviewFragment) fragment()).getBinding();
    }

    private void toPreview() {
        toElectrodes();
        connectDevice();
        click(R.id.preview_btn);
        waitFor(R.id.ecgPreviewFragment);
    }

    private static int icon(ChartItem chart) {
        return shadowOf(chart.getBinding().iconView.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theNineLeadsAreDrawnANoisyLeadGetsItsHintAndStartGoesOnToTheRecording() {
        // The noise is set before the preview starts; in this setup it shows as the close icon on
        // lead II and the matching hint texts, while every other lead gets the done icon.
        device().setChannelNoise(1, 5000);
        toPreview();
        await("the preview", 20_000, () -> binding().chartI.getBinding().chart.getData() != null);
        List<ChartItem> charts = List.of(binding().chartI, binding().chartII, binding().chartIII, binding().chartV1,
                binding().chartV2, binding().chartV3, binding().chartV4, binding().chartV5, binding().chartV6);
        for (ChartItem chart : charts) {
            assertEquals(160, chart.getBinding().chart.getData().getDataSets().get(0).getEntryCount());
            assertEquals(chart == binding().chartII ? R.drawable.ic_close : R.drawable.ic_done, icon(chart));
        }
        assertEquals(activity.getString(R.string.improve_ll_performance), binding().tvSubtitle.getText().toString());
        // Only the text before the first period of the moisten string is shown, trimmed.
        assertEquals(activity.getString(R.string.moisten_lower_belly).split("\\.")[0].trim(),
                binding().tv1.getText().toString());
        assertEquals(25, device.lastDataRequest().type());
        assertEquals(activity.getString(R.string.ready), binding().statusBar.getBinding().statusText.getText()
                .toString());
        click(R.id.preview_btn);
        await("the next preview", 20_000, () -> dialog() != null);
        await("its end", 20_000, () -> dialog() == null);
        List<Entry> points = binding().chartI.getBinding().chart.getData().getDataSets().get(0).getEntries();
        // The second preview must put more than one distinct y value into points 80 to 159; a
        // single value would be a flat line.
        assertNotEquals("a flat second half", 1, points.subList(80, 160).stream().map(Entry::getY).distinct().count());
        click(R.id.start_btn);
        waitFor(R.id.performingECGFragment);
    }

    @Test
    public void aPreviewThatDoesNotEndInFortySecondsShowsTheTimeoutDialog() {
        device().setDataFrameDelayMillis(400);
        toPreview();
        // With each frame delayed 400 ms the preview does not end, and idling the main looper 41
        // seconds passes the 40-second limit, so the dialog's TYPE is PreviewTimeOut.
        ShadowLooper.idleMainLooper(41, TimeUnit.SECONDS);
        assertEquals(ErrorType.PreviewTimeOut, dialog().requireArguments().getSerializable("TYPE"));
    }
}
