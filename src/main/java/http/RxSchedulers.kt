package http

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.ObservableTransformer
import io.reactivex.schedulers.Schedulers

object RxSchedulers {
    /**
     * Returns a new transformer on every call; items pass through with type T unchanged.
     */
    @JvmStatic
    fun <T> getIoMainTransformer(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream
                .b4(AndroidSchedulers.mainThread())
                .J5(Schedulers.io())
                .n7(Schedulers.io())
        }
    }
}
