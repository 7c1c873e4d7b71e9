/*
 * Declares the realmGet$/realmSet$ accessor pairs Realm uses for an appointment detail record, one
 * pair per persisted field. The fields cover title, color and hex code, a therapist list stored as
 * a string, start and end Dates, identifier strings and Integers, notes, location, status, and a
 * list of NoteList objects.
 */
package io.realm;

import com.ixretix.parentapp.data.model.NoteList;

import java.util.Date;

public interface AppointmentDetailRealmProxyInterface {
    public String realmGet$appointmentTitle();
    public void realmSet$appointmentTitle(String value) ;
    public String realmGet$color() ;
    public void realmSet$color(String value) ;
    public String realmGet$hexCode() ;
    public void realmSet$hexCode(String value) ;
    public String realmGet$therapistList();
    public void realmSet$therapistList(String value);
    public Date realmGet$startTime() ;
    public void realmSet$startTime(Date value) ;
    public Date realmGet$endTime();
    public void realmSet$endTime(Date value) ;
    /**
     * Year, month and day are kept as separate nullable Integers alongside the startTime and
     * endTime Dates.
     */
    public Integer realmGet$yyyy() ;
    public void realmSet$yyyy(Integer value) ;
    public Integer realmGet$mm() ;
    public void realmSet$mm(Integer value) ;
    public Integer realmGet$dd();
    public void realmSet$dd(Integer value) ;
    public Integer realmGet$appointmenttypeid() ;
    public void realmSet$appointmenttypeid(Integer value) ;
    public String realmGet$patientID() ;
    public void realmSet$patientID(String value) ;
    public String realmGet$hremployeeid() ;
    public void realmSet$hremployeeid(String value);
    public String realmGet$tmtimecardid();
    public void realmSet$tmtimecardid(String value);
    public String realmGet$notes();
    public void realmSet$notes(String value);

    public String realmGet$location();
    public void realmSet$location(String value);

    public Integer realmGet$tmworkauthorizationid();
    public void realmSet$tmworkauthorizationid(Integer value);

    public Integer realmGet$timestatusid();
    public void realmSet$timestatusid(Integer value);

    /**
     * The only list-valued field is a RealmList of NoteList objects, unlike notes and
     * sessionNotes, which are plain strings.
     */
    public RealmList<NoteList> realmGet$noteList();
    public void realmSet$noteList(RealmList<NoteList> value);

    public String realmGet$sessionNotes();
    public void realmSet$sessionNotes(String value);

}
