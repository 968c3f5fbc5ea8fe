/*
 * Supplies an Observable transformer that subscribes upstream work on the IO scheduler and
 * delivers results on the Android main thread.
 */
package co.tallato.helpers

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RxUtils {
    fun <T> applySchedulers(): Observable.Transformer<T, T>? {
        return object : Observable.Transformer<T, T> {
            override fun call(observable: Observable<T>): Observable<T> {
                return observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }
        }
    }

    /**
     * Every read of instance builds a new RxUtils; no object is shared.
     */
    companion object {
        @JvmStatic
        val instance: RxUtils
            get() = RxUtils()
    }
}
