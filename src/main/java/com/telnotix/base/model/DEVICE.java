/*
 * Holds a device's udid, client and code strings and converts them to and from a flat JSONObject
 * with the same three keys.
 */
package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DEVICE implements Serializable {

	private String udid;
	private String client;
	private String code;

	public String getUdid() {
		return udid;
	}

	public void setUdid(String udid) {
		this.udid = udid;
	}

	public String getClient() {
		return client;
	}

	public void setClient(String client) {
		this.client = client;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

    
    
    /**
     * Returns null for null input; a missing key becomes an empty string through optString rather
     * than null.
     */
    public static DEVICE fromJson(JSONObject paramJSONObject)throws JSONException{
    		if (paramJSONObject == null)
    			return null;
    		DEVICE device = new DEVICE();
    		device.setUdid(paramJSONObject.optString("udid"));
    		device.setClient(paramJSONObject.optString("client"));
    		device.setCode(paramJSONObject.optString("code"));

    		return device;
    }
    
    /**
     * A field left null, as on a DEVICE created with new and never filled, is left out of the
     * output.
     */
    public JSONObject toJson() throws JSONException {		
    		JSONObject localJSONObject1 = new JSONObject();
    		JSONArray localJSONArray1 = new JSONArray();
    		localJSONObject1.put("udid", this.udid);
    		localJSONObject1.put("client", this.client);
    		localJSONObject1.put("code", this.code);
    		return localJSONObject1;
    }

}
