/*
 * Lists the files of one folder, given by the "path" extra, in a FileAdapter. The "type" extra
 * (default 1) is passed to the adapter and the "title" extra sets the header. The folder is read
 * in onFirstResume, sorted with FileModifiedComparator, and handed to the adapter. Item taps go to
 * FileItemClickListener.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.galtavan.chainbeesmarthome.adapter.FileAdapter;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 截图浏览和录像浏览
 */
public class FileExplorer extends BaseActivity{

	private ListView listView;
	FileAdapter adapter;
	int explorerType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.galtavan.chainbeesmarthome.R.layout.activity_file_explorer);
		int title = getIntent().getIntExtra("title", com.galtavan.chainbeesmarthome.R.string.file_explorer);
		setTopBar(title, -1);
		listView = (ListView)findViewById(com.galtavan.chainbeesmarthome.R.id.lv);
		// Type 1 or 2 is sent by FolderExplorer for the snapshot and video-record folders.
		explorerType = getIntent().getIntExtra("type", 1);
		adapter = new FileAdapter(explorerType);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new FileItemClickListener(this));
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case com.galtavan.chainbeesmarthome.R.id.btn_back:
			finish();
			break;
		}
	}

	/**
	 * 将File数组按比较器的顺序原地排序
	 */
	private void sortFiles(File[] listFiles) {
		// Copies the array into a list, sorts the list, then writes it back. Callers see the same
		// array object in comparator order.
		FileModifiedComparator comparator = new FileModifiedComparator(this);
		ArrayList<File> fileList = new ArrayList<File>();
		for(int i=0; i<listFiles.length; i++){
			fileList.add(listFiles[i]);
		}
		Collections.sort(fileList, comparator);
		// The list has exactly listFiles.length elements, so toArray fills the passed array in
		// place.
		fileList.toArray(listFiles);
	}

	@Override
	public final void onFirstResume() {
		String dirPath = getIntent().getStringExtra("path");
		try {
			File baseDir = new File(dirPath);
			// listFiles returns null when the path is not a readable directory, and that case gets
			// the no_data toast.
			File[] listFiles = baseDir.listFiles();
			if(listFiles != null && listFiles.length > 0){
				sortFiles(listFiles);
				adapter.setFiles(listFiles);
			}else{
				showToast(getString(com.galtavan.chainbeesmarthome.R.string.no_data));
			}
		} catch (Exception e) {
			showToast(getString(com.galtavan.chainbeesmarthome.R.string.no_data));
		}
	}

	

}
