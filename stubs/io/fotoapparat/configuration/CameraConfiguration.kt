/* Stand-in for io.fotoapparat (see io/fotoapparat/Fotoapparat.kt): the chosen camera settings. */
package io.fotoapparat.configuration

data class CameraConfiguration(
        val pictureResolution: String = "highestResolution",
        val focusMode: String = "continuousFocusPicture",
        val flashMode: String = "off"
)
