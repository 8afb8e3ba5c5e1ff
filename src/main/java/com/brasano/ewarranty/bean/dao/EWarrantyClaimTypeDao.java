/*
 * Stores claim types in EWarrantyClaimTypeTable, each with its return reasons kept as a JSON array
 * string in the reasonlist column. save replaces all rows in one transaction. The list readers and
 * the lookups by claimTypeName parse that string back into ReturnReason arrays with Gson. Reasons
 * can be read in three forms: as reason texts, as reason objects, or as the single text that
 * matches a reason code.
 */
package com.brasano.ewarranty.bean.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brasano.ewarranty.bean.model.ClaimType;
import com.brasano.ewarranty.bean.model.ReturnReason;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EWarrantyClaimTypeDao extends EWarrantyDAO {

	public EWarrantyClaimTypeDao(Context mContext, boolean write) {
		super(mContext, write);
	}

	/**
	 * Replaced by each getClaimTypeList or getFleetClaimTypeList call.
	 */
	List<ClaimType> claimTypeList;

	/**
	 * Replaces all stored claim types with the given list.
	 * Returns 1 on success, or the last insert result on failure.
	 */
	public long save(List<ClaimType> res) {
		long rowId = 0;
		try {
			// Like the dealer save, this delete is inside the transaction and rolls back with the
			// inserts.
			database.beginTransaction();
			database.execSQL("delete from EWarrantyClaimTypeTable");
			for (ClaimType item : res) {
				ContentValues values = new ContentValues();
				values.put("claimType", item.getClaimType());
				values.put("claimTypeName", item.getClaimTypeName());
				// Readers parse this value as a JSON array of ReturnReason, so the string saved
				// here must have that shape.
				values.put("reasonlist", item.getReansonListString());

				rowId = database.insert("EWarrantyClaimTypeTable", null, values);
			}

			database.setTransactionSuccessful();
		} catch (Exception ex) {
			Log.e("Save response", "Error Saving ClaimType list data", ex);
			return rowId;
		} finally {
			database.endTransaction();
		}

		// Returns 1 after a committed save, including for an empty list.
		return 1;
	}

	public List<ClaimType> getClaimTypeList() {
		claimTypeList = new ArrayList<>();

		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("EWarrantyClaimTypeTable");
		Cursor c = qb.query(database, new String[] { "claimType",
				"claimTypeName", "reasonlist" }, null, null, null, null,
				null);

		while (c.moveToNext()) {
			String claimType = c.getString(0);
			String claimTypeName = c.getString(1);
			String reasonlist = c.getString(2);

			ClaimType claimTypeItem = new ClaimType();
			claimTypeItem.setClaimType(claimType);
			claimTypeItem.setClaimTypeName(claimTypeName);
			Gson gson = new Gson();
			// Gson returns null for a null string, so a row with a null reasonlist gets a null
			// reason array.
			ReturnReason[] reasonArraylist = gson.fromJson(reasonlist, new TypeToken<ReturnReason[]>() {
			}.getType());

			claimTypeItem.setReasonlist(reasonArraylist);
			claimTypeList.add(claimTypeItem);

		}
		c.close();

		return claimTypeList;

	}

	/**
	 * Works like getClaimTypeList but keeps only the rows whose claimType is in a fixed set of
	 * codes, and parses reasons only for those rows. Rows with the codes "1", "2" and "6" yield
	 * two items.
	 */
	public List<ClaimType> getFleetClaimTypeList() {
		claimTypeList = new ArrayList<>();

		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("EWarrantyClaimTypeTable");
		Cursor c = qb.query(database, new String[] { "claimType",
				"claimTypeName", "reasonlist" }, null, null, null, null,
				null);

		while (c.moveToNext()) {
			String claimType = c.getString(0);
			String claimTypeName = c.getString(1);
			String reasonlist = c.getString(2);

			ClaimType claimTypeItem = new ClaimType();
			claimTypeItem.setClaimType(claimType);
			claimTypeItem.setClaimTypeName(claimTypeName);

			// The comparison is exact, so " 1" or "1 " does not match "1". The single-space code
			// counts as its own entry.
			if(" ".equals(claimTypeItem.getClaimType()) || "1".equals(claimTypeItem.getClaimType()) || "6".equals(claimTypeItem.getClaimType()) || "7".equals(claimTypeItem.getClaimType())) {
				Gson gson = new Gson();
				ReturnReason[] reasonArraylist = gson.fromJson(reasonlist, new TypeToken<ReturnReason[]>() {
				}.getType());

				claimTypeItem.setReasonlist(reasonArraylist);
				claimTypeList.add(claimTypeItem);

			}
		}
		c.close();

		return claimTypeList;

	}

	/**
	 * Returns the reason texts of the first row with this name that has a non-empty array. Rows
	 * whose array is empty add nothing and the loop moves on.
	 */
	public List<String> findReasonsForClaimType(String claimTypeNameSearchText) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("EWarrantyClaimTypeTable");

		Cursor c = qb.query(database, new String[] {
				"reasonlist" }, "claimTypeName=?",
				new String[] { claimTypeNameSearchText }, null, null, null);
		List<String> reasons=new ArrayList<>();
		if (c.getCount()>0) {
			while (c.moveToNext()) {
				String reasonlist = c.getString(0);
				Gson gson = new Gson();
				ReturnReason[] reasonArraylist = gson.fromJson(reasonlist, new TypeToken<ReturnReason[]>() {
				}.getType());

				// A null reason array, from a null column, adds no reasons, as in the object variant
				// below.
				if (reasonArraylist == null) {
					continue;
				}
				for(ReturnReason returnReason : reasonArraylist) {
					reasons.add(returnReason.getReason());
				}
				// Only the first non-empty row is used. If two rows share a name, the second row's
				// reasons are never read.
				if(reasonArraylist.length>0) {
					c.close();
					return reasons;
				}
			}
		}
		c.close();

		// Returns a new empty list, never null, when no matching row has any reasons.
		return new ArrayList<>();
	}

	public List<ReturnReason> findReasonsObjectForClaimType(String claimTypeNameSearchText) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("EWarrantyClaimTypeTable");

		Cursor c = qb.query(database, new String[] {
						"reasonlist" }, "claimTypeName=?",
				new String[] { claimTypeNameSearchText }, null, null, null);
		if (c.getCount()>0) {
			while (c.moveToNext()) {
				String reasonlist = c.getString(0);
				Gson gson = new Gson();
				ReturnReason[] reasonArraylist = gson.fromJson(reasonlist, new TypeToken<ReturnReason[]>() {
				}.getType());


				if(reasonArraylist!=null && reasonArraylist.length>0) {
					// Arrays.asList gives a fixed-size list backed by the array, so add or remove
					// on the result throws UnsupportedOperationException.
					List<ReturnReason> reasons =Arrays.asList(reasonArraylist);
					c.close();
					return reasons;
				}
			}
		}
		c.close();

		return new ArrayList<>();
	}

	/**
	 * Scans the rows with this name for the first reason whose code equals the given code, using a
	 * case-sensitive exact match, and returns its reason text. It returns "" when no row or code
	 * matches.
	 */
	public String findReasonObjectForClaimTypeAndReasonCode(String claimTypeNameSearchText, String reasonCodeSearchText) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("EWarrantyClaimTypeTable");

		Cursor c = qb.query(database, new String[] {
						"reasonlist" }, "claimTypeName=?",
				new String[] { claimTypeNameSearchText }, null, null, null);
		if (c.getCount()>0) {
			while (c.moveToNext()) {
				String reasonlist = c.getString(0);
				Gson gson = new Gson();
				ReturnReason[] reasonArraylist = gson.fromJson(reasonlist, new TypeToken<ReturnReason[]>() {
				}.getType());


				if(reasonArraylist!=null && reasonArraylist.length>0) {
					for(int i=0;i<reasonArraylist.length;i++){
						if(reasonArraylist[i].getCode().equals(reasonCodeSearchText)){
							c.close();
							return reasonArraylist[i].getReason();
						}
					}
				}
			}
		}
		c.close();

		return "";
	}

}
