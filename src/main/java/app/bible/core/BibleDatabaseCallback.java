/*
 * One class serves two databases. The constructor taking an AppDatabase_Impl sets databaseType to
 * 0, and the one taking a BibleTriviaDatabase_Impl sets it to 1. Each overridden method switches
 * on that field and sends every value other than 0 down the second branch. Method a creates the
 * tables and stores an identity hash in room_master_table, b drops the same entity tables, d hands
 * the connection to the stored database's p, and g builds the expected description of every table
 * and compares it with the value a0 returns for that table name, stopping at the first mismatch.
 * Both fields are final, so an instance stays bound to one database.
 */
package app.bible.core;

import com.obtarel.haitianbible.AppDatabase_Impl;
import com.obtarel.haitianbible.trivia.data.database.BibleTriviaDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class BibleDatabaseCallback extends X.f_2 {
    // 0 for AppDatabase, 1 for BibleTriviaDatabase
    public final int databaseType;
    /**
     * Kept as storage.TrackedDatabase; d casts it back to AppDatabase_Impl or
     * BibleTriviaDatabase_Impl according to databaseType, and that cast relies on each constructor
     * pairing the type number with its own concrete class.
     */
    public final storage.TrackedDatabase database;

    public BibleDatabaseCallback(AppDatabase_Impl database) {
        // The first hash string is the same identity_hash that a inserts into room_master_table
        // for type 0, so if one is edited the other must be edited to keep them equal.
        super(1, "078474a6d7999193d1c30f49a60118c2", "930e1c2e4986199d79ba0dbb293c9ff4");
        this.databaseType = 0;
        this.database = database;
    }

    /**
     * Creates every table for the selected database by passing each statement, in order, to
     * c1.f_2.W with the same connection. IF NOT EXISTS lets this run against tables that already
     * exist without failing, and room_master_table is created before the row is inserted into it.
     */
    @Override
    public final void a(E0.a_2 connection) {
        switch (this.databaseType) {
            case 0:
                c1.f_2.W(connection, "CREATE TABLE IF NOT EXISTS `verses` (`id` INTEGER NOT NULL, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL, `text` TEXT NOT NULL, `niv` TEXT NOT NULL, PRIMARY KEY(`id`))");
                c1.f_2.W(connection, "CREATE TABLE IF NOT EXISTS `sb_bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `b` TEXT NOT NULL, `c` INTEGER NOT NULL, `v` INTEGER NOT NULL, `t` TEXT NOT NULL, `d` TEXT NOT NULL)");
                c1.f_2.W(connection, "CREATE TABLE IF NOT EXISTS `quiz_level` (`level` TEXT NOT NULL, PRIMARY KEY(`level`))");
                c1.f_2.W(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single row: a second run overwrites
                // the hash instead of failing on the duplicate primary key.
                c1.f_2.W(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '078474a6d7999193d1c30f49a60118c2')");
                return;
            // Reached for databaseType 1, and for any other non-zero value, which builds the
            // trivia tables.
            default:
                c1.f_2.W(connection, "CREATE TABLE IF NOT EXISTS `questions` (`id` INTEGER NOT NULL, `question` TEXT NOT NULL, `option1` TEXT NOT NULL, `option2` TEXT NOT NULL, `option3` TEXT NOT NULL, `option4` TEXT NOT NULL, `right_answer` TEXT NOT NULL, `difficulty` INTEGER NOT NULL, `is_challenge` INTEGER NOT NULL, `reference` TEXT NOT NULL, `is_answered` INTEGER NOT NULL, `is_correct` INTEGER NOT NULL, `reference_viewed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                c1.f_2.W(connection, "CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `coins` INTEGER NOT NULL, `current_level` INTEGER NOT NULL, `questions_answered` INTEGER NOT NULL, `correct_answers` INTEGER NOT NULL, `total_score` INTEGER NOT NULL, `music_enabled` INTEGER NOT NULL, `last_question_id` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `currentStreak` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                c1.f_2.W(connection, "CREATE TABLE IF NOT EXISTS `game_sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER, `questions_answered` INTEGER NOT NULL, `correct_answers` INTEGER NOT NULL, `score` INTEGER NOT NULL, `coins_earned` INTEGER NOT NULL, `coins_spent` INTEGER NOT NULL, `level_reached` INTEGER NOT NULL)");
                c1.f_2.W(connection, "CREATE TABLE IF NOT EXISTS `daily_verses` (`id` INTEGER NOT NULL, `day` TEXT NOT NULL, `reference` TEXT NOT NULL, `verse` TEXT NOT NULL, `inspiration` TEXT NOT NULL, `prayer` TEXT NOT NULL, PRIMARY KEY(`id`))");
                c1.f_2.W(connection, "CREATE TABLE IF NOT EXISTS `daily_verse_notification` (`id` INTEGER NOT NULL, `day` INTEGER NOT NULL, `bookNumber` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `chapter` INTEGER NOT NULL, `verse` TEXT NOT NULL, `text` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))");
                c1.f_2.W(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Same hash as the first string the BibleTriviaDatabase_Impl constructor passes to
                // super.
                c1.f_2.W(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b30af96abedb556e8ec20bfe5a9b923')");
                return;
        }
    }

    /**
     * Drops only the entity tables for the selected database and leaves room_master_table in
     * place. IF EXISTS keeps each statement from failing when a table is already gone.
     */
    @Override
    public final void b(E0.a_2 connection) {
        switch (this.databaseType) {
            case 0:
                c1.f_2.W(connection, "DROP TABLE IF EXISTS `verses`");
                c1.f_2.W(connection, "DROP TABLE IF EXISTS `sb_bookmarks`");
                c1.f_2.W(connection, "DROP TABLE IF EXISTS `quiz_level`");
                return;
            default:
                c1.f_2.W(connection, "DROP TABLE IF EXISTS `questions`");
                c1.f_2.W(connection, "DROP TABLE IF EXISTS `user`");
                c1.f_2.W(connection, "DROP TABLE IF EXISTS `game_sessions`");
                c1.f_2.W(connection, "DROP TABLE IF EXISTS `daily_verses`");
                c1.f_2.W(connection, "DROP TABLE IF EXISTS `daily_verse_notification`");
                return;
        }
    }

    /**
     * Does nothing for either database type.
     */
    @Override
    public final void c(E0.a_2 connection) {
    }

    /**
     * Forwards the connection to p on the concrete class matching databaseType; each branch casts
     * the shared field to the class its constructor stored.
     */
    @Override
    public final void d(E0.a_2 connection) {
        switch (this.databaseType) {
            case 0:
                ((AppDatabase_Impl) this.database).p(connection);
                return;
            default:
                ((BibleTriviaDatabase_Impl) this.database).p(connection);
                return;
        }
    }

    @Override
    public final void e(E0.a_2 connection) {
    }

    /**
     * Both branches make the same call to h1.a_2.n, so databaseType does not change the outcome
     * here.
     */
    @Override
    public final void f(E0.a_2 connection) {
        switch (this.databaseType) {
            case 0:
                h1.a_2.n(connection);
                return;
            default:
                h1.a_2.n(connection);
                return;
        }
    }

    // Compares each table's schema on disk with the expected one and reports the first mismatch.
    @Override
    public final v0.z_2 g(E0.a_2 connection) {
        // Tables are checked in the order they are created in a. A failed check returns v0.z_2
        // with false and a message giving the table name, the class name in parentheses, and then
        // the expected and found values on their own lines, and no later table is checked. For
        // example, if sb_bookmarks on disk lacked column d, verses would pass, the bookmarks check
        // would return false, and quiz_level would never be examined.
        switch (this.databaseType) {
            case 0:
                // The initial capacity equals the column count, six here, and the keys are the
                // column names exactly as the CREATE statement in a spells them.
                HashMap versesColumns = new HashMap(6);
                // The first argument is 1 only for id, the column the CREATE statement declares as
                // PRIMARY KEY, and 0 for every other column. INTEGER and TEXT copy that statement,
                // so a column changed in a must be changed here too or this check fails.
                versesColumns.put("id", new B0.k_2(1, "id", "INTEGER", null, true, 1));
                versesColumns.put("book", new B0.k_2(0, "book", "INTEGER", null, true, 1));
                versesColumns.put("chapter", new B0.k_2(0, "chapter", "INTEGER", null, true, 1));
                versesColumns.put("verse", new B0.k_2(0, "verse", "INTEGER", null, true, 1));
                versesColumns.put("text", new B0.k_2(0, "text", "TEXT", null, true, 1));
                versesColumns.put("niv", new B0.k_2(0, "niv", "TEXT", null, true, 1));
                // Empty sets, because the verses CREATE statement declares no foreign keys or
                // indices.
                HashSet versesForeignKeys = new HashSet(0);
                HashSet versesIndices = new HashSet(0);
                B0.n_2 expectedVerses = new B0.n_2("verses", versesColumns, versesForeignKeys, versesIndices);
                B0.n_2 foundVerses = android.support.v4.media.session.a_2.a0(connection, "verses");
                if (!expectedVerses.equals(foundVerses)) {
                    return new v0.z_2(false, "verses(com.obtarel.haitianbible.HolyBible).\n Expected:\n" + expectedVerses + "\n Found:\n" + foundVerses);
                }
                HashMap bookmarksColumns = new HashMap(6);
                bookmarksColumns.put("id", new B0.k_2(1, "id", "INTEGER", null, true, 1));
                bookmarksColumns.put("b", new B0.k_2(0, "b", "TEXT", null, true, 1));
                bookmarksColumns.put("c", new B0.k_2(0, "c", "INTEGER", null, true, 1));
                bookmarksColumns.put("v", new B0.k_2(0, "v", "INTEGER", null, true, 1));
                bookmarksColumns.put("t", new B0.k_2(0, "t", "TEXT", null, true, 1));
                bookmarksColumns.put("d", new B0.k_2(0, "d", "TEXT", null, true, 1));
                HashSet bookmarksForeignKeys = new HashSet(0);
                HashSet bookmarksIndices = new HashSet(0);
                B0.n_2 expectedBookmarks = new B0.n_2("sb_bookmarks", bookmarksColumns, bookmarksForeignKeys, bookmarksIndices);
                B0.n_2 foundBookmarks = android.support.v4.media.session.a_2.a0(connection, "sb_bookmarks");
                if (!expectedBookmarks.equals(foundBookmarks)) {
                    return new v0.z_2(false, "sb_bookmarks(com.obtarel.haitianbible.EntityBookmark).\n Expected:\n" + expectedBookmarks + "\n Found:\n" + foundBookmarks);
                }
                // quiz_level has a single TEXT primary-key column, so its map holds one entry.
                HashMap quizLevelColumns = new HashMap(1);
                quizLevelColumns.put("level", new B0.k_2(1, "level", "TEXT", null, true, 1));
                HashSet quizLevelForeignKeys = new HashSet(0);
                HashSet quizLevelIndices = new HashSet(0);
                B0.n_2 expectedQuizLevel = new B0.n_2("quiz_level", quizLevelColumns, quizLevelForeignKeys, quizLevelIndices);
                B0.n_2 foundQuizLevel = android.support.v4.media.session.a_2.a0(connection, "quiz_level");
                // As the last check for type 0, this returns true with a null message only when
                // verses, sb_bookmarks and quiz_level all matched.
                return !expectedQuizLevel.equals(foundQuizLevel) ? new v0.z_2(false, "quiz_level(com.obtarel.haitianbible.QuizLevel).\n Expected:\n" + expectedQuizLevel + "\n Found:\n" + foundQuizLevel) : new v0.z_2(true, null);
            default:
                // Thirteen entries, one per column of the questions CREATE statement; again the
                // first argument is 1 only for id.
                HashMap questionsColumns = new HashMap(13);
                questionsColumns.put("id", new B0.k_2(1, "id", "INTEGER", null, true, 1));
                questionsColumns.put("question", new B0.k_2(0, "question", "TEXT", null, true, 1));
                questionsColumns.put("option1", new B0.k_2(0, "option1", "TEXT", null, true, 1));
                questionsColumns.put("option2", new B0.k_2(0, "option2", "TEXT", null, true, 1));
                questionsColumns.put("option3", new B0.k_2(0, "option3", "TEXT", null, true, 1));
                questionsColumns.put("option4", new B0.k_2(0, "option4", "TEXT", null, true, 1));
                questionsColumns.put("right_answer", new B0.k_2(0, "right_answer", "TEXT", null, true, 1));
                questionsColumns.put("difficulty", new B0.k_2(0, "difficulty", "INTEGER", null, true, 1));
                questionsColumns.put("is_challenge", new B0.k_2(0, "is_challenge", "INTEGER", null, true, 1));
                questionsColumns.put("reference", new B0.k_2(0, "reference", "TEXT", null, true, 1));
                questionsColumns.put("is_answered", new B0.k_2(0, "is_answered", "INTEGER", null, true, 1));
                questionsColumns.put("is_correct", new B0.k_2(0, "is_correct", "INTEGER", null, true, 1));
                questionsColumns.put("reference_viewed", new B0.k_2(0, "reference_viewed", "INTEGER", null, true, 1));
                HashSet questionsForeignKeys = new HashSet(0);
                HashSet questionsIndices = new HashSet(0);
                B0.n_2 expectedQuestions = new B0.n_2("questions", questionsColumns, questionsForeignKeys, questionsIndices);
                B0.n_2 foundQuestions = android.support.v4.media.session.a_2.a0(connection, "questions");
                if (!expectedQuestions.equals(foundQuestions)) {
                    return new v0.z_2(false, "questions(com.obtarel.haitianbible.trivia.data.entities.Question).\n Expected:\n" + expectedQuestions + "\n Found:\n" + foundQuestions);
                }
                HashMap userColumns = new HashMap(11);
                userColumns.put("id", new B0.k_2(1, "id", "INTEGER", null, true, 1));
                userColumns.put("coins", new B0.k_2(0, "coins", "INTEGER", null, true, 1));
                userColumns.put("current_level", new B0.k_2(0, "current_level", "INTEGER", null, true, 1));
                userColumns.put("questions_answered", new B0.k_2(0, "questions_answered", "INTEGER", null, true, 1));
                userColumns.put("correct_answers", new B0.k_2(0, "correct_answers", "INTEGER", null, true, 1));
                userColumns.put("total_score", new B0.k_2(0, "total_score", "INTEGER", null, true, 1));
                userColumns.put("music_enabled", new B0.k_2(0, "music_enabled", "INTEGER", null, true, 1));
                // The boolean is false only for last_question_id here and for end_time in
                // game_sessions. These are the two columns whose CREATE statements omit NOT NULL,
                // and every other column passes true.
                userColumns.put("last_question_id", new B0.k_2(0, "last_question_id", "INTEGER", null, false, 1));
                userColumns.put("created_at", new B0.k_2(0, "created_at", "INTEGER", null, true, 1));
                userColumns.put("updated_at", new B0.k_2(0, "updated_at", "INTEGER", null, true, 1));
                userColumns.put("currentStreak", new B0.k_2(0, "currentStreak", "INTEGER", null, true, 1));
                HashSet userForeignKeys = new HashSet(0);
                HashSet userIndices = new HashSet(0);
                B0.n_2 expectedUser = new B0.n_2("user", userColumns, userForeignKeys, userIndices);
                B0.n_2 foundUser = android.support.v4.media.session.a_2.a0(connection, "user");
                if (!expectedUser.equals(foundUser)) {
                    return new v0.z_2(false, "user(com.obtarel.haitianbible.trivia.data.entities.User).\n Expected:\n" + expectedUser + "\n Found:\n" + foundUser);
                }
                HashMap gameSessionsColumns = new HashMap(9);
                gameSessionsColumns.put("id", new B0.k_2(1, "id", "INTEGER", null, true, 1));
                gameSessionsColumns.put("start_time", new B0.k_2(0, "start_time", "INTEGER", null, true, 1));
                gameSessionsColumns.put("end_time", new B0.k_2(0, "end_time", "INTEGER", null, false, 1));
                gameSessionsColumns.put("questions_answered", new B0.k_2(0, "questions_answered", "INTEGER", null, true, 1));
                gameSessionsColumns.put("correct_answers", new B0.k_2(0, "correct_answers", "INTEGER", null, true, 1));
                gameSessionsColumns.put("score", new B0.k_2(0, "score", "INTEGER", null, true, 1));
                gameSessionsColumns.put("coins_earned", new B0.k_2(0, "coins_earned", "INTEGER", null, true, 1));
                gameSessionsColumns.put("coins_spent", new B0.k_2(0, "coins_spent", "INTEGER", null, true, 1));
                gameSessionsColumns.put("level_reached", new B0.k_2(0, "level_reached", "INTEGER", null, true, 1));
                HashSet gameSessionsForeignKeys = new HashSet(0);
                HashSet gameSessionsIndices = new HashSet(0);
                B0.n_2 expectedGameSessions = new B0.n_2("game_sessions", gameSessionsColumns, gameSessionsForeignKeys, gameSessionsIndices);
                B0.n_2 foundGameSessions = android.support.v4.media.session.a_2.a0(connection, "game_sessions");
                if (!expectedGameSessions.equals(foundGameSessions)) {
                    return new v0.z_2(false, "game_sessions(com.obtarel.haitianbible.trivia.data.entities.GameSession).\n Expected:\n" + expectedGameSessions + "\n Found:\n" + foundGameSessions);
                }
                HashMap dailyVersesColumns = new HashMap(6);
                dailyVersesColumns.put("id", new B0.k_2(1, "id", "INTEGER", null, true, 1));
                dailyVersesColumns.put("day", new B0.k_2(0, "day", "TEXT", null, true, 1));
                dailyVersesColumns.put("reference", new B0.k_2(0, "reference", "TEXT", null, true, 1));
                dailyVersesColumns.put("verse", new B0.k_2(0, "verse", "TEXT", null, true, 1));
                dailyVersesColumns.put("inspiration", new B0.k_2(0, "inspiration", "TEXT", null, true, 1));
                dailyVersesColumns.put("prayer", new B0.k_2(0, "prayer", "TEXT", null, true, 1));
                HashSet dailyVersesForeignKeys = new HashSet(0);
                HashSet dailyVersesIndices = new HashSet(0);
                B0.n_2 expectedDailyVerses = new B0.n_2("daily_verses", dailyVersesColumns, dailyVersesForeignKeys, dailyVersesIndices);
                B0.n_2 foundDailyVerses = android.support.v4.media.session.a_2.a0(connection, "daily_verses");
                if (!expectedDailyVerses.equals(foundDailyVerses)) {
                    return new v0.z_2(false, "daily_verses(com.obtarel.haitianbible.DailyVerses).\n Expected:\n" + expectedDailyVerses + "\n Found:\n" + foundDailyVerses);
                }
                // day is INTEGER in this table but TEXT in daily_verses; each map follows its own
                // CREATE statement.
                HashMap notificationColumns = new HashMap(8);
                notificationColumns.put("id", new B0.k_2(1, "id", "INTEGER", null, true, 1));
                notificationColumns.put("day", new B0.k_2(0, "day", "INTEGER", null, true, 1));
                notificationColumns.put("bookNumber", new B0.k_2(0, "bookNumber", "INTEGER", null, true, 1));
                notificationColumns.put("bookName", new B0.k_2(0, "bookName", "TEXT", null, true, 1));
                notificationColumns.put("chapter", new B0.k_2(0, "chapter", "INTEGER", null, true, 1));
                notificationColumns.put("verse", new B0.k_2(0, "verse", "TEXT", null, true, 1));
                notificationColumns.put("text", new B0.k_2(0, "text", "TEXT", null, true, 1));
                notificationColumns.put("category", new B0.k_2(0, "category", "TEXT", null, true, 1));
                HashSet notificationForeignKeys = new HashSet(0);
                HashSet notificationIndices = new HashSet(0);
                B0.n_2 expectedNotification = new B0.n_2("daily_verse_notification", notificationColumns, notificationForeignKeys, notificationIndices);
                B0.n_2 foundNotification = android.support.v4.media.session.a_2.a0(connection, "daily_verse_notification");
                // Last check for the trivia database: it returns true with a null message only
                // after questions, user, game_sessions, daily_verses and this table all matched.
                return !expectedNotification.equals(foundNotification) ? new v0.z_2(false, "daily_verse_notification(com.obtarel.haitianbible.VerseNotification).\n Expected:\n" + expectedNotification + "\n Found:\n" + foundNotification) : new v0.z_2(true, null);
        }
    }

    /**
     * Binds the instance to the trivia database; its first hash string equals the identity_hash
     * that a inserts into room_master_table for this type.
     */
    public BibleDatabaseCallback(BibleTriviaDatabase_Impl database) {
        super(1, "8b30af96abedb556e8ec20bfe5a9b923", "fecc9b5ebb18215376b8606dd9ea2a00");
        this.databaseType = 1;
        this.database = database;
    }
}
