package com.telnotix.stubserver;

import org.json.JSONObject;

/**
 * Stands in for one path of the shop server: reads the call, changes the state, answers the
 * whole envelope (see Envelope).
 */
public interface PathHandler {
	JSONObject handle(ApiCall call) throws Exception;
}
