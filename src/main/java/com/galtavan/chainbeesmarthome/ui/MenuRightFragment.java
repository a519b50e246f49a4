/*
 * Fragment whose view is the fragment_menu_right layout, inflated without attaching it to the
 * container so that the fragment manager can add it.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galtavan.chainbeesmarthome.R;

public class MenuRightFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, 
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_menu_right, container, false);
	    return view;
	}
	
}
