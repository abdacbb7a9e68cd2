// Stand-in for Material's AbsoluteCornerSize; aux is the size.
package com.google.android.material.shape;

public class AbsoluteCornerSize implements CornerSize {
    public final float aux;

    public AbsoluteCornerSize(float size) {
        aux = size;
    }
}
