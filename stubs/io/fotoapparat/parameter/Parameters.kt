/* Stand-in for io.fotoapparat (see io/fotoapparat/Fotoapparat.kt): preview scale and sizes. */
package io.fotoapparat.parameter

enum class ScaleType { CenterCrop, CenterInside }

data class Resolution(val width: Int, val height: Int)
