/*
 * Inflates the R.layout.m7 data-binding layout with no parent and returns its binding; as a
 * Function0 it can be handed to lazy, so inflation waits for first access.
 */
package popWindow

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.meldatro.R
import com.meldatro.databinding.StockDetailBinding3

internal class BindingInflater(private val context: Context?) :
    Function0<StockDetailBinding3> {
    override fun invoke(): StockDetailBinding3 {
        return DataBindingUtil.inflate<StockDetailBinding3>(
            LayoutInflater.from(
                context
            ), R.layout.m7, null, false
        )
    }
}
