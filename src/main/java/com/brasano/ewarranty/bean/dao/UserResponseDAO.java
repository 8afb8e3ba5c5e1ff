/*
 * Caches one user response record in EWarrantyUserReponseData and its dealer list in STDAO's
 * table. save first replaces the single row and commits, then writes the dealer list through a new
 * STDAO in a transaction of its own. getUserResponseData reads the row back into a UserResponse
 * and parses three columns as JSON with Gson: the order list, the dealer list and the
 * working-hours Schedule. updateUserResponseData marks a ship-to override for the row's userId,
 * and delete removes the rows of a userId. Because the two tables are written separately, a
 * failure in the dealer save does not undo the user row.
 */
package com.brasano.ewarranty.bean.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brasano.ewarranty.bean.model.Schedule;
import com.brasano.ewarranty.bean.response.ExpOrderDistStList;
import com.brasano.ewarranty.bean.response.STDealer;
import com.brasano.ewarranty.bean.response.UserResponse;

import java.lang.reflect.Type;
import java.util.Arrays;

public class UserResponseDAO extends EWarrantyDAO {

    /**
     * Holds the object built by the latest getUserResponseData call; the save and
     * updateUserResponseData parameters of the same name shadow it.
     */
    UserResponse userResponse;
    Context userResponseContext;

    public UserResponseDAO(Context context,
                           boolean isWritable

    ) {
        super(context, isWritable);
        userResponseContext = context;
    }

    /**
     * Returns 1 when the user row is written and the dealer list is handed to STDAO; on an
     * exception it returns the insert's row id, or 0 if the insert had not run. A null
     * userResponse clears the table and still returns 1.
     */
    public long save(UserResponse userResponse) {
        long id = 0l;
        try {
            // The delete runs inside the transaction, so it is undone if the insert fails.
            database.beginTransaction();
            // Clearing the table first keeps it at one row at most, so the read below sees only
            // the latest save.
            database.execSQL("delete from EWarrantyUserReponseData");
            if (userResponse != null){
                ContentValues values = new ContentValues();
                values.put("_id", userResponse.getId());
                values.put("tcarPictureVideoAllowed", userResponse.getTcarPictureVideoAllowed());
                values.put("welcomeMessage", userResponse.getWelcomeMessage());
                values.put("userAuthenticated", userResponse.getUserAuthenticated());
                values.put("userName", userResponse.getUserName());
                values.put("userEmail", userResponse.getUserEmail());
                values.put("userCountry", userResponse.getUserCountry());
                values.put("userIsAnAssociate", userResponse.getUserIsAnAssociate());
                values.put("userIsAnOMD", userResponse.getUserIsAnOMD());
                values.put("stNumber", userResponse.getStNumber());
                values.put("stName", userResponse.getStName());
                values.put("stAddress", userResponse.getStAddress());
                values.put("stCity", userResponse.getStCity());
                values.put("stState", userResponse.getStState());
                values.put("stZip", userResponse.getStZip());
                values.put("storeNumber", userResponse.getStoreNumber());
                values.put("btNumber", userResponse.getBtNumber());
                values.put("userAcessLevel", userResponse.getUserAccessLevel());
                values.put("tcarWarrClaimAccess", userResponse.getTcarWarrClaimAccess());
                values.put("bibExpInqAccess", userResponse.getBibExpInqAccess());
                values.put("bibExpOrdAccess", userResponse.getBibExpOrdAccess());
                values.put("invoicePriceAccess", userResponse.getInvoicePriceAccess());
                values.put("cpnUser", userResponse.getCpnUser());
                values.put("mandatoryPO", userResponse.getMandatoryPO());
                values.put("expOrderDistSTList", userResponse.getExpOrderDistSTList());
                values.put("btUserStList", userResponse.getBtUserStList());
                values.put("wdaSTNumber", userResponse.getWdaSTNumber());
                values.put("wdaZip", userResponse.getWdaZip());
                values.put("wdaName", userResponse.getWdaName());
                values.put("wdaAddress", userResponse.getWdaAddress());
                values.put("wdaCity", userResponse.getWdaCity());
                values.put("wdaState", userResponse.getWdaState());
                values.put("wdaStoreNumber", userResponse.getWdaStoreNumber());
                values.put("iMessageAllowed", userResponse.getiMessageAllowed());
                values.put("iMessagingIds", userResponse.getiMessagingIds());
                values.put("faceTimeids", userResponse.getFaceTimeids());
                values.put("faceTimeAllowed", userResponse.getFaceTimeAllowed());
                values.put("consumerCareWorkingHrs", userResponse.getConsumerCareWorkingHrs());
                values.put("tcarClaimTypeHelpPDF", userResponse.getTcarClaimTypeHelpPDF());
                values.put("userCanDoShipment", userResponse.getUserCanDoShipment());
                values.put("ecUserId", userResponse.getEcUserId());
                values.put("userId", userResponse.getUserId());
                // The boolean is stored as the text Y or N; getUserResponseData turns it back by
                // comparing with Y.
                values.put("isShipToOverrided", userResponse.isDealerShipToOverrided ? "Y" : "N");
                values.put("overridedShipTo", userResponse.getShipToNumberOverride());

                values.put("userType", userResponse.getUserType());
                values.put("phoneNumber", userResponse.getPhoneNumer());
                values.put("tcarHowSubmitPhotoPdf", userResponse.getTcarHowSubmitPhotoPdf());
                // A failed insert returns -1 without throwing, so the commit below still runs and
                // leaves the table empty.
                id = database.insert("EWarrantyUserReponseData", null, values);
                }else {
                Log.e("save user response","data is null");
            }
            // The user row is committed and its transaction closed here, before the dealer list is
            // written, so nothing in the STDAO step can roll this row back.
            database.setTransactionSuccessful();
            database.endTransaction();
            // A separate writable STDAO is built with the same context; its save runs its own
            // delete-and-insert transaction on EWarrantyStListData.
            STDAO stdao=new STDAO(userResponseContext,true);
            if (userResponse != null) {
                // Arrays.asList throws on a null array, which is caught below after the transaction
                // above has ended.
                stdao.save(Arrays.asList(userResponse.getBtUserStListOriginalType()));
            }
        } catch (Exception e) {
            Log.e("Save user response", "Error Saving user response data", e);
            // Pairs with beginTransaction when the failure happens before the endTransaction
            // above; after it, no transaction is open.
            if (database.inTransaction()) {
                database.endTransaction();
            }
            // When the failure comes after the user row was committed, the returned row id is
            // positive even though the dealer list was not saved.
            return id;
        }
        return 1;
    }

    /**
     * Always returns a new UserResponse, never null. With an empty table every field stays at its
     * default; with several rows the values of the last one win.
     */
    public UserResponse getUserResponseData() {
        Gson gson = new Gson();
        userResponse = new UserResponse();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("EWarrantyUserReponseData");

        // Cursor indexes follow this projection, not the order used in save. For example userId is
        // read at 40 and ecUserId at 41, while save puts ecUserId first, so moving a column here
        // means shifting every later index below.
        Cursor cursor = qb.query(database,
                new String[]{
                        "EWarrantyUserReponseData._id",
                        "EWarrantyUserReponseData.tcarPictureVideoAllowed",
                        "EWarrantyUserReponseData.welcomeMessage",
                        "EWarrantyUserReponseData.userAuthenticated",
                        "EWarrantyUserReponseData.userName",
                        "EWarrantyUserReponseData.userEmail",
                        "EWarrantyUserReponseData.userCountry",
                        "EWarrantyUserReponseData.userIsAnAssociate",
                        "EWarrantyUserReponseData.userIsAnOMD",
                        "EWarrantyUserReponseData.stNumber",
                        "EWarrantyUserReponseData.stName",
                        "EWarrantyUserReponseData.stAddress",
                        "EWarrantyUserReponseData.stCity",
                        "EWarrantyUserReponseData.stState",
                        "EWarrantyUserReponseData.stZip",
                        "EWarrantyUserReponseData.storeNumber",
                        "EWarrantyUserReponseData.btNumber",
                        "EWarrantyUserReponseData.userAcessLevel",
                        "EWarrantyUserReponseData.tcarWarrClaimAccess",
                        "EWarrantyUserReponseData.bibExpInqAccess",
                        "EWarrantyUserReponseData.bibExpOrdAccess",
                        "EWarrantyUserReponseData.invoicePriceAccess",
                        "EWarrantyUserReponseData.cpnUser",
                        "EWarrantyUserReponseData.mandatoryPO",
                        "EWarrantyUserReponseData.expOrderDistSTList",
                        "EWarrantyUserReponseData.btUserStList",
                        "EWarrantyUserReponseData.wdaSTNumber",
                        "EWarrantyUserReponseData.wdaZip",
                        "EWarrantyUserReponseData.wdaName",
                        "EWarrantyUserReponseData.wdaAddress",
                        "EWarrantyUserReponseData.wdaCity",
                        "EWarrantyUserReponseData.wdaState",
                        "EWarrantyUserReponseData.wdaStoreNumber",
                        "EWarrantyUserReponseData.iMessageAllowed",
                        "EWarrantyUserReponseData.iMessagingIds",
                        "EWarrantyUserReponseData.faceTimeids",
                        "EWarrantyUserReponseData.faceTimeAllowed",

                        "EWarrantyUserReponseData.consumerCareWorkingHrs", "EWarrantyUserReponseData.tcarClaimTypeHelpPDF",
                        "EWarrantyUserReponseData.userCanDoShipment",


                        "EWarrantyUserReponseData.userId",
                        "EWarrantyUserReponseData.ecUserId",
                        "EWarrantyUserReponseData.isShipToOverrided",
                        "EWarrantyUserReponseData.overridedShipTo",

                        "EWarrantyUserReponseData.userType",
                        "EWarrantyUserReponseData.phoneNumber",

                        "EWarrantyUserReponseData.tcarHowSubmitPhotoPdf",

                }, null, null,
                null, null, null);

        while (cursor.moveToNext()) {
            userResponse.setId(cursor.getString(0));
            userResponse.setTcarPictureVideoAllowed(cursor.getString(1));
            userResponse.setWelcomeMessage(cursor.getString(2));
            userResponse.setUserAuthenticated(cursor.getString(3));
            userResponse.setUserName(cursor.getString(4));
            userResponse.setUserEmail(cursor.getString(5));
            userResponse.setUserCountry(cursor.getString(6));
            userResponse.setUserIsAnAssociate(cursor.getString(7));
            userResponse.setUserIsAnOMD(cursor.getString(8));
            userResponse.setStNumber(cursor.getString(9));
            userResponse.setStName(cursor.getString(10));
            userResponse.setStAddress(cursor.getString(11));
            userResponse.setStCity(cursor.getString(12));
            userResponse.setStState(cursor.getString(13));
            userResponse.setStZip(cursor.getString(14));
            userResponse.setStoreNumber(cursor.getString(15));
            userResponse.setBtNumber(cursor.getString(16));
            userResponse.setUserAccessLevel(cursor.getString(17));

            userResponse.setTcarWarrClaimAccess(cursor.getString(18));
            userResponse.setBibExpInqAccess(cursor.getString(19));
            userResponse.setBibExpOrdAccess(cursor.getString(20));
            userResponse.setInvoicePriceAccess(cursor.getString(21));
            userResponse.setCpnUser(cursor.getString(22));
            userResponse.setMandatoryPO(cursor.getString(23));
            ExpOrderDistStList[] expOrderDistStLists = null;
            Type expOrderType = new TypeToken<ExpOrderDistStList[]>() {
            }.getType();
            // Gson returns null for a null column; text that is not valid JSON for the target type
            // makes fromJson throw out of this method.
            expOrderDistStLists = gson.fromJson(cursor.getString(24), expOrderType);
            userResponse.setExpOrderDistSTList(expOrderDistStLists);

            STDealer[] btUserStList = null;

            Type dealerType = new TypeToken<STDealer[]>() {
            }.getType();
            // The dealer list column is parsed into an STDealer array; this is the copy kept in
            // the user row, separate from the rows STDAO stores.
            btUserStList= gson.fromJson(cursor.getString(25), dealerType);
            userResponse.setBtUserStList(btUserStList);

            userResponse.setWdaSTNumber(cursor.getString(26));
            userResponse.setWdaZip(cursor.getString(27));
            userResponse.setWdaName(cursor.getString(28));
            userResponse.setWdaAddress(cursor.getString(29));
            userResponse.setWdaCity(cursor.getString(30));
            userResponse.setWdaState(cursor.getString(31));
            userResponse.setWdaStoreNumber(cursor.getString(32));

            userResponse.setiMessageAllowed(cursor.getString(33));
            userResponse.setiMessagingIds(cursor.getString(34));
            userResponse.setFaceTimeids(cursor.getString(35));
            userResponse.setFaceTimeAllowed(cursor.getString(36));
            Schedule schedule = null;

            Type scheduleType = new TypeToken<Schedule>() {
            }.getType();
            // The working-hours column holds a JSON object rather than an array and is parsed into
            // one Schedule; a null column gives a null schedule.
            schedule = gson.fromJson(cursor.getString(37), scheduleType);
            userResponse.setConsumerCareWorkingHrs(schedule);
            userResponse.setTcarClaimTypeHelpPDF(cursor.getString(38));
            userResponse.setUserCanDoShipment(cursor.getString(39));

            userResponse.setUserId(cursor.getString(40));
            userResponse.setEcUserId(cursor.getString(41));
            // Any text other than exactly Y, such as N or y, sets the flag to false.
            userResponse.setDealerShipToOverrided(cursor.getString(42).equals("Y"));
            userResponse.setShipToNumberOverride(cursor.getString(43));
            userResponse.setUserType(cursor.getString(44));
            userResponse.setPhoneNumer(cursor.getString(45));
            userResponse.setTcarHowSubmitPhotoPdf(cursor.getString(46));
        }
        cursor.close();

        return userResponse;
    }

    /**
     * Sets only the two override columns, marking the flag Y, on rows whose userId equals the one
     * in the given object; no other field of that object is read. Returns the number of rows
     * changed, 0 when no row has that userId.
     */
    public int updateUserResponseData(String shipToNumber, UserResponse userResponse) {
        ContentValues values = new ContentValues();
        values.put("isShipToOverrided", "Y");
        values.put("overridedShipTo", shipToNumber);

        return database.update("EWarrantyUserReponseData", values, "userId = ?", new String[]{userResponse.getUserId()});
    }

    /**
     * Removes only the user rows for that userId; the dealer rows written through STDAO stay in
     * their table.
     */
    public void delete(String userId) {
        database.delete("EWarrantyUserReponseData", "userId = ?",
                new String[]{userId});
    }
}
