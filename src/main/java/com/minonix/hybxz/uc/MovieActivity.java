/*
 * The activity fills its layout with a VideoView, gives it the path carried by the starting intent
 * and starts playback straight away, with no controls or state of its own.
 */
package com.minonix.hybxz.uc;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays the file named by the szFileName extra, then goes back to the game.
 */
public class MovieActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie);

        VideoView videoView = this.findViewById(R.id.VideoView01);
        // The listener is set before playback starts, so even a very short file still finishes the
        // activity when it ends.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });
        videoView.setVideoPath(getIntent().getStringExtra("szFileName"));
        videoView.start();
    }
}
