/*
 * Clusters photo markers and, for single-photo clusters inside the visible area, swaps the default
 * photo icon for a thumbnail of the photo itself. addAll loads the markers and records the screen
 * density. checkForUpdate later scans the current clusters off the main thread and loads
 * thumbnails with Glide. Tapping an indivisible cluster opens a list of its photos. Each marker
 * carries its id in the id, the photo URL in the snippet and a numeric table id in the title.
 */
package com.obtadex.datumgroup.gis_ro_new.map.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterPhotosListFragment;
import com.obtadex.datumgroup.gis_ro_new.util.Util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.osmdroid.bonuspack.clustering.StaticCluster;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

public class PhotosClusterer extends TablesClusterer {

    private Context context;
    /**
     * Defaults to 1 until addAll supplies the real density; it scales the thumbnail size in
     * checkForUpdate.
     */
    private float density = 1;

    public PhotosClusterer(Context context) {
        super(Util.drawableToBitmap(context, R.drawable.ic_photo), context);
        this.context = context;
    }

    /**
     * Shows the list of the photos in the clicked cluster
     */
    @Override
    protected void onIndivisibleClusterClick(StaticCluster cluster) {
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        // The table id comes from the first marker's title only, so the cluster must hold at least
        // one marker whose title parses as an integer, otherwise this throws.
        int table_id = Integer.parseInt(cluster.getItem(0).getTitle());

        // ids and urls stay index-aligned, one entry per marker, so the fragment can pair each id
        // with its photo.
        for (int i = 0; i < cluster.getSize(); i++) {
            ids.add(cluster.getItem(i).getId());
            urls.add(cluster.getItem(i).getSnippet());
        }

        ClusterPhotosListFragment fragment = new ClusterPhotosListFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("attrs", ids);
        bundle.putStringArrayList("photo", urls);
        bundle.putInt("table_id", table_id);
        fragment.setArguments(bundle);

        repository.showFragment(fragment);
    }

    /**
     * Must run after clustering has filled mClusters; the bounding box is taken at call time, so
     * markers that come into view later are not updated by this call.
     */
    public void checkForUpdate(MapView mapView){
        final BoundingBox boundingBox = mapView.getBoundingBox();

        Observable
                .fromCallable(new Callable<List<StaticCluster>>() {
                    @Override
                    public List<StaticCluster> call() throws Exception {
                        // The cluster list is read on the computation thread chosen by subscribeOn
                        // below.
                        return mClusters;
                    }
                })
                .flatMap(new Function<List<StaticCluster>, ObservableSource<StaticCluster>>() {
                    @Override
                    public ObservableSource<StaticCluster> apply(List<StaticCluster> staticClusters) throws Exception {
                        return Observable.fromIterable(staticClusters);
                    }
                })
                .filter(new Predicate<StaticCluster>() {
                    @Override
                    public boolean test(StaticCluster staticCluster) throws Exception {
                        // Only clusters of one marker get a thumbnail; larger clusters keep their
                        // cluster icon.
                        return staticCluster.getSize() == 1;
                    }
                })
                .filter(new Predicate<StaticCluster>() {
                    @Override
                    public boolean test(StaticCluster staticCluster) throws Exception {
                        return boundingBox.contains(staticCluster.getItem(0).getPosition());
                    }
                }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<StaticCluster>() {
                    @Override
                    public void onNext(StaticCluster staticCluster) {
                        final Marker marker = staticCluster.getItem(0);
                        Glide.with(MyApp.getContext())
                                .load(Util.fixURL(marker.getSnippet()))
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>((int)(65), (int)(65)) {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        // Width is 65 scaled by density, and height keeps the
                                        // image's aspect ratio, e.g. density 2 and a 100 by 50
                                        // bitmap give 130 by 65.
                                        int width = (int)(65 * density);
                                        int height = (int) ((float)resource.getHeight() / (float)resource.getWidth() * (65 * density));

                                        // A very wide image can round the height down to 0; this
                                        // check then leaves the old icon in place.
                                        if(width > 0 && height > 0 && resource != null){
                                            marker.setIcon(new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(resource, width, height, false)));

                                            mapView.invalidate();
                                        }
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        // Without an error drawable the marker keeps its current
                                        // icon.
                                        if (errorDrawable != null) {
                                            super.onLoadFailed(e, errorDrawable);
                                            marker.setIcon(errorDrawable);
                                            mapView.invalidate();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Each item of photos is cast to Marker, so a non-marker overlay throws ClassCastException;
     * markers are anchored at their centre rather than at the default bottom centre.
     */
    public void addAll(FolderOverlay photos, float density) {
        this.density = density;
        for (Overlay marker : photos.getItems()) {
            Marker m = (Marker) marker;
            add(m);
            m.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
        }
    }

}
