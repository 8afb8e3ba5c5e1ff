/*
 * Names the removed tire list item table and its seventeen columns as constants in a static nested
 * entry class, which inherits _ID and _COUNT from BaseColumns. Its three identifier strings,
 * "uuid", "offlineUuid" and "removedTiredUuid", also appear as columns in the WC list item and
 * removed tire media contracts.
 */
package com.brasano.ewarranty.db;

import android.provider.BaseColumns;

public class RemovedTireListItemContract {

    public RemovedTireListItemContract(){

    }
    public static class RemovedTireListItemEntry implements BaseColumns{
        public static final String TABLE_NAME = "RemovedTireListItem";
        public static final String COLUMN_NAME_UUID = "uuid";
        public static final String COLUMN_NAME_OFFLINEUUID = "offlineUuid";
        public static final String COLUMN_NAME_REMOVEDTIREUUID = "removedTiredUuid";
        /**
         * The lowercase "dlrst" is shared with the removed tire response contract, while the claim
         * summary and WC contracts use "dlrST". Each table should be addressed through its own
         * constant.
         */
        public static final String COLUMN_NAME_DLRST = "dlrst";
        public static final String COLUMN_NAME_CLAIMNUMBER = "claimNumber";
        public static final String COLUMN_NAME_CLAIMTYPE = "claimType";
        public static final String COLUMN_NAME_MSPN = "mspn";
        public static final String COLUMN_NAME_RETREADCOUNT = "retreadCount";
        public static final String COLUMN_NAME_DOT = "dot";
        public static final String COLUMN_NAME_TIRECONDCODE = "tireCondCode";
        public static final String COLUMN_NAME_REMAININGTREADDEPTH = "remainingTreadDepth";
        public static final String COLUMN_NAME_WHEELPOSITION = "wheelPosition";
        public static final String COLUMN_NAME_REASONFORREMOVAL = "reasonForRemoval";
        /**
         * The price and percentage columns are also named in the removed tire response contract,
         * but that contract's percentage string differs from this one.
         */
        public static final String COLUMN_NAME_PRICECHARGECUSTOMER = "priceChargeCustomer";
        public static final String COLUMN_NAME_PERCENTAGECHARGECUSTOMER = "percentageChargeCustomer";
        public static final String COLUMN_NAME_EDITABLE = "editable";
        public static final String COLUMN_NAME_LINENUMBER = "lineNumber";
    }
}
