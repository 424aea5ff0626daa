/*
 * Gathers RxJava subscriptions and clears them whenever the observed lifecycle pauses, so callers
 * only add disposables.
 */
package au.com.zalrevan.ehca.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class AutoDisposable(lifecycle: Lifecycle) : Disposable, LifecycleObserver {
    private val disposables: CompositeDisposable

    init {
        lifecycle.addObserver(this)
        disposables = CompositeDisposable()
    }

    /**
     * Clear rather than dispose keeps the container open, so subscriptions added after a resume
     * are tracked again and isDisposed stays false.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun dispose() {
        disposables.clear()
    }

    override fun isDisposed(): Boolean {
        return disposables.isDisposed
    }

    fun add(vararg subscriptions: Disposable): Boolean {
        return disposables.addAll(*subscriptions)
    }

}
