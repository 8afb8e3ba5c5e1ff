/*
 * Stores and reads removed-tire line items in the SQLite table RemovedTireListItem, using the
 * database handle inherited from EWarrantyDAO. Rows are found by one of two keys: offlineUuid
 * gathers every line of one offline claim, and removedTiredUuid picks out a single removed tire.
 * save writes a full row and saveRtList writes only those two keys, each in its own transaction,
 * while the update methods rewrite chosen columns by removedTiredUuid. Reads copy cursor columns
 * into RemovedTireListItem by position, so each projection and its setter sequence must stay in
 * step.
 */
package com.brasano.ewarranty.bean.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.brasano.ewarranty.bean.model.RemovedTireListItem;

import java.util.ArrayList;
import java.util.List;

public class RemovedTireListItemDao extends EWarrantyDAO {

    public RemovedTireListItemDao(Context context, boolean writable) {
        super(context, writable);
    }

    /**
     * Inserts one full row of seventeen columns inside a transaction and returns the new row id,
     * -1 if SQLite rejects the insert, or 0 when the item is null or an exception is thrown before
     * insert returns.
     */
    public long save(RemovedTireListItem rtlistitem) {
        long id = 0;
        try {
            database.beginTransaction();
            // A null item writes nothing, yet the empty transaction is still committed and 0 is
            // returned.
            if (rtlistitem != null) {
                rtlistitem.getClaimType();
        ContentValues values = new ContentValues();
        values.put("claimType", rtlistitem.getClaimType());
        values.put("wheelPosition", rtlistitem.getWheelPosition());
        values.put("reasonForRemoval", rtlistitem.getReasonForRemoval());
        values.put("remainingTreadDepth", rtlistitem.getRemainingTreadDepth());
        // The percentage and price columns are named "Customer" but fed from the model's
        // "Consumer" getters; the read and update methods use the same pairing.
        values.put("percentageChargeCustomer", rtlistitem.getPercentageChargeConsumer());
        values.put("priceChargeCustomer", rtlistitem.getPriceChargeConsumer());
        values.put("dot", rtlistitem.getDot());
        values.put("mspn", rtlistitem.getMspn());
        values.put("claimNumber", rtlistitem.getClaimNumber());
        values.put("dlrst", rtlistitem.getDlrST());
        values.put("offlineUuid", rtlistitem.getOfflineUuid());
        values.put("uuid", rtlistitem.getUuid());
        // The column is spelled removedTiredUuid, and every query, update and delete in this class
        // filters on that exact spelling.
        values.put("removedTiredUuid", rtlistitem.getRemovedTireUuid());
        values.put("tireCondCode", rtlistitem.getTireCondCode());
        values.put("lineNumber", rtlistitem.getLineNumber());
        values.put("editable", rtlistitem.getEditable());
        // retreadCount is stored here, but neither read projection selects it, so items loaded by
        // this class do not get it back.
        values.put("retreadCount", rtlistitem.getRetreadCount());
                id = database.insert("RemovedTireListItem", null, values);
            }
            // Reached only if nothing above threw; otherwise endTransaction in finally rolls the
            // transaction back.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // The exception is logged and swallowed, so the caller only sees the returned id of 0.
            Log.e("save rtlistitem data", "save rtlistitem data exception", e);
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return id;
    }

    /**
     * Inserts a row holding only offlineUuid and removedTiredUuid, leaving every other column to
     * the table's defaults; the return value follows the same rules as save.
     */
    public long saveRtList(RemovedTireListItem rtlistitem) {
        long id = 0;
        try {
            database.beginTransaction();
            if (rtlistitem != null) {
                ContentValues values = new ContentValues();
                values.put("offlineUuid", rtlistitem.getOfflineUuid());
                values.put("removedTiredUuid", rtlistitem.getRemovedTireUuid());
                id = database.insert("RemovedTireListItem", null, values);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("save rtlistitem data", "save rtlistitem data exception", e);
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return id;
    }

    /**
     * Returns every line of one offline claim, or an empty list when nothing matches.
     */
    public List<RemovedTireListItem> getRemovedTireListItem(String offlineUuid) {
        List<RemovedTireListItem> list = new ArrayList<>();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        // The CAST matters because lineNumber is read back as text: stored values "2", "10", "9"
        // would sort as "10", "2", "9" as text but come back as 2, 9, 10 here.
        builder.setTables("RemovedTireListItem");
        // Rows are ordered numerically by their line number
        Cursor cursor = builder.query(database, new String[]{
                        "claimType",
        "wheelPosition",
        "reasonForRemoval",
        "remainingTreadDepth",
        "claimNumber",
        "percentageChargeCustomer",
        "priceChargeCustomer",
        "dot",
        "mspn",
        "dlrst",
        "offlineUuid",
        "uuid",
        "removedTiredUuid",
        "tireCondCode",
        "lineNumber",
        "editable"

                },

                "offlineUuid=?",
                new String[]{offlineUuid},null,null,"CAST(lineNumber as Integer)");
        // The cursor indexes below must follow the projection order above; claimNumber is fourth
        // here even though it is written ninth in save.
        while (cursor.moveToNext()) {
            // One new item per row, filled from the sixteen projected columns by index.
            RemovedTireListItem rtlistitem = new RemovedTireListItem();
            rtlistitem.setClaimType(cursor.getString(0));
            rtlistitem.setWheelPosition(cursor.getString(1));
            rtlistitem.setReasonForRemoval(cursor.getString(2));
            rtlistitem.setRemainingTreadDepth(cursor.getString(3));
            rtlistitem.setClaimNumber(cursor.getString(4));
            rtlistitem.setPercentageChargeConsumer(cursor.getString(5));
            rtlistitem.setPriceChargeConsumer(cursor.getString(6));
            rtlistitem.setDot(cursor.getString(7));
            rtlistitem.setMspn(cursor.getString(8));
            rtlistitem.setDlrST(cursor.getString(9));
            rtlistitem.setOfflineUuid(cursor.getString(10));
            rtlistitem.setUuid(cursor.getString(11));
            rtlistitem.setRemovedTireUuid(cursor.getString(12));
            rtlistitem.setTireCondCode(cursor.getString(13));
            rtlistitem.setLineNumber(cursor.getString(14));
            rtlistitem.setEditable(cursor.getString(15));
            list.add(rtlistitem);

        }

        cursor.close();
        return list;

    }

    /**
     * Returns the first row whose removedTiredUuid matches, or null when none does; if several
     * rows match, which one comes first is not fixed because no order is given.
     */
    public RemovedTireListItem findWCListItembasedonRemovedTireUUID(String removedTireUuid)
    {
        RemovedTireListItem rtlistitem=null;
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("RemovedTireListItem");
        Cursor cursor = builder.query(database, new String[]{
                        "claimType",
                        "wheelPosition",
                        "reasonForRemoval",
                        "remainingTreadDepth",
                        "claimNumber",
                        "percentageChargeCustomer",
                        "priceChargeCustomer",
                        "dot",
                        "mspn",
                        "dlrst",
                        "offlineUuid",
                        "uuid",
                        "removedTiredUuid",
                        "tireCondCode",
                        "lineNumber",
                        "editable"

                },

                "removedTiredUuid=?",
                new String[]{removedTireUuid},null,null,null);
        while (cursor.moveToNext()) {
            rtlistitem = new RemovedTireListItem();
            rtlistitem.setClaimType(cursor.getString(0));
            rtlistitem.setWheelPosition(cursor.getString(1));
            rtlistitem.setReasonForRemoval(cursor.getString(2));
            rtlistitem.setRemainingTreadDepth(cursor.getString(3));
            rtlistitem.setClaimNumber(cursor.getString(4));
            rtlistitem.setPercentageChargeConsumer(cursor.getString(5));
            rtlistitem.setPriceChargeConsumer(cursor.getString(6));
            rtlistitem.setDot(cursor.getString(7));
            rtlistitem.setMspn(cursor.getString(8));
            rtlistitem.setDlrST(cursor.getString(9));
            rtlistitem.setOfflineUuid(cursor.getString(10));
            rtlistitem.setUuid(cursor.getString(11));
            rtlistitem.setRemovedTireUuid(cursor.getString(12));
            rtlistitem.setTireCondCode(cursor.getString(13));
            rtlistitem.setLineNumber(cursor.getString(14));
            rtlistitem.setEditable(cursor.getString(15));
            // The cursor must be closed here because the return below skips the close after the
            // loop.
            cursor.close();
            return rtlistitem;
        }
        cursor.close();
        return null;
    }

    /**
     * Removes every row for this removed tire and reports no count.
     */
    public void deleteWCListItemBasedonRemovedTireUUID(String removedTireUuid)
    {
        database.delete("RemovedTireListItem", "removedTiredUuid = ?", new String[] { removedTireUuid });
    }

    /**
     * Removes every line of the offline claim in one statement.
     */
    public void deleteWCListItemBasedonOfflineUUID(String offlineUuid)
    {
        database.delete("RemovedTireListItem", "offlineUuid = ?", new String[] { offlineUuid });
    }

    /**
     * Changes only claimType on all rows with this removedTiredUuid and returns how many rows
     * changed, 0 when none match.
     */
    public int updateRemovedTireListItem(String removedTireUuid,String claimType)
    {
        ContentValues values=new ContentValues();
        values.put("claimType",claimType);
        return database.update("RemovedTireListItem", values, "removedTiredUuid = ?", new String[] { removedTireUuid });

    }

    /**
     * Rewrites nine columns by removedTiredUuid and leaves offlineUuid, uuid, claimNumber, dlrst,
     * tireCondCode, editable and retreadCount as they were; a getter returning null sets its
     * column to NULL, and a null item throws NullPointerException.
     */
    public int updateRemovedTireListItem(RemovedTireListItem removedTireListItem)
    {
        ContentValues values=new ContentValues();
        values.put("claimType",removedTireListItem.getClaimType());
        values.put("reasonForRemoval",removedTireListItem.getReasonForRemoval());
        values.put("mspn",removedTireListItem.getMspn());
        values.put("dot",removedTireListItem.getDot());
        values.put("wheelPosition",removedTireListItem.getWheelPosition());
        values.put("percentageChargeCustomer",removedTireListItem.getPercentageChargeConsumer());
        values.put("priceChargeCustomer",removedTireListItem.getPriceChargeConsumer());
        values.put("lineNumber",removedTireListItem.getLineNumber());
        values.put("remainingTreadDepth",removedTireListItem.getRemainingTreadDepth());
        return database.update("RemovedTireListItem", values, "removedTiredUuid = ?", new String[] { removedTireListItem.getRemovedTireUuid() });

    }

}
