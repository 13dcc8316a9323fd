/* Stand-in for io.fotoapparat (see io/fotoapparat/Fotoapparat.kt): the preview's place in a layout. */
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs)
