/*
 * Provides the GL surface that drives native rendering: each frame calls GL2JNILib.step only while
 * the shared active flag is set, and each surface size change passes the new width and height to
 * GL2JNILib.init.
 */
package com.minonix.hybxz.uc;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class GL2JNIView extends GLSurfaceView {

    public GL2JNIView(Context context) {
        super(context);
        init(false, 0, 0);
    }

    public GL2JNIView(Context context, boolean translucent, int depth, int stencil) {
        super(context);
        init(translucent, depth, stencil);
    }

    public GL2JNIView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(false, 0, 0);
    }

    private void init(boolean translucent, int depth, int stencil) {

        if (translucent) {
            this.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }

                /* Set the renderer responsible for frame rendering */
        this.setRenderer(new Renderer());
    }

    /**
     * Runs on the GL thread that GLSurfaceView creates; surface creation needs no work here.
     */
    private static class Renderer implements GLSurfaceView.Renderer {
        public void onDrawFrame(GL10 gl) {
            if (mbIsActive)
                GL2JNILib.step();
        }

        public void onSurfaceChanged(GL10 gl, int width, int height) {
            GL2JNILib.init(width, height);
        }

        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        }
    }

    public void setActive(boolean bIsActive) {
        mbIsActive = bIsActive;
    }

    /**
     * Written through setActive and read on the GL thread every frame; volatile makes the write
     * visible there, and static makes it one flag for every view.
     */
    static volatile boolean mbIsActive = false;
}
