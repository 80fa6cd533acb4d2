/*
 * Hosts the app's four bottom tabs and its self-update flow. A RadioGroup selection sets the
 * static currIndex, and showFragment finds the fragment under the matching tag in fragmentTags,
 * creating it through instantFragment when absent. It then hides the other added tabs and shows or
 * adds the chosen one. The index is saved in onSaveInstanceState and read back in initView. At
 * startup the presenter is asked for version info; getVersionInfoSuccess shows an UpdateDialog,
 * and a "Start_Updating" EventBus message starts DownloadFile, whose background task reports
 * progress through UpHandler to the dialog and then opens the downloaded package for install.
 */
package cn.sellario.zixun.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.sellario.base.utils.ToolUtil;
import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.MessageEvent;
import cn.sellario.zixun.bean.VersionBean;
import cn.sellario.zixun.cache.UserCache;
import cn.sellario.zixun.receiver.TagAliasOperatorHelper;
import cn.sellario.zixun.ui.exhibition.fragment.ExhibitionFragment;
import cn.sellario.zixun.ui.home.fragment.HomeFragment;
import cn.sellario.zixun.ui.home.interfaces.IMainView;
import cn.sellario.zixun.ui.home.presenter.MainPresenter;
import cn.sellario.zixun.ui.login.activity.LoginChooseActivity;
import cn.sellario.zixun.ui.mine.fragment.MineFragment;
import cn.sellario.zixun.ui.shop.fragment.ShopFragment;
import cn.sellario.zixun.utils.SPUtils;
import cn.sellario.zixun.utils.ToastUtil;
import cn.sellario.zixun.utils.UserUtil;
import cn.sellario.zixun.widget.PrivacyPolicyPopupWindow;
import cn.sellario.zixun.widget.dialog.UpdateDialog;

import com.socks.library.KLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements IMainView {


    /**
     * Bundle key under which onSaveInstanceState stores currIndex for initView to read back.
     */
    private static final String CURR_INDEX = "currIndex";
    /**
     * Selected tab: 0 rb_home, 1 rb_find, 2 rb_message, 3 rb_mine; it indexes fragmentTags. It is
     * static, so it is shared across instances, but initView resets it to 1 before reading any
     * saved state.
     */
    private static int currIndex;
    @BindView(R.id.rg_main)
    RadioGroup mRg_Main;
    @BindView(R.id.rb_home)
    RadioButton rb_home;
    @BindView(R.id.rb_find)
    RadioButton rb_find;
    @BindView(R.id.rb_message)
    RadioButton rb_message;
    @BindView(R.id.rb_mine)
    RadioButton rb_mine;
    @BindView(R.id.fl_main_background)
    FrameLayout flMainBgLayout;
    private PrivacyPolicyPopupWindow mPrivacyPolicyPopupwindow;
    private FragmentManager fragmentManager;
    private HomeFragment homeFragment;
    private ExhibitionFragment exhibitionFragment;
    private ShopFragment shopFragment;
    private MineFragment mineFragment;
    /**
     * Set in onResume and cleared in onPause; public and static so other code can read whether
     * this screen is in front.
     */
    public static boolean isForeground = false;
    private MainPresenter mainPresenter;
    protected static final String TAG = "Update::";
    /**
     * Every download path is built by joining this root, fileDownloadPath and a file name.
     */
    protected static final String fileRootPath = Environment.getExternalStorageDirectory() + File.separator; // 获取SD卡根目录
    protected static final String fileDownloadPath = "sunrise/download/"; // 下载目录
    protected String fileName = "";
    protected String fileNametemp = ""; // 临时文件名
    protected String urlStr = "";
    protected File downloadfiletemp;
    protected File downloaddir;
    protected File downloadfile;
    /**
     * Bytes read so far and total content length are doubles, so the percentage division in
     * doInBackground is not an integer division.
     */
    protected double fileCache;
    protected double fileSzie;
    private int mMaxProgress;
    private int mProgress;
    private UpHandler upHandler;
    private UpdateDialog updateDialog;
    /**
     * Tags in tab order: position i is the tag for currIndex i, so this order must match
     * instantFragment's switch and the radio-button checks.
     */
    private ArrayList<String> fragmentTags;
    private String userType;

    @Override
    public void initPresenter() {
        mainPresenter = new MainPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        fragmentTags = new ArrayList<>(Arrays.asList("homeFragment", "findFragment", "messageFragment", "mineFragment"));
        // Without saved state the screen opens on index 1, the rb_find tab.
        currIndex = 1;
        if (savedInstanceState != null) {
            currIndex = savedInstanceState.getInt(CURR_INDEX);
            // Fragments restored by the manager come back on their own; the one for the saved
            // index is hidden here before showFragment shows it again.
            hideSavedFragment();
        }
        // These checks run before the listener is attached below, so they only set the button
        // state; the fragment is shown by the explicit showFragment call.
        if (currIndex == 0) {
            mRg_Main.check(R.id.rb_home);
        } else if (currIndex == 1) {
            mRg_Main.check(R.id.rb_find);
        } else if (currIndex == 2) {
            mRg_Main.check(R.id.rb_message);
        } else if (currIndex == 3) {
            mRg_Main.check(R.id.rb_mine);
        }

        mRg_Main.setOnCheckedChangeListener(onCheckedChangeListener);
        //默认获取权限
        requestPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        showFragment();
        // Paired with unregister in onDestroy; getExitResult receives the events on the main
        // thread.
        EventBus.getDefault().register(this);
        if (UserCache.getUser() != null) {
            // The cached user's id becomes the push alias only when a user is cached.
            TagAliasOperatorHelper.getInstance().setAlias(getApplicationContext(), UserCache.getUser().getUserId());
        }
        // The version reply comes back through getVersionInfoSuccess.
        mainPresenter.updateVersion(this);
    }


    //获取保存在manager中的fragment并隐藏
    private void hideSavedFragment() {
        // Relies on fragmentManager and fragmentTags being set and currIndex being within 0..3.
        Fragment savedFragment = fragmentManager.findFragmentByTag(fragmentTags.get(currIndex));
        if (savedFragment != null) {
            fragmentManager.beginTransaction().hide(savedFragment).commit();
        }
    }

    private void showFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Looking up by tag first reuses a fragment the manager restored; after recreation the
        // cached fields are null, so instantFragment would otherwise build a duplicate.
        Fragment tobeShownFragment = fragmentManager.findFragmentByTag(fragmentTags.get(currIndex));
        if (tobeShownFragment == null) {
            tobeShownFragment = instantFragment(currIndex);
        }
        // Hides every added tab fragment, the target included, then shows or adds only the target,
        // leaving one tab visible after the commit.
        for (int i = 0; i < fragmentTags.size(); i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(fragmentTags.get(i));
            if (fragment != null && fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        if (tobeShownFragment.isAdded()) {
            transaction.show(tobeShownFragment);
        } else {
            transaction.add(R.id.fl_root, tobeShownFragment, fragmentTags.get(currIndex));
        }
        // Allowing state loss lets a switch go through after state was saved.
        // executePendingTransactions runs it at once, so the isAdded checks in the next switch see
        // the result.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();

        // Only the field is used here, so a mine fragment restored by the manager and never cached
        // gets no hint.
        if (currIndex == 3) {
            if (mineFragment != null) {
                mineFragment.setUserVisibleHint(true);
            }
        }

    }


    /**
     * Builds each tab fragment lazily, once per activity instance, caching it in its field; an
     * index outside 0..3 yields null.
     */
    private Fragment instantFragment(int currIndex) {
        switch (currIndex) {

            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                return homeFragment;
            case 1:
                if (exhibitionFragment == null) {
                    exhibitionFragment = new ExhibitionFragment();
                }
                return exhibitionFragment;
            case 2:
                if (shopFragment == null) {
                    shopFragment = new ShopFragment();
                }
                return shopFragment;
            case 3:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                return mineFragment;
        }
        return null;
    }

    ;

    /**
     * 切换页面
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = (group, checkedId) -> {
        // Every tab tap first clears the "token_losed" preference.
        switch (checkedId) {
            case R.id.rb_home:
                SPUtils.putString("token_losed", "");
                currIndex = 0;
                showFragment();
                break;
            case R.id.rb_find:
                SPUtils.putString("token_losed", "");
                currIndex = 1;
                showFragment();
                break;
            case R.id.rb_message:
                SPUtils.putString("token_losed", "");
                currIndex = 2;
                showFragment();
                break;
            case R.id.rb_mine:
                SPUtils.putString("token_losed", "");
                // When not logged in, the login screen opens and the previous tab's button is
                // re-checked while currIndex stays unchanged. Re-checking fires this listener
                // again with that tab's id, which calls showFragment for the same index.
                if (!UserUtil.hadLogin()) {
                    openActivity(LoginChooseActivity.class);
                    //选中之前的页面
                    if (currIndex == 0) {
                        rb_home.setChecked(true);
                    } else if (currIndex == 1) {
                        rb_find.setChecked(true);
                    } else {
                        rb_message.setChecked(true);
                    }

                } else {
                    currIndex = 3;
                    showFragment();
                }
                break;
        }
    };

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that initView reopens the same tab after recreation.
        outState.putInt(CURR_INDEX, currIndex);
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    //eventBus接受退出消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExitResult(MessageEvent messageEvent) {
        // Null events and empty messages are ignored.
        if (messageEvent == null) {
            return;
        }
        String msg = messageEvent.getMessage();
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        switch (msg) {
            case "exit_success":
                //退出登录时调到首页
                rb_home.setChecked(true);
                break;
            case "Start_Updating":
                mMaxProgress = 100;
                // Created on the main thread because this subscriber runs in MAIN mode, so its
                // messages are handled where the dialog can be updated.
                if (upHandler == null) {
                    upHandler = new UpHandler();
                }
                // Relies on updateDialog having been created by getVersionInfoSuccess.
                DownloadFile(updateDialog.getUrl());
                break;
            case "tab_sort_update":
                if (homeFragment != null) {
                    homeFragment.update();
                }
                break;
        }
    }

    /**
     * 处理页面返回结果
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on. Code 19 recreates the activity, and the saved currIndex then
        // restores the same tab.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 19:
                    recreate();
                    break;
                case 20:
                    // After a recreate the mine tab is the restored fragment, which the field does not hold.
                    fragmentManager.findFragmentByTag(fragmentTags.get(3)).setUserVisibleHint(true);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        isForeground = true;
        // Anything other than a stored Boolean true counts as not agreed, so the popup returns on
        // each resume until agreement is stored.
        Object isAgree = SPUtils.get("privacypolicy", false);
        if (!(isAgree instanceof Boolean) || !(boolean) isAgree) {
            showPrivacyPolicy();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops queued progress messages so they no longer reach the dialog after destroy.
        if (upHandler != null) {
            upHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void getVersionInfoSuccess(VersionBean versionBean) {
        // Compares the installed version code with the server's. The dialog is built once and then
        // reused, receiving a fresh URL on each call.
        if (ToolUtil.getVersionCode(mActivity) < versionBean.getVersionCode()) {
            //有新版本更新弹窗并下载
            if (updateDialog == null) {
                updateDialog = new UpdateDialog(mActivity);
                updateDialog.setInfo(versionBean);
                //监听回退键对话框不消失
                updateDialog.setOnKeyListener((dialog, keyCode, event) -> {
                    // The first back press is consumed with a toast, so back does not close the
                    // dialog; repeated key events return false.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        ToastUtil.showToast(this, "正在下载请稍后");
                        return true;
                    } else {
                        return false;
                    }
                });
            }
            // The download URL is a fixed server prefix plus the app path from the reply.
            updateDialog.setUrl("http://www.app-server.example:8087/" + versionBean.getAppUrl());
            updateDialog.show();
        } else {
            KLog.d("已是最新版本");
        }
    }

    /**
     * Runs only when external storage is mounted. It streams into download.tmp in the download
     * directory, then renames it to the last path segment of the URL; for example,
     * ".../files/app.apk" becomes "app.apk".
     */
    protected void DownloadFile(final String urlStr) {
        //1，手机是否有存储卡
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            KLog.e(TAG, "DownloadFile");
            // 2，获取文件情况（服务器路径、文件名）
            fileName = urlStr.substring(urlStr.lastIndexOf("/") + 1);
            fileNametemp = "download.tmp";
            downloaddir = new File(fileRootPath + fileDownloadPath);
            downloadfile = new File(fileRootPath + fileDownloadPath + fileName);
            downloadfiletemp = new File(fileRootPath + fileDownloadPath + fileNametemp);

            // b,没有文件夹就创建
            if (!downloaddir.exists()) {
                downloaddir.mkdirs();
            }

            // c,直接开始下载
            new AsyncTask<String, Integer, String>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected void onProgressUpdate(Integer... values) {
                    super.onProgressUpdate(values);
                }

                @Override
                protected String doInBackground(String... params) {
                    try {
                        fileName = params[0].substring(params[0].lastIndexOf("/") + 1);
                        KLog.e(TAG, "---fileName = " + fileName);
                        URL url = new URL(params[0]);
                        URLConnection urlConn = url.openConnection();
                        urlConn.setDoInput(true);
                        urlConn.connect();
                        InputStream is = urlConn.getInputStream();
                        fileSzie = urlConn.getContentLength();
                        // A missing (-1) or zero length fails before anything is written, since
                        // the percentage needs a total.
                        if (fileSzie <= 0) {
                            throw new RuntimeException("无法获知文件大小 ");
                        }
                        if (is == null) {
                            throw new RuntimeException("stream is null");
                        }
                        if (!downloaddir.exists()) {
                            downloaddir.mkdirs();
                        }
                        FileOutputStream fos = new FileOutputStream(downloadfiletemp);
                        byte buf[] = new byte[1024];
                        fileCache = 0;
                        do {
                            int numread = is.read(buf);
                            if (numread == -1) {
                                break;
                            } else {
                                fos.write(buf, 0, numread);
                            }
                            fileCache += numread;
                            // Percentage plus one: 51200 of 102400 bytes gives 50, which is sent
                            // as 51. Code 100 is the only code UpHandler handles.
                            mProgress = (int) (((float) fileCache / fileSzie) * 100);
                            mProgress++;
                            Message msg = upHandler.obtainMessage();
                            msg.what = 100;
                            msg.obj = mProgress;
                            upHandler.sendMessage(msg);
                        } while (true);
                        try {
                            is.close();
                        } catch (Exception e) {
                            Log.e("tag", "error: " + e.getMessage());
                        }
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        return "下载失败";
                    }
                    return "下载成功";
                }

                @Override
                protected void onPostExecute(String result) {
                    if (!"下载成功".equals(result)) {
                        updateDialog.dismiss();
                        ToastUtil.showToast(mActivity, result);
                        return;
                    }
                    // The temp file gets the final name only after a completed download.
                    if (downloadfiletemp.exists()) {
                        downloadfiletemp.renameTo(downloadfile);
                    }
                    updateDialog.dismiss();
                    // The install intent starts one second after the dialog closes. Above API 23
                    // the file is shared through the FileProvider authority with a read grant; on
                    // lower versions a plain file Uri is used.
                    new Handler().postDelayed(() -> {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            File file = new File(fileRootPath + fileDownloadPath + fileName);
                            Uri apkUri = FileProvider.getUriForFile(mActivity, "cn.sellario.zixun.fileProvider", file);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                        } else {
                            intent.setDataAndType(Uri.fromFile(new File(fileRootPath + fileDownloadPath + fileName)), "application/vnd.android.package-archive");
                        }
                        startActivity(intent);
                    }, 1000);
                    super.onPostExecute(result);
                }
            }.execute(urlStr);
        } else {
            ToastUtil.showToast(this, "没有安装存储卡，无法下载更新");
        }
    }

    /**
     * Handles messages on the looper it was created on. It handles only code 100 and forwards the
     * percentage to the dialog.
     */
    private class UpHandler extends Handler {
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                int progress = (int) msg.obj;
                updateDialog.setProgress(progress);
            }
        }
    }

    /**
     * Built once; the confirm click stores agreement and drops the reference. A popup needs a
     * window token, so when the layout is not yet attached a one-shot attach listener shows it and
     * then removes itself.
     */
    public void showPrivacyPolicy() {
        if (mPrivacyPolicyPopupwindow == null) {
            mPrivacyPolicyPopupwindow = new PrivacyPolicyPopupWindow(this, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SPUtils.put("privacypolicy", true);
                    mPrivacyPolicyPopupwindow = null;
                }
            });
        }
        //需要先draw
        if (flMainBgLayout.getWindowToken() != null) {
            mPrivacyPolicyPopupwindow.showAtLocation(flMainBgLayout, Gravity.CENTER, 0, 0);
        } else {
            flMainBgLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (flMainBgLayout.getWindowToken() != null) {
                        mPrivacyPolicyPopupwindow.showAtLocation(flMainBgLayout, Gravity.CENTER, 0, 0);
                        flMainBgLayout.removeOnAttachStateChangeListener(this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }

            });
        }

    }
}
