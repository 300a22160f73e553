package com.bridanex.shootballoons2;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the phone's GPU: AndroidGraphics.checkGL20 asks EGL, whose natives Robolectric
 * cannot load.
 */
@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class GpuShadow {
    @Implementation
    protected boolean checkGL20() {
        // Always reports GL20 support, so the backend goes on creating its view.
        return true;
    }
}
