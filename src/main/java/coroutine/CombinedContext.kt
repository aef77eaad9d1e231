/*
 * Holds a coroutine context as a linked chain, where each node keeps one element plus a left
 * context, and a non-node context ends the chain. Lookup, removal and equality walk this chain
 * from the newest element leftward. Fold recurses into left first, so toString lists the oldest
 * element first.
 */
package coroutine

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.EmptyCoroutineContext

internal final class CombinedContext(val element: Element, val left: CoroutineContext) : CoroutineContext, Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // Both contexts must hold the same number of elements
        var otherSize = 2
        var otherCursor: CombinedContext = other
        while (true) {
            otherCursor = otherCursor.left as? CombinedContext ?: break
            otherSize++
        }
        var size = 2
        var cursor: CombinedContext = this
        while (true) {
            cursor = cursor.left as? CombinedContext ?: break
            size++
        }
        if (otherSize != size) return false
        // Every element of this context must be found in the other one
        cursor = this
        while (true) {
            val current = cursor.element
            // Each element is looked up by its key, so order along the chain does not matter, only
            // content.
            if (other[current.key] != current) return false
            val next = cursor.left
            if (next !is CombinedContext) {
                next as Element
                return other[next.key] == next
            }
            cursor = next
        }
    }

    /**
     * Recursion makes this the sum of all element hashes, which is order-independent and so
     * matches equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun <E : Element> get(key: CoroutineContext.Key<E>): E? {
        var cursor = this
        while (true) {
            // The newest element is checked first, so it shadows any same-key element further
            // left.
            cursor.element[key]?.let { return it }
            val next = cursor.left
            if (next is CombinedContext) {
                cursor = next
            } else {
                return next[key]
            }
        }
    }

    override fun toString(): String =
        "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // When this node's element has the key, dropping it leaves exactly the left context.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning this keeps identity when nothing was removed, and a left that shrinks to
            // empty leaves the bare element rather than a node with an empty side.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }
}
