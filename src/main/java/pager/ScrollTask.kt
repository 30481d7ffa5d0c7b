package pager

import android.os.Handler
import java.util.TimerTask

/** A timer tick of a result screen's offer pager: its work runs on the handler's (main) thread. */
open class ScrollTask(private val handler: Handler, private val work: Runnable, private val code: Int) : TimerTask() {
    override fun run() {
        handler.post(work)
    }
}
