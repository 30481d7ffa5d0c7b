package mb

import loading.Loader

/** A screen that holds the app's progress loader. */
interface LoaderProvider {
    fun getLoader(): Loader
}
