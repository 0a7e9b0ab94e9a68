/*
 * Maps between Bible book numbers 1 to 66 and their English names, using list position plus one as
 * the number.
 */
package bible

object BookNames {
    /**
     * Order matters: index i holds book i+1, with 39 Old Testament names before 27 New Testament
     * ones. nameOf throws for numbers outside 1..66, and numberOf needs the exact spelling, so
     * "Psalm" gives 0.
     */
    private val names = listOf(
        "Genesis", "Exodus", "Leviticus", "Numbers", "Deuteronomy", "Joshua", "Judges", "Ruth", "1 Samuel", "2 Samuel",
        "1 Kings", "2 Kings", "1 Chronicles", "2 Chronicles", "Ezra", "Nehemiah", "Esther", "Job", "Psalms", "Proverbs",
        "Ecclesiastes", "Song of Solomon", "Isaiah", "Jeremiah", "Lamentations", "Ezekiel", "Daniel", "Hosea", "Joel", "Amos",
        "Obadiah", "Jonah", "Micah", "Nahum", "Habakkuk", "Zephaniah", "Haggai", "Zechariah", "Malachi",
        "Matthew", "Mark", "Luke", "John", "Acts", "Romans", "1 Corinthians", "2 Corinthians", "Galatians", "Ephesians",
        "Philippians", "Colossians", "1 Thessalonians", "2 Thessalonians", "1 Timothy", "2 Timothy", "Titus", "Philemon",
        "Hebrews", "James", "1 Peter", "2 Peter", "1 John", "2 John", "3 John", "Jude", "Revelation",
    )

    /** The name of book 1..66 (Genesis..Revelation). */
    fun nameOf(bookNumber: Int): String = names[bookNumber - 1]

    /** The number of a book name, or 0 for a name that is not a book. */
    fun numberOf(name: String): Int = names.indexOf(name) + 1
}
