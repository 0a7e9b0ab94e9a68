// Plain stand-in for a library internal that no job reaches (only dead branches name it).
package app.descriptors

open class Descriptor(private val name: String) {
    fun serialName(): String = name
}

class EnumDescriptor(val names: List<String>, val descriptors: List<Descriptor>)

class SerialBuilder {
    var annotations: List<Annotation> = emptyList()
    fun element(name: String, descriptor: Descriptor) {}
}

object SerialKinds {
    val open = Any()
}
