/*
 * Defines the SQLite schema of one database with three tables: a contact list, a pharmacy cart and
 * a second cart with extra product fields. Every column except the autoincrement integer key is
 * TEXT. SQLiteOpenHelper calls onCreate the first time a database file is opened. It calls
 * onUpgrade when the file's stored version is lower than DATABASE_VERSION, and onUpgrade drops all
 * three tables and recreates them, so existing rows are discarded rather than migrated. Callers
 * use the public column and table constants to build their queries.
 */
package com.ixdelin.spc_world.pharmacy.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PharmacyDBHelper extends SQLiteOpenHelper {


    public static final String DATABASE_NAME = "PHARMACY.db";
    /**
     * Raising this value runs onUpgrade on existing installs, which empties every table.
     */
    public static final int DATABASE_VERSION = 2;
    public static final String TABLE_CONTACTLIST = "tbl_contactlist";
    public static final String TABLE_CARTLIST = "tbl_cartlist";
    public static final String COL_ID = "UID";
    public static final String COL_USERNAME = "USER_NAME";
    public static final String COL_PHONENUMBER = "PHONE_NUMBER";
    public static final String COL_PRODUCTID = "product_id";
    public static final String COL_PRODUCTNAME = "product_name";
    public static final String COL_PRODUCTBRAND = "product_brand";
    public static final String COL_PRODUCTPRICE = "product_price";
    public static final String COL_PRODUCTQTY = "product_qty";

    /**
     * Several of these strings equal the pharmacy cart's column names, which causes no clash
     * because they name columns of a different table.
     */
    public static final String ECO_SQL_ID = "sql_id";
    public static final String ECO_PRODUCT_ID = "product_id";
    public static final String ECO_PRODUCT_NAME = "product_name";
    public static final String ECO_PRODUCT_IMAGE = "product_image";
    public static final String ECO_PRODUCT_PRICE = "product_price";
    public static final String ECO_PRODUCT_QTY = "product_qty";
    public static final String ECO_PRODUCT_POINT = "product_point";
    public static final String ECO_PRODUCT_SIZE = "product_size";
    public static final String ECO_PRODUCT_COLOR = "product_color";
    public static final String ECO_PRODUCT_SPECIAL_PRICE = "product_special_price";
    public static final String TABLE_ECO_CARTLIST = "tbl_eco_cartlist";

    public PharmacyDBHelper(Context context) {
        this(context, DATABASE_NAME);

    }

    /** The same schema in another database file (the shop's cart uses its own). */
    public PharmacyDBHelper(Context context, String databaseName) {
        // A null factory gives the default cursors; each database file name keeps its own version
        // and its own copy of all three tables.
        super(context, databaseName, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String TABLE_CREATE;
        // Prices and quantities are TEXT, so SQL ordering compares them as strings unless cast;
        // for example "10" sorts before "9".
        TABLE_CREATE = "create table " + TABLE_CONTACTLIST + " (UID INTEGER PRIMARY KEY AUTOINCREMENT," + COL_USERNAME + " TEXT, " +
                COL_PHONENUMBER + " TEXT);";
        db.execSQL(TABLE_CREATE);


        TABLE_CREATE = "create table " + TABLE_CARTLIST + " (UID INTEGER PRIMARY KEY AUTOINCREMENT," + COL_PRODUCTID + " TEXT," +
                COL_PRODUCTNAME + " TEXT," + COL_PRODUCTBRAND + " TEXT,"
                + COL_PRODUCTPRICE + " TEXT," + COL_PRODUCTQTY + " TEXT);";
        db.execSQL(TABLE_CREATE);

        // This table's key column is sql_id, not UID as in the other two tables.
        TABLE_CREATE = "create table " + TABLE_ECO_CARTLIST + " (" + ECO_SQL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + ECO_PRODUCT_ID + " TEXT," +
                ECO_PRODUCT_NAME + " TEXT," + ECO_PRODUCT_IMAGE + " TEXT,"
                + ECO_PRODUCT_PRICE + " TEXT," + ECO_PRODUCT_QTY + " TEXT," +
                ECO_PRODUCT_POINT + " TEXT," + ECO_PRODUCT_SIZE + " TEXT,"
                + ECO_PRODUCT_COLOR + " TEXT," + ECO_PRODUCT_SPECIAL_PRICE
                + " TEXT);";
        db.execSQL(TABLE_CREATE);

    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS lets the drop succeed even when a table is missing; the rows are not copied
        // anywhere before onCreate rebuilds the tables empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTLIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CARTLIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ECO_CARTLIST);
        onCreate(db);
    }



}
