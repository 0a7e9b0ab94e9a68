/*
 * Immutable key for a verse range within one book and chapter; equals and hashCode cover all four
 * ints, so equal ranges behave as one key in hash-based collections.
 */
package app.bible.core;

public final class BibleKey {
    public final int book;
    public final int chapter;
    public final int verseEnd;
    public final int verseStart;

    /**
     * Takes the start verse before the end verse, and nothing checks that verseStart is at most
     * verseEnd.
     */
    public BibleKey(int book, int chapter, int verseStart, int verseEnd) {
        this.book = book;
        this.chapter = chapter;
        this.verseStart = verseStart;
        this.verseEnd = verseEnd;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BibleKey)) {
            return false;
        }
        BibleKey bibleKey = (BibleKey) obj;
        return this.book == bibleKey.book && this.chapter == bibleKey.chapter && this.verseStart == bibleKey.verseStart && this.verseEnd == bibleKey.verseEnd;
    }

    public final int hashCode() {
        // Folds book, chapter, start and end with multiplier 31. For example, book 1, chapter 2,
        // verses 3 to 4 gives 31810, and large values wrap silently in int arithmetic.
        return (((((this.book * 31) + this.chapter) * 31) + this.verseStart) * 31) + this.verseEnd;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BibleKey(book=");
        sb.append(this.book);
        sb.append(", chapter=");
        sb.append(this.chapter);
        sb.append(", verseStart=");
        sb.append(this.verseStart);
        sb.append(", verseEnd=");
        return sb.append(this.verseEnd).append(')').toString();
    }
}
