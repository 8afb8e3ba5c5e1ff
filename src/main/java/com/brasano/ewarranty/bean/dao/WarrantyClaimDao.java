/*
 * Stores warranty claim rows in the EWarrantyClaimTable SQLite table and reads them back as
 * WCListItem objects, either all rows or only those with a given claim status. Both readers use
 * the same twelve-column projection and map columns by index, so the projection order and the
 * setter indexes must change together. The database field comes from the EWarrantyDAO superclass,
 * which receives the constructor's context and flag.
 */
package com.brasano.ewarranty.bean.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.brasano.ewarranty.bean.model.WCListItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class WarrantyClaimDao extends EWarrantyDAO {
    public WarrantyClaimDao(Context context, boolean SaveFlag)
    {
        super(context, SaveFlag);
    }

    /**
     * Inserts every item inside one transaction, so if any call throws, all rows are rolled back.
     * The return value is the row id of the last insert only, and 0 for a null or empty list.
     * SQLiteDatabase.insert returns -1 for a failed row instead of throwing, so such a row does
     * not stop the commit.
     */
    public long save(List<WCListItem> wcListItem)
    {
        long result = 0;
        try {
            database.beginTransaction();
            if (wcListItem != null) {
                for (WCListItem item : wcListItem) {
                    ContentValues values = new ContentValues();

                    values.put("offlineUuid", item.getOfflineUuid());
                    values.put("assocDlrNumber", item.getAssocDlrNumber());
                    values.put("claimCreatedByAssociate", item.getClaimCreatedByAssociate());
                    values.put("claimDate", item.getClaimDate());
                    values.put("claimNumber", item.getClaimNumber());
                    values.put("claimSource", item.getClaimSource());
                    values.put("claimStatus", item.getClaimStatus());
                    values.put("color", item.getColor());
                    values.put("custRefNumber", item.getCustRefNumber());
                    // createDate is written from getCreateDateStr, and the readers parse it back
                    // with the MM/dd/yyyy pattern, so the stored string must use that layout to
                    // round-trip into a Date.
                    values.put("createDate", item.getCreateDateStr());
                    values.put("dlrST", item.getDlrST());
                    values.put("originallyObtained", item.getOriginallyObtained());

                    result = database.insert("EWarrantyClaimTable", null, values);
                }
            }

            // This is reached only when no insert threw. Without it, endTransaction rolls back
            // every row.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("save claim data", "save claim data exception", e);
            e.printStackTrace();
        } finally{
            // Runs on both paths: it commits if the transaction was marked successful and rolls
            // back otherwise.
            database.endTransaction();
        }

        return result;
    }

    /**
     * Returns every stored claim in the table's natural order, with no sorting. An empty table
     * gives an empty list.
     */
    public List<WCListItem> getClaims()
    {
        List<WCListItem> claimItems = new ArrayList<WCListItem>();
        SQLiteQueryBuilder querybuilder = new SQLiteQueryBuilder();
        querybuilder.setTables("EWarrantyClaimTable");
        // The column indexes below follow this projection array, not the insert order in save. For
        // example, index 2 is claimStatus and index 8 is createDate.
        Cursor cursor = querybuilder.query(database, new String[] { "offlineUuid", "assocDlrNumber", "claimStatus", "claimDate",
                                                                    "claimNumber", "claimSource", "claimCreatedByAssociate", "color",
                                                                    "createDate", "custRefNumber", "dlrST", "originallyObtained"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            WCListItem item = new WCListItem();

            item.setOfflineUuid(cursor.getString(0));
            item.setAssocDlrNumber(cursor.getString(1));
            item.setClaimStatus(cursor.getString(2));
            item.setClaimDate(cursor.getString(3));
            item.setClaimNumber(cursor.getString(4));

            item.setClaimSource(cursor.getString(5));
            item.setClaimCreatedByAssociate(cursor.getString(6));
            item.setColor(cursor.getString(7));
            // If createDate does not parse, including a null column that makes parse throw, the
            // error is only printed. setCreateDate is skipped and the item is still added.
            try {
                item.setCreateDate(new SimpleDateFormat("MM/dd/yyyy").parse(cursor.getString(8)));
            } catch(Exception e) {
                e.printStackTrace();
            }

            item.setCustRefNumber(cursor.getString(9));
            item.setDlrST(cursor.getString(10));
            item.setOriginallyObtained(cursor.getString(11));

            claimItems.add(item);

        }

        cursor.close();
        return claimItems;
    }

    /**
     * Uses the same mapping as getClaims but keeps only rows whose claimStatus equals type
     * exactly. The value is bound as a ? argument rather than written into the SQL text.
     */
    public List<WCListItem> getWCListBasedonType(String type)
    {
        List<WCListItem> result = new ArrayList<WCListItem>();
        final String TABLE_NAME = "EWarrantyClaimTable";
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        queryBuilder.setTables(TABLE_NAME);
        Log.w("query", TABLE_NAME);
        Cursor cursor = queryBuilder.query(database, new String[] { "offlineUuid", "assocDlrNumber", "claimStatus", "claimDate",
                "claimNumber", "claimSource", "claimCreatedByAssociate", "color",
                "createDate", "custRefNumber", "dlrST", "originallyObtained"}, "claimStatus=?", new String [] {type}, null, null, null);
        while(cursor.moveToNext())
        {
            WCListItem item = new WCListItem();
            item.setOfflineUuid(cursor.getString(0));
            item.setAssocDlrNumber(cursor.getString(1));
            item.setClaimStatus(cursor.getString(2));
            item.setClaimDate(cursor.getString(3));
            item.setClaimNumber(cursor.getString(4));

            item.setClaimSource(cursor.getString(5));
            item.setClaimCreatedByAssociate(cursor.getString(6));
            item.setColor(cursor.getString(7));
            try {
                item.setCreateDate(new SimpleDateFormat("MM/dd/yyyy").parse(cursor.getString(8)));
            } catch(Exception e) {
                e.printStackTrace();
            }

            item.setCustRefNumber(cursor.getString(9));
            item.setDlrST(cursor.getString(10));
            item.setOriginallyObtained(cursor.getString(11));

            result.add(item);
        }

        // By this point the list is fully built, so closing the cursor here only releases its
        // window.
        cursor.close();
        return result;
    }
}
