/*
 * Maps the AppointmentDetail model onto one row of a Realm table: each realmGet$/realmSet$
 * accessor reads or writes one column through the shared proxyState and the column indices in
 * AppointmentDetailColumnInfo. A proxy is usable only after realm$injectObjectContext copies the
 * Realm, row and flags from BaseRealm.objectContext, so callers fill that context, construct the
 * proxy, then clear it. Static helpers bring data in from JSON objects, JSON streams and Java
 * objects (copyOrUpdate, copy, update, insert, insertOrUpdate), and createDetachedCopy builds
 * unmanaged copies. tmtimecardid is the string primary key, and noteList links to rows handled by
 * NoteListRealmProxy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixretix.parentapp.data.model.AppointmentDetail;
import com.ixretix.parentapp.data.model.NoteList;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentDetailRealmProxy extends AppointmentDetail
    implements RealmObjectProxy, AppointmentDetailRealmProxyInterface {

    /**
     * Holds the native column index for each persisted field of the AppointmentDetail table,
     * resolved from the Realm's schema. Every accessor and every native insert in this class
     * addresses a column through one of these longs. A field added to the model therefore needs
     * matching entries here, in both copy paths, in FIELD_NAMES and in
     * createExpectedObjectSchemaInfo, because all five are kept in step by hand.
     */
    static final class AppointmentDetailColumnInfo extends ColumnInfo {
        /**
         * One index per column, in the same order as FIELD_NAMES; noteListIndex refers to the
         * link-list column rather than to a value column.
         */
        long tmtimecardidIndex;
        long hremployeeidIndex;
        long patientIDIndex;
        long startTimeIndex;
        long endTimeIndex;
        long tmworkauthorizationidIndex;
        long timestatusidIndex;
        long appointmenttypeidIndex;
        long notesIndex;
        long sessionNotesIndex;
        long mmIndex;
        long ddIndex;
        long yyyyIndex;
        long appointmentTitleIndex;
        long therapistListIndex;
        long locationIndex;
        long colorIndex;
        long hexCodeIndex;
        long noteListIndex;

        /**
         * Looks up each column by its property name in the schema of the AppointmentDetail object
         * type and keeps the index that addColumnDetails returns. Lookup is by string, so these
         * names must match createExpectedObjectSchemaInfo exactly.
         */
        AppointmentDetailColumnInfo(OsSchemaInfo schemaInfo) {
            // The 19 given to the base class is the column count: eighteen value columns plus the
            // noteList link list, matching the nineteen addColumnDetails calls below.
            super(19);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AppointmentDetail");
            this.tmtimecardidIndex = addColumnDetails("tmtimecardid", objectSchemaInfo);
            this.hremployeeidIndex = addColumnDetails("hremployeeid", objectSchemaInfo);
            this.patientIDIndex = addColumnDetails("patientID", objectSchemaInfo);
            this.startTimeIndex = addColumnDetails("startTime", objectSchemaInfo);
            this.endTimeIndex = addColumnDetails("endTime", objectSchemaInfo);
            this.tmworkauthorizationidIndex = addColumnDetails("tmworkauthorizationid", objectSchemaInfo);
            this.timestatusidIndex = addColumnDetails("timestatusid", objectSchemaInfo);
            this.appointmenttypeidIndex = addColumnDetails("appointmenttypeid", objectSchemaInfo);
            this.notesIndex = addColumnDetails("notes", objectSchemaInfo);
            this.sessionNotesIndex = addColumnDetails("sessionNotes", objectSchemaInfo);
            this.mmIndex = addColumnDetails("mm", objectSchemaInfo);
            this.ddIndex = addColumnDetails("dd", objectSchemaInfo);
            this.yyyyIndex = addColumnDetails("yyyy", objectSchemaInfo);
            this.appointmentTitleIndex = addColumnDetails("appointmentTitle", objectSchemaInfo);
            this.therapistListIndex = addColumnDetails("therapistList", objectSchemaInfo);
            this.locationIndex = addColumnDetails("location", objectSchemaInfo);
            this.colorIndex = addColumnDetails("color", objectSchemaInfo);
            this.hexCodeIndex = addColumnDetails("hexCode", objectSchemaInfo);
            this.noteListIndex = addColumnDetails("noteList", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes over src's shared details
         * and the mutable flag, then copy(src, this) fills in the nineteen index fields that only
         * this subclass declares.
         */
        AppointmentDetailColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a fresh instance with the same indices, mutable or not as asked, without
            // reading the schema again.
            return new AppointmentDetailColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the two ColumnInfo objects describe this table; info from another
            // table fails with ClassCastException before any index is copied.
            final AppointmentDetailColumnInfo src = (AppointmentDetailColumnInfo) rawSrc;
            final AppointmentDetailColumnInfo dst = (AppointmentDetailColumnInfo) rawDst;
            dst.tmtimecardidIndex = src.tmtimecardidIndex;
            dst.hremployeeidIndex = src.hremployeeidIndex;
            dst.patientIDIndex = src.patientIDIndex;
            dst.startTimeIndex = src.startTimeIndex;
            dst.endTimeIndex = src.endTimeIndex;
            dst.tmworkauthorizationidIndex = src.tmworkauthorizationidIndex;
            dst.timestatusidIndex = src.timestatusidIndex;
            dst.appointmenttypeidIndex = src.appointmenttypeidIndex;
            dst.notesIndex = src.notesIndex;
            dst.sessionNotesIndex = src.sessionNotesIndex;
            dst.mmIndex = src.mmIndex;
            dst.ddIndex = src.ddIndex;
            dst.yyyyIndex = src.yyyyIndex;
            dst.appointmentTitleIndex = src.appointmentTitleIndex;
            dst.therapistListIndex = src.therapistListIndex;
            dst.locationIndex = src.locationIndex;
            dst.colorIndex = src.colorIndex;
            dst.hexCodeIndex = src.hexCodeIndex;
            dst.noteListIndex = src.noteListIndex;
        }
    }

    /**
     * Property names in schema order, returned by getFieldNames; one static list is shared by
     * every caller.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("tmtimecardid");
        fieldNames.add("hremployeeid");
        fieldNames.add("patientID");
        fieldNames.add("startTime");
        fieldNames.add("endTime");
        fieldNames.add("tmworkauthorizationid");
        fieldNames.add("timestatusid");
        fieldNames.add("appointmenttypeid");
        fieldNames.add("notes");
        fieldNames.add("sessionNotes");
        fieldNames.add("mm");
        fieldNames.add("dd");
        fieldNames.add("yyyy");
        fieldNames.add("appointmentTitle");
        fieldNames.add("therapistList");
        fieldNames.add("location");
        fieldNames.add("color");
        fieldNames.add("hexCode");
        fieldNames.add("noteList");
        // Wrapping in unmodifiableList means a caller that calls add or remove on the list from
        // getFieldNames gets UnsupportedOperationException instead of changing what other callers
        // see.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices for this proxy's table, taken from the object context in
     * realm$injectObjectContext; they stay null until that runs, so no accessor may be called
     * earlier.
     */
    private AppointmentDetailColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row. Every accessor goes through it, and its
     * isUnderConstruction flag decides whether a setter writes a default value or a live value.
     */
    private ProxyState<AppointmentDetail> proxyState;
    /**
     * Lazily built wrapper around the noteList link column. realmGet$noteList caches it here, so
     * repeated reads return the same RealmList instance instead of a new one each time.
     */
    private RealmList<NoteList> noteListRealmList;

    /**
     * proxyState has no initializer and must already be non-null when this body runs, which means
     * realm$injectObjectContext has to be reached while the superclass constructor executes.
     * setConstructionFinished then moves every setter from the default-value path to the
     * live-write path.
     */
    AppointmentDetailRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Builds a new ProxyState from the Realm, row, column info, default-value flag and excluded
     * field names held in BaseRealm.objectContext. The caller must fill the context with set
     * before constructing the proxy and clear it afterwards, as createOrUpdateUsingJsonObject and
     * copyOrUpdate do in try/finally blocks.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so a bound proxy keeps its state instead of being rebound
        // to whatever the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The context is read once, so every piece taken from it below describes the same row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AppointmentDetailColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AppointmentDetail>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the excluded field list matter only while the object is under
        // construction; the setters consult them in that phase alone.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * String columns return the stored value as it is, with null for an empty cell, so no isNull
     * check is needed here, unlike the Date and Integer getters.
     */
    @SuppressWarnings("cast")
    public String realmGet$tmtimecardid() {
        // Confirms the owning Realm is still usable before the row is read; every getter and every
        // live setter starts with this check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tmtimecardidIndex);
    }

    /**
     * tmtimecardid is written only when the row is created, by passing it to createObjectInternal
     * in the JSON and copy paths. It therefore never goes through this setter on a managed object.
     */
    public void realmSet$tmtimecardid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they are set.
        proxyState.getRealm$realm().checkIfValid();
        // Reached on every call after construction, whatever the value, even one equal to the
        // current key. checkIfValid runs first, so a closed Realm reports that problem instead.
        throw new RealmException("Primary key field 'tmtimecardid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$hremployeeid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.hremployeeidIndex);
    }

    /**
     * All non-key setters share this two-phase shape. During construction the value counts as a
     * default: it is dropped when the context rejects defaults (copy and the update paths pass
     * false, the JSON create path passes true), otherwise it is written through the Table. After
     * construction it is a plain write through the Row. null clears the cell, which the schema
     * allows because every property there is declared with isRequired false.
     */
    public void realmSet$hremployeeid(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context rejects defaults, a value assigned while the object is still being
            // constructed is discarded, so it cannot overwrite data already in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writing through the Table with row.getIndex() instead of through the Row lets
                // the trailing true mark the write as a default value.
                row.getTable().setNull(columnInfo.hremployeeidIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.hremployeeidIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hremployeeidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.hremployeeidIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$patientID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.patientIDIndex);
    }

    public void realmSet$patientID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.patientIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.patientIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.patientIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.patientIDIndex, value);
    }

    /**
     * Checks isNull first and returns null for an empty cell; only a non-null cell is read with
     * getDate.
     */
    @SuppressWarnings("cast")
    public java.util.Date realmGet$startTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.startTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.startTimeIndex);
    }

    /**
     * startTime and endTime are independent columns; nothing here compares them, so an endTime
     * earlier than startTime is stored as given.
     */
    public void realmSet$startTime(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.startTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startTimeIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.startTimeIndex, value);
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$endTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.endTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.endTimeIndex);
    }

    public void realmSet$endTime(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.endTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endTimeIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.endTimeIndex, value);
    }

    /**
     * Integer columns are stored as long values; the isNull check makes an empty cell read back as
     * null rather than 0.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$tmworkauthorizationid() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.tmworkauthorizationidIndex)) {
            return null;
        }
        // The (int) cast keeps the low 32 bits of the stored long before autoboxing, so a stored
        // 42 comes back as Integer 42.
        return (int) proxyState.getRow$realm().getLong(columnInfo.tmworkauthorizationidIndex);
    }

    public void realmSet$tmworkauthorizationid(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tmworkauthorizationidIndex, row.getIndex(), true);
                return;
            }
            // The Integer is unboxed and widened to long for storage, so 42 is stored as 42L.
            // Values that come in through these setters are always in int range, so the (int) cast
            // in the getter returns them unchanged.
            row.getTable().setLong(columnInfo.tmworkauthorizationidIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tmworkauthorizationidIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.tmworkauthorizationidIndex, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$timestatusid() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.timestatusidIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.timestatusidIndex);
    }

    public void realmSet$timestatusid(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timestatusidIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.timestatusidIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timestatusidIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.timestatusidIndex, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$appointmenttypeid() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.appointmenttypeidIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.appointmenttypeidIndex);
    }

    public void realmSet$appointmenttypeid(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appointmenttypeidIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.appointmenttypeidIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appointmenttypeidIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.appointmenttypeidIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notesIndex);
    }

    public void realmSet$notes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notesIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.notesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notesIndex, value);
    }

    /**
     * notes and sessionNotes are separate string columns; neither setter touches the other one or
     * the noteList links.
     */
    @SuppressWarnings("cast")
    public String realmGet$sessionNotes() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sessionNotesIndex);
    }

    public void realmSet$sessionNotes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sessionNotesIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.sessionNotesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sessionNotesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sessionNotesIndex, value);
    }

    /**
     * mm, dd and yyyy follow the same nullable-integer pattern as tmworkauthorizationid; each is a
     * separate column, and nothing here ties them to startTime or endTime.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$mm() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mmIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.mmIndex);
    }

    public void realmSet$mm(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mmIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.mmIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mmIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.mmIndex, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$dd() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ddIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.ddIndex);
    }

    public void realmSet$dd(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ddIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.ddIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ddIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.ddIndex, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$yyyy() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.yyyyIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.yyyyIndex);
    }

    public void realmSet$yyyy(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.yyyyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.yyyyIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.yyyyIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.yyyyIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$appointmentTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.appointmentTitleIndex);
    }

    public void realmSet$appointmentTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appointmentTitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.appointmentTitleIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appointmentTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.appointmentTitleIndex, value);
    }

    /**
     * therapistList is a single string column, not a link list; in this table only noteList holds
     * links.
     */
    @SuppressWarnings("cast")
    public String realmGet$therapistList() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.therapistListIndex);
    }

    public void realmSet$therapistList(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.therapistListIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.therapistListIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.therapistListIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.therapistListIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$location() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.locationIndex);
    }

    public void realmSet$location(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.locationIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.locationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.locationIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.locationIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$color() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.colorIndex);
    }

    public void realmSet$color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.colorIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.colorIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.colorIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.colorIndex, value);
    }

    /**
     * color and hexCode are plain strings with no format check here; whatever text arrives is
     * stored and returned unchanged.
     */
    @SuppressWarnings("cast")
    public String realmGet$hexCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.hexCodeIndex);
    }

    public void realmSet$hexCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.hexCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.hexCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hexCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.hexCodeIndex, value);
    }

    /**
     * Builds the RealmList over the link column on first use and keeps it for later calls. The
     * list is live, so elements added to or removed from it change the stored links directly.
     */
    @SuppressWarnings("cast")
    public RealmList<NoteList> realmGet$noteList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (noteListRealmList != null) {
            return noteListRealmList;
        } else {
            // getLinkList gives the native list for this row's noteList column. The RealmList
            // wraps it together with the Realm so that its elements come back as NoteList objects.
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.noteListIndex);
            noteListRealmList = new RealmList<NoteList>(NoteList.class, osList, proxyState.getRealm$realm());
            return noteListRealmList;
        }
    }

    /**
     * Replaces the whole link list. During construction, with defaults accepted and noteList not
     * excluded, unmanaged elements are first copied into the Realm. The shared code below then
     * removes the stored links and adds one link per element, rejecting elements that are
     * unmanaged, invalid or from another Realm.
     */
    public void realmSet$noteList(RealmList<NoteList> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts noteList on the exclude list when the JSON
            // carries that key. A list assigned during construction is then skipped, and the
            // JSON's list is applied afterwards instead.
            if (proxyState.getExcludeFields$realm().contains("noteList")) {
                return;
            }
            // A managed list already holds rows and is used directly. An unmanaged one is rebuilt
            // into a new RealmList, so the caller's own list is not modified. Outside construction
            // this branch is never taken, so an unmanaged element reaches the checks below as it
            // is.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<NoteList> original = value;
                value = new RealmList<NoteList>();
                for (NoteList item : original) {
                    // null entries and objects that are already managed are kept as they are; only
                    // unmanaged NoteList objects go through copyToRealm. Order is kept: a list of
                    // three inputs gives a list of three elements in the same positions.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both phases arrive here: construction falls through once its checks pass, and a live
        // call comes straight in.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getLinkList(columnInfo.noteListIndex);
        // Removing all links first gives replace semantics. Passing a list of two notes leaves
        // exactly those two links, and passing null leaves the list empty rather than unchanged.
        links.removeAll();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Each element is checked just before it is linked, so an exception part way through
            // leaves only the elements before it in the list.
            if (!RealmObject.isManaged(linkedObject) || !RealmObject.isValid(linkedObject)) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Realm instances are compared by reference, so any NoteList whose proxy holds a
            // different Realm instance is rejected.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Stores the link as the row index of the target NoteList row.
            links.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Describes the table this class expects: each property's name and type plus three flags,
     * which in Realm's builder are isPrimaryKey, isIndexed and isRequired, in that order.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AppointmentDetail");
        // tmtimecardid is the primary key and is indexed, but it is not required, so a null key is
        // permitted. Every key lookup in this class handles that case by calling findFirstNull
        // when the key is null.
        builder.addPersistedProperty("tmtimecardid", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("hremployeeid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("patientID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("startTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("endTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("tmworkauthorizationid", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("timestatusid", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("appointmenttypeid", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("notes", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sessionNotes", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mm", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("dd", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("yyyy", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("appointmentTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("therapistList", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("location", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("color", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("hexCode", RealmFieldType.STRING, false, false, false);
        // noteList is a list of links into the NoteList table rather than a stored value.
        builder.addPersistedLinkProperty("noteList", RealmFieldType.LIST, "NoteList");
        return builder.build();
    }

    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo returns the same object on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves the column indices again against the schema it is given.
     */
    public static AppointmentDetailColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AppointmentDetailColumnInfo(schemaInfo);
    }

    /**
     * Table name for this type: the object type name with a class_ prefix.
     */
    public static String getTableName() {
        return "class_AppointmentDetail";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Turns one JSON object into a managed AppointmentDetail. With update true it first looks for
     * a row whose tmtimecardid matches and binds a proxy to it. Otherwise, or when no row matches,
     * it creates a row with the JSON's key. Fields are then written only for keys present in the
     * JSON, so missing keys leave values alone, while JSON null clears a field.
     */
    @SuppressWarnings("cast")
    public static AppointmentDetail createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 because noteList is the only field this method can exclude.
        final List<String> excludeFields = new ArrayList<String>(1);
        AppointmentDetailRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(AppointmentDetail.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent. With update true, a JSON
            // object without tmtimecardid therefore looks for the row whose key is null, and the
            // missing key raises the exception below only when no such row exists.
            if (json.isNull("tmtimecardid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("tmtimecardid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the context to the found row with defaults rejected and no excluded
                    // fields. Values set while the proxy is being built therefore cannot overwrite
                    // the stored row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AppointmentDetail.class), false, Collections.<String> emptyList());
                    obj = new io.realm.AppointmentDetailRealmProxy();
                } finally {
                    // Clearing in finally means a failed construction does not leave this row in
                    // the context for the next proxy that is built.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row has the key.
        if (obj == null) {
            if (json.has("noteList")) {
                excludeFields.add("noteList");
            }
            // has separates an absent key, which is an error, from an explicit JSON null, which
            // creates a row whose key is null.
            if (json.has("tmtimecardid")) {
                if (json.isNull("tmtimecardid")) {
                    // The true passed to createObjectInternal accepts defaults set during
                    // construction; the noteList default is still skipped when that field is
                    // excluded.
                    obj = (io.realm.AppointmentDetailRealmProxy) realm.createObjectInternal(AppointmentDetail.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.AppointmentDetailRealmProxy) realm.createObjectInternal(AppointmentDetail.class, json.getString("tmtimecardid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'tmtimecardid'.");
            }
        }
        // Every field follows the same rule. An absent key leaves the field as it is: the default
        // on a new row, the stored value on an updated one. JSON null writes null, and any other
        // value is read with the org.json getter and written.
        if (json.has("hremployeeid")) {
            if (json.isNull("hremployeeid")) {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$hremployeeid(null);
            } else {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$hremployeeid((String) json.getString("hremployeeid"));
            }
        }
        if (json.has("patientID")) {
            if (json.isNull("patientID")) {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$patientID(null);
            } else {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$patientID((String) json.getString("patientID"));
            }
        }
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$startTime(null);
            } else {
                // A timestamp may arrive as a string, parsed by JsonUtils.stringToDate, or as a
                // number taken as milliseconds; for example, 90000 becomes new Date(90000).
                Object timestamp = json.get("startTime");
                if (timestamp instanceof String) {
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$startTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$startTime(new Date(json.getLong("startTime")));
                }
            }
        }
        if (json.has("endTime")) {
            if (json.isNull("endTime")) {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$endTime(null);
            } else {
                Object timestamp = json.get("endTime");
                if (timestamp instanceof String) {
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$endTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$endTime(new Date(json.getLong("endTime")));
                }
            }
        }
        // A non-null value must be readable by getInt; otherwise JSONException leaves this method
        // with the fields before it already written.
        if (json.has("tmworkauthorizationid")) {
            if (json.isNull("tmworkauthorizationid")) {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$tmworkauthorizationid(null);
            } else {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$tmworkauthorizationid((int) json.getInt("tmworkauthorizationid"));
            }
        }
        if (json.has("timestatusid")) {
            if (json.isNull("timestatusid")) {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$timestatusid(null);
            } else {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$timestatusid((int) json.getInt("timestatusid"));
            }
        }
        if (json.has("appointmenttypeid")) {
            if (json.isNull("appointmenttypeid")) {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$appointmenttypeid(null);
            } else {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$appointmenttypeid((int) json.getInt("appointmenttypeid"));
            }
        }
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$notes(null);
            } else {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$notes((String) json.getString("notes"));
            }
        }
        if (json.has("sessionNotes")) {
            if (json.isNull("sessionNotes")) {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$sessionNotes(null);
            } else {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$sessionNotes((String) json.getString("sessionNotes"));
            }
        }
        if (json.has("mm")) {
            if (json.isNull("mm")) {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$mm(null);
            } else {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$mm((int) json.getInt("mm"));
            }
        }
        if (json.has("dd")) {
            if (json.isNull("dd")) {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$dd(null);
            } else {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$dd((int) json.getInt("dd"));
            }
        }
        if (json.has("yyyy")) {
            if (json.isNull("yyyy")) {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$yyyy(null);
            } else {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$yyyy((int) json.getInt("yyyy"));
            }
        }
        if (json.has("appointmentTitle")) {
            if (json.isNull("appointmentTitle")) {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$appointmentTitle(null);
            } else {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$appointmentTitle((String) json.getString("appointmentTitle"));
            }
        }
        if (json.has("therapistList")) {
            if (json.isNull("therapistList")) {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$therapistList(null);
            } else {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$therapistList((String) json.getString("therapistList"));
            }
        }
        if (json.has("location")) {
            if (json.isNull("location")) {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$location(null);
            } else {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$location((String) json.getString("location"));
            }
        }
        if (json.has("color")) {
            if (json.isNull("color")) {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$color(null);
            } else {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$color((String) json.getString("color"));
            }
        }
        if (json.has("hexCode")) {
            if (json.isNull("hexCode")) {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$hexCode(null);
            } else {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$hexCode((String) json.getString("hexCode"));
            }
        }
        // JSON null empties the link list through realmSet$noteList. An array replaces the list:
        // the current links are cleared, then each element is turned into a NoteList by
        // NoteListRealmProxy with this call's update flag and appended in array order.
        if (json.has("noteList")) {
            if (json.isNull("noteList")) {
                ((AppointmentDetailRealmProxyInterface) obj).realmSet$noteList(null);
            } else {
                ((AppointmentDetailRealmProxyInterface) obj).realmGet$noteList().clear();
                // getJSONArray throws JSONException when noteList holds something other than an
                // array or null.
                JSONArray array = json.getJSONArray("noteList");
                for (int i = 0; i < array.length(); i++) {
                    NoteList item = NoteListRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((AppointmentDetailRealmProxyInterface) obj).realmGet$noteList().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged AppointmentDetail, and only at the end
     * copies it into the Realm with copyToRealm. The AppointmentDetail itself is therefore not
     * written when the stream fails part way or lacks the key. There is no update flag here,
     * unlike createOrUpdateUsingJsonObject.
     */
    @SuppressWarnings("cast")
    public static AppointmentDetail createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // obj is created with new AppointmentDetail(), so it is a plain model object, not this
        // proxy. The realmSet$ calls below therefore do not reach this class's key-refusing setter
        // and only fill the object in memory.
        final AppointmentDetail obj = new AppointmentDetail();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The key counts as seen even when its value is null, so a stream with "tmtimecardid":
            // null is accepted and copied with a null key.
            if (name.equals("tmtimecardid")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$tmtimecardid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$tmtimecardid(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("hremployeeid")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$hremployeeid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$hremployeeid(null);
                }
            } else if (name.equals("patientID")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$patientID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$patientID(null);
                }
            } else if (name.equals("startTime")) {
                // Three token kinds are handled: NULL clears the field, NUMBER is taken as
                // milliseconds, and anything else is read as a string and parsed by
                // JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$startTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only non-negative numbers are applied. A value of -1 or below is consumed
                    // from the stream but leaves startTime as it was on obj; for example, 0
                    // becomes new Date(0), while -5 is dropped.
                    if (timestamp > -1) {
                        ((AppointmentDetailRealmProxyInterface) obj).realmSet$startTime(new Date(timestamp));
                    }
                } else {
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$startTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("endTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$endTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((AppointmentDetailRealmProxyInterface) obj).realmSet$endTime(new Date(timestamp));
                    }
                } else {
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$endTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("tmworkauthorizationid")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$tmworkauthorizationid((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$tmworkauthorizationid(null);
                }
            } else if (name.equals("timestatusid")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$timestatusid((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$timestatusid(null);
                }
            } else if (name.equals("appointmenttypeid")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$appointmenttypeid((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$appointmenttypeid(null);
                }
            } else if (name.equals("notes")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$notes((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$notes(null);
                }
            } else if (name.equals("sessionNotes")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$sessionNotes((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$sessionNotes(null);
                }
            } else if (name.equals("mm")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$mm((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$mm(null);
                }
            } else if (name.equals("dd")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$dd((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$dd(null);
                }
            } else if (name.equals("yyyy")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$yyyy((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$yyyy(null);
                }
            } else if (name.equals("appointmentTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$appointmentTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$appointmentTitle(null);
                }
            } else if (name.equals("therapistList")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$therapistList((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$therapistList(null);
                }
            } else if (name.equals("location")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$location((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$location(null);
                }
            } else if (name.equals("color")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$color((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$color(null);
                }
            } else if (name.equals("hexCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$hexCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$hexCode(null);
                }
            } else if (name.equals("noteList")) {
                // Starts from a fresh empty RealmList and appends each array element read by
                // NoteListRealmProxy.createUsingJsonStream, one nested object per call, until the
                // array ends.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$noteList(null);
                } else {
                    ((AppointmentDetailRealmProxyInterface) obj).realmSet$noteList(new RealmList<NoteList>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        NoteList item = NoteListRealmProxy.createUsingJsonStream(realm, reader);
                        ((AppointmentDetailRealmProxyInterface) obj).realmGet$noteList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // The value of an unknown property name is skipped whole, nested objects included,
                // so extra JSON keys are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check happens only after the whole object is read, so a stream missing the key
        // is fully consumed before the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'tmtimecardid'.");
        }
        // The only write of this object into the Realm; the method returns the managed copy, not
        // obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Puts a Java object into the Realm. An object already managed by a Realm with the same path
     * is returned unchanged, and one from another thread is rejected. Otherwise the cache of
     * objects handled in this operation is checked first. With update true, a row with the same
     * tmtimecardid is looked up and overwritten by update; without update, or with no match, copy
     * creates a new row.
     */
    public static AppointmentDetail copyOrUpdate(Realm realm, AppointmentDetail object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so an object from the same file but
                // another thread is rejected too.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread: the object already lives here, so it is returned
                // without a copy and the cache is not touched.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed objects already produced in this operation,
        // so an object reachable twice in the graph is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AppointmentDetail) cachedRealmObject;
        }

        AppointmentDetail realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as the caller's update flag and drops to false when no row has the key,
        // which sends the call to copy.
        if (canUpdate) {
            Table table = realm.getTable(AppointmentDetail.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((AppointmentDetailRealmProxyInterface) object).realmGet$tmtimecardid();
            // A null key looks for the row whose key is null, because the key column is nullable.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, (String) primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Defaults are rejected while binding, so the row keeps its stored values
                    // until update overwrites them field by field.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AppointmentDetail.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.AppointmentDetailRealmProxy();
                    // Cached before update runs, so nested copies that reach the same source
                    // object again resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the matched row. copy still receives the caller's update flag, so its
        // nested NoteList copies run in the same mode.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by newObject's tmtimecardid, copies every other field into it
     * through the proxy's setters, then rebuilds noteList. The cache check makes a second request
     * for the same source in this operation return the row made by the first.
     */
    public static AppointmentDetail copy(Realm realm, AppointmentDetail newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AppointmentDetail) cachedRealmObject;
        }
        // The key goes in when the row is created, because the proxy's key setter refuses changes
        // later. false makes the proxy drop values assigned during its construction, so the row's
        // fields come only from the copies below.
        AppointmentDetail realmObject = realm.createObjectInternal(AppointmentDetail.class, ((AppointmentDetailRealmProxyInterface) newObject).realmGet$tmtimecardid(), false, Collections.<String>emptyList());
        // Caching before the fields are copied means any nested copy that reaches newObject again
        // finds this row instead of creating a second one with the same key.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$hremployeeid(((AppointmentDetailRealmProxyInterface) newObject).realmGet$hremployeeid());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$patientID(((AppointmentDetailRealmProxyInterface) newObject).realmGet$patientID());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$startTime(((AppointmentDetailRealmProxyInterface) newObject).realmGet$startTime());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$endTime(((AppointmentDetailRealmProxyInterface) newObject).realmGet$endTime());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$tmworkauthorizationid(((AppointmentDetailRealmProxyInterface) newObject).realmGet$tmworkauthorizationid());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$timestatusid(((AppointmentDetailRealmProxyInterface) newObject).realmGet$timestatusid());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$appointmenttypeid(((AppointmentDetailRealmProxyInterface) newObject).realmGet$appointmenttypeid());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$notes(((AppointmentDetailRealmProxyInterface) newObject).realmGet$notes());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$sessionNotes(((AppointmentDetailRealmProxyInterface) newObject).realmGet$sessionNotes());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$mm(((AppointmentDetailRealmProxyInterface) newObject).realmGet$mm());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$dd(((AppointmentDetailRealmProxyInterface) newObject).realmGet$dd());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$yyyy(((AppointmentDetailRealmProxyInterface) newObject).realmGet$yyyy());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$appointmentTitle(((AppointmentDetailRealmProxyInterface) newObject).realmGet$appointmentTitle());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$therapistList(((AppointmentDetailRealmProxyInterface) newObject).realmGet$therapistList());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$location(((AppointmentDetailRealmProxyInterface) newObject).realmGet$location());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$color(((AppointmentDetailRealmProxyInterface) newObject).realmGet$color());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$hexCode(((AppointmentDetailRealmProxyInterface) newObject).realmGet$hexCode());

        // A null noteList on the source leaves the new row's link list as it was created.
        // Otherwise the list is cleared and refilled in the source's order.
        RealmList<NoteList> noteListList = ((AppointmentDetailRealmProxyInterface) newObject).realmGet$noteList();
        if (noteListList != null) {
            RealmList<NoteList> noteListRealmList = ((AppointmentDetailRealmProxyInterface) realmObject).realmGet$noteList();
            noteListRealmList.clear();
            for (int i = 0; i < noteListList.size(); i++) {
                NoteList noteListItem = noteListList.get(i);
                // The cache is keyed by source object, so a NoteList already copied in this
                // operation is linked again rather than copied twice; any other element goes
                // through NoteListRealmProxy.copyOrUpdate with the caller's update flag.
                NoteList cacheNoteList = (NoteList) cache.get(noteListItem);
                if (cacheNoteList != null) {
                    noteListRealmList.add(cacheNoteList);
                } else {
                    noteListRealmList.add(NoteListRealmProxy.copyOrUpdate(realm, noteListItem, update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Inserts one object through native table calls without building proxies, and returns its row
     * index. It does not reuse an existing key, writes only the non-null fields onto the new row
     * and appends the noteList links. The cache maps each source object to its row index for the
     * rest of the operation.
     */
    public static long insert(Realm realm, AppointmentDetail object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm at the same path is not inserted again; its current
        // row index is returned.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AppointmentDetail.class);
        // The native table pointer is fetched once and reused for every lookup and write below.
        long tableNativePtr = table.getNativePtr();
        AppointmentDetailColumnInfo columnInfo = (AppointmentDetailColumnInfo) realm.getSchema().getColumnInfo(AppointmentDetail.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((AppointmentDetailRealmProxyInterface) object).realmGet$tmtimecardid();
        if (primaryKeyValue == null) {
            // A null key looks up the null-key row; the nativeFind calls report no row as
            // Table.NO_MATCH, which the branch below tests.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // No match: a new row is created carrying the key. A match means the key is already taken;
        // the key is then passed to throwDuplicatePrimaryKeyException, and the found row is not
        // treated as a new one.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the links are written, so a nested insert that reaches this object again
        // reuses this row index.
        cache.put(object, rowIndex);
        String realmGet$hremployeeid = ((AppointmentDetailRealmProxyInterface) object).realmGet$hremployeeid();
        // Null fields are skipped because the row was just created and they keep what the new row
        // holds. The trailing false writes the other fields as ordinary values, not defaults.
        if (realmGet$hremployeeid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hremployeeidIndex, rowIndex, realmGet$hremployeeid, false);
        }
        String realmGet$patientID = ((AppointmentDetailRealmProxyInterface) object).realmGet$patientID();
        if (realmGet$patientID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.patientIDIndex, rowIndex, realmGet$patientID, false);
        }
        java.util.Date realmGet$startTime = ((AppointmentDetailRealmProxyInterface) object).realmGet$startTime();
        if (realmGet$startTime != null) {
            // A Date is stored as its getTime() millisecond count through nativeSetTimestamp.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime.getTime(), false);
        }
        java.util.Date realmGet$endTime = ((AppointmentDetailRealmProxyInterface) object).realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime.getTime(), false);
        }
        // Read as Number so that one longValue() call covers each Integer field; a stored 7 is
        // written as 7L.
        Number realmGet$tmworkauthorizationid = ((AppointmentDetailRealmProxyInterface) object).realmGet$tmworkauthorizationid();
        if (realmGet$tmworkauthorizationid != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.tmworkauthorizationidIndex, rowIndex, realmGet$tmworkauthorizationid.longValue(), false);
        }
        Number realmGet$timestatusid = ((AppointmentDetailRealmProxyInterface) object).realmGet$timestatusid();
        if (realmGet$timestatusid != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.timestatusidIndex, rowIndex, realmGet$timestatusid.longValue(), false);
        }
        Number realmGet$appointmenttypeid = ((AppointmentDetailRealmProxyInterface) object).realmGet$appointmenttypeid();
        if (realmGet$appointmenttypeid != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.appointmenttypeidIndex, rowIndex, realmGet$appointmenttypeid.longValue(), false);
        }
        String realmGet$notes = ((AppointmentDetailRealmProxyInterface) object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
        }
        String realmGet$sessionNotes = ((AppointmentDetailRealmProxyInterface) object).realmGet$sessionNotes();
        if (realmGet$sessionNotes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionNotesIndex, rowIndex, realmGet$sessionNotes, false);
        }
        Number realmGet$mm = ((AppointmentDetailRealmProxyInterface) object).realmGet$mm();
        if (realmGet$mm != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mmIndex, rowIndex, realmGet$mm.longValue(), false);
        }
        Number realmGet$dd = ((AppointmentDetailRealmProxyInterface) object).realmGet$dd();
        if (realmGet$dd != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ddIndex, rowIndex, realmGet$dd.longValue(), false);
        }
        Number realmGet$yyyy = ((AppointmentDetailRealmProxyInterface) object).realmGet$yyyy();
        if (realmGet$yyyy != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.yyyyIndex, rowIndex, realmGet$yyyy.longValue(), false);
        }
        String realmGet$appointmentTitle = ((AppointmentDetailRealmProxyInterface) object).realmGet$appointmentTitle();
        if (realmGet$appointmentTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appointmentTitleIndex, rowIndex, realmGet$appointmentTitle, false);
        }
        String realmGet$therapistList = ((AppointmentDetailRealmProxyInterface) object).realmGet$therapistList();
        if (realmGet$therapistList != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.therapistListIndex, rowIndex, realmGet$therapistList, false);
        }
        String realmGet$location = ((AppointmentDetailRealmProxyInterface) object).realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, realmGet$location, false);
        }
        String realmGet$color = ((AppointmentDetailRealmProxyInterface) object).realmGet$color();
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
        }
        String realmGet$hexCode = ((AppointmentDetailRealmProxyInterface) object).realmGet$hexCode();
        if (realmGet$hexCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hexCodeIndex, rowIndex, realmGet$hexCode, false);
        }

        // No removeAll here because the row is new. Each element is linked by row index: the one
        // already in the cache, or the one that NoteListRealmProxy.insert returns.
        RealmList<NoteList> noteListList = ((AppointmentDetailRealmProxyInterface) object).realmGet$noteList();
        if (noteListList != null) {
            OsList noteListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.noteListIndex);
            for (NoteList noteListItem : noteListList) {
                // A NoteList already inserted in this operation is linked by its cached index, so
                // it gets one row however many lists contain it.
                Long cacheItemIndexnoteList = cache.get(noteListItem);
                if (cacheItemIndexnoteList == null) {
                    cacheItemIndexnoteList = NoteListRealmProxy.insert(realm, noteListItem, cache);
                }
                noteListOsList.addRow(cacheItemIndexnoteList);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk version of insert for many objects of this type. The table pointer, column info and key
     * column are looked up once, and then each object is handled like the single insert. Objects
     * already in the cache are skipped, so one instance listed twice is inserted once, while two
     * distinct instances with the same key reach the duplicate-key path.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AppointmentDetail.class);
        long tableNativePtr = table.getNativePtr();
        AppointmentDetailColumnInfo columnInfo = (AppointmentDetailColumnInfo) realm.getSchema().getColumnInfo(AppointmentDetail.class);
        long pkColumnIndex = table.getPrimaryKey();
        AppointmentDetail object = null;
        while (objects.hasNext()) {
            object = (AppointmentDetail) objects.next();
            if(!cache.containsKey(object)) {
                // An object already managed here is recorded in the cache with its own row index
                // instead of being inserted, so later links to it resolve.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((AppointmentDetailRealmProxyInterface) object).realmGet$tmtimecardid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$hremployeeid = ((AppointmentDetailRealmProxyInterface) object).realmGet$hremployeeid();
                if (realmGet$hremployeeid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hremployeeidIndex, rowIndex, realmGet$hremployeeid, false);
                }
                String realmGet$patientID = ((AppointmentDetailRealmProxyInterface) object).realmGet$patientID();
                if (realmGet$patientID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.patientIDIndex, rowIndex, realmGet$patientID, false);
                }
                java.util.Date realmGet$startTime = ((AppointmentDetailRealmProxyInterface) object).realmGet$startTime();
                if (realmGet$startTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime.getTime(), false);
                }
                java.util.Date realmGet$endTime = ((AppointmentDetailRealmProxyInterface) object).realmGet$endTime();
                if (realmGet$endTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime.getTime(), false);
                }
                Number realmGet$tmworkauthorizationid = ((AppointmentDetailRealmProxyInterface) object).realmGet$tmworkauthorizationid();
                if (realmGet$tmworkauthorizationid != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.tmworkauthorizationidIndex, rowIndex, realmGet$tmworkauthorizationid.longValue(), false);
                }
                Number realmGet$timestatusid = ((AppointmentDetailRealmProxyInterface) object).realmGet$timestatusid();
                if (realmGet$timestatusid != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.timestatusidIndex, rowIndex, realmGet$timestatusid.longValue(), false);
                }
                Number realmGet$appointmenttypeid = ((AppointmentDetailRealmProxyInterface) object).realmGet$appointmenttypeid();
                if (realmGet$appointmenttypeid != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.appointmenttypeidIndex, rowIndex, realmGet$appointmenttypeid.longValue(), false);
                }
                String realmGet$notes = ((AppointmentDetailRealmProxyInterface) object).realmGet$notes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
                }
                String realmGet$sessionNotes = ((AppointmentDetailRealmProxyInterface) object).realmGet$sessionNotes();
                if (realmGet$sessionNotes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sessionNotesIndex, rowIndex, realmGet$sessionNotes, false);
                }
                Number realmGet$mm = ((AppointmentDetailRealmProxyInterface) object).realmGet$mm();
                if (realmGet$mm != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.mmIndex, rowIndex, realmGet$mm.longValue(), false);
                }
                Number realmGet$dd = ((AppointmentDetailRealmProxyInterface) object).realmGet$dd();
                if (realmGet$dd != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.ddIndex, rowIndex, realmGet$dd.longValue(), false);
                }
                Number realmGet$yyyy = ((AppointmentDetailRealmProxyInterface) object).realmGet$yyyy();
                if (realmGet$yyyy != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.yyyyIndex, rowIndex, realmGet$yyyy.longValue(), false);
                }
                String realmGet$appointmentTitle = ((AppointmentDetailRealmProxyInterface) object).realmGet$appointmentTitle();
                if (realmGet$appointmentTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appointmentTitleIndex, rowIndex, realmGet$appointmentTitle, false);
                }
                String realmGet$therapistList = ((AppointmentDetailRealmProxyInterface) object).realmGet$therapistList();
                if (realmGet$therapistList != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.therapistListIndex, rowIndex, realmGet$therapistList, false);
                }
                String realmGet$location = ((AppointmentDetailRealmProxyInterface) object).realmGet$location();
                if (realmGet$location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, realmGet$location, false);
                }
                String realmGet$color = ((AppointmentDetailRealmProxyInterface) object).realmGet$color();
                if (realmGet$color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
                }
                String realmGet$hexCode = ((AppointmentDetailRealmProxyInterface) object).realmGet$hexCode();
                if (realmGet$hexCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hexCodeIndex, rowIndex, realmGet$hexCode, false);
                }

                // As in the single insert, links go onto the new row in list order without
                // clearing first.
                RealmList<NoteList> noteListList = ((AppointmentDetailRealmProxyInterface) object).realmGet$noteList();
                if (noteListList != null) {
                    OsList noteListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.noteListIndex);
                    for (NoteList noteListItem : noteListList) {
                        Long cacheItemIndexnoteList = cache.get(noteListItem);
                        if (cacheItemIndexnoteList == null) {
                            cacheItemIndexnoteList = NoteListRealmProxy.insert(realm, noteListItem, cache);
                        }
                        noteListOsList.addRow(cacheItemIndexnoteList);
                    }
                }

            }
        }
    }

    /**
     * Works like insert, except that an existing row with the same key is reused and overwritten.
     * Every field is written, null ones as explicit nulls, and noteList is always cleared and
     * rebuilt, so afterwards the row matches the object field for field. NoteList elements are
     * written with NoteListRealmProxy.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, AppointmentDetail object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AppointmentDetail.class);
        long tableNativePtr = table.getNativePtr();
        AppointmentDetailColumnInfo columnInfo = (AppointmentDetailColumnInfo) realm.getSchema().getColumnInfo(AppointmentDetail.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((AppointmentDetailRealmProxyInterface) object).realmGet$tmtimecardid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // A found row raises no duplicate error here; it is simply reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$hremployeeid = ((AppointmentDetailRealmProxyInterface) object).realmGet$hremployeeid();
        if (realmGet$hremployeeid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hremployeeidIndex, rowIndex, realmGet$hremployeeid, false);
        } else {
            // Unlike insert, a null field is written as null, so an older value in a reused row
            // does not survive; a row with notes "a" updated from an object whose notes is null
            // ends with notes null.
            Table.nativeSetNull(tableNativePtr, columnInfo.hremployeeidIndex, rowIndex, false);
        }
        String realmGet$patientID = ((AppointmentDetailRealmProxyInterface) object).realmGet$patientID();
        if (realmGet$patientID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.patientIDIndex, rowIndex, realmGet$patientID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.patientIDIndex, rowIndex, false);
        }
        java.util.Date realmGet$startTime = ((AppointmentDetailRealmProxyInterface) object).realmGet$startTime();
        if (realmGet$startTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
        }
        java.util.Date realmGet$endTime = ((AppointmentDetailRealmProxyInterface) object).realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endTimeIndex, rowIndex, false);
        }
        Number realmGet$tmworkauthorizationid = ((AppointmentDetailRealmProxyInterface) object).realmGet$tmworkauthorizationid();
        if (realmGet$tmworkauthorizationid != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.tmworkauthorizationidIndex, rowIndex, realmGet$tmworkauthorizationid.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tmworkauthorizationidIndex, rowIndex, false);
        }
        Number realmGet$timestatusid = ((AppointmentDetailRealmProxyInterface) object).realmGet$timestatusid();
        if (realmGet$timestatusid != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.timestatusidIndex, rowIndex, realmGet$timestatusid.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timestatusidIndex, rowIndex, false);
        }
        Number realmGet$appointmenttypeid = ((AppointmentDetailRealmProxyInterface) object).realmGet$appointmenttypeid();
        if (realmGet$appointmenttypeid != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.appointmenttypeidIndex, rowIndex, realmGet$appointmenttypeid.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appointmenttypeidIndex, rowIndex, false);
        }
        String realmGet$notes = ((AppointmentDetailRealmProxyInterface) object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
        }
        String realmGet$sessionNotes = ((AppointmentDetailRealmProxyInterface) object).realmGet$sessionNotes();
        if (realmGet$sessionNotes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionNotesIndex, rowIndex, realmGet$sessionNotes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sessionNotesIndex, rowIndex, false);
        }
        Number realmGet$mm = ((AppointmentDetailRealmProxyInterface) object).realmGet$mm();
        if (realmGet$mm != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mmIndex, rowIndex, realmGet$mm.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mmIndex, rowIndex, false);
        }
        Number realmGet$dd = ((AppointmentDetailRealmProxyInterface) object).realmGet$dd();
        if (realmGet$dd != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ddIndex, rowIndex, realmGet$dd.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ddIndex, rowIndex, false);
        }
        Number realmGet$yyyy = ((AppointmentDetailRealmProxyInterface) object).realmGet$yyyy();
        if (realmGet$yyyy != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.yyyyIndex, rowIndex, realmGet$yyyy.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.yyyyIndex, rowIndex, false);
        }
        String realmGet$appointmentTitle = ((AppointmentDetailRealmProxyInterface) object).realmGet$appointmentTitle();
        if (realmGet$appointmentTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appointmentTitleIndex, rowIndex, realmGet$appointmentTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appointmentTitleIndex, rowIndex, false);
        }
        String realmGet$therapistList = ((AppointmentDetailRealmProxyInterface) object).realmGet$therapistList();
        if (realmGet$therapistList != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.therapistListIndex, rowIndex, realmGet$therapistList, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.therapistListIndex, rowIndex, false);
        }
        String realmGet$location = ((AppointmentDetailRealmProxyInterface) object).realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, realmGet$location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationIndex, rowIndex, false);
        }
        String realmGet$color = ((AppointmentDetailRealmProxyInterface) object).realmGet$color();
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.colorIndex, rowIndex, false);
        }
        String realmGet$hexCode = ((AppointmentDetailRealmProxyInterface) object).realmGet$hexCode();
        if (realmGet$hexCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hexCodeIndex, rowIndex, realmGet$hexCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hexCodeIndex, rowIndex, false);
        }

        // The link list is cleared even when the object's noteList is null, so a null list leaves
        // the stored row with no links.
        OsList noteListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.noteListIndex);
        noteListOsList.removeAll();
        RealmList<NoteList> noteListList = ((AppointmentDetailRealmProxyInterface) object).realmGet$noteList();
        if (noteListList != null) {
            for (NoteList noteListItem : noteListList) {
                Long cacheItemIndexnoteList = cache.get(noteListItem);
                if (cacheItemIndexnoteList == null) {
                    // Nested elements go through NoteListRealmProxy.insertOrUpdate, which matches
                    // this method's overwrite mode rather than insert's.
                    cacheItemIndexnoteList = NoteListRealmProxy.insertOrUpdate(realm, noteListItem, cache);
                }
                noteListOsList.addRow(cacheItemIndexnoteList);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk version of insertOrUpdate. The shared lookups are done once and cached objects are
     * skipped. Managed objects from the same path are recorded with their row index, and every
     * other object is written as the single-object version does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AppointmentDetail.class);
        long tableNativePtr = table.getNativePtr();
        AppointmentDetailColumnInfo columnInfo = (AppointmentDetailColumnInfo) realm.getSchema().getColumnInfo(AppointmentDetail.class);
        long pkColumnIndex = table.getPrimaryKey();
        AppointmentDetail object = null;
        while (objects.hasNext()) {
            object = (AppointmentDetail) objects.next();
            // The cache covers the whole operation, so an object already written, here or by a
            // nested call, is not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((AppointmentDetailRealmProxyInterface) object).realmGet$tmtimecardid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$hremployeeid = ((AppointmentDetailRealmProxyInterface) object).realmGet$hremployeeid();
                if (realmGet$hremployeeid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hremployeeidIndex, rowIndex, realmGet$hremployeeid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hremployeeidIndex, rowIndex, false);
                }
                String realmGet$patientID = ((AppointmentDetailRealmProxyInterface) object).realmGet$patientID();
                if (realmGet$patientID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.patientIDIndex, rowIndex, realmGet$patientID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.patientIDIndex, rowIndex, false);
                }
                java.util.Date realmGet$startTime = ((AppointmentDetailRealmProxyInterface) object).realmGet$startTime();
                if (realmGet$startTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
                }
                java.util.Date realmGet$endTime = ((AppointmentDetailRealmProxyInterface) object).realmGet$endTime();
                if (realmGet$endTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endTimeIndex, rowIndex, false);
                }
                Number realmGet$tmworkauthorizationid = ((AppointmentDetailRealmProxyInterface) object).realmGet$tmworkauthorizationid();
                if (realmGet$tmworkauthorizationid != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.tmworkauthorizationidIndex, rowIndex, realmGet$tmworkauthorizationid.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tmworkauthorizationidIndex, rowIndex, false);
                }
                Number realmGet$timestatusid = ((AppointmentDetailRealmProxyInterface) object).realmGet$timestatusid();
                if (realmGet$timestatusid != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.timestatusidIndex, rowIndex, realmGet$timestatusid.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.timestatusidIndex, rowIndex, false);
                }
                Number realmGet$appointmenttypeid = ((AppointmentDetailRealmProxyInterface) object).realmGet$appointmenttypeid();
                if (realmGet$appointmenttypeid != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.appointmenttypeidIndex, rowIndex, realmGet$appointmenttypeid.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appointmenttypeidIndex, rowIndex, false);
                }
                String realmGet$notes = ((AppointmentDetailRealmProxyInterface) object).realmGet$notes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
                }
                String realmGet$sessionNotes = ((AppointmentDetailRealmProxyInterface) object).realmGet$sessionNotes();
                if (realmGet$sessionNotes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sessionNotesIndex, rowIndex, realmGet$sessionNotes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sessionNotesIndex, rowIndex, false);
                }
                Number realmGet$mm = ((AppointmentDetailRealmProxyInterface) object).realmGet$mm();
                if (realmGet$mm != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.mmIndex, rowIndex, realmGet$mm.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mmIndex, rowIndex, false);
                }
                Number realmGet$dd = ((AppointmentDetailRealmProxyInterface) object).realmGet$dd();
                if (realmGet$dd != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.ddIndex, rowIndex, realmGet$dd.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ddIndex, rowIndex, false);
                }
                Number realmGet$yyyy = ((AppointmentDetailRealmProxyInterface) object).realmGet$yyyy();
                if (realmGet$yyyy != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.yyyyIndex, rowIndex, realmGet$yyyy.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.yyyyIndex, rowIndex, false);
                }
                String realmGet$appointmentTitle = ((AppointmentDetailRealmProxyInterface) object).realmGet$appointmentTitle();
                if (realmGet$appointmentTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appointmentTitleIndex, rowIndex, realmGet$appointmentTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appointmentTitleIndex, rowIndex, false);
                }
                String realmGet$therapistList = ((AppointmentDetailRealmProxyInterface) object).realmGet$therapistList();
                if (realmGet$therapistList != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.therapistListIndex, rowIndex, realmGet$therapistList, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.therapistListIndex, rowIndex, false);
                }
                String realmGet$location = ((AppointmentDetailRealmProxyInterface) object).realmGet$location();
                if (realmGet$location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, realmGet$location, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.locationIndex, rowIndex, false);
                }
                String realmGet$color = ((AppointmentDetailRealmProxyInterface) object).realmGet$color();
                if (realmGet$color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.colorIndex, rowIndex, false);
                }
                String realmGet$hexCode = ((AppointmentDetailRealmProxyInterface) object).realmGet$hexCode();
                if (realmGet$hexCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hexCodeIndex, rowIndex, realmGet$hexCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hexCodeIndex, rowIndex, false);
                }

                // Links are cleared and rebuilt for each object, so when two objects in one batch
                // share a key, the row ends with the fields and links of the later one.
                OsList noteListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.noteListIndex);
                noteListOsList.removeAll();
                RealmList<NoteList> noteListList = ((AppointmentDetailRealmProxyInterface) object).realmGet$noteList();
                if (noteListList != null) {
                    for (NoteList noteListItem : noteListList) {
                        Long cacheItemIndexnoteList = cache.get(noteListItem);
                        if (cacheItemIndexnoteList == null) {
                            cacheItemIndexnoteList = NoteListRealmProxy.insertOrUpdate(realm, noteListItem, cache);
                        }
                        noteListOsList.addRow(cacheItemIndexnoteList);
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged AppointmentDetail from a managed one, following noteList links down to
     * maxDepth. The cache maps each managed object to its copy and to the shallowest depth it was
     * reached at. Shared objects are copied once, and an object met again closer to the root is
     * refilled with deeper links.
     */
    public static AppointmentDetail createDetachedCopy(AppointmentDetail realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth counts link steps from the root, which is at 0. Past maxDepth, or for a null
        // input, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A new copy is cached at the current depth before its fields are filled, so a cycle back
        // to this object returns the copy still being built.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AppointmentDetail unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AppointmentDetail();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // The cached copy is reused when it was made at this depth or a shallower one. Suppose
            // the object was first reached at depth 2 with maxDepth 2, so its noteList was cut. If
            // it is now met at depth 1, the same object is filled again and minDepth drops to 1,
            // so its links go one level further.
            if (currentDepth >= cachedObject.minDepth) {
                return (AppointmentDetail)cachedObject.object;
            }
            unmanagedObject = (AppointmentDetail) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((AppointmentDetailRealmProxyInterface) unmanagedObject).realmSet$tmtimecardid(((AppointmentDetailRealmProxyInterface) realmObject).realmGet$tmtimecardid());
        ((AppointmentDetailRealmProxyInterface) unmanagedObject).realmSet$hremployeeid(((AppointmentDetailRealmProxyInterface) realmObject).realmGet$hremployeeid());
        ((AppointmentDetailRealmProxyInterface) unmanagedObject).realmSet$patientID(((AppointmentDetailRealmProxyInterface) realmObject).realmGet$patientID());
        ((AppointmentDetailRealmProxyInterface) unmanagedObject).realmSet$startTime(((AppointmentDetailRealmProxyInterface) realmObject).realmGet$startTime());
        ((AppointmentDetailRealmProxyInterface) unmanagedObject).realmSet$endTime(((AppointmentDetailRealmProxyInterface) realmObject).realmGet$endTime());
        ((AppointmentDetailRealmProxyInterface) unmanagedObject).realmSet$tmworkauthorizationid(((AppointmentDetailRealmProxyInterface) realmObject).realmGet$tmworkauthorizationid());
        ((AppointmentDetailRealmProxyInterface) unmanagedObject).realmSet$timestatusid(((AppointmentDetailRealmProxyInterface) realmObject).realmGet$timestatusid());
        ((AppointmentDetailRealmProxyInterface) unmanagedObject).realmSet$appointmenttypeid(((AppointmentDetailRealmProxyInterface) realmObject).realmGet$appointmenttypeid());
        ((AppointmentDetailRealmProxyInterface) unmanagedObject).realmSet$notes(((AppointmentDetailRealmProxyInterface) realmObject).realmGet$notes());
        ((AppointmentDetailRealmProxyInterface) unmanagedObject).realmSet$sessionNotes(((AppointmentDetailRealmProxyInterface) realmObject).realmGet$sessionNotes());
        ((AppointmentDetailRealmProxyInterface) unmanagedObject).realmSet$mm(((AppointmentDetailRealmProxyInterface) realmObject).realmGet$mm());
        ((AppointmentDetailRealmProxyInterface) unmanagedObject).realmSet$dd(((AppointmentDetailRealmProxyInterface) realmObject).realmGet$dd());
        ((AppointmentDetailRealmProxyInterface) unmanagedObject).realmSet$yyyy(((AppointmentDetailRealmProxyInterface) realmObject).realmGet$yyyy());
        ((AppointmentDetailRealmProxyInterface) unmanagedObject).realmSet$appointmentTitle(((AppointmentDetailRealmProxyInterface) realmObject).realmGet$appointmentTitle());
        ((AppointmentDetailRealmProxyInterface) unmanagedObject).realmSet$therapistList(((AppointmentDetailRealmProxyInterface) realmObject).realmGet$therapistList());
        ((AppointmentDetailRealmProxyInterface) unmanagedObject).realmSet$location(((AppointmentDetailRealmProxyInterface) realmObject).realmGet$location());
        ((AppointmentDetailRealmProxyInterface) unmanagedObject).realmSet$color(((AppointmentDetailRealmProxyInterface) realmObject).realmGet$color());
        ((AppointmentDetailRealmProxyInterface) unmanagedObject).realmSet$hexCode(((AppointmentDetailRealmProxyInterface) realmObject).realmGet$hexCode());

        // At the depth limit the link list is set to null rather than copied.
        if (currentDepth == maxDepth) {
            ((AppointmentDetailRealmProxyInterface) unmanagedObject).realmSet$noteList(null);
        } else {
            RealmList<NoteList> managednoteListList = ((AppointmentDetailRealmProxyInterface) realmObject).realmGet$noteList();
            RealmList<NoteList> unmanagednoteListList = new RealmList<NoteList>();
            ((AppointmentDetailRealmProxyInterface) unmanagedObject).realmSet$noteList(unmanagednoteListList);
            // Children are copied one level deeper. With maxDepth 0 the root's noteList is null;
            // with maxDepth 1 the root gets copies of its notes, and those copies are made at
            // depth 1.
            int nextDepth = currentDepth + 1;
            // The unmanaged list is attached before it is filled; the loop adds to that same
            // instance, so the copy ends up holding every element.
            int size = managednoteListList.size();
            for (int i = 0; i < size; i++) {
                // The shared cache is passed down, so the whole detached graph is built with one
                // map.
                NoteList item = NoteListRealmProxy.createDetachedCopy(managednoteListList.get(i), nextDepth, maxDepth, cache);
                unmanagednoteListList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with newObject's values, nulls
     * included, and replaces its noteList. The key is not copied, because the two objects were
     * matched on it.
     */
    static AppointmentDetail update(Realm realm, AppointmentDetail realmObject, AppointmentDetail newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$hremployeeid(((AppointmentDetailRealmProxyInterface) newObject).realmGet$hremployeeid());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$patientID(((AppointmentDetailRealmProxyInterface) newObject).realmGet$patientID());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$startTime(((AppointmentDetailRealmProxyInterface) newObject).realmGet$startTime());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$endTime(((AppointmentDetailRealmProxyInterface) newObject).realmGet$endTime());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$tmworkauthorizationid(((AppointmentDetailRealmProxyInterface) newObject).realmGet$tmworkauthorizationid());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$timestatusid(((AppointmentDetailRealmProxyInterface) newObject).realmGet$timestatusid());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$appointmenttypeid(((AppointmentDetailRealmProxyInterface) newObject).realmGet$appointmenttypeid());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$notes(((AppointmentDetailRealmProxyInterface) newObject).realmGet$notes());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$sessionNotes(((AppointmentDetailRealmProxyInterface) newObject).realmGet$sessionNotes());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$mm(((AppointmentDetailRealmProxyInterface) newObject).realmGet$mm());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$dd(((AppointmentDetailRealmProxyInterface) newObject).realmGet$dd());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$yyyy(((AppointmentDetailRealmProxyInterface) newObject).realmGet$yyyy());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$appointmentTitle(((AppointmentDetailRealmProxyInterface) newObject).realmGet$appointmentTitle());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$therapistList(((AppointmentDetailRealmProxyInterface) newObject).realmGet$therapistList());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$location(((AppointmentDetailRealmProxyInterface) newObject).realmGet$location());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$color(((AppointmentDetailRealmProxyInterface) newObject).realmGet$color());
        ((AppointmentDetailRealmProxyInterface) realmObject).realmSet$hexCode(((AppointmentDetailRealmProxyInterface) newObject).realmGet$hexCode());
        RealmList<NoteList> noteListList = ((AppointmentDetailRealmProxyInterface) newObject).realmGet$noteList();
        RealmList<NoteList> noteListRealmList = ((AppointmentDetailRealmProxyInterface) realmObject).realmGet$noteList();
        // Cleared before the null check, so a null noteList on newObject leaves the stored list
        // empty, whereas copy leaves the list unchanged in that case.
        noteListRealmList.clear();
        if (noteListList != null) {
            for (int i = 0; i < noteListList.size(); i++) {
                NoteList noteListItem = noteListList.get(i);
                NoteList cachenoteList = (NoteList) cache.get(noteListItem);
                if (cachenoteList != null) {
                    noteListRealmList.add(cachenoteList);
                } else {
                    // Always passes true, so nested NoteList objects are also matched by key and
                    // updated; this method is reached only when the caller asked for update.
                    noteListRealmList.add(NoteListRealmProxy.copyOrUpdate(realm, noteListItem, true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Formats each field as {name:value} inside AppointmentDetail = proxy[...], printing null for
     * empty fields. noteList is shown only as its size, for example RealmList<NoteList>[3].
     */
    @Override
    public String toString() {
        // A proxy whose object is no longer valid returns fixed text instead of calling the
        // getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AppointmentDetail = proxy[");
        stringBuilder.append("{tmtimecardid:");
        stringBuilder.append(realmGet$tmtimecardid() != null ? realmGet$tmtimecardid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hremployeeid:");
        stringBuilder.append(realmGet$hremployeeid() != null ? realmGet$hremployeeid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{patientID:");
        stringBuilder.append(realmGet$patientID() != null ? realmGet$patientID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime() != null ? realmGet$startTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTime:");
        stringBuilder.append(realmGet$endTime() != null ? realmGet$endTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tmworkauthorizationid:");
        stringBuilder.append(realmGet$tmworkauthorizationid() != null ? realmGet$tmworkauthorizationid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestatusid:");
        stringBuilder.append(realmGet$timestatusid() != null ? realmGet$timestatusid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appointmenttypeid:");
        stringBuilder.append(realmGet$appointmenttypeid() != null ? realmGet$appointmenttypeid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        stringBuilder.append(realmGet$notes() != null ? realmGet$notes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sessionNotes:");
        stringBuilder.append(realmGet$sessionNotes() != null ? realmGet$sessionNotes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mm:");
        stringBuilder.append(realmGet$mm() != null ? realmGet$mm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dd:");
        stringBuilder.append(realmGet$dd() != null ? realmGet$dd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{yyyy:");
        stringBuilder.append(realmGet$yyyy() != null ? realmGet$yyyy() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appointmentTitle:");
        stringBuilder.append(realmGet$appointmentTitle() != null ? realmGet$appointmentTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{therapistList:");
        stringBuilder.append(realmGet$therapistList() != null ? realmGet$therapistList() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(realmGet$location() != null ? realmGet$location() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color:");
        stringBuilder.append(realmGet$color() != null ? realmGet$color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hexCode:");
        stringBuilder.append(realmGet$hexCode() != null ? realmGet$hexCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{noteList:");
        // Calls realmGet$noteList, which builds and caches the RealmList if this is the first
        // access.
        stringBuilder.append("RealmList<NoteList>[").append(realmGet$noteList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the shared state to the static helpers, which use it to read another proxy's Realm
     * and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from the Realm file path, the table name and the row index, which are the
     * same things equals compares, so two proxies on the same row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by xoring it with its upper half: row 5 gives 5,
        // while row 4294967297 gives (int)(4294967297 ^ 1) = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and point at the same row: same Realm
     * path, same table name and same row index. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain AppointmentDetail is never equal to a proxy, even
        // with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        AppointmentDetailRealmProxy aAppointmentDetail = (AppointmentDetailRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAppointmentDetail.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAppointmentDetail.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table, because the same index in another
        // table or file refers to a different row.
        if (proxyState.getRow$realm().getIndex() != aAppointmentDetail.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
