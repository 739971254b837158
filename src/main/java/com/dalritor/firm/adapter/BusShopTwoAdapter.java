/*
 * Keeps a single-choice list of type checkboxes and remembers the type_code of the chosen one.
 * listSelect maps each row index to whether that row is chosen. setData marks every index unchosen
 * and resets typeCode. A click clears all entries and marks the clicked row. getView checks the
 * boxes from the map and writes the decoded code of the chosen row into typeCode. Callers read the
 * choice with getCurrentItemCode, which keeps the value set by setData until a row is chosen.
 */
package com.dalritor.firm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.dalritor.firm.R;
import com.dalritor.firm.bean.TypeInfo;
import com.dalritor.firm.utils.CommUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BusShopTwoAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Every row index needs an entry before its row is bound, since getView unboxes the value;
	 * setData adds one for each index.
	 */
	HashMap<Integer, Boolean> listSelect = new HashMap<Integer, Boolean>();
	List<TypeInfo.TypeCode> typeList = new ArrayList<TypeInfo.TypeCode>();
	private String typeCode;

	public BusShopTwoAdapter(final Context context) {
		this.mContext = context;
	}

	// 往集合中增加对象
	public void setData(List<TypeInfo.TypeCode> typeList) {
		typeCode = "";
		for (int i = 0; i < typeList.size(); i++) {
			this.listSelect.put(i, false);
		}

		this.typeList = typeList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return typeList == null ? 0 : typeList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public void setCurrentItemCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public String getCurrentItemCode() {
		return typeCode;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = View.inflate(mContext,
					R.layout.item_bus_child_type, null);
			holder.cb = (CheckBox) convertView.findViewById(R.id.cb_type);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		holder.cb.setText(CommUtils.decode(typeList.get(position).type_name));
		if (listSelect.get(position)) {
			holder.cb.setChecked(true);
			// Binding the chosen row also refreshes typeCode, so the stored code follows whatever
			// the list shows.
			setCurrentItemCode(CommUtils.decode(typeList.get(position).type_code));
		} else {
			holder.cb.setChecked(false);
		}
		holder.cb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A CheckBox flips its own state when tapped, so for a row that is already chosen
				// the refresh binds it as checked again, and tapping it cannot clear the choice.
				if (listSelect.get(position)) {
					notifyDataSetChanged();
				} else {
					// This branch runs only when the row was unchosen, so flag is always true
					// here.
					boolean flag = !listSelect
							.get(position) ? true : false;
					for (Integer key : listSelect.keySet()) {
						listSelect.put(key, false);
					}
					listSelect.put(position, flag);
					notifyDataSetChanged();

					setCurrentItemCode(CommUtils.decode(typeList.get(position).type_code));
				}
			}
		});

		return convertView;
	}

	public class Holder {
		public CheckBox cb;
	}
}
