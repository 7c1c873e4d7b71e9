/*
 * Turns a scheduled broadcast about appointments into a reminder notification. onReceive reads the
 * appointment details from the intent extras and parses the start time. Only when that time is
 * still ahead of now does it build a message: singular or plural, in Spanish or English. It posts
 * the message through NotificationUtils with an intent that opens MainActivity, passing the _id
 * extra along.
 */
package com.ixretix.parentapp.utility.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixretix.parentapp.activity.maindrawer.MainActivity;
import com.ixretix.parentapp.utility.AppUtils;
import com.ixretix.parentapp.utility.LocaleTranslate;
import com.ixretix.parentapp.utility.NotificationUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AlarmReceiver extends BroadcastReceiver{

    @Override
    public void onReceive( Context context, Intent intent ) {

        // The intent must carry an extras bundle. A missing string key yields null, which prints
        // as "null" in the message, and a missing int key yields 0.
        String startTime = intent.getExtras().getString("startTime");
        String endTime = intent.getExtras().getString("endTime");
        String name=  intent.getExtras().getString("name");
        int _id= intent.getExtras().getInt("_id");
        int type= intent.getExtras().getInt("type");
        String startDateOnly= intent.getExtras().getString("startDateOnly");
        String startTimeOnly=intent.getExtras().getString("startTimeOnly");
        int appointmentCount=intent.getExtras().getInt("appointmentCount");
        // Translated type name, used only by the Spanish single-appointment text; the English text
        // uses the short type name instead.
        String appointmentType =LocaleTranslate.getInstance().openJsonFile(context, "Spanish", AppUtils.getAppointmentTypeNameFromID(type));

        // startTime must follow the pattern MM/dd/yyyy h:mma, with the time written like 9:30AM.
        Date appointmentDate= AppUtils.dateStringFormat(startTime,"MM/dd/yyyy h:mma");
        Date currentDate =  Calendar.getInstance().getTime();

        // The difference is in milliseconds, and integer division truncates, so an appointment 999
        // ms away gives diffSec 0 and no notification.
        long diff = appointmentDate.getTime() - currentDate.getTime();
         long diffSec=diff/1000;
        // Only notify for appointments that are still in the future
        if(diffSec>0){
            String message="";
            String title="";
            // Exactly one appointment uses the singular text; any other count, including 0 from a
            // missing extra, uses the plural text.
            if (appointmentCount==1) {
                // Matches when the default locale's language name contains español, as Spanish
                // locales report it.
                if(Locale.getDefault().getDisplayLanguage().contains("español")){
                    message =name+" está programado(a) a una cita de "+appointmentType+" para el "+startDateOnly+", comenzando a las "+startTimeOnly+". Por favor revise su calendario.";
                    title ="Carelink Companion - Recordatorio de cita";
                }else{
                    message = name+" is scheduled for a "+AppUtils.getAppointmentShortTypeNameFromID(type)+" appointment on "+startDateOnly+" at "+startTimeOnly;
                    title ="Carelink Companion - Appointment Reminder";
                }
                Intent activityIntent = new Intent(context,MainActivity.class);
                NotificationUtils notificationUtils = new NotificationUtils(context);
                notificationUtils.showNotificationMessage(title,message, "", activityIntent, _id);
            }else{
                if(Locale.getDefault().getDisplayLanguage().contains("español")){
                    message =name+" está programado(a) "+Integer.toString(appointmentCount)+" citas para el "+startDateOnly+", comenzando a las "+startTimeOnly+". Por favor revise su calendario.";
                    title ="Carelink Companion - Recordatorio de cita";
                }else{
                    message = name+" is scheduled for "+Integer.toString(appointmentCount)+" appointments on "+startDateOnly+" starting at "+startTimeOnly+". Please check your calendar";
                    title ="Carelink Companion - Appointment Reminder";
                }

                Intent activityIntent = new Intent(context,MainActivity.class);
                NotificationUtils notificationUtils = new NotificationUtils(context);
                notificationUtils.showNotificationMessage(title,message, "", activityIntent, _id);

            }



        }
    }
}
