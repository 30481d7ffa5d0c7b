package B9

import android.os.Handler
import pager.ScrollTask

/** A timer tick of the repayment result's offer pager, run on the handler's (main) thread. */
class HandlerRunnable(handler: Handler, work: Runnable, code: Int) : ScrollTask(handler, work, code)
