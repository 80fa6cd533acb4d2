/*
 * Launches the PictureSelector picker in several fixed setups: gallery or camera, images only,
 * loaded through GlideEngine, with or without crop and compression. Each method builds one request
 * and starts it with forResult, so the picked media come back through the calling activity's
 * result callback. They arrive under PictureConfig.CHOOSE_REQUEST, except for the rectangular-crop
 * overload, which takes its own request code. clearCache asks for storage permission before it
 * wipes the picker's image cache.
 */
package cn.sellario.zixun.utils;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import cn.sellario.zixun.R;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 拍照、裁剪、压缩、选择图片
 */
public class FileChooseUtil {
    /**
     * 打开相册+圆形裁剪
     */
    public static void openGalleryWithCircleCrop(FragmentActivity activity, List<LocalMedia> localMedia) {
        // Limits the pick to one image and passes the caller's current list back in through
        // selectionMedia. The image is cropped square under a circular overlay and then
        // compressed.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .maxSelectNum(1)
                .selectionMedia(localMedia)
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1) // 比例

                .circleDimmedLayer(true)// 是否圆形裁剪
                .compress(true)//是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .cropCompressQuality(50)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 打开拍照+圆形裁剪
     */
    public static void openCameraWithCircleCrop(FragmentActivity activity, List<LocalMedia> localMedia) {
        // Camera version of openGalleryWithCircleCrop, with the same one-image limit, square
        // circular crop and compression settings.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .maxSelectNum(1)
                .selectionMedia(localMedia)
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1) // 比例

                .circleDimmedLayer(true)// 是否圆形裁剪
                .compress(true)//是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .cropCompressQuality(50)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 打开拍照并且不裁剪不压缩
     */
    public static void openCaremaSingle(FragmentActivity activity) {
        // Takes one photo and returns it as shot: crop and compression are off, and no earlier
        // selection is passed in.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .maxSelectNum(1)
                .enableCrop(false)// 是否裁剪
                .compress(false)//是否压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 打开相册并且不裁剪不压缩
     */
    public static void openGallerySingle(FragmentActivity activity) {
        // Gallery version of openCaremaSingle: one image, no crop, no compression and no earlier
        // selection.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .maxSelectNum(1)
                .enableCrop(false)// 是否裁剪
                .compress(false)//是否压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 打开相册多选不裁剪并且压缩
     */
    public static void openGallery(FragmentActivity activity, int selectNum) {
        // selectNum sets how many images can be picked. The results are compressed with the same
        // thresholds as the circle-crop methods but are never cropped, and no earlier selection is
        // passed in.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .maxSelectNum(selectNum)
                .enableCrop(false)// 是否裁剪
                .compress(true)//是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .cropCompressQuality(50)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 打开相机多选不裁剪并且压缩
     */
    public static void openCamera(FragmentActivity activity, int selectNum) {
        // Camera version of openGallery, with the same selectNum limit and compression settings.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .maxSelectNum(selectNum)
                .enableCrop(false)// 是否裁剪
                .compress(true)//是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .cropCompressQuality(50)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 相册选择+内部矩形裁剪
     */
    public static void openGalleryWithRectCrop(FragmentActivity activity, int maxNum, List<LocalMedia> selectList, int aspectX, int aspectY) {
        // aspectX and aspectY fix the shape of the crop frame; for example, 16 and 9 give a wide
        // frame. Compression quality is 30 here, against 50 in the circle-crop methods.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .maxSelectNum(maxNum)
                .selectionMedia(selectList)
                .enableCrop(true)//是否裁剪
                .showCropFrame(true)//显示裁剪框
                .withAspectRatio(aspectX, aspectY)//比例
                .compress(true)//是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .cropCompressQuality(30)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 相册选择+内部矩形裁剪
     */
    public static void openGalleryWithRectCrop(FragmentActivity activity, int maxNum, List<LocalMedia> selectList, int aspectX, int aspectY, int requestCode) {
        // Same settings as the overload above, but the result arrives under the caller's
        // requestCode, so a screen with several pickers can tell their results apart.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .maxSelectNum(maxNum)// 最大图片选择数量
                .selectionMedia(selectList)// 是否传入已选图片
                .enableCrop(true)// 是否裁剪
                .showCropFrame(true)//显示裁剪框
                .withAspectRatio(aspectX, aspectY) // 比例
                .compress(true)//是否压缩
                .cropCompressQuality(30) // 质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(requestCode); //结果回调onActivityResult code
    }

    /**
     * 打开拍照+矩形裁剪
     */
    public static void openCameraWithRectCrop(FragmentActivity activity, int maxNum, List<LocalMedia> selectList, int aspectX, int aspectY) {
        // Camera version of the first openGalleryWithRectCrop, except that the compression quality
        // is 50 instead of 30.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .maxSelectNum(maxNum)
                .selectionMedia(selectList)
                .enableCrop(true)// 是否裁剪
                .showCropFrame(true)//显示裁剪框
                .withAspectRatio(aspectX, aspectY) // 比例
                .compress(true)//是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .cropCompressQuality(50)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 删除缓存文件
     */
    public static void clearCache(FragmentActivity activity) {
        // The permission request is tied to the given activity, and the cache is deleted only
        // after the user answers.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).
                subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // If the permission is granted, only the picker's image cache is deleted.
                        // If it is denied, the picture_jurisdiction string is shown as a toast and
                        // nothing is removed.
                        if (granted) {
                            PictureFileUtils.deleteCacheDirFile(activity, PictureMimeType.ofImage());
                        } else {
                            ToastUtil.showToast(activity, activity.getResources().getString(R.string.picture_jurisdiction));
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

}
