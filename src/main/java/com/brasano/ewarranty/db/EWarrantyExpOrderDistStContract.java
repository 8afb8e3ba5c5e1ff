/*
 * Names a table whose only declared column is "dummy", alongside the _ID and _COUNT inherited by
 * the entry class from BaseColumns; the public constructor does nothing.
 */
package com.brasano.ewarranty.db;

import android.provider.BaseColumns;

public class EWarrantyExpOrderDistStContract {

    public EWarrantyExpOrderDistStContract(){

    }

    public static class EWarrantyExpOrderDistStContractEntry implements BaseColumns {
        public static final String TABLE_NAME = "EWarrantyExpOrderDistStData";
        public static final String COLUMN_NAME_dummy = "dummy";

    }

}
