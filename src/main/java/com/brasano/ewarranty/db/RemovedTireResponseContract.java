/*
 * Names the removed tire response table and its eighteen columns as constants in a static nested
 * entry class, which inherits _ID and _COUNT from BaseColumns. Many strings match the removed tire
 * list item contract, but some identifier strings differ in case or letters, so each table must be
 * read through its own constants.
 */
package com.brasano.ewarranty.db;

import android.provider.BaseColumns;

public class RemovedTireResponseContract {
    public RemovedTireResponseContract(){

    }

    public static class RemovedTireResponseEntry implements BaseColumns{
        public static final String TABLE_NAME = "RemovedTireResponseTable";
        public static final String COLUMN_NAME_DLRST = "dlrst";
        public static final String COLUMN_NAME_CLAIMTYPE = "claimType";
        /**
         * The Java names say online and offline, but the strings are "uuid" and "offlineuuid". The
         * second differs in case from the "offlineUuid" used by the list item, media and WC
         * contracts.
         */
        public static final String COLUMN_NAME_ONLINEUUID = "uuid";
        public static final String COLUMN_NAME_OFFLINEUUID = "offlineuuid";
        /**
         * "removedTireuuid" is a different string from the "removedTiredUuid" of the list item and
         * media contracts.
         */
        public static final String COLUMN_NAME_REMOVEDTIREUUID = "removedTireuuid";
        public static final String COLUMN_NAME_LINENUMBER = "lineNumber";
        public static final String COLUMN_NAME_REMOVEDMSPN = "removedMspn";
        public static final String COLUMN_NAME_RETREADCOUNT = "retreadCount";
        public static final String COLUMN_NAME_DOT = "dot";
        public static final String COLUMN_NAME_TIRECONDCODE = "tireCondCode";
        public static final String COLUMN_NAME_ISCLAIMALLOWEDTOEDIT = "isCliamAllowedToEdit";
        /**
         * "removalArea" and "removedTireMileage" have no matching column in the removed tire list
         * item contract.
         */
        public static final String COLUMN_NAME_REMOVALAREA = "removalArea";
        public static final String COLUMN_NAME_WHEELPOSITION = "wheelPosition";
        public static final String COLUMN_NAME_REMOVEDTIREMILEAGE = "removedTireMileage";
        public static final String COLUMN_NAME_REASONFORREMOVAL = "reasonForRemoval";
        public static final String COLUMN_NAME_REMAININGTREADDEPTH = "remainingTreadDepth";
        public static final String COLUMN_NAME_PRICECHARGECUSTOMER = "priceChargeCustomer";
        public static final String COLUMN_NAME_PERCENTAGECHARGECUSTOMER = "percentageCargeCustomer";


    }

}
