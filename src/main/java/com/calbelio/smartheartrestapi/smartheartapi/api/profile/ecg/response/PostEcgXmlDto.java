/*
 * Simple XML mapping of a HybridPacket root with a Data child holding a SessionId and an integer
 * Message; PostEcgXmlRequest fills it from a successful upload reply.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "HybridPacket")
public final class PostEcgXmlDto {

    @Element(name = "Data")
    public Data data;

    @Element(name = "Message")
    private int message = -1;

    @Root
    public static final class Data {

        @Element(name = "SessionId")
        public String sessionId;

        public final String getSessionId() {
            return this.sessionId;
        }

        public final void setSessionId(String str) {
            this.sessionId = str;
        }
    }

    public final Data getData() {
        return this.data;
    }

    public final int getMessage() {
        return this.message;
    }

    public final void setData(Data data2) {
        this.data = data2;
    }

    public final void setMessage(int i) {
        this.message = i;
    }
}
