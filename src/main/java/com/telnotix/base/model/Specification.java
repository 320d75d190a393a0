/*
 * Parses a product specification from JSON: a name, an attribute type and a list of
 * SPECIFICATION_VALUE options, each told which specification it belongs to. toJson2 writes the
 * same structure back, with options in list order.
 */
package com.telnotix.base.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 规格
 * 
 */
public class Specification {
//[{"attr_type":"0","name":"aa","value":
//[{"attr_images":[],"attr_thumb":[],"attr_urls":[],"formated_price":"0.00","id":2,"is_selected":0,"label":"a1","price":"0.00"},{"attr_images":[],"attr_thumb":[],"attr_urls":[],"formated_price":"0.00","id":1,"is_selected":1,"label":"a2","price":"0.00"}]},{"attr_type":"0","name":"bb","value":[{"attr_images":[],"attr_thumb":[],"attr_urls":[],"formated_price":"0.00","id":4,"is_selected":0,"label":"b1","price":"0.00"},{"attr_images":[],"attr_thumb":[],"attr_urls":[],"formated_price":"0.00","id":3,"is_selected":1,"label":"b2","price":"0.00"}]}]
	private int attrType;
	private String name;
	private ArrayList<SPECIFICATION_VALUE> values = new ArrayList<SPECIFICATION_VALUE>();

	public ArrayList<SPECIFICATION_VALUE> getValues() {
		return values;
	}

	public String getName() {
		return name;
	}

	public int getAttrType() {
		return attrType;
	}

	public static Specification fromJson(JSONObject jsonObject)
			throws JSONException {
		Specification spec = null;
		if (jsonObject == null)
			return null;
		else {
			spec = new Specification();
			spec.name = jsonObject.optString("name");
			// optInt also parses numeric strings, so the sample's "0" becomes 0; a missing key
			// gives 0 too.
			spec.attrType = jsonObject.optInt("attr_type");
			JSONArray valArr = jsonObject.optJSONArray("value");
			if (valArr != null) {
				for (int i = 0; i < valArr.length(); i++) {
					// getJSONObject throws JSONException on a non-object option, failing the whole
					// specification.
					JSONObject propObj = valArr.getJSONObject(i);
					SPECIFICATION_VALUE value = SPECIFICATION_VALUE
							.fromJson(propObj);
					// The name and type are read again from the source object and match spec's own
					// fields, so each option carries its parent's identity.
					value.setParentName(jsonObject.optString("name"));
					value.setParentAttr_type(jsonObject.optInt("attr_type"));
					spec.values.add(value);
				}
			}
		}
		return spec;
	}

    public JSONObject toJson2() throws JSONException {
        JSONObject jo = new JSONObject();
        JSONArray ja = new JSONArray();
        jo.put("name", this.name);
        jo.put("attr_type", this.attrType);

        // Each option serializes through its own toJson; an empty list writes "value":[].
        for (int i = 0; i < this.values.size(); i++) {
             ja.put(values.get(i).toJson());
        }
        jo.put("value", ja);
        return jo;
    }
}
