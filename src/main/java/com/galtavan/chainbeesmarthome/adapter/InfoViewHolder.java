/*
 * Plain holder for an info row's icon, content and date views, filled once by InfoAdapter.getView.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.widget.ImageView;
import android.widget.TextView;

//将要设置的控件保存到ViewHolder中
final class InfoViewHolder {
    ImageView icon;
    TextView content;
    TextView date;
}
