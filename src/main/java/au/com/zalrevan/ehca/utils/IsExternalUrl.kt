/*
 * Returns true only for a non-null, hierarchical URI whose query contains external=true.
 */
package au.com.zalrevan.ehca.utils

import android.net.Uri

const val EXTERNAL_URL_QUERY_PARAM = "external"
fun isExternalUrl(uri: Uri?): Boolean {
    return uri != null && uri.isHierarchical && uri.getQueryParameter(EXTERNAL_URL_QUERY_PARAM) == "true"
}
