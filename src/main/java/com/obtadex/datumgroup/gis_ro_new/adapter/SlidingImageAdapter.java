/*
 * Pages a fixed list of images in a ViewPager. Each page inflates the tutorial image layout, and
 * Glide loads the model's drawable resource into it. A page is added to the container when it is
 * created and removed when it is destroyed, and the inflated view itself is the key for that page.
 * Nothing is saved or restored between instances.
 */
package com.obtadex.datumgroup.gis_ro_new.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.ImageModel;

import java.util.ArrayList;

public class SlidingImageAdapter extends PagerAdapter {


    private ArrayList<ImageModel> imageModelArrayList;
    private Fragment fragmentContext;
    private LayoutInflater inflater;
    private Context context;


    public SlidingImageAdapter(Fragment context, ArrayList<ImageModel> imageModelArrayList) {
        // The activity context is used for inflating; the fragment is kept for Glide loads.
        this.context = context.getActivity();
        this.fragmentContext = context;
        this.imageModelArrayList = imageModelArrayList;
        inflater = LayoutInflater.from(this.context);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public int getCount() {
        return imageModelArrayList.size();
    }



    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so the key matches only its own
        // view.
        return view.equals(object);
    }


    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.list_item_tutorial_image, view, false);


        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);

        // Loading through the fragment's context (Glide 3 takes no androidx fragment). Passing an
        // Integer makes Glide treat the value as a drawable resource id.
        Glide.with(fragmentContext.getContext())
                .load(Integer.valueOf(imageModelArrayList.get(position).getImageDrawable()))
                .into(imageView);

        // The page is added to the container here, since instantiateItem must attach the view it
        // returns.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager has no adapter state to restore.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }


}
