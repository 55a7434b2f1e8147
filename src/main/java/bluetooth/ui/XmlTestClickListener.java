package bluetooth.ui;

import android.view.View;

import com.welremex.calbelio.test.bt.BtTestFragment;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ReturnCodeXmlDto;

import org.simpleframework.xml.core.Persister;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;


/**
 * Test click handler that parses a fixed XML sample into ReturnCodeXmlDto with the Simple XML
 * Persister and logs the parsed data section.
 */
public final class XmlTestClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int defaultIndex = BtTestFragment.FLAGS;
        try {
            // The Persister maps XML elements onto the DTO's annotated fields.
            ReturnCodeXmlDto xmlDto = new Persister().read(ReturnCodeXmlDto.class, "<?xml version=\"1.0\" encoding=\"utf-8\"?>    <HybridPacket>      <Data>        <ReturnCode>0</ReturnCode>      </Data>      <Message>12</Message>    </HybridPacket>");
            Timber.Forest.d(Intrinsics.stringPlus("onCreateView: ", xmlDto.getData()));
        } catch (Exception e) {
            // Any failure is caught here, so a parse failure only logs an error and the click has
            // no other effect.
            Timber.Forest.e("error to parse: ");
        }
    }
}
