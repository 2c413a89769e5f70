/*
 * Binds banner pages. A BannerBean gets a rounded image with a 5dp radius, and a null or blank
 * image URL falls back to the bundled xf drawable. Any other data, including null, leaves the
 * holder as it was.
 */
package adapter

import android.view.View
import android.widget.ImageView
import bean.BannerBean
import com.meldatro.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import utils.CommonUtils
import utils.EnvConfig

class BannerImageAdapter : BaseBannerAdapter<Any>() {

    override fun bindData(holder: BaseViewHolder<Any>, data: Any?, position: Int, pageSize: Int) {
        if (data is BannerBean) {
            val view: View = holder.findViewById(R.id.p8)
            val imageView = view as ImageView
            if ((data.image.isNullOrBlank())) {
                CommonUtils.loadRoundedResource(imageView, R.drawable.xf, CommonUtils.dpToPx(5f))
            } else {
                CommonUtils.loadRoundedUrl(imageView, data.image, CommonUtils.dpToPx(5f))
            }
            // O3 is hidden while EnvConfig.isLoggingEnabled() returns true and shown otherwise.
            holder.setVisibility(R.id.O3, if (EnvConfig.isLoggingEnabled()) View.GONE else View.VISIBLE)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.E3
    }

}
