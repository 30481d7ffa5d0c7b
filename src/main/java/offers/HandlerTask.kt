package offers

import android.os.Handler
import java.util.TimerTask

/**
 * A timer tick that runs its work on the handler's thread (the main thread for the pagers).
 */
open class HandlerTask(private val handler: Handler, private val work: Runnable, private val code: Int) : TimerTask() {
    override fun run() {
        handler.post(work)
    }
}
