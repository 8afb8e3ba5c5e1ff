/*
 * Names the removal area table with one code column and one value column, held as constants in a
 * static nested entry class that also inherits _ID and _COUNT from BaseColumns.
 */
package com.brasano.ewarranty.db;

import android.provider.BaseColumns;

public class RemovalAreaContract {
    public RemovalAreaContract(){

    }
    public static class RemovalAreaEntry implements BaseColumns {
        public static final String TABLE_NAME = "RemovalArea";
        public static final String COLUMN_NAME_REMOVALAREACODE = "removalAreaCode";
        public static final String COLUMN_NAME_REMOVALAREAVALUE = "removalAreaValue";
    }
}
