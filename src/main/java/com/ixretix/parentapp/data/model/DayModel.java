/*
 * Groups appointment records into per-day lists and, within each day, builds display entries for a
 * day view. getData is the main path: it groups appointments by their formatted start day, works
 * out each day's clinic window with getTheLargestInterval, and merges the clinic appointments and
 * the supervision appointments inside that window into one sorted entry. That merged entry is
 * sorted by start time, then by therapist role through LocalDataSource, then by appointment type.
 * Several of the sort helpers reorder or shrink the list they are given instead of working on a
 * copy.
 */
package com.ixretix.parentapp.data.model;

import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.utility.AppUtils;
import com.ixretix.parentapp.utility.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * DayModel is converts appointment list into day wise list format.
 */

public class DayModel {
    /**
     * Convert appointment list into day wise list of appointment.
     *
     * @param totalList list of appointment.
     * @return days
     */
    public static List<List<AppointmentDetail>> getDayWiseListOfAppointment(List<AppointmentDetail> totalList) {
        // Each appointment starts its own group, so a day with three appointments yields three
        // equal groups in the result; getData collapses them because they share one map key.
        List<List<AppointmentDetail>> listOfDayAppointmentList = new ArrayList<>();
        for (AppointmentDetail model : totalList) {
            List<AppointmentDetail> dayModelList = new ArrayList<>();
            // The day key is weekday, month name and day of month with no year, so grouping is by
            // this formatted string alone.
            String day = AppUtils.dateFormatDay(model.getStartTime(), "EEEE MMMM d");
            for (AppointmentDetail innerModel : totalList) {
                if (AppUtils.dateFormatDay(innerModel.getStartTime(), "EEEE MMMM d").equals(day)) {
                    dayModelList.add(innerModel);
                }
            }
            if (dayModelList.size() > 0) {
                listOfDayAppointmentList.add(dayModelList);
            }
        }

        return listOfDayAppointmentList;
    }

    /**
     * Builds one group per distinct day. Groups are ordered by the first appearance of their day
     * in the input, and each group keeps the input order.
     */
    public static List<List<AppointmentDetail>> getDayWiseList(List<AppointmentDetail> totalList) {
        List<List<AppointmentDetail>> listOfDayAppointmentList = new ArrayList<>();

        // Finds the distinct day keys in first-seen order before grouping, so each day is grouped
        // once, unlike getDayWiseListOfAppointment.
        final List<String> days = new ArrayList<>();
        for (AppointmentDetail model : totalList) {
            String day = AppUtils.dateFormatDay(model.getStartTime(), "EEEE MMMM d");
            if (!days.contains(day)) {
                days.add(day);
            }
        }

        for (String day : days) {
            final List<AppointmentDetail> dayModelList = new ArrayList<>();

            for (AppointmentDetail innerModel : totalList) {
                if (AppUtils.dateFormatDay(innerModel.getStartTime(), "EEEE MMMM d").equals(day)) {
                    dayModelList.add(innerModel);
                }
            }
            if (dayModelList.size() > 0) {
                listOfDayAppointmentList.add(dayModelList);
            }
        }

        return listOfDayAppointmentList;
    }

    /**
     * Groups each day's clinical appointments (type 19) and the supervisor appointments (type 2)
     * inside the clinical hours into one entry; every other appointment gets its own entry.
     */
    public static LinkedHashMap<String, List<List<AppointmentDetail>>> getData(
            List<AppointmentDetail> getDayWiseList) {
        LinkedHashMap<String, List<List<AppointmentDetail>>>
                getSuperVisorDayWiseList = new LinkedHashMap<>();

        // Each day yields one group for every appointment on it. All of them carry the same key,
        // so only one entry per day remains in the map.
        List<List<AppointmentDetail>>
                totalAppointment = DayModel.getDayWiseListOfAppointment(getDayWiseList);
        for (List<AppointmentDetail> aptList : totalAppointment) {
            Boolean isSuperVisorAppntAdded = false;
            List<List<AppointmentDetail>> intReferencedList = new ArrayList<>();

            // Null when the day has no clinic appointment; isValidSuperVisorAppointment then
            // rejects every supervision appointment, and only clinic ones are merged.
            Map<Date, Date> clinicalAppntRelatedHours = getTheLargestInterval(aptList);

            // Collects every clinic appointment plus each supervision appointment inside the
            // window, keeping day order; this list becomes the single merged entry.
            ArrayList<AppointmentDetail> superVisorappointmentDetails = new ArrayList<>();

            for (AppointmentDetail appointmentDetail : aptList) {
                if (appointmentDetail.getAppointmenttypeid() == Constants.CLINICAL_CLINIC ||
                        isValidSuperVisorAppointment(appointmentDetail, clinicalAppntRelatedHours)) {
                    superVisorappointmentDetails.add(appointmentDetail);
                }
            }

            // The merged entry is inserted where the first qualifying appointment sits. Later
            // qualifying ones are skipped because they are already in it, and all others become
            // one-item entries.
            for (AppointmentDetail model : aptList) {
                if (model.getAppointmenttypeid() == Constants.CLINICAL_CLINIC || isValidSuperVisorAppointment(model, clinicalAppntRelatedHours)) {
                    if (!isSuperVisorAppntAdded) {
                        // A single-item list needs no sorting, so the role lookup is skipped for
                        // it.
                        if (superVisorappointmentDetails.size() > 1) {
                            intReferencedList.add(sortBasedOnAppointmentTime(superVisorappointmentDetails));
                        } else {
                            intReferencedList.add(superVisorappointmentDetails);
                        }
                        isSuperVisorAppntAdded = true;
                    }
                } else {
                    List<AppointmentDetail> otherAppntModel = new ArrayList<>();
                    otherAppntModel.add(model);
                    intReferencedList.add(otherAppntModel);
                }
            }

            // LinkedHashMap keeps a key's first insertion position when the key is put again, so
            // repeated puts for one day replace its value without moving the day.
            getSuperVisorDayWiseList.put(AppUtils.dateFormatDay(aptList.get(0).getStartTime(), "EEEE MMMM d"), intReferencedList);
        }

        return getSuperVisorDayWiseList;
    }

    /**
     * Sorts the caller's list in place by start time, then returns a new list reordered by role
     * and type. Because of the stable sorts and ordered moves, the earlier ordering stays within
     * each tier.
     */
    public static List<AppointmentDetail> sortBasedOnAppointmentTime(List<AppointmentDetail> superVisorAppointment) {
        Collections.sort(superVisorAppointment, new Comparator<AppointmentDetail>() {
            @Override
            public int compare(AppointmentDetail o1, AppointmentDetail o2) {
                return o1.getStartTime().compareTo(o2.getStartTime());
            }
        });
        superVisorAppointment = sortedListBasedOnRole(superVisorAppointment);
        return superVisorAppointment;
    }

    public static List<AppointmentDetail> sortAppointments(List<AppointmentDetail> superVisorAppointment) {
        // Same in-place start-time sort with no role or type reordering; the returned list is the
        // argument itself.
        Collections.sort(superVisorAppointment, (o1, o2) -> o1.getStartTime().compareTo(o2.getStartTime()));
        return superVisorAppointment;
    }

    /**
     * Moves to the front each appointment whose therapists include one marked as supervisor or one
     * whose color contains 800080. Each appointment's therapist-list string must be non-null,
     * since it is split on commas to look up therapists.
     */
    private static List<AppointmentDetail> sortedListBasedOnRole(List<AppointmentDetail> superVisorAppointment) {
        List<AppointmentDetail> oginalList = new ArrayList<>();

        int countElement = superVisorAppointment.size();
        for (int i = 0; i < countElement; i++) {
            AppointmentDetail model = superVisorAppointment.get(i);
            List<String> therapistIds = Arrays.asList(model.getTherapistList().split(","));
            List<TherapistList> roleList = LocalDataSource.getInstance().getTherapistList(therapistIds);
            if (roleList != null) {
                for (TherapistList therapistList : roleList) {
                    // The supervisor flag is checked first; a therapist's color is read only when
                    // that flag is null or false.
                    if (therapistList.getSupervisor() != null && therapistList.getSupervisor()) {
                        oginalList.add(model);
                        break;
                    } else if (therapistList.getColor().contains("800080")) {
                        oginalList.add(model);
                        break;
                    }
                }
            }
        }
        // Removes the moved appointments from the argument list itself, then appends the rest
        // after them, so the caller's list loses those items.
        superVisorAppointment.removeAll(oginalList);
        oginalList.addAll(superVisorAppointment);

        oginalList = sortBasedOnAppointmentType(oginalList);

        return oginalList;
    }

    /**
     * Moves SUPERVISION-type appointments to the front and keeps relative order otherwise. For
     * example, [clinic A, supervision B, clinic C] becomes [B, A, C].
     */
    private static List<AppointmentDetail> sortBasedOnAppointmentType(List<AppointmentDetail> superVisorAppointment) {
        List<AppointmentDetail> oginalList = new ArrayList<>();

        int countElement = superVisorAppointment.size();
        for (int i = 0; i < countElement; i++) {
            AppointmentDetail model = superVisorAppointment.get(i);
            if (model.getAppointmenttypeid() == Constants.SUPERVISION) {
                oginalList.add(model);
            }
        }
        superVisorAppointment.removeAll(oginalList);
        oginalList.addAll(superVisorAppointment);

        return oginalList;
    }

    /**
     * Returns a one-entry map from the earliest clinic start to the latest clinic end, or null if
     * there is no clinic appointment. For example, clinics at 9:00–11:00 and 10:00–13:00 give
     * {9:00 → 13:00}.
     */
    public static Map<Date, Date> getTheLargestInterval(List<AppointmentDetail> total) {
        total = getOnlyClinicalAppointment(total);

        List<AppointmentDetail> startDate = new ArrayList<>(), endDate = new ArrayList<>();

        startDate.addAll(total);
        endDate.addAll(total);


        Collections.sort(startDate, new Comparator<AppointmentDetail>() {
            @Override
            public int compare(AppointmentDetail o1, AppointmentDetail o2) {
                return o1.getStartTime().compareTo(o2.getStartTime());
            }
        });

        // Sorted separately by end time, because the appointment with the latest end need not be
        // the one with the latest start.
        Collections.sort(endDate, new Comparator<AppointmentDetail>() {
            @Override
            public int compare(AppointmentDetail o1, AppointmentDetail o2) {
                return o1.getEndTime().compareTo(o2.getEndTime());
            }
        });

        if (startDate.size() > 0 && endDate.size() > 0) {
            Date start = startDate.get(0).getStartTime();
            Date endTime = endDate.get(endDate.size() - 1).getEndTime();
            Map<Date, Date> newMap = new HashMap<>();
            newMap.put(start, endTime);
            return newMap;
        } else {
            return null;
        }
    }

    /**
     * Bounds are inclusive. For example, with a window of 9:00–13:00, supervision at 10:00–12:00
     * or 9:00–13:00 qualifies, and 8:30–10:00 does not.
     */
    private static boolean isValidSuperVisorAppointment(
            AppointmentDetail appointmentDetail, Map<Date, Date> clinicalAppntRelatedHours) {
        if (appointmentDetail.getAppointmenttypeid() == Constants.SUPERVISION && clinicalAppntRelatedHours != null) {
            // The map from getTheLargestInterval holds exactly one entry, so only the first entry
            // is read.
            Map.Entry<Date, Date> entry = clinicalAppntRelatedHours.entrySet().iterator().next();
            Date startTime = entry.getKey();
            Date endTime = entry.getValue();

            if (startTime != null && endTime != null) {
                if ((appointmentDetail.getStartTime().after(startTime) || appointmentDetail.getStartTime().equals(startTime)) &&
                        (appointmentDetail.getEndTime().before(endTime) || appointmentDetail.getEndTime().equals(endTime))) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Filters by the clinic type id and keeps input order.
     */
    private static List<AppointmentDetail> getOnlyClinicalAppointment(List<AppointmentDetail> total) {
        List<AppointmentDetail> onlyClinicalModel = new ArrayList<>();
        int totalSize = total.size();
        for (int i = 0; i < totalSize; i++) {
            AppointmentDetail model = total.get(i);
            if (model.getAppointmenttypeid() == Constants.CLINICAL_CLINIC) {
                onlyClinicalModel.add(model);
            }
        }
        return onlyClinicalModel;
    }
}
