/*
 * Function object that builds a new NewsNoticeAdapter on each call, passing null.
 */
package fragment

import adapter.NewsNoticeAdapter

internal object NewsNoticeAdapterFactory : () -> NewsNoticeAdapter {
  override operator fun invoke(): NewsNoticeAdapter = NewsNoticeAdapter(null)
}
