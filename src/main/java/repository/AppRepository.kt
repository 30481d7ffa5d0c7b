package repository

/** The app's data as the top-up screens are handed it: the session's repository. */
class AppRepository(val userRepository: UserRepository)
