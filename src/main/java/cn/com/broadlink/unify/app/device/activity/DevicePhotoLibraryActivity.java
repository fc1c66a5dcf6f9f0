/*
 * Lets the user pick an icon for a device and hands its path back to the caller as the activity
 * result. A four-column grid shows image URLs fetched from the product service's "device" image
 * library, and tapping one returns that URL. The camera button runs the picture helper, crops the
 * chosen image to a circle, writes it back to the same file and uploads it, returning the server's
 * file path. When a device was passed in, a recover button returns the product's shortcut icon,
 * taken from the product cache or fetched first. Each of these paths ends in backFileUrl, which
 * sets RESULT_OK and closes the screen.
 */
package cn.com.broadlink.unify.app.device.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLBitmapUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.divideritemdecoration.BLDividerBuilder;
import cn.com.broadlink.uiwidget.recyclerview.divideritemdecoration.BLDividerItemDecoration;
import cn.com.broadlink.uiwidget.recyclerview.divideritemdecoration.Divider;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.adapter.PhotoLibraryAdapter;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.PictureSelectHelper;
import cn.com.broadlink.unify.libs.data_logic.common.AppCommonService;
import cn.com.broadlink.unify.libs.data_logic.common.data.DataUploadFile;
import cn.com.broadlink.unify.libs.data_logic.common.data.ParamUploadFile;
import cn.com.broadlink.unify.libs.data_logic.common.data.PhotoLibraryInfoResult;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.product.cache.ProductDataCacheProvider;
import cn.com.broadlink.unify.libs.data_logic.product.service.IProductService;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ParamGetProductDetail;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfoResult;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DevicePhotoLibraryActivity extends TitleActivity {
    @BLViewInject(id = R.id.rcv_photo_library)
    private RecyclerView                         mRcvPhotoLibrary;
    /**
     * Image URLs from the library; grid positions index straight into this list when an item is
     * tapped.
     */
    private List<String>                         mPhotoList = new ArrayList<>();
    private PhotoLibraryAdapter                  mPhotoLibraryAdapter;

    private PictureSelectHelper                  mPictureSelectHelper;

    /**
     * Device passed in under "INTENT_DEVICE"; it may be null, and then the recover button is
     * hidden, so its click handler can read this field without a null check.
     */
    private BLEndpointInfo                       mEndpointInfo;

    @BLViewInject(id = R.id.recover_icon, textKey = R.string.common_device_property_device_icon_default)
    private Button                               mRecoverIconBtn;

    /**
     * Shared exit for every selection path: the chosen URL or path goes to the caller under
     * "INTENT_ICON_PATH" with RESULT_OK before the screen is closed.
     */
    private void backFileUrl(String path) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_ICON_PATH", path);
        setResult(Activity.RESULT_OK, intent);
        back();
    }

    /**
     * Fetches the "device" image library on an IO thread and updates the grid on the main thread;
     * failures and unsuccessful results leave the list as it was.
     */
    private void downLoadData() {
        IProductService.Creater.newService(true).imageLib("device")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhotoLibraryInfoResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PhotoLibraryInfoResult photoLibraryInfoResult) {
                        if (photoLibraryInfoResult != null && photoLibraryInfoResult.isSuccess()) {
                            // The list is refilled in place rather than replaced, so the list
                            // object passed to the adapter in initView is the one that holds the
                            // new URLs.
                            mPhotoList.clear();
                            mPhotoList.addAll(photoLibraryInfoResult.getImages());
                            mPhotoLibraryAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initView() {
        // Four columns here match the modulo-4 check in DividerItemDecoration.getDivider.
        mRcvPhotoLibrary.setLayoutManager(new GridLayoutManager(this, 4));
        mRcvPhotoLibrary.addItemDecoration(new DividerItemDecoration(this, 0));
        // Needs mEndpointInfo, so onCreate reads the intent extra before calling this.
        mRecoverIconBtn.setVisibility(mEndpointInfo == null ? View.GONE : View.VISIBLE);
        mPhotoLibraryAdapter = new PhotoLibraryAdapter(this, mPhotoList);
        mRcvPhotoLibrary.setAdapter(mPhotoLibraryAdapter);
    }

    /**
     * Looks up the product detail for the given pid when the cache has none, caches it, then
     * returns its shortcut icon.
     */
    private void loadProductInfo(String pid) {
        ParamGetProductDetail param = new ParamGetProductDetail();
        param.setPid(pid);
        IProductService.Creater.newService(true).productDetail(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductInfoResult>() {
                    // Set in onNext and read in onComplete; it stays null if the result was
                    // missing or unsuccessful.
                    ProductInfo mProductInfo;
                    // Created together with the observer and shown in onSubscribe, so the dialog
                    // appears as soon as the request starts.
                    BLProgressDialog progressDialog =
                            BLProgressDialog.createDialog(DevicePhotoLibraryActivity.this, BLMultiResourceFactory.text(R.string.common_general_downloading));

                    @Override
                    public void onSubscribe(Disposable d) {
                        progressDialog.show();
                    }

                    @Override
                    public void onNext(ProductInfoResult productInfoResult) {
                        if (productInfoResult != null && productInfoResult.isSuccess()) {
                            mProductInfo = productInfoResult.getProductinfo();
                            ProductDataCacheProvider.getInstance().cacheProductInfo(mProductInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors share the completion path so the dialog is still dismissed; with
                        // no product info nothing is returned and the screen stays open.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // If the activity is already closing, the result is not delivered.
                        if (isFinishing()) {
                            return;
                        }

                        progressDialog.dismiss();
                        if (mProductInfo != null) {
                            backFileUrl(mProductInfo.getShortcuticon());
                        }
                    }

                });
    }

    /**
     * Writes the bitmap as lossless PNG over the file at imagePath; the stream is flushed and
     * closed in finally whether compression succeeds or throws.
     */
    private boolean saveBitmaptoSDCard(Bitmap bitmap, String imagePath) {
        // 文件
        File file = new File(imagePath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    private void setListener() {
        // The camera button in the title bar starts picture selection; OnSingleClickListener wraps
        // the click handling.
        addRightBtn(getResources().getDrawable(R.mipmap.icon_camera), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                selectPic();
            }
        });

        // Library tap: the URL at the tapped position is returned as is, with no upload.
        mPhotoLibraryAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                backFileUrl(mPhotoList.get(position));
            }
        });

        mRecoverIconBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cached product info is keyed by the device's product id; a cache miss falls
                // back to a network lookup that also fills the cache.
                ProductInfo productInfo = ProductDataCacheProvider.getInstance().productInfo(mEndpointInfo.getProductId());
                if (productInfo == null) {
                    loadProductInfo(mEndpointInfo.getProductId());
                } else {
                    backFileUrl(productInfo.getShortcuticon());
                }
            }
        });

    }

    /**
     * Sends the file as a multipart upload with two parts: the file under form field "file" and a
     * text/plain JSON part whose mtag is "file_familyicon".
     */
    private void upLoadData(final String imagePath) {
        File mUploadFile = new File(imagePath);

        MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/otcet-stream");

        RequestBody mRequestBody = RequestBody.create(MEDIA_TYPE_STREAM, mUploadFile);
        MultipartBody.Part mFilePart =
                MultipartBody.Part.createFormData("file", mUploadFile.getName(), mRequestBody);

        ParamUploadFile param = new ParamUploadFile();
        param.setMtag("file_familyicon");

        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), JSON.toJSONString(param));

        AppCommonService.Creater.newService().uploadFile(mFilePart, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<DataUploadFile>>() {
                    // Created with the observer; onSubscribe sets the uploading message and shows
                    // it.
                    BLProgressDialog progressDialog = BLProgressDialog.createDialog(DevicePhotoLibraryActivity.this);

                    @Override
                    public void onSubscribe(Disposable d) {
                        progressDialog.setMessage(BLMultiResourceFactory.text(R.string.common_general_uploading));
                        progressDialog.show();
                    }

                    @Override
                    public void onNext(BaseDataResult<DataUploadFile> mTDataBaseResult) {
                        if (mTDataBaseResult != null && mTDataBaseResult.isSuccess()) {
                            // On success the server's file path, not the local path, becomes the
                            // result.
                            backFileUrl(mTDataBaseResult.dataInfo(DataUploadFile.class).getFilepath());
                        } else {
                            // An unsuccessful or missing result is routed through onError, and
                            // from there to onComplete, so the dialog is dismissed and the screen
                            // stays open.
                            onError(null);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to the picture helper that selectPic uses.
        mPictureSelectHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_photo_library);
        setTitle(BLMultiResourceFactory.text(R.string.common_device_property_icon_library));

        setBackBlackVisible();
        // The order below matters: the helper and the device must exist before initView, and
        // setListener needs the adapter that initView creates.
        mPictureSelectHelper = new PictureSelectHelper(this);
        mEndpointInfo = getIntent().getParcelableExtra("INTENT_DEVICE");
        initView();
        downLoadData();
        setListener();
    }

    /**
     * Shows the helper's picture choice; once a local path is chosen, Glide decodes it
     * center-cropped, and the result is made circular, saved and uploaded.
     */
    private void selectPic() {
        mPictureSelectHelper.showSelectPictureAlert(new PictureSelectHelper.OnPictureSelectedLister() {
            @Override
            public void onChoose(final String path) {
                RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(DevicePhotoLibraryActivity.this)
                        .asBitmap().load(new File(path))
                        .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
                bitmapRequestBuilder.into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BLLogUtils.i("width:" + resource.getWidth() + " width:" + resource.getHeight());
                        Bitmap civ = BLBitmapUtils.toImageCircle(resource);
                        // Saving comes before the upload because upLoadData reads the same path,
                        // so the circular version is what gets sent.
                        saveBitmaptoSDCard(civ, path);
                        upLoadData(path);
                    }
                });
            }
        });
    }

    /**
     * Draws grid lines for the four-column layout: every cell gets a bottom line, and all but the
     * last cell in a row get a right line.
     */
    public class DividerItemDecoration extends BLDividerItemDecoration {
        private int diciderColor = 0xffe1e1e1;

        private DividerItemDecoration(Context context) {
            super(context);
        }

        @Override
        public Divider getDivider(int itemPosition) {
            BLDividerBuilder builder = new BLDividerBuilder();
            builder.setBottomSideLine(true, diciderColor, 1, 0, 0);
            // Positions 3, 7, 11 and so on are the last column, since for example 7 % 4 = 3 and
            // they get no right line; position 5 gives 1 and does.
            if (itemPosition % 4 != 3) {
                builder.setRightSideLine(true, diciderColor, 1, 0, 0);
            }
            return builder.create();
        }

        /**
         * The int argument is not used; this constructor only calls the one-argument constructor.
         */
        public DividerItemDecoration(Context context, int ignored) {
            this(context);
        }
    }

}
