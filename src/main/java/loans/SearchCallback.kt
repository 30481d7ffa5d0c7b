package loans

/** A screen whose list the search field filters (the featured loans list, through FeaturedLoansQueryListener). */
interface SearchCallback
