/* Stand-in for io.fotoapparat (see io/fotoapparat/Fotoapparat.kt): one preview frame. */
package io.fotoapparat.preview

import io.fotoapparat.parameter.Resolution

class Frame(val size: Resolution, val image: ByteArray, val rotation: Int)
