// Plain stand-in for a library internal that no job reaches (only dead branches name it).
package app.reflect

class TypeProjection(val variance: Variance?, val type: Any?)

enum class Variance { INVARIANT, IN, OUT }
