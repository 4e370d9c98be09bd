package com.dalvivel.constant;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dalvivel.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Utils {
	
	public static String EmailRegex = "^([\\w-\\+]{1,35}(?:\\.[\\w-\\+]+)*)@((?:[\\w-\\d]+)*\\w[\\w-]{0,15})\\.([a-z]{2,5}(?:\\.[a-z]{2,3})?)$";
	public static void hideKeypad(Activity activity) {
		InputMethodManager inputManager = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// check if no view has focus:
		View focusedView = activity.getCurrentFocus();
		// Hiding needs a window token, and with no focused view there is none to pass.
		if (focusedView == null) {
			return;
		}
		inputManager.hideSoftInputFromWindow(focusedView
				.getWindowToken(), 0);
	}

	/**
	 * Show message dialog
	 * 
	 * @param context
	 *            - context of activity
	 * @param message
	 *            - message to show in dialog
	 * @param listener
	 *            - on dialog click listener
	 */
	public static void showDialog(Context context, String message,
			DialogInterface.OnClickListener listener) {
		AlertDialog alert = new AlertDialog.Builder(context)
				.setTitle(
						context.getResources().getString(R.string.app_name))
				.setMessage(message)
				.setPositiveButton("ok", listener)
				.setCancelable(true).create();
		// Cancelable, so back or an outside tap closes the dialog without calling the listener.
		alert.show();
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active.
		if (netInfo == null || !netInfo.isConnected()) {
			return false;
		}
		return true;
	}

	/**
	 * Returns the current device date and time as a string in the server format yyyy-MM-dd HH:mm:ss.
	 */
	public static String getConvertedServerDateTimeStringFromLocalDateTime() {
		// Fallback text, returned only if formatting throws.
		String converted_time = new Date().toString();
		try {
			Date localTime = new Date();
			// Uses the device default time zone, so the result is local time, not converted.
			DateFormat converter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			converted_time = converter.format(localTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return converted_time;
	}

	/**
	 -- this method gets the date and time string that is returned by server.
	 Then formats and returns the time relative to now to show in ChatList downloaded form server.
	 Returns null for times in the future or not after the epoch.
	 */
	public static String getTimeAgo(String server_datetime) {
		try {
			String SERVER_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
			SimpleDateFormat dateFormatToParse = new SimpleDateFormat(SERVER_DATE_TIME_FORMAT);
			// Parsed in the device time zone. On a parse failure the method returns the input
			// string unchanged.
			long time = dateFormatToParse.parse(server_datetime).getTime();
			final long SECOND_MILLIS = 1000;
			final long MINUTE_MILLIS = 60 * SECOND_MILLIS;
			final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
			final long DAY_MILLIS = 24 * HOUR_MILLIS;
			final long MONTH_MILLIS = 30 * DAY_MILLIS;
			long now = new Date().getTime();
			// Future times and times at or before the epoch give null, not a string.
			if (time > now || time <= 0) {
				return null;
			}
			final long diff = now - time;
			if (diff < MINUTE_MILLIS) {
				server_datetime = "just now";
			} else if (diff < 2 * MINUTE_MILLIS) {
				server_datetime = "a minute ago";
			} else if (diff < 50 * MINUTE_MILLIS) {
				// Whole minutes by integer division, so 49 min 59 s shows as "49 minutes ago".
				server_datetime = diff / MINUTE_MILLIS + " minutes ago";
			} else if (diff < 90 * MINUTE_MILLIS) {
				server_datetime = "an hour ago";
			} else if (diff < 24 * HOUR_MILLIS) {
				// From 90 min on, the hours are truncated: 125 minutes gives 125/60 = 2, "2 hours
				// ago". Below two hours the count is 2, as under 90 min reads "an hour ago".
				server_datetime = Math.max(2, diff / HOUR_MILLIS) + " hours ago";
			} else if (diff < 48 * HOUR_MILLIS) {
				server_datetime = "yesterday";
			}
			else if(diff / DAY_MILLIS < 30) {
				server_datetime = diff / DAY_MILLIS + " days ago";
			} else {
				DateFormat formatter = new SimpleDateFormat("dd MMM yyyy hh:mm a");
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(time);
				server_datetime = formatter.format(calendar.getTime());
			}
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return server_datetime;
	}

	/**
	 -- this method gets the server date time string returned by server
	 Formats it as "Today hh:mm a", "Yesterday hh:mm a" or dd MMM yyyy hh:mm a
	 and returns it
	 */
	public static String getFormattedDateTimeStringForChatScreen(String serverDateTimeString) {
		String diaplyDateTimeStr = serverDateTimeString;
		try {
			String SERVER_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
			SimpleDateFormat dateFormatToParse = new SimpleDateFormat(SERVER_DATE_TIME_FORMAT);
			Date serverDate = dateFormatToParse.parse(serverDateTimeString);
			long time = serverDate.getTime();
			Calendar messageTime = Calendar.getInstance();
			messageTime.setTimeInMillis(time);
			Date date = new Date();
			long now = date.getTime();
			// Future or pre-epoch times fall back to the raw server string.
			if (time > now || time <= 0) {
				return diaplyDateTimeStr;
			}
			SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
			Calendar calendar = Calendar.getInstance();
			Calendar yesterday = Calendar.getInstance();
			// Both year and day-of-year are compared, so a message from 31 Dec still reads
			// "Yesterday" on 1 Jan.
			yesterday.add(Calendar.DAY_OF_YEAR, -1);
			if (calendar.get(Calendar.YEAR) == messageTime.get(Calendar.YEAR)
					&& calendar.get(Calendar.DAY_OF_YEAR) == messageTime.get(Calendar.DAY_OF_YEAR)) {
				diaplyDateTimeStr = "Today " + timeFormat.format(messageTime.getTime());
			} else if (yesterday.get(Calendar.YEAR) == messageTime.get(Calendar.YEAR)
					&& yesterday.get(Calendar.DAY_OF_YEAR) == messageTime.get(Calendar.DAY_OF_YEAR)) {
				diaplyDateTimeStr = "Yesterday " + timeFormat.format(messageTime.getTime());
			} else {
				DateFormat formatter = new SimpleDateFormat("dd MMM yyyy hh:mm a");
				diaplyDateTimeStr = formatter.format(messageTime.getTime());
			}
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return diaplyDateTimeStr;
	}

}
