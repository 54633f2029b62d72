package com.obtadex.datumgroup.gis_ro_new.util.file

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.widget.Toast
import com.obtadex.datumgroup.gis_ro_new.R
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class UtilFileKt {

    companion object {

        private const val TAG = "UtilFileKt"

        const val EXTENSION_XLSX = "xlsx"

        const val EXTENSION_XLS = "xls"

        const val EXTENSION_PDF = "pdf"

        /**
         * @param internalUri Path of the internal file.
         * @return External uri pointing to file on Downloads.
         * @throws NullPointerException Inner problem.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun moveFileToExternalDownloads(context: Context, internalUri: String): Uri {
            // The internal file is only copied; nothing here deletes it.
            val internalFile = File(internalUri)
            val stream: OutputStream?
            val externalFileUri: Uri
            val externalFileName = internalFile.name
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // This is null for an extension MimeTypeMap does not know, and the null is stored
                // as is.
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(internalFile.extension)
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, externalFileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                }
                // Insert the meta data into the MediaStore. Nothing is actually saved to Downloads yet.
                // The resulting Uri contains the MediaStore reference we need to save.
                externalFileUri =
                        context.contentResolver.insert(MediaStore.Files.getContentUri(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.VOLUME_EXTERNAL_PRIMARY else "external"),
                                contentValues)
                                ?: throw KotlinNullPointerException("Parameter externalFileUri is null.")

                // Get the URI to be saved and create an output stream
                stream = context.contentResolver.openOutputStream(externalFileUri)
            } else {
                // Below Q, data is saved directly to external storage.
                val externalStorageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val externalFile = File(externalStorageDirectory, externalFileName)
                externalFileUri = Uri.fromFile(externalFile)
                stream = externalFile.outputStream()
            }
            // If no stream is obtained, nothing is written, but the Uri is still returned.
            stream?.use {
                // Reads the whole file into memory in one go.
                it.write(internalFile.readBytes())
            }
            // Blocks the calling thread for one second before returning.
            Thread.sleep(1000)
            return externalFileUri
        }

        @JvmStatic
        fun createInternalFile(context: Context, fileExtension: String): File? {
            val cacheDir = context.cacheDir

            // Names have one-second precision. When a file with that name already exists, a numbered
            // suffix is added until the name is free.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Calendar.getInstance().time)
            val fileName = "gisro_$timeStamp.${fileExtension}"
            val fullFileName = "${cacheDir}${File.separator}$fileName"
            var file = File(fullFileName)
            var index = 1
            while (file.exists()) {
                file = File(cacheDir, "gisro_${timeStamp}_$index.${fileExtension}")
                index++
            }

            // An IOException gives null. A failed create throws IllegalStateException, which is
            // not caught here.
            try {
                if (file.createNewFile()) {
                    return file
                } else
                    throw IllegalStateException("cannot create file - $fileName")
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
        }

        @JvmStatic
        fun viewFile(context: Context, uri: Uri) {
            val viewIntent = Intent(Intent.ACTION_VIEW)
            viewIntent.setDataAndType(uri, context.contentResolver.getType(uri))
            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            // Required when context is not an Activity; starting an activity from such a context
            // fails without it.
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // With no matching app, startActivity would throw, so a toast is shown instead.
            if (viewIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(viewIntent)
            } else {
                Toast.makeText(context,
                        R.string.err_cannot_open_file_check_downloads,
                        Toast.LENGTH_LONG).show()
            }
        }
    }
}
