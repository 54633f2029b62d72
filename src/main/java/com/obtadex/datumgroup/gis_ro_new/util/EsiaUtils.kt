/*
 * Reads the redirect_uri query parameter from a link and returns an empty string when the link has
 * no such parameter.
 */
package com.obtadex.datumgroup.gis_ro_new.util

import android.net.Uri

class EsiaUtils {

    companion object {
        const val QUERY_LINK = "link"

        private const val QUERY_REDIRECT_URI = "redirect_uri"

        @JvmStatic
        fun parseRedirectUriFromLink(link: String): String {
            return Uri.parse(link).getQueryParameter(QUERY_REDIRECT_URI) ?: ""
        }
    }

}
