/* Stand-in for swipy (see SwipyRefreshLayout.java): the direction of a pull. */
package com.omadahealth.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection { TOP, BOTTOM, BOTH }
