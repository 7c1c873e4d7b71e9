/*
 * Upgrades the app's Realm schema from the stored version to the requested one, up to version 8.
 * The steps add columns to TherapistList, PatientList, UserSettings and Notifications, give
 * PatientList a new integer primary key numbered over its existing rows, and turn the
 * Notifications date columns into formatted strings. All work goes through the DynamicRealm schema
 * that Realm passes in, and any exception is wrapped in IllegalStateException.
 */
package com.ixretix.parentapp.data.source.local;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class RealmDatabaseMigrationScript implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        try {
            RealmSchema schema = realm.getSchema();

            // Each block runs when its version lies above oldVersion and up to newVersion, in order,
            // so an upgrade across several versions applies every step between them.
            if (oldVersion < 1 && newVersion >= 1) {
                // New nullable String column; rows that already exist get null for it, as they do
                // for the later designation and color columns.
                schema.get("TherapistList")
                        .addField("credentials", String.class);

                RealmObjectSchema patientList =
                        schema.get("PatientList");
                // A non-null int column; rows that already exist are numbered from 1, as saveLogin
                // numbers new patients, so the column can become the primary key.
                patientList.addField("ID", int.class);
                // One-element array because the lambda may only capture effectively final locals;
                // the counter lives in the array slot, so three existing rows get 1, 2 and 3 in
                // the order transform visits them.
                final int[] nextId = {0};
                patientList.transform(obj -> obj.setInt("ID", ++nextId[0]));
                // Drops any current primary key first, since a class can have only one and
                // addPrimaryKey fails if one is already set.
                patientList.removePrimaryKey();

                // Needs unique ID values, which is why the transform above runs before this call.
                patientList.addPrimaryKey("ID");
            }

            if (oldVersion < 2 && newVersion >= 2) {
                schema.get("TherapistList")
                        .addField("designation", String.class);
            }
            if (oldVersion < 3 && newVersion >= 3) {
                schema.get("TherapistList")
                        .addField("color", String.class);
            }
            if (oldVersion < 4 && newVersion >= 4) {
                schema.get("TherapistList")
                        .addField("isSupervisor", Boolean.class);
            }
            if (oldVersion < 5 && newVersion >= 5) {

                RealmObjectSchema userSettings =
                        schema.get("UserSettings");
                // Boxed Boolean and Integer make these columns nullable, so every settings row
                // that existed before version 5 holds null in all six.
                userSettings.addField("isClinicReminder", Boolean.class);
                userSettings.addField("isParentTrainingReminder", Boolean.class);
                userSettings.addField("isTherapySessionReminder", Boolean.class);
                userSettings.addField("therapySessionReminderTime", Integer.class);
                userSettings.addField("clinicReminderTime", Integer.class);
                userSettings.addField("parentTrainingReminderTime", Integer.class);

            }
            if (oldVersion < 6 && newVersion >= 6) {
                // Convert the date fields to formatted strings via temporary columns
                RealmObjectSchema notifications = schema.get("Notifications");
                // A column's type cannot change in place, so the string is built in a temporary
                // column, the Date column is dropped, and the temporary column takes its name.
                notifications.addField("id_tmp", String.class);

                notifications.transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        Date date = obj.getDate("createdDate");
                        // A fresh formatter is made for each row, with the zone fixed to
                        // America/Los_Angeles, so the stored text shows that zone's wall-clock
                        // time with milliseconds, whatever the device's own zone is.
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
                        dateFormat.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
                        String dateStr = dateFormat.format(date);
                        obj.setString("id_tmp", dateStr);
                    }
                });

                notifications.removeField("createdDate");
                // Renamed only after the removal, because the name createdDate must be free.
                notifications.renameField("id_tmp", "createdDate");

                // Same temporary-column pattern for modifiedDate, under a separate temporary name.
                notifications.addField("id_tmpp", String.class);
                notifications.transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        Date date = obj.getDate("modifiedDate");
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
                        dateFormat.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
                        String dateStr = dateFormat.format(date);
                        obj.setString("id_tmpp", dateStr);
                    }
                });

                notifications.removeField("modifiedDate");
                notifications.renameField("id_tmpp", "modifiedDate");
            }

            if (oldVersion < 7 && newVersion >= 7) {
                schema.get("UserSettings").addField("supervisionSessionReminder", Boolean.class);
            }
            if (oldVersion < 8 && newVersion >= 8) {
                RealmObjectSchema notifications = schema.get("Notifications");
                // Primitive int column, so existing notifications get 0 for notificationType.
                notifications.addField("notificationType", int.class);
            }
        } catch (Exception x) {
            Log.v("", "");
            // Rethrown so that Realm cancels the half-applied migration instead of opening it.
            throw new IllegalStateException(x);
        }
    }
}
