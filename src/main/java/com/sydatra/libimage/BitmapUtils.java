/*
 * Every public loader funnels into load. It records the requested source for the ImageView in
 * PENDING and hands fetching and decoding to a three-thread pool. The worker rounds the bitmap if
 * asked and posts it to the main thread, which sets it only if PENDING still maps that view to the
 * very same source object. The view-capture methods and the PNG writers stand apart from this path
 * and run wholly on the calling thread.
 */
package com.sydatra.libimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Image loading into ImageViews, and bitmaps of views. Images are fetched (OkHttp) or decoded on
 * a background thread, scaled down to at most the screen size, and set on the main thread. When
 * an ImageView is given a new image before the last one arrived (a recycled list row), the older
 * result is dropped.
 */
public class BitmapUtils {

    /**
     * One client is shared by every fetch, so connections are pooled across images.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * At most three images are fetched or decoded at once; further requests wait in the pool's
     * queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    /**
     * Results are posted to the main thread, the only thread allowed to touch the ImageView.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * The source each ImageView is waiting for.
     */
    private static final Map<ImageView, Object> PENDING = new WeakHashMap<>();

    /**
     * {@code url} is an http(s) address or a local file path; nothing happens for an empty url or
     * a null view.
     */
    public static void loadBitmapToImage(Context context, String url, ImageView imageView) {
        // A null view or an empty url returns before PENDING is touched, so any earlier request
        // for the view still lands.
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        load(url, imageView, 0);
    }

    /**
     * Same as loadBitmapToImage: {@code path} is a local file path or an http(s) address.
     */
    public static void loadPathBitmapToImage(Context context, String path, ImageView imageView) {
        loadBitmapToImage(context, path, imageView);
    }

    public static void loadPicFileToImage(Context context, File file, ImageView imageView) {
        // A File is never fetched; load decodes it by its absolute path, with a radius of 0, so no
        // rounding is done.
        load(file, imageView, 0);
    }

    /**
     * Shows {@code placeholder} at once, then the image with its corners rounded by
     * {@code radius} pixels; the placeholder stays when the url is empty or the image can't be
     * had.
     */
    public static void loadRoundImage(Context context, int radius, String url, ImageView imageView, @DrawableRes int placeholder) {
        // Runs on the calling thread, which must therefore be the main thread.
        imageView.setImageResource(placeholder);
        if (TextUtils.isEmpty(url)) {
            // Dropping the view's entry makes any earlier request for this view find a mismatch
            // and discard its result, so the placeholder is not overwritten.
            synchronized (PENDING) {
                PENDING.remove(imageView);
            }
            return;
        }
        load(url, imageView, radius);
    }

    private static void load(final Object source, final ImageView imageView, final int radius) {
        // The screen size is read here on the calling thread and captured for the worker as the
        // decode bound.
        DisplayMetrics metrics = imageView.getResources().getDisplayMetrics();
        final int maxWidth = metrics.widthPixels;
        final int maxHeight = metrics.heightPixels;
        synchronized (PENDING) {
            // Replaces whatever source the view was waiting for; only a result for this exact
            // object will now be applied.
            PENDING.put(imageView, source);
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap decoded = null;
                try {
                    // A File skips the network. A String is fetched only when it starts with an
                    // http scheme; otherwise bytes stay null and the String is read as a path.
                    byte[] bytes = source instanceof File ? null : fetchIfRemote((String) source);
                    String path = source instanceof File ? ((File) source).getAbsolutePath() : (String) source;
                    decoded = bytes != null ? decodeBytes(bytes, maxWidth, maxHeight) : decodeFile(path, maxWidth, maxHeight);
                } catch (IOException e) {
                    // On a failed fetch, decoded stays null, yet the result is still posted so
                    // that the view's entry gets cleared.
                    e.printStackTrace();
                }
                final Bitmap bitmap = decoded != null && radius > 0 ? toRound(decoded, radius) : decoded;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (PENDING) {
                            // The sources are compared by identity, not with equals. If a row is
                            // given url A and then url B, A's result finds B's object and is
                            // dropped even if it finished first. A second load of an equal but
                            // separate String also supersedes the first.
                            if (PENDING.get(imageView) != source) {
                                return;
                            }
                            // Removing the entry means that a later result carrying the same
                            // source object also finds a mismatch and is dropped.
                            PENDING.remove(imageView);
                        }
                        // A null bitmap, from a failed fetch or an unreadable file, leaves
                        // whatever the view already shows.
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * The bytes at an http(s) url; null for anything else, which is then read as a file path.
     */
    private static byte[] fetchIfRemote(String url) throws IOException {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return null;
        }
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response, and with it the body, once the bytes are read or
        // the exception is thrown.
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("image " + url + ": HTTP " + response.code());
            }
            return body.bytes();
        }
    }

    private static Bitmap decodeBytes(byte[] bytes, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the width and height into options and returns no bitmap. For
        // bytes that are not an image, the sizes are -1, the sample stays 1, and the second pass
        // returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        options.inSampleSize = sampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    private static Bitmap decodeFile(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The same two passes as decodeBytes; a missing or unreadable file makes the second pass
        // return null.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The largest power of two that keeps the image at least as large as the bounds.
     */
    private static int sampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        int sample = 1;
        // Doubles the sample while both sides, halved again, still reach the bound. A 4320x7680
        // image on a 1080x1920 screen becomes 2, then 4 (1080x1920), and stops before 8 (540x960).
        // A 4000x3000 image keeps 1, since 1500 is below 1920.
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap toRound(Bitmap source, int radius) {
        // An ARGB_8888 bitmap starts fully transparent, so the corners outside the rounded
        // rectangle stay transparent.
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The radius is in the decoded bitmap's pixels, so after sampling or view scaling, the
        // corners look smaller or larger than radius screen pixels.
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return output;
    }

    /**
     * Draws a view that need not be on screen (nor laid out) at its natural size.
     */
    public static Bitmap loadBitmapFromView(View view) {
        // An UNSPECIFIED spec lets the view take whatever size it asks for, independent of any
        // parent.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // A view that measures to zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Draws a laid-out view with all of its content on white: the children are drawn at their
     * full size, so a scrolling container gives its whole content, not only the part on screen.
     */
    public static Bitmap getBitmapByView(View view) {
        // A plain view, or a group with no children, is drawn as it is at its current laid-out
        // size.
        if (!(view instanceof ViewGroup) || ((ViewGroup) view).getChildCount() == 0) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            view.draw(canvas);
            return bitmap;
        }
        ViewGroup group = (ViewGroup) view;
        // The bitmap grows to the lowest child bottom: an 800-pixel-tall container with a child
        // ending at 2400 gives a 2400-pixel bitmap, while the width stays the view's own.
        int height = view.getHeight();
        for (int i = 0; i < group.getChildCount(); i++) {
            height = Math.max(height, group.getChildAt(i).getBottom());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Only the children are drawn, not the group itself, so the group's background and scroll
        // offset play no part.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // INVISIBLE and GONE children leave their area white.
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            canvas.save();
            // Each child is placed by its layout position, and save and restore keep one child's
            // translation from carrying over to the next.
            canvas.translate(child.getLeft(), child.getTop());
            child.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    /**
     * Writes the bitmap as PNG.
     */
    public static void save(Bitmap bitmap, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            // Creates any missing folders; a bare file name has no parent and is written relative
            // to the working directory.
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The bitmap as PNG bytes.
     */
    public static byte[] bmpToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
