/*
 * Holds a start and end time as strings plus a selection flag, converting the times from and to
 * JSON under start_time and end_time.
 */
package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TIME implements Serializable {
    private String startTime;
	private String endTime;
	/**
	 * Never read from or written to JSON; it starts false, changes only through setIsSelect and is
	 * kept only by Java serialization.
	 */
	private boolean selected;

    public boolean isSelect()
    {
        return selected;
    }
    public void setIsSelect(boolean paramBoolean)
    {
        this.selected = paramBoolean;
    }
	public String getStart_time() {
		return startTime;
	}

	public void setStart_time(String start_time) {
		this.startTime = start_time;
	}

	public String getEnd_time() {
		return endTime;
	}

	public void setEnd_time(String end_time) {
		this.endTime = end_time;
	}

	
	public static TIME fromJson(JSONObject jsonObject)
            throws JSONException {
        TIME type = null;
        if (jsonObject == null)
            return null;
        else {
            type = new TIME();
            type.startTime = jsonObject.optString("start_time");
            type.endTime = jsonObject.optString("end_time");
        }
        return type;
    }

	/**
	 * Writes just the two keys fromJson reads, so selection state is not part of the output.
	 */
	public JSONObject toJson() throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("start_time", this.startTime);
        jo.put("end_time", this.endTime);
        return jo;
    }

}
