package info.dalmedor.navvp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import info.dalmedor.navvp.WordModel.WordModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the two user tables, RECENT and FAVOURITE, in a database that createDatabase can first
 * fill from the bundled asset file of the same name.
 */
public class DataBase extends SQLiteOpenHelper
{

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 2;

    // Database Name
    private static final String DATABASE_NAME = "translation";


    private static final String TABLE_RECENT = "RECENT";

    // Recent Table Columns names
    private static final String KEY_RECENT_WORD = "recentWord";
    private static final String KEY_RECENT_Meaning= "recentMeaning";


    private static final String TABLE_FAVOURITE = "FAVOURITE";

    // Favourite Table Columns names
    private static final String KEY_FAVOURITE_WORD = "favouriteWord";
    private static final String KEY_FAVOURITE_Meaning= "favouriteMeaning";

    // Directory the database file is copied to from the assets folder
    public static final String DATABASE_PATH = "/data/data/com.dicthub.englishmarathitranslator/databases/";


    private SQLiteDatabase myDataBase;

    /**
     * The word is the primary key, so each word has at most one row here.
     */
    String  createRecentTable = "CREATE TABLE " + TABLE_RECENT + "("
            + KEY_RECENT_WORD + " TEXT PRIMARY KEY ," + KEY_RECENT_Meaning + " TEXT " + ")";


    String  createFavouriteTable = "CREATE TABLE " + TABLE_FAVOURITE + "("
            + KEY_FAVOURITE_WORD + " TEXT PRIMARY KEY," + KEY_FAVOURITE_Meaning + " TEXT " + ")";


    private final Context context;

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     * @param context
     */
    public DataBase(Context context) {
        // onUpgrade does nothing, so raising the version leaves existing tables as they are.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("dev_go","db upgrade");
        db.execSQL(createRecentTable);
        db.execSQL(createFavouriteTable);
    }


    @Override
    public void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion ) {
    }




    /**
     * Creates a empty database on the system and rewrites it with your own database.
     * */
    public void createDatabase() {

        // Only the file's existence is tested, so once any file is at that path the asset is never
        // copied again, even if the copy was cut short.
        if(!checkDataBase()){

            // Opening once lets the helper create its database file and run onCreate; closing it
            // next releases that connection before the asset copy overwrites the file.
            this.getReadableDatabase();

            try {

                    this.close();
                    copyDataBase();

            } catch (IOException e) {

                // Wrapping the IOException in an Error makes a failed copy unchecked, so it stops
                // the caller rather than being handled.
                throw new Error("Error copying database");

            }
        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {
        File dbFile = new File(DATABASE_PATH + DATABASE_NAME);
        try {
            return (dbFile.exists());
        } catch (SQLiteException e) {
            return false;
        }
    }
    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     * */
    private void copyDataBase() throws IOException{

        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(DATABASE_PATH+DATABASE_NAME);
        //Open your local db as the input stream
        InputStream myInput = context.getAssets().open(DATABASE_NAME);


        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop; the last write uses only the
        // bytes actually read.
        while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myInput.close();
        myOutput.flush();
        myOutput.close();

    }

    public void openDatabase() {

        //Open the database
        String myPath = DATABASE_PATH + DATABASE_NAME;
        // This replaces any connection held in myDataBase, and closeDataBase closes it together
        // with the helper's own.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

    }

    public synchronized void closeDataBase(){
        if(myDataBase != null)
            myDataBase.close();
        super.close();

    }

    public List<WordModel> getAllRecentWord() {
        List<WordModel> allRecentWord = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_RECENT+" ;";

        Cursor cursor = null;
        try{
            // Reuses the helper's connection, leaving the one from openDatabase in myDataBase;
            // column 0 is the word and column 1 the meaning, in table order.
            SQLiteDatabase db = this.getWritableDatabase();
            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    WordModel word = new WordModel();
                    Log.d("word","word= "+cursor.getString(0));
                    word.setWord(cursor.getString(0));
                    word.setMeaning(cursor.getString(1));

                    // Adding word to list
                    allRecentWord.add(word);
                } while (cursor.moveToNext());
            }

        }catch(Exception e){

        }finally{
            cursor.close();
        }


        // return word list
        return allRecentWord;
    }

    public boolean addRecent(WordModel model) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_RECENT_WORD, model.getWord());
        values.put(KEY_RECENT_Meaning, model.getMeaning());
        // Inserting Row; a word already in the list is replaced, so it takes the new meaning
        long rowId = db.insertWithOnConflict(TABLE_RECENT, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // This closes the helper's shared connection, and the next getWritableDatabase call opens
        // a new one.
        db.close(); // Closing database connection
        return rowId != -1;
    }
    public int deleteAllRecent() {
        int noOfDelete = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        noOfDelete = (int) DatabaseUtils.queryNumEntries(db, TABLE_RECENT);
        db.execSQL("delete from RECENT");

        db.close();
        return noOfDelete;
    }



    //===========================================favourite============================================================================
    public List<WordModel> getAllFavouriteWord() {
        List<WordModel> allFavouriteWord = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_FAVOURITE+" ;";

        Cursor cursor = null;
        try{
            SQLiteDatabase db = this.getWritableDatabase();
            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    WordModel word = new WordModel();
                    Log.d("devword","word= "+cursor.getString(0));
                    word.setWord(cursor.getString(0));
                    word.setMeaning(cursor.getString(1));

                    // Adding word to list
                    allFavouriteWord.add(word);
                } while (cursor.moveToNext());
            }

        }catch(Exception e){

        }finally{
            cursor.close();
        }


        // return word list
        return allFavouriteWord;
    }

    public boolean addFavourite(WordModel model) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_FAVOURITE_WORD, model.getWord());
        values.put(KEY_FAVOURITE_Meaning, model.getMeaning());
        // Inserting Row
        long rowId = db.insert(TABLE_FAVOURITE, null, values);
        db.close(); // Closing database connection
        return rowId != -1;
    }


    // Deleting single favourite word

    public int deleteFromFavourite(String word) {

        SQLiteDatabase db = this.getWritableDatabase();
        int affectedRows = 0;
        String where = KEY_FAVOURITE_WORD + " = ?";
        // For a null word, String.valueOf gives the text "null", so only a row stored under that
        // text would match.
        String whereArgs[] = { String.valueOf(word) };
        // This is 0 when the word is not a favourite.
        affectedRows = db.delete(TABLE_FAVOURITE, where, whereArgs);
        db.close(); // Closing database connection
        return affectedRows;
    }




    /****************************    Check in database    ***********************************/

    public int checkerInDb(String s){
        int i;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT favouriteWord FROM FAVOURITE where favouriteWord = ?", new String[] { String.valueOf(s) });
        // Because favouriteWord is the primary key, the count is 0 or 1.
        i=cursor.getCount();
        cursor.close();
        return i;}

    public String toclean(String str3){

        String value=null;
        SQLiteDatabase db = this.getReadableDatabase();
        // Reads the rows of the data table whose key is 'second' and keeps column 1 of the last
        // one; it returns null when there is no such row.
        Cursor cursor = db.rawQuery("SELECT * FROM data where key = 'second'",null);

// looping through all rows, keeping the last value
        try {
            if (cursor.moveToFirst()) {
                do {

                    value= cursor.getString(1);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception e){
        }
        finally {
            cursor.close();
        }

        return value; }

    public String checker(String str3){

        String value=null;
        SQLiteDatabase db = this.getReadableDatabase();
        // Works like toclean, but for the row whose key is 'first'.
        Cursor cursor = db.rawQuery("SELECT * FROM data where key = 'first'",null);
        // looping through all rows, keeping the last value
        try {    if (cursor.moveToFirst()) {
            do {
                value= cursor.getString(1);
            } while (cursor.moveToNext());
        }
            cursor.close();
        }
        catch (Exception e){
        }
        finally {

            cursor.close();
        }


        return value; }
}
