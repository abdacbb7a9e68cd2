// Stand-in for Material's AbsoluteCornerSize: the size.
package com.google.android.material.shape;

public class AbsoluteCornerSize implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }
}
