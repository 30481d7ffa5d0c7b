package callbacks

/** What the top-up result screen hands its outcome to (none is set: the screen closes itself). */
interface LoanActivityBinding
