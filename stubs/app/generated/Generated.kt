// Plain stand-in for a library internal that no job reaches (only dead branches name it).
package app.generated

import app.descriptors.Descriptor

class ContextualDescriptor(val elementNames: List<String>, private val elements: List<Descriptor>) {
    fun getElementDescriptor(i: Int): Descriptor = elements[i]
}

class PairSerializer(val first: Part, val second: Part, val third: Part) {
    class Part(val descriptor: Descriptor)
}

object StringDescriptors {
    val descriptor = Descriptor("kotlin.String")
}
