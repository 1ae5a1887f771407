/*
 * Stand-in for the ad SDK's banner view, which is an outside ad service and is not rebuilt here.
 * It is an empty View that only logs the banner's resume, pause and destroy calls: it makes no
 * ad request and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class e_2 extends View {

    private static final String TAG = "AdBanner";

    public e_2(Context context) {
        super(context);
    }

    /** With no ad loaded the banner takes no room, instead of a plain View's whole space. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
    }

    /** Resume. */
    public void a() {
        Log.i(TAG, "resume");
    }

    /** Pause. */
    public void b() {
        Log.i(TAG, "pause");
    }

    /** Destroy. */
    public void c() {
        Log.i(TAG, "destroy");
    }
}
