/*
 * Persistent hash map keyed by composition locals, built on the immutable-map implementation
 * bundled with the Compose runtime and also exposed through the i0_2 interface. Both builder entry
 * points create the same e_2 builder from this map, while lookups forward to the trie-based parent
 * class. The companion holds one shared empty instance.
 */
package E

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import x.i0_2
import z.c_2

/**
 * Persistent map from composition locals to their provided state values.
 */
class f_2(
    node: TrieNode<CompositionLocal<Any?>, State<Any?>>,
    size: Int,
) : i0_2, PersistentHashMap<CompositionLocal<Any?>, State<Any?>>(node, size) {

    /**
     * Creates an e_2 over this map and sets its j to this map before returning it; e() below
     * repeats the same two steps.
     */
    override fun builder(): PersistentHashMapBuilder<CompositionLocal<Any?>, State<Any?>> {
        val builder = e_2(this)
        builder.j = this
        return builder
    }

    // Same builder, exposed through the composition local map interface
    override fun e(): c_2 {
        val builder = e_2(this)
        builder.j = this
        return builder
    }

    /**
     * These overrides only forward to PersistentHashMap with the narrowed key and value types, so
     * lookup results match the parent's.
     */
    override fun containsKey(key: CompositionLocal<Any?>): Boolean = super.containsKey(key)

    override fun containsValue(value: State<Any?>): Boolean = super.containsValue(value)

    override fun get(key: CompositionLocal<Any?>): State<Any?>? = super.get(key)

    override fun getOrDefault(key: CompositionLocal<Any?>, defaultValue: State<Any?>): State<Any?> =
        super.getOrDefault(key, defaultValue)

    companion object {
        // The shared empty trie node is cast to this map's key and value types, and the size is 0
        // to match it.
        @Suppress("UNCHECKED_CAST")
        val g = f_2(TrieNode.EMPTY as TrieNode<CompositionLocal<Any?>, State<Any?>>, 0)
    }
}
