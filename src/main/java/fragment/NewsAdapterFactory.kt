/*
 * Function object that builds a new NewsAdapter on each call, passing null.
 */
package fragment

import adapter.NewsAdapter

internal object NewsAdapterFactory : () -> NewsAdapter {
  override operator fun invoke(): NewsAdapter = NewsAdapter(null)
}
