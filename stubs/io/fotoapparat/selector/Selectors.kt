/* Stand-in for io.fotoapparat (see io/fotoapparat/Fotoapparat.kt): the settings' selectors, by name. */
package io.fotoapparat.selector

fun back() = "back"
fun highestResolution() = "highestResolution"
fun continuousFocusPicture() = "continuousFocusPicture"
fun off() = "off"
