/*
 * Names the "PlWheelPosition" code-and-value table. Its two column strings are identical to those
 * in WheelPositionContract, so the string constants of the two contracts differ only in
 * TABLE_NAME.
 */
package com.brasano.ewarranty.db;

import android.provider.BaseColumns;

public class PlWheelPositionContract {

    public PlWheelPositionContract(){

    }

    /* Inner class that defines the table contents */
    public static class PlWheelPositionEntry implements BaseColumns {
        public static final String TABLE_NAME = "PlWheelPosition";
        public static final String COLUMN_NAME_WHEELPOSITIONCODE = "wheelPositionCode";
        public static final String COLUMN_NAME_WHEELPOSITIONVALUE = "wheelPositionValue";
    }
}
