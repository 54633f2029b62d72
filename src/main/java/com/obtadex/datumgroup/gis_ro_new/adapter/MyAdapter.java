/*
 * Shows a list of items in RecyclerView rows through data binding. Each row inflates the one
 * layout given to the constructor, and onBindViewHolder passes the row's item and the shared
 * presenter to the row's binding. The list lives in the adapter: addAll, add and remove tell the
 * RecyclerView what changed, while clear and setList only change the data. The static binding
 * adapters are called from layout attributes. loadImage chooses between a drawn style swatch, a
 * resource id and a Glide load, and falls back to a cached file through loadOffline. setItemValue
 * turns links and email addresses into blue clickable spans, and the rest handle cartogram
 * legends, rule lists and readable text colour.
 */
package com.obtadex.datumgroup.gis_ro_new.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramRangeItem;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectFeature;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectPreview;
import com.obtadex.datumgroup.gis_ro_new.model.rest.VectorLayer;
import com.obtadex.datumgroup.gis_ro_new.util.SvgBitmapDecoder;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Обобщеный адаптер
 *
 */

public class MyAdapter<T, P> extends RecyclerView.Adapter<MyAdapter<T, P>.ViewHolder> {

    /**
     * Backing list. addAll and add append to it in place, while setList swaps in the caller's
     * list, so later changes go to that list.
     */
    private List<T> items = new ArrayList<>();
    /**
     * Layout resource inflated for every row; the adapter has a single view type.
     */
    private int layout;
    /**
     * One presenter shared by every row, bound as variable 10 next to the row's item.
     */
    private P presenter;

    public int getLayout() {
        return layout;
    }

    public MyAdapter(int layout, P presenter) {
        this.layout = layout;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public MyAdapter<T, P>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still lets the root's layout params be resolved.
        View v = inflater.inflate(layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyAdapter<T, P>.ViewHolder holder, int position) {
        T t = items.get(position);
        // идентификаторы переменных привязки: 5 - элемент, 10 - презентер
        holder.getBinding().setVariable(5, t);
        holder.getBinding().setVariable(10, presenter);
        // Applies the new variables now instead of at the next frame, so a recycled row does not
        // briefly show its previous item.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addAll(List<T> newItems) {
        addAll(newItems, false);
    }

    /**
     * Appends newItems, optionally sorts the whole list (old and new items together), then redraws
     * every row.
     */
    public void addAll(List<T> newItems, boolean sort){
        items.addAll(newItems);
        if(sort){
            Collections.sort(items, new Comparator<T>() {
                @Override
                public int compare(T item1, T item2) {
                    // Only pairs of ObjectPreview compare by their "name" field, case-sensitively,
                    // so "Zeta" sorts before "alpha". Any other pair counts as equal, and because
                    // Collections.sort is stable such items keep their order.
                    if(item1 instanceof ObjectPreview && item2 instanceof ObjectPreview){
                        return  ((ObjectPreview)item1).feature.getFields().get("name").getAsString()
                                .compareTo(((ObjectPreview)item2).feature.getFields().get("name").getAsString());
                    }
                    return 0;
                }
            });
        }
        // A full refresh, because sorting can move rows that were already shown.
        notifyDataSetChanged();
    }

    /**
     * Does not notify the RecyclerView; the caller must follow with addAll or a notify call before
     * the next layout.
     */
    public void clear() {
        items.clear();
    }

    public void add(T photo) {
        items.add(photo);
        // The new item is always last. With 3 items, adding one makes the size 4 and reports an
        // insertion at index 3.
        notifyItemInserted(items.size() - 1);
        notifyItemRangeChanged(items.size() - 1, items.size()); //Чтобы вызвался onBindViewHolder
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Replaces the list reference without notifying. The adapter then reads and changes the
     * caller's list directly.
     */
    public void setList(List<T> list){
        items = list;
    }

    public void remove(T object) {
        // The index is read before removal so notifyItemRemoved gets the old position. Later rows
        // are then rebound so they show their new positions.
        int oldPosition = items.indexOf(object);
        items.remove(object);
        notifyItemRemoved(oldPosition);
        notifyItemRangeChanged(oldPosition, items.size());
    }

    /**
     * Keeps the binding made once per inflated view, so binding a row only sets variables.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding binding;

        public ViewHolder(View v) {
            super(v);
            // The row layout must be a data-binding layout for DataBindingUtil.bind to return a
            // binding.
            binding = DataBindingUtil.bind(v);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    @BindingAdapter(value = {"bitmap"})
    public static void setBitmap(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Loads a PNG from the assets folder icomoon, named after the icon with every "icon-" removed,
     * so "icon-home" opens icomoon/home.png. A missing or undecodable asset is ignored and leaves
     * the current image.
     */
    @BindingAdapter(value = {"icon"})
    public static void setIcon(ImageView imageView, String icon) {
        if (imageView != null) {
            if (icon != null) {
                InputStream inputStream = null;
                try {
                    String iconName = icon.replace("icon-", "");
                    inputStream = imageView.getContext().getAssets().open("icomoon/" + iconName + ".png");
                    Drawable d = Drawable.createFromStream(inputStream, null);
                    imageView.setImageDrawable(d);
                } catch (Exception ignored) {
                } finally {
                    // закрываем поток
                    try {
                        // Closing happens in finally so the stream is released even when opening
                        // or decoding throws.
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * requireAll is false, so the progress attribute is optional; every use of progressBar checks
     * it for null.
     */
    @BindingAdapter(value = {"src", "progress"}, requireAll = false)
    public static void loadImage(ImageView imageView, String src, ProgressBar progressBar) {
        Log.d("tagxr", "loadImage: " + src);
        if (imageView != null) {
            // The old image, background, padding and pending load are cleared first, because views
            // are recycled and a slow or failed load must not leave a previous picture behind.
            Glide.clear(imageView);
            imageView.setImageDrawable(null);
            imageView.setBackground(null);
            imageView.setPadding(0, 0, 0, 0);
        }
        // A non-empty src is handled in this order: polygon style string, line style string,
        // numeric resource id, SVG, thumbnail URL, and other paths.
        if (!TextUtils.isEmpty(src)) {
            // Polygon style strings are split by the split_char string resource, and the number of
            // parts picks the drawing.
            if (src.contains("MultiPolygon") || src.contains(imageView.getContext().getString(R.string.polygon_type))) {
                String splitChar = imageView.getContext().getString(R.string.split_char);
                String[] data = src.split(splitChar); //[ParametersPolygon, color, borderWidth, borderColor]

                Drawable colorDrawable = null;
                // With four or more parts, data[1] is the fill colour as a decimal colour int,
                // data[2] the border width parsed as a double and truncated, and data[3] the
                // border colour. For example, a width of "2.7" gives 2 px padding on every side
                // and a 2 px stroke.
                if (data.length > 3) {
                    // mutate() gives this row its own state, so the colour of one row does not
                    // change the other rows that share the resource.
                    colorDrawable = ContextCompat.getDrawable(imageView.getContext(), R.drawable.rectangle).mutate();
                    GradientDrawable gradientDrawable = (GradientDrawable) colorDrawable;
                    // setAlphaComponent replaces the alpha with 100 of 255, roughly 39 percent
                    // opacity, so the map colour shows through lighter.
                    gradientDrawable.setColor(ColorUtils.setAlphaComponent(Integer.valueOf(data[1]), 100));
                    imageView.setPadding(Double.valueOf(String.valueOf(data[2])).intValue(), Double.valueOf(String.valueOf(data[2])).intValue(),
                            Double.valueOf(String.valueOf(data[2])).intValue(), Double.valueOf(String.valueOf(data[2])).intValue());
                    gradientDrawable.setStroke(Double.valueOf(String.valueOf(data[2])).intValue(), (int) Integer.valueOf(data[3]));
                }
                // Exactly three parts draw the line drawable tinted with data[1] at the same
                // alpha.
                if (data.length == 3) {
                    colorDrawable = ContextCompat.getDrawable(imageView.getContext(), R.drawable.line);
                    colorDrawable.setColorFilter(ColorUtils.setAlphaComponent(Integer.valueOf(data[1]), 100), PorterDuff.Mode.SRC);
                }
                // With one or two parts colorDrawable is still null, so the view ends up with no
                // background. The return skips every Glide load.
                imageView.setBackground(colorDrawable);
                return;
            }

            // Any exception from here on, such as a number that fails to parse, is caught at the
            // end and sent to loadOffline.
            try {
                if (src.contains(imageView.getContext().getString(R.string.line_type))) {
                    String splitChar = imageView.getContext().getString(R.string.split_char);
                    String[] data = src.split(splitChar); //[LineString, color]
                    // With fewer than two parts nothing is drawn.
                    if (data.length >= 2) {
                        Drawable colorDrawable = ContextCompat.getDrawable(imageView.getContext(), R.drawable.line);
                        colorDrawable.setColorFilter(ColorUtils.setAlphaComponent(Integer.valueOf(data[1]), 100), PorterDuff.Mode.SRC);
                        imageView.setBackground(colorDrawable);
                    }
                    return;
                }

                // A src without a slash is read as a decimal drawable resource id. Non-numeric
                // text throws NumberFormatException, which the catch below sends to loadOffline.
                if (!src.contains("/")) {
                    int resId = Integer.valueOf(src);
                    imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), resId));
                    return;
                }

                // SVG paths get the server base prefix, pass through Util.fixURL, and are decoded
                // to a bitmap at full size by SvgBitmapDecoder.
                if (src.contains(".svg")) {
                    if (imageView.getContext() != null) {
                        Glide.with(imageView.getContext())
                                .load(Util.fixURL("https://gis-server.example/" + src))
                                .asBitmap()
                                .error(R.drawable.no_image)
                                .imageDecoder(new SvgBitmapDecoder(imageView.getContext()))
                                .dontAnimate()
                                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .into(new ViewTarget<ImageView, Bitmap>(imageView) {
                                    // The bitmap is set directly and the progress bar hidden,
                                    // because a custom target gets no default image handling.
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        imageView.setImageBitmap(resource);
                                        if (progressBar != null) {
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onLoadStarted(Drawable placeholder) {
                                        super.onLoadStarted(placeholder);
                                        if (progressBar != null) {
                                            progressBar.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        // super shows the error drawable. loadOffline then
                                        // replaces it only if a cached copy of the file exists.
                                        super.onLoadFailed(e, errorDrawable);
                                        if (progressBar != null) {
                                            progressBar.setVisibility(View.GONE);
                                        }
                                        loadOffline(imageView, src);
                                    }
                                });
                    }
                } else if (src.contains(".thumbnail")) {
                    if (imageView.getContext() != null) {
                        Glide.with(imageView.getContext())
                                .load(Util.fixURL(src))
                                .dontAnimate()
                                .error(R.drawable.no_image)
                                .override(160, 90)
                                .into(new ViewTarget<ImageView, GlideDrawable>(imageView) {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        imageView.setImageDrawable(resource);
                                        if (progressBar != null) {
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onLoadStarted(Drawable placeholder) {
                                        super.onLoadStarted(placeholder);
                                        if (progressBar != null) {
                                            progressBar.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                        if (progressBar != null) {
                                            progressBar.setVisibility(View.GONE);
                                        }
                                        loadOffline(imageView, src);
                                    }
                                });
                    }
                } else { //другие типы изображения
                    if (imageView.getContext() != null) {
                        Glide.with(imageView.getContext())
                                .load(Util.fixURL("https://gis-server.example/" + src))
                                .dontAnimate()
                                .error(R.drawable.no_image)
                                .override(160, 90)
                                .into(new ViewTarget<ImageView, GlideDrawable>(imageView) {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        imageView.setImageDrawable(resource);
                                        // getImageTintList exists from API 21. The view's tint
                                        // colour and mode are reapplied as a colour filter on the
                                        // loaded drawable.
                                        if (Build.VERSION.SDK_INT >= 21 && imageView.getImageTintList() != null) {
                                            int color = imageView.getImageTintList().getDefaultColor();
                                            PorterDuff.Mode mode = imageView.getImageTintMode();
                                            imageView.setColorFilter(color, mode); //android:tint в Glide не дублируется, этот костыль позволит покрасить картинку
                                        }
                                        if (progressBar != null) {
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onLoadStarted(Drawable placeholder) {
                                        super.onLoadStarted(placeholder);
                                        if (progressBar != null) {
                                            progressBar.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                        if (progressBar != null) {
                                            progressBar.setVisibility(View.GONE);
                                        }
                                        loadOffline(imageView, src);
                                    }
                                });
                    }
                }
            } catch (Exception er) {
                // Errors while choosing or starting a load end in the same offline fallback as a
                // failed download.
                er.printStackTrace();
                loadOffline(imageView, src);
            }

        } else {
            // An empty or null src hides the spinner and cancels any pending load. The image was
            // already cleared above.
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
            Glide.clear(imageView);
        }
    }

    /**
     * Looks in the app's files/icons folder for a file named after the last path segment of src,
     * so "media/icons/park.png" looks for icons/park.png. If no such file exists nothing changes
     * and the error drawable stays.
     */
    private static void loadOffline(ImageView imageView, String src) {
        Log.d("tagxr", "load Offline: " + src);
        Context context = imageView.getContext();
        if (context != null) {
            File icoDir = new File(context.getFilesDir(), "icons");
            String[] data = src.split("/");
            File icon = new File(icoDir, data[data.length - 1]);
            if (icon.exists()) {
                // The URI comes from the FileProvider with the authority from Util, so the icons
                // folder must be a path that provider exposes.
                Uri imageUri = FileProvider.getUriForFile(context, Util.getProviderAuthority(), icon);
                Glide.with(context).load(imageUri).asBitmap().into(imageView);
            }
        }
    }

    /**
     * Sets item.value as text with clickable links. When item.type is "LinkURL", the open_video
     * string is shown instead, and the whole text is one link that opens item.value.
     */
    @BindingAdapter(value = {"value", "item"}, requireAll = true)
    public static void setItemValue(TextView textView, ObjectFeature item) {

        // Matching runs on the trimmed lower-case copy. The spans are placed on the original text
        // at the positions found in that copy, shifted past the whitespace that trim removed.
        String value = item.value.trim().toLowerCase();
        String lowerCaseValue = value;
        Spannable spannable = null;
        if (item.type != null && item.type.equals("LinkURL")) { //Если кликабельная ссылка
            final Context context = textView.getContext();
            // With no context the method returns before setting any text.
            if (context == null)
                return;
            String text = context.getString(R.string.open_video);
            spannable = new SpannableString(text);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Opens the untrimmed item.value, not the lower-case copy.
                    if (widget != null)
                        Util.openVideo(item.value, widget.getContext());
                }
            }, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setLinkSpan(spannable, 0, text.length());
        } else {
            // The spannable wraps the original text, so case and spacing are shown as they were.
            spannable = new SpannableString(item.value);
            // Splits on single spaces only. Repeated spaces make empty words, and each still moves
            // the offset by one. For "a  b" the words are "a", "" and "b" at offsets 0, 2 and 3,
            // matching the original.
            String[] wordsValues = lowerCaseValue.split(" ");
            // The trimmed copy is found in the lower-cased original, which gives the number of
            // leading whitespace characters. For "  Hi there" the first word starts at 2.
            int wordStart = item.value.toLowerCase().indexOf(lowerCaseValue);
            for (final String word : wordsValues) {
                // String.matches needs the whole word to be a web address: an optional scheme,
                // dot-separated labels, a top-level domain of 2 to 6 Latin letters or one of the
                // listed Cyrillic ones, and an optional path.
                if (word.matches("(?:^|\\s)([a-z]+:\\/\\/)?([\\da-zа-я-]+)(\\.[\\da-zа-я_-]+)*\\.(рф|сайт|дети|онлайн|орг|москва|рус|[a-z]{2,6}){1}(\\/?\\.?[\\/a-zа-я\\d_?=&#%-]+)*\\/?")) {
                    // The offset is copied because wordStart keeps moving after the span is
                    // created.
                    int startIndex = wordStart;
                    spannable.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            String url = word;
                            if (!url.toLowerCase().contains("http")) { //Если в ссылке нет http
                                url = "http://" + url;
                            }
                            Util.startBrowser(widget.getContext(), url);
                        }
                    }, startIndex, startIndex + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    setLinkSpan(spannable, startIndex, startIndex + word.length());
                }
                // A word matching this email pattern becomes a link that opens a mail chooser with
                // the word as recipient.
                if (word.matches("(?:^|\\s)([a-z0-9\\._-]+)@([a-z0-9_-]+)+(\\.[a-z0-9_-]{2,})+")) {
                    int startIndex = wordStart;
                    spannable.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            try {
                                Intent i = new Intent(Intent.ACTION_SEND);
                                // NEW_TASK lets the send intent start from a non-activity context
                                // taken from the widget.
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.setType("vnd.android.cursor.item/email");
                                i.putExtra(Intent.EXTRA_EMAIL, new String[]{word});
                                widget.getContext().startActivity(Intent.createChooser(i, "Отправить письмо используя..."));
                            } catch (ActivityNotFoundException er) {
                                Toast.makeText(widget.getContext(), widget.getContext().getString(R.string.no_mail_client), Toast.LENGTH_LONG).show();
                                er.printStackTrace();
                            }
                        }
                    }, startIndex, startIndex + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    setLinkSpan(spannable, startIndex, startIndex + word.length());
                }
                // Moves past the word and the one space that split removed.
                wordStart += word.length() + 1;
            }
        }
        textView.setText(spannable);
        // ClickableSpan only gets clicks when the TextView uses LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Colours link ranges blue, over the same range as their ClickableSpan.
     */
    private static void setLinkSpan(Spannable spannable, int start, int end) {
        spannable.setSpan(new ForegroundColorSpan(Color.BLUE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @BindingAdapter("app:backgroundCartogram")
    public static void setupCartogramLegendItem(CardView cardView, CartogramRangeItem cartogramRangeItem) {
        // The legend card takes the range item's colour as its background.
        cardView.setBackgroundColor(cartogramRangeItem.getColor());
    }

    @BindingAdapter("app:cartogramRangeItem")
    public static void addTextChangeListener(TextInputEditText textInputEditText, CartogramRangeItem cartogramRangeItem) {
        // Binding runs again on recycled views, so the watcher from an earlier bind is kept in a
        // tag and removed first. Only the current item is then written to. R.id.description is
        // used here only as the tag key.
        Object oldWatcher = textInputEditText.getTag(R.id.description);
        if (oldWatcher instanceof TextWatcher) {
            textInputEditText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                // The view id picks the field to update; views with other ids change nothing.
                switch (textInputEditText.getId()) {
                    case R.id.end:
                        try {
                            // Input that is not yet a number, such as "" or "-", throws and is
                            // logged, and the last valid value is kept. "1." is valid and gives
                            // 1.0.
                            cartogramRangeItem.setEnd(Double.valueOf(text.toString()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.start:
                        try {
                            cartogramRangeItem.setStart(Double.valueOf(text.toString()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.description:
                        cartogramRangeItem.setTitle(text.toString());
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        // The watcher is stored before it is added so the next bind can find and remove it.
        textInputEditText.setTag(R.id.description, watcher);
        textInputEditText.addTextChangedListener(watcher);

    }

    @BindingAdapter("android:textColor")
    public static void setTextColor(TextView textView, int color) {
        float[] colorIsLightHSV = new float[3];
        if (Color.alpha(color) < 100) {
            textView.setTextColor(Color.BLACK);
            return;
        }
        // The array gets HSL values; index 2 is lightness from 0 to 1.
        ColorUtils.colorToHSL(color, colorIsLightHSV);
        // Colours darker than the middle get white text. Dark grey at lightness 0.25 gives white,
        // and pure blue at exactly 0.5 gives black.
        if (colorIsLightHSV[2] < 0.5) {
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setTextColor(Color.BLACK);
        }
    }

    /**
     * Fills the layout with one row per rule. Earlier rows are removed first, so a null or empty
     * list leaves the layout empty.
     */
    @BindingAdapter("app:rules")
    public static void setRules(LinearLayout linearLayout, List<VectorLayer.DisplayRule> rules) {
        // Old rows are removed first, so a rebind never adds to rows from an earlier list.
        linearLayout.removeAllViews();
        if (rules == null || rules.size() <= 0) {
            return;
        }
        for (VectorLayer.DisplayRule rule : rules) {
            LayoutInflater inflater = (LayoutInflater) linearLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent the row root's layout params are dropped, and addView gives it
            // default LinearLayout params.
            View view = inflater.inflate(R.layout.list_item_display_rule, null);
            linearLayout.addView(view);
            ViewDataBinding binding = DataBindingUtil.bind(view);

            String[] data = rule.getExpression().split("=");
            if (data.length > 1) {
                StringBuilder expression = new StringBuilder(data[1]);
                if (expression.charAt(0) == '\'')
                    expression.deleteCharAt(0);
                if (expression.charAt(expression.length() - 1) == '\'')
                    expression.deleteCharAt(expression.length() - 1);

                String description = expression.toString();

            }

            // идентификаторы переменных привязки: 4 - иконка, 8 - описание
            binding.setVariable(4, rule.getStyle().getIcon());
            // Each row shows the rule's style icon and its description, applied at once by
            // executePendingBindings.
            binding.setVariable(8, rule.getDescription());
            binding.executePendingBindings();
        }
    }

}
