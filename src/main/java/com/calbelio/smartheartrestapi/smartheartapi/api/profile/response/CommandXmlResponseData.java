/*
 * Maps a HybridPacket XML reply, parsed by Simple XML's Persister, onto a required Data element
 * and a required integer Message. The nested Data holds a required command code, an optional
 * command data string and a required device id. getCommandRequestType turns the command code into
 * a CommandType. The -1 initial values show only on objects not filled by the parser, since a
 * successful parse must set every required element.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.response;

import app.device.CommandType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "HybridPacket")
public final class CommandXmlResponseData {
    @Element(name = "Data")
    public Data data;
    @Element(name = "Message")
    private int message = -1;

    @Root
    public static final class Data {
        @Element(name = "CommandCode")
        private int commandCode = -1;
        /**
         * This element is optional. When a reply omits it, commandData stays null after parsing.
         */
        @Element(name = "CommandData", required = false)
        public String commandData;
        @Element(name = "DeviceId")
        private long deviceId = -1;

        /**
         * Scans CommandType.values() in declaration order and takes the first constant whose code
         * equals commandCode. For example, if no constant has code 7, a commandCode of 7 finds no
         * match in this scan and moves on to the fallback lookup.
         */
        public final CommandType getCommandRequestType() {
            CommandType instance;
            int commandCode = this.commandCode;
            CommandType commandType = null;
            for (CommandType it : CommandType.values()) {
                if (it.code == commandCode) {
                    commandType = it;
                    break;
                }
            }
            // Falls back to the type with code -100 when no type matches
            if (commandType == null) {
                for (CommandType it : CommandType.values()) {
                    if (it.code == -100) {
                        commandType = it;
                        break;
                    }
                }
            }

            // This is null only when neither the exact code nor -100 matches any constant.
            instance = commandType;
            return instance;
        }

        public final int getCommandCode() {
            return this.commandCode;
        }

        public final String getCommandData() {
            return this.commandData;
        }

        public final long getDeviceId() {
            return this.deviceId;
        }

        public final void setCommandCode(int commandCode) {
            this.commandCode = commandCode;
        }

        public final void setCommandData(String commandData) {
            this.commandData = commandData;
        }

        public final void setDeviceId(long deviceId) {
            this.deviceId = deviceId;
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
}
