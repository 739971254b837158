/*
 * Base screen for adding an entry: it inflates a shared layout with title, content, type spinner
 * and picture area, and subclasses supply the spinner data, the spinner prompt, the request URL
 * and the request parameters. onCreate wires the views first and then attaches a picture fragment
 * that is set up with three columns and its own upload folders. saveNewData merges the fragment's
 * image names into the subclass parameters, posts them, and on success shows a toast and closes
 * the screen.
 */
package com.dalritor.firm.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dalritor.firm.R;
import com.dalritor.firm.adapter.SpinnerCusAdapter;
import com.dalritor.firm.bean.TypeInfo;
import com.dalritor.firm.fragment.PictureAddFragment;
import com.dalritor.firm.net.NetworkHelper;
import com.dalritor.firm.bean.ImageItem;
import com.dalritor.firm.utils.JsonHelper;
import com.dalritor.firm.utils.ToastUtil;
import com.dalritor.firm.view.EditTextInScrollview;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActicityAdd  extends BaseActivity {

	protected EditText editTitle;
	public EditTextInScrollview editContent;
	protected Spinner spnType;
	protected TextView  textTitleHint,textTypeHint;
	protected View  parentView;
	private LinearLayout layout_title;
	private PictureAddFragment frag;
	private FrameLayout frame;
 	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The inflated root is kept in parentView so subclasses can reach views of the shared
		// layout after super.onCreate returns.
		parentView = LayoutInflater.from(mContext).inflate(
				R.layout.activity_base_activity_add, null);
		setContentView(parentView, true);
		// initViews calls getTypeData and getHintTitle, so subclasses must be able to answer both
		// from inside super.onCreate, before any of their own onCreate code has run.
		initViews();
 		frag = (PictureAddFragment) fm
				.findFragmentById(R.id.picture_add);
		// The fragment is looked up by its container id first, and a new one is created and
		// configured only when none is attached yet, so a fragment restored there is reused rather
		// than added a second time.
		if (frag == null) {
			ArrayList<ImageItem> data = new ArrayList<ImageItem>();
			 frag = PictureAddFragment.newInstance();
			frag.setColumn_num(3);
			frag.setHorizontal_spacing(mContext, 45);
			frag.setOss_upload_dir_path("buss/");
			frag.setOss_upload_dir_path_min("buss_head/");
			fm.beginTransaction().add(R.id.picture_add, frag).commit();
		}
 	}
	
	public void initViews() {
		frame = (FrameLayout) findViewById(R.id.picture_add);
		layout_title = (LinearLayout) findViewById(R.id.layout_title);
		spnType = (Spinner) findViewById(R.id.spn_type_selecter);
		textTitleHint = (TextView) findViewById(R.id.tv_title_hint);
		textTypeHint = (TextView) findViewById(R.id.tv_type_hint);
		editTitle = (EditText) findViewById(R.id.edt_title);
		editContent = (EditTextInScrollview) findViewById(R.id.edt_content);
		ScrollView scrollView = (ScrollView) findViewById(R.id.scroll_view);
		// Hands the content editor its enclosing ScrollView so the two can share scrolling.
		editContent.setParent_scrollview(scrollView);
		spnType.setAdapter(new SpinnerCusAdapter(mContext, getTypeData()));
		spnType.setPrompt(getHintTitle());
	}
	
	/**
	 * Relies on frame, which initViews sets, so calling this before onCreate has run would hit a
	 * null field.
	 */
	protected  void setPictureShowState(boolean  value){
		if (value) {
			frame.setVisibility(View.VISIBLE);
		} else {
			frame.setVisibility(View.GONE);
		}
	}
	
	public abstract ArrayList<TypeInfo.TypeCode> getTypeData();
	
	public abstract String getHintTitle();
	
	public abstract String getReqURL();
	
	public abstract   JSONObject getReqParams();
	
	protected void saveNewData(){
		// The subclass parameters are taken as they are and then extended with the picture
		// fragment's max and min image names, so a subclass does not add those keys itself.
		JSONObject params = getReqParams();
		JsonHelper.put(params, "max_img_name", frag.getMaxImgName());
		JsonHelper.put(params, "min_img_name", frag.getMinImgName());
		NetworkHelper  helper = new NetworkHelper(mContext, params,
				getReqURL()) {

			@Override
			public void onLoadDataSucc(String response) throws JSONException {
				ToastUtil.makeText(mContext,
						getResources().getString(R.string.upload_succ),
						Toast.LENGTH_SHORT);
				finish();
			}

		};
		helper.post();
	}
	
  @Override
    protected boolean isShowDialogOnKeyBack() {
	  return true;
  }
	
}
