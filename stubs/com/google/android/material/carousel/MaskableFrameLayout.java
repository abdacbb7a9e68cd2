// Stand-in for Material's MaskableFrameLayout: the static that SwitchingCallback reads.
package com.google.android.material.carousel;

public class MaskableFrameLayout {
    public static int cOC;
}
