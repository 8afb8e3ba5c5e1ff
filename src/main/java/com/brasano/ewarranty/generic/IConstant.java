/*
 * Constants shared through one interface: a storage root and image folder, font asset paths,
 * relative server paths, request and result codes, tab values and preference keys. Several are
 * built from others when the interface initialises.
 */
package com.brasano.ewarranty.generic;

import java.io.File;

public interface IConstant {

    String RootDir = "BTNShipping";

    int SPLASH_TIMESECOND = 3000;

    /**
     * Each widget kind carries a fixed number from 1 to 3, read through value or getValue.
     */
    enum WidgetViewType
    {

        TEXT_VIEW_TYPE(1),EDIT_TEXT_VIEW_TYPE(2),BUTTON_VIEW_TYPE(3);

        public int value;
        WidgetViewType(int val)
        {
            this.value = val;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Joins RootDir, the platform separator and Images, which gives BTNShipping/Images where the
     * separator is a slash.
     */
    String SharedImage_Path = RootDir + File.separator + "Images";
    String FONT_ROBOTO_BLACK = "fonts/Roboto-Black.ttf";
    String FONT_ROBOTO_SEMI_BOLD = "fonts/RobotoCondensed-Bold.ttf";
    String FONT_ROBOTO_LIGHT = "fonts/Roboto-Light.ttf";
    String FONT_ROBOTO_REGULAR = "fonts/Roboto-Regular.ttf";
    String FONT_ICONS = "fonts/fontawesome-webfont.ttf";
    String FONT_MICHELIN_BOLD = "fonts/Michelin-Bold.ttf";
    String MASTER_CUSTOMER = "custref";
    String VEHICLE_LOOKUP = "vehicleLookup";
    String PACKLIST_PDF = "packlistPDF";
    String CLAIM_SEARCH = "claimSearch";
    String USER_LOGIN = "userAuth/validate";
    String CLAIM_PHOTO_PDF = "claim_photo_pdf";
    String CLAIM_TYPE_PDF = "claim_type_pdf";
    String MASTER_LOCATION = "ship/locations";
    String SHIP = "ship";
    /**
     * Built from SHIP, so it evaluates to ship/scan.
     */
    String SHIP_SCAN = SHIP + "/scan";
    String USER_ST_NUMBER = "user_st";
    String FLEET = "FLT";
    String ASSOCIATE_DEALER_ST = "associate_st";
    String DEALER_ST ="dealer_st";
    String BAD_URL = "Bad URL user";

    int RESULT_OK = 200;
    int NO_OF_TIMES_RETRY = 40;
    int NO_OF_TIMES = 40;
    int HOW_MUCH_MILLISECONDS = 9000;

    String CLAIMCREATE = "tcarWarrantyClaim/create";
    /**
     * Holds the same string as REMOVAL_AREA. REMOVALREASON and REMOVAL_REASON differ by the
     * tcarWarrantyClaim prefix.
     */
    String REMOVALAREA = "removalArea";
    String REMOVALREASON = "tcarWarrantyClaim/removalReason";
    int VEHICLE_LOOKUP_SOCKET_TIMEOUT_MS = 5000;
    String Create_UPDATE_WARRANTY_CLAIM = "create";
    /**
     * The request and result codes here are distinct ints: 201, 405 and 406.
     */
    int CUSTOMER_REQUEST_CODE = 201;
    int SCAN_REQUEST_CODE = 405;
    int SCAN_RESULT_CODE = 406;
    String CLAIMDELETE = "tcarWarrantyClaim/delete";
    String SHIPMENTSUBMIT = "tcarBuildShipment/update";
    String REMOVAL_REASON = "removalReason";
    String REMOVAL_AREA = "removalArea";
    String SHARED_PREFRENCE = "ewarrantySharedPrefrence";
    String ACCESS_LEVEL = "access_level";
    String NOTIFICATIONSERVICE = "warrantyClaim/notificationService";
    String SHIPMENTBUILD = "tcarBuildShipment/build";
    String currentTab = "current_tab";
    /**
     * Four consecutive values from 0 to 3.
     */
    int HOME = 0;
    int SHIPMENT = 1;
    int RECEIVE = 2;
    int SETTINGS = 3;
    String PASSWORD = "password";
    String ASCENDING = "ASCENDING";
    String DESCENDING  = "DESCENDING";
    /**
     * Includes the leading dot, so it can be appended straight to a file name.
     */
    String ImageFormat = ".png";
    String NOTIFY_SUCCESS ="success.wav";
    String NOTIFY_FAILURE = "failure.wav";

}
