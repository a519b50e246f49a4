/*
 * Offers two buttons that open FileExplorer on the "snapShot" or "videorecord" folder under the
 * external storage root. Each passes a type of 1 or 2 and a title resource. If storage is not
 * mounted, a toast is shown instead.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.galtavan.chainbeesmarthome.ui.BaseActivity;
import com.galtavan.chainbeesmarthome.player.StringUtils;

/**
 * 图片和录像浏览目录
 */
public class FolderExplorer extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.galtavan.chainbeesmarthome.R.layout.activity_folder_explorer);
		setTopBar(com.galtavan.chainbeesmarthome.R.string.picture_explorer, -1);
		findViewById(com.galtavan.chainbeesmarthome.R.id.btn_browse_snapshot).setOnClickListener(this);
		findViewById(com.galtavan.chainbeesmarthome.R.id.btn_browse_videorecord).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String basePath;
		Intent intent;
		switch (v.getId()) {
		case com.galtavan.chainbeesmarthome.R.id.btn_back:
			finish();
			break;
		case com.galtavan.chainbeesmarthome.R.id.btn_browse_snapshot:
			basePath = getExternalStoragePath();
			if(!StringUtils.isEmpty(basePath)){
				intent = new Intent(this,FileExplorer.class);
				intent.putExtra("type", 1);
				intent.putExtra("title", com.galtavan.chainbeesmarthome.R.string.snapshot_explorer);
				// The folder path is the storage root plus "/snapShot", and type 1 marks snapshots
				// for FileExplorer.
				intent.putExtra("path", basePath + "/"	+ "snapShot");
				startActivity(intent);
			}else{
				showToast(getString(com.galtavan.chainbeesmarthome.R.string.sdcard_unmounted));
			}
			
			break;
		case com.galtavan.chainbeesmarthome.R.id.btn_browse_videorecord:
			basePath = getExternalStoragePath();
			if(!StringUtils.isEmpty(basePath)){
				intent = new Intent(this,FileExplorer.class);
				// Type 2 and the "videorecord" folder mark the video-record view.
				intent.putExtra("type", 2);
				intent.putExtra("title", com.galtavan.chainbeesmarthome.R.string.videorecord_explorer);
				intent.putExtra("path", basePath + "/" + "videorecord");
				startActivity(intent);
			}else{
				showToast(getString(com.galtavan.chainbeesmarthome.R.string.sdcard_unmounted));
			}
			break;
		}
	}
	
	private static String getExternalStoragePath() {

        // Gives the absolute storage root only when the state is MEDIA_MOUNTED, and null
        // otherwise. Callers test the result with StringUtils.isEmpty before building a path.
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        if(sdCardExist){
        	return Environment.getExternalStorageDirectory().getAbsolutePath();
        }else{
        	return null;
        }
    }
}
