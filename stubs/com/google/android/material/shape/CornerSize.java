// Stand-in for Material's CornerSize.
package com.google.android.material.shape;

/**
 * Empty here; Material's CornerSize declares getCornerSize(RectF).
 */
public interface CornerSize {
}
