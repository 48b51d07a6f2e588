/*
 * Creates view models from a map of classes to providers. create picks the first entry whose key
 * is modelClass or a subtype of it, and wraps any exception thrown by the provider in a
 * RuntimeException.
 */
package app.di.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactoryImpl(private val creators: Map<Class<out ViewModel>,@JvmSuppressWildcards Provider<ViewModel>>)
    : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<ViewModel>? = null
        for ((key, value) in creators.entries) {
            // When several keys match, the map's iteration order decides which provider wins.
            if (modelClass.isAssignableFrom(key)) {
                creator = value
                break
            }
        }
        // An unmatched class fails here, before any provider is called.
        if (creator == null) throw IllegalArgumentException("unknown model class $modelClass")
        return try {
            creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
