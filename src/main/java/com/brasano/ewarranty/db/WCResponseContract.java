/*
 * Names the WC response table and its fifty-seven columns as compile-time constants in a static
 * nested entry class, which inherits _ID and _COUNT from BaseColumns. The columns run through
 * claim and dealer identity, a dealer address, edit and link columns, sign and terms indicators,
 * vehicle and owner details, installed tire details, and six numbered dot columns. The public
 * constructor does nothing, and nothing here creates or checks a table.
 */
package com.brasano.ewarranty.db;

import android.provider.BaseColumns;

public class WCResponseContract {

    public WCResponseContract(){

    }

    public static class WCResponseEntry implements BaseColumns {
        public static final String TABLE_NAME = "WCResponseTable";
        /**
         * These first six strings match, name for name, columns of both the claim summary and WC
         * list item contracts.
         */
        public static final String COLUMN_NAME_DLRST = "dlrST";
        public static final String COLUMN_NAME_CLAIMNUMBER = "claimNumber";
        public static final String COLUMN_NAME_ASSOCDLRNUMBER = "assocDlrNumber";
        public static final String COLUMN_NAME_CUSTREFNUMBER = "custRefNumber";
        public static final String COLUMN_NAME_CLAIMSTATUS = "claimStatus";
        public static final String COLUMN_NAME_CLAIMDATE = "claimDate";
        public static final String COLUMN_NAME_DLRBT = "dlrBT";
        public static final String COLUMN_NAME_DLRSTNAME = "dlrSTName";
        /**
         * The dealer street address is split over two numbered columns, unlike the single
         * "stAddress" column of the user response contract.
         */
        public static final String COLUMN_NAME_DLRSTSTREET1 = "dlrSTStreet1";
        public static final String COLUMN_NAME_DLRSTSTREET2 = "dlrSTStreet2";
        public static final String COLUMN_NAME_DLRSTCITY = "dlrSTCity";
        public static final String COLUMN_NAME_DLRSTZIPCODE = "dlrSTZipCode";
        public static final String COLUMN_NAME_DLRSTSTATE = "dlrSTState";
        /**
         * As in the removed tire response contract, the online id is stored as "uuid". The offline
         * id here is "offlineUuid", which differs in case from that contract's "offlineuuid".
         */
        public static final String COLUMN_NAME_ONLINEUUID = "uuid";
        public static final String COLUMN_NAME_OFFLINEUUID = "offlineUuid";
        /**
         * This is not the same string as the edit column of the removed tire response contract, so
         * the two tables do not share a name for it.
         */
        public static final String COLUMN_NAME_ISCLAIMALLOWEDTOEDIT = "isClaimAllowedtoEdit";
        public static final String COLUMN_NAME_RETINVNUMBER = "retInvNumber";
        public static final String COLUMN_NAME_CREDITMEMOWEBLINK = "creditMemoWebLink";
        public static final String COLUMN_NAME_PRINTCLAIMFORMWEBLINK = "printClaimFormWebLink";
        public static final String COLUMN_NAME_PRINTPACKLISTWEBLINK = "printPackListWebLink";
        public static final String COLUMN_NAME_PRINTBARCODEWEBLINK = "printBarCodeWebLink";
        public static final String COLUMN_NAME_ORIGINALLYOBTAINED= "originallyObtained";
        public static final String COLUMN_NAME_CLAIMCREATEDBYASSOCIATE = "claimCreatedByAssociate";
        public static final String COLUMN_NAME_DLRSIGNIND = "dlrSignInd";
        public static final String COLUMN_NAME_CNSMRSIGNIND = "cnsmrSignInd";
        public static final String COLUMN_NAME_AUTHNUMBER = "authNumber";
        public static final String COLUMN_NAME_VEHICLEYEAR = "vehicleYear";
        public static final String COLUMN_NAME_VEHICLEMAKE = "vehicleMake";
        public static final String COLUMN_NAME_VEHICLEMODEL = "vehicleModel";
        public static final String COLUMN_NAME_VINNUMBER = "vinNumber";
        /**
         * The owner details take nine columns, from first name through e-mail.
         */
        public static final String COLUMN_NAME_OWNERFIRSTNAME = "ownerFirstName";
        public static final String COLUMN_NAME_OWNERLASTNAME = "ownerLastName";
        public static final String COLUMN_NAME_OWNERADDRESS = "ownerAddress";
        public static final String COLUMN_NAME_OWNERCITY = "ownerCity";
        public static final String COLUMN_NAME_OWNERSTATECODE = "ownerStateCode";
        public static final String COLUMN_NAME_OWNERZIPCODE = "ownerZipCode";
        public static final String COLUMN_NAME_OWNERHOMEPHONE = "ownerHomePhone";
        public static final String COLUMN_NAME_OWNERWORKPHONE = "ownerWorkPhone";
        public static final String COLUMN_NAME_OWNEREMAIL = "ownerEmail";
        public static final String COLUMN_NAME_INSTALLEDMSPN = "installedMspn";
        public static final String COLUMN_NAME_INSTALLEDMSPNDESC = "installedMspnDesc";
        public static final String COLUMN_NAME_RETAILPRICE = "retailPrice";
        public static final String COLUMN_NAME_SPLITFITMENT = "splitFitment";
        public static final String COLUMN_NAME_DTLLIST = "dtlList";
        public static final String COLUMN_NAME_EQUIPMENTTYPE = "equipmentType";
        public static final String COLUMN_NAME_EQUIPMENTNUMBER = "equipmentNumber";
        public static final String COLUMN_NAME_PURCHASEDATE = "purchaseDate";
        public static final String COLUMN_NAME_CONSUMERAGREETERMS = "consumerAgreeTerms";
        public static final String COLUMN_NAME_DEALERAGREETERMS = "dealerAgreeTerms";
        public static final String COLUMN_NAME_INSTALLEDTIRES = "installedTires";
        /**
         * Exactly six dot columns are named, dot1 to dot6, so a row has room for six such values.
         * A seventh would need both a new constant and a new column.
         */
        public static final String COLUMN_NAME_INSTALLED_DOT1 = "dot1";
        public static final String COLUMN_NAME_INSTALLED_DOT2 = "dot2";
        public static final String COLUMN_NAME_INSTALLED_DOT3 = "dot3";
        public static final String COLUMN_NAME_INSTALLED_DOT4 = "dot4";
        public static final String COLUMN_NAME_INSTALLED_DOT5 = "dot5";
        public static final String COLUMN_NAME_INSTALLED_DOT6 = "dot6";
        /**
         * No other contract here names a "workOrderNumber" column.
         */
        public static final String COLUMN_NAME_WORKORDERNUMBER = "workOrderNumber";
    }

}
