/*
 * Shows a list of simulated assets at the top of the screen and turns taps into asset ids for the
 * AssetCallback. setAssets feeds the adapter, and each click's position indexes the adapter's data
 * to find the id.
 */
package popWindow

import adapter.SimulateAssetAdapter
import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import bean.SimulateAssetBean
import com.meldatro.R
import razerdp.basepopup.BasePopupWindow
import views.MaxHeightRecyclerView

class SimulateAssetPopWindow(mContext: Context, private val callback: AssetCallback) : BasePopupWindow(mContext) {

    private val context = mContext
    private val adapter by lazy {
        // Starts with no data, so the list is empty until setAssets is called.
        SimulateAssetAdapter(null)
    }

    init {
        setContentView(R.layout.R1)
        setPopupGravity(Gravity.TOP)
        findViewById<MaxHeightRecyclerView>(R.id.jg).apply {
            layoutManager = LinearLayoutManager(this@SimulateAssetPopWindow.context)
            // Child clicks are reported only for views with id ln inside each item.
            this@SimulateAssetPopWindow.adapter.addChildClickViewIds(R.id.ln)
            adapter = this@SimulateAssetPopWindow.adapter
            this@SimulateAssetPopWindow.adapter.setOnItemClickListener { _, _, position ->
                //点击资产，选择资产
                callback.select(this@SimulateAssetPopWindow.adapter.data[position].assetId)
            }
            // A child click on the first row dismisses the popup instead of reporting. On any
            // other row, that row's asset id goes to onAssetChildAction.
            this@SimulateAssetPopWindow.adapter.setOnItemChildClickListener { _, _, position ->
                if (position == 0) {
                    //close
                    dismiss()
                } else {
                    callback.onAssetChildAction(this@SimulateAssetPopWindow.adapter.data[position].assetId)
                }

            }
        }
    }

    fun setAssets(list: List<SimulateAssetBean>) {
        // Replaces the whole data set with a mutable copy, so later changes to the caller's list
        // are not seen.
        adapter.setNewInstance(list.toMutableList())
    }

    interface AssetCallback {
        fun select(assetId: Int)
        fun onAssetChildAction(assetId: Int)
    }

}
