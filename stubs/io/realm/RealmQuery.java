// Stand-in for Realm's query API: filters and sorts the in-memory store of the Realm stand-in.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    static Object value(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                return f.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: " + fieldName);
    }

    /**
     * The field's type is never checked, so a mismatch just fails to match, unlike Realm, which
     * throws IllegalArgumentException.
     */
    private RealmQuery<E> add(String field, Predicate<Object> test) {
        conditions.add(o -> test.test(value(o, field)));
        return this;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return add(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return add(field, v -> v instanceof Number && value != null ? ((Number) v).longValue() == value.longValue() : Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return add(field, v -> Objects.equals(v, value));
    }

    /** '*' matches any run of characters and '?' one character; the rest must match exactly. */
    public RealmQuery<E> like(String field, String pattern) {
        StringBuilder regex = new StringBuilder();
        for (char ch : String.valueOf(pattern).toCharArray()) {
            if (ch == '*') regex.append(".*");
            else if (ch == '?') regex.append('.');
            else regex.append(Pattern.quote(String.valueOf(ch)));
        }
        Pattern p = Pattern.compile(regex.toString(), Pattern.DOTALL);
        return add(field, v -> v != null && p.matcher(v.toString()).matches());
    }

    /** Both bounds are included. */
    public RealmQuery<E> between(String field, Date from, Date to) {
        return add(field, v -> v instanceof Date && !((Date) v).before(from) && !((Date) v).after(to));
    }

    /**
     * A non-numeric field gives null, unlike Realm, which throws IllegalArgumentException.
     */
    public Number max(String field) {
        Number max = null;
        for (E e : matches()) {
            Object v = value(e, field);
            if (v instanceof Number && (max == null || ((Number) v).doubleValue() > max.doubleValue())) max = (Number) v;
        }
        return max;
    }

    @SuppressWarnings("unchecked")
    private List<E> matches() {
        List<E> out = new ArrayList<>();
        synchronized (realm.store) {
            outer:
            for (RealmObject o : realm.table(clazz)) {
                for (Predicate<Object> c : conditions) if (!c.test(o)) continue outer;
                out.add((E) o);
            }
        }
        return out;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(matches());
    }

    public E findFirst() {
        List<E> all = matches();
        return all.isEmpty() ? null : all.get(0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> findAllSorted(String field, Sort sort) {
        List<E> all = matches();
        Comparator<E> byField = Comparator.comparing(e -> (Comparable) value(e, field), Comparator.nullsFirst(Comparator.naturalOrder()));
        all.sort(sort == Sort.DESCENDING ? byField.reversed() : byField);
        return new RealmResults<>(all);
    }
}
