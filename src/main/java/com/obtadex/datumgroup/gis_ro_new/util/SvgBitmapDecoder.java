/*
 * Glide decoder that parses an SVG stream with AndroidSVG, works out a pixel size, and draws the
 * document into a new ARGB_8888 bitmap handed back through Glide's bitmap pool. A parse error is
 * rethrown as an IOException, so Glide sees a failed load.
 */
package com.obtadex.datumgroup.gis_ro_new.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Glide decoder that renders an SVG document into a bitmap. Without a requested size
 * (Target.SIZE_ORIGINAL) the document's own size, or else its viewBox size, is used.
 */
public class SvgBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    private final BitmapPool bitmapPool;

    public SvgBitmapDecoder(Context context) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
    }

    @Override
    public Resource<Bitmap> decode(InputStream source, int width, int height) throws IOException {
        final SVG svg;
        try {
            svg = SVG.getFromInputStream(source);
        } catch (SVGParseException e) {
            throw new IOException("Cannot parse SVG", e);
        }
        RectF viewBox = svg.getDocumentViewBox();
        // The document's own width is used first, then the viewBox width, then 0 when neither is
        // set. For example, with no width attribute and a viewBox of 0 0 24 24, this gives 24.
        float docWidth = svg.getDocumentWidth() > 0 ? svg.getDocumentWidth() : viewBox != null ? viewBox.width() : 0;
        float docHeight = svg.getDocumentHeight() > 0 ? svg.getDocumentHeight() : viewBox != null ? viewBox.height() : 0;
        // A requested size wins over the document size. For example, a 24×24 document requested at
        // 96×96 renders at 96×96, scaled through its viewBox.
        int w = width > 0 ? width : Math.round(docWidth);
        int h = height > 0 ? height : Math.round(docHeight);
        // Reached when neither the request nor the document gives a size, such as no width or
        // height and no viewBox. Bitmap.createBitmap would throw on a zero dimension.
        if (w <= 0 || h <= 0) {
            throw new IOException("SVG has no size");
        }
        if (viewBox == null) {
            // lets the renderer scale the document into the whole bitmap
            svg.setDocumentViewBox(0, 0, docWidth, docHeight);
        }
        // Setting the document size to the bitmap size makes the render fill the whole bitmap.
        svg.setDocumentWidth(w);
        svg.setDocumentHeight(h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        svg.renderToCanvas(new Canvas(bitmap));
        // Tying the bitmap to the pool lets Glide reuse it when the resource is recycled.
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    @Override
    public String getId() {
        return "SvgBitmapDecoder";
    }
}
