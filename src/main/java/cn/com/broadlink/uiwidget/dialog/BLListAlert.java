/*
 * Shows a list of string choices in a dialog pinned to the bottom of the window, with an optional
 * disabled title row on top and an optional cancel text below the list. showAlert inflates the
 * layout and fills the ListView through AlertAdapter. On a row click it maps the position back to
 * an index into the caller's array, calls the item listener and dismisses. Every call builds,
 * shows and returns a new Dialog.
 */
package cn.com.broadlink.uiwidget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.R;

import java.util.ArrayList;
import java.util.Arrays;

public class BLListAlert {

	public interface OnItemClickLister {
		void onClick(int which);
	}

	private BLListAlert() {

	}

	public static Dialog showAlert(Context c, String[] strs, String cancel, OnItemClickLister lister) {
		// The short form has no title and no cancel listener, so row positions equal array
		// indexes.
		return showAlert(c, null, strs, cancel, lister, null);
	}

	public static Dialog showAlert(final Context c, final String title, final String[] strings, String cancel,
			final OnItemClickLister alertDo, final DialogInterface.OnCancelListener cancelListener) {

		TypedValue typedValueTextColor = new TypedValue();
		// A resolved value of 0 means no theme color, and the adapter rows and the cancel text
		// then keep their layout colors.
		c.getTheme().resolveAttribute(R.attr.listDialogItemTextColor, typedValueTextColor, true);
		final Dialog dlg = new Dialog(c, R.style.MMTheme_DataSheet);
		LinearLayout mCustomView = (LinearLayout) ((LayoutInflater) c.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_list_dialog, null);
		mCustomView.setMinimumWidth(10000);
		final ListView list = (ListView) mCustomView.findViewById(R.id.content_list);
		list.setAdapter(new AlertAdapter(c, title, strings, null, typedValueTextColor.data));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A non-empty title occupies position 0, so positions shift by one. With title "T"
				// and strings {"A","B"}, tapping "B" at position 2 reports index 1. alertDo is
				// called without a null check, so it must be non-null.
				if (title != null && !title.equals("")) {
					if (position - 1 >= 0) {
						alertDo.onClick(position - 1);
						dlg.dismiss();
						list.requestFocus();
						return;
					}
				}
				alertDo.onClick(position);
				dlg.dismiss();
				list.requestFocus();
			}
		});
		final TextView cancelView = (TextView) mCustomView.findViewById(R.id.cancel_text);
		cancelView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dlg.cancel();
				if (cancelListener != null) {
					dlg.setOnCancelListener(cancelListener);
				}
			}
		});
		// Null or empty cancel text leaves the cancel view with the layout's own visibility and
		// text.
		if(!TextUtils.isEmpty(cancel)){
			cancelView.setVisibility(View.VISIBLE);
			cancelView.setText(cancel);
		}
		
		if (typedValueTextColor.data != 0) {
			cancelView.setTextColor(typedValueTextColor.data);
		}
		// Gravity BOTTOM with x 0 anchors the dialog to the bottom edge. A touch outside cancels
		// it, which also reaches cancelListener when one is given.
		WindowManager.LayoutParams lay = dlg.getWindow().getAttributes();
		lay.x = 0;
		lay.y = -1000;
		lay.gravity = Gravity.BOTTOM;
		dlg.onWindowAttributesChanged(lay);
		dlg.setCanceledOnTouchOutside(true);
		if (cancelListener != null) {
			// Registered before show, so both an outside touch and the cancel view's cancel()
			// reach it.
			dlg.setOnCancelListener(cancelListener);
		}
		dlg.setContentView(mCustomView);
		dlg.show();
		return dlg;
	}

	/**
	 * Row order is an optional title at index 0, then the strings, then an optional cancel row. A
	 * parallel types array marks each row's kind, with 0 for a normal row.
	 */
	public static class AlertAdapter extends BaseAdapter {

		public static final int TYPE_TITLE = 1;
		public static final int TYPE_EXIT = 2;

		private ArrayList<String> items;
		private Context context;
		private int[] types;
		private boolean isTitle = false;
		private int itemColor;

		public AlertAdapter(Context context, String title, String[] strings, String cancel, int color) {
			if(color != 0){
				itemColor = color;
			}
			if (strings == null || strings.length == 0) {
				items = new ArrayList<String>();
			} else {
				items = new ArrayList<String>(Arrays.asList(strings));
			}

			// 如果有某项为title那么需要将其设置为TYPE_TITLE
			
			types = new int[items.size() + 3];
			this.context = context;

			// types was sized from the strings alone plus three, which leaves room for the title
			// and cancel entries. Two strings give length 5; the title makes items 3 long, and a
			// cancel row then lands at types[3].
			if (title != null && !title.equals("")) {
				types[0] = TYPE_TITLE;
				isTitle = true;
				items.add(0, title);
			}

			if (cancel != null && !cancel.equals("")) {
				types[items.size()] = TYPE_EXIT;
				items.add(cancel);
			}
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public boolean isEnabled(int position) {
			// Disabling the title row makes the ListView ignore clicks on it.
			if (position == 0 && isTitle) {
				return false;
			}
			return super.isEnabled(position);
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}


		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			String item = (String) getItem(position);
			int currentType = types[position];
			ViewHolder holder = null;

			// A recycled row is reused only when its holder's type matches this row's type;
			// otherwise a fresh row is inflated, so rows of different kinds never share a holder.
			if (convertView == null || ((ViewHolder) convertView.getTag()).type != currentType) {
				holder = new ViewHolder();
				convertView = View.inflate(context, R.layout.item_list_dialog_listview_layout, null);
				holder.text = (TextView) convertView.findViewById(R.id.popup_text);
				holder.type = currentType;
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.text.setText(item);
			if(itemColor != 0){
				holder.text.setTextColor(itemColor);
			}
			return convertView;
		}

		public static class ViewHolder {
			TextView text;
			ImageView info;
			int type;
		}
	}
}
