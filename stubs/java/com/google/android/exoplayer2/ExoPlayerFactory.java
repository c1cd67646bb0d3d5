// Stand-in for com.google.android.exoplayer2.ExoPlayerFactory, removed from ExoPlayer 2.14.2 (the version on
// the class path): builds the player with SimpleExoPlayer.Builder, as the factory did.
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer.Builder(context).build();
    }
}
