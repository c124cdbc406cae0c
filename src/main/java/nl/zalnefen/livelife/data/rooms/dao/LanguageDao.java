package nl.zalnefen.livelife.data.rooms.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import io.reactivex.Flowable;

import java.util.List;

import nl.zalnefen.livelife.data.rooms.models.Language;

import static androidx.room.OnConflictStrategy.REPLACE;

/**
 * Rows are keyed by LANGUAGE_ID. IS matches like =, but also matches when both sides are NULL.
 * Text read through Language has "%D" removed, so it can differ from what is stored.
 */
@Dao
public interface LanguageDao {
    /**
     * Request the key-value from the database
     * @param id key-value
     * @return Flowable emitting the stored Language
     */
    @Query("SELECT * FROM Language WHERE LANGUAGE_ID IS (:id)")
    Flowable<Language> observeLanguage(String id);

    /**
     * Insert a object to the database, replaces when the keyvalue exists
     * @param language object to insert in database
     */
    @Insert(onConflict = REPLACE)
    void insertLanguage(Language language);

    /**
     * Inset a list of objects to the database
     */
    @Insert(onConflict = REPLACE)
    void insertAll(List<Language> languages);

    /**
     * remove all data from the table
     */
    @Query("DELETE FROM Language")
    void deleteTable();
}
