// Plain stand-in for a library internal that no job reaches (only dead branches name it).
package app.sqlite

class Database
