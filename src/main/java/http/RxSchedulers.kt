package http

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.h0_2
import io.reactivex.schedulers.Schedulers

object RxSchedulers {
    /**
     * Returns a new transformer on every call; items pass through with type T unchanged.
     */
    @JvmStatic
    fun <T> getIoMainTransformer(): h0_2<T, T> {
        return h0_2 { upstream ->
            upstream
                .b4(AndroidSchedulers.mainThread())
                .J5(Schedulers.d())
                .n7(Schedulers.d())
        }
    }
}
