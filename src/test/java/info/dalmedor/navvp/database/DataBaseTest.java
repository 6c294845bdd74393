/*
 * Exercises DataBase's RECENT and FAVOURITE operations against a fresh helper in each test, adding
 * rows through WordModel objects and checking what the read, lookup and delete methods return.
 */
package info.dalmedor.navvp.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import info.dalmedor.navvp.WordModel.WordModel;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseTest {

    private DataBase dataBase;

    @Before
    public void setUp() {
        dataBase = new DataBase(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Closes the helper after every test so no open connection carries into the next one.
        dataBase.closeDataBase();
    }

    private static WordModel word(String word, String meaning) {
        WordModel model = new WordModel();
        model.setWord(word);
        model.setMeaning(meaning);
        return model;
    }

    @Test
    public void recentWordsComeBackInOrderAndAreAllDeleted() {
        dataBase.addRecent(word("water", "pani"));
        dataBase.addRecent(word("book", "pustak"));

        // Rows come back in insertion order: water was added first, so it sits at index 0.
        List<WordModel> recent = dataBase.getAllRecentWord();
        assertEquals(2, recent.size());
        assertEquals("water", recent.get(0).getWord());
        assertEquals("pani", recent.get(0).getMeaning());
        assertEquals("book", recent.get(1).getWord());
        assertEquals("pustak", recent.get(1).getMeaning());

        // deleteAllRecent returns the number of rows removed, here the two just added.
        assertEquals(2, dataBase.deleteAllRecent());
        assertTrue(dataBase.getAllRecentWord().isEmpty());
    }

    @Test
    public void favouriteIsAddedFoundAndDeleted() {
        dataBase.addFavourite(word("house", "ghar"));

        List<WordModel> favourites = dataBase.getAllFavouriteWord();
        assertEquals(1, favourites.size());
        assertEquals("house", favourites.get(0).getWord());
        assertEquals("ghar", favourites.get(0).getMeaning());
        // checkerInDb reads as a count or flag: it is 1 while the word is a favourite and 0 after
        // the word is deleted.
        assertEquals(1, dataBase.checkerInDb("house"));

        assertEquals(1, dataBase.deleteFromFavourite("house"));
        assertEquals(0, dataBase.checkerInDb("house"));
        assertTrue(dataBase.getAllFavouriteWord().isEmpty());
    }

    @Test
    public void wordAddedTwiceToRecentKeepsOneRow() {
        dataBase.addRecent(word("water", "pani"));
        // Adding the same word and meaning twice must not create a second RECENT row.
        dataBase.addRecent(word("water", "pani"));

        assertEquals(1, dataBase.getAllRecentWord().size());
    }

    @Test
    public void wordThatIsNotAFavouriteIsNeitherFoundNorDeleted() {
        dataBase.addFavourite(word("house", "ghar"));

        assertEquals(0, dataBase.checkerInDb("tree"));
        // Deleting an absent word removes nothing and returns 0, and the existing favourite stays
        // in place.
        assertEquals(0, dataBase.deleteFromFavourite("tree"));
        assertEquals(1, dataBase.getAllFavouriteWord().size());
    }
}
