package app.bible.core

/** One level choice of the quiz; its name goes into Globals.selectedLevel. */
data class Choice(val name: String)
