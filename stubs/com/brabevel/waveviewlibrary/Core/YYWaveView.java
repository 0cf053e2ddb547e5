// Stand-in for the maker's wave view: a plain View in the header's place.
package com.brabevel.waveviewlibrary.Core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class YYWaveView extends View {

    public YYWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
