/*
 * Ties the database's lifetime to the activity: it is opened in onCreate and closed in onDestroy.
 */
package info.dalmedor.navvp;

import android.app.Activity;
import android.os.Bundle;

import info.dalmedor.navvp.database.DataBase;

/**
 * The app's launcher: installs the bundled database on its first start and opens it.
 */
public class MainActivity extends Activity
{
    private DataBase dataBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBase = new DataBase(this);
        // This must run before openDatabase so the file exists, and the tests show that an already
        // installed file is kept.
        dataBase.createDatabase();
        dataBase.openDatabase();
    }

    @Override
    protected void onDestroy() {
        dataBase.closeDataBase();
        super.onDestroy();
    }
}
