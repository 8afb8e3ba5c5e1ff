/*
 * Names the claim summary table and its twelve columns as constants in a static nested entry
 * class, which also inherits _ID and _COUNT from BaseColumns. No constructor is declared, so Java
 * supplies a public no-argument one.
 */
package com.brasano.ewarranty.db;

import android.provider.BaseColumns;

public class EWarrantyClaimSummaryContract {

    public static class EWarrantyClaimSummaryContractEntry implements BaseColumns {
        /**
         * Each value is a literal in a static final String, so javac copies it into every class
         * that reads it, and changing one means recompiling those readers as well.
         */
        public static final String TABLE_NAME = "EWarrantyClaimTable";
        public static final String COLUMN_NAME_CLAIMNUMBER = "claimNumber";
        public static final String COLUMN_NAME_ASSOCDLRNUMBER = "assocDlrNumber";
        public static final String COLUMN_NAME_CUSTREFNUMBER = "custRefNumber";
        public static final String COLUMN_NAME_CREATEDATE = "createDate";
        public static final String COLUMN_NAME_DLRST = "dlrST";
        public static final String COLUMN_NAME_CLAIMSTATUS = "claimStatus";
        public static final String COLUMN_NAME_COLOR = "color";
        public static final String COLUMN_NAME_CLAIMDATE = "claimDate";
        public static final String COLUMN_NAME_CLAIMCREATEDBYASSOCIATE = "claimCreatedByAssociate";
        public static final String COLUMN_NAME_CLAIMSOURCE = "claimSource";
        public static final String COLUMN_NAME_ORIGINALLYOBTAINED = "originallyObtained";
        /**
         * The Java name differs from its string. The string "offlineUuid" is also used by the
         * removed tire list item, removed tire media, WC list item and WC response contracts.
         */
        public static final String COLUMN_NAME_OFFLINECLAIMUUID = "offlineUuid";

    }

}
