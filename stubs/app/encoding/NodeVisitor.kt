// Plain stand-in for a library internal that no job reaches (only dead branches name it).
package app.encoding

import app.tree.Node

class NodeVisitor(val names: List<Any>) {
    fun visit(node: Node, name: String) {}
}
