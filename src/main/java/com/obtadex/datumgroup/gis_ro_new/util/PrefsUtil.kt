/*
 * Reads and writes the signed-in user's data, a separate user id and a list of tile services in a
 * SharedPreferences that the caller passes in. Zero marks a stored id as absent, so a saved id of
 * 0 reads back as missing. The four sign-in fields are written and removed together, and a read
 * needs all four. Tile services are stored as one JSON string through Gson.
 */
package com.obtadex.datumgroup.gis_ro_new.util

import android.content.SharedPreferences
import com.obtadex.datumgroup.gis_ro_new.model.rest.EsiaData
import com.obtadex.datumgroup.gis_ro_new.model.rest.TileResource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object PrefsUtil {

    private const val KEY_FIRST_NAME = "first_name"
    private const val KEY_LAST_NAME = "last_name"
    private const val KEY_BEARER_TOKEN = "bearer_token"
    private const val KEY_ESIA_USER_ID = "esia_user_id"
    private const val KEY_GIS_RO_USER_ID = "gisro_user_id"
    private const val PREF_TILE_SERVICES = "tile_services"

    private const val DEFAULT_LONG = 0L

    @JvmStatic
    fun getEsiaUserId(pref: SharedPreferences): Long {
        return pref.getLong(KEY_ESIA_USER_ID, DEFAULT_LONG)
    }

    @JvmStatic
    fun setGisRoUserId(pref: SharedPreferences, userId: Long?) {
        val editor = pref.edit()

        if (userId != null) {
            editor.putLong(KEY_GIS_RO_USER_ID, userId)
        } else {
            editor.remove(KEY_GIS_RO_USER_ID)
        }

        editor.apply()
    }

    @JvmStatic
    fun getGisRoUserId(pref: SharedPreferences): Long? {
        val userId = pref.getLong(KEY_GIS_RO_USER_ID, DEFAULT_LONG)
        // For example, when nothing is stored this reads 0 and returns null, while a stored 42
        // returns 42.
        return if (userId == DEFAULT_LONG) null else userId
    }

    @JvmStatic
    fun isAuthorized(pref: SharedPreferences): Boolean = getEsiaData(pref) != null

    @JvmStatic
    fun getEsiaData(pref: SharedPreferences): EsiaData? {
        val userId = pref.getLong(KEY_ESIA_USER_ID, DEFAULT_LONG)
        // If any one field is missing, the whole record comes back as null rather than partly
        // filled.
        if (userId == DEFAULT_LONG) return null

        val bearerToken = pref.getString(KEY_BEARER_TOKEN, null)
        if (bearerToken == null) return null

        val firstName = pref.getString(KEY_FIRST_NAME, null)
        if (firstName == null) return null

        val lastName = pref.getString(KEY_LAST_NAME, null)
        if (lastName == null) return null

        // The last field is always null on read because it is never stored.
        return EsiaData(
                firstName,
                lastName,
                userId,
                bearerToken,
                null)
    }

    @JvmStatic
    fun setEsiaData(pref: SharedPreferences, esiaData: EsiaData?) {
        val editor = pref.edit()
        if (esiaData != null) {
            editor.putLong(KEY_ESIA_USER_ID, esiaData.userId)
                    .putString(KEY_BEARER_TOKEN, esiaData.token)
                    .putString(KEY_FIRST_NAME, esiaData.firstName)
                    .putString(KEY_LAST_NAME, esiaData.lastName)
        } else {
            editor.remove(KEY_ESIA_USER_ID)
                    .remove(KEY_BEARER_TOKEN)
                    .remove(KEY_FIRST_NAME)
                    .remove(KEY_LAST_NAME)
        }
        // apply changes the in-memory values at once and writes to disk in the background.
        editor.apply()
    }

    @JvmStatic
    fun getTileServices(pref: SharedPreferences): List<TileResource> {
        pref.getString(PREF_TILE_SERVICES, null)?.let {
            // The TypeToken keeps the generic element type, so Gson builds TileResource objects
            // rather than maps.
            val listType = object : TypeToken<List<TileResource>>() {}.type
            return Gson().fromJson(it, listType)
        }

        return emptyList()
    }

    @JvmStatic
    fun setTileServices(pref: SharedPreferences, tileServices: List<TileResource>) {
        pref.edit()
                .putString(PREF_TILE_SERVICES, Gson().toJson(tileServices))
                .apply()
    }

}
