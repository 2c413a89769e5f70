/*
 * Gives one transformer that subscribes and disposes on the io pool and delivers each result on
 * the Android main thread.
 */
package http

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.ObservableTransformer
import io.reactivex.schedulers.Schedulers

object RxSchedulers {
    @JvmStatic
    fun <T> getIoMainTransformer(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
        }
    }
}
