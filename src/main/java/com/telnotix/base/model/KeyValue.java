/*
 * Parses a JSON object with "id" and "value" keys into a read-only string pair; a null object
 * gives null, and numeric values are kept in string form.
 */
package com.telnotix.base.model;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyValue {
	
	
	 private String id;
	    
	    private String value;

	    
	    
		public String getId() {
			return id;
		}

		public String getValue() {
			return value;
		}
		
		 public static KeyValue fromJson(JSONObject json) throws JSONException {
		        if (json == null)
		            return null;
		        KeyValue keyValue = new KeyValue();
		        keyValue.id = json.optString("id");
		        keyValue.value=json.optString("value");
		    
		        return keyValue;
		    }
}
