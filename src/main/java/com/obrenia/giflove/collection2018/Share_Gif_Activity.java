/*
 * Shows the GIF picked in StartActivity's list and lets the user send it to another app. onCreate
 * turns the "position" extra into a drawable id from StartActivity.gifs and loads it with Glide.
 * The share button then builds an ACTION_SEND chooser whose stream is an android.resource URI made
 * from that same id.
 */
package com.obrenia.giflove.collection2018;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class Share_Gif_Activity extends AppCompatActivity {
    /**
     * Drawable id of the shown GIF, set in onCreate; the share click reads it again, so the shared
     * URI names the resource Glide loaded.
     */
    int gif;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_gif);

        // "position" indexes StartActivity's array, ad entries included.
        gif = StartActivity.gifs[getIntent().getIntExtra("position", 0)];

        ImageView img_gif = findViewById(R.id.img_share_gif);
        // Glide keeps the source data in its disk cache and cross-fades the image in.
        Glide.with(this).load(gif)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .crossFade()
                .into(img_gif);

        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/gif");
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getPackageName() + "/" + gif));
                startActivity(Intent.createChooser(share, getString(R.string.share)));
            }
        });
    }
}
