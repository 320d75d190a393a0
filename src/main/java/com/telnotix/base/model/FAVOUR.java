/*
 * Holds one promotion entry with a name, a type and a type label, and converts it to and from a
 * JSONObject using the keys name, type and type_label.
 */
package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 促销信息
 */
public class FAVOUR implements Serializable{

	private String name;
	private String type;
	private String typeLabel;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType_label() {
		return typeLabel;
	}

	public void setType_label(String typeLabel) {
		this.typeLabel = typeLabel;
	}



       /**
        * Returns null for null input; each missing key becomes an empty string, and the type_label
        * key maps to the typeLabel field.
        */
       public static FAVOUR fromJson(JSONObject paramJSONObject)throws JSONException{
    	    if(paramJSONObject == null)
    	    	return null;
		    FAVOUR history = new FAVOUR();
		    history.setName(paramJSONObject.optString("name"));
		    history.setType(paramJSONObject.optString("type"));
		    history.setType_label(paramJSONObject.optString("type_label"));
			
			return history;
    }
	
	public JSONObject toJson() throws JSONException {
		JSONObject localJSONObject1 = new JSONObject();
		localJSONObject1.put("name", this.name);
		localJSONObject1.put("type", this.type);
		localJSONObject1.put("type_label", this.typeLabel);
		return localJSONObject1;
}

}
