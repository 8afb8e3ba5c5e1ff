/*
 * Names the "WheelPosition" table with one code column and one value column. Their strings are the
 * same as in PlWheelPositionContract, so the string constants of the two contracts differ only in
 * TABLE_NAME.
 */
package com.brasano.ewarranty.db;

import android.provider.BaseColumns;

public class WheelPositionContract {
    public WheelPositionContract(){

    }

    /* Inner class that defines the table contents */
    public static class WheelPositionEntry implements BaseColumns {
        public static final String TABLE_NAME = "WheelPosition";
        public static final String COLUMN_NAME_WHEELPOSITIONCODE = "wheelPositionCode";
        public static final String COLUMN_NAME_WHEELPOSITIONVALUE = "wheelPositionValue";
    }
}
