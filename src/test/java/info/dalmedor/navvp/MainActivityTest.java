/*
 * Robolectric tests that launch MainActivity through its full lifecycle, then inspect the
 * installed database file both directly and through a fresh DataBase helper.
 */
package info.dalmedor.navvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import info.dalmedor.navvp.WordModel.WordModel;
import info.dalmedor.navvp.database.DataBase;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Context context;

    /** The device's part: DATABASE_PATH leads to the helper's own database folder. */
    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The parent of any database path is the helper's folder, which may not exist yet in a new
        // test environment.
        File databases = context.getDatabasePath("translation").getParentFile();
        databases.mkdirs();
        Path link = Paths.get(DataBase.DATABASE_PATH);
        Files.createDirectories(link.getParent());
        // Removes a link left by an earlier run, since createSymbolicLink fails if the path
        // already exists.
        Files.deleteIfExists(link);
        Files.createSymbolicLink(link, databases.toPath());
    }

    private static void start() {
        // setup() runs onCreate and the lifecycle steps after it, and destroy() runs onDestroy, so
        // every start installs, opens and then closes the database.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
    }

    @Test
    public void startInstallsTheBundledDatabase() {
        start();

        assertTrue(new File(DataBase.DATABASE_PATH + "translation").exists());
        DataBase dataBase = new DataBase(context);
        assertEquals("first value", dataBase.checker(""));
        assertEquals("second value", dataBase.toclean(""));
        dataBase.closeDataBase();
    }

    @Test
    public void secondStartKeepsTheInstalledFile() {
        start();
        DataBase dataBase = new DataBase(context);
        WordModel model = new WordModel();
        model.setWord("house");
        model.setMeaning("ghar");
        dataBase.addFavourite(model);

        // The favourite row written after the first install must survive this relaunch, which
        // shows the copy is not repeated over an existing file.
        start();
        assertEquals(1, dataBase.checkerInDb("house"));
        dataBase.closeDataBase();
    }

    @Test
    public void tocleanIsNullWithoutASecondRow() {
        start();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DataBase.DATABASE_PATH + "translation", null, SQLiteDatabase.OPEN_READWRITE);
        // Removing the row keyed "second" keeps the first row, so only toclean should come back
        // null.
        db.delete("data", "key = ?", new String[] { "second" });
        db.close();

        DataBase dataBase = new DataBase(context);
        assertNull(dataBase.toclean(""));
        assertEquals("first value", dataBase.checker(""));
        dataBase.closeDataBase();
    }
}
