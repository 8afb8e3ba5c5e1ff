/*
 * Stores and reads removed-tire response records in the SQLite table RemovedTireResponseTable,
 * using the database handle inherited from EWarrantyDAO. save inserts a full eighteen-column row;
 * the read methods select those same eighteen columns and copy them back into RemovedTireResponse
 * by cursor position. Rows are looked up or deleted by removedTireuuid for one tire, or by
 * offlineuuid for a whole offline claim, with offlineuuid plus lineNumber picking one line. The
 * update methods rewrite chosen columns of every row sharing a removedTireuuid and return the
 * count of rows changed.
 */
package com.brasano.ewarranty.bean.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.brasano.ewarranty.bean.response.RemovedTireResponse;

import java.util.ArrayList;
import java.util.List;

public class RemovedTireResponseDao extends EWarrantyDAO {

    public RemovedTireResponseDao(Context context, boolean writable) {
        super(context, writable);
    }

    /**
     * Inserts one row inside a transaction and returns the new row id, -1 if SQLite rejects the
     * insert, or 0 when the response is null or an exception is thrown before insert returns.
     */
    public long save(RemovedTireResponse rTresponse) {
        long id = 0;
        try {
            // setTransactionSuccessful is called only after the insert, so any exception leaves
            // the transaction unmarked and endTransaction rolls it back.
            database.beginTransaction();
            // A null response writes nothing, yet the empty transaction is still committed and 0
            // is returned.
            if (rTresponse != null) {
                ContentValues values = new ContentValues();
                values.put("claimType", rTresponse.getClaimType());
                values.put("claimType", rTresponse.getClaimType());
                values.put("reasonForRemoval", rTresponse.getReasonForRemoval());
                // The model's MSPN getter feeds the column removedMspn, and the percentage column
                // is spelled percentageCargeCustomer; every query and update in this class uses
                // these exact spellings, so a rename must touch all of them.
                values.put("removedMspn", rTresponse.getRemovedMSPN());
                values.put("dot", rTresponse.getDot());
                values.put("removedTireMileage", rTresponse.getRemovedTireMileage());
                values.put("wheelPosition", rTresponse.getWheelPosition());
                values.put("remainingTreadDepth", rTresponse.getRemainingTreadDepth());
                values.put("percentageCargeCustomer", rTresponse.getPercentageChargeCustomer());
                values.put("priceChargeCustomer", rTresponse.getPriceChargeCustomer());
                values.put("dlrst", rTresponse.getDlrST());
                // The onlineUuid getter feeds the column named uuid.
                values.put("uuid", rTresponse.getOnlineUuid());
                // The edit flag column is spelled isCliamAllowedToEdit, matching the read
                // projections below.
                values.put("isCliamAllowedToEdit", rTresponse.getIsClaimAllowedtoEdit());
                // offlineuuid and removedTireuuid are the two keys that the read, update and
                // delete methods filter on.
                values.put("offlineuuid", rTresponse.getOfflineUuid());
                values.put("removedTireuuid", rTresponse.getRemovedTireUuid());
                values.put("tireCondCode", rTresponse.getTireCondCode());
                values.put("lineNumber", rTresponse.getLineNumber());
                values.put("removalArea", rTresponse.getRemovalArea());
                values.put("retreadCount", rTresponse.getRetreadCount());
                id = database.insert("RemovedTireResponseTable", null, values);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // The exception is logged and swallowed, so the caller only sees the returned id of 0.
            Log.e("save wcresponse data", "save wcresponse data exception", e);
            e.printStackTrace();
        } finally {
            // Running endTransaction in finally closes the transaction on every path; it commits
            // only if the success mark was set.
            database.endTransaction();
        }
        return id;
    }

    /**
     * Updates only removedMspn of the one removed tire and returns the number of rows changed. A
     * null response throws NullPointerException.
     */
    public int updateRemoveTireMSPNDetails(RemovedTireResponse rTresponse) {
        ContentValues values = new ContentValues();
        values.put("removedMspn", rTresponse.getRemovedMSPN());
        return database.update("RemovedTireResponseTable", values, "removedTireuuid = ?", new String[]{rTresponse.getRemovedTireUuid()});
    }

    /**
     * Lists all responses for one removed tire, in no defined order, as an empty list when there
     * is no match.
     */
    public List<RemovedTireResponse> getRemovedTireResponseItems(String removedTireUuid) {
        List<RemovedTireResponse> list = new ArrayList<>();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("RemovedTireResponseTable");
        // This projection fixes the cursor indexes 0 to 17 used below; a new column has to be
        // added here and read at the matching index.
        Cursor cursor = builder.query(database, new String[]{
                        "claimType",
                        "reasonForRemoval",
                        "removedMspn",
                        "dot",
                        "removedTireMileage",
                        "wheelPosition",
                        "remainingTreadDepth",
                        "percentageCargeCustomer",
                        "priceChargeCustomer",
                        "dlrst",
                        "uuid",
                        "isCliamAllowedToEdit",
                        "offlineuuid",
                        "removedTireuuid",
                        "tireCondCode",
                        "lineNumber",
                        "removalArea",
                        "retreadCount"
                },

                "removedTireuuid=?",
                new String[]{removedTireUuid}, null, null, null);
        // One response per row; every column is read with getString, so numeric values such as
        // mileage or retread count come back as text.
        while (cursor.moveToNext()) {
            RemovedTireResponse rTresponse = new RemovedTireResponse();
            rTresponse.setClaimType(cursor.getString(0));
            rTresponse.setReasonForRemoval(cursor.getString(1));
            rTresponse.setRemovedMSPN(cursor.getString(2));
            rTresponse.setDot(cursor.getString(3));
            rTresponse.setRemovedTireMileage(cursor.getString(4));
            rTresponse.setWheelPosition(cursor.getString(5));
            rTresponse.setRemainingTreadDepth(cursor.getString(6));
            rTresponse.setPercentageChargeCustomer(cursor.getString(7));
            rTresponse.setPriceChargeCustomer(cursor.getString(8));
            rTresponse.setDlrST(cursor.getString(9));
            // Index 10 is the uuid column, which goes into onlineUuid, the reverse of the mapping
            // in save.
            rTresponse.setOnlineUuid(cursor.getString(10));
            rTresponse.setIsClaimAllowedtoEdit(cursor.getString(11));
            rTresponse.setOfflineUuid(cursor.getString(12));
            rTresponse.setRemovedTireUuid(cursor.getString(13));
            rTresponse.setTireCondCode(cursor.getString(14));
            rTresponse.setLineNumber(cursor.getString(15));
            rTresponse.setRemovalArea(cursor.getString(16));
            rTresponse.setRetreadCount(cursor.getString(17));
            list.add(rTresponse);

        }

        cursor.close();
        return list;

    }

    /**
     * Returns every response of one offline claim in no defined order, or an empty list when
     * nothing matches.
     */
    public List<RemovedTireResponse> getRemovedTireResponseItemsOfflineUuid(String offlineUUID) {
        List<RemovedTireResponse> list = new ArrayList<>();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("RemovedTireResponseTable");
        Cursor cursor = builder.query(database, new String[]{
                        "claimType",
                        "reasonForRemoval",
                        "removedMspn",
                        "dot",
                        "removedTireMileage",
                        "wheelPosition",
                        "remainingTreadDepth",
                        "percentageCargeCustomer",
                        "priceChargeCustomer",
                        "dlrst",
                        "uuid",
                        "isCliamAllowedToEdit",
                        "offlineuuid",
                        "removedTireuuid",
                        "tireCondCode",
                        "lineNumber",
                        "removalArea",
                        "retreadCount"
                },

                "offlineuuid=?",
                new String[]{offlineUUID}, null, null, null);
        while (cursor.moveToNext()) {
            RemovedTireResponse rTresponse = new RemovedTireResponse();
            rTresponse.setClaimType(cursor.getString(0));
            rTresponse.setReasonForRemoval(cursor.getString(1));
            rTresponse.setRemovedMSPN(cursor.getString(2));
            rTresponse.setDot(cursor.getString(3));
            rTresponse.setRemovedTireMileage(cursor.getString(4));
            rTresponse.setWheelPosition(cursor.getString(5));
            rTresponse.setRemainingTreadDepth(cursor.getString(6));
            rTresponse.setPercentageChargeCustomer(cursor.getString(7));
            rTresponse.setPriceChargeCustomer(cursor.getString(8));
            rTresponse.setDlrST(cursor.getString(9));
            rTresponse.setOnlineUuid(cursor.getString(10));
            rTresponse.setIsClaimAllowedtoEdit(cursor.getString(11));
            rTresponse.setOfflineUuid(cursor.getString(12));
            rTresponse.setRemovedTireUuid(cursor.getString(13));
            rTresponse.setTireCondCode(cursor.getString(14));
            rTresponse.setLineNumber(cursor.getString(15));
            rTresponse.setRemovalArea(cursor.getString(16));
            rTresponse.setRetreadCount(cursor.getString(17));
            list.add(rTresponse);

        }

        cursor.close();
        return list;

    }

    /**
     * Returns the first row matching removedTireuuid, or null when none does; if several rows
     * share the key, which one is returned is not fixed because no order is given.
     */
    public RemovedTireResponse getRemovedTireResponse(String removedTireUuid) {
        RemovedTireResponse rTresponse = null;
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("RemovedTireResponseTable");
        Cursor cursor = builder.query(database, new String[]{
                        "claimType",
                        "reasonForRemoval",
                        "removedMspn",
                        "dot",
                        "removedTireMileage",
                        "wheelPosition",
                        "remainingTreadDepth",
                        "percentageCargeCustomer",
                        "priceChargeCustomer",
                        "dlrst",
                        "uuid",
                        "isCliamAllowedToEdit",
                        "offlineuuid",
                        "removedTireuuid",
                        "tireCondCode",
                        "lineNumber",
                        "removalArea",
                        "retreadCount"
                },

                "removedTireuuid=?",
                new String[]{removedTireUuid}, null, null, null);
        // The return inside the loop means at most one row is read.
        while (cursor.moveToNext()) {
            rTresponse = new RemovedTireResponse();
            rTresponse.setClaimType(cursor.getString(0));
            rTresponse.setReasonForRemoval(cursor.getString(1));
            rTresponse.setRemovedMSPN(cursor.getString(2));
            rTresponse.setDot(cursor.getString(3));
            rTresponse.setRemovedTireMileage(cursor.getString(4));
            rTresponse.setWheelPosition(cursor.getString(5));
            rTresponse.setRemainingTreadDepth(cursor.getString(6));
            rTresponse.setPercentageChargeCustomer(cursor.getString(7));
            rTresponse.setPriceChargeCustomer(cursor.getString(8));
            rTresponse.setDlrST(cursor.getString(9));
            rTresponse.setOnlineUuid(cursor.getString(10));
            rTresponse.setIsClaimAllowedtoEdit(cursor.getString(11));
            rTresponse.setOfflineUuid(cursor.getString(12));
            rTresponse.setRemovedTireUuid(cursor.getString(13));
            rTresponse.setTireCondCode(cursor.getString(14));
            rTresponse.setLineNumber(cursor.getString(15));
            rTresponse.setRemovalArea(cursor.getString(16));
            rTresponse.setRetreadCount(cursor.getString(17));
            return rTresponse;
        }
        return rTresponse;

    }

    /**
     * Both offlineuuid and lineNumber must match; lineNumber is bound as a string and compared
     * with the stored value, and the first match or null is returned.
     */
    public RemovedTireResponse getRemovedTireResponseOnTheBasisOfUUIDAndLineNumber(String offlineUuid, String lineNumber) {
        RemovedTireResponse rTresponse = null;
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("RemovedTireResponseTable");
        Cursor cursor = builder.query(database, new String[]{
                        "claimType",
                        "reasonForRemoval",
                        "removedMspn",
                        "dot",
                        "removedTireMileage",
                        "wheelPosition",
                        "remainingTreadDepth",
                        "percentageCargeCustomer",
                        "priceChargeCustomer",
                        "dlrst",
                        "uuid",
                        "isCliamAllowedToEdit",
                        "offlineuuid",
                        "removedTireuuid",
                        "tireCondCode",
                        "lineNumber",
                        "removalArea",
                        "retreadCount"
                },

                "offlineuuid=? AND lineNumber=?",
                new String[]{offlineUuid, lineNumber}, null, null, null);
        // As above, the loop stops after building the first matching response.
        while (cursor.moveToNext()) {
            rTresponse = new RemovedTireResponse();
            rTresponse.setClaimType(cursor.getString(0));
            rTresponse.setReasonForRemoval(cursor.getString(1));
            rTresponse.setRemovedMSPN(cursor.getString(2));
            rTresponse.setDot(cursor.getString(3));
            rTresponse.setRemovedTireMileage(cursor.getString(4));
            rTresponse.setWheelPosition(cursor.getString(5));
            rTresponse.setRemainingTreadDepth(cursor.getString(6));
            rTresponse.setPercentageChargeCustomer(cursor.getString(7));
            rTresponse.setPriceChargeCustomer(cursor.getString(8));
            rTresponse.setDlrST(cursor.getString(9));
            rTresponse.setOnlineUuid(cursor.getString(10));
            rTresponse.setIsClaimAllowedtoEdit(cursor.getString(11));
            rTresponse.setOfflineUuid(cursor.getString(12));
            rTresponse.setRemovedTireUuid(cursor.getString(13));
            rTresponse.setTireCondCode(cursor.getString(14));
            rTresponse.setLineNumber(cursor.getString(15));
            rTresponse.setRemovalArea(cursor.getString(16));
            rTresponse.setRetreadCount(cursor.getString(17));
            return rTresponse;
        }
        return rTresponse;

    }

    /**
     * Removes every response of the offline claim and reports no count.
     */
    public void deleteWCResponseBasedonOffLineUUID(String offlineUUID) {
        database.delete("RemovedTireResponseTable", "offlineuuid = ?", new String[]{offlineUUID});
    }

    /**
     * Removes every response stored for this removed tire.
     */
    public void deleteWCResponseBasedonRemovedTireUUID(String removedTireUUID) {
        database.delete("RemovedTireResponseTable", "removedTireuuid = ?", new String[]{removedTireUUID});
    }

    /**
     * Sets lineNumber on every row with this removedTireuuid and returns the number changed, 0
     * when none match; the new line number is the first argument and the key the second.
     */
    public int updatePosition(String lineNumber, String removedTireuuid) {
        ContentValues values = new ContentValues();
        values.put("lineNumber", lineNumber);
        return database.update("RemovedTireResponseTable", values, "removedTireuuid =?", new String[]{removedTireuuid});
    }

    /**
     * Rewrites eleven columns by removedTireuuid and leaves uuid, isCliamAllowedToEdit,
     * offlineuuid, dlrst, tireCondCode and lineNumber as they were, so line order changes go
     * through updatePosition; a getter returning null sets its column to NULL.
     */
    public int updateRemoveTireInfo(RemovedTireResponse rtResponse) {
        ContentValues values = new ContentValues();
        values.put("claimType", rtResponse.getClaimType());
        values.put("reasonForRemoval", rtResponse.getReasonForRemoval());
        values.put("removedMspn", rtResponse.getRemovedMSPN());
        values.put("dot", rtResponse.getDot());
        values.put("removedTireMileage", rtResponse.getRemovedTireMileage());
        values.put("wheelPosition", rtResponse.getWheelPosition());
        values.put("removalArea", rtResponse.getRemovalArea());
        values.put("remainingTreadDepth", rtResponse.getRemainingTreadDepth());
        values.put("percentageCargeCustomer", rtResponse.getPercentageChargeCustomer());
        values.put("priceChargeCustomer", rtResponse.getPriceChargeCustomer());
        values.put("retreadCount", rtResponse.getRetreadCount());
        // Every row sharing this removedTireuuid receives the same values, and the returned count
        // says how many were changed.
        return database.update("RemovedTireResponseTable", values, "removedTireuuid =?", new String[]{rtResponse.getRemovedTireUuid()});
    }
}
