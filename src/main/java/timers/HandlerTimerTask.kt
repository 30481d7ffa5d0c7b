package timers

import android.os.Handler
import pager.ScrollTask

/** A timer tick of the top-up result's offer pager, run on the handler's (main) thread. */
class HandlerTimerTask(handler: Handler, work: Runnable, code: Int) : ScrollTask(handler, work, code)
