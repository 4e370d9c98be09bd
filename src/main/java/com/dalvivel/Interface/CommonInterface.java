/*
 * A callback that receives one JSONObject result with no request ID attached.
 */
package com.dalvivel.Interface;

import org.json.JSONObject;

public interface CommonInterface {
	public void getFinalLogger(JSONObject results );
	
}
