package x9

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The three parts a lazily created view model is made from (its store, its creation extras and its
 * factory), as the screens' producer classes below hand them to ViewModelLazy: for a fragment's own
 * view model, for its activity's (shared) one, and for one scoped to a lazily found owner.
 */
object ViewModelParts {
    /** 0 the activity's store, 1 its creation extras, 2 its factory, 3 the fragment as owner. */
    @JvmStatic
    fun ofActivity(fragment: Fragment, part: Int): Any = when (part) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }

    @JvmStatic
    fun store(owner: Any?) = (owner as ViewModelStoreOwner).viewModelStore

    @JvmStatic
    fun extras(owner: Any?) = (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras

    /** The owner's factory, or the fragment's when the owner has none. */
    @JvmStatic
    fun factory(fragment: Fragment, owner: Any?) =
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory

    /** 0 the fragment's own store, 1 its extras, 2 its factory. */
    @JvmStatic
    fun ofFragment(fragment: Fragment, part: Int): Any = when (part) {
        0 -> fragment.viewModelStore
        1 -> fragment.defaultViewModelCreationExtras
        else -> fragment.defaultViewModelProviderFactory
    }

    /** 0 the activity's factory, 1 its store, 2 its extras. */
    @JvmStatic
    fun ofActivity(activity: ComponentActivity, part: Int): Any = when (part) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
