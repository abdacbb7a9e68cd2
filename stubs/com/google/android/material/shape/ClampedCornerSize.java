// Stand-in for Material's ClampedCornerSize.
package com.google.android.material.shape;

/**
 * Keeps only the target, unlike Material's class, which clamps it to half the bounds' shorter
 * side.
 */
public class ClampedCornerSize implements CornerSize {
    public final float target;

    public ClampedCornerSize(float target) {
        this.target = target;
    }
}
