/*
 * Names the associate dealer table and its eight columns as string constants, with no logic.
 * Callers read the names through the static nested entry class, which also inherits _ID ("_id")
 * and _COUNT ("_count") from BaseColumns.
 */
package com.brasano.ewarranty.db;

import android.provider.BaseColumns;

public class EWarrantyAssociateDealerContract {
    public EWarrantyAssociateDealerContract(){

    }

    public static class EWarrantyAssociateDealerContractEntry implements BaseColumns {
        public static final String TABLE_NAME = "EWarrantyAssociateDealerData";
        /**
         * These eight column strings match, letter for letter, the first eight in the st list
         * entry of EWarrantyStDealerContract and the eight st columns of
         * EWarrantyUserResponseContract.
         */
        public static final String COLUMN_NAME_ASSOCIATEDEALER_STNAME = "stName";
        public static final String COLUMN_NAME_ASSOCIATEDEALER_STNUMBER = "stNumber";
        public static final String COLUMN_NAME_ASSOCIATEDEALER_STORENUMBER = "storeNumber";
        public static final String COLUMN_NAME_ASSOCIATEDEALER_BTNUMBER = "btNumber";
        public static final String COLUMN_NAME_ASSOCIATEDEALER_STADDRESS = "stAddress";
        public static final String COLUMN_NAME_ASSOCIATEDEALER_STSTATE = "stState";
        public static final String COLUMN_NAME_ASSOCIATEDEALER_STCITY = "stCity";
        public static final String COLUMN_NAME_ASSOCIATEDEALER_STZIP = "stZip";

    }
}
