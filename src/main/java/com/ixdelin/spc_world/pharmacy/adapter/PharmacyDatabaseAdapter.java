/*
 * Reads and writes a local SQLite database through PharmacyDBHelper, holding an emergency contact
 * table (tbl_contactlist), a simple cart (tbl_cartlist) and a detailed product cart
 * (tbl_eco_cartlist). The contact and simple-cart methods use the db field: the writers wrap each
 * call in open() and close(), while the list readers need open() called first and close the
 * database themselves once they have read rows. The eco-cart methods instead fetch the helper's
 * database on every call, and the two row counters take their own reference. Models carry the
 * integer row key (UID or sql_id) that the update and delete methods select by.
 */
package com.ixdelin.spc_world.pharmacy.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.ixdelin.spc_world.Networks.Model.EcoCartListModel;
import com.ixdelin.spc_world.model.CartProductListModel;
import com.ixdelin.spc_world.model.EmergencyNumberModel;
import com.ixdelin.spc_world.pharmacy.data.PharmacyDBHelper;

import java.util.ArrayList;
import java.util.List;

public class PharmacyDatabaseAdapter {

    private Context context;
    private SQLiteOpenHelper dbHelper;
    /**
     * Set only by open(); the list readers use it directly, so they need open() to have been
     * called first.
     */
    private SQLiteDatabase db;

    public PharmacyDatabaseAdapter(Context context){
        // Uses the helper's default database file; the protected constructor picks another file
        // with the same tables.
        dbHelper = new PharmacyDBHelper(context);
        this.context = context;
    }

    /** The same tables in another database file; see BridgeDatabaseAdapter. */
    protected PharmacyDatabaseAdapter(Context context, String databaseName){
        dbHelper = new PharmacyDBHelper(context, databaseName);
        this.context = context;
    }

    /**
     * Gets the helper's writable database, which the helper creates or upgrades on first use.
     */
    public void open(){
        db = dbHelper.getWritableDatabase();
    }

    /**
     * Closes the helper's database, so db refers to a closed database until the next open().
     */
    public void close(){
        dbHelper.close();
    }

    /**
     * db.insert returns -1 when the row could not be written, so a positive row id means success.
     */
    public boolean insertEmergencyContactData(String userName, String userPhoneNumber){
        open();
        ContentValues values = new ContentValues();
        values.put("USER_NAME", userName);
        values.put("PHONE_NUMBER", userPhoneNumber);
        long id = db.insert("tbl_contactlist", null, values);
        close();
        return id > 0;
    }

    /**
     * Prices and quantities are stored as strings; nothing checks for an existing product_id, so
     * adding the same product twice gives two rows.
     */
    public boolean insertCartListData(String productID, String productName, String productBrand,
                                      String productPrice, String productQty){
        open();
        ContentValues values = new ContentValues();
        values.put("product_id", productID);
        values.put("product_name", productName);
        values.put("product_brand", productBrand);
        values.put("product_price", productPrice);
        values.put("product_qty", productQty);
        long id = db.insert("tbl_cartlist", null, values);
        close();
        return id > 0;
    }

    /**
     * Checks that the UID exists before updating, so the toast appears only when a row was found;
     * an unknown UID changes nothing and shows nothing.
     */
    public void updateEmergencyContact(int rowID, String userPhoneNumber, String userName){
        open();
        String query = "SELECT * FROM tbl_contactlist WHERE UID = " + rowID;
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            cursor.close();

            ContentValues values = new ContentValues();
            values.put("PHONE_NUMBER", userPhoneNumber);
            values.put("USER_NAME", userName);

            db.update("tbl_contactlist", values, "UID=" + rowID, null);
            showToast("Updated successfully!");
            close();
        } else {
            cursor.close();
            close();
        }
    }

    /**
     * Same check-then-update steps as updateEmergencyContact, changing only product_qty and
     * showing no toast.
     */
    public void updateCartListQty(int uid, String qty){
        open();
        String query = "SELECT * FROM tbl_cartlist WHERE UID = " + uid;
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            cursor.close();

            ContentValues values = new ContentValues();
            values.put("product_qty", qty);

            db.update("tbl_cartlist", values, "UID=" + uid, null);
            close();
        } else {
            cursor.close();
            close();
        }
    }

    /**
     * Needs open() first; when rows are read it closes the database afterwards, and on an empty
     * table it returns an empty list and leaves the database open.
     */
    public List<EmergencyNumberModel> getEmergencyContactData() {
        List<EmergencyNumberModel> emergencyNumberList = new ArrayList<>();
        String query = "SELECT * FROM tbl_contactlist";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                EmergencyNumberModel emergencyNumberModel = new EmergencyNumberModel();
                emergencyNumberModel.settID(cursor.getInt(cursor.getColumnIndex("UID")));
                emergencyNumberModel.settUserName(cursor.getString(cursor.getColumnIndex("USER_NAME")));
                emergencyNumberModel.settUserPhoneNumber(cursor.getString(cursor.getColumnIndex("PHONE_NUMBER")));
                emergencyNumberList.add(emergencyNumberModel);
            }
            cursor.close();
            db.close();
        }
        return emergencyNumberList;
    }

    /**
     * Sorted by UID descending, so the newest row comes first: rows 1, 2, 3 are returned as 3, 2,
     * 1. Needs open() first, like getEmergencyContactData.
     */
    public List<CartProductListModel> getCartListData() {
        List<CartProductListModel> cartList = new ArrayList<>();
        String query = "SELECT * FROM tbl_cartlist ORDER BY UID DESC";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                CartProductListModel cartProductListModel = new CartProductListModel();
                cartProductListModel.setRowID(cursor.getInt(cursor.getColumnIndex("UID")));
                cartProductListModel.setProductId(cursor.getString(cursor.getColumnIndex("product_id")));
                cartProductListModel.setProductName(cursor.getString(cursor.getColumnIndex("product_name")));
                cartProductListModel.setProductBrand(cursor.getString(cursor.getColumnIndex("product_brand")));
                cartProductListModel.setProductPrice(cursor.getString(cursor.getColumnIndex("product_price")));
                cartProductListModel.setProductQty(cursor.getString(cursor.getColumnIndex("product_qty")));
                cartList.add(cartProductListModel);
            }
            cursor.close();
            db.close();
        }
        return cartList;
    }

    public long cartListRowCount(){
        // Reads through the helper's shared database, so it works without open(). It takes its
        // own reference to it, so closing that reference leaves a database opened by open() usable.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.acquireReference();
        long count = DatabaseUtils.queryNumEntries(db, "tbl_cartlist");
        db.close();
        return count;
    }

    /**
     * Counts tbl_contactlist with the same separate reference as cartListRowCount, so it needs no
     * open() and returns 0 for an empty table.
     */
    public long emergencyNumberRowCount(){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.acquireReference();
        long count = DatabaseUtils.queryNumEntries(db, "tbl_contactlist");
        db.close();
        return count;
    }

    /**
     * One phone number per contact row, duplicates kept; needs open() first and closes the
     * database when rows were read.
     */
    public List<String> getBulkContactforSendSMS() {
        List<String> emergencyNumberList = new ArrayList<>();
        String query = "SELECT PHONE_NUMBER from tbl_contactlist;";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                emergencyNumberList.add(cursor.getString(cursor.getColumnIndex("PHONE_NUMBER")));
            }
            cursor.close();
            db.close();
        }
        return emergencyNumberList;
    }

    /**
     * Reads only the product_id column of tbl_cartlist; getCartProductQTYs and
     * getCartProductPrices do the same for their columns, each needing open() first and closing
     * the database when rows exist.
     */
    public List<String> getCartProductIDs(){
        List<String> productIDs = new ArrayList<>();
        String query = "SELECT product_id from tbl_cartlist;";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                productIDs.add(cursor.getString(cursor.getColumnIndex("product_id")));
            }
            cursor.close();
            db.close();
        }
        return productIDs;
    }

    public List<String> getCartProductQTYs(){
        List<String> productQtys = new ArrayList<>();
        String query = "SELECT product_qty from tbl_cartlist;";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                productQtys.add(cursor.getString(cursor.getColumnIndex("product_qty")));
            }
            cursor.close();
            db.close();
        }
        return productQtys;
    }

    public List<String> getCartProductPrices(){
        List<String> productPrices = new ArrayList<>();
        String query = "SELECT product_price from tbl_cartlist;";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                productPrices.add(cursor.getString(cursor.getColumnIndex("product_price")));
            }
            cursor.close();
            db.close();
        }
        return productPrices;
    }

    /**
     * Deletes from tbl_contactlist by UID; returns false when no row has that UID.
     */
    public boolean deleteRow(int id) {
        boolean deletedRow = false;
        open();
        deletedRow = db.delete("tbl_contactlist", "UID =" + id, null) > 0;
        close();
        return deletedRow;
    }

    /**
     * Deletes one tbl_cartlist row by UID; false when the UID is absent.
     */
    public boolean deleteCartListRow(int id) {
        boolean deletedRow = false;
        open();
        deletedRow = db.delete("tbl_cartlist", "UID =" + id, null) > 0;
        close();
        return deletedRow;
    }

    /**
     * Empties tbl_cartlist; returns false when the table was already empty, since no row was
     * deleted.
     */
    public boolean deleteCartAllRow() {
        boolean deletedRow = false;
        open();
        deletedRow = db.delete("tbl_cartlist", null, null) > 0;
        close();
        return deletedRow;
    }



    /**
     * Uses the context given to the constructor.
     */
    public void showToast(String msg){
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the new sql_id, or -1 if the insert failed; the helper's database is closed
     * afterwards, and the next helper call reopens it.
     */
    public long inserEcoProductToCart(EcoCartListModel cartListModel){
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("product_id", cartListModel.getEcoCartProductId());
        contentValues.put("product_name", cartListModel.getEcoCartProductName());
        contentValues.put("product_image", cartListModel.getEcoCartProductImage());
        contentValues.put("product_price", cartListModel.getEcoCartProductPrice());
        contentValues.put("product_qty", cartListModel.getQuantity());
        contentValues.put("product_point", cartListModel.getPoint());
        contentValues.put("product_size", cartListModel.getSize());
        contentValues.put("product_color", cartListModel.getColor());
        contentValues.put("product_special_price", cartListModel.getSpecialPrice());

        long id = database.insert("tbl_eco_cartlist", null, contentValues);
        database.close();
        return id;
    }

    /**
     * moveToFirst is false on an empty table, so the do-while body never runs and an empty list
     * comes back; otherwise each row becomes one model carrying its sql_id for later updates and
     * deletes.
     */
    public ArrayList<EcoCartListModel> getAllEcoCartProduct(){

        ArrayList<EcoCartListModel> ecoCartItemsList = new ArrayList<>();
        String selectQuery = "select * from tbl_eco_cartlist";
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()){
            do {
                int SQLiteEcoCartID = cursor.getInt(cursor.getColumnIndex("sql_id"));
                String EcoCartProductId = cursor.getString(cursor.getColumnIndex("product_id"));
                String EcoCartProductName = cursor.getString(cursor.getColumnIndex("product_name"));
                String EcoCartProductImage = cursor.getString(cursor.getColumnIndex("product_image"));
                String EcoCartProductPrice = cursor.getString(cursor.getColumnIndex("product_price"));
                String Quantity = cursor.getString(cursor.getColumnIndex("product_qty"));
                String Point = cursor.getString(cursor.getColumnIndex("product_point"));
                String productSize = cursor.getString(cursor.getColumnIndex("product_size"));
                String productColor = cursor.getString(cursor.getColumnIndex("product_color"));
                String productSpecialPrice = cursor.getString(cursor.getColumnIndex("product_special_price"));

                EcoCartListModel ecoCartListModel = new EcoCartListModel(SQLiteEcoCartID, EcoCartProductId,
                        EcoCartProductName, EcoCartProductImage, EcoCartProductPrice, Quantity, Point,
                        productSize, productColor, productSpecialPrice);
                ecoCartItemsList.add(ecoCartListModel);
            }
            while (cursor.moveToNext());
        }
        return ecoCartItemsList;
    }

    /**
     * Deletes by sql_id with a bound argument and returns the number of rows removed, 0 when none
     * matched.
     */
    public long removeSingleEcoCart(int cartId){

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long d = database.delete("tbl_eco_cartlist",
                "sql_id=?", new String[]{String.valueOf(cartId)});
        return d;
    }
    /**
     * Deletes every tbl_eco_cartlist row and returns how many were removed.
     */
    public long removeEcoCart(){

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long d = database.delete("tbl_eco_cartlist",
                null, null);
        return d;
    }

    public boolean isCartItemExist(String productId){
        // product id is bound as an argument rather than concatenated into the SQL
        String Query = "select * from tbl_eco_cartlist where product_id = ?";
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery(Query, new String[]{String.valueOf(productId)});
        // Any match counts, so a product stored in several rows is still reported as present.
        int count = cursor.getCount();

        if (count>0){
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Rewrites all nine columns of the row with the model's sql_id, not just the quantity, and
     * returns the number of rows changed: 0 when that sql_id is absent.
     */
    public long updateEcoCartQty(EcoCartListModel cartListModel){

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("product_id", cartListModel.getEcoCartProductId());
        contentValues.put("product_name", cartListModel.getEcoCartProductName());
        contentValues.put("product_image", cartListModel.getEcoCartProductImage());
        contentValues.put("product_price", cartListModel.getEcoCartProductPrice());
        contentValues.put("product_qty", cartListModel.getQuantity());
        contentValues.put("product_point", cartListModel.getPoint());
        contentValues.put("product_size", cartListModel.getSize());
        contentValues.put("product_color", cartListModel.getColor());
        contentValues.put("product_special_price", cartListModel.getSpecialPrice());
        long id = database.update("tbl_eco_cartlist", contentValues,
                "sql_id=?", new String[]{String.valueOf(cartListModel.getSQLiteEcoCartId())});
        database.close();
        return id;
    }
}
