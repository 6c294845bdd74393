/*
 * A plain mutable holder passed between the database helper and its callers; both fields stay null
 * until their setters run.
 */
package info.dalmedor.navvp.WordModel;

/**
 * A word and its meaning, as kept in the RECENT and FAVOURITE tables.
 */
public class WordModel
{
    private String word;
    private String meaning;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }
}
