/*
 * Names the removed tire media table: two identifier columns plus four numbered photo columns and
 * one video column. A row therefore has fixed slots for four photos and one video, and adding a
 * slot needs a new constant.
 */
package com.brasano.ewarranty.db;

import android.provider.BaseColumns;

public class RemovedTireMediaContract {

    public RemovedTireMediaContract () {

    }

    public static class RemovedTireMediaEntry implements BaseColumns{
        public static final String TABLE_NAME = "RemovedTireMedia";
        /**
         * Both identifier strings match those of the removed tire list item contract.
         */
        public static final String COLUMN_NAME_OFFLINEUUID = "offlineUuid";
        public static final String COLUMN_NAME_REMOVEDTIREUUID = "removedTiredUuid";
        public static final String COLUMN_NAME_PHOTO1 = "PHOTO1";
        public static final String COLUMN_NAME_PHOTO2 = "PHOTO2";
        public static final String COLUMN_NAME_PHOTO3 = "PHOTO3";
        public static final String COLUMN_NAME_PHOTO4 = "PHOTO4";
        public static final String COLUMN_NAME_VIDEO = "VIDEO";

    }
}
