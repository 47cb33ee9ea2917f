package com.elratro.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Lets the real TabHost.TabSpec run, with the indicator views the app gives it. */
@Implements(TabHost.TabSpec.class)
public class RealTabSpec {
}
