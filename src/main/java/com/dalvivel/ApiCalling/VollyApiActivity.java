/*
 * Sends one form-encoded POST per instance to a service URL built from a name, and hands the
 * parsed JSON reply, tagged with a numeric ID, to a caller's callback. Each constructor stores the
 * request data and then starts the call, so creating an instance is what sends it. The type field,
 * set by whichever constructor is used, picks the receiver: SuperActivity for "Activity",
 * JsonResponce for "Fragment". A progress dialog is dismissed on reply or on error, and a toast
 * reports no network, a reply that is not JSON, or a failed request.
 */
package com.dalvivel.ApiCalling;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dalvivel.Interface.JsonResponce;
import com.dalvivel.constant.Utils;
import com.dalvivel.network.SuperActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class VollyApiActivity {
	Context context;
	JsonResponce jsonResponce;
	SuperActivity _eventLoggerClass;
	HashMap<String, String> _dataToPost;
	String _requestType;
	/**
	 * Passed back unchanged with the result, so one receiver can tell its different calls apart.
	 */
	int service_ID = 0;
	String type = "";
	ProgressDialog _dialog;
	/**
	 * True by default; only the constructors with a showLdr argument can turn the dialog off.
	 */
	boolean showLoader =true;
	/**
	 * One queue, made on the first call, serves every call, so its dispatcher threads start once.
	 */
	static RequestQueue requestQueue;

	/**
	 * The receiver is jsonResponce; _eventLoggerClass stays null, and that is never read because
	 * type is "Fragment".
	 */
	public VollyApiActivity(Context con, JsonResponce jsonResponce, HashMap<String, String> _dataEntity, String _type,
			int ID) {
		this.context = con;
		this._dataToPost = _dataEntity;
		this.jsonResponce = jsonResponce;
		_requestType = _type;
		service_ID = ID;
		type = "Fragment";
		executeNetworkCall();
	}
	public VollyApiActivity(Context con, JsonResponce jsonResponce, HashMap<String, String> _dataEntity, String _type,
			int ID,boolean showLdr) {
		this.showLoader = showLdr;
		this.context = con;
		this._dataToPost = _dataEntity;
		this.jsonResponce = jsonResponce;
		_requestType = _type;
		service_ID = ID;
		type = "Fragment";
		executeNetworkCall();
	}
	/**
	 * The receiver is _baseClass; jsonResponce stays null, and that is never read because type is
	 * "Activity".
	 */
	public VollyApiActivity(Context con, SuperActivity _baseClass, HashMap<String, String> _dataEntity, String _type,
			int ID) {
		this.context = con;
		this._dataToPost = _dataEntity;
		this._eventLoggerClass = _baseClass;
		this._requestType = _type;
		this.service_ID = ID;
		type = "Activity";

		executeNetworkCall();
	}
	public VollyApiActivity(Context con, SuperActivity _baseClass, HashMap<String, String> _dataEntity, String _type,
			int ID,boolean showLdr ) {
		this.showLoader = showLdr;
		this.context = con;
		this._dataToPost = _dataEntity;
		this._eventLoggerClass = _baseClass;
		this._requestType = _type;
		this.service_ID = ID;
		type = "Activity";

		executeNetworkCall();
	}
	/**
	 * When no network is reported, only a toast appears: no request is sent and no callback runs.
	 */
	public void executeNetworkCall() {
		if (Utils.isNetworkAvailable(context)) {
			callApi();
		} else {
			Toast.makeText(context,
					"Internet connection is not available.",
					Toast.LENGTH_SHORT).show();
		}
	}

	public void callApi() {
		// The dialog is built even when it will not be shown, so both listeners can call isShowing
		// on it without a null check.
		_dialog = new ProgressDialog(context, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
		_dialog.setMessage("Loading...");// set message
		_dialog.isIndeterminate();
		_dialog.setCancelable(false);

		if(showLoader){
			
			_dialog.show(); // show progress dialog
		}
	

		try {

			// The static queue is built from the context of the first instance that gets here;
			// later instances reuse it.
			if (requestQueue == null) {
				requestQueue = Volley.newRequestQueue(context);
			}
			// For example, _requestType "pta11" gives the base URL followed by "pta11".
			final String _url = SoapServicePath.GetSoapServicePath(_requestType);

			final StringRequest jsObjRequest = new StringRequest(
					Request.Method.POST, _url,
					new Response.Listener<String>() {
						@Override
						public void onResponse(final String response) {
							// handle response
							JSONObject _results = null;
							try {
								// A reply that is not valid JSON leaves _results null, so the
								// receiver is skipped and the toast below is shown instead.
								_results = new JSONObject(response);
							} catch (Exception e) {
								e.printStackTrace();
							}

							// The dialog is dismissed before the receiver runs, so the receiver
							// can open its own UI.
							if (_dialog.isShowing())
								_dialog.dismiss();
							if(type.equalsIgnoreCase("Activity")){
								if (_results != null) {
									_eventLoggerClass.getFinalLogger(_results, service_ID);
								} else {
									Toast.makeText(	context,"Oops ! - server not responding, please try after some time.",
													Toast.LENGTH_SHORT).show();
								}
							}else{
								if (_results != null) {
									jsonResponce.getFinalLogger(_results, service_ID);
								} else {
									Toast.makeText(	context,"Oops ! - server not responding, please try after some time.",
													Toast.LENGTH_SHORT).show();
								}
							}
							
						}
					}, new Response.ErrorListener() {
						// On a network or HTTP failure no callback reaches the caller; only the
						// toast and the dismissal happen.
						@Override
						public void onErrorResponse(VolleyError error) {
							// handle error
							Toast.makeText(	context,"Oops ! - server not responding, please try after some time.",
											Toast.LENGTH_SHORT).show();
							if (_dialog.isShowing())
								_dialog.dismiss();
						}
					}) {

				@Override
				public byte[] getBody() throws AuthFailureError {
					// A null or empty map sends no body at all.
					return _dataToPost != null && _dataToPost.size() > 0 ? encodeParameters(
							_dataToPost, getParamsEncoding()) : null;
				}

				@Override
				public Map<String, String> getHeaders() throws AuthFailureError {
					// The form goes in the body alone, not in the headers too.
					return super.getHeaders();
				}

				@Override
				public String getBodyContentType() {
					return "application/x-www-form-urlencoded; charset="
							+ getParamsEncoding();
				}

				// Builds key=value pairs joined by '&' after each pair, so {"user":"a b"} becomes
				// "user=a+b&" in the params encoding, which is UTF-8 by default in Volley.
				private byte[] encodeParameters(Map<String, String> params,
						String paramsEncoding) {
					StringBuilder encodedParams = new StringBuilder();
					try {
						for (Map.Entry<String, String> entry : params
								.entrySet()) {
							encodedParams.append(URLEncoder.encode(
									entry.getKey(), paramsEncoding));
							encodedParams.append('=');
							encodedParams.append(URLEncoder.encode(
									entry.getValue(), paramsEncoding));
							encodedParams.append('&');
						}
						return encodedParams.toString().getBytes(paramsEncoding);
					} catch (UnsupportedEncodingException uee) {
						throw new RuntimeException("Encoding not supported: "
								+ paramsEncoding, uee);
					}
				}
			};
			// Starts with a 25-second timeout and allows one retry; with backoff multiplier 1.0
			// Volley doubles the timeout to 50 seconds for that retry.
			jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(25000,
					1, 1.0f));
			requestQueue.add(jsObjRequest);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
