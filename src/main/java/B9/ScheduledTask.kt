package B9

import android.os.Handler

/** The loan services screen's pager tick: runs its work on the handler's thread. */
class ScheduledTask(handler: Handler, work: Runnable, code: Int) : offers.HandlerTask(handler, work, code)
