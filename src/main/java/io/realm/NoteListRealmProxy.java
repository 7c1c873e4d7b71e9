/*
 * Turns NoteList JSON, given either as a JSONObject or streamed through a JsonReader, into
 * NoteList objects handed to realm's copy methods, and makes depth-limited detached copies. The
 * update flag picks copyToRealmOrUpdate over copyToRealm.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixretix.parentapp.data.model.NoteList;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The NoteList counterpart of AppointmentDetailRealmProxy, holding the static helpers that proxy
 * calls for the noteList link list. With the in-memory store they act on plain NoteList objects.
 */
public class NoteListRealmProxy {

    public static NoteList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        NoteList obj = new NoteList();
        // isNull is true for an absent key as well as for an explicit null, so missing string
        // fields become null.
        obj.setNoteID(json.isNull("noteID") ? null : json.optString("noteID", null));
        obj.setUserID(json.isNull("userID") ? null : json.optString("userID", null));
        obj.setPatientID(json.isNull("patientID") ? null : json.optString("patientID", null));
        obj.setTmTimeCardID(json.isNull("tmTimeCardID") ? null : json.optString("tmTimeCardID", null));
        obj.setNote(json.isNull("note") ? null : json.optString("note", null));
        obj.setParentName(json.isNull("parentName") ? null : json.optString("parentName", null));
        // Without a non-null createDate, the field keeps whatever NoteList's constructor leaves.
        if (json.has("createDate") && !json.isNull("createDate")) {
            obj.setCreateDate(JsonUtils.stringToDate(json.getString("createDate")));
        }
        // optBoolean yields false when seen is missing or cannot be read as a boolean.
        obj.setSeen(json.optBoolean("seen"));
        return update ? realm.copyToRealmOrUpdate(obj) : realm.copyToRealm(obj);
    }

    public static NoteList createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        NoteList obj = new NoteList();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A null value is skipped before the name is checked, which leaves that field at its
            // default.
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
            } else if (name.equals("seen")) {
                // nextBoolean throws IllegalStateException if seen holds a non-boolean such as a
                // string.
                obj.setSeen(reader.nextBoolean());
            } else if (name.equals("createDate")) {
                obj.setCreateDate(JsonUtils.stringToDate(reader.nextString()));
            } else if (name.equals("noteID")) {
                obj.setNoteID(reader.nextString());
            } else if (name.equals("userID")) {
                obj.setUserID(reader.nextString());
            } else if (name.equals("patientID")) {
                obj.setPatientID(reader.nextString());
            } else if (name.equals("tmTimeCardID")) {
                obj.setTmTimeCardID(reader.nextString());
            } else if (name.equals("note")) {
                obj.setNote(reader.nextString());
            } else if (name.equals("parentName")) {
                obj.setParentName(reader.nextString());
            } else {
                // Unknown keys are skipped, along with any nested values.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Unlike the JSONObject path, there is no update flag here, so this always calls
        // copyToRealm.
        return realm.copyToRealm(obj);
    }

    public static NoteList copyOrUpdate(Realm realm, NoteList object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The update flag alone picks the call.
        return update ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    public static long insert(Realm realm, NoteList object, Map<RealmModel, Long> cache) {
        realm.copyToRealm(object);
        // Returns what the NoteList table's indexOf reports for the object after the copy.
        return realm.table(NoteList.class).indexOf(object);
    }

    public static long insertOrUpdate(Realm realm, NoteList object, Map<RealmModel, Long> cache) {
        realm.copyToRealmOrUpdate(object);
        return realm.table(NoteList.class).indexOf(object);
    }

    public static NoteList createDetachedCopy(NoteList realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth beyond maxDepth returns null: depth 2 with a max of 1 gives null, while depth 1
        // with a max of 1 copies.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Builds a new NoteList from the eight getter values.
        return new NoteList(realmObject.getNoteID(), realmObject.getUserID(), realmObject.getPatientID(), realmObject.getTmTimeCardID(),
                realmObject.getNote(), realmObject.getParentName(), realmObject.getCreateDate(), realmObject.isSeen());
    }
}
