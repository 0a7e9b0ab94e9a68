/*
 * invoke returns either the AppDatabase instance from its Companion or a LocalBibleSource built
 * over the application's bibleDao, chosen by the type fixed at construction.
 */
package app.bible.core;

import com.obtarel.haitianbible.AppDatabase;
import com.obtarel.haitianbible.BibleApplication;

import app.bible.data.LocalBibleSource;

public final class DatabaseFactory implements kotlin.jvm.functions.Function0<Object> {
    // 0 creates the database, anything else the local Bible source
    public final int type;
    public final BibleApplication application;

    public DatabaseFactory(BibleApplication application, int i) {
        this.type = i;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        BibleApplication application = this.application;
        switch (i) {
            case 0:
                return AppDatabase.Companion.getInstance(application);
            default:
                // Every non-zero type lands here and builds a new LocalBibleSource on each call.
                return new LocalBibleSource(application.getDatabase().bibleDao());
        }
    }
}
