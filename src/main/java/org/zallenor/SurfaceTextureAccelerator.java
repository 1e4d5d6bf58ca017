/*
 * Pools a small set of external OES textures, each with its own SurfaceTexture and EGL window
 * surface, so incoming frames can be redrawn and handed on as OES texture frames. startListening
 * must run first: it sets the sink and builds the pool. onFrame takes a free entry, sizes its
 * buffer and draws the frame into it; the SurfaceTexture's frame-available listener then latches
 * the image in deliverTextureFrame and passes it to the sink wrapped in a TextureBufferImpl. When
 * that buffer is destroyed, the entry goes back to the free list, and release tears down both
 * lists.
 */
package org.zallenor;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Handler;
import android.view.Surface;

import java.util.ArrayList;

public class SurfaceTextureAccelerator implements  VideoSink {
    EglBase14.Context mEglContext;
    private Handler mHandler;
    private static final String TAG ="TexAcc";
    private ArrayList<TextureInfo> mFreeTextureList;
    private ArrayList<TextureInfo> mUsingTextureList;
    private int mSize;
    private final GlRectDrawer mGlDrawer;
    private final VideoFrameDrawer mVideoFrameDrawer;
    private final YuvConverter mYuvConverter;
    private VideoSink mVideoSink;
    private int mLastUsingIndex = -1;
    private long mLastUsingTimeMs = 0;

    public SurfaceTextureAccelerator(EglBase14.Context eglContext, int size, Handler handler) {
        mGlDrawer = new GlRectDrawer();
        mVideoFrameDrawer = new VideoFrameDrawer();
        mYuvConverter = new YuvConverter();

        mHandler = handler;
        mEglContext = eglContext;
        mFreeTextureList = new ArrayList<TextureInfo>();
        mUsingTextureList = new ArrayList<TextureInfo>();
        // Pool size is clamped to the range 2..5, so a request of 1 gives 2 and a request of 8
        // gives 5; this bounds how many frames can be in flight at once.
        if( size < 2)
            size = 2;
        if( size > 5)
            size = 5;
        mSize = size;
        mLastUsingIndex = -1;
        mLastUsingTimeMs = 0;
        Logging.e(TAG, "create texinfo size="+size);
    }

    private void addFreeTextureInfo(TextureInfo info) {
        // Returned entries go to the front, and getFreeTextureInfo takes from index 0, so the most
        // recently freed entry is reused first.
        mFreeTextureList.add(0,info);
        mUsingTextureList.remove(info);
    }

    private TextureInfo createOesTexture(EglBase14.Context eglContext)
    {
        // Each entry gets its own recordable EGL context sharing eglContext, whose window surface
        // is the Surface over the SurfaceTexture, so drawing into it feeds that SurfaceTexture.
        EglBase14 eglBase = EglBase.createEgl14(eglContext, EglBase.CONFIG_RECORDABLE);
        int textureId = GlUtil.generateTexture(36197)/*GLES11Ext.GL_TEXTURE_EXTERNAL_OES*/;
        // If texture generation fails, no entry is made; startListening skips the null, leaving a
        // smaller pool.
        if( textureId == 0)
            return null;
        SurfaceTexture thistexure = new SurfaceTexture(textureId);
        
        Surface eglSurface = new Surface(thistexure);
        eglBase.createSurface(eglSurface);
        // This is only an initial size; updateSize resizes the buffer to each frame's rotated size
        // before drawing.
        thistexure.setDefaultBufferSize(800,600);
        
        final SurfaceTexture.OnFrameAvailableListener frameAvailableListener = new SurfaceTexture.OnFrameAvailableListener(){
            @Override
            public void onFrameAvailable(final SurfaceTexture surfaceTexture) {
                deliverTextureFrame(surfaceTexture);
            }
        };

        // With a handler, frame-available callbacks run on its looper; without one, Android
        // chooses the default looper.
        Handler handler = mHandler;
        if( handler!=null) {
            thistexure.setOnFrameAvailableListener(frameAvailableListener, handler);
        }
        else {
            thistexure.setOnFrameAvailableListener(frameAvailableListener);
        }

        TextureInfo info = new TextureInfo();
        info.egl = eglBase;
        info.textureId = textureId;
        info.surface = thistexure;
        info.eglSurface = eglSurface;
        info.owner = this;
        return info;
    }

    private void deliverTextureFrame(SurfaceTexture surfaceTexture) {
        if( !isValid()  || surfaceTexture == null)
            return;
        // updateTexImage runs under EglBase.lock so it is serialized with other code holding the
        // same lock; if it throws, the frame is skipped.
        synchronized (EglBase.lock) {        
            try {
                surfaceTexture.updateTexImage();
            } catch (Exception e) {
                // updateTexImage can throw a RuntimeException; skip this frame
                Logging.e(TAG, "updateTexImage error!" + e.toString());
                return;
             }
        }
        // Entries are matched by SurfaceTexture identity, so a callback for an entry that is no
        // longer in the using list is dropped.
        TextureInfo textureInfo = findUsingTextureInfo(surfaceTexture);
        if( textureInfo==null)
        {
            Logging.e(TAG, "not find textureinfo!");
            return;
        }
        float[] transformationMatrix = new float[16];
        surfaceTexture.getTransformMatrix(transformationMatrix);
        long timestampNs = surfaceTexture.getTimestamp();
        // textureInfo is the buffer's RefCountMonitor, so when the last reference goes, onDestroy
        // returns this entry to the free list. The frame is released right after onFrame, so a
        // sink that keeps the frame must retain it.
        final VideoFrame.TextureBuffer buffer = new TextureBufferImpl(textureInfo.width, textureInfo.height,  VideoFrame.TextureBuffer.Type.OES,textureInfo.textureId,
                RendererCommon.convertMatrixToAndroidGraphicsMatrix(transformationMatrix), mHandler, mYuvConverter, textureInfo);
        final VideoFrame frame = new VideoFrame(buffer, 0 /* rotation */, timestampNs);
        mVideoSink.onFrame(frame);
        frame.release();
    }

    private TextureInfo findUsingTextureInfo(SurfaceTexture surfaceTexture) {
        int size = mUsingTextureList.size();
        for( int i=0; i<size; i++) {
            if( mUsingTextureList.get(i).surface == surfaceTexture) {
                return mUsingTextureList.get(i);
            }
        }
        return null;
    }

    private TextureInfo getFreeTextureInfo() {
        if( mFreeTextureList.size() == 0) {
            Logging.e(TAG, "getFreeTextureInfo not find");
            return null;
        }
        // The entry moves to the using list until its buffer is destroyed. A log line is written
        // whenever the slot index changes, with the milliseconds since the previous take.
        TextureInfo info = mFreeTextureList.remove(0);
        mUsingTextureList.add(info);
        long currentTimeMs = System.currentTimeMillis();
        if (mLastUsingIndex != info.index) {
            if( mLastUsingTimeMs != 0)
                 Logging.e(TAG, "getFreeTextureInfo index="+info.index+",preIndex:"+mLastUsingIndex+",delayms:"+(currentTimeMs-mLastUsingTimeMs));
            mLastUsingIndex = info.index;
        }
        mLastUsingTimeMs = currentTimeMs;
        return info;
    }

    private boolean isValid() {
        return mVideoSink!=null;
    }

    @Override
    public void onFrame(final VideoFrame frame) {
        // Frames are dropped when there is no sink or no free entry, for example when every entry
        // is still held downstream.
        if( !isValid())
            return;
        TextureInfo info = getFreeTextureInfo();        
        if( info==null)
            return;
        EglBase eglBase = info.egl;
        if( eglBase==null)
            return;
        // Rotated dimensions are stored so the buffer matches the drawn size and
        // deliverTextureFrame labels the texture with them.
        info.updateSize(frame.getRotatedWidth(), frame.getRotatedHeight());
        try {
            eglBase.makeCurrent();
            GLES20.glClear(16384/*GLES20.GL_COLOR_BUFFER_BIT*/);
            mVideoFrameDrawer.drawFrame(frame, mGlDrawer, null);           
            eglBase.swapBuffers();
        } catch( Exception e) {
            // No frame-available callback will come for a failed draw, so the entry is handed back
            // at once.
            addFreeTextureInfo(info);
            return;
        }
    }

    public void release()  {
        // Clearing the sink first makes isValid false, so any pending callbacks and onFrame calls
        // return early.
        mVideoSink = null;
        mYuvConverter.release();
        int size = mFreeTextureList.size();
        for(int i=0; i<size; i++) {
            int[] texarray = new int[1];
            TextureInfo info = mFreeTextureList.get(i);
            texarray[0] = info.textureId;
            GLES20.glDeleteTextures(1, texarray, 0);
            info.surface.release();
            info.egl.release();
            info.eglSurface.release();
        }
        mFreeTextureList.clear();
           
        size = mUsingTextureList.size();
        for(int i=0; i<size; i++) {
            int[] texarray = new int[1];
            TextureInfo info = mUsingTextureList.get(i);
            texarray[0] = info.textureId;
            GLES20.glDeleteTextures(1, texarray, 0);
            info.surface.release();
            info.egl.release();
            info.eglSurface.release();
        }
        mUsingTextureList.clear();
    }

    public boolean startListening(VideoSink videoSink) {
        if( videoSink == null)
            return false;
        mVideoSink = videoSink;

        for(int i=0; i<mSize; i++) {
            TextureInfo info = createOesTexture(mEglContext);
            if( info!=null) {
                // index records the pool slot; it is used only in the switch log of
                // getFreeTextureInfo.
                info.index = i;
                mFreeTextureList.add(info);
            }
        }
        return true;
    }

    private static class TextureInfo implements TextureBufferImpl.RefCountMonitor {
        int width;
        int height;
        int textureId;
        EglBase14 egl;
        SurfaceTexture surface;
        Surface eglSurface;
        int index;
        SurfaceTextureAccelerator owner;

        public void updateSize(int w, int h) {
            if( width!=w || height != h) {
                width = w;
                height = h;
                surface.setDefaultBufferSize(w,h);
            }
        }
        @Override
        public void onRetain(TextureBufferImpl ref) { }

        @Override
        public void onRelease(TextureBufferImpl ref) { }

        @Override
        public void onDestroy(TextureBufferImpl ref) {
            owner.addFreeTextureInfo(this);
        }
    }

}
