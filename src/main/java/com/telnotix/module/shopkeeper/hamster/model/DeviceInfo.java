package com.telnotix.module.shopkeeper.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device identity the shop side sends with its requests. One instance serves the whole
 * process; BaseRequest fills it in on first use.
 */
public class DeviceInfo {

    private static DeviceInfo instance;

    private String udid;
    private String platform;
    private String clientCode;

    private DeviceInfo() {
    }

    /**
     * Synchronized so that concurrent first calls still share one instance.
     */
    public static synchronized DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    /**
     * The "device" object of a request, in the shape of DEVICE: {udid, client, code}.
     */
    public JSONObject toJson() throws JSONException {
        // Keys differ from the field names: platform goes out as "client", clientCode as "code". A
        // field still null is left out, because put removes a key given null.
        JSONObject json = new JSONObject();
        json.put("udid", udid);
        json.put("client", platform);
        json.put("code", clientCode);
        return json;
    }
}
