package result

/** The outcome a view model posts once the last one has been handled, so that it is not handled twice. */
object ResultIdle : Outcome<Nothing>
