package ba

/** The type of the profile's lifecycleHelper field, which nothing sets or reads. */
class LoanActivityBinding
