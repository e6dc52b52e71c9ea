/*
 * Stand-in for LitePal (org.litepal), which no registry here serves: a small ORM on
 * android.database.sqlite with the calls this app makes. Each model class gets a table named after
 * the class, with a column for each field of a plain type; values always go in as parameters.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.io.File;
import java.util.List;

public class LitePal {

    private static Context context;
    private static SQLiteDatabase database;

    public static void initialize(Context appContext) {
        if (database != null) {
            database.close();
            database = null;
        }
        context = appContext.getApplicationContext();
        LitePalSupport.forgetTables();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            File file = context.getDatabasePath("litepal.db");
            file.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        return database;
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().order("id asc").find(modelClass);
    }

    public static int delete(Class<?> modelClass, long id) {
        return deleteAll(modelClass, "id = ?", String.valueOf(id));
    }

    /** The first condition is the where clause, the rest its arguments; none deletes every row. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String table = LitePalSupport.tableOf(modelClass);
        if (conditions.length == 0) {
            return getDatabase().delete(table, null, null);
        }
        return getDatabase().delete(table, conditions[0], FluentQuery.arguments(conditions));
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return getDatabase().update(LitePalSupport.tableOf(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }
}
