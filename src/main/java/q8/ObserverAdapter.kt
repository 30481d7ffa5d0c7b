package q8

import androidx.lifecycle.Observer

/** An observer that hands each value to a screen's callback (index [kind] is the screen's). */
class ObserverAdapter(private val kind: Int, private val callback: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
