/*
 * Names the WC list item table and its fifteen columns as constants in a static nested entry
 * class, which inherits _ID and _COUNT from BaseColumns. All twelve claim summary column strings
 * appear here too, and "location", "uuid" and "offlineUser" are added.
 */
package com.brasano.ewarranty.db;

import android.provider.BaseColumns;

public class WCListItemContract {

    public WCListItemContract(){

    }

    public static class WCListItemEntry implements BaseColumns{

        public static final String TABLE_NAME = "WCListItem";
        public static final String COLUMN_NAME_DLRST = "dlrST";
        public static final String COLUMN_NAME_CLAIMNUMBER = "claimNumber";
        /**
         * The Java name reads ASSOCIATEDEALER, but the stored string is "assocDlrNumber", the same
         * string the claim summary and WC response contracts use.
         */
        public static final String COLUMN_NAME_ASSOCIATEDEALERNUMBER = "assocDlrNumber";
        public static final String COLUMN_NAME_CUSTREFNUMBER = "custRefNumber";
        public static final String COLUMN_NAME_CREATEDATE = "createDate";
        public static final String COLUMN_NAME_CLAIMSTATUS = "claimStatus";
        public static final String COLUMN_NAME_LOCATION = "location";
        public static final String COLUMN_NAME_COLOR = "color";
        public static final String COLUMN_NAME_CLAIMDATE = "claimDate";
        public static final String COLUMN_NAME_OFFLINEUUID = "offlineUuid";
        public static final String COLUMN_NAME_UUID = "uuid";
        public static final String COLUMN_NAME_OFFLINEUSER = "offlineUser";
        public static final String COLUMN_NAME_CLAIMSOURCE = "claimSource";
        public static final String COLUMN_NAME_ORIGINALLYOBTAINED = "originallyObtained";
        public static final String COLUMN_NAME_CLAIMCREATEDBYASSOCIATE = "claimCreatedByAssociate";


    }
}
