/*
 * Keeps the downloaded content lists in the SQLite file content.db: sticker images by category
 * name, ABC entries, and frame categories with their images. The constructor opens a writable
 * database and closes it at once, which makes SQLite run onCreate so the three tables exist before
 * any query. The count methods work on a database the caller has already opened, while the list
 * methods open a readable one themselves and close the helper when done.
 */
package com.Velvezo.PituSquare.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.Velvezo.PituSquare.model.FrameItem;

import java.util.ArrayList;

/**
 * The content database that DownloadService fills: stickers, ABCs and frame (border) categories.
 * The tables exist once this is constructed.
 */
public class AssetListProvider extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "content.db";

    public AssetListProvider(Context context) {
        super(context, DATABASE_NAME, null, 1);
        getWritableDatabase();
        close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS Sticker(CategoryName TEXT, Images TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS ABCs(ABC TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS Borders(Borders TEXT, Images TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Counts rows whose category equals name exactly, so 0 means nothing is stored under it. The
     * query is parameterised, so quotes in name need no escaping.
     */
    public long getStickerCount(String name, SQLiteDatabase db) {
        return DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM Sticker WHERE CategoryName = ?", new String[]{name});
    }

    public long getAbcCount(String name, SQLiteDatabase db) {
        return DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM ABCs WHERE ABC = ?", new String[]{name});
    }

    public long getBorderCount(String name, SQLiteDatabase db) {
        return DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM Borders WHERE Borders = ?", new String[]{name});
    }

    public ArrayList<String> getAbcItems() {
        return names("SELECT ABC FROM ABCs");
    }

    public ArrayList<String> getStickerCategories() {
        return names("SELECT DISTINCT CategoryName FROM Sticker");
    }

    /**
     * One item per frame category, showing the category's preview 1.png.
     */
    public ArrayList<FrameItem> getFrameCategories() {
        ArrayList<FrameItem> items = new ArrayList<>();
        // DISTINCT folds the many rows per category into one name each.
        for (String name : names("SELECT DISTINCT Borders FROM Borders")) {
            items.add(new FrameItem(name, "1.png"));
        }
        return items;
    }

    private ArrayList<String> names(String sql) {
        ArrayList<String> names = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        // Runs after try-with-resources has closed the cursor, and closes the helper's database,
        // so a handle taken from this helper earlier is closed too.
        close();
        return names;
    }
}
