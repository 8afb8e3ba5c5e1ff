/*
 * Names the user response table and its forty-nine columns as compile-time constants in a static
 * nested entry class, which inherits _ID and _COUNT from BaseColumns. The columns cover the user's
 * identity, an st address block, a run of access and feature flags, and a second address block
 * under wda names. The public constructor does nothing, and nothing here creates or checks a
 * table.
 */
package com.brasano.ewarranty.db;

import android.provider.BaseColumns;

public class EWarrantyUserResponseContract {

    public EWarrantyUserResponseContract(){

    }

    public static class EWarrantyUserResponseContractEntry implements BaseColumns {
        /**
         * The stored table name is this literal and is not derived from the class name, so code
         * should read TABLE_NAME rather than build the name itself.
         */
        public static final String TABLE_NAME = "EWarrantyUserReponseData";
        public static final String COLUMN_NAME_RESPCODE = "respCode";
        public static final String COLUMN_NAME_USERNAME = "userName";
        public static final String COLUMN_NAME_USERID = "userId";
        public static final String COLUMN_NAME_WELCOMESSAGE = "welcomeMessage";
        /**
         * "userType" and "phoneNumber" are also column strings of the st list entry in
         * EWarrantyStDealerContract.
         */
        public static final String COLUMN_NAME_USER_TYPE = "userType";
        public static final String COLUMN_NAME_USER_PHONE_NUMBER = "phoneNumber";
        /**
         * These eight st columns carry the same strings as the associate dealer contract and the
         * first eight columns of the st list entry.
         */
        public static final String COLUMN_NAME_STNAME = "stName";
        public static final String COLUMN_NAME_STNUMBER = "stNumber";
        public static final String COLUMN_NAME_STORENUMBER = "storeNumber";
        public static final String COLUMN_NAME_BTNUMBER = "btNumber";
        public static final String COLUMN_NAME_STADDRESS = "stAddress";
        public static final String COLUMN_NAME_STSTATE = "stState";
        public static final String COLUMN_NAME_STCITY = "stCity";
        public static final String COLUMN_NAME_STZIP = "stZip";
        public static final String COLUMN_NAME_USERNOTININL = "userNotInl";
        public static final String COLUMN_NAME_USEREMAIL = "userEmail";
        /**
         * These two strings differ from the st list entry's "associateList" and
         * "expOrderDistStList"; the second differs only in case.
         */
        public static final String COLUMN_NAME_ASSCSTLIST = "asscSTList";
        public static final String COLUMN_NAME_EXPORDERDISTSTLIST = "expOrderDistSTList";
        public static final String COLUMN_NAME_USERACESSLEVEL = "userAcessLevel";
        public static final String COLUMN_NAME_CPNUSER = "cpnUser";
        public static final String COLUMN_NAME_BIBEXPINQACCESS = "bibExpInqAccess";
        public static final String COLUMN_NAME_BIBEXPORDACCESS = "bibExpOrdAccess";
        public static final String COLUMN_NAME_USERISANOMD ="userIsAnOMD";
        public static final String COLUMN_NAME_USERCANDOSHIPMENT ="userCanDoShipment";
        public static final String COLUMN_NAME_USERISANASSOCIATE = "userIsAnAssociate";
        public static final String COLUMN_NAME_USERAUTHENTICATION = "userAuthenticated";
        public static final String COLUMN_NAME_USERCOUNTRY = "userCountry";
        public static final String COLUMN_NAME_INVOICEPRICEACCESS = "invoicePriceAccess";
        public static final String COLUMN_NAME_TCARPICTUREVIDEOALLOWED = "tcarPictureVideoAllowed";
        public static final String COLUMN_NAME_TCARWARRCLAIMACCESS = "tcarWarrClaimAccess";
        public static final String COLUMN_NAME_TCARPHOTOPDF = "tcarHowSubmitPhotoPdf";
        public static final String COLUMN_NAME_TCARCLAIMTYPEHELPPDF = "tcarClaimTypeHelpPDF";
        public static final String COLUMN_NAME_CONSUMERCAREWORKINGHRS = "consumerCareWorkingHrs";
        public static final String COLUMN_NAME_IMESSAGINGIDS = "iMessagingIds";
        public static final String COLUMN_NAME_FACETIMEIDS = "faceTimeids";
        public static final String COLUMN_NAME_IMESSAGEALLOWED = "iMessageAllowed";
        public static final String COLUMN_NAME_FACETIMEALLOWED = "faceTimeAllowed";
        public static final String COLUMN_NAME_BTUSERSTLIST = "btUserStList";
        /**
         * The Java name ISDEALERSHIPTOOVERRIDED does not spell out its string "isShipToOverrided";
         * the string is the stored name, so code must go through the constant.
         */
        public static final String COLUMN_NAME_ISDEALERSHIPTOOVERRIDED = "isShipToOverrided";
        public static final String COLUMN_NAME_OVERRIDEDSHIPTONUMBER = "overridedShipTo";
        public static final String COLUMN_NAME_ECUSERID = "ecUserId";
        /**
         * These seven wda columns follow the st block above: zip, state, address, city, number,
         * name and store number under their own names. Unlike that block, they have no bt column.
         */
        public static final String COLUMN_NAME_WDAZIP = "wdaZip";
        public static final String COLUMN_NAME_WDASTATE = "wdaState";
        public static final String COLUMN_NAME_WDAADDRESS = "wdaAddress";
        public static final String COLUMN_NAME_WDACITY = "wdaCity";
        public static final String COLUMN_NAME_WDASTNUMBER = "wdaSTNumber";
        public static final String COLUMN_NAME_WDANAME = "wdaName";
        public static final String COLUMN_NAME_WDASTORENUMBER = "wdaStoreNumber";
        /**
         * "mandatoryPO" is the same string as the st list entry's column of that name.
         */
        public static final String COLUMN_NAME_MANDATORYPO = "mandatoryPO";
    }

}
