/*
 * Keeps a fixed set of six boolean app settings as one JSON array string in the private
 * app_settings preferences file. Every read parses that string again. On the first read, when
 * nothing is stored, the defaults are built, saved and returned. A write loads the whole list,
 * changes one entry and saves the full list back. Display names are never stored: on each parse
 * they are looked up from string resources by key, so they follow the current locale.
 */
package com.obtadex.datumgroup.gis_ro_new.util

import android.content.Context
import android.content.SharedPreferences
import com.obtadex.datumgroup.gis_ro_new.R
import com.obtadex.datumgroup.gis_ro_new.model.Setting
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class SettingsUtil(context: Context) {

    companion object {
        const val SETTING_STARTUP_NEWS = "startup_show_news"
        const val SETTING_STARTUP_EVENTS = "startup_show_events"
        const val SETTING_SECTION_CARTOGRAM = "section_cartogram"
        const val SETTING_SECTION_STATISTIC = "section_statistic"
        const val SETTING_CLUSTERING_NEWS = "clustering_news"
        const val SETTING_CLUSTERING_EVENTS = "clustering_events"
    }

    /**
     * Holds the application context so that this object does not keep an activity alive.
     */
    private val context: Context = context.applicationContext

    fun getAllSettings(): List<Setting> = getSettingsFromSP()
    /**
     * An unknown key returns false rather than throwing.
     */
    fun getSettingValueByKey(settingKey: String): Boolean = getSettingsFromSP().firstOrNull { it.key == settingKey }?.value ?: false

    fun setSetting(key: String, value: Boolean) {
        val settings = getSettingsFromSP()
        // first throws NoSuchElementException when the key is not among the stored settings.
        settings.first { it.key == key }.value = value
        saveSettings(getPrefs(), settings)
    }

    private fun getDefaultSettings(): List<Setting> {
        // Defaults set only the key and the name; the other fields take whatever defaults Setting
        // defines.
        return listOf(
                Setting(SETTING_STARTUP_NEWS, getSettingNameByKey(SETTING_STARTUP_NEWS)),
                Setting(SETTING_STARTUP_EVENTS, getSettingNameByKey(SETTING_STARTUP_EVENTS)),
                Setting(SETTING_SECTION_CARTOGRAM, getSettingNameByKey(SETTING_SECTION_CARTOGRAM)),
                Setting(SETTING_SECTION_STATISTIC, getSettingNameByKey(SETTING_SECTION_STATISTIC)),
                Setting(SETTING_CLUSTERING_NEWS, getSettingNameByKey(SETTING_CLUSTERING_NEWS)),
                Setting(SETTING_CLUSTERING_EVENTS, getSettingNameByKey(SETTING_CLUSTERING_EVENTS))
        )
    }

    private fun getSettingsFromSP(): List<Setting> {
        val pref = getPrefs()
        // Despite its name, this holds the stored settings JSON, which exists after the first
        // save.
        val defaultSettings = pref.getString("settings", null)

        if (defaultSettings == null) {
            val settings = getDefaultSettings()
            saveSettings(pref, settings)
            return settings
        }

        return jsonStringToSettings(defaultSettings)
    }

    private fun saveSettings(pref: SharedPreferences, defaultSettings: List<Setting>) {
        pref.edit().putString("settings", settingsToJsonString(defaultSettings)).apply()
    }

    private fun getPrefs() = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    /**
     * Throws for any key outside the six constants, so one stored entry with an unknown key makes
     * the whole parse fail.
     */
    private fun getSettingNameByKey(settingKey: String): String {
        return when(settingKey) {
            SETTING_STARTUP_NEWS -> context.getString(R.string.show_news_at_startup)
            SETTING_STARTUP_EVENTS -> context.getString(R.string.show_events_at_startup)
            SETTING_SECTION_CARTOGRAM -> context.getString(R.string.menu_section_cartograms)
            SETTING_SECTION_STATISTIC -> context.getString(R.string.menu_section_statistic)
            SETTING_CLUSTERING_NEWS -> context.getString(R.string.clustering_news)
            SETTING_CLUSTERING_EVENTS -> context.getString(R.string.clustering_events)
            else -> throw IllegalArgumentException("Unexpected setting type = $settingKey")
        }
    }

    private fun settingsToJsonString(settings: List<Setting>): String {
        val jsonArray = JsonArray()

        settings.forEach {
            val jsonItem = JsonObject()
            jsonItem.addProperty("key", it.key)
            // Names are not written; each entry looks like
            // {"key":"clustering_news","value":true,"isVisible":true}.
            jsonItem.addProperty("value", it.value)
            jsonItem.addProperty("isVisible", it.isVisible)
            jsonArray.add(jsonItem)
        }

        return jsonArray.toString()
    }

    private fun jsonStringToSettings(jsonString: String): List<Setting> {
        val settings = ArrayList<Setting>()
        val jsonArray = JsonParser().parse(jsonString)

        for (jsonObject in jsonArray.asJsonArray) {
            // The cast throws ClassCastException if an array element is not a JSON object.
            jsonObject as JsonObject
            val key = jsonObject.get("key").asString
            val name = getSettingNameByKey(key)
            val value = jsonObject.get("value").asBoolean
            val isVisible = jsonObject.get("isVisible").asBoolean
            // The constructor arguments here go in the order key, name, isVisible, value.
            settings.add(Setting(key, name, isVisible, value))
        }

        return settings
    }
}
