/*
 * Stores and reads warranty-claim list rows in the "WCListItem" SQLite table, using the database
 * handle set up by the EWarrantyDAO superclass. save turns a WCListItem into ContentValues and
 * inserts it inside a transaction. The query methods read the same columns by position and copy
 * them back into new WCListItem objects, and most of them also parse the stored createDate text.
 * Rows are found, updated and deleted by their offlineUuid column. Each query method closes its
 * own cursor before it returns.
 */
package com.brasano.ewarranty.bean.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.brasano.ewarranty.bean.model.WCListItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WCListItemDao extends EWarrantyDAO {

    /**
     * The writable flag goes straight to the superclass, so write methods such as save, delete and
     * the updates need an instance built with writable set to true.
     */
    public WCListItemDao(Context context, boolean writable) {
        super(context, writable);
    }

    /**
     * Returns the row id from SQLiteDatabase.insert, which is -1 if the insert fails. It returns 0
     * if item is null or if an exception is thrown before the insert finishes. Exceptions are
     * logged and never passed on to the caller.
     */
    public long save(final WCListItem item) {
        long id = 0;
        try {
            database.beginTransaction();

            // A null item still commits an empty transaction, and the method returns 0.
            if (item != null) {
                ContentValues values = new ContentValues();
                values.put("uuid", item.getUuid());
                values.put("assocDlrNumber", item.getAssocDlrNumber());
                values.put("claimCreatedByAssociate", item.getClaimCreatedByAssociate());
                values.put("claimDate", item.getClaimDate());
                values.put("claimNumber", item.getClaimNumber());
                values.put("claimSource", item.getClaimSource());
                values.put("claimStatus", item.getClaimStatus());
                values.put("color", item.getColor());
                values.put("custRefNumber", item.getCustRefNumber());
                values.put("dlrST", item.getDlrST());
                values.put("location", item.location);
                values.put("offlineUser", item.offlineUser);
                values.put("offlineUuid", item.getOfflineUuid());
                values.put("originallyObtained", item.getOriginallyObtained());
                // createDate is stored as text. The readers below parse it with the pattern
                // MM/dd/yyyy_HHmmss and use the current time if parsing fails.
                values.put("createDate", item.getCreateDateStr());

                id = database.insert("WCListItem", null, values);
            }

            // Without this flag, endTransaction rolls the insert back. Any exception thrown above
            // skips this line, so the row is discarded.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("save wclistitem data", "save wclistitem data exception", e);
            e.printStackTrace();
        } finally {
            // Runs on every path, so the transaction begun above is always closed, whether it is
            // committed or rolled back.
            database.endTransaction();

        }
        return id;
    }

    /**
     * The projection leaves out createDate, so items from this method never have setCreateDate
     * called on them.
     */
    public List<WCListItem> getWCListBasedonType(String status) {
        List<WCListItem> result = new ArrayList<>();

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("WCListItem");
        Log.w("queryList", "WCListItem");
        // Always filters on saved claims; the argument is not used
        Cursor cursor = queryBuilder.query(database, new String[] { "uuid", "assocDlrNumber",
                "claimCreatedByAssociate", "claimDate", "claimNumber", "claimSource", "claimStatus",
                "color", "custRefNumber", "dlrST", "location", "offlineUser", "offlineUuid",
                "originallyObtained" }, "claimStatus=?", new String[] { "Saved" }, null, null, null
        );
        // Each getString index is the column's position in the projection array above. Reordering
        // that array without changing these indexes would copy values into the wrong fields.
        while (cursor.moveToNext()) {
            WCListItem listItem = new WCListItem();
            listItem.setUuid(cursor.getString(0));
            listItem.setAssocDlrNumber(cursor.getString(1));
            listItem.setClaimCreatedByAssociate(cursor.getString(2));
            listItem.setClaimDate(cursor.getString(3));
            listItem.setClaimNumber(cursor.getString(4));
            listItem.setClaimSource(cursor.getString(5));
            listItem.setClaimStatus(cursor.getString(6));
            listItem.setColor(cursor.getString(7));
            listItem.setCustRefNumber(cursor.getString(8));
            listItem.setDlrST(cursor.getString(9));
            listItem.location = cursor.getString(10);
            listItem.offlineUser = cursor.getString(11);
            listItem.setOfflineUuid(cursor.getString(12));
            listItem.setOriginallyObtained(cursor.getString(13));

            result.add(listItem);
        }

        cursor.close();
        return result;
    }

    /**
     * Returns every row in the table, with no filter or ordering, as a new list. The list is empty
     * if the table has no rows.
     */
    public List<WCListItem> getWCListItem() {
        List<WCListItem> result = new ArrayList<>();

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("WCListItem");
        Log.w("queryList", "WCListItem");
        Cursor cursor = queryBuilder.query(database, new String[] { "uuid", "assocDlrNumber",
                "claimCreatedByAssociate", "claimDate", "claimNumber", "claimSource", "claimStatus",
                "color", "custRefNumber", "dlrST", "location", "offlineUser", "offlineUuid",
                "originallyObtained", "createDate" }, null, null, null, null, null
        );
        while (cursor.moveToNext()) {
            WCListItem listItem = new WCListItem();
            listItem.setUuid(cursor.getString(0));
            listItem.setAssocDlrNumber(cursor.getString(1));
            listItem.setClaimCreatedByAssociate(cursor.getString(2));
            listItem.setClaimDate(cursor.getString(3));
            listItem.setClaimNumber(cursor.getString(4));
            listItem.setClaimSource(cursor.getString(5));
            listItem.setClaimStatus(cursor.getString(6));
            listItem.setColor(cursor.getString(7));
            listItem.setCustRefNumber(cursor.getString(8));
            listItem.setDlrST(cursor.getString(9));
            listItem.location = cursor.getString(10);
            listItem.offlineUser = cursor.getString(11);
            listItem.setOfflineUuid(cursor.getString(12));
            listItem.setOriginallyObtained(cursor.getString(13));
            // A new formatter is built for each row. It uses the device's default locale and time
            // zone. The pattern reads month/day/year, then an underscore, then hours, minutes and
            // seconds with no separators.
            DateFormat format = new SimpleDateFormat("MM/dd/yyyy_HHmmss");
            Date date;
            try {
                date = format.parse(cursor.getString(14));
            } catch (Exception e) {
                date = new Date();
            }

            listItem.setCreateDate(date);

            result.add(listItem);
        }

        cursor.close();
        return result;
    }

    /**
     * Returns only the first row whose offlineUuid matches, or null if none does. Any other
     * matching rows are ignored.
     */
    public WCListItem findWCListItembasedonOfflineUUID(String offlineUUID) {

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("WCListItem");
        Cursor cursor = queryBuilder.query(database, new String[] { "uuid", "assocDlrNumber",
                "claimCreatedByAssociate", "claimDate", "claimNumber", "claimSource", "claimStatus",
                "color", "custRefNumber", "dlrST", "location", "offlineUser", "offlineUuid",
                "originallyObtained", "createDate" }, "offlineUuid=?",
                new String[] { offlineUUID }, null, null, null
        );

        while (cursor.moveToNext()) {
            WCListItem listItem = new WCListItem();
            listItem.setUuid(cursor.getString(0));
            listItem.setAssocDlrNumber(cursor.getString(1));
            listItem.setClaimCreatedByAssociate(cursor.getString(2));
            listItem.setClaimDate(cursor.getString(3));
            listItem.setClaimNumber(cursor.getString(4));
            listItem.setClaimSource(cursor.getString(5));
            listItem.setClaimStatus(cursor.getString(6));
            listItem.setColor(cursor.getString(7));
            listItem.setCustRefNumber(cursor.getString(8));
            listItem.setDlrST(cursor.getString(9));
            listItem.location = cursor.getString(10);
            listItem.offlineUser = cursor.getString(11);
            listItem.setOfflineUuid(cursor.getString(12));
            listItem.setOriginallyObtained(cursor.getString(13));
            DateFormat format = new SimpleDateFormat("MM/dd/yyyy_HHmmss");
            Date date;
            try {
                date = format.parse(cursor.getString(14));
            } catch (Exception e) {
                date = new Date();
            }

            listItem.setCreateDate(date);
            // The cursor must be closed here, because returning from inside the loop skips the
            // close call after it.
            cursor.close();
            return listItem;
        }

        cursor.close();
        // This point is reached only when the query returned no rows.
        return null;
    }

    /**
     * Matches rows on the offlineUser column, building items the same way as getWCListItem. The
     * list is empty when no row has that user.
     */
    public List<WCListItem> findWCListItembasedonUserId(String userID) {
        List<WCListItem> result = new ArrayList<>();

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("WCListItem");
        Cursor cursor = queryBuilder.query(database, new String[] { "uuid", "assocDlrNumber",
                "claimCreatedByAssociate", "claimDate", "claimNumber", "claimSource", "claimStatus",
                "color", "custRefNumber", "dlrST", "location", "offlineUser", "offlineUuid",
                "originallyObtained", "createDate" }, "offlineUser=?",
                new String[] { userID }, null, null, null
        );

        while (cursor.moveToNext()) {
            WCListItem listItem = new WCListItem();
            listItem.setUuid(cursor.getString(0));
            listItem.setAssocDlrNumber(cursor.getString(1));
            listItem.setClaimCreatedByAssociate(cursor.getString(2));
            listItem.setClaimDate(cursor.getString(3));
            listItem.setClaimNumber(cursor.getString(4));
            listItem.setClaimSource(cursor.getString(5));
            listItem.setClaimStatus(cursor.getString(6));
            listItem.setColor(cursor.getString(7));
            listItem.setCustRefNumber(cursor.getString(8));
            listItem.setDlrST(cursor.getString(9));
            listItem.location = cursor.getString(10);
            listItem.offlineUser = cursor.getString(11);
            listItem.setOfflineUuid(cursor.getString(12));
            listItem.setOriginallyObtained(cursor.getString(13));
            DateFormat format = new SimpleDateFormat("MM/dd/yyyy_HHmmss");
            Date date;
            try {
                date = format.parse(cursor.getString(14));
            } catch (Exception e) {
                date = new Date();
            }

            listItem.setCreateDate(date);

            result.add(listItem);
        }

        cursor.close();
        return result;
    }

    /**
     * Removes every row whose offlineUuid equals the argument. The number of rows deleted is not
     * reported.
     */
    public void deleteWCListItemBasedonOffLineUUID(String offlineUUID) {
        database.delete("WCListItem", "offlineUuid = ?", new String[]{offlineUUID});
    }

    /**
     * Sets only claimDate on every row matching offlineUUID and returns how many rows changed,
     * which is 0 when nothing matches.
     */
    public int updateWCListItem(String offlineUUID, String claimDate) {

        ContentValues values = new ContentValues();
        values.put("claimDate", claimDate);

        return database.update("WCListItem", values, "offlineUuid = ?", new String[]{offlineUUID});
    }

    /**
     * Works like updateWCListItem but writes custRefNumber instead. It returns the number of
     * matching rows changed.
     */
    public int updateWCListItemCustRef(String offlineUUID, String custRef) {

        ContentValues values = new ContentValues();
        values.put("custRefNumber", custRef);

        return database.update("WCListItem", values, "offlineUuid = ?", new String[]{offlineUUID});
    }
}
