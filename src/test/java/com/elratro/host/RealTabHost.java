package com.elratro.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Lets the real TabHost run (Robolectric's own shadow fakes the tab bar: tabs without views, taps do nothing). */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
}
