// Plain stand-in for a library internal that no job reaches (only dead branches name it).
package androidx.core.view

class l_2(val kind: Int, val holder: Any, val entry: Any)
