/*
 * Keeps the associate dealer rows in EWarrantyAssociateDealerData. save replaces the whole table
 * inside a single transaction. getStDealerData reads every row into the associateDealerList field,
 * and findAssociateWithBtNumber reloads that field and then scans it in memory. The database
 * handle comes from the base constructor, so save needs a DAO opened as writable.
 */
package com.brasano.ewarranty.bean.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.brasano.ewarranty.bean.response.AssociateDealer;

import java.util.ArrayList;
import java.util.List;

public class AssociateDealerDAO extends EWarrantyDAO {

	public AssociateDealerDAO(Context mContext, boolean write) {
		super(mContext, write);
	}

	/**
	 * Replaced by each getStDealerData call; findAssociateWithBtNumber relies on that call to fill
	 * it before scanning.
	 */
	List<AssociateDealer> associateDealerList;

	/**
	 * Replaces all stored associate dealers with the given list.
	 * Returns 1 on success, or the last insert result on failure.
	 */
	public long save(List<AssociateDealer> res) {
		// Holds the result of the most recent insert. insert returns -1 for a row it cannot add
		// instead of throwing, so only other exceptions reach the catch, for example a null list,
		// which makes save return 0.
		long rowId = 0;
		try {
			// The delete runs inside the transaction, so it is rolled back with the inserts when a
			// later insert fails, and the stored dealers stay as they were.
			database.beginTransaction();
			database.execSQL("delete from EWarrantyAssociateDealerData");
			for (AssociateDealer item : res) {
				ContentValues values = new ContentValues();
				values.put("_id", item.getId());
				values.put("stNumber", item.getStNumber());
				values.put("btNumber", item.getBtNumber());
				values.put("stName", item.getStName());
				values.put("stAddress", item.getStAddress());
				values.put("stCity", item.getStCity());
				values.put("stState", item.getStState());
				values.put("stZip", item.getStZip());

				rowId = database.insert("EWarrantyAssociateDealerData", null, values);
			}

			database.setTransactionSuccessful();
		} catch (Exception ex) {
			Log.e("Save user response", "Error Saving AssoDealer list data", ex);
			// The finally block still ends the transaction without a success mark, so the delete
			// and the inserts are rolled back.
			return rowId;
		} finally {
			database.endTransaction();
		}

		// Returns 1 whatever the row count; an empty list also gives 1 and leaves the table empty.
		return 1;
	}

	public List<AssociateDealer> getStDealerData() {
		associateDealerList = new ArrayList<>();

		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("EWarrantyAssociateDealerData");
		// The values are read back by position, 0 to 8, in the order these columns are listed.
		// save does not write storeNumber.
		Cursor c = qb.query(database, new String[] { "EWarrantyAssociateDealerData._id", "EWarrantyAssociateDealerData.stNumber",
				"EWarrantyAssociateDealerData.btNumber", "EWarrantyAssociateDealerData.stName",
				"EWarrantyAssociateDealerData.stAddress",
				"EWarrantyAssociateDealerData.stCity",
				"EWarrantyAssociateDealerData.stState",
				"EWarrantyAssociateDealerData.stZip",
				"EWarrantyAssociateDealerData.storeNumber" }, null, null, null, null, null);

		while (c.moveToNext()) {
			String _id = c.getString(0);
			String stNumber = c.getString(1);
			String btNumber = c.getString(2);
			String stName = c.getString(3);
			String stAddress = c.getString(4);
			String stCity = c.getString(5);
			String stState = c.getString(6);
			String stZip = c.getString(7);
			String storeNumber = c.getString(8);

			AssociateDealer assoDealer = new AssociateDealer();
			assoDealer.setId(_id);
			assoDealer.setStNumber(stNumber);
			assoDealer.setBtNumber(btNumber);
			assoDealer.setStName(stName);
			assoDealer.setStAddress(stAddress);
			assoDealer.setStCity(stCity);
			assoDealer.setStState(stState);
			assoDealer.setStZip(stZip);
			assoDealer.setStoreNumber(storeNumber);

			associateDealerList.add(assoDealer);

		}
		c.close();

		return associateDealerList;

	}

	public AssociateDealer findAssociateWithBtNumber(String associateDealerBtNumberSearchText) {
		// Re-reads the whole table on every call, which refreshes associateDealerList.
		getStDealerData();
		for(AssociateDealer associateDealer : associateDealerList) {
			// The stored number is trimmed but the search text is compared as given. A stored "
			// 123 " therefore matches "123" but not " 123". The first match is returned, and null
			// is returned if nothing matches.
			if(associateDealer.getBtNumber().trim().equals(associateDealerBtNumberSearchText)) {
				return associateDealer;
			}
		}
		return null;

	}
}
