/*
 * Stand-in for LitePal's FluentQuery: where / order, then find.
 */
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.LitePalSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike LitePal's FluentQuery, has no select, limit or offset, so find always reads every column
 * of every row the where clause matches.
 */
public class FluentQuery {

    private String[] conditions;
    private String orderBy;

    static String[] arguments(String[] conditions) {
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String table = LitePalSupport.tableOf(modelClass);
        String selection = conditions == null || conditions.length == 0 ? null : conditions[0];
        String[] args = selection == null ? null : arguments(conditions);
        List<T> list = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(table, null, selection, args, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                list.add(LitePalSupport.fromCursor(modelClass, cursor));
            }
        }
        return list;
    }

    /** Associated models are not kept by this stand-in, so eager and lazy finds are the same. */
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return find(modelClass);
    }
}
