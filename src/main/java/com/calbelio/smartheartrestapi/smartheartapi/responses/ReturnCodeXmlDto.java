package com.calbelio.smartheartrestapi.smartheartapi.responses;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * HybridPacket reply of the ECG web service that carries only a return code, for example
 * {@code <HybridPacket><Data><ReturnCode>1</ReturnCode></Data><Message>11</Message></HybridPacket>}.
 * Command requests read it as their success body, and every XML request reads error bodies with it.
 */
@Root(name = "HybridPacket")
public final class ReturnCodeXmlDto {
    /**
     * Optional, like Message, so an error body without it still parses; callers read a missing
     * return code as -1.
     */
    @Element(name = "Data", required = false)
    public Data data;
    @Element(name = "Message", required = false)
    private int message = -1;

    @Root
    public static final class Data {
        /**
         * 0 NACK, 1 ACK, 2 ERROR, 3 BAD_PARAMS; null when the element is absent.
         */
        @Element(name = "ReturnCode", required = false)
        private Integer returnCode;

        public final Integer getReturnCode() {
            return this.returnCode;
        }

        public final void setReturnCode(Integer returnCode) {
            this.returnCode = returnCode;
        }

        @Override
        public String toString() {
            return "Data(returnCode=" + this.returnCode + ')';
        }
    }

    public final Data getData() {
        return this.data;
    }

    public final int getMessage() {
        return this.message;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    public final void setMessage(int message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ReturnCodeXmlDto(data=" + this.data + ", message=" + this.message + ')';
    }
}
