/*
 * Builds a share page from the server's share URL for the video id passed in the intent. When
 * ShareModel returns code 200, the URL is stored in link, drawn as a 400px QR code, and bound for
 * display without its query part. The save-image path hides the toolbar and buttons, captures the
 * window after layout, asks for storage permission on API 23+, and then saveImageToGallery writes
 * a JPEG and registers it with the gallery. The save and copy buttons both refuse to act while
 * link is still empty, and onDestroy cancels the model's pending request.
 */
package com.miveza.mh.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.ui.BaseActivity;
import com.androidx.lv.base.utils.PlayPathUtils;
import com.androidx.lv.base.utils.QRCodeUtil;
import com.androidx.lv.base.utils.SpUtils;
import com.androidx.lv.base.utils.ToastUtils;
import com.androidx.lv.base.utils.UiUtils;
import com.miveza.mh.R;
import com.miveza.mh.bean.ShareBean;
import com.miveza.mh.databinding.ActivityShareLayoutBinding;
import com.miveza.mh.ui.mine.model.ShareModel;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;

public class ShareActivity extends BaseActivity<ActivityShareLayoutBinding> {
    /**
     * Read from the "videoId" intent extra, 0 when absent, and sent to ShareModel.shareData.
     */
    public int videoId;
    /**
     * Full share URL, including any query string; it stays null until a 200 response arrives,
     * which is what the empty checks in both button handlers guard against.
     */
    private String link;
    private ShareModel model;
    private String invitationCode;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(false).init();
    }

    @Override
    protected void initView() {
        super.initView();
        videoId = getIntent().getIntExtra("videoId", 0);
        model = new ViewModelProvider(this).get(ShareModel.class);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnClick()) return;
                finish();
            }
        });

        binding.tvMyShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnClick()) return;
                startActivity(new Intent(getActivity(), MyShareListActivity.class));
            }
        });
        binding.tvSaveImg.setOnClickListener(view -> {
            if (isOnClick()) return;
            // Without a link there is no QR code yet, so a capture would save an incomplete card.
            if (TextUtils.isEmpty(link)) {
                ToastUtils.getInstance().showWrong("鏈接錯誤");
                return;
            }
            // 获取整个布局区域中的Bitmap对象
            binding.toolbar.setVisibility(View.GONE);
            binding.layoutBu.setVisibility(View.GONE);
            binding.tvSaveImg.setVisibility(View.GONE);
            binding.tvSaveLink.setVisibility(View.GONE);
            binding.layoutInviteView.setVisibility(View.GONE);
            // The toolbar, buttons and invite view are hidden so the capture holds only the share
            // card; saveImageToGallery or the permission-denied branch makes them visible again.
            // The capture waits for the relayout that hiding them asks for.
            binding.getRoot().post(() -> {
                Bitmap bitmap = capture(this);
                requestPermission(bitmap);
            });
        });
        binding.tvSaveLink.setOnClickListener(view -> {
            if (isOnClick()) return;
            if (TextUtils.isEmpty(link)) {
                ToastUtils.getInstance().showWrong("鏈接錯誤");
                return;
            }
            // Copies the full URL with its query, not the shortened text shown on screen.
            if (!UiUtils.copyContentClipboard(link)) {
                ToastUtils.getInstance().showWrong("復制失敗");
                return;
            }
            ToastUtils.getInstance().showCorrect("復制成功");
        });
        // The same stored user info feeds both the invitation code and the user binding.
        invitationCode = SpUtils.getInstance().getUserInfo().getInviteCode();
        binding.setInvitationCode(invitationCode);
        binding.setUser(SpUtils.getInstance().getUserInfo());
        // The observer is bound to this activity's lifecycle, so responses that arrive after
        // destruction are not delivered.
        model.shareData(videoId, this).observe(this, new Observer<BaseRes<ShareBean>>() {

            @Override
            public void onChanged(BaseRes<ShareBean> apiRes) {
                // On any other code only a toast is shown and link stays null, so both buttons
                // keep reporting the link error.
                if (apiRes.getCode() == 200) {
                    /**分享链接地址**/
                    link = apiRes.getData().getUrl();
                    //链接生成二维码
                    Bitmap bitmap = QRCodeUtil.createQRCode(link, 400);
                    binding.ivQrCode.setImageBitmap(bitmap);
                    String data[] = link.split("\\?");
                    if (data.length > 0) {
                        binding.setLink(data[0]);
                    }
                } else {
                    ToastUtils.getInstance().showWrong(UiUtils.getString(R.string.hit_no_net));
                }

            }

        });
    }

    public int setLayout() {
        return R.layout.activity_share_layout;
    }

    /**
     * The bitmap is captured before this call, so the chrome stays hidden until the permission
     * result comes back.
     */
    private void requestPermission(final Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final RxPermissions rxPermissions = new RxPermissions(this);
            // The result arrives asynchronously; only the denied branch restores the hidden views
            // itself.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                saveImageToGallery(ShareActivity.this, bitmap);
                            } else {
                                // 未保存时恢复被隐藏的控件
                                binding.toolbar.setVisibility(View.VISIBLE);
                                binding.layoutBu.setVisibility(View.VISIBLE);
                                binding.tvSaveImg.setVisibility(View.VISIBLE);
                                binding.tvSaveLink.setVisibility(View.VISIBLE);
                                binding.layoutInviteView.setVisibility(View.VISIBLE);
                                ToastUtils.getInstance().showSigh("未授權權限，請在設置中允許權限");
                            }
                        }
                    });
        } else {
            // Below API 23 the permission is granted at install time, so the image is saved
            // directly.
            saveImageToGallery(ShareActivity.this, bitmap);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the share request so its response does not reach a finishing activity.
        model.cancelHttp();
        super.onDestroy();
    }

    /**
     * Enables the decor view's drawing cache and returns that cached bitmap of the whole window,
     * so whatever is visible at that moment, including the share card, ends up in the image.
     */
    public Bitmap capture(Activity context) {
        View dView = context.getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        return dView.getDrawingCache();
    }

    /**
     * Visibility is restored first, so the hidden controls come back whether the write below
     * succeeds or throws.
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
// 首先保存图片
        binding.toolbar.setVisibility(View.VISIBLE);
        binding.layoutBu.setVisibility(View.VISIBLE);
        binding.tvSaveImg.setVisibility(View.VISIBLE);
        binding.tvSaveLink.setVisibility(View.VISIBLE);
        binding.layoutInviteView.setVisibility(View.VISIBLE);

        String savePath = PlayPathUtils.getPicSavePath();
        File appDir = new File(savePath);
        // mkdir creates only the last path segment; if a parent is missing the stream below throws
        // and the failure toast is shown.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Millisecond timestamp names keep repeated saves from overwriting each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            //其次把文件插入到系统图库
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
            //最后通知图库更新
            Uri uri = Uri.fromFile(file);
            // Asks the media scanner to index the file so it shows up in gallery apps.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            ToastUtils.getInstance().showCorrect("保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.getInstance().showWrong("保存失败");
        }
    }

}
