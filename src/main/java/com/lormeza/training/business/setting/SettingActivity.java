/*
 * Settings screen whose buttons open a help page, clear the internal cache, check for an app
 * update or open the suggestion screen. The update path runs in order: UpdateChecker calls back
 * onVersionChecked with a newer version, and that version is stored. Storage permissions are then
 * requested, and only if they are granted does a non-cancelable progress dialog show while
 * FileDownloader fetches the APK. The finished APK is then handed to the installer. The dialog and
 * the last shown percent live in fields shared by the download listener callbacks.
 */
package com.lormeza.training.business.setting;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.github.lzyzsd.circleprogress.CircleProgress;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormeza.training.R;
import com.lormeza.training.base.BaseActivity;
import com.lormeza.training.business.web.H5Activity;
import com.lormeza.training.net.model.response.VersionResponseModel;

import io.reactivex.functions.Consumer;

import java.io.File;

public class SettingActivity extends BaseActivity implements UpdateChecker.UpdateCallback {

    /**
     * Held so that completed and error can dismiss the dialog, which the user cannot cancel.
     */
    private AlertDialog progressDialog;
    /**
     * Last percent pushed to the progress ring. The ring redraws only when the whole-number
     * percent changes, so many byte callbacks within one percent cost one update.
     */
    private int progressValue=0;

    /**
     * Set by onVersionChecked before any download starts. The download uses its version for the
     * file name and its URL as the source.
     */
    VersionResponseModel versionInfo;

    @Override
    protected int getLayoutId(){
        return R.layout.activity_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Every listed id is routed here by the binding class, which passes in the clicked view; the
     * switch picks the action by that view's id.
     */
    @OnClick({R.id.use_help,R.id.we,R.id.clear,R.id.update,R.id.suggest,R.id.setting_back})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.use_help:
                intent=new Intent(this,H5Activity.class);
                intent.putExtra("web_url","http://edu.example:8091/#/my/applicationsettings/usehelp");
                startActivity(intent);
                break;
            // No action is taken for this id.
            case R.id.we:

                break;
            case R.id.clear:
                // Clears the app's internal cache, confirms with a toast and closes the screen.
                CleanUtils.cleanInternalCache();
                Toast.makeText(this, "缓存已清除", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case R.id.update:
                // Passes this activity as the callback. UpdateChecker also casts the callback to
                // Context for its no-update toast, so whatever is passed here must be a Context.
                UpdateChecker.checkUpdate(this);
                break;
            case R.id.suggest:
                startActivity(new Intent(this,SuggestActivity.class));
                break;
            case R.id.setting_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onVersionChecked(VersionResponseModel response){
        // Stored before the permission request because the subscriber reads it later, when the
        // grant result arrives.
        this.versionInfo=response;
        requestStoragePermission(new RxPermissions(this));

    }


    /**
     * RxPermissions emits a single Boolean for both permissions, true only when all are granted. A
     * false result just shows a toast, and nothing is downloaded.
     */
    private void requestStoragePermission(RxPermissions permission){
        permission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SettingActivity.this, R.style.dialog);

                            View view = getLayoutInflater().inflate(R.layout.layout_dowload, null);
                            final CircleProgress circleProgress = view.findViewById(R.id.circle_progress);
                            circleProgress.setMax(100);
                            // Not cancelable, so the dialog stays up until the download listener
                            // dismisses it on completion or error.
                            dialogBuilder.setCancelable(false);
                            dialogBuilder.setView(view);

                            progressDialog = dialogBuilder.show();
                            // The target is the public download directory, with the file named
                            // after the remote version; for example, version 1.2.0 gives 1.2.0.apk
                            // there.
                            File apkFile=Environment.getExternalStoragePublicDirectory("/download/"+versionInfo.getVersion()+".apk");

                            // FileDownloader must be set up with a context before getImpl is used
                            // to create the task.
                            FileDownloader.setup(SettingActivity.this);


                            FileDownloader.getImpl().create(versionInfo.getDownloadUrl())
                                    .setPath(apkFile.getPath())
                                    .setListener(new FileDownloadSampleListener() {

                                        @Override
                                        protected void progress(BaseDownloadTask task,  int soFarBytes, int totalBytes) {

                                            // Multiplying by 1.0 forces floating-point division so
                                            // the ratio is not truncated to 0. For example, 512 of
                                            // 2048 bytes gives 0.25, which becomes 25 after
                                            // scaling and the int cast.
                                            int percent=  (int) ((soFarBytes*1.0/totalBytes)*100);
                                            if(progressValue!=percent){
                                                circleProgress.setProgress(percent);
                                                progressValue=percent;
                                            }
                                        }

                                        @Override
                                        protected void completed(BaseDownloadTask task) {

                                            // Dismissed before the installer starts so that the
                                            // non-cancelable dialog does not stay over the screen.
                                            if(progressDialog!=null){
                                                progressDialog.dismiss();
                                            }

                                            // Installs from the task's own path, which is the path
                                            // set when the task was created.
                                            AppUtils.installApp(new File(task.getPath()));
                                        }

                                        @Override
                                        protected void error(BaseDownloadTask task, Throwable throwable) {
                                            if(progressDialog!=null){
                                                progressDialog.dismiss();
                                            }
                                            Toast.makeText(SettingActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                                        }
                                    }).start();

                        } else {
                            Toast.makeText(SettingActivity.this, "请同意权限！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });



    }

}
