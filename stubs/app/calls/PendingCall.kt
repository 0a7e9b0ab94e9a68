// Plain stand-in for a library internal that no job reaches (only dead branches name it).
package app.calls

class PendingCall {
    fun call(): Any? = null
}
