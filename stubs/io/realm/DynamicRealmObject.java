// Stand-in for Realm's DynamicRealmObject: a row read by name in migrations.
package io.realm;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DynamicRealmObject {
    private final Map<String, Object> values = new HashMap<>();

    public Date getDate(String field) {
        return (Date) values.get(field);
    }

    public void setInt(String field, int value) {
        values.put(field, value);
    }

    public void setString(String field, String value) {
        values.put(field, value);
    }
}
