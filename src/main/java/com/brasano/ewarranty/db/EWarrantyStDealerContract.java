/*
 * Names the table stored as "EWarrantyStListData" and its thirteen columns as constants. They are
 * reached through the nested class EWarrantyStListContractEntry, whose name does not follow the
 * outer class name.
 */
package com.brasano.ewarranty.db;

import android.provider.BaseColumns;

public class EWarrantyStDealerContract {

    public EWarrantyStDealerContract(){

    }

    /**
     * Inherits _ID and _COUNT from BaseColumns. Its first eight column strings are the same as the
     * associate dealer contract's, and the last five are added here.
     */
    public static class EWarrantyStListContractEntry implements BaseColumns {
        public static final String TABLE_NAME = "EWarrantyStListData";
        public static final String COLUMN_NAME_STLIST_STNAME = "stName";
        public static final String COLUMN_NAME_STLIST_STNUMBER = "stNumber";
        public static final String COLUMN_NAME_STLIST_STORENUMBER = "storeNumber";
        public static final String COLUMN_NAME_STLIST_BTNUMBER = "btNumber";
        public static final String COLUMN_NAME_STLIST_STADDRESS = "stAddress";
        public static final String COLUMN_NAME_STLIST_STSTATE = "stState";
        public static final String COLUMN_NAME_STLIST_STCITY = "stCity";
        public static final String COLUMN_NAME_STLIST_STZIP = "stZip";
        public static final String COLUMN_NAME_STLIST_PHONENUMBER = "phoneNumber";
        public static final String COLUMN_NAME_STLIST_MANDATORYPO = "mandatoryPO";
        public static final String COLUMN_NAME_STLIST_USERTYPE = "userType";
        /**
         * The string "associateList" is not the user response contract's "asscSTList", so a value
         * moved between the two tables has to go through each class's own constant.
         */
        public static final String COLUMN_NAME_STLIST_ASSCSTLIST = "associateList";
        /**
         * This string differs only in case from "expOrderDistSTList" in the user response
         * contract, so using each class's own constant avoids depending on how names are compared.
         */
        public static final String COLUMN_NAME_STLIST_EXPORDERDISTSTLIST = "expOrderDistStList";

    }
}
