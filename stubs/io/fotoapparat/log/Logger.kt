/* Stand-in for io.fotoapparat (see io/fotoapparat/Fotoapparat.kt): the camera's logger. */
package io.fotoapparat.log

import android.util.Log

class Logger {
    fun log(message: String) {
        Log.d("Fotoapparat", message)
    }
}

fun logcat() = Logger()
