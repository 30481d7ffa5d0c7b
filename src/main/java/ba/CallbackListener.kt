package ba

/** What the repayment result screen hands its outcome to (none is set: the screen closes itself). */
interface CallbackListener
