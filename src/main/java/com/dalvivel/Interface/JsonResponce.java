/*
 * Receives the parsed JSON reply and the service ID of the request; VollyApiActivity calls it for
 * "Fragment" requests.
 */
package com.dalvivel.Interface;

import org.json.JSONObject;

 public interface JsonResponce {
	 public void getFinalLogger(JSONObject results, int responseID);
}
