/*
 * Drives the dialog for creating a user layer. It loads the user's table groups into a spinner,
 * collects camera photos as thumbnails, and uploads the layer followed by its photos. The photo
 * flow needs getNewPhotoURI to create a temp file in the app cache and remember its Uri before
 * getCurrentPhotoURI and addPhoto are used. addPhoto scales each image to a square thumbnail and
 * skips duplicates. uploadUserLayer checks the inputs, creates the layer through the repository,
 * then passes the returned id to uploadImage, which reports progress as a count. Finishing or
 * closing the dialog empties the image cache folder.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.UploadPhoto;
import com.obtadex.datumgroup.gis_ro_new.model.UserLayer;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.PrefsUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.UserLayerView;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@InjectViewState
public class UserLayerPresenter extends MvpPresenter<UserLayerView> {
    /**
     * Stays null until the group request started in onFirstViewAttach succeeds, so uploadUserLayer
     * checks it before indexing.
     */
    private List<Group> tablesList;
    private List<UploadPhoto> list;
    /**
     * Id of the table to preselect. It is 0 with the no-argument constructor, and an id with no
     * matching group selects position 0.
     */
    private int tableId = 0;
    /**
     * Shared by getNewPhotoURI and clearImageCache, so the files created for photos are the ones
     * later deleted.
     */
    private final String IMAGE_CACHE_PATH = "image_cache/";
    private final String IMAGE_SUFFIX = ".jpg";
    private Uri currentPhotoUri;

    @Inject
    GisRoDataRepository repository;
    @Inject
    SharedPreferences preferences;

    public UserLayerPresenter(int tableId) {
        this();
        this.tableId = tableId;
    }

    public UserLayerPresenter() {
        super();
        MyApp.getNetComponent().inject(this);
        list = new ArrayList<>();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        setTablesList();
    }

    @Override
    public void attachView(UserLayerView view) {
        super.attachView(view);
        getViewState().setPhotoItemList(list);
        getViewState().notifyDataSetChanged();
    }

    /**
     * Метод для выбора таблица
     * @param position
     */
    public void onItemSelected(int position) {
        getViewState().setPosition(position);
    }

    /**
     * Для опеределения по id группы получаем position
     */
    private int getGroupPosition(int id) {
        // Returns the first index whose group id equals the argument, or 0 if none does; e.g. ids
        // 4, 9, 12 give 1 for id 9 and 0 for id 7.
        for (int i = 0; i < tablesList.size(); i++) {
            if(tablesList.get(i).getId().equals(id)) return i;
        }
        return 0;
    }

    /**
     * Удаление фото при нажатии на кнопке
     * @param photo
     */
    public void onRemoveClick(UploadPhoto photo) {
        list.remove(photo);
        getViewState().notifyDataSetChanged();
    }

    /**
     * Получаем новый адрес на фото в кэш приложения
     * @param context
     * @return
     */
    public Uri getNewPhotoURI(Context context) {
        try {
            // Cleared first so a failed attempt never leaves an older Uri behind for
            // getCurrentPhotoURI.
            currentPhotoUri = null;
            String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            String imageFileName = "jpeg_" + timeStamp;
            File dir = new File(context.getCacheDir(), IMAGE_CACHE_PATH);
            if (!dir.exists()) dir.mkdir();
            // createTempFile adds its own random part to the prefix, so photos taken within the
            // same second still get distinct files. It throws IOException if the folder could not
            // be made.
            File image = File.createTempFile(imageFileName, IMAGE_SUFFIX, dir);
            // The file is exposed as a FileProvider content Uri and remembered, so a later
            // getCurrentPhotoURI call returns the same Uri.
            Uri uri = FileProvider.getUriForFile(context, Util.getProviderAuthority(), image);
            currentPhotoUri = uri;
            return currentPhotoUri;
        } catch (IOException ex) {
            getViewState().showMessage(MyApp.getContext().getString(R.string.camera_error));
            return null;
        }
    }

    /**
     * Узнаем количество фотографий
     * @return
     */
    public int getUserPhotosSize() {
        return list.size();
    }

    /**
     * Если фото загружена возвращаем ее адрес
     * @return
     */
    public Uri getCurrentPhotoURI() {
        // Returns null with an error message unless getNewPhotoURI succeeded before.
        if(currentPhotoUri != null) return currentPhotoUri;
        else {
            getViewState().showMessage(MyApp.getContext().getString(R.string.camera_error));
            return null;
        }
    }

    /**
     * Добавляем фото в список
     * @param uri
     */
    public void addPhoto(Uri uri) {
        Bitmap bitmap = null;

        try {
            // A read failure leaves bitmap null, which is reported below rather than thrown.
            bitmap = MediaStore.Images.Media.getBitmap(MyApp.getContext().getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The edge length in pixels comes from a dimension resource. Scaling to size by size makes
        // every thumbnail square, whatever the source aspect ratio.
        int size = (int) MyApp.getContext().getResources().getDimension(R.dimen.upload_photo_thumbnail);
        UploadPhoto photo = null;
        if (bitmap != null) {
            bitmap = Bitmap.createScaledBitmap(bitmap,size,size,false);
            photo = new UploadPhoto(uri, bitmap);
        } else {
            getViewState().showMessage(MyApp.getContext().getString(R.string.camera_error));
            return;
        }

        // Duplicates are found by comparing the scaled thumbnails with Util.equalsBitmaps, not the
        // source files. A match shows a message and adds nothing.
        for (UploadPhoto uploadPhoto : list) {
            if(Util.equalsBitmaps(uploadPhoto.getThumbnail(), photo.getThumbnail())) {
                getViewState().showMessage(MyApp.getContext().getString(R.string.photo_is_already_exist));
                return;
            }
        }

        list.add(photo);
    }

    /**
     * Метод для загрузки данных
     * @param selectedPhotos - массив с фотографиями
     * @param name - LayerName
     * @param description - LayerDescription
     * @param latitude - LayerLatitude
     * @param longitude - LayerLongitude
     * @param position - номер выбранной позиции в спинер-списке tablesList
     */
    public void uploadUserLayer(List<UploadPhoto> selectedPhotos, String name, String description,
                                double latitude, double longitude, Integer position) {
        // name and description must be non-null; an empty one stops the upload with a prompt
        // before any request is sent.
        if(name.isEmpty()) {
            getViewState().showMessage(MyApp.getContext().getString(R.string.input_name));
            return;
        }
        if(description.isEmpty()) {
            getViewState().showMessage(MyApp.getContext().getString(R.string.input_description));
            return;
        }
        // e.g. with three groups loaded, positions 0 to 2 pass, while 3 or -1 show the upload
        // error. position must be non-null, since the comparison unboxes it.
        if(tablesList == null || position < 0 || position >= tablesList.size()) {
            getViewState().showMessage(MyApp.getContext().getString(R.string.user_layer_upload_error));
            return;
        }
        // tablesList is loaded here and position is a valid index in it.
        UserLayer userLayer = new UserLayer(name, description, PrefsUtil.getEsiaUserId(preferences), latitude, longitude, tablesList.get(position).getId());
        final List<UploadPhoto> photos = selectedPhotos;
        // The layer is created first because its returned id is needed to attach the photos.
        repository.createUserLayer(userLayer).subscribe(new SingleObserver<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                getViewState().showUploadProgress(true);
                getViewState().setUploadProgressText("");
            }

            @Override
            public void onSuccess(Integer integer) {
                // Without photos the dialog closes at once; otherwise closing waits for
                // uploadImage to complete.
                if (!photos.isEmpty()) {
                    uploadImage(integer, photos);
                } else {
                    closeDialogOnComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                getViewState().showMessage(MyApp.getContext().getString(R.string.user_layer_upload_error));
                getViewState().showUploadProgress(false);
            }
        });
    }

    /**
     * Метод для загрузки фотографий
     * @param userLayerId
     * @param userPhotos
     */
    private void uploadImage(int userLayerId, List<UploadPhoto> userPhotos) {
        final List<UploadPhoto> photos = userPhotos;
        repository.uploadPhotos(userLayerId, photos, IMAGE_SUFFIX).subscribe(new Observer<ResponseBody>() {
            int uploaded = 0;

            @Override
            public void onSubscribe(Disposable d) {
                // e.g. with three photos the text shows 0 and 3 at subscription, then 1, 2 and 3
                // with 3 as each response arrives.
                setUploadImageCount(uploaded, photos.size());
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                setUploadImageCount(++uploaded, photos.size());
            }

            @Override
            public void onError(Throwable e) {
                String message = MyApp.getContext().getString(R.string.user_layer_image_upload_error);
                // FileNotFoundException is a subclass of IOException, so any IOException selects
                // the image-not-found message and all other errors keep the general one.
                if (e instanceof FileNotFoundException || e instanceof IOException) {
                    message = MyApp.getContext().getString(R.string.image_not_found_error);
                }
                getViewState().showMessage(message);
                getViewState().showUploadProgress(false);
            }

            @Override
            public void onComplete() {
                // Reached only when no error occurred, so a failed upload leaves the dialog open.
                closeDialogOnComplete();
            }
        });
    }

    private void clearImageCache(Context context) {
        // Очистка папки image_cache
        File dir = new File(context.getCacheDir(), IMAGE_CACHE_PATH);
        // listFiles gives null when the folder is missing, which leaves nothing to delete.
        File[] files = dir.listFiles();
        if(files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Установка текста с текущим списком
     * @param positionImage - переданное значение позиции
     * @param size - переданное значение размера спинер-списка
     */
    private void setUploadImageCount(int positionImage, int size) {
        getViewState().setUploadProgressText(String.format(MyApp.getContext().getString(R.string.image_upload_count), positionImage, size));
    }

    /**
     * Получение списка таблиц
     */
    private void setTablesList() {
        // A null filter requests groups without search text. Once they load, the spinner moves to
        // the group matching tableId.
        repository.getUserTableGroups(null)
                .subscribe(group -> {
                            tablesList = group.getResults();
                            getViewState().setTableItemList(tablesList);
                            int position = getGroupPosition(tableId);
                            getViewState().setPosition(position);
                        },
                        throwable -> Log.e("UserLayerPresenter","setTablesList", throwable));
    }

    /**
     * Метод для закрытия диалого редактора объекта
     */
    private void closeDialogOnComplete() {
        getViewState().showMessage(MyApp.getContext().getString(R.string.user_layer_upload_success));
        closeDialog();
    }

    public void closeDialog() {
        // Clearing here covers both a finished upload and a user closing the dialog, so photos
        // taken but not uploaded are deleted too.
        clearImageCache(MyApp.getContext());
        getViewState().dismissDialog();
    }
}
