package com.zenrovex.indiasdk.model;

import java.util.ArrayList;

/**
 * getGatewaySetting's answer: status 0 with the gateway's settings, 1 none, 2 error. Each setting
 * maps a page URL fragment to a Base64-encoded URL the web view loads when that page opens.
 */
public class CCGatewaySettings {

    private int status;
    private String description;
    private ArrayList<GatewaySetting> gatewaySetting;

    public int getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<GatewaySetting> getGatewaySetting() {
        return gatewaySetting;
    }

    public static class GatewaySetting {
        private String gtwUrl;
        private String value;

        public String getGtwUrl() {
            return gtwUrl;
        }

        public String getValue() {
            return value;
        }
    }
}
