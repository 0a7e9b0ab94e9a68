// Plain stand-in for a library internal that no job reaches (only dead branches name it).
package app.database

import app.sqlite.Database

class Config

class DatabaseHolder {
    var database: Database? = null
}

class DatabaseOpener {
    fun createHelper(config: Config): Any? = null
}
