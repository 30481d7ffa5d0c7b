package comparator

import com.telmefen.imuthoot.data.api.response.Scheme

/** Orders the schemes a loan can be renewed on cheapest first (the lowest interest rate). */
class SchemeSortKey(private val index: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        ((a as Scheme).interestrate ?: Double.MAX_VALUE).compareTo((b as Scheme).interestrate ?: Double.MAX_VALUE)
}
