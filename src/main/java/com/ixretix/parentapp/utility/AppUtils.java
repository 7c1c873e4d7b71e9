/*
 * Static helpers used across screens for fragments, version checks, connectivity, alert dialogs,
 * date and time text, minute conversions and appointment labels. The methods share no state apart
 * from the public contextMainActivity field, and they do not call each other.
 * convertStringValueToMinute parses the strings that convertMinuteValueToRespectiveString
 * produces. Several date formatters follow one pattern: format in the default locale, upper-case
 * the first character, and, when LocaleTranslate reports isLocale, append an English ordinal
 * suffix chosen from the day number. Logout is signalled by posting a LogoutEvent on the default
 * EventBus rather than by calling any screen directly.
 */
package com.ixretix.parentapp.utility;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.utility.listeners.LogoutEvent;
import com.google.common.base.Preconditions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class AppUtils {
    public static Context contextMainActivity;

    /**
     * replace removes any fragments already in frameId before adding this one under tag.
     * commitAllowingStateLoss lets the call succeed after the activity has saved its state, at the
     * cost of losing the change if that saved state is later restored.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId, String tag) {
        Preconditions.checkNotNull(fragmentManager);
        Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The framework fade animations play on the fragment coming in and on the one being
        // replaced.
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        transaction.replace(frameId, fragment, tag);
        transaction.commitAllowingStateLoss();
    }


    /**
     * True when version is strictly below otherVersion, comparing each dot-separated part as a
     * number: "1.1.22" is below "1.2.0", and a missing part counts as 0. A part that is not a
     * number makes parseInt throw NumberFormatException.
     */
    public static boolean isVersionBelow(String version, String otherVersion) {
        String[] first = version.split("\\."), second = otherVersion.split("\\.");
        for (int i = 0; i < Math.max(first.length, second.length); i++) {
            int a = i < first.length ? Integer.parseInt(first[i]) : 0, b = i < second.length ? Integer.parseInt(second[i]) : 0;
            // The first differing part decides. "1.2" and "1.2.0" compare equal, so the loop runs
            // out and false is returned.
            if (a != b) return a < b;
        }
        return false;
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and the null check
        // turns that into false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Not cancelable, so back presses and outside taps do not close it. Only OK does, calling
     * onClickListener, and the dialog is returned already shown.
     */
    public static AlertDialog showAlertDialog(Context context, String title, String msg, DialogInterface.OnClickListener onClickListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, onClickListener).show();
    }

    public static String dateFormat(Date date, String format) {
        // Creates a new SimpleDateFormat on each call, because instances of that class must not be
        // shared across threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * Date.getHours() is 0–23, so the length test separates 10–23 from 0–9. Worked cases: 9:30
     * picks "h:mm aa", while 9:00 and 14:00 pick "h aa". Spaces are then stripped, so "9:30 AM"
     * becomes "9:30AM" in an English locale.
     */
    public static String dateFormatForView(Date date, String format) {

        // Two-digit hours with minutes keep the given format
        if (Integer.toString(Math.abs(date.getHours())).trim().length() == 2 || date.getMinutes() > 0) {
            if (Integer.toString(Math.abs(date.getHours())).trim().length() == 2) {

                if (date.getMinutes() <= 0) {
                    format = "h aa";
                }
            } else {
                format = "h:mm aa";
            }
        } else {
            format = "h aa";
        }

        return new SimpleDateFormat(format, Locale.getDefault()).format(date).replace(" ", "");
    }

    /**
     * Picks the pattern exactly as dateFormatForView does, but keeps spaces and only collapses
     * each ". " to ".".
     */
    public static String dateFormatTimeOnly(Date date, String format) {
        if (Integer.toString(Math.abs(date.getHours())).trim().length() == 2 || date.getMinutes() > 0) {
            if (Integer.toString(Math.abs(date.getHours())).trim().length() == 2) {

                if (date.getMinutes() <= 0) {
                    format = "h aa";
                }
            } else {
                format = "h:mm aa";
            }
        } else {
            format = "h aa";
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(date).replace(". ", ".");

    }

    /**
     * The format must produce non-empty text, or substring(0, 1) throws. The suffix depends on the
     * last character of the whole string, so the pattern should end with the day number. For
     * example, "EEEE d" on the 21st gives "Friday 21", then "Friday 21st".
     */
    public static String dateFormatDay(Date date, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        String convertedString = simpleDateFormat.format(date);
        convertedString = convertedString.substring(0, 1).toUpperCase(Locale.getDefault()) + convertedString.substring(1);
        if (LocaleTranslate.getInstance().isLocale()) {
            // Tested on the Date itself, so the 11th, 12th and 13th get "th" even though their
            // last digits are 1, 2 and 3.
            if (date.getDate() > 10 && date.getDate() < 14) {
                convertedString = convertedString + "th";
            } else {
                if (convertedString.endsWith("1")) {
                    convertedString = convertedString + "st";
                } else if (convertedString.endsWith("2")) {
                    convertedString = convertedString + "nd";
                } else if (convertedString.endsWith("3")) {
                    convertedString = convertedString + "rd";
                } else {
                    convertedString = convertedString + "th";
                }
            }
        }
        return convertedString;
    }

    public static String dateFormatDayOnly(Date date, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        String formatted = simpleDateFormat.format(date);
        formatted = formatted.substring(0, 1).toUpperCase(Locale.getDefault()) + formatted.substring(1);
        // Splits at the first space only, and only the first piece gets the suffix. The formatted
        // text must contain a space, or arrSplit[1] throws. For example, "d MMMM" on the 2nd gives
        // "2 March", then "2nd March" when isLocale is set.
        String[] arrSplit = formatted.split(" ", 2);

        String convertedString = arrSplit[0];
        String convertedStringMonth = arrSplit[1];
        if (LocaleTranslate.getInstance().isLocale()) {
            if (date.getDate() > 10 && date.getDate() < 14) {
                convertedString = convertedString + "th";
            } else {
                if (convertedString.endsWith("1")) {
                    convertedString = convertedString + "st";
                } else if (convertedString.endsWith("2")) {
                    convertedString = convertedString + "nd";
                } else if (convertedString.endsWith("3")) {
                    convertedString = convertedString + "rd";
                } else {
                    convertedString = convertedString + "th";
                }
            }
        }
        return convertedString + " " + convertedStringMonth;
    }

    /**
     * Uses the same day-and-rest split as dateFormatDayOnly, but rejoins the pieces with " de ",
     * so "2 marzo" becomes "2 de marzo". With isLocale set, the day still gets an English suffix
     * first.
     */
    public static String dateFormatDaySpanish(Date date, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        String formatted = simpleDateFormat.format(date);
        formatted = formatted.substring(0, 1).toUpperCase(Locale.getDefault()) + formatted.substring(1);
        String[] arrSplit = formatted.split(" ", 2);

        String convertedString = arrSplit[0];
        String convertedStringMonth = arrSplit[1];
        if (LocaleTranslate.getInstance().isLocale()) {
            if (date.getDate() > 10 && date.getDate() < 14) {
                convertedString = convertedString + "th";
            } else {
                if (convertedString.endsWith("1")) {
                    convertedString = convertedString + "st";
                } else if (convertedString.endsWith("2")) {
                    convertedString = convertedString + "nd";
                } else if (convertedString.endsWith("3")) {
                    convertedString = convertedString + "rd";
                } else {
                    convertedString = convertedString + "th";
                }
            }
        }
        return convertedString + " de " + convertedStringMonth;
    }


    public static String dateFormatMonth(Date date, String format) {
        // Without a Locale argument, SimpleDateFormat formats in the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(date);
    }

    /**
     * Needs at least two space-separated tokens, and tokens after the second are dropped. The
     * exception is days 11–13 with isLocale set, where the whole string is kept and gets
     * R.string.th. For example, "MMM dd" on the 1st gives "Mar 01" and then "Mar 1", followed by
     * R.string.st when isLocale is set.
     */
    public static String dateFormatDayMonths(Date date, String format, Context context) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        String convertedString = simpleDateFormat.format(date);
        convertedString = convertedString.substring(0, 1).toUpperCase(Locale.getDefault()) + convertedString.substring(1);
        if (LocaleTranslate.getInstance().isLocale()) {
            if (date.getDate() > 10 && date.getDate() < 14) {
                convertedString = convertedString + context.getString(R.string.th);
            } else {

                String[] arrSplit = convertedString.split(" ");
                if (arrSplit[1].startsWith("0")) {
                    // Only days 01–09 start with 0, and each holds a single zero, so this removes
                    // just the leading one.
                    arrSplit[1] = arrSplit[1].replace("0", "");
                }

                String arrSplitConvertedString = arrSplit[0] + " " + arrSplit[1];

                if (arrSplitConvertedString.endsWith("1")) {
                    arrSplitConvertedString = arrSplitConvertedString + context.getString(R.string.st);
                } else if (arrSplitConvertedString.endsWith("2")) {
                    arrSplitConvertedString = arrSplitConvertedString + context.getString(R.string.nd);
                } else if (arrSplitConvertedString.endsWith("3")) {
                    arrSplitConvertedString = arrSplitConvertedString + context.getString(R.string.rd);
                } else {
                    arrSplitConvertedString = arrSplitConvertedString + context.getString(R.string.th);
                }
                convertedString = arrSplitConvertedString;
            }
        } else {
            String[] arrSplit = convertedString.split(" ");
            if (arrSplit[1].startsWith("0")) {
                arrSplit[1] = arrSplit[1].replace("0", "");
            }
            convertedString = arrSplit[0] + " " + arrSplit[1];
        }
        return convertedString;
    }

    /**
     * Returns null when the text cannot be parsed, so callers must check for it. parse reads from
     * the start and ignores trailing text, and lenient parsing rolls values such as month 13 into
     * the next year.
     */
    public static Date dateStringFormat(String dateString, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String monthAndDate(Date date, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * Works in the default time zone, giving midnight at the start of that local day.
     */
    public static Date getStartOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * 23:59:59.999 is the day's last millisecond, so the range from getStartOfDay to this value
     * covers the whole day inclusively.
     */
    public static Date getEndOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);

        return cal.getTime();
    }


    /**
     * Takes the first character of the first and last whitespace-separated tokens, so "John Smith"
     * gives "JS" and the single word "Anna" gives "AA". split keeps leading empty tokens, which
     * add nothing, so " Anna" gives "A" and "" gives "".
     */
    public static String getInitialCharacter(String name) {
        String shortName = "";

        String strings[] = name.split("\\s");

        String firstString = strings[0];
        String lastString = strings[strings.length - 1];

        if (firstString.length() < 1) {
            firstString = strings[0];
        } else {
            firstString = strings[0].substring(0, 1);
        }

        if (lastString.length() < 1) {
            lastString = strings[strings.length - 1];
        } else {
            lastString = strings[strings.length - 1].substring(0, 1);
        }
        shortName = firstString + lastString;

        return shortName;
    }

    public static void logoutOnSessionExpire(String message) {
        // Reaches whatever is subscribed to LogoutEvent on the default bus. This class holds no
        // reference to the receiver.
        EventBus.getDefault().post(new LogoutEvent(message));
    }

    /**
     * Reads the leading number and scales it by the unit word. The words are matched
     * case-sensitively in the order Minutes, Hour, Day, so the plurals Hours and Days also match:
     * "01 Hour" gives 60 and "3 Days" gives 4320. The empty string and text with none of these
     * words give 0. A non-numeric first token throws NumberFormatException.
     */
    public static int convertStringValueToMinute(String minuteString) {
        int minute = 0;

        if (!minuteString.isEmpty()) {

            String[] arrSplit = minuteString.split(" ");
            if (minuteString.contains("Minutes")) {
                if (arrSplit.length > 0) {
                    minute = Integer.parseInt(arrSplit[0]);
                }

            } else if (minuteString.contains("Hour")) {
                if (arrSplit.length > 0) {
                    minute = Integer.parseInt(arrSplit[0]) * 60;
                }
            } else if (minuteString.contains("Day")) {
                if (arrSplit.length > 0) {
                    minute = Integer.parseInt(arrSplit[0]) * 1440;
                }
            }
        }
        return minute;
    }

    /**
     * 1–59 → "n Minutes". 60–119 → "01 Hour" (zero-padded, whole hours). 120–720 → "n Hours".
     * 721–1439 → "". 1440–2879 → "01 Day", and above that "n Days". Zero or negative → "NA".
     * Example: 90 → "01 Hour", which converts back to 60.
     */
    public static String convertMinuteValueToRespectiveString(int minute) {
        String minuteString = "";

        if (minute > 0) {
            if (minute > 0 && minute < 60) {
                minuteString = minute + " Minutes";
            }

            if (minute > 59 && minute < 721) {
                int hour = minute / 60;
                if (hour > 1) {
                    minuteString = hour + " Hours";
                } else {
                    minuteString = String.format("%02d", hour) + " Hour";
                }

            }

            if (minute > 1439) {
                // Days are whole hours divided by 24. For example, 3000 minutes is 50 hours, which
                // is 2 days, giving "2 Days". Any value from 1440 to 2879 yields day 1 and the
                // padded singular.
                int hourInDays = minute / 60;
                int day = hourInDays / 24;
                if (day > 1) {
                    minuteString = day + " Days";
                } else {
                    minuteString = String.format("%02d", day) + " Day";
                }

            }
        } else {
            minuteString = "NA";
        }


        return minuteString;
    }

    /**
     * Scales by the display density. With density 2.0, 16 dp becomes 32 px, and dpFromPx divides
     * to undo it.
     */
    public static float pxFromDp(final Context context, final float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float dpFromPx(final Context context, final float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Every unit comes from integer division, so values truncate. For example, 5400 s is 1 hour
     * and reads "1 hour ago". 40 days is 960 hours, then 40 days, 5 weeks and 1 month, reading "1
     * month ago". Under an hour, minutes decide. A date less than a minute in the future truncates
     * to 0 and reads "a moment ago", while one further ahead gives "".
     */
    public static String getTimeAgo(Date date) {

        Date curDate = new Date();

        long difference = (curDate.getTime() - date.getTime()) / 1000;
        int minuteDifference = (int) (difference / 60);
        int hourDifference = (int) difference / 60 / 60;
        int dayDifference = (int) Math.ceil(hourDifference / 24);
        int weekDifference = (int) Math.ceil(dayDifference / 7);

        if (hourDifference> 0) {

            if (hourDifference == 1) {
                return "1 hour ago";
            } else if (hourDifference < 24) {
                return String.valueOf(hourDifference) + " hours ago";
            } else if (dayDifference == 1) {
                return "1 day ago";
            } else if (dayDifference < 7) {
                return String.valueOf(dayDifference) + " days ago";
            } else if (weekDifference < 4) {

                if (weekDifference == 1) {
                    return "1 week ago";
                } else {
                    return String.valueOf(weekDifference) + " weeks ago";
                }
            } else {
                // Months are weeks divided by 4, so 9 weeks gives "2 months ago".
                int monthDifference = (int) Math.ceil(weekDifference / 4);
                if (monthDifference == 1) {
                    return "1 month ago";

                } else {
                    return String.valueOf(monthDifference) + " months ago";

                }
            }
        }else {
            if(minuteDifference == 0){
                return "a moment ago";
            }else if(minuteDifference == 1){
                return "1 minute ago";
            }else if(minuteDifference<0){
                return "";
            }else{
                return String.valueOf(minuteDifference)+" minutes ago";
            }
        }
    }

    /**
     * Ids without a case, such as 3, 20–22, 35–99, anything above 107 or any negative value, keep
     * the "Type Not Found" default.
     */
    public static String getAppointmentTypeNameFromID(int typeID) {
        String typeName="Type Not Found";
        switch (typeID) {
            case 0:
                typeName = "Not an appointment";
                break;
            case 1:
                typeName = "Clinical - Therapy";
                break;
            case 2:
                typeName = "Clinical - Supervision";
                break;
            case 4:
                typeName = "Clinical - Training";
                break;
            case 5:
                typeName = "Clinical - New Case Overlap";
                break;
            case 6:
                typeName = "Clinical - Office Hours";
                break;
            case 7:
                typeName = "Clinical - Sick";
                break;
            case 8:
                typeName = "Clinical - Vacation";
                break;
            case 9:
                typeName = "Clinical - Other";
                break;
            case 10:
                typeName = "Clinical - Apprenticeship";
                break;
            case 11:
                typeName = "Clinical - Makeup";
                break;
            case 12:
                typeName = "Clinical - Billable Travel";
                break;
            case 13:
                typeName = "Clinical - Holiday";
                break;
            case 14:
                typeName = "Clinical - Reporting Time";
                break;
            case 15:
                typeName = "Clinical - Fill-in";
                break;
            case 16:
                typeName = "Clinical - Zero Travel";
                break;
            case 17:
                typeName = "Clinical - Initial Clinic";
                break;
            case 18:
                typeName = "Clinical - CBS";
                break;
            case 19:
                typeName = "Clinical - Clinic";
                break;

            case 23:
                typeName = "(Do Not Use) Clinical - Advanced Cognition Expert";
                break;
            case 24:
                typeName = "(Do Not Use) Clinical - Adults Expert";
                break;
            case 25:
                typeName = "Clinical - ABM Expert";
                break;
            case 26:
                typeName = "Clinical - Assessment Tech Expert";
                break;
            case 27:
                typeName = "Clinical - FSS Expert";
                break;
            case 28:
                typeName = "Clinical - SKILLS Expert";
                break;
            case 29:
                typeName = "(Do Not Use) Clinical - Visual Programming Expert";
                break;
            case 30:
                typeName = "Clinical - Assistant Supervision";
                break;
            case 31:
                typeName = "Clinical - Parent Training";
                break;
            case 32:
                typeName = "Clinical - Trainer";
                break;
            case 33:
                typeName = "Clinical - Intake Meeting";
                break;
            case 34:
                typeName = "Clinical - Supervision Indirect";
                break;

            case 100:
                typeName = "Admin - Office";
                break;
            case 101:
                typeName = "Admin - Therapist Liaison";
                break;
            case 102:
                typeName = "Admin - Sick";
                break;
            case 103:
                typeName = "Admin - Vacation";
                break;
            case 104:
                typeName = "Admin - Holiday";
                break;
            case 105:
                typeName = "Admin - Lunch";
                break;
            case 106:
                typeName = "Admin - Travel Time";
                break;
            case 107:
                typeName = "NPA Hours Consumed";
                break;
        }
        return typeName;
    }

    /**
     * Covers the same ids as getAppointmentTypeNameFromID with the "Clinical - " prefix and the
     * "(Do Not Use)" marker dropped. The admin labels and the unknown-id default are unchanged.
     */
    public static String getAppointmentShortTypeNameFromID(int typeID) {
        String typeName="Type Not Found";
        switch (typeID) {
            case 0:
                typeName = "Not an appointment";
                break;
            case 1:
                typeName = "Therapy";
                break;
            case 2:
                typeName = "Supervision";
                break;
            case 4:
                typeName = "Training";
                break;
            case 5:
                typeName = "New Case Overlap";
                break;
            case 6:
                typeName = "Office Hours";
                break;
            case 7:
                typeName = "Sick";
                break;
            case 8:
                typeName = "Vacation";
                break;
            case 9:
                typeName = "Other";
                break;
            case 10:
                typeName = "Apprenticeship";
                break;
            case 11:
                typeName = "Makeup";
                break;
            case 12:
                typeName = "Billable Travel";
                break;
            case 13:
                typeName = "Holiday";
                break;
            case 14:
                typeName = "Reporting Time";
                break;
            case 15:
                typeName = "Fill-in";
                break;
            case 16:
                typeName = "Zero Travel";
                break;
            case 17:
                typeName = "Initial Clinic";
                break;
            case 18:
                typeName = "CBS";
                break;
            case 19:
                typeName = "Clinic";
                break;

            case 23:
                typeName = "Advanced Cognition Expert";
                break;
            case 24:
                typeName = "Adults Expert";
                break;
            case 25:
                typeName = "ABM Expert";
                break;
            case 26:
                typeName = "Assessment Tech Expert";
                break;
            case 27:
                typeName = "FSS Expert";
                break;
            case 28:
                typeName = "SKILLS Expert";
                break;
            case 29:
                typeName = "Visual Programming Expert";
                break;
            case 30:
                typeName = "Assistant Supervision";
                break;
            case 31:
                typeName = "Parent Training";
                break;
            case 32:
                typeName = "Trainer";
                break;
            case 33:
                typeName = "Intake Meeting";
                break;
            case 34:
                typeName = "Supervision Indirect";
                break;

            case 100:
                typeName = "Admin - Office";
                break;
            case 101:
                typeName = "Admin - Therapist Liaison";
                break;
            case 102:
                typeName = "Admin - Sick";
                break;
            case 103:
                typeName = "Admin - Vacation";
                break;
            case 104:
                typeName = "Admin - Holiday";
                break;
            case 105:
                typeName = "Admin - Lunch";
                break;
            case 106:
                typeName = "Admin - Travel Time";
                break;
            case 107:
                typeName = "NPA Hours Consumed";
                break;
        }
        return typeName;
    }
}
