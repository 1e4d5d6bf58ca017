/*
 * Reads and writes download records in the SQLite table "DownloadBean" through the database helper
 * it is given. Reads open the readable database, query with the shared column list, and copy each
 * cursor row field by field into a new DownloadBean. Writes open the writable database and take
 * column values from the bean's own toContentValues(). Callers find an existing record either by
 * url (get) or by id (update), and each read closes its cursor before returning.
 */
package com.draletro.opensdk.download;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DownloadDao_impl implements DownloadDao {
    private YiKeDbHelper mDbHelper;

    /**
     * Column list for both queries; get and getAll read every one of these names with
     * getColumnIndexOrThrow, which throws when the cursor lacks the column, so removing a name
     * here breaks both reads.
     */
    private static String[] DOWNLOAD_PROJECTION = {
            "id",
            "url",
            "e_tag",
            "total_length",
            "take_time",
            "finished",
            "data1",
            "data2",
            "data3",
            "data4",
            "data5"
    };

    /**
     * Package-private, so instances are obtained through YiKeDatabase.downloadDao(), which passes
     * its single helper.
     */
    DownloadDao_impl(YiKeDbHelper mDbHelper) {
        this.mDbHelper = mDbHelper;
    }

    /**
     * Returns null when no row has this url; when several rows match, each pass of the loop
     * replaces the bean, so the last row the cursor yields is the one returned.
     */
    @Override
    public DownloadBean get(String url) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String selection = "url = ?";
        String[] selectionArgs = {url};

        Cursor cursor = db.query(
                "DownloadBean",
                DOWNLOAD_PROJECTION,
                selection,
                selectionArgs,
                null,
                null,
                null);

        DownloadBean downloadBean = null;

        while (cursor.moveToNext()) {
            downloadBean = new DownloadBean();
            downloadBean.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            downloadBean.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
            downloadBean.eTag = cursor.getString(cursor.getColumnIndexOrThrow("e_tag"));
            downloadBean.totalLength = cursor.getLong(cursor.getColumnIndexOrThrow("total_length"));
            downloadBean.takeTimeMs = cursor.getInt(cursor.getColumnIndexOrThrow("take_time"));
            downloadBean.finished = cursor.getInt(cursor.getColumnIndexOrThrow("finished"));
            downloadBean.data1 = cursor.getString(cursor.getColumnIndexOrThrow("data1"));
            downloadBean.date2 = cursor.getString(cursor.getColumnIndexOrThrow("data2"));
            downloadBean.date3 = cursor.getString(cursor.getColumnIndexOrThrow("data3"));
            downloadBean.date4 = cursor.getString(cursor.getColumnIndexOrThrow("data4"));
            downloadBean.date5 = cursor.getString(cursor.getColumnIndexOrThrow("data5"));
        }

        cursor.close();
        return downloadBean;
    }

    /**
     * Returns every row ordered by ascending id; an empty table yields an empty list, not null.
     */
    @Override
    public List<DownloadBean> getAll() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        Cursor cursor = db.query(
                "DownloadBean",
                DOWNLOAD_PROJECTION,
                null,
                null,
                null,
                null,
                "id ASC");

        DownloadBean downloadBean;
        List<DownloadBean> downloadBeans = new ArrayList<>();
        while (cursor.getCount() > 0 && cursor.moveToNext()) {
            downloadBean = new DownloadBean();
            downloadBean.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            downloadBean.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
            downloadBean.eTag = cursor.getString(cursor.getColumnIndexOrThrow("e_tag"));
            downloadBean.totalLength = cursor.getLong(cursor.getColumnIndexOrThrow("total_length"));
            downloadBean.takeTimeMs = cursor.getInt(cursor.getColumnIndexOrThrow("take_time"));
            downloadBean.finished = cursor.getInt(cursor.getColumnIndexOrThrow("finished"));
            downloadBean.data1 = cursor.getString(cursor.getColumnIndexOrThrow("data1"));
            downloadBean.date2 = cursor.getString(cursor.getColumnIndexOrThrow("data2"));
            downloadBean.date3 = cursor.getString(cursor.getColumnIndexOrThrow("data3"));
            downloadBean.date4 = cursor.getString(cursor.getColumnIndexOrThrow("data4"));
            downloadBean.date5 = cursor.getString(cursor.getColumnIndexOrThrow("data5"));
            downloadBeans.add(downloadBean);
        }

        cursor.close();
        return downloadBeans;
    }

    /**
     * Returns the new row id narrowed to int; SQLiteDatabase.insert reports a failed insert as -1,
     * and that value is passed straight back.
     */
    @Override
    public int insert(DownloadBean downloadBean) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues contentValues = downloadBean.toContentValues();

        long newRowId = db.insert("DownloadBean", null, contentValues);

        return (int) newRowId;
    }

    /**
     * Returns the total number of rows changed across all beans; a null array returns 0 without
     * writing anything.
     */
    @Override
    public int update(DownloadBean... downloadBeans) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        if (downloadBeans == null) {
            return 0;
        }
        // Every bean with a valid id is written
        int count = 0;
        for (DownloadBean downloadBean : downloadBeans) {
            // A long field left unset is 0, so beans whose id is 0 or negative are skipped instead
            // of being matched against the table.
            if (downloadBean.id <= 0) {
                continue;
            }
            // Matches rows by id and adds however many rows the database reports as changed.
            count += db.update("DownloadBean", downloadBean.toContentValues(), "id = ?",
                    new String[]{String.valueOf(downloadBean.id)});
        }
        return count;
    }
}
