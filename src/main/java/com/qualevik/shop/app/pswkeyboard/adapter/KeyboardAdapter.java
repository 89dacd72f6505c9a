/*
 * Feeds a grid of key cells, one per map in the given list, showing each map's "name" value as the
 * key label. Each cell is inflated once and then reused through a view holder kept in the view's
 * tag. Position 9 shows a gray blank key, position 11 hides the label and shows the delete layout,
 * and every other position shows its label. Item ids are simply the positions.
 */
package com.qualevik.shop.app.pswkeyboard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualevik.shop.R;

import java.util.ArrayList;
import java.util.Map;

public class KeyboardAdapter extends BaseAdapter {

	private ArrayList<Map<String, String>> valueList;
	private Context mContext;
	public KeyboardAdapter(Context context, ArrayList<Map<String, String>> valueList) {
		mContext = context;
		this.valueList = valueList;
	}

	@Override
	public int getCount() {
		return valueList.size();
	}

	@Override
	public Object getItem(int i) {
		return valueList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		KeyViewHolder keyViewHolder = null;
		// A new cell is inflated and its two child views are cached in a holder stored as the tag,
		// so a recycled cell gets them back from the tag without calling findViewById again.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.grid_item_virtual_keyboard, null);
			keyViewHolder = new KeyViewHolder();
			keyViewHolder.keyText = convertView.findViewById(R.id.btn_keys);
			keyViewHolder.deleteLayout = convertView.findViewById(R.id.imgDelete);
			convertView.setTag(keyViewHolder);
		} else {
			keyViewHolder = (KeyViewHolder) convertView.getTag();
		}
		if (position == 9) {
			keyViewHolder.deleteLayout.setVisibility(View.INVISIBLE);
			keyViewHolder.keyText.setVisibility(View.VISIBLE);
			keyViewHolder.keyText.setText(valueList.get(position).get("name"));
			keyViewHolder.keyText.setBackgroundColor(Color.parseColor("#e0e0e0"));
		} else if (position == 11) {
			keyViewHolder.keyText.setBackgroundResource(R.mipmap.keyboard_delete_img);
			keyViewHolder.deleteLayout.setVisibility(View.VISIBLE);
			keyViewHolder.keyText.setVisibility(View.INVISIBLE);
		} else {
			// Both visibilities are reset here because a recycled cell may last have been drawn as
			// the delete key.
			keyViewHolder.deleteLayout.setVisibility(View.INVISIBLE);
			keyViewHolder.keyText.setVisibility(View.VISIBLE);
			keyViewHolder.keyText.setText(valueList.get(position).get("name"));
		}
		return convertView;
	}

	public final class KeyViewHolder {

		public TextView keyText;
		public RelativeLayout deleteLayout;
	}
}
