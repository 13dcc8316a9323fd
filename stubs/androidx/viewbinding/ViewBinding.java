// Stand-in for androidx.viewbinding.ViewBinding: the artifact is served by no registry here.
package androidx.viewbinding;

import android.view.View;

/** A binding class holds the views of one layout; getRoot is the layout's outermost view. */
public interface ViewBinding {
    View getRoot();
}
