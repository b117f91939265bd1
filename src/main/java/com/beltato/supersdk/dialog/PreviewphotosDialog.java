/*
 * Dialog showing an image from a URL: the constructor sets an ImageView as content and starts a
 * thread that downloads and decodes the image, then posts it to the view.
 */
package com.beltato.supersdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.beltato.log.LogUtil;
import com.beltato.supersdk.callback.NoticeListener;

import java.io.InputStream;
import java.net.URL;

/**
 * Shows the picture at the url, downloaded on a background thread; a tap closes it.
 */
public class PreviewphotosDialog extends Dialog {

    public PreviewphotosDialog(Activity activity, NoticeListener callBack, final String url) {
        super(activity);
        final ImageView imageView = new ImageView(activity);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(imageView);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // Views may only be touched on the UI thread, so the bitmap goes through post;
                    // if the data can't be decoded, bitmap is null and the view stays empty.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    // A failed download is only logged and the dialog stays blank.
                    LogUtil.e("PreviewphotosDialog", "load " + url + ": " + e);
                }
            }
        }).start();
    }
}
