/*
 * Names the claim type table and its three columns as constants in a static nested entry class,
 * which adds _ID and _COUNT through BaseColumns; the public constructor does nothing.
 */
package com.brasano.ewarranty.db;

import android.provider.BaseColumns;

public class EWarrantyClaimTypeContract {

    public EWarrantyClaimTypeContract(){

    }

    public static class EWarrantyClaimTypeContractEntry implements BaseColumns {
        public static final String TABLE_NAME = "EWarrantyClaimTypeTable";
        public static final String COLUMN_NAME_CLAIMTYPE = "claimType";
        public static final String COLUMN_NAME_CLAIMTYPENAME = "claimTypeName";
        public static final String COLUMN_NAME_REASONLIST = "reasonlist";

    }
}
