/*
 * Schedules and cancels broadcast alarms through AlarmManager and keeps a stored list of the ids
 * in use, so that every alarm can be cancelled later. addAlarm picks the most exact timing call
 * the device's SDK level offers and then records the id. cancelAlarm rebuilds a matching
 * PendingIntent, cancels it and drops the id. The id list lives in the default SharedPreferences
 * as a JSON array, and each change reads, edits and rewrites the whole list. cancelAllAlarms
 * replays cancelAlarm over that list, so it only reaches alarms that were added through this
 * class.
 */
package com.ixretix.parentapp.utility;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;

public class AlarmUtils {

	/**
	 * Appended to the package name to build the preferences key that holds the JSON id list.
	 */
	private static final String sTagAlarms = ":alarms";
	public static final int DEFAULT_ALARM_TIME = 60;

	/**
	 * The alarmId doubles as the PendingIntent request code. Calling again with the same id and an
	 * equal intent makes FLAG_CANCEL_CURRENT cancel the earlier PendingIntent first, so the
	 * earlier alarm no longer fires.
	 */
	public static void addAlarm(Context context, Intent intent, int alarmId, Calendar dateAndTime) {
		AlarmManager alarmManager
				= (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		PendingIntent alarmIntent;

		// Android 12 and later require an explicit mutability flag on every PendingIntent, which
		// is why only this branch adds FLAG_MUTABLE.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			alarmIntent = PendingIntent.getBroadcast(context, alarmId, intent,
					PendingIntent.FLAG_CANCEL_CURRENT |
							PendingIntent.FLAG_MUTABLE);

			// Exact and allowed while idle, so the broadcast is delivered at the requested time
			// even when the device is in Doze.
			alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
					dateAndTime.getTimeInMillis(),
					alarmIntent);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			alarmIntent = PendingIntent.getBroadcast(context, alarmId, intent,
					PendingIntent.FLAG_CANCEL_CURRENT);

			alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
					dateAndTime.getTimeInMillis(),
					alarmIntent);
		}  else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			alarmIntent = PendingIntent.getBroadcast(context, alarmId, intent,
					PendingIntent.FLAG_CANCEL_CURRENT);

			// From KitKat on, set() may be batched and delayed, so setExact is needed to keep the
			// requested time.
			alarmManager.setExact(AlarmManager.RTC_WAKEUP,
					dateAndTime.getTimeInMillis(),
					alarmIntent);
		} else {
			alarmIntent = PendingIntent.getBroadcast(context, alarmId, intent,
					PendingIntent.FLAG_CANCEL_CURRENT);

			// Below KitKat, set() already fires at the exact time.
			alarmManager.set(AlarmManager.RTC_WAKEUP,
					dateAndTime.getTimeInMillis(),
					alarmIntent);
		}

		// The id is recorded only after scheduling, and saveAlarmId skips an id that is already
		// stored.
		saveAlarmId(context, alarmId);
	}

	/**
	 * The intent must match the one given to addAlarm under Intent.filterEquals (action, data,
	 * type, component and categories; extras are ignored), and the alarmId must be the same.
	 * Otherwise getBroadcast returns a different PendingIntent and the scheduled alarm stays.
	 */
	public static void cancelAlarm(Context context, Intent intent, int alarmId) {
		AlarmManager alarmManager
				= (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		PendingIntent alarmIntent;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			alarmIntent = PendingIntent.getBroadcast(context, alarmId, intent,
					PendingIntent.FLAG_MUTABLE);
		} else {
			alarmIntent = PendingIntent.getBroadcast(context, alarmId, intent, 0);
		}
		alarmManager.cancel(alarmIntent);
		// The id leaves the stored list even if no alarm with that id was ever scheduled.
		removeAlarmId(context, alarmId);
	}

	public static void cancelAllAlarms(Context context, Intent intent) {
		// getAlarmIds returns a newly built list, so cancelAlarm rewriting the stored list does
		// not disturb this loop.
		List<Integer> ids = getAlarmIds(context);

		for (int alarmId : ids) {
			cancelAlarm(context, intent, alarmId);
		}
	}

	private static void saveAlarmId(Context context, int alarmId) {
		List<Integer> ids = getAlarmIds(context);

		if (ids.contains(alarmId)) {
			return;
		}

		ids.add(alarmId);

		saveIdsInPreferences(context, ids);
	}

	private static void removeAlarmId(Context context, int alarmId) {
		List<Integer> ids = getAlarmIds(context);

		for (int current=0; current < ids.size(); current++) {
			// The comparison unboxes the Integer, so ids compare by value, and remove(int) removes
			// by index. saveAlarmId keeps ids unique, so at most one entry matches.
			if (ids.get(current) == alarmId) {
				ids.remove(current);
			}
		}

		saveIdsInPreferences(context, ids);
	}

	/**
	 * A missing key parses "[]" into an empty list. Stored text that fails to parse is logged, and
	 * whatever entries were read before the failure are returned.
	 */
	public static List<Integer> getAlarmIds(Context context) {
		List<Integer> idsList = new ArrayList<>();

		try {
			SharedPreferences preferences
					= PreferenceManager.getDefaultSharedPreferences(context);

			JSONArray ids = new JSONArray(preferences
					.getString(context.getPackageName() + sTagAlarms, "[]"));

			for (int i = 0; i < ids.length(); i++) {
				idsList.add(ids.getInt(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return idsList;
	}

	/**
	 * apply writes to disk asynchronously, but the in-memory preferences change at once, so an
	 * immediate getAlarmIds already sees the new list.
	 */
	private static void saveIdsInPreferences(Context context, List<Integer> ids) {
		JSONArray savedIds = new JSONArray();
		for (Integer id : ids) {
			savedIds.put(id);
		}

		SharedPreferences preferences
				= PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(context.getPackageName() + sTagAlarms, savedIds.toString());
		editor.apply();
	}


	/**
	 * Returns 0 to 998, because the bound 999 is exclusive.
	 */
	public static int getRandomNumber() {
		Random random = new Random();
		return random.nextInt(999);
	}
}
