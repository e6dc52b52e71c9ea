/*
 * Stand-in for LitePal's LitePalSupport: the base of every model. save() inserts a new row (or
 * updates a saved one) and fills the model's id field; update(id) and delete() work on one row.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePalSupport {

    private static final Set<String> tables = new HashSet<>();

    private transient long baseObjId;

    public static void forgetTables() {
        synchronized (tables) {
            tables.clear();
        }
    }

    /** The table of a model class, created from its fields on first use. */
    public static String tableOf(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase();
        synchronized (tables) {
            if (tables.add(table)) {
                // Tables are made on first use with create if not exists, so a field added to a
                // model later never gets a column in an existing database, unlike LitePal, which
                // alters its tables when the version in litepal.xml rises.
                StringBuilder sql = new StringBuilder("create table if not exists " + table
                        + " (id integer primary key autoincrement");
                for (Field field : columns(modelClass)) {
                    sql.append(", ").append(field.getName().toLowerCase()).append(' ').append(sqlType(field.getType()));
                }
                LitePal.getDatabase().execSQL(sql.append(')').toString());
            }
        }
        return table;
    }

    static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.getName().equalsIgnoreCase("id")
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) return "text";
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class
                || type == Date.class) return "integer";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "real";
        // Fields of any other type, such as char or byte[], get no column here, unlike LitePal,
        // which stores them as text and blob.
        return null;
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    public static <T> T fromCursor(Class<T> modelClass, Cursor cursor) {
        try {
            T model = modelClass.getDeclaredConstructor().newInstance();
            long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            ((LitePalSupport) model).baseObjId = id;
            Field idField = idField(modelClass);
            if (idField != null) {
                setNumber(model, idField, id);
            }
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndex(field.getName().toLowerCase());
                if (index < 0 || cursor.isNull(index)) continue;
                Class<?> type = field.getType();
                if (type == String.class) field.set(model, cursor.getString(index));
                else if (type == Date.class) field.set(model, new Date(cursor.getLong(index)));
                else if (type == boolean.class || type == Boolean.class) field.set(model, cursor.getInt(index) != 0);
                else if (type == float.class || type == Float.class) field.set(model, cursor.getFloat(index));
                else if (type == double.class || type == Double.class) field.set(model, cursor.getDouble(index));
                else setNumber(model, field, cursor.getLong(index));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + modelClass.getName(), e);
        }
    }

    private static void setNumber(Object model, Field field, long value) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) field.set(model, (int) value);
        else if (type == short.class || type == Short.class) field.set(model, (short) value);
        else field.set(model, value);
    }

    private ContentValues values() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                String column = field.getName().toLowerCase();
                if (value == null) values.putNull(column);
                else if (value instanceof Date) values.put(column, ((Date) value).getTime());
                else if (value instanceof Boolean) values.put(column, (Boolean) value ? 1 : 0);
                else values.put(column, value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts the model, or updates its row once it has been saved. False when SQLite refuses. */
    public boolean save() {
        try {
            String table = tableOf(getClass());
            if (isSaved()) {
                return update(baseObjId) > 0;
            }
            long id = LitePal.getDatabase().insertOrThrow(table, null, values());
            baseObjId = id;
            Field idField = idField(getClass());
            if (idField != null) {
                setNumber(this, idField, id);
            }
            return true;
        } catch (SQLException | IllegalAccessException e) {
            return false;
        }
    }

    /** Writes every field of this model into the row with the given id. */
    public int update(long id) {
        // Null, zero and false are written too, unlike LitePal, whose update(id) skips fields left
        // at their default value unless setToDefault names them.
        return LitePal.update(getClass(), values(), id);
    }

    public int delete() {
        if (!isSaved()) {
            return 0;
        }
        int rows = LitePal.delete(getClass(), baseObjId);
        baseObjId = 0;
        return rows;
    }
}
